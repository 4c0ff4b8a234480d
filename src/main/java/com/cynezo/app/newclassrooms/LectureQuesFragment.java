/*
 * Shows the questions for one lecture in a pull-to-refresh list and lets the viewer ask a new one.
 * initView reads the lecture id, a user id and the title from the host activity's intent, hands
 * expertResolvedAnswerList to the adapter and sets up the ask button. initData and onResume both
 * call getData, whose response replaces the list's contents through handleData. Item clicks open
 * the answer screen for unanswered questions, but only when the stored user id equals userid, and
 * open a detail screen for answered ones. The ask button stays hidden for that matching user and
 * is shown or hidden by scroll direction for everyone else.
 */
package com.cynezo.app.newclassrooms;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.cynezo.app.AppContext;
import com.cynezo.app.R;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.huanxin.bean.QuesBean;
import com.cynezo.app.huanxin.chatroom.QuizDialog;
import com.cynezo.app.improve.bean.UnAnswerQuestion;
import com.cynezo.app.improve.bean.classroom.ClassRoomItemDataBean;
import com.cynezo.app.improve.widget.RecyclerRefreshLayout;
import com.cynezo.app.newclassrooms.bean.SolveQuesBean;
import com.cynezo.app.recruit.Base.BaseFragment;
import com.cynezo.app.ui.AnswerQuestionActivity;
import com.cynezo.app.ui.QuestionDetaiNoBomlActivity;
import com.cynezo.app.util.SpUtils;
import com.cynezo.app.util.ToastUtils;
import com.cynezo.app.util.UIHelper;
import com.cynezo.app.util.ZhuGeUtil;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * The fragment itself serves as both adapter listeners, so it is passed twice when the adapter is
 * built.
 */
public class LectureQuesFragment extends BaseFragment implements LectureQuesAdapter.OnSolvedItemClickListener,
        LectureQuesAdapter.OnUnSolveItemClickListener {
    @Bind(R.id.lecture_ques_lv)
    RecyclerView mListView;
    @Bind(R.id.lecture_ques_rv)
    RecyclerRefreshLayout mRefreshLayout;
    @Bind(R.id.line_null)
    LinearLayout line_null;


    private LectureQuesAdapter mAdapter;

    @Bind(R.id.tiwen)
    ImageView tiwen;
    /**
     * These are filled from the intent extras in initView. id picks the lecture to fetch, and
     * userid is compared with the stored USER_RUN_ID to tell whether the viewer is that user.
     */
    private String title;
    String id;
    String userid;

    /**
     * The adapter is given this list in initView. handleData only changes it in place with clear
     * and addAll, then notifies the adapter.
     */
    private List<ClassRoomItemDataBean> expertResolvedAnswerList = new ArrayList<>();   //专家已解决

    @Override
    protected int getLayoutId() {
        return R.layout.lacture_ques_view;
    }

    private boolean isNotice;

    @Override
    public void initView(View view) {
        // A missing extra leaves the field null. title is forwarded to the dialog only when it is
        // non-null, while id and userid are always passed as they are.
        id = getActivity().getIntent().getStringExtra("id");
        userid = getActivity().getIntent().getStringExtra("userid");
        title = getActivity().getIntent().getStringExtra("title");
        isNotice = getActivity().getIntent().getBooleanExtra("isNotice",false);
        mRefreshLayout.setColorSchemeResources(R.color.swiperefresh_color1, R.color.swiperefresh_color2,
                R.color.swiperefresh_color3, R.color.swiperefresh_color4);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());

        mListView.setLayoutManager(manager);
        mAdapter = new LectureQuesAdapter(getActivity(), expertResolvedAnswerList, this, this, userid);
        mListView.setAdapter(mAdapter);

        tiwen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A user who is not logged in gets the login window instead of the question
                // dialog.
                if (!AppContext.getInstance().isLogin()) {
                    UIHelper.showLoginWindows(getActivity());
                } else {
                    Intent intent = new Intent();
                    intent.setClass(getActivity(), QuizDialog.class);

                        if (title != null) {
                            intent.putExtra("title", title);
                        }
                    intent.putExtra("id",id);
                    intent.putExtra("userid",userid);
                        // Records two events for entering the ask flow: one with a fixed state
                        // value and one with the lecture title.
                        ZhuGeUtil.getmInstance().addEvent("进入讲座发起提问", "讲座状态", "往期");
                        ZhuGeUtil.getmInstance().addEvent("进入讲座发起提问", "讲座标题", title);

                    getActivity().startActivity(intent);
                }
            }
        });

        // The "-1" default stops a missing stored id from matching a real userid. For the matching
        // user the button starts hidden, and the scroll listener also keeps it hidden.
        if (SpUtils.getString(getActivity(), SpUtils.USER_RUN_ID, "-1").equals(userid)) {
            tiwen.setVisibility(View.GONE);
        }

        mListView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                if (dy < 0) {
                    // dy如果小于0是往上滑，手指往下滑,dy值越小,上滑的距离越大
                    if (SpUtils.getString(getActivity(), SpUtils.USER_RUN_ID, "-1").equals(userid)) {
                        tiwen.setVisibility(View.GONE);
                    } else {
                        // An upward scroll changes the button only when there are more than two
                        // items; with two or fewer it keeps its current visibility. For example,
                        // with 5 items it is hidden only if isVisBottom reports the last row
                        // showing while idle, and shown otherwise.
                        if (expertResolvedAnswerList.size() > 2) {
                            if (isVisBottom(recyclerView)) {
                                tiwen.setVisibility(View.GONE);
                            } else {
                                tiwen.setVisibility(View.VISIBLE);
                            }
                        }

                    }
                } else if (dy > 0) {
                    //dy如果大于0是往下滑，手指往上滑,dy值越大,下滑的距离越大
                    tiwen.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Returns true only when at least one child is laid out, the last visible position is the
     * final adapter position, and the list is idle. For example, with 10 items and last visible
     * position 9 while idle, it returns true; at position 8, or while still scrolling, it returns
     * false. The cast relies on the LinearLayoutManager set in initView.
     */
    public boolean isVisBottom(RecyclerView recyclerView) {
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        //屏幕中最后一个可见子项的position
        int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
        //当前屏幕所看到的子项个数
        int visibleItemCount = layoutManager.getChildCount();
        //当前RecyclerView的所有子项个数
        int totalItemCount = layoutManager.getItemCount();
        //RecyclerView的滑动状态
        int state = recyclerView.getScrollState();
        if (visibleItemCount > 0 && lastVisibleItemPosition == totalItemCount - 1 && state == RecyclerView
                .SCROLL_STATE_IDLE) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetches page 0 again on every resume and replaces the list, so the list shows the
        // server's current data when the user returns to this screen.
        getData(true, 0, id);
    }

    @Override
    public void initData() {
        // A pull-to-refresh reloads page 0 for the same lecture id.
        mRefreshLayout.setSuperRefreshLayoutListener(new RecyclerRefreshLayout.SuperRefreshLayoutListener() {
            @Override
            public void onRefreshing() {
                getData(true, 0, id);
            }

            @Override
            public void onLoadMore() {
                int size = expertResolvedAnswerList.size();
            }
        });
        // Posted so it runs after the view has been laid out. The null check covers the case where
        // unbind has already cleared the field. It shows the refresh indicator and calls
        // onRefresh.
        mRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                if (mRefreshLayout != null) {
                    mRefreshLayout.setRefreshing(true);
                    mRefreshLayout.onRefresh();
                }
            }
        });
    }

    /**
     * Each call builds its own handler, which captures isRefresh for handleData. A failure shows a
     * toast only while the fragment is still attached. onFinish ends the refresh indicator after
     * either outcome.
     */
    private void getData(final boolean isRefresh, final int page, String id) {
        TextHttpResponseHandler handler = new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                if (getActivity() != null) {
                    ToastUtils.showToast(getActivity(), "加载失败，请稍后重试");
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (mRefreshLayout != null)
                    mRefreshLayout.onComplete();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                List<ClassRoomItemDataBean> list = null;
                // Parses the whole body as one QuesBean with the app's Gson instance, then takes
                // its answer list.
                Type type = new TypeToken<QuesBean>() {
                }.getType();
                QuesBean quesBean = AppContext.createGson().fromJson(responseString, type);
                list = quesBean.getAnswer();
                handleData(list, isRefresh);
                // On a refresh, an empty result shows the empty-state layout and hides the list
                // container, and any items reverse this. The null checks skip the swap once the
                // views are unbound.
                if (isRefresh && line_null != null && mRefreshLayout != null) {
                    if (list.size() == 0) {
                        line_null.setVisibility(View.VISIBLE);
                        mRefreshLayout.setVisibility(View.GONE);
                    } else {
                        line_null.setVisibility(View.GONE);
                        mRefreshLayout.setVisibility(View.VISIBLE);
                    }
                }

            }
        };
        // The page number is sent as a string, so 0 becomes "0".
        CyneZoApi.getLectureQuesInfos(isRefresh, "" + page, id, handler);
    }

    /**
     * A refresh replaces the list's contents. A load-more appends and shows a "no more" toast when
     * nothing came back. Both paths redraw every row with notifyDataSetChanged.
     */
    private void handleData(List<ClassRoomItemDataBean> list, boolean isRefresh) {
        // 专家问题数据
        if (isRefresh) {
            expertResolvedAnswerList.clear();
            expertResolvedAnswerList.addAll(list);
            mAdapter.notifyDataSetChanged();
        } else {
            expertResolvedAnswerList.addAll(list);
            mAdapter.notifyDataSetChanged();
            if (list.size() == 0) {
                ToastUtils.showToast(getActivity(), "没有更多了");
            }
        }
    }

    @Override
    public void onSolvedItemClick(ClassRoomItemDataBean bean) {
        // An answerStatus of 0 is treated as unanswered. Only the matching user gets the answer
        // screen, and a click by anyone else on such an item does nothing. Any other status opens
        // the detail screen by getExportHotId().
        if (bean.getAnswerStatus()==0){
            if (SpUtils.getString(getActivity(), SpUtils.USER_RUN_ID, "-1").equals(userid)) {
                UnAnswerQuestion unAnswerQuestion = new UnAnswerQuestion();
                unAnswerQuestion.setAnswerId(bean.getAnswerId());
                unAnswerQuestion.setId(bean.getExportHotId());
                unAnswerQuestion.setAskDesc(bean.getAskDesc());
                // Points and, below, ask time become strings by being concatenated with an empty
                // string.
                unAnswerQuestion.setAskPoints(""+bean.getAskPoints());

                List<UnAnswerQuestion.AskInfoBean> list = new ArrayList<>();
                UnAnswerQuestion.AskInfoBean askInfoBean = new UnAnswerQuestion.AskInfoBean();
                // Only the first asker is copied, so getAskBeanList() must not be empty. Both
                // username and nickname take that asker's nickname.
                askInfoBean.setUsername(bean.getAskBeanList().get(0).getNickname());
                askInfoBean.setNickname(bean.getAskBeanList().get(0).getNickname());
                askInfoBean.setAvatar(bean.getAskBeanList().get(0).getAvatarHeadImage());
                list.add(askInfoBean);
                unAnswerQuestion.setAskInfo(list);

                unAnswerQuestion.setAskTime(""+bean.getAskTime());
                AnswerQuestionActivity.getIn(getActivity(),
                        unAnswerQuestion);
            }
        }else{
            QuestionDetaiNoBomlActivity.getIn(getActivity(),bean.getExportHotId());
        }
    }

    /**
     * Opens the answer screen with no login or user check. The answer id comes from the fragment's
     * userid rather than from the bean. Only the first ask_info entry is copied, so that list must
     * not be empty.
     */
    @Override
    public void onUnSolveItemClick(SolveQuesBean bean) {
        UnAnswerQuestion unAnswerQuestion = new UnAnswerQuestion();
        unAnswerQuestion.setAnswerId(userid);
        unAnswerQuestion.setId(bean.getId());
        unAnswerQuestion.setAskDesc(bean.getAsk_desc());
        unAnswerQuestion.setAskPoints(""+bean.getAsk_points());

        List<UnAnswerQuestion.AskInfoBean> list = new ArrayList<>();
        UnAnswerQuestion.AskInfoBean askInfoBean = new UnAnswerQuestion.AskInfoBean();
        askInfoBean.setUsername(bean.getAsk_info().get(0).getUsername());
        askInfoBean.setAvatar(bean.getAsk_info().get(0).getAvatar());
        list.add(askInfoBean);
        unAnswerQuestion.setAskInfo(list);

        unAnswerQuestion.setAskTime(""+bean.getAsk_time());

        AnswerQuestionActivity.getIn(getActivity(),
                unAnswerQuestion);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops any playback started through the app-wide record button utility when the fragment
        // goes away.
        AppContext.getInstance().getRecordButtonUtils().stopPlay();
    }
}
