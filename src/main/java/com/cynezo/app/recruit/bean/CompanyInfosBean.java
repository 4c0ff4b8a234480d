/*
 * Holds one company's profile as text fields plus three job lists, each a List of the nested
 * PracticeJobBean. Accessors read and replace fields with no checks, conversion or defaults, so
 * every field stays null until its setter runs. The list setters keep the reference they are given
 * and the getters hand back that same reference, so code that adds to a returned list changes what
 * this bean holds.
 */
package com.cynezo.app.recruit.bean;

import java.util.List;

public class CompanyInfosBean {

	/**
	 * Every field is a String, identifiers and the date included, so any number or date parsing
	 * happens in the calling code.
	 */
	private String id;
	private String userid;
	private String cmy_logo;
	private String cmy_name;
	private String cmy_email;
	private String cmy_address;
	private String cmy_introduction;
	private String cmy_date;
	/**
	 * All three lists share one element type, so a job record has the same shape in whichever list
	 * it sits. Each list may be null or empty, or hold duplicates, because nothing here filters
	 * them.
	 */
	private List<PracticeJobBean> practice_job;
	private List<PracticeJobBean> graduate_job;
	private List<PracticeJobBean> world_job;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getUserid() {
		return userid;
	}

	public void setUserid(String userid) {
		this.userid = userid;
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

	public String getCmy_email() {
		return cmy_email;
	}

	public void setCmy_email(String cmy_email) {
		this.cmy_email = cmy_email;
	}

	public String getCmy_address() {
		return cmy_address;
	}

	public void setCmy_address(String cmy_address) {
		this.cmy_address = cmy_address;
	}

	public String getCmy_introduction() {
		return cmy_introduction;
	}

	public void setCmy_introduction(String cmy_introduction) {
		this.cmy_introduction = cmy_introduction;
	}

	public String getCmy_date() {
		return cmy_date;
	}

	public void setCmy_date(String cmy_date) {
		this.cmy_date = cmy_date;
	}

	public List<PracticeJobBean> getPractice_job() {
		return practice_job;
	}

	/**
	 * Stores the given reference as-is, so a null argument is accepted and getPractice_job then
	 * returns null rather than an empty list; the other two list setters behave the same way.
	 */
	public void setPractice_job(List<PracticeJobBean> practice_job) {
		this.practice_job = practice_job;
	}

	public List<PracticeJobBean> getGraduate_job() {
		return graduate_job;
	}

	public void setGraduate_job(List<PracticeJobBean> graduate_job) {
		this.graduate_job = graduate_job;
	}

	public List<PracticeJobBean> getWorld_job() {
		return world_job;
	}

	public void setWorld_job(List<PracticeJobBean> world_job) {
		this.world_job = world_job;
	}

	/**
	 * Being static, it needs no enclosing CompanyInfosBean and can be built on its own for any of
	 * the three lists.
	 */
	public static class PracticeJobBean {

		private String id;
		private String job_name;
		/**
		 * Low and high pay bounds are separate strings; nothing here parses them or compares one
		 * with the other.
		 */
		private String job_low_price;
		private String job_high_price;
		private String job_experience;
		/**
		 * education_id and nature_id hold only raw id text; this class does no lookup on them.
		 */
		private String education_id;
		private String job_address;
		private String job_date;
		private String nature_id;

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
	}
}
