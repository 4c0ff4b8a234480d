package com.cynezo.app.newservice.bean;

import java.io.Serializable;

public class ListScerviceBean implements Serializable {
}
