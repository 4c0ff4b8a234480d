/*
 * Records custom analytics events in memory in call order and logs each one under the ZhuGe tag. A
 * lazily created singleton owns the list. The three addEvent overloads put their properties into
 * an insertion-ordered map and pass them to record, which locks the instance like getEvents does,
 * so adds and reads don't interleave.
 */
package com.cynezo.app.util;

import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 诸葛统计：自定义事件。
 * 统计服务接不到，事件按发生顺序记在列表里，并写入日志。
 */
public class ZhuGeUtil {

    private static final String TAG = "ZhuGe";

    /**
     * volatile lets the double-checked creation in getmInstance publish a fully built instance to
     * other threads.
     */
    private static volatile ZhuGeUtil mInstance;

    private final List<Event> events = new ArrayList<>();

    private ZhuGeUtil() {
    }

    public static ZhuGeUtil getmInstance() {
        if (mInstance == null) {
            synchronized (ZhuGeUtil.class) {
                if (mInstance == null) {
                    mInstance = new ZhuGeUtil();
                }
            }
        }
        return mInstance;
    }

    /**
     * 无属性的事件
     */
    public void addEvent(String eventName) {
        record(eventName, new LinkedHashMap<String, String>());
    }

    /**
     * 带一个属性的事件，如 addEvent("点击收藏", "内容类型", "文章")
     */
    public void addEvent(String eventName, String key, String value) {
        Map<String, String> properties = new LinkedHashMap<>();
        properties.put(key, value);
        record(eventName, properties);
    }

    /**
     * 带多个属性的事件
     */
    public void addEvent(String eventName, Map<String, String> properties) {
        // The map is copied so later changes to the caller's map don't alter the stored event; a
        // null map throws here.
        record(eventName, new LinkedHashMap<>(properties));
    }

    private synchronized void record(String eventName, Map<String, String> properties) {
        events.add(new Event(eventName, properties));
        Log.i(TAG, eventName + " " + properties);
    }

    /**
     * 已记下的事件，按发生顺序
     */
    public synchronized List<Event> getEvents() {
        // Returns a snapshot: events added afterwards don't appear in it, and the caller can't
        // modify it.
        return Collections.unmodifiableList(new ArrayList<>(events));
    }

    public static class Event {
        private final String name;
        private final Map<String, String> properties;

        Event(String name, Map<String, String> properties) {
            this.name = name;
            this.properties = Collections.unmodifiableMap(properties);
        }

        public String getName() {
            return name;
        }

        public Map<String, String> getProperties() {
            return properties;
        }
    }
}
