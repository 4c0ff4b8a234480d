/*
 * Splits lecture entries into two lists of ClassRoomLectureBean, begin_lecture and past_lecture,
 * each null until its setter runs.
 */
package com.cynezo.app.myschool.bean.schservice;

import com.cynezo.app.improve.bean.classroom.ClassRoomLectureBean;

import java.util.List;

public class SchLecBean {

	/**
	 * Both fields have package access, so code in the same package can bypass the accessors.
	 */
	List<ClassRoomLectureBean> begin_lecture;
	List<ClassRoomLectureBean> past_lecture;

	public List<ClassRoomLectureBean> getBegin_lecture() {
		return begin_lecture;
	}

	public void setBegin_lecture(List<ClassRoomLectureBean> begin_lecture) {
		this.begin_lecture = begin_lecture;
	}

	public List<ClassRoomLectureBean> getPast_lecture() {
		return past_lecture;
	}

	public void setPast_lecture(List<ClassRoomLectureBean> past_lecture) {
		this.past_lecture = past_lecture;
	}


}
