/*
 * Holds one selectable option's text, its selected flag and its list position. The flag and
 * position start at Java's defaults, false and 0, and toString prints all three values with the
 * text in quotes.
 */
package com.cynezo.app.bean;

public class SelectCioBean {
    private String SelectCio ;
    private boolean isSelect ;
    /**
     * Defaults to 0, which is also the first list index, so 0 alone cannot tell an unset position
     * from the first row.
     */
    private int selectPos ;

    public String getSelectCio() {
        return SelectCio ;
    }

    public boolean isSelect() {
        return isSelect ;
    }

    public void setSelectCio(String SelectCio) {
        this.SelectCio = SelectCio ;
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
        return "SelectCioBean{" +
                "SelectCio='" + SelectCio + '\'' +
                ", isSelect=" + isSelect +
                ", selectPos=" + selectPos +
                '}' ;
    }
}
