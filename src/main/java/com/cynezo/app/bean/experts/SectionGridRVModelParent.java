/*
 * Base for one grid section that holds its child models, plus the section-and-child index pair
 * that the adapter resolves from a flat row.
 */
package com.cynezo.app.bean.experts;

import java.io.Serializable;
import java.util.List;

public abstract class SectionGridRVModelParent<T extends SectionGridRVModelChild> implements Serializable
{
    public abstract void renderData();

    private List<T> childModels;

    public List<T> getChildModels()
    {
        return childModels;
    }

    public void setChildModels(List<T> childModels)
    {
        this.childModels = childModels;
    }

    /**
     * Header rows carry childPosition -1, and the adapter starts from -1 for both fields.
     */
    public static class DataPosition
    {
        public int parentPosition;
        public int childPosition;

        public DataPosition()
        {
        }

        DataPosition(int parentPosition, int childPosition)
        {
            this.parentPosition = parentPosition;
            this.childPosition = childPosition;
        }
    }
}
