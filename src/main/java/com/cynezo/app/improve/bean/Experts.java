/*
 * Wraps a list of ExpertTag entries. The list is protected, so subclasses and same-package code
 * can reach it without going through the accessors.
 */
package com.cynezo.app.improve.bean;

import java.io.Serializable;
import java.util.List;

public class Experts implements Serializable {
    protected List<ExpertTag> experts;

    public List<ExpertTag> getExperts() {
        return experts;
    }

    public void setExperts(List<ExpertTag> experts) {
        this.experts = experts;
    }

}
