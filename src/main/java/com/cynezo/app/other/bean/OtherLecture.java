package com.cynezo.app.other.bean;

import java.io.Serializable;

public class OtherLecture implements Serializable {
}
