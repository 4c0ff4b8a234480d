package com.cynezo.app.bean;

/**
 * A live news page with its files.
 */
public class NewsLive extends LectureRoomBean {
}
