/*
 * Stand-in for the hyphenate EaseUI kit: an emoji (small, typed into the text as its emoji text) or
 * a big expression (sent as its own message), with its icons and name.
 */
package com.hyphenate.easeui.domain;

public class EaseEmojicon {

    public enum Type {
        NORMAL,
        BIG_EXPRESSION
    }

    private int icon;
    private int bigIcon;
    private String emojiText;
    private String name;
    private Type type;
    private String identityCode;

    public EaseEmojicon(int icon, String emojiText, Type type) {
        this.icon = icon;
        this.emojiText = emojiText;
        this.type = type;
    }

    public int getIcon() {
        return icon;
    }

    public void setBigIcon(int bigIcon) {
        this.bigIcon = bigIcon;
    }

    public String getEmojiText() {
        return emojiText;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Type getType() {
        return type;
    }

    public void setIdentityCode(String identityCode) {
        this.identityCode = identityCode;
    }
}
