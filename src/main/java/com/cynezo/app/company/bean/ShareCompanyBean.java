/*
 * Holds one company's sharing data, with its ids, logo, name, type, prompt text and share flag as
 * strings, plus a boolean checked state, all through getters and setters.
 */
package com.cynezo.app.company.bean;

/**
 * 公司分享
 */

public class ShareCompanyBean {
    private String cmy_id;
    private String student_prompt;
    /**
     * Starts false. It is read through isChecked and written through setChecked, following the
     * usual boolean property naming.
     */
    private boolean isChecked;
    private String type;
    private String contract_id;
    private String cmy_logo;
    private String cmy_name;
    /**
     * Kept as a String, and nothing here turns it into a boolean, unlike isChecked.
     */
    private String is_share;

    public String getCmy_id() {
        return cmy_id;
    }

    public void setCmy_id(String cmy_id) {
        this.cmy_id = cmy_id;
    }

    public String getStudent_prompt() {
        return student_prompt;
    }

    public void setStudent_prompt(String student_prompt) {
        this.student_prompt = student_prompt;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getContract_id() {
        return contract_id;
    }

    public void setContract_id(String contract_id) {
        this.contract_id = contract_id;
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

    public String getIs_share() {
        return is_share;
    }

    public void setIs_share(String is_share) {
        this.is_share = is_share;
    }
}
