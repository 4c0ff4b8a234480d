package com.cynezo.app.myschool.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import java.util.List;

/**
 * Keeps lists in one preference file, each as a JSON string under its own tag. getDataList hands
 * the JSON back for the caller to parse with the element type it needs; a tag holding nothing
 * gives an empty JSON list.
 */
public class ListDataSave {
    private SharedPreferences preferences;
    private SharedPreferences.Editor editor;

    public ListDataSave(Context mContext, String preferenceName) {
        preferences = mContext.getSharedPreferences(preferenceName, Context.MODE_PRIVATE);
        editor = preferences.edit();
    }

    public <T> void setDataList(String tag, List<T> datalist) {
        // A null or empty list is not stored; Delete clears a tag.
        if (null == datalist || datalist.size() <= 0)
            return;

        Gson gson = new Gson();
        //转换成json数据，再保存
        String strJson = gson.toJson(datalist);
        editor.putString(tag, strJson);
        editor.commit();
    }

    public String getDataList(String tag) {
        return preferences.getString(tag, "[]");
    }

    public void Delete(String tag) {
        editor.remove(tag);
        editor.commit();
    }
}
