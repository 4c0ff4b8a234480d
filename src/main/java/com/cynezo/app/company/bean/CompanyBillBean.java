package com.cynezo.app.company.bean;

import java.io.Serializable;

public class CompanyBillBean implements Serializable {
}
