package com.cynezo.app.other.bean;

import java.io.Serializable;

public class discuss_infoBean implements Serializable {
}
