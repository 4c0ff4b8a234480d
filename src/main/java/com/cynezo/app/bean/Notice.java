package com.cynezo.app.bean;


/**
 * A notice, sent to the widgets in the update broadcast.
 */
public class Notice extends Entity {
}
