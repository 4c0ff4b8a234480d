package com.cynezo.app.newclassrooms.bean;

/**
 * One topic in the topic list.
 */
public class MoreDisscussBean extends MyDiscussQuesBean {
}
