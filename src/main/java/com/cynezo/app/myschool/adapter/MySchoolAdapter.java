/*
 * Fills a ListView of class members. Teachers occupy the first size rows under one header, and the
 * remaining rows are grouped by the first letter of their pinyin. getView reuses or inflates a
 * school_item_membe row, fills tv_posi from the company or else the position, and sets the section
 * header in tv_index. It then sets the nickname and a circular avatar loaded by Glide. Grouping
 * compares each row's letter with the row before it, so the list must already be ordered with
 * teachers first and students sorted by pinyin.
 */
package com.cynezo.app.myschool.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.cynezo.app.R;
import com.cynezo.app.myschool.bean.membe.ClassmateDataBean;
import com.cynezo.app.other.GlideCircleTransform;
import com.cynezo.app.util.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class MySchoolAdapter extends BaseAdapter {

        private List<ClassmateDataBean> ClassList = new ArrayList<>();

      private final Context context;
        /**
         * size is the number of leading teacher rows; 0 makes every row a student row.
         */
        int size=0;
        /**
         * Compared with "0" in getView when a student row is drawn.
         */
        String title="";
        public MySchoolAdapter(List<ClassmateDataBean> classList, int size, String title,Context context) {
            this.context = context;
            ClassList = classList;
            this.size=size;
            this.title=title;

        }

        @Override
        public int getCount() {
            return ClassList.size();
        }

        @Override
        public Object getItem(int position) {
            // getItem and getItemId return null and 0; getView reads ClassList directly.
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = convertView;
            // A recycled row is reused as it is, so each view it shows is reset below for every
            // position.
            if (view == null) {
                view = View.inflate(context, R.layout.school_item_membe, null);
            }
            ClassmateDataBean userCourseBean = ClassList.get(position);

            TextView tv_index = (TextView) view.findViewById(R.id.tv_index);
            TextView tv_name = (TextView) view.findViewById(R.id.tv_name);
            ImageView user_icon = (ImageView) view.findViewById(R.id.user_icon);
            TextView tv_posi = (TextView) view.findViewById(R.id.tv_posi);
            // Company takes precedence over position; with neither, tv_posi is hidden.
            if (!StringUtils.isEmpty(userCourseBean.getCompnay())) {
                tv_posi.setVisibility(View.VISIBLE);
                tv_posi.setText(userCourseBean.getCompnay());

            } else if (!StringUtils.isEmpty(userCourseBean.getPosition())) {
                tv_posi.setVisibility(View.VISIBLE);
                tv_posi.setText(userCourseBean.getPosition());
            } else{
                tv_posi.setVisibility(View.GONE);
            }
            // teachers come first; only the first one shows the section header
            if (size!=0&&position< size){
                // With size 3, rows 0 to 2 get the "教师" text, but only row 0 shows it.
                tv_index.setText("教师");
                if (position == 0) {
                    tv_index.setVisibility(View.VISIBLE);
                } else {
                    tv_index.setVisibility(View.GONE);
                }
            } else {
                if (title.equals("0")){
                    tv_posi.setVisibility(View.VISIBLE);

                }else{
                    tv_posi.setVisibility(View.GONE);
                }
                if (!StringUtils.isEmpty(userCourseBean.getCompnay())) {
                    tv_posi.setVisibility(View.VISIBLE);
                    tv_posi.setText(userCourseBean.getCompnay());
                } else if (!StringUtils.isEmpty(userCourseBean.getPosition())) {
                    tv_posi.setVisibility(View.VISIBLE);
                    tv_posi.setText(userCourseBean.getPosition());
                } else{
                    tv_posi.setVisibility(View.GONE);
                }
                // getPinyin must be non-empty; its first character, upper-cased, is the row's
                // group letter, so "zhang" gives "Z".
                String currentLetter = userCourseBean.getPinyin().toUpperCase().charAt(0) + "";
                String previousLetter = null;
                // The first student row has no previous letter, so it always starts a group.
                if (position > size) {
                    // position > size guarantees that position - 1 is also a student row; with
                    // size 2, row 3 is compared with row 2.
                    ClassmateDataBean previousItem = ClassList.get(position - 1);
                    previousLetter = previousItem.getPinyin().toUpperCase().charAt(0) + "";
                }

                // header letter is only set when it starts a new group
                String indexLetter = null;
                // A row whose letter matches the previous row hides its header; for example, "li"
                // after "liu" gives "L" again, so it shows no header.
                if (!TextUtils.equals(currentLetter, previousLetter)) {
                    indexLetter = currentLetter;
                    tv_index.setVisibility(View.VISIBLE);
                } else {
                    tv_index.setVisibility(View.GONE);
                }

                // A hidden header still gets the letter as its text, so tv_index never keeps a
                // value from a recycled row.
                if (StringUtils.isEmpty(indexLetter)) {
                    tv_index.setText(currentLetter);
                } else {
                    // The pattern matches a one-character digit, so a row whose pinyin starts with
                    // "3" shows "#" as its header.
                    if (Pattern.compile("[0-9]*").matcher(indexLetter).matches()) {

                        tv_index.setText("#");
                    } else {
                        tv_index.setText(currentLetter);
                    }
                }


            }
            tv_name.setText(userCourseBean.getNickname());


            // Glide loads the avatar URL into the reused ImageView, cropped to a circle.
            Glide.with(context).load(userCourseBean.getAvatar()).
                    transform(new GlideCircleTransform(context)).into(user_icon);
            return view;

        }
}
