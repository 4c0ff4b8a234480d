/*
 * Shows a paged list of expert questions, with a header of hot experts, hot questions and lectures
 * taken from the same response. requestData sends the current cursor, and onSuccess parses
 * ClassRoomExpertBean. The last question's getExportHotId becomes the next cursor, and the new
 * rows are added. The header lists are then handed to the adapter. Playback state is tracked in
 * the static ClassRoomRecordLayout.prePlayingPosition, which is reset on pause and set in
 * onRecordListener from the playing flag of the reporting row. On resume, flags that other screens
 * saved through SpUtils mark a hot question or the tapped row as bought.
 */
package com.cynezo.app.improve.fragments.classroom;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.cynezo.app.AppContext;
import com.cynezo.app.R;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.improve.adapter.base.BaseRecyclerAdapter;
import com.cynezo.app.improve.adapter.classroom.ClassRoomHeadHotAdapter;
import com.cynezo.app.improve.adapter.classroom.ClassRoomIndexAdapter;
import com.cynezo.app.improve.bean.classroom.ClassRoomExpertBean;
import com.cynezo.app.improve.bean.classroom.ClassRoomItemDataBean;
import com.cynezo.app.improve.fragments.base.BaseRecyclerViewFragment;
import com.cynezo.app.ui.QuestionDetailActivity;
import com.cynezo.app.util.SpUtils;
import com.cynezo.app.widget.ClassRoomRecordLayout;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.lang.reflect.Type;
import java.util.List;

public class ClassRoomExpertFragment extends BaseRecyclerViewFragment<ClassRoomItemDataBean>
        implements ClassRoomRecordLayout.ClassRoomRecordLayoutListener {
    /**
     * Created once in onCreate by resultData and passed with every page request.
     */
    private AsyncHttpResponseHandler reqHandler;
    private ClassRoomIndexAdapter classRoomIndexAdapter;
    /**
     * Paging cursor holding the hot id of the last question received; an empty value means the
     * first page.
     */
    private String finalId = "";
    /**
     * Row position of the last tap, or -1 before any tap; updateQuestion uses it to mark that row
     * as bought.
     */
    private int clickPosition = -1;
    /**
     * Hot-question list from the latest response, kept so updateQuestion can mark one entry bought
     * in place; it is null until the first successful load.
     */
    private List<ClassRoomItemDataBean> mineHotExpertQuesList;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        resultData();
    }

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);

        if (mRefreshLayout != null) {
            mRefreshLayout.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.common_bg));
        }

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
    }

    @Override
    public void onPause() {
        //停止播放
        AppContext.getInstance().getRecordButtonUtil().stopPlay();
        // On pause every row's playing flag is cleared and the shared prePlayingPosition is reset
        // to -1, so no row still shows as playing when the fragment returns.
        List<ClassRoomItemDataBean> mData = mAdapter.getItems();
        if (mData != null) {
            for (int i = 0; i < mData.size(); i++) {
                mData.get(i).setPlaying(false);
            }
            mAdapter.notifyDataSetChanged();
            ClassRoomRecordLayout.prePlayingPosition = -1;
        }

        super.onPause();
    }

    @Override
    protected BaseRecyclerAdapter<ClassRoomItemDataBean> getRecyclerAdapter() {
        // The adapter gets the expert type constant and this fragment as the record listener that
        // receives onRecordListener calls.
        classRoomIndexAdapter = new ClassRoomIndexAdapter(getActivity(), ClassRoomVpFragment.CLASS_ROOM_EXPERT_TYPE, this);
        classRoomIndexAdapter.setOnItemClickListener(this);
        return classRoomIndexAdapter;
    }

    @Override
    protected Type getType() {
        // Gson parses the whole response bean, because the header lists arrive in the same JSON as
        // the rows.
        return new TypeToken<ClassRoomExpertBean>() {
        }.getType();
    }

    private void resultData() {
        reqHandler = new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                // A 400 status leaves the list and header unchanged and skips onRequestFinish.
                if (statusCode == 400)
                    return;
                ClassRoomExpertBean data = null;
                try {
                    // Malformed JSON is only printed; data stays null, and just onRequestFinish
                    // runs.
                    data = (ClassRoomExpertBean) AppContext.createGson().fromJson(responseString, getType());
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
                if (data != null) {
                    List<ClassRoomItemDataBean> listData = data.getExpertHadWorkQuesList();
                    // The cursor is advanced only by a non-empty page. For example, if the last
                    // question has hot id "120", the next requestData sends "120".
                    if (listData != null && !listData.isEmpty()) {
                        ClassRoomItemDataBean lastData = listData.get(listData.size() - 1);
                        if (lastData != null) {
                            finalId = lastData.getExportHotId();
                        }
                    }
                    setListData(listData);
                  if (mAdapter != null){
                      // The hot-question list is stored before it goes into the header, so
                      // updateQuestion changes the same objects the header displays.
                      mineHotExpertQuesList = data.getHotExpertQuesList();
                      classRoomIndexAdapter.setClassRoomHeadData(data.getHotExpertList(),mineHotExpertQuesList,
                              data.getPastLectureList(),data.getBeginLectureList(),data.getSoonLectureList());
                  }
                }
                onRequestFinish();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // There is no onFinish override here, so the failure path stops the refresh
                // indicator itself before marking the list as failed.
                mRefreshLayout.onComplete();
                mAdapter.setState(BaseRecyclerAdapter.STATE_LOAD_ERROR, true);
                Log.d("cyneZo", responseString == null ? "未知原因" : responseString);
            }
        };
    }

    @Override
    public void onRefreshing() {
        // Cleared before super so the request made by the refresh asks for page one.
        finalId = "";
        super.onRefreshing();
    }

    @Override
    protected void requestData() {
        super.requestData();
        CyneZoApi.getClassRoomExpertData(finalId, reqHandler);
    }

    private void setListData(List<ClassRoomItemDataBean> data) {
        // A null page leaves the rows and paging state untouched. Otherwise 10 rows keep load-more
        // on, while 4 rows set the no-more state.
        if (data != null) {
            if (mIsRefresh) {
                mAdapter.clear();
                mAdapter.addAll(data);
                mRefreshLayout.setCanLoadMore(true);
            } else {
                mAdapter.addAll(data);
            }
            if (data.size() < 10) {
                mAdapter.setState(BaseRecyclerAdapter.STATE_NO_MORE, true);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        updateQuestion();
    }

    // 更新提问列表数据内容
    private void updateQuestion() {
        // The saved id is compared with each hot question's getExportHotId. The first match is
        // marked bought and the loop stops, and the whole adapter is redrawn because those
        // questions sit in the header, not in a single row.
        boolean isClickHotQuestion = SpUtils.getBoolean(getContext(), "CLICK_HOT_QUESTION", false);
        if (isClickHotQuestion) {
            String clickQuestionId = SpUtils.getString(getActivity(), "CLICK_HOT_QUESTION_ID", "");
            if (!TextUtils.isEmpty(clickQuestionId)) {
                if (mineHotExpertQuesList!=null&& mineHotExpertQuesList.size()>0){
                    for (ClassRoomItemDataBean itemDataBean:mineHotExpertQuesList){
                        if (clickQuestionId.equals(itemDataBean.getExportHotId())){
                            itemDataBean.setBuy(true);
                            break;
                        }
                    }
                    mAdapter.notifyDataSetChanged();
                }

            }

            // Both keys are reset after reading, so the bought mark is applied on one resume only.
            SpUtils.saveBoolean(getContext(), "CLICK_HOT_QUESTION", false);
            SpUtils.saveString(getActivity(), "CLICK_HOT_QUESTION_ID", "");
        } else {
            // The position flag is read and then cleared even when no row has been tapped, so a
            // stale flag cannot affect a later resume.
            boolean isBuy = SpUtils.getBoolean(getActivity(), "CLICK_POSITION", false);

            SpUtils.saveBoolean(getActivity(), "CLICK_POSITION", false);
            if (clickPosition != -1) {
                // The bound check keeps the stored position from indexing past a list that a
                // refresh has made shorter.
                if (clickPosition < mAdapter.getItems().size()) {
                    if (isBuy) {
                        ClassRoomItemDataBean item = mAdapter.getItem(clickPosition);
                        item.setBuy(true);
                        mAdapter.notifyItemChanged(clickPosition);
                    }
                }
            }
        }
    }

    @Override
    public void onItemClick(int position, long itemId) {
        super.onItemClick(position, itemId);
        clickPosition = position;
        ClassRoomItemDataBean item = mAdapter.getItem(position);
        if (item != null) {
             // The detail screen is opened with the question's hot id, which is the same id the
             // cursor and updateQuestion use.
             QuestionDetailActivity.getIn(getActivity(),item.getExportHotId());
        }
    }

    @Override
    public <T extends RecyclerView.Adapter> void onRecordListener(T adapter, int position) {
        //停止播放
        AppContext.getInstance().getRecordButtonUtil().stopPlay();
        // prePlayingPosition becomes the reported position only if that row is now playing;
        // otherwise it is -1. For example, a report for position 3 in a 10-row list with row 3
        // playing sets 3, while a report for position 12 sets -1.
        if (adapter instanceof ClassRoomIndexAdapter) {
            ClassRoomIndexAdapter adapter1 = (ClassRoomIndexAdapter) adapter;
            adapter1.refreshViewHolderData();

            List<ClassRoomItemDataBean> mData = adapter1.getItems();
            if (position != -1 && mData != null && mData.size() > position) {
                if (mData.get(position).isPlaying()) {
                    ClassRoomRecordLayout.prePlayingPosition = position;
                } else {
                    ClassRoomRecordLayout.prePlayingPosition = -1;
                }

            } else {
                ClassRoomRecordLayout.prePlayingPosition = -1;
            }

        } else {
            // Any adapter that is not ClassRoomIndexAdapter is cast to ClassRoomHeadHotAdapter
            // without a check, and the same position rule is then applied to its items.
            ClassRoomHeadHotAdapter adapter1 = (ClassRoomHeadHotAdapter) adapter;
            adapter1.refreshDateState();

            List<ClassRoomItemDataBean> mData = adapter1.getItems();
            if (position != -1 && mData != null && mData.size() > position) {
                if (mData.get(position).isPlaying()) {
                    ClassRoomRecordLayout.prePlayingPosition = position;
                } else {
                    ClassRoomRecordLayout.prePlayingPosition = -1;
                }

            } else {
                ClassRoomRecordLayout.prePlayingPosition = -1;
            }
        }
    }
}
