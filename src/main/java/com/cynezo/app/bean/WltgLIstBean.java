package com.cynezo.app.bean;

import com.cynezo.app.newactivity.bean.NewDataBean;

/**
 * A "web promotion" article.
 */
public class WltgLIstBean extends NewDataBean {
}
