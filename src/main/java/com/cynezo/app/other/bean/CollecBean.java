package com.cynezo.app.other.bean;

import java.io.Serializable;

public class CollecBean implements Serializable {
}
