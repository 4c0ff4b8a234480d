/*
 * A Serializable container for two logo strings and eight lists of CommonAtivityBean items, one
 * list per section. It has a plain getter and setter for each field and no logic of its own.
 */
package com.cynezo.app.newactivity.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization also writes every list and each of its elements. The list type and element
 * type must therefore be serializable as well, or writing fails with NotSerializableException.
 */
public class NewActivityBean implements Serializable{

    /**
     * The fields are package-private, so code in this package can read or change them without
     * going through the accessors.
     */
    String hg_logo;
    String zx_logo;

    /**
     * Every list stays null until a setter or a mapper fills it, so callers must null-check before
     * iterating.
     */
    List<CommonAtivityBean> trailer;
    List<CommonAtivityBean> circle;
    List<CommonAtivityBean> cio_trailer;
    List<CommonAtivityBean> china_travel;
    List<CommonAtivityBean> brand;
    List<CommonAtivityBean> marvellous;
    List<CommonAtivityBean> trailer_text;
    List<CommonAtivityBean> wltg;

    public String getZx_logo() {
        return zx_logo;
    }

    public void setZx_logo(String zx_logo) {
        this.zx_logo = zx_logo;
    }

    public List<CommonAtivityBean> getWltg() {
        return wltg;
    }

    /**
     * Setters keep the caller's list reference as is. Later changes made through that reference
     * show up in what the getters return.
     */
    public void setWltg(List<CommonAtivityBean> wltg) {
        this.wltg = wltg;
    }

    public List<CommonAtivityBean> getTrailer_text() {
        return trailer_text;
    }

    public void setTrailer_text(List<CommonAtivityBean> trailer_text) {
        this.trailer_text = trailer_text;
    }

    public String getHg_logo() {
        return hg_logo;
    }

    public void setHg_logo(String hg_logo) {
        this.hg_logo = hg_logo;
    }


    public List<CommonAtivityBean> getTrailer() {
        return trailer;
    }

    public void setTrailer(List<CommonAtivityBean> trailer) {
        this.trailer = trailer;
    }

    public List<CommonAtivityBean> getCircle() {
        return circle;
    }

    public void setCircle(List<CommonAtivityBean> circle) {
        this.circle = circle;
    }

    public List<CommonAtivityBean> getCio_trailer() {
        return cio_trailer;
    }

    public void setCio_trailer(List<CommonAtivityBean> cio_trailer) {
        this.cio_trailer = cio_trailer;
    }

    public List<CommonAtivityBean> getChina_travel() {
        return china_travel;
    }

    public void setChina_travel(List<CommonAtivityBean> china_travel) {
        this.china_travel = china_travel;
    }

    public List<CommonAtivityBean> getBrand() {
        return brand;
    }

    public void setBrand(List<CommonAtivityBean> brand) {
        this.brand = brand;
    }

    public List<CommonAtivityBean> getMarvellous() {
        return marvellous;
    }

    public void setMarvellous(List<CommonAtivityBean> marvellous) {
        this.marvellous = marvellous;
    }
}
