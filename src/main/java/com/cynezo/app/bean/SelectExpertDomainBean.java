/*
 * Holds one expert-domain option: an image reference, a text value, a selected flag and a list
 * position. A new bean starts unselected with position -1. Two accessor pairs share the single
 * text field.
 */
package com.cynezo.app.bean;

import java.io.Serializable;

/**
 * 专家领域
 */

public class SelectExpertDomainBean implements Serializable {
    private String SelectExpertImg ;
    /**
     * Backs both getSelectExpertTxt and getSelectExpertTxtId, so setting the value through either
     * setter changes what both getters return.
     */
    private String SelectExpertTxt ;
    private boolean isSelect = false ;
    /**
     * -1 marks a position that has not been assigned, which keeps it apart from index 0.
     */
    private int selectPos = -1;

    public SelectExpertDomainBean(){

    }

    public String getSelectExpertImg() {
        return SelectExpertImg ;
    }

    public void setSelectExpertImg(String selectExpertImg) {
        SelectExpertImg = selectExpertImg ;
    }

    public String getSelectExpertTxtId() {
        return SelectExpertTxt ;
    }

    public void setSelectExpertTxtId(String selectExpertTxtId) {
        SelectExpertTxt = selectExpertTxtId ;
    }

    public boolean isSelect() {
        return isSelect ;
    }

    public void setSelect(boolean select) {
        isSelect = select ;
    }

    public String getSelectExpertTxt() {
        return SelectExpertTxt ;
    }

    public void setSelectExpertTxt(String selectExpertTxt) {
        SelectExpertTxt = selectExpertTxt ;
    }

    public int getSelectPos() {
        return selectPos ;
    }

    public void setSelectPos(int selectPos) {
        this.selectPos = selectPos ;
    }

    /**
     * Prints the text under the SelectExpertTxtId label and leaves out selectPos.
     */
    @Override
    public String toString() {
        return "SelectExpertDomainBean{" +
                "SelectExpertImg=" + SelectExpertImg +
                ", SelectExpertTxtId=" + SelectExpertTxt +
                ", isSelect=" + isSelect +
                '}' ;
    }
}
