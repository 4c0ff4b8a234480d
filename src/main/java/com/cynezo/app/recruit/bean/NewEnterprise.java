/*
 * Pairs two lists of Enterprise under company and recommend_company, stored and returned by
 * reference with no copying or null check.
 */
package com.cynezo.app.recruit.bean;

import java.util.List;

public class NewEnterprise {
	/**
	 * Package-private, so classes in this package can read or replace both lists directly without
	 * the setters.
	 */
	List<Enterprise> company;
	List<Enterprise> recommend_company;

	public List<Enterprise> getRecommend_company() {
		return recommend_company;
	}

	public void setRecommend_company(List<Enterprise> recommend_company) {
		this.recommend_company = recommend_company;
	}

	public List<Enterprise> getCompany() {
		return company;
	}

	public void setCompany(List<Enterprise> company) {
		this.company = company;
	}
}
