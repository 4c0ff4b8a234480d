/*
 * Contract for list rows that can expand, exposing their child items.
 */
package com.cynezo.app.newservice.bean;

import java.util.List;

public interface ExpandableListItem {
    boolean isExpanded();
    void setExpanded(boolean expanded);
    List<?> getChildItemList();
}
