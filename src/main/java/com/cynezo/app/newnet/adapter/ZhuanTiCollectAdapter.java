/*
 * Declares an empty adapter class with no fields or methods.
 */
package com.cynezo.app.newnet.adapter;

public class ZhuanTiCollectAdapter {}
