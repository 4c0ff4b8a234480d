/*
 * Participant record with exactly the fields of DisscussGrustBean, under its own type name.
 */
package com.cynezo.app.advance.bean;

public class ManInfosBean extends DisscussGrustBean {
}
