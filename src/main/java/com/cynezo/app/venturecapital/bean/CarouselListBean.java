package com.cynezo.app.venturecapital.bean;

/**
 * A venture room shown on the investment home carousel; begin_time is in seconds.
 */
public class CarouselListBean extends VentureListBean {
}
