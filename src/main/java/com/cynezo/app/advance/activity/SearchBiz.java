/*
 * Checks that the keywords are non-empty and reports the result to the listener. On success, it
 * also wraps the keywords in a JSON object and posts it on the RxBus.
 */
package com.cynezo.app.advance.activity;

import android.text.TextUtils;

import com.cynezo.app.advance.rxjava.RxBus;

import org.json.JSONException;
import org.json.JSONObject;

/*
 * @describe(搜索实现类，关键字通过RxBus发出):
 **/
public class SearchBiz implements ISearchBiz {

    @Override
    public void search(String keyWords, OnSearchListener listener) {
        // TextUtils.isEmpty treats null and empty text alike; both lead to SearchFail.
        if (!TextUtils.isEmpty(keyWords)) {
            listener.SearchSuccess();
            JSONObject object = new JSONObject();
            try {
                object.put("keywors", keyWords);
                RxBus.getInstance().post(object);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }else{
            listener.SearchFail();
        }
    }
}
