package com.cynezo.app.newui.bean;

/**
 * 展会分类下的企业
 */
public class ClassifyBean extends CompanyBean {
}
