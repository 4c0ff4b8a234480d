package com.cynezo.app.invest.bean;

import java.io.Serializable;

public class EvaluateBean implements Serializable {
}
