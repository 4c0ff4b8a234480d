/*
 * Holds one mutable HonoreBean list in a static field, shared process-wide.
 */
package com.cynezo.app.newclassrooms.discusscorrelation.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 说明：研讨间的荣誉的静态集合类
 */
public class ListHonored {
  public static List<HonoreBean> honoreBeanList=new ArrayList<>();
}
