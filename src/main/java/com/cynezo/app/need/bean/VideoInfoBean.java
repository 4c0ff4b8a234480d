/*
 * Describes one playable course item and adapts it to the audio player's MusicData and ShowModelI
 * interfaces. The string fields are filled through setters. The player side reads them back
 * through getPlayUrl, getMusicTitle and getMusicId, which map to voice_url, data_name and a parsed
 * data_id. A separate isSelected flag travels with the item, and because no field is transient,
 * serialization keeps that flag along with the data.
 */
package com.cynezo.app.need.bean;

import com.cynezo.app.JCAudioPlayer.MusicData;
import com.cynezo.app.JCAudioPlayer.ShowModelI;

import java.io.Serializable;

public class VideoInfoBean implements Serializable, MusicData, ShowModelI {

    private String data_id;
    private String data_name;
    private String data_len;
    private String data_image;
    private String data_url;
    private String voice_url;
    private String course_id;
    private String insert_date;
    private String data_type;
    private String is_buy;
    private String is_test;
    private boolean isSelected;

    /**
     * Lists every field in declaration order, selection flag included. A null field prints as the
     * word null inside its quotes, for example data_url='null'.
     */
    @Override
    public String toString() {
        return "VideoInfoBean{" +
                "data_id='" + data_id + '\'' +
                ", data_name='" + data_name + '\'' +
                ", data_len='" + data_len + '\'' +
                ", data_image='" + data_image + '\'' +
                ", data_url='" + data_url + '\'' +
                ", voice_url='" + voice_url + '\'' +
                ", course_id='" + course_id + '\'' +
                ", insert_date='" + insert_date + '\'' +
                ", data_type='" + data_type + '\'' +
                ", is_buy='" + is_buy + '\'' +
                ", is_test='" + is_test + '\'' +
                ", isSelected=" + isSelected +
                '}';
    }

    public String getIs_test() {
        return is_test;
    }

    public void setIs_test(String is_test) {
        this.is_test = is_test;
    }

    public String getIs_buy() {
        return is_buy;
    }

    public void setIs_buy(String is_buy) {
        this.is_buy = is_buy;
    }

    public String getVoice_url() {
        return voice_url;
    }

    public void setVoice_url(String voice_url) {
        this.voice_url = voice_url;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public String getData_id() {
        return data_id;
    }

    public void setData_id(String data_id) {
        this.data_id = data_id;
    }

    public String getData_name() {
        return data_name;
    }

    public void setData_name(String data_name) {
        this.data_name = data_name;
    }

    public String getData_len() {
        return data_len;
    }

    public void setData_len(String data_len) {
        this.data_len = data_len;
    }

    public String getData_image() {
        return data_image;
    }

    public void setData_image(String data_image) {
        this.data_image = data_image;
    }

    public String getData_url() {
        return data_url;
    }

    public void setData_url(String data_url) {
        this.data_url = data_url;
    }

    public String getCourse_id() {
        return course_id;
    }

    public void setCourse_id(String course_id) {
        this.course_id = course_id;
    }

    public String getInsert_date() {
        return insert_date;
    }

    public void setInsert_date(String insert_date) {
        this.insert_date = insert_date;
    }

    public String getData_type() {
        return data_type;
    }

    public void setData_type(String data_type) {
        this.data_type = data_type;
    }

    /**
     * Hands the player voice_url rather than data_url. An item whose voice_url was never set
     * therefore yields a null play URL even if data_url is filled.
     */
    @Override
    public String getPlayUrl() {
        return voice_url;
    }

    @Override
    public String getMusicTitle() {
        return data_name;
    }

    /**
     * Parses data_id as a decimal int, so "42" gives 42. A null or non-numeric value such as "a1"
     * makes Integer.parseInt throw NumberFormatException, so data_id must hold digits before the
     * player asks for the id.
     */
    @Override
    public int getMusicId() {
        return Integer.parseInt(data_id);
    }
}
