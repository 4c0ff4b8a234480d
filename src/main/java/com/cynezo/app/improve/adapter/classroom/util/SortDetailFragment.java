/*
 * Turns the groups passed in the "right" argument into one flat list of RightBean rows, with a
 * title row per group followed by its tags. The rows show in a 3-column grid where titles span the
 * whole row. The same list object backs the adapter, the span lookup and the sticky-header
 * decoration, so filling it once and notifying updates all three. A tap on a tag row opens the
 * expert, CIO or teacher list chosen by the row's type, and passes the tag as an integer list.
 */
package com.cynezo.app.improve.adapter.classroom.util;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cynezo.app.R;
import com.cynezo.app.improve.adapter.classroom.bean.CategoryTwoArrayBean;
import com.cynezo.app.ui.CioListActivity;
import com.cynezo.app.ui.ExpertListActivity;
import com.cynezo.app.ui.TeacherListActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择讲师右侧：按分组列出标签，点击标签打开对应的讲师列表
 */
public class SortDetailFragment extends Fragment implements RvListener {

    private RecyclerView mRv;
    private ClassifyDetailAdapter mAdapter;
    private GridLayoutManager mManager;
    /**
     * Shared by reference with the adapter and the decoration, which both read it directly.
     */
    private List<RightBean> mDatas = new ArrayList<>();
    private ItemHeaderDecoration mDecoration;
    private CheckListener checkListener;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sort_detail, container, false);
        mRv = (RecyclerView) view.findViewById(R.id.rv_sort_detail);
        initData();
        return view;
    }

    private void initData() {
        mManager = new GridLayoutManager(getContext(), 3);
        // 标题占一整行
        mManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return mDatas.get(position).isTitle() ? 3 : 1;
            }
        });
        mRv.setLayoutManager(mManager);
        mAdapter = new ClassifyDetailAdapter(getContext(), mDatas, this);
        mRv.setAdapter(mAdapter);
        mDecoration = new ItemHeaderDecoration(getContext(), mDatas);
        mDecoration.setCheckListener(checkListener);
        mRv.addItemDecoration(mDecoration);
        // The arguments must hold a "right" list. For example, group A with two tags and group B
        // with one give these rows: 0 is A's title, 1 and 2 are its tags at positions 0 and 1, 3
        // is B's title and 4 is its tag; the rows carry tags "0" and "1".
        ArrayList<SortBean.CategoryOneArrayBean> right = getArguments().getParcelableArrayList("right");
        for (int i = 0; i < right.size(); i++) {
            SortBean.CategoryOneArrayBean group = right.get(i);
            RightBean head = new RightBean(group.getName());
            head.setTitle(true);
            head.setTag(String.valueOf(i));
            mDatas.add(head);
            List<CategoryTwoArrayBean> tags = group.getCategoryTwoArray();
            for (int j = 0; j < tags.size(); j++) {
                CategoryTwoArrayBean tag = tags.get(j);
                RightBean body = new RightBean(tag.getTag_name());
                body.setTag(String.valueOf(i));
                body.setTagId(tag.getTag_id());
                // A tag with no type takes the type of its group's first tag.
                body.setType(tag.getType() == null ? tags.get(0).getType() : tag.getType());
                body.setPosition(j);
                mDatas.add(body);
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    public void setListener(CheckListener listener) {
        this.checkListener = listener;
        // The listener may arrive before or after the view exists: it is kept for initData and
        // also handed to a decoration that already exists.
        if (mDecoration != null) {
            mDecoration.setCheckListener(listener);
        }
    }

    /**
     * 把第n行滚到顶部
     */
    public void setData(int n) {
        if (mManager != null) {
            // Offset 0 puts row n at the very top, where the decoration then reads its group.
            mManager.scrollToPositionWithOffset(n, 0);
        }
    }

    @Override
    public void onItemClick(int viewId, int position) {
        // Out-of-range positions, and title rows below, start nothing.
        if (position < 0 || position >= mDatas.size()) {
            return;
        }
        RightBean bean = mDatas.get(position);
        if (bean.isTitle()) {
            return;
        }
        Intent intent = new Intent();
        ArrayList<Integer> tags = new ArrayList<>();
        if ("expertCard".equals(bean.getType())) {
            intent.setClass(getContext(), ExpertListActivity.class);
            // 专家列表按领域的位置取标签，"全部"之后第一个领域是1
            if (!TextUtils.isEmpty(bean.getTagId())) {
                tags.add(bean.getPosition());
            }
        } else {
            // Any type other than expertCard and cioCard, null included, opens the teacher list.
            intent.setClass(getContext(), "cioCard".equals(bean.getType()) ? CioListActivity.class : TeacherListActivity.class);
            if (!TextUtils.isEmpty(bean.getTagId())) {
                // The other lists take the tag id itself, which must be numeric or Integer.valueOf
                // throws NumberFormatException.
                tags.add(Integer.valueOf(bean.getTagId()));
            }
        }
        intent.putExtra("editType", bean.getType());
        // An empty tag id leaves the list empty, but the list is still sent.
        intent.putIntegerArrayListExtra("expertPos", tags);
        startActivity(intent);
    }
}
