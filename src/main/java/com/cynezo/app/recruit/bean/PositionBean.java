/*
 * Holds one job posting as eighteen String fields through plain getters and setters with no
 * checks. It combines job fields (pay bounds, experience, education and nature ids, address, date)
 * with a description, poster avatar and nickname, and company-related strings.
 */
package com.cynezo.app.recruit.bean;

import java.io.Serializable;

/**
 * Default serialization covers every field because each one is a String. The version id is derived
 * from the class structure, so adding or renaming a field changes it.
 */
public class PositionBean implements Serializable {

	private String id;
	private String job_name;
	/**
	 * Pay bounds are kept as text; nothing here parses them or checks low against high.
	 */
	private String job_low_price;
	private String job_high_price;
	private String job_experience;
	private String education_id;
	private String job_address;
	private String job_date;
	private String nature_id;
	private String description;
	private String avatar;
	private String nickname;
	/**
	 * A plain string; RecruitPosiBean holds a field of the same name beside an id.
	 */
	private String job_class;
	private String cmy_name;
	/**
	 * gs, zy and cmy_zw are stored and returned unchanged; this class gives them no further
	 * meaning.
	 */
	private String gs;
	private String zy;
	private String cmy_zw;
	/**
	 * area is separate from job_address, and the two are set independently and never reconciled
	 * here.
	 */
	private String area;

	/**
	 * Accessors follow a different order from the fields, but each one reads or writes only its
	 * own field.
	 */
	public String getCmy_name() {
		return cmy_name;
	}

	public void setCmy_name(String cmy_name) {
		this.cmy_name = cmy_name;
	}

	public String getJob_class() {
		return job_class;
	}

	public void setJob_class(String job_class) {
		this.job_class = job_class;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getCmy_zw() {
		return cmy_zw;
	}

	public void setCmy_zw(String cmy_zw) {
		this.cmy_zw = cmy_zw;
	}

	public String getArea() {
		return area;
	}

	public void setArea(String area) {
		this.area = area;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getJob_name() {
		return job_name;
	}

	public void setJob_name(String job_name) {
		this.job_name = job_name;
	}

	public String getJob_low_price() {
		return job_low_price;
	}

	public void setJob_low_price(String job_low_price) {
		this.job_low_price = job_low_price;
	}

	public String getJob_high_price() {
		return job_high_price;
	}

	public void setJob_high_price(String job_high_price) {
		this.job_high_price = job_high_price;
	}

	public String getJob_experience() {
		return job_experience;
	}

	public void setJob_experience(String job_experience) {
		this.job_experience = job_experience;
	}

	public String getEducation_id() {
		return education_id;
	}

	public void setEducation_id(String education_id) {
		this.education_id = education_id;
	}

	public String getJob_address() {
		return job_address;
	}

	public void setJob_address(String job_address) {
		this.job_address = job_address;
	}

	public String getJob_date() {
		return job_date;
	}

	public void setJob_date(String job_date) {
		this.job_date = job_date;
	}

	public String getNature_id() {
		return nature_id;
	}

	public void setNature_id(String nature_id) {
		this.nature_id = nature_id;
	}

	public String getAvatar() {
		return avatar;
	}

	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}

	public String getNickname() {
		return nickname;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public String getGs() {
		return gs;
	}

	public void setGs(String gs) {
		this.gs = gs;
	}

	public String getZy() {
		return zy;
	}

	public void setZy(String zy) {
		this.zy = zy;
	}

}
