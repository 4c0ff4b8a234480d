/*
 * Appends query parameters to a URL, URL-encoding each value as UTF-8.
 */
package com.cynezo.app.company.util;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

public class StringUtils {
    /**拼接参数
     */
    public static String Joint(String url, Map<String,String> params){
        // A "?" is added when missing and every pair gets a leading "&", so "a.php" with {x: "1
        // 2"} becomes "a.php?&x=1+2"; a null map only adds the "?".
        if(url.indexOf("?")<0)
            url+="?";
        if(params!=null){
            for(String key:params.keySet()){
                try {
                    url+="&"+key+"="+ URLEncoder.encode(params.get(key), "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    System.out.println("Joint==="+e.getMessage());
                    e.printStackTrace();
                }
            }
        }
        return  url;
    }
}
