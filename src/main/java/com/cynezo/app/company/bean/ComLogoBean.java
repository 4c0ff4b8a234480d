/*
 * A Serializable pair of a company logo string and a contract id, with plain getters and setters.
 */
package com.cynezo.app.company.bean;

import java.io.Serializable;

public class ComLogoBean implements Serializable {
    private String cmy_logo;
    private String contract_id;

    public String getCmy_logo() {
        return cmy_logo;
    }

    public void setCmy_logo(String cmy_logo) {
        this.cmy_logo = cmy_logo;
    }

    public String getContract_id() {
        return contract_id;
    }

    public void setContract_id(String contract_id) {
        this.contract_id = contract_id;
    }

}
