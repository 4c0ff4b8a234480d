/*
 * Turns plain text into a SpannableString in which bracketed emotion tags are drawn as images.
 * Each method scans the text with the same pattern and asks a lookup, EmotionUtils or
 * NewEmotionUtils, for a drawable id per matched tag. It then covers the tag's characters with an
 * ImageSpan of that drawable, scaled to the view's text size. Tags the lookup does not know, and
 * tags whose image fails to load, stay as text. The TextView and EditText overloads share the same
 * body, and EditText arguments select the second one.
 */
package com.cynezo.app.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.util.Log;
import android.widget.EditText;
import android.widget.TextView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 识别表情字符工具类（展示）
 */
public class SpanStringUtils {
    public static SpannableString getEmotionContent(int type,Context context, TextView tv, String source) {
        SpannableString spannableString = new SpannableString(source);
        Resources res = context.getResources();
        // Matches '[', then one or more CJK ideographs in U+4E00 to U+9FA5 or word characters,
        // then ']'. For example, "hi[smile]" yields key "[smile]" at start 2, brackets included in
        // what the lookup receives.
        String regexEmotion = "\\[([\u4e00-\u9fa5\\w])+\\]";
        Pattern patternEmotion = Pattern.compile(regexEmotion);
        Matcher matcherEmotion = patternEmotion.matcher(spannableString);
        while (matcherEmotion.find()) {
            // 获取匹配到的具体字符 即图片tag
            String key = matcherEmotion.group();
            // 匹配字符串的开始位置
            int start = matcherEmotion.start();

            // 特殊字符处理
            Integer imgRes = EmotionUtils.getImgByName(type,key);
            if (imgRes != null) {
                try {
                    // 压缩表情图片
                    int size = (int) tv.getTextSize() * 13 / 10;
                    Bitmap bitmap = BitmapFactory.decodeResource(res, imgRes);
                    // Each match decodes and scales its own bitmap. A zero size, from a text size
                    // below 1 px, makes createScaledBitmap throw, and the catch turns that into a
                    // log line.
                    Bitmap temp= Bitmap.createScaledBitmap(bitmap, size, size, true);
                    ImageSpan span = new ImageSpan(context,temp);
                    // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted right at either edge of the tag
                    // outside the image span.
                    spannableString.setSpan(span, start, start + key.length(),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


                } catch (Exception e) {
                    Log.e("newscomment", "getEmotionContent: 没表情啊");
                }
            }
        }

        return spannableString;
    }
    /**
     * 针对EditText生成带表情ImageSpan的内容
     * @param context
     * @param tv
     * @param source
     * @return
     */
    public static SpannableString getEmotionContent(int type, Context context, EditText tv, String source) {
        SpannableString spannableString = new SpannableString(source);
        Resources res = context.getResources();
        String regexEmotion = "\\[([\u4e00-\u9fa5\\w])+\\]";
        Pattern patternEmotion = Pattern.compile(regexEmotion);
        Matcher matcherEmotion = patternEmotion.matcher(spannableString);
        while (matcherEmotion.find()) {
            // 获取匹配到的具体字符 即图片tag
            String key = matcherEmotion.group();
            // 匹配字符串的开始位置
            int start = matcherEmotion.start();
            // 特殊字符处理
            Integer imgRes = EmotionUtils.getImgByName(type,key);
            if (imgRes != null) {
                try {
                    // 压缩表情图片
                    int size = (int) tv.getTextSize() * 13 / 10;
                    Bitmap bitmap = BitmapFactory.decodeResource(res, imgRes);
                    Bitmap temp= Bitmap.createScaledBitmap(bitmap, size, size, true);
                    ImageSpan span = new ImageSpan(context,temp);
                    spannableString.setSpan(span, start, start + key.length(),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


                } catch (Exception e) {
                    Log.e("newscomment", "getEmotionContent: 没表情啊");
                }
            }
        }

        return spannableString;
    }
    /**
     * Same steps as the TextView overload of getEmotionContent, but ids come from
     * NewEmotionUtils.getImgByName, so the same tag may map to a different image or to none.
     */
    public static SpannableString getNewEmotionContent(int type,Context context, TextView tv, String source) {
        SpannableString spannableString = new SpannableString(source);
        Resources res = context.getResources();
        String regexEmotion = "\\[([\u4e00-\u9fa5\\w])+\\]";
        Pattern patternEmotion = Pattern.compile(regexEmotion);
        Matcher matcherEmotion = patternEmotion.matcher(spannableString);
        while (matcherEmotion.find()) {
            // 获取匹配到的具体字符 即图片tag
            String key = matcherEmotion.group();
            // 匹配字符串的开始位置
            int start = matcherEmotion.start();

            // 特殊字符处理
            Integer imgRes = NewEmotionUtils.getImgByName(type,key);
            if (imgRes != null) {
                try {
                    // 压缩表情图片
                    int size = (int) tv.getTextSize() * 13 / 10;
                    Bitmap bitmap = BitmapFactory.decodeResource(res, imgRes);
                    Bitmap temp= Bitmap.createScaledBitmap(bitmap, size, size, true);
                    ImageSpan span = new ImageSpan(context,temp);
                    spannableString.setSpan(span, start, start + key.length(),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


                } catch (Exception e) {
                    Log.e("newscomment", "getEmotionContent: 没表情啊");
                }
            }
        }

        return spannableString;
    }
}
