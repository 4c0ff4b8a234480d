/*
 * Holds one row of a flat grid list, which is either a group title or a tag in that group; tag
 * rows also carry their tagId, type and index.
 */
package com.cynezo.app.improve.adapter.classroom.util;

/**
 * 选择讲师右侧列表的一行：分组标题或一个标签
 */
public class RightBean {
    private String name;
    private String tag;
    /**
     * false by default, so a row counts as a tag row unless setTitle(true) is called.
     */
    private boolean isTitle;
    private String tagId;
    private String type;
    private int position;

    /**
     * Only the name is set here; tag, tagId and type stay null and position stays 0 until their
     * setters run.
     */
    public RightBean(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * 所属分组的序号
     */
    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public boolean isTitle() {
        return isTitle;
    }

    public void setTitle(boolean title) {
        isTitle = title;
    }

    public String getTagId() {
        return tagId;
    }

    public void setTagId(String tagId) {
        this.tagId = tagId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * 在所属分组里的序号，"全部"是0
     */
    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
