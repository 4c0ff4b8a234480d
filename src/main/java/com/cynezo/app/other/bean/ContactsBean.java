package com.cynezo.app.other.bean;

import java.io.Serializable;

public class ContactsBean implements Serializable {
}
