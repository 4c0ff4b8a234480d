package com.cynezo.app.venturecapital.bean;

import java.io.Serializable;

public class CarouselListBean implements Serializable {
}
