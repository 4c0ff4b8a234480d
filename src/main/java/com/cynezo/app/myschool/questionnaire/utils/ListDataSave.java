/*
 * Stores a list of QuestionBean objects as one Gson JSON string in a private SharedPreferences
 * file, and reads it back. The constructor opens the file and creates a single editor that every
 * write reuses. setDataList serializes the list and commits it under a tag, and getDataList parses
 * whatever string is stored under that tag.
 */
package com.cynezo.app.myschool.questionnaire.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class ListDataSave {
    private SharedPreferences preferences;
    private SharedPreferences.Editor editor;

    public ListDataSave(Context mContext, String preferenceName) {
        preferences = mContext.getSharedPreferences(preferenceName, Context
                .MODE_PRIVATE);
        editor = preferences.edit();
    }

    public void setDataList(String tag, List<QuestionBean> datalist) {
        // A null or empty list is ignored, so an empty list can never overwrite a list already
        // saved.
        if (null == datalist || datalist.size() <= 0)
            return;

        Gson gson = new Gson();
        //转换成json数据，再保存
        String strJson = gson.toJson(datalist);
        // Clearing first wipes every other key in this preferences file, so after a save only the
        // latest tag holds data.
        editor.clear();
        editor.putString(tag, strJson);
        editor.commit();
    }


    public List<QuestionBean> getDataList(String tag) {
        List<QuestionBean> datalist = new ArrayList<QuestionBean>();
        String strJson = preferences.getString(tag, null);
        if (null == strJson) {
            // A tag with nothing stored gives an empty list, not null.
            return datalist;
        }
        Gson gson = new Gson();
        datalist = gson.fromJson(strJson, new TypeToken<List<QuestionBean>>() {
        }.getType());
        return datalist;

    }
}
