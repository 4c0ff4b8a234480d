/*
 * Pairs an id with a job_class string, both null until set, with no checks or conversion.
 */
package com.cynezo.app.recruit.bean;

public class RecruitPosiBean {

	private String id;
	private String job_class;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getJob_class() {
		return job_class;
	}

	public void setJob_class(String job_class) {
		this.job_class = job_class;
	}
}
