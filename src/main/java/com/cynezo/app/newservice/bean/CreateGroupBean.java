package com.cynezo.app.newservice.bean;

import java.io.Serializable;

public class CreateGroupBean implements Serializable {
}
