/*
 * Builds, once when the class loads, the array of emoji entries the chat input offers. The two
 * parallel tables pair each drawable with the text code at the same index, and createData turns
 * each pair into a normal-type EaseEmojicon. getData hands out that same array on every call.
 */
package com.cynezo.app.huanxin.ui;

import com.cynezo.app.R;
import com.hyphenate.easeui.domain.EaseEmojicon;

/**
 * The default emoji table of the chat input: each ee_N picture with the text code sent for it.
 */
public class EaseEmojiconDatas {

    private static String[] emojis = new String[]{
            "[):]", "[:D]", "[;)]", "[:-o]", "[:p]", "[(H)]", "[:@]", "[:s]", "[:$]", "[:(]",
            "[:'(]", "[:|]", "[(a)]", "[8o|]", "[8-|]", "[+o(]", "[<o)]", "[|-)]", "[*-)]", "[:-#]",
            "[:-*]", "[^o)]", "[8-)]", "[(|)]", "[(u)]", "[(S)]", "[(*)]", "[(#)]", "[(R)]", "[({)]",
            "[(})]", "[(k)]", "[(F)]", "[(W)]", "[(D)]"
    };

    private static int[] icons = new int[]{
            R.drawable.ee_1, R.drawable.ee_2, R.drawable.ee_3, R.drawable.ee_4, R.drawable.ee_5,
            R.drawable.ee_6, R.drawable.ee_7, R.drawable.ee_8, R.drawable.ee_9, R.drawable.ee_10,
            R.drawable.ee_11, R.drawable.ee_12, R.drawable.ee_13, R.drawable.ee_14, R.drawable.ee_15,
            R.drawable.ee_16, R.drawable.ee_17, R.drawable.ee_18, R.drawable.ee_19, R.drawable.ee_20,
            R.drawable.ee_21, R.drawable.ee_22, R.drawable.ee_23, R.drawable.ee_24, R.drawable.ee_25,
            R.drawable.ee_26, R.drawable.ee_27, R.drawable.ee_28, R.drawable.ee_29, R.drawable.ee_30,
            R.drawable.ee_31, R.drawable.ee_32, R.drawable.ee_33, R.drawable.ee_34, R.drawable.ee_35
    };

    /**
     * Declared after emojis and icons because static initialisers run in text order; placed above
     * them, createData would see null tables.
     */
    private static final EaseEmojicon[] DATA = createData();

    private static EaseEmojicon[] createData() {
        EaseEmojicon[] datas = new EaseEmojicon[icons.length];
        // Driven by icons.length; both tables hold 35 entries, and emojis must be at least as long
        // as icons or the loop throws, so a new entry needs a code and a drawable at the same
        // index.
        for (int i = 0; i < icons.length; i++) {
            datas[i] = new EaseEmojicon(icons[i], emojis[i], EaseEmojicon.Type.NORMAL);
        }
        return datas;
    }

    public static EaseEmojicon[] getData() {
        // The shared array itself is returned, so a caller writing into it changes it for every
        // later caller.
        return DATA;
    }
}
