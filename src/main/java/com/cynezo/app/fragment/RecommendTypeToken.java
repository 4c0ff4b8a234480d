/*
 * Gson type token for RecommendBean; the handler it stores has no effect on the resolved type.
 */
package com.cynezo.app.fragment;

import com.cynezo.app.bean.RecommendBean;
import com.google.gson.reflect.TypeToken;

class RecommendTypeToken extends TypeToken<RecommendBean> {
    final RecommendResponseHandler handler;

    RecommendTypeToken(RecommendResponseHandler recommendResponseHandler) {
        this.handler = recommendResponseHandler;
    }
}
