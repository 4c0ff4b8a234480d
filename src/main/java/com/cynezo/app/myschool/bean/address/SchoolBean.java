/*
 * Holds cmy_id, contract_id and pic as strings, with getters and setters and no other logic.
 */
package com.cynezo.app.myschool.bean.address;

public class SchoolBean {
    private String cmy_id;
    private String contract_id;
    private String pic;

    public String getCmy_id() {
        return cmy_id;
    }

    public void setCmy_id(String cmy_id) {
        this.cmy_id = cmy_id;
    }

    public String getContract_id() {
        return contract_id;
    }

    public void setContract_id(String contract_id) {
        this.contract_id = contract_id;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }
}
