package com.cynezo.app.other.bean;

import java.io.Serializable;

public class AllDemandBean implements Serializable {
}
