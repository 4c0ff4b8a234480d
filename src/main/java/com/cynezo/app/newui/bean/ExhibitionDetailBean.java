/*
 * Groups the data for one exhibition detail: a member UserBean, a CompanyBean, lists of UserBean,
 * ProductsBean and PptBean entries, and several string values. Each field is set and read only
 * through its own setter and getter. Nothing validates a value, fills a default or links one field
 * to another, so any field may be null if it was never set.
 */
package com.cynezo.app.newui.bean;

import com.cynezo.app.bean.PptBean;
import com.cynezo.app.invest.bean.UserBean;
import com.cynezo.app.need.bean.ProductsBean;

import java.util.List;

public class ExhibitionDetailBean {
    private  UserBean member_info;
    private CompanyBean company_info;
    private List<UserBean> people_info;
    /**
     * product_info and recruit_info share the ProductsBean element type, so only the setter that
     * filled a list tells the two apart.
     */
    private List<ProductsBean> product_info;
    private List<ProductsBean> recruit_info;
    private List<PptBean> ppt_info;

    private List<UserBean> cs_record;
    private List<UserBean> comment_info;

    /**
     * type is a free string, and nothing here limits its values or ties it to the other fields.
     */
    private String type;

    public List<ProductsBean> getRecruit_info() {
        return recruit_info;
    }

    public void setRecruit_info(List<ProductsBean> recruit_info) {
        this.recruit_info = recruit_info;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public UserBean getMember_info() {
        return member_info;
    }

    public void setMember_info(UserBean member_info) {
        this.member_info = member_info;
    }

    public CompanyBean getCompany_info() {
        return company_info;
    }

    public void setCompany_info(CompanyBean company_info) {
        this.company_info = company_info;
    }

    public List<UserBean> getPeople_info() {
        return people_info;
    }

    public void setPeople_info(List<UserBean> people_info) {
        this.people_info = people_info;
    }

    public List<ProductsBean> getProduct_info() {
        return product_info;
    }

    public void setProduct_info(List<ProductsBean> product_info) {
        this.product_info = product_info;
    }

    public List<PptBean> getPpt_info() {
        return ppt_info;
    }

    public void setPpt_info(List<PptBean> ppt_info) {
        this.ppt_info = ppt_info;
    }

    public List<UserBean> getCs_record() {
        return cs_record;
    }

    public void setCs_record(List<UserBean> cs_record) {
        this.cs_record = cs_record;
    }

    public List<UserBean> getComment_info() {
        return comment_info;
    }

    public void setComment_info(List<UserBean> comment_info) {
        this.comment_info = comment_info;
    }

    /**
     * These three values are kept as strings, so a caller that compares or adds them must parse
     * them first. A null or non-numeric cs_num would then fail that parsing.
     */
    private String is_xz;
    private String is_cs;
    private String cs_num;

    public String getIs_xz() {
        return is_xz;
    }

    public void setIs_xz(String is_xz) {
        this.is_xz = is_xz;
    }

    public String getIs_cs() {
        return is_cs;
    }

    public void setIs_cs(String is_cs) {
        this.is_cs = is_cs;
    }

    public String getCs_num() {
        return cs_num;
    }

    public void setCs_num(String cs_num) {
        this.cs_num = cs_num;
    }
}
