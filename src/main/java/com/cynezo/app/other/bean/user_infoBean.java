package com.cynezo.app.other.bean;

import java.io.Serializable;

public class user_infoBean implements Serializable {
}
