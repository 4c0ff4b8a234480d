/*
 * Lets a Serializable list holder return its Entity items through getList.
 */
package com.cynezo.app.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 列表实体类接口
 *
 */
public interface ListEntity<T extends Entity> extends Serializable {

	List<T> getList();
}
