/*
 * Builds one static group of big-expression emojicons from the icons array when the class loads,
 * and getData returns that same instance on every call. Each entry i takes its big image from
 * bigIcons[i], so bigIcons must be at least as long as icons. Each entry also gets a localized
 * name plus a 1-based index, and an identity code.
 */
package com.cynezo.app.huanxin.bean;

import com.cynezo.app.AppContext;
import com.cynezo.app.R;
import com.hyphenate.easeui.domain.EaseEmojicon;
import com.hyphenate.easeui.domain.EaseEmojiconGroupEntity;

import java.util.Arrays;

public class EmojiconExampleGroupData {

    private static int[] icons = {
    };

    private static int[] bigIcons = {
    };

    /**
     * Static fields are initialized in the order they appear, so this must stay below the two
     * arrays; placed above them, createData would see null arrays.
     */
    private static final EaseEmojiconGroupEntity DATA = createData();

    private static EaseEmojiconGroupEntity createData(){
        EaseEmojiconGroupEntity emojiconGroupEntity = new EaseEmojiconGroupEntity();
        EaseEmojicon[] datas = new EaseEmojicon[icons.length];
        for(int i = 0; i < icons.length; i++){
            datas[i] = new EaseEmojicon(icons[i], null, EaseEmojicon.Type.BIG_EXPRESSION);
            datas[i].setBigIcon(bigIcons[i]);
            datas[i].setName(AppContext.getInstance().getApplicationContext().getString(R.string.class_room_emo_name)+(i+1));
            // i = 0 gives "em1001" and i = 1 gives "em1002".
            datas[i].setIdentityCode("em" + (1000 + i + 1));
        }
        emojiconGroupEntity.setEmojiconList(Arrays.asList(datas));
        emojiconGroupEntity.setIcon(R.drawable.ee_2);
        emojiconGroupEntity.setType(EaseEmojicon.Type.BIG_EXPRESSION);

        return emojiconGroupEntity;
    }


    public static EaseEmojiconGroupEntity getData(){
        return DATA;
    }
}
