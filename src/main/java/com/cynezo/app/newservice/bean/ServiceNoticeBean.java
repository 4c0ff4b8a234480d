package com.cynezo.app.newservice.bean;

import java.io.Serializable;

public class ServiceNoticeBean implements Serializable {
}
