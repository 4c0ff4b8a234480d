/*
 * Stand-in for the hyphenate EaseUI kit: the grid of extra chat actions (picture, file, ...) under
 * the input bar. Only the type of its item listener is used here.
 */
package com.hyphenate.easeui.widget;

public class EaseChatExtendMenu {

    public interface EaseChatExtendMenuItemClickListener {
    }
}
