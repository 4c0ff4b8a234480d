/*
 * Shows a paged list of discussion replies under a header, and both come from the same response.
 * The request handler is built once in onCreate, and requestData sends the current cursor with it.
 * On success the JSON is parsed into ClassRoomDiscussBean, and the last reply's id becomes the
 * cursor for the next page. The replies then replace or extend the list depending on whether a
 * refresh is running, and the header is filled from the rest of the response. onRefreshing clears
 * the cursor so a refresh starts again at the first page. Voice playback is stopped on pause and
 * whenever a row's record control reports, and a tap on a row opens the discussion detail screen.
 */
package com.cynezo.app.improve.fragments.classroom;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import com.cynezo.app.AppContext;
import com.cynezo.app.R;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.improve.adapter.base.BaseRecyclerAdapter;
import com.cynezo.app.improve.adapter.classroom.ClassRoomDiscussAdapter;
import com.cynezo.app.improve.adapter.classroom.ClassRoomDiscussHotAdapter;
import com.cynezo.app.improve.bean.classroom.ClassRoomDiscussBean;
import com.cynezo.app.improve.fragments.base.BaseRecyclerViewFragment;
import com.cynezo.app.newclassrooms.activity.DiscussDetailActivity;
import com.cynezo.app.util.SpUtils;
import com.cynezo.app.widget.ClassRoomDcRecordLayout;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.lang.reflect.Type;
import java.util.List;

public class ClassRoomDiscussFragment extends BaseRecyclerViewFragment<ClassRoomDiscussBean.ReplyDiscussBean>
        implements ClassRoomDcRecordLayout.ClassRoomRecordLayoutListener {
    /**
     * Created once in resultData and reused for every page request, so all pages share the same
     * callbacks.
     */
    private AsyncHttpResponseHandler reqHandler;
    private ClassRoomDiscussAdapter classRoomDiscussAdapter;
    /**
     * Paging cursor holding the id of the last reply received; an empty value asks for the first
     * page. onRefreshing clears it and onSuccess advances it.
     */
    private String finalId = "";
    /**
     * Row position of the last tap, or -1 before any tap; onItemClick sets it.
     */
    private int clickPosition = -1;
    private List<ClassRoomDiscussBean.DiscussBean> discussBean;
    private List<ClassRoomDiscussBean.ReplyDiscussBean> replyDiscussBean;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before any request, or a null handler would be passed in. The first page is
        // asked by the refresh that starts when the view is built.
        resultData();
    }

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);

        if (mRefreshLayout != null) {
            mRefreshLayout.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.common_bg));
        }
    }

    @Override
    public void onPause() {
        //停止播放
        AppContext.getInstance().getRecordButtonUtil().stopPlay();
        super.onPause();
    }

    @Override
    protected BaseRecyclerAdapter<ClassRoomDiscussBean.ReplyDiscussBean> getRecyclerAdapter() {
        // The adapter also gets this fragment as its record listener, so onRecordListener below is
        // called from its rows.
        classRoomDiscussAdapter = new ClassRoomDiscussAdapter(getActivity(), 8, this);
        classRoomDiscussAdapter.setOnItemClickListener(this);
        return classRoomDiscussAdapter;
    }

    @Override
    protected Type getType() {
        // Gson is given the whole response bean, not the row type, because the response also
        // carries the header data; onSuccess casts the result back to ClassRoomDiscussBean.
        return new TypeToken<ClassRoomDiscussBean>() {
        }.getType();
    }

    @Override
    public void onRefreshing() {
        // The cursor is cleared before super starts the refresh, so the request made by the
        // refresh asks for page one instead of continuing after the last loaded reply.
        finalId = "";
        super.onRefreshing();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    protected void requestData() {
        super.requestData();
        CyneZoApi.getClassRoomDiscussData(finalId, reqHandler);
    }

    private void resultData() {
        reqHandler = new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                // A 400 status leaves both the list and the header as they were.
                if (statusCode == 400)
                    return;
                ClassRoomDiscussBean data = null;
                // Malformed JSON is only printed; data stays null, so the list and header are
                // untouched, but onRequestFinish still runs.
                try {
                    data = (ClassRoomDiscussBean) AppContext.createGson().fromJson(responseString, getType());
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
                if (data != null) {
                    List<ClassRoomDiscussBean.ReplyDiscussBean> replyDiscuss = data.getReply_discuss();
                    // The cursor moves only when the page has replies, so an empty page keeps the
                    // old cursor. For example, a page whose last reply has id "57" makes the next
                    // request send "57".
                    if (replyDiscuss != null && !replyDiscuss.isEmpty()) {
                        ClassRoomDiscussBean.ReplyDiscussBean lastData = replyDiscuss.get(replyDiscuss.size() - 1);
                        if (lastData != null) {
                            finalId = lastData.getId();
                        }
                    }
                    setListData(replyDiscuss);
                  if (classRoomDiscussAdapter != null){
                      // The header gets the full response, including the replies just added to the
                      // list, and is bound again: a page appended rebinds only its new rows.
                      classRoomDiscussAdapter.setClassRoomHeadData(data.getDiscuss(),data.getReply_discuss(),
                              data.getDiscuss_list(),data);
                      classRoomDiscussAdapter.updateItem(0);
                  }
                }
                onRequestFinish();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // Any failed request puts the list into its load-error state, and the log falls
                // back to fixed text when there is no response body.
                classRoomDiscussAdapter.setState(BaseRecyclerAdapter.STATE_LOAD_ERROR, true);
                Log.d("cyneZo", responseString == null ? "未知原因" : responseString);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // onFinish follows both success and failure, so the refresh indicator is stopped
                // in either case.
                mRefreshLayout.onComplete();
            }
        };
    }

    private void setListData(List<ClassRoomDiscussBean.ReplyDiscussBean> data) {
        // A refresh replaces the rows and turns load-more back on, since a short earlier page may
        // have turned it off; a load-more page is appended.
        if (mIsRefresh) {
            classRoomDiscussAdapter.clear();
            classRoomDiscussAdapter.addAll(data);
            mRefreshLayout.setCanLoadMore(true);
        } else {
            classRoomDiscussAdapter.addAll(data);
        }
        // A page of fewer than 10 replies is taken as the last one. For example, 7 replies set the
        // no-more state, while exactly 10 leave loading on. A null page skips the check.
        if (data!=null&& data.size() < 10) {
            classRoomDiscussAdapter.setState(BaseRecyclerAdapter.STATE_NO_MORE, true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs every time the fragment comes back, for example after returning from the detail
        // screen opened by onItemClick.
        updateQuestion();
    }

    // 更新提问列表数据内容
    private void updateQuestion() {
        // Each branch resets its stored flag, and the hot branch also resets the id to empty, so a
        // flag saved by another screen is consumed on the next resume only.
        boolean isClickHotQuestion = SpUtils.getBoolean(getContext(), "CLICK_HOT_QUESTION_CIO", false);
        if (isClickHotQuestion) {
            SpUtils.getString(getActivity(), "CLICK_HOT_QUESTION_CIO_ID", "");

            SpUtils.saveBoolean(getContext(), "CLICK_HOT_QUESTION_CIO", false);
            SpUtils.saveString(getActivity(), "CLICK_HOT_QUESTION_CIO_ID", "");
        } else {
            SpUtils.getBoolean(getActivity(), "CLICK_POSITION_CIO", false);

            SpUtils.saveBoolean(getActivity(), "CLICK_POSITION_CIO", false);
            if (clickPosition != -1) {
                classRoomDiscussAdapter.getItems().size();
            }
        }
    }

    @Override
    public void onItemClick(int position, long itemId) {
        super.onItemClick(position, itemId);
        // Kept so updateQuestion can find the tapped row after the user returns.
        clickPosition = position;
        ClassRoomDiscussBean.ReplyDiscussBean discussBean = classRoomDiscussAdapter.getItem(position);
        if (discussBean != null) {
              // The detail screen receives the reply's own id and its parent discussion id, with
              // isCompany set to false.
              Intent intent = new Intent(getContext(),DiscussDetailActivity.class);
              intent.putExtra("id",discussBean.getId());
              intent.putExtra("questionId",discussBean.getDiscuss_id());
              intent.putExtra("isCompany",false);
              startActivity(intent);
        }
    }

    @Override
    public <T extends RecyclerView.Adapter> void onRecordListener(T adapter, int position) {
        //停止播放
        AppContext.getInstance().getRecordButtonUtil().stopPlay();
        // Only these two adapter types are expected; the else branch casts without checking, so
        // any other adapter would throw ClassCastException.
        if (adapter instanceof ClassRoomDiscussAdapter) {
            ClassRoomDiscussAdapter adapter1 = (ClassRoomDiscussAdapter) adapter;
            adapter1.refreshViewHolderData();

        } else {
            ClassRoomDiscussHotAdapter adapter1 = (ClassRoomDiscussHotAdapter) adapter;
            adapter1.refreshDateState();

        }
        // The whole adapter is redrawn after its play state has been refreshed.
        adapter.notifyDataSetChanged();
    }
}
