package com.cynezo.app.venturecapital.bean;

import java.io.Serializable;

public class FileListBean implements Serializable {
}
