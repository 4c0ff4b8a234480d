/*
 * Passes the fragment manager, pages and titles unchanged to MainTabAdapter and adds no behaviour
 * of its own.
 */
package com.cynezo.app.company.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.cynezo.app.newclassrooms.adapter.MainTabAdapter;

import java.util.List;

/**
 * 页签页面的适配器，与 newclassrooms.adapter.MainTabAdapter 相同（页面与标题按下标对应）
 */
public class ServiceTabAdapter extends MainTabAdapter {

    public ServiceTabAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm, fragments, titles);
    }
}
