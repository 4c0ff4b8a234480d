package com.cynezo.app.newclassrooms.group.fragment;

import com.hyphenate.easeui.ui.EaseChatFragment;

/**
 * The chat of one group, shown by GroupCozeActivity with its extras as arguments.
 */
public class CozeFragment extends EaseChatFragment {
}
