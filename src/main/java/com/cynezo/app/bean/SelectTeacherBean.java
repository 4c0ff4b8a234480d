/*
 * Holds one teacher option's text, its selected flag and its list position. The flag starts false
 * and the position starts at 0, and toString prints all three values with the text in quotes.
 */
package com.cynezo.app.bean;

public class SelectTeacherBean {
    private String SelectTeacher ;
    private boolean isSelect ;
    /**
     * Starts at 0, the first list index, so an unset position looks the same as the first row.
     */
    private int selectPos ;

    public String getSelectTeacher() {
        return SelectTeacher ;
    }

    public boolean isSelect() {
        return isSelect ;
    }

    public void setSelectTeacher(String selectTeacher) {
        SelectTeacher = selectTeacher ;
    }

    public void setSelect(boolean select) {
        isSelect = select ;
    }

    public int getSelectPos() {
        return selectPos ;
    }

    public void setSelectPos(int selectPos) {
        this.selectPos = selectPos ;
    }

    @Override
    public String toString() {
        return "SelectTeacherBean{" +
                "SelectTeacher='" + SelectTeacher + '\'' +
                ", isSelect=" + isSelect +
                ", selectPos=" + selectPos +
                '}' ;
    }
}
