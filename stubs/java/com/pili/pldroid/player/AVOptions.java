/*
 * Stand-in for the PLDroid player: the player options (timeout, live-streaming, codec, cache
 * directory, ...), held by key.
 */
package com.pili.pldroid.player;

import java.util.HashMap;
import java.util.Map;

public class AVOptions {
    private final Map<String, Object> options = new HashMap<String, Object>();

    public void setInteger(String key, int value) {
        options.put(key, value);
    }

    public void setString(String key, String value) {
        options.put(key, value);
    }
}
