/*
 * Holds a cmy name, logo and id alongside a class id and name, plus a selection flag that starts
 * false and changes only through setCheck or direct field access.
 */
package com.cynezo.app.myschool.bean.schservice;

public class MsgRangeBean {

	private String cmy_name;
	private String cmy_logo;
	private String cmy_id;
	private String class_id;
	private String class_name;
	/**
	 * Has package access, so code in the same package can read or write it directly. The accessors
	 * isCheck and setCheck follow the JavaBeans naming for a boolean property.
	 */
	boolean isCheck = false;

	public String getCmy_name() {
		return cmy_name;
	}

	public void setCmy_name(String cmy_name) {
		this.cmy_name = cmy_name;
	}

	public String getCmy_logo() {
		return cmy_logo;
	}

	public void setCmy_logo(String cmy_logo) {
		this.cmy_logo = cmy_logo;
	}

	public boolean isCheck() {
		return isCheck;
	}

	public void setCheck(boolean check) {
		isCheck = check;
	}

	public String getClass_id() {
		return class_id;
	}

	public void setClass_id(String class_id) {
		this.class_id = class_id;
	}

	public String getClass_name() {
		return class_name;
	}

	public void setClass_name(String class_name) {
		this.class_name = class_name;
	}

	public String getCmy_id() {
		return cmy_id;
	}

	public void setCmy_id(String cmy_id) {
		this.cmy_id = cmy_id;
	}
}
