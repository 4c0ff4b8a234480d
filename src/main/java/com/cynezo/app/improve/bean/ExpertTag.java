/*
 * A Tag subtype that adds no members, so it carries only tag_id and tag_name.
 */
package com.cynezo.app.improve.bean;

public class ExpertTag extends Tag {
}
