package com.cynezo.app.other.bean;

/**
 * 发布需求时可选的需求分类
 */
public class AllNeedDetailBean extends AllDemandBean {
}
