/*
 * Serializable pair of lists for the investment home: CarouselListBean rooms and ProjectListBean
 * projects, each null until set and returned as stored.
 */
package com.cynezo.app.venturecapital.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The investment home: the room carousel and the project list.
 */
public class VetureCapitalListBean implements Serializable {
    /**
     * Carousel entries are CarouselListBean, a subtype of VentureListBean, so code written for
     * rooms can read them.
     */
    private List<CarouselListBean> carousel_list;
    private List<ProjectListBean> project_list;

    public List<CarouselListBean> getCarousel_list() {
        return carousel_list;
    }

    public void setCarousel_list(List<CarouselListBean> carousel_list) {
        this.carousel_list = carousel_list;
    }

    public List<ProjectListBean> getProject_list() {
        return project_list;
    }

    public void setProject_list(List<ProjectListBean> project_list) {
        this.project_list = project_list;
    }
}
