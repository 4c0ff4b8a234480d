package com.cynezo.app.bean;


/**
 * One activity (event) entry of an EventList.
 */
public class Event extends Entity {
}
