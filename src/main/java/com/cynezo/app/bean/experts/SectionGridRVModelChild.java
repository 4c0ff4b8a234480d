/*
 * Base for one section item; subclasses implement renderData and stay serializable.
 */
package com.cynezo.app.bean.experts;

import java.io.Serializable;

abstract class SectionGridRVModelChild implements Serializable{
    abstract void renderData();
}
