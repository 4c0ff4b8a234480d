/*
 * Bundles an Expert with lists of News passages, Artical entries and integer tag ids. Every
 * accessor passes references straight through, with no copying or validation.
 */
package com.cynezo.app.improve.bean;

import java.io.Serializable;
import java.util.List;

public class ExpertDetail implements Serializable{
    private Expert users;
    /**
     * These three lists have no access modifier, so they are package-private. Code in this package
     * can read or replace them directly, bypassing the setters.
     */
    List<News> passages;
    List<Integer>tag_id_list;

    List<Artical> artical_list;

    public List<Artical> getArtical_list() {
        return artical_list;
    }

    public void setArtical_list(List<Artical> artical_list) {
        this.artical_list = artical_list;
    }

    public Expert getUsers() {
        return users;
    }

    public void setUsers(Expert users) {
        this.users = users;
    }

    public List<News> getPassages() {
        return passages;
    }

    public void setPassages(List<News> passages) {
        this.passages = passages;
    }

    public List<Integer> getTag_id_list() {
        return tag_id_list;
    }

    public void setTag_id_list(List<Integer> tag_id_list) {
        this.tag_id_list = tag_id_list;
    }
}
