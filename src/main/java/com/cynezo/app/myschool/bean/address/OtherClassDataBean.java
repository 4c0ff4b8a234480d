/*
 * Adds nothing to MyClassDataBean, giving a separate type with the same four fields.
 */
package com.cynezo.app.myschool.bean.address;

public class OtherClassDataBean extends MyClassDataBean {
}
