/*
 * Shows recommended experts as auto-playing slides where each slide is a grid of avatars. setData
 * copies the outer list of pages from the bean and rebuilds the slides. createSlide gives each
 * page's GridView an adapter over that page's inner list. Tapping an avatar opens a page chosen by
 * the person's group id.
 */
package com.cynezo.app.newclassrooms.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.cynezo.app.R;
import com.cynezo.app.improve.bean.classroom.ClassRoomExpertBean;
import com.cynezo.app.util.ImageLoaderUtil;
import com.cynezo.app.util.UIHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The recommended experts of the classroom page as slides: each slide is a grid of avatars (one
 * inner list of getRecommend()), and an avatar opens that person's page.
 */
public class SlideShowView extends SlideShowBase {

    /**
     * One entry per slide, and each inner list fills one grid.
     */
    private List<List<ClassRoomExpertBean.RecommendBean>> pages = new ArrayList<>();

    public SlideShowView(Context context) {
        super(context);
    }

    public SlideShowView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SlideShowView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setData(ClassRoomExpertBean bean) {
        pages = new ArrayList<>();
        if (bean != null && bean.getRecommend() != null) {
            pages.addAll(bean.getRecommend());
        }
        refreshSlides();
    }

    @Override
    protected int getSlideCount() {
        return pages.size();
    }

    @Override
    protected View createSlide(ViewGroup container, int position) {
        // Inflated with no parent; the pager adapter adds the returned view to the container.
        View layoutView = View.inflate(container.getContext(), R.layout.new_layout_class_room_head_vp, null);
        GridView gv = (GridView) layoutView.findViewById(R.id.class_room_head_gv);
        final List<ClassRoomExpertBean.RecommendBean> gvList = pages.get(position);
        gv.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                // A null inner list gives an empty grid rather than failing.
                return gvList == null ? 0 : gvList.size();
            }

            @Override
            public Object getItem(int i) {
                return gvList.get(i);
            }

            @Override
            public long getItemId(int i) {
                return i;
            }

            @Override
            public View getView(int i, View convertView, ViewGroup parent) {
                // Reuses the recycled cell when the grid offers one and only reloads its avatar.
                View gvView = convertView != null ? convertView : View.inflate(parent.getContext(), R.layout.new_layout_class_room_head_vp_item, null);
                ImageView iv = (ImageView) gvView.findViewById(R.id.iv_gv_ava);
                ImageLoaderUtil.SetImaForNetCril(gvList.get(i).getAvatar(), iv);
                return gvView;
            }
        });
        gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int i, long id) {
                ClassRoomExpertBean.RecommendBean recommend = gvList.get(i);
                // Group id "2" goes to showCommont with the user id parsed as a long, which throws
                // NumberFormatException if the id is not numeric; any other group goes to
                // showExpertDetail with the id as a string.
                if ("2".equals(recommend.getGroupid())) {
                    UIHelper.showCommont(getContext(), Long.parseLong(recommend.getUserid()));
                } else {
                    UIHelper.showExpertDetail(getContext(), recommend.getUserid());
                }
            }
        });
        return layoutView;
    }
}
