/*
 * A Tag subtype with no extra members. Expert.tags holds a list of these.
 */
package com.cynezo.app.improve.bean;

public class Tags extends Tag {
}
