/*
 * Holds one detail record that merges job fields, poster fields (userid, avatar, nickname),
 * company fields (cmy_id, cmy_logo, cmy_name, cmy_address, cmy_email) and two status strings, all
 * Strings with plain accessors. Its job fields repeat those of PositionBean, but the two classes
 * share no supertype, so moving data between them means copying each field by hand. Nothing
 * validates, converts or defaults any field, and each stays null until set.
 */
package com.cynezo.app.recruit.bean;

public class ResumeDetailBean {

	private String id;
	private String job_name;
	/**
	 * Pay bounds are separate strings; no parsing and no check of low against high happens here.
	 */
	private String job_low_price;
	private String job_high_price;
	private String job_experience;
	private String education_id;
	private String job_address;
	private String job_date;
	private String nature_id;
	private String description;
	/**
	 * userid and cmy_id are separate ids kept as text, and this class does not check that they
	 * relate to each other.
	 */
	private String userid;
	private String cmy_id;
	private String avatar;
	private String nickname;
	/**
	 * gs, zy and cmy_zw are stored and returned unchanged, as in PositionBean.
	 */
	private String gs;
	private String zy;
	private String cmy_logo;
	private String cmy_name;
	private String cmy_address;
	private String area;
	private String cmy_zw;
	/**
	 * groupid is stored as text with no lookup or check.
	 */
	private String groupid;
	private String cmy_email;
	/**
	 * is_deliver and is_upload are status values held as strings, not booleans, so callers must
	 * compare the text themselves. A null means the setter was never called.
	 */
	private String is_deliver;
    private String is_upload;

	/**
	 * Accessors are grouped differently from the fields, but each one reads or writes only its own
	 * field.
	 */
	public String getArea() {
		return area;
	}

	public void setArea(String area) {
		this.area = area;
	}

	public String getCmy_zw() {
		return cmy_zw;
	}

	public void setCmy_zw(String cmy_zw) {
		this.cmy_zw = cmy_zw;
	}

	public String getCmy_id() {
		return cmy_id;
	}

	public void setCmy_id(String cmy_id) {
		this.cmy_id = cmy_id;
	}

	public String getGroupid() {
		return groupid;
	}

	public void setGroupid(String groupid) {
		this.groupid = groupid;
	}

	public String getCmy_email() {
		return cmy_email;
	}

	public void setCmy_email(String cmy_email) {
		this.cmy_email = cmy_email;
	}

	public String getUserid() {
		return userid;
	}

	public void setUserid(String userid) {
		this.userid = userid;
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

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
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

	public String getCmy_logo() {
		return cmy_logo;
	}

	public void setCmy_logo(String cmy_logo) {
		this.cmy_logo = cmy_logo;
	}

	public String getCmy_name() {
		return cmy_name;
	}

	public void setCmy_name(String cmy_name) {
		this.cmy_name = cmy_name;
	}

	public String getCmy_address() {
		return cmy_address;
	}

	public void setCmy_address(String cmy_address) {
		this.cmy_address = cmy_address;
	}

	/**
	 * Setting is_deliver leaves is_upload unchanged, because the two status strings are
	 * independent.
	 */
	public String getIs_deliver() {
		return is_deliver;
	}

	public void setIs_deliver(String is_deliver) {
		this.is_deliver = is_deliver;
	}

	public String getIs_upload() {
		return is_upload;
	}

	public void setIs_upload(String is_upload) {
		this.is_upload = is_upload;
	}
}
