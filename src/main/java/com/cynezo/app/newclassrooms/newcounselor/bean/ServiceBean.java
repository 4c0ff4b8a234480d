/*
 * Holds one entry of a service list. FragmentCio and FragmentThirdParty fill lists of it by Gson
 * parsing of the list response, and read service_id from the last entry as the id for the next
 * page. The class has only fields with getters and setters, and no logic.
 */
package com.cynezo.app.newclassrooms.newcounselor.bean;

public class ServiceBean {

    private String service_id;
    private String service_name;
    private String service_logo;
    private String service_type;
    private String service_order;
    private String service_provider;
    /**
     * service_adviser and is_apply are ints here, while ServiceInfoBeans uses the same names for a
     * list of advisers and a String is_apply, so values can't move between the two types without
     * conversion.
     */
    private int service_adviser;
    private int is_apply;
    private boolean isCio;

    public int getIs_apply() {
        return is_apply;
    }

    public void setIs_apply(int is_apply) {
        this.is_apply = is_apply;
    }

    /**
     * Gson fills fields directly, so the unusual accessor names getisCio and setCio don't affect
     * parsing; callers must use them exactly as spelled.
     */
    public boolean getisCio() {
        return isCio;
    }

    public void setCio(boolean cio) {
        isCio = cio;
    }

    public String getService_id() {
        return service_id;
    }

    public void setService_id(String service_id) {
        this.service_id = service_id;
    }

    public String getService_name() {
        return service_name;
    }

    public void setService_name(String service_name) {
        this.service_name = service_name;
    }

    public String getService_logo() {
        return service_logo;
    }

    public void setService_logo(String service_logo) {
        this.service_logo = service_logo;
    }

    public int getService_adviser() {
        return service_adviser;
    }

    public void setService_adviser(int service_adviser) {
        this.service_adviser = service_adviser;
    }

    public String getService_type() {
        return service_type;
    }

    public void setService_type(String service_type) {
        this.service_type = service_type;
    }

    public String getService_order() {
        return service_order;
    }

    public void setService_order(String service_order) {
        this.service_order = service_order;
    }

    public String getService_provider() {
        return service_provider;
    }

    public void setService_provider(String service_provider) {
        this.service_provider = service_provider;
    }
}
