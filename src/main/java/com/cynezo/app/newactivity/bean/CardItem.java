/*
 * Holds one title string, set in the constructor and returned by getTitle.
 */
package com.cynezo.app.newactivity.bean;

public class CardItem {

    private String mTitleResource;



    public CardItem( String titleResource) {
        this.mTitleResource = titleResource;
    }

    public String getTitle(){
        return mTitleResource;
    }
}
