package com.cynezo.app.company.bean;

import java.io.Serializable;

public class ServiceNotice implements Serializable {
}
