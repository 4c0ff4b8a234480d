/*
 * Wraps one named SharedPreferences file chosen at construction and gives typed save and load
 * methods over it. Every write opens its own Editor and calls commit, so it is written
 * synchronously, and the boolean result tells whether it was persisted. Loads fall back to fixed
 * defaults: null for strings, 0 for numbers, and false or true for booleans depending on the key.
 * Lists are stored under numbered keys, and arbitrary objects as Base64 text of their Java
 * serialization.
 */
package com.cynezo.app.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.StreamCorruptedException;
import java.util.List;
import java.util.Map;

/**
 * 封装的SharedPreferen存储
 */
public class SharePreferenceUtil {

    private final String MAK = "innoview";
    private final SharedPreferences sharedpreferences;
    /**
     * MODE_PRIVATE keeps the file readable only by this app.
     */
    private final int MODE = Context.MODE_PRIVATE;

    /**
     * @param context
     * @param dataName 存储数据的名字SharedPreferences名字，根据不同的东西，最好有区分
     */
    public SharePreferenceUtil(Context context, String dataName) {
        // Instances built with the same dataName share one underlying file in the process, so
        // their reads and writes see each other.
        sharedpreferences = context.getSharedPreferences(dataName, MODE);


    }

    /**
     * 针对String的存储
     *
     * @param key
     * @param defValue
     * @return
     */
    public boolean saveSharedPreferences(String key, String defValue) {

        SharedPreferences.Editor editor = sharedpreferences.edit();
        editor.putString(key, defValue);
        // commit blocks until the write finishes and returns false if it could not be persisted.
        // Each save here stands alone, so several saves mean several writes.
        return editor.commit();
    }

    /**
     * 起止String的存储读取
     *
     * @param key key值获取存储值
     * @return 取得一个key对应的值，找不到返回空
     */
    public String loadStringSharedPreference(String key) {
        return sharedpreferences.getString(key, null);
    }

    /**
     * 针对int的存储
     *
     * @param key
     * @param defValue
     * @return
     */
    public boolean saveSharedPreferences(String key, int defValue) {

        SharedPreferences.Editor editor = sharedpreferences.edit();
        editor.putInt(key, defValue);
        return editor.commit();
    }

    /**
     * 起止int的存储读取
     *
     * @param key key值获取存储值
     * @return 取得一个key对应的值，找不到返回0
     */
    public int loadIntSharedPreference(String key) {
        return sharedpreferences.getInt(key, 0);
    }

    /**
     * 针对float的存储
     *
     * @param key
     * @param defValue
     * @return
     */
    public boolean saveSharedPreferences(String key, float defValue) {

        SharedPreferences.Editor editor = sharedpreferences.edit();
        editor.putFloat(key, defValue);
        return editor.commit();
    }

    /**
     * 起止float的存储读取
     *
     * @param key key值获取存储值
     * @return 取得一个key对应的值，找不到返回0
     */
    public float loadFloatSharedPreference(String key) {
        return sharedpreferences.getFloat(key, 0);
    }

    /**
     * 针对long的存储
     *
     * @param key
     * @param defValue
     * @return
     */
    public boolean saveSharedPreferences(String key, Long defValue) {

        // defValue is a boxed Long that putLong unboxes, so passing null throws
        // NullPointerException.
        SharedPreferences.Editor editor = sharedpreferences.edit();
        editor.putLong(key, defValue);
        return editor.commit();
    }

    /**
     * 起止long的存储读取
     *
     * @param key key值获取存储值
     * @return 取得一个key对应的值，找不到返回0
     */
    public long loadLongSharedPreference(String key) {
        return sharedpreferences.getLong(key, 0l);
    }

    /**
     * 针对boolean的存储
     *
     * @param key
     * @param defValue
     * @return
     */
    public boolean saveSharedPreferences(String key, Boolean defValue) {

        // As with the Long overload, a null Boolean throws NullPointerException on unboxing.
        SharedPreferences.Editor editor = sharedpreferences.edit();
        editor.putBoolean(key, defValue);
        return editor.commit();
    }

    /**
     * 起止boolean的存储读取
     *
     * @param key key值获取存储值
     * @return 取得一个key对应的值，找不到时几个特定key返回true，其余返回false
     */
    public boolean loadBooleanSharedPreference(String key) {
        // The match ignores case, so "ISSAVE" also defaults to true. The default only applies when
        // the key is absent, and a stored false is still returned.
        if (key.equalsIgnoreCase("isSave") || key.equalsIgnoreCase("pushServiceOpen")
            || key.equalsIgnoreCase("isShowGuide")
            || key.equalsIgnoreCase("savephotosuccess")) {
            return sharedpreferences.getBoolean(key, true);
        } else {
            return sharedpreferences.getBoolean(key, false);
        }

    }

    /**
     * 存储一组键值对，他们拥有一个相同的key字段
     *
     * @param key
     * @param values 存储的值，值的类型必须为String/long/int/float/Boolean中的一种
     * @return 存储是否成功
     */
    public boolean saveAllSharePreference(String key, List<?> values) {
        int size = values.size();
        // An empty list stores nothing and returns false without touching the file.
        if (size < 1) {
            // 长度必须大于0
            return false;
        }
        SharedPreferences.Editor editor = sharedpreferences.edit();
        int i = 0;
        // Only the first element decides the type, and each later element is cast to it, so a
        // mixed list fails with ClassCastException. Values go under key plus index: key "tag" with
        // ["a","b"] writes "tag0"="a" and "tag1"="b".
        Object firstValue = values.get(0);
        if (firstValue instanceof String) {
            while (i < size) {
                editor.putString(key + i, (String) values.get(i));
                i++;
            }
        } else if (firstValue instanceof Long) {
            while (i < size) {
                editor.putLong(key + i, (Long) values.get(i));
                i++;
            }
        } else if (firstValue instanceof Float) {
            while (i < size) {
                editor.putFloat(key + i, (Float) values.get(i));
                i++;
            }
        } else if (firstValue instanceof Integer) {
            while (i < size) {
                editor.putInt(key + i, (Integer) values.get(i));
                i++;
            }
        } else if (firstValue instanceof Boolean) {
            while (i < size) {
                editor.putBoolean(key + i, (Boolean) values.get(i));
                i++;
            }
        }
        // If the first element is none of the five handled types, nothing was put, and committing
        // the empty edit still returns its result.
        return editor.commit();
    }

    /**
     * 获取全部键值对
     *
     * @param key 未使用
     * @return
     */
    public Map<String, ?> loadAllSharePreference(String key) {
        // Returns every entry in the file, including keys written by the other methods, whatever
        // key is passed.
        return sharedpreferences.getAll();
    }

    /**
     * 移除key值
     *
     * @param key
     */
    public boolean removeKey(String key) {
        SharedPreferences.Editor editor = sharedpreferences.edit();
        editor.remove(key);
        return editor.commit();
    }

    public boolean removeAllKey() {
        SharedPreferences.Editor editor = sharedpreferences.edit();
        // clear removes every key in this file, not only the keys written through this class.
        editor.clear();
        return editor.commit();
    }

    /**
     * 保存对象进入sp
     *
     * @param key key
     * @param obj 保存的对象
     * @return 是否保存成功
     */
    public boolean saveObjByBase64ToShared(String key, Object obj) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        ObjectOutputStream objectOutputStream;
        try {
            // obj and everything it refers to must be Serializable. Otherwise writeObject throws,
            // and the method returns false without writing anything.
            objectOutputStream = new ObjectOutputStream(byteArrayOutputStream);
            objectOutputStream.writeObject(obj);
            objectOutputStream.close();
        } catch (Exception e) {
            return false;
        }
        // Base64.DEFAULT inserts line breaks, which the matching decode in loadObjByBase64ToShared
        // accepts.
        String objBase64 = new String(Base64.encode(byteArrayOutputStream.toByteArray(), Base64.DEFAULT));
        SharedPreferences.Editor editor = sharedpreferences.edit();
        editor.putString(key, objBase64);
        return editor.commit();
    }

    /**
     * 读取对象
     *
     * @param key 键
     * @return 对象
     */
    public Object loadObjByBase64ToShared(String key) {
        Object tempObj = null;
        ObjectInputStream objectInputStream;
        try {
            String baseString = sharedpreferences.getString(key, "");
            // Base64.decode throws IllegalArgumentException on malformed text, which none of the
            // catch blocks handles, so it reaches the caller.
            byte[] base64Bytes = Base64.decode(baseString.getBytes(), Base64.DEFAULT);
            ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(base64Bytes);
            objectInputStream = new ObjectInputStream(byteArrayInputStream);
            tempObj = objectInputStream.readObject();
            byteArrayInputStream.close();
            objectInputStream.close();
        } catch (StreamCorruptedException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        // Any read or deserialization failure is printed and leaves tempObj null. Callers get null
        // in that case, and otherwise must cast the result to the saved type themselves.
        return tempObj;
    }
}
