package com.cynezo.app.newui.bean;

import java.io.Serializable;

public class ExhibitionCompanyBean implements Serializable {
}
