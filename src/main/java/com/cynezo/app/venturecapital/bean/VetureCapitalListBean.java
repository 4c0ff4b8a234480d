package com.cynezo.app.venturecapital.bean;

import java.io.Serializable;

public class VetureCapitalListBean implements Serializable {
}
