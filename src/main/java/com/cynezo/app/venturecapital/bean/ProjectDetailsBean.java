package com.cynezo.app.venturecapital.bean;

import java.io.Serializable;

public class ProjectDetailsBean implements Serializable {
}
