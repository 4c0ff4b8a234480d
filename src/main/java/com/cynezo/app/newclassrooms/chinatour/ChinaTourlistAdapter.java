/*
 * Renders each entry as a name row with an optional section letter. The letter shows only on the
 * first row of each run of consecutive entries sharing the same uppercased pinyin first character,
 * so groups are contiguous only when the list is sorted. A digit as the first character is shown
 * as "#".
 */
package com.cynezo.app.newclassrooms.chinatour;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cynezo.app.R;
import com.cynezo.app.newclassrooms.chinatour.bean.ChinaTourListBean;
import com.cynezo.app.util.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ChinaTourlistAdapter extends BaseAdapter {
    private final Context context;
    /**
     * The constructor replaces this empty list with the caller's list, so any later changes the
     * caller makes to that list show up here.
     */
    private List<ChinaTourListBean> bean=new ArrayList<>();

    public ChinaTourlistAdapter(List<ChinaTourListBean> bean, Context context) {
        this.context=context;
        this.bean = bean;
    }

    @Override
    public int getCount() {
        return bean.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns no item and id 0 for every row, so click handlers must index the data by
        // position.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView==null){
            // Recycled rows keep their previous visibility and text, so both are reset for every
            // position below.
            convertView=View.inflate(context, R.layout.china_tour_item,null);
        }
        TextView tv_index = (TextView) convertView.findViewById(R.id.tv_index);
        TextView tv_name = (TextView) convertView.findViewById(R.id.tv_name);


        /*获取对应索引的标示*/
        String word = bean.get(position).getPinyin().toUpperCase();

        /*获取当前item对应的首字母*/
        String currentWord = word.charAt(0) + "";

        // Stays null at position 0, which the check below handles by always showing the letter.
        String preWord = null;
        /*获取上一个索引*/
        if (position > 0) {
            preWord = bean.get(position - 1).getPinyin().toUpperCase().charAt(0) + "";
        }
        /*界面复用问题*/
        if (position == 0 || !TextUtils.equals(preWord, currentWord)) {
            /*第一个对应的位置*/
            tv_index.setVisibility(View.VISIBLE);
        } else {
            /*不是第一位置*/
            tv_index.setVisibility(View.GONE);
            // Nulling word marks this row as a continuation of the previous group, so the
            // visibility line below hides the letter again.
            word = null;
        }

        /*设置数据*/
        tv_index.setVisibility(word == null ? View.GONE : View.VISIBLE);
        if (!StringUtils.isEmpty(word)){
            // A full match of "[0-9]*" against the single-character currentWord succeeds only for
            // a digit: "3" shows "#", while "B" shows "B".
            Pattern p = Pattern.compile("[0-9]*"); //正则表达式
            Matcher m = p.matcher(currentWord); //matcher是全匹配
            if(m.matches()) {
                tv_index.setText("#");
            }else{
                tv_index.setText(currentWord);
            }
        }else{
            // Reached only for continuation rows, where the letter is hidden, so this text is
            // never visible.
            tv_index.setText(currentWord);
        }

        tv_name.setText(bean.get(position).getCatname());

        return convertView;
    }
}
