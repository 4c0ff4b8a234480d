package com.cynezo.app.other.bean;

import java.io.Serializable;

public class ACPpt implements Serializable {
}
