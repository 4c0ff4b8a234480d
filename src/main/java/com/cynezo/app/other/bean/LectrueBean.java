package com.cynezo.app.other.bean;

/**
 * 课堂搜索的一条结果（问答、讨论、讲座或用户）
 */
public class LectrueBean extends NewSearchItemBean {
}
