/*
 * An empty Serializable type with no fields or methods of its own.
 */
package com.cynezo.app.bean;

import java.io.Serializable;

public class DiscussTiBean implements Serializable {
}
