/*
 * Stand-in for the hyphenate EaseUI kit: a group of emojis shown as one tab of the emoji menu.
 */
package com.hyphenate.easeui.domain;

import java.util.List;

public class EaseEmojiconGroupEntity {
    private int icon;
    private List<EaseEmojicon> emojiconList;
    private EaseEmojicon.Type type;

    public EaseEmojiconGroupEntity() {
    }

    public EaseEmojiconGroupEntity(int icon, List<EaseEmojicon> emojiconList) {
        this(icon, emojiconList, EaseEmojicon.Type.NORMAL);
    }

    public EaseEmojiconGroupEntity(int icon, List<EaseEmojicon> emojiconList, EaseEmojicon.Type type) {
        this.icon = icon;
        this.emojiconList = emojiconList;
        this.type = type;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public List<EaseEmojicon> getEmojiconList() {
        return emojiconList;
    }

    public void setEmojiconList(List<EaseEmojicon> emojiconList) {
        this.emojiconList = emojiconList;
    }

    public void setType(EaseEmojicon.Type type) {
        this.type = type;
    }
}
