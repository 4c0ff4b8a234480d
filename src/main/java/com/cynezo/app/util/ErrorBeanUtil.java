/*
 * Turns a server response body into a message for the user. parse maps the JSON onto ErrorBean, or
 * gives null for a blank or unparseable body. The public methods pick a message from that bean,
 * and all but getErrorMessageStr show it in a Toast through the application instance. Error
 * lookups prefer error_message over msg, success lookups prefer msg over error_message, and each
 * falls back to "".
 */
package com.cynezo.app.util;

import com.alibaba.fastjson.JSON;
import com.cynezo.app.AppContext;
import com.cynezo.app.other.bean.ErrorBean;

/**
 * 解析服务器返回的错误体 {"code": ..., "error_message": "..."}（成功体中的 msg 同理）并提示给用户
 */
public class ErrorBeanUtil {

    /**
     * 取出错误信息并以 Toast 提示，返回该信息；无法解析时返回 ""
     */
    public static String getErrorMessage(String response) {
        ErrorBean bean = parse(response);
        String message = errorMessage(bean);
        ToastUtils.showToast(AppContext.getInstance(), message);
        return message;
    }

    /**
     * 只取出错误信息，不提示；无法解析时返回 ""
     */
    public static String getErrorMessageStr(String response) {
        return errorMessage(parse(response));
    }

    /**
     * Uses error_message unless it is null or blank by StringUtils.isEmpty, otherwise msg; a null
     * bean or a null msg gives "".
     */
    private static String errorMessage(ErrorBean bean) {
        if (bean == null) {
            return "";
        }
        if (!StringUtils.isEmpty(bean.getError_message())) {
            return bean.getError_message();
        }
        return bean.getMsg() == null ? "" : bean.getMsg();
    }

    /**
     * 成功体中带的提示信息（msg 或 error_message）以 Toast 提示，返回该信息
     */
    public static String getSucceedMessage(String response) {
        ErrorBean bean = parse(response);
        String message = "";
        if (bean != null) {
            // The same choice as errorMessage, but with msg tried first.
            message = !StringUtils.isEmpty(bean.getMsg()) ? bean.getMsg()
                    : (bean.getError_message() == null ? "" : bean.getError_message());
        }
        ToastUtils.showToast(AppContext.getInstance(), message);
        return message;
    }

    /**
     * 解析错误体为 ErrorBean，不提示；空体或不是 JSON 对象时返回 null
     */
    public static ErrorBean parse(String response) {
        if (StringUtils.isEmpty(response)) {
            return null;
        }
        try {
            return JSON.parseObject(response, ErrorBean.class);
        } catch (Exception e) {
            // 不是 JSON 对象（如网络异常时的空体或 HTML）
            return null;
        }
    }
}
