/*
 * Pages a list of RecommendBean groups in a ViewPager. Each page is a GridView with one avatar per
 * bean in its group. instantiateItem inflates the page, attaches a MyGVAdapter built over that
 * page's sublist, and adds the view to the container; destroyItem removes it again. Tapping a grid
 * cell shows a toast with that bean's userid.
 */
package com.cynezo.app.newclassrooms.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.cynezo.app.R;
import com.cynezo.app.newclassrooms.bean.ClassRoomBean;
import com.cynezo.app.util.ImageLoaderUtil;
import com.cynezo.app.util.ToastUtils;

import java.util.List;

public class HeadViewPagerAdapter extends PagerAdapter {
    /**
     * The outer list has one entry per page. Each inner list must be non-null, because MyGVAdapter
     * reads its size.
     */
    private List<List<ClassRoomBean.RecommendBean>> mDataList;
    /**
     * gv and gvList hold only the page instantiated most recently. The pager also creates
     * neighbouring pages ahead of the visible one.
     */
    private GridView gv;
    private List<ClassRoomBean.RecommendBean> gvList;

    public HeadViewPagerAdapter(List<List<ClassRoomBean.RecommendBean>> mDataList) {
        this.mDataList = mDataList;
    }

    @Override
    public int getCount() {
        return mDataList == null ? 0 : mDataList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The page view itself is the key object returned from instantiateItem, so an identity
        // comparison is enough.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View layoutView = View.inflate(container.getContext(), R.layout.new_layout_class_room_head_vp, null);
        gv = layoutView.findViewById(R.id.class_room_head_gv);
        gvList = mDataList.get(position);
        final MyGVAdapter myGVAdapter = new MyGVAdapter(gvList);
        gv.setAdapter(myGVAdapter);
        gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // use this page's list; the field is overwritten when neighbouring pages are created
                ToastUtils.showToast(view.getContext(), myGVAdapter.gvList.get(position).getUserid());
            }
        });
        container.addView(layoutView);
        return layoutView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(Object object) {
        // Returning POSITION_NONE makes notifyDataSetChanged discard and recreate every page
        // instead of keeping the existing ones.
        return POSITION_NONE;
    }

    class MyGVAdapter extends BaseAdapter {
        List<ClassRoomBean.RecommendBean> gvList;

        public MyGVAdapter(List<ClassRoomBean.RecommendBean> gvList) {
            this.gvList = gvList;
        }

        @Override
        public int getCount() {
            return gvList.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns no item and a fixed id. The click handler reads the adapter's gvList
            // directly instead of going through getItem.
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new cell view is inflated on every call and convertView is not reused, so no
            // avatar from an earlier cell carries over.
            View gvView = View.inflate(parent.getContext(), R.layout.new_layout_class_room_head_vp_item, null);
            ImageView iv = gvView.findViewById(R.id.iv_gv_ava);
            ImageLoaderUtil.SetImaForNet(gvList.get(position).getAvatar(), iv);
            return gvView;
        }
    }
}
