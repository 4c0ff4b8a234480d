/*
 * Scans text for bracketed tags and lays an ImageSpan over each tag that NewEmotionUtils maps to a
 * drawable in the classic set. The tag characters stay in the Spannable.
 */
package com.cynezo.app.newui.ui;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;

import com.cynezo.app.util.NewEmotionUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 把文字里的表情标签（如 "[em1]"）换成 CommentEmojiconDatas 对应的图片；没有图片的标签保留为文字。
 */
public class CommentSmileUtils {

    /**
     * Matches one or more CJK ideographs or word characters inside square brackets, e.g. "[em1]";
     * the whole match, brackets included, is the lookup key.
     */
    private static final Pattern EMOJI_TAG = Pattern.compile("\\[([\u4e00-\u9fa5\\w])+\\]");

    public static Spannable getSmiledText(Context context, CharSequence text) {
        Spannable spannable = new SpannableString(text);
        Matcher matcher = EMOJI_TAG.matcher(text);
        while (matcher.find()) {
            Integer icon = NewEmotionUtils.getImgByName(NewEmotionUtils.EMOTION_CLASSIC_TYPE, matcher.group());
            // A tag with no image stays as plain text, and the loop moves on to the next match.
            if (icon != null) {
                spannable.setSpan(new ImageSpan(context, icon), matcher.start(), matcher.end(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return spannable;
    }
}
