/*
 * Wraps a single list of SoftwareType entries, each adding a name and a tag string to Entity.
 */
package com.cynezo.app.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Software categories.
 */
public class SoftwareCatalogList implements Serializable {
    private List<SoftwareType> softwarelist;

    public List<SoftwareType> getSoftwarelist() {
        return softwarelist;
    }

    public void setSoftwarelist(List<SoftwareType> softwarelist) {
        this.softwarelist = softwarelist;
    }

    /**
     * Extends Entity instead of implementing Serializable itself, so it is written along with the
     * outer list only if Entity is serializable. It is static, so instances can be created without
     * a SoftwareCatalogList.
     */
    public static class SoftwareType extends Entity {
        private String name;
        private String tag;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }
    }
}
