/*
 * Converts JSON text into typed objects or typed lists with one shared Gson instance. Every method
 * returns null instead of throwing when parsing fails, and logs the input at info level.
 */
package com.cynezo.app.util;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

/**
 *  json转换工具类
 *  
 */
public class JsonUtil {

	private static Gson GSON = new Gson();


	/**
	 * 把json格式的字符串转换成普通的javabean
	 * 
	 * @param json
	 * @param clazz
	 */
	public static <T> T json2Bean(String json, Class<T> clazz) {
		T t = null;
		try {
			t = GSON.fromJson(json, clazz);
		} catch (Exception e) {
			Log.i("JsonUtil", "解析json数据时出现异常\njson = " + json, e);
		}
		// Stays null if parsing threw, so callers must handle a null result.
		return t;
	}

	/**
	 * 把json格式的字符串转换成普通的javabean
	 * 
	 * @param json
	 * @param type
	 */
	public static <T> T json2Bean(String json, Type type) {
		T t = null;
		try {
			// The Type overload accepts generic types, such as one built with TypeToken, that a
			// Class cannot express.
			t = GSON.fromJson(json, type);
		} catch (Exception e) {
			Log.i("JsonUtil", "解析json数据时出现异常\njson = " + json, e);
		}
		return t;
	}

	/**
	 * 把json格式的字符串转换成javabean列表
	 * 
	 * @param json
	 * @param clazz
	 */
	public static <T> List<T> json2BeanList(String json, Class<T> clazz) {
		List<T> list = null;
		try {
			// 此处采用gson自带的TypeToken来处理类型问题
			Type type = TypeToken.getParameterized(List.class, clazz).getType();
			list = GSON.fromJson(json, type);
		} catch (Exception e) {
			Log.i("JsonUtil", "解析json数据时出现异常\njson = " + json, e);
		}
		return list;
	}

}
