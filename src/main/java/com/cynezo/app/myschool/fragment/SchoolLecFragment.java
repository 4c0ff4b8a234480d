/*
 * Shows a paged list of lectures on top of BaseRecycleFragment, which holds mList and mHandler. It
 * supplies a SchoolLecAdapter and requests pages for the host activity's "id" extra through
 * CyneZoNet. Each further page uses the last loaded lecture's id as its cursor. resultData has an
 * empty body, so this class does nothing further with raw responses.
 */
package com.cynezo.app.myschool.fragment;

import android.content.Context;

import com.cynezo.app.company.adapter.BaseLoadMoreRecyclerAdapter;
import com.cynezo.app.myschool.adapter.SchoolLecAdapter;
import com.cynezo.app.myschool.bean.schservice.LectureBean;
import com.cynezo.app.need.CyneZoNet;
import com.cynezo.app.need.base.BaseRecycleFragment;

import java.util.List;

public class SchoolLecFragment extends BaseRecycleFragment<LectureBean> {
    @Override
    protected BaseLoadMoreRecyclerAdapter getAdapter(Context context, List<LectureBean> mList) {
        // The context and list arguments are not passed to the new adapter.
        return new SchoolLecAdapter();
    }

    @Override
    protected void requestData(String id) {
        String lectureId = getActivity().getIntent().getStringExtra("id");
        // The first argument is the host activity's id extra; id is the paging cursor.
        CyneZoNet.SchoolLectureInfos(lectureId, id, mHandler);
    }

    @Override
    public void OnLoadMore() {
        // Needs at least one loaded lecture; the last one's id becomes the cursor for the next
        // page.
        requestData(mList.get(mList.size() - 1).getId());
    }

    @Override
    protected void resultData(String response) {

    }
}
