package com.cynezo.app.recruit.util;

import android.content.Context;

import com.cynezo.app.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Provinces and their cities, for the address pickers. The data is the string array
 * area_province_city, one "province:city,city,..." entry per province.
 */
public class AreaDataUtil {

    private final Map<String, ArrayList<String>> mAreaMap = new LinkedHashMap<>();

    public AreaDataUtil(Context context) {
        String[] items = context.getResources().getStringArray(R.array.area_province_city);
        for (String item : items) {
            int split = item.indexOf(':');
            String province = item.substring(0, split);
            ArrayList<String> cities = new ArrayList<>(Arrays.asList(item.substring(split + 1).split(",")));
            mAreaMap.put(province, cities);
        }
    }

    public ArrayList<String> getProvinces() {
        return new ArrayList<>(mAreaMap.keySet());
    }

    /**
     * The cities of the province; an empty list for an unknown province.
     */
    public ArrayList<String> getCityByProvince(String province) {
        ArrayList<String> cities = mAreaMap.get(province);
        return cities == null ? new ArrayList<String>() : new ArrayList<>(cities);
    }
}
