package com.cynezo.app.myschool.bean.schservice;

import java.io.Serializable;

public class PeriodSeaBean implements Serializable {
}
