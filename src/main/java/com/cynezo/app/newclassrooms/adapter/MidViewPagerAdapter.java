/*
 * Pages through a list of expert entries in a ViewPager, building each page from a header layout
 * filled with the entry's title and username. Pages are created on demand and removed when the
 * pager destroys them, and each page view doubles as its own key object.
 */
package com.cynezo.app.newclassrooms.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cynezo.app.R;
import com.cynezo.app.newclassrooms.bean.ClassRoomBean;

import java.util.List;

public class MidViewPagerAdapter extends PagerAdapter {

    private List<ClassRoomBean.ExpertBean> mDataList;

    public MidViewPagerAdapter(List<ClassRoomBean.ExpertBean> mDataList) {
        this.mDataList = mDataList;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, giving zero pages.
        return mDataList == null ? 0 : mDataList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }


    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        final ClassRoomBean.ExpertBean hb = mDataList.get(position);
        View view = View.inflate(container.getContext(), R.layout.new_layout_class_room_head_mid, null);
        TextView tvChairContent = (TextView) view.findViewById(R.id.tv_item_cr_hb_chair_content3);
        TextView tv_item_cr_hb_chair_name = (TextView) view.findViewById(R.id.tv_item_cr_hb_chair_name3);
        TextView tv_item_cr_hb_chair_tip_begin = (TextView) view.findViewById(R.id.tv_item_cr_hb_chair_tip_begin3);
        ImageView iv_item_cr_hb_chair_head = (ImageView) view.findViewById(R.id.iv_item_cr_hb_chair_head3);

        final String content = hb.getTitle();
        final String username = hb.getUsername();


        tvChairContent.setText(content);
        tv_item_cr_hb_chair_name.setText(username);

        // The view must be added to the container before it is returned, since isViewFromObject
        // matches the returned object against the page view.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(Object object) {
        // Reporting every page as gone makes the pager destroy and re-create all pages on
        // notifyDataSetChanged, so new titles and names show up.
        return POSITION_NONE;
    }

}
