/*
 * Shows a lecture's comments under a rating summary header, loads older pages as the list reaches
 * its bottom, and lets a logged-in user reply inline. `initView` reads the host intent, builds the
 * header, input bar and scroll listener. `onResume` calls `loadData(null)`, which fetches the
 * first page, fills the summary, replaces the list through `handleData`, builds the emotion input
 * in `setLogoCom`, and asks `isHasCom` whether the write button may show. Tapping an item stores
 * the reply target in `mRepliesBean`/`index`, and the send button's `replies` posts the text and
 * appends the server's reply to that comment. `mDetector` exists only after a first successful
 * load, and both the item tap and `replies` call it.
 */
package com.cynezo.app.newclassrooms;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.cynezo.app.AppContext;
import com.cynezo.app.R;
import com.cynezo.app.adapter.QuestionDiscussLecAdapter;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.huanxin.chatroom.EvaluateDialog;
import com.cynezo.app.improve.bean.classroom.ClassRoomLectureBean;
import com.cynezo.app.improve.bean.classroom.NewScoreBean;
import com.cynezo.app.improve.bean.classroom.ScoreBean;
import com.cynezo.app.other.SlidingTab.SlidingTabLayout;
import com.cynezo.app.other.UI.EmotionInputDetector;
import com.cynezo.app.other.viewpager.EmotionAdapter;
import com.cynezo.app.other.viewpager.GlobalOnItemClickManager;
import com.cynezo.app.recruit.Base.BaseFragment;
import com.cynezo.app.util.ErrorBeanUtil;
import com.cynezo.app.util.SpUtils;
import com.cynezo.app.util.StringUtils;
import com.cynezo.app.util.ToastUtils;
import com.cynezo.app.util.UIHelper;
import com.cynezo.app.util.ZhuGeUtil;
import com.google.gson.reflect.TypeToken;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.lang.reflect.Type;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ClassRoomLectureFragment extends BaseFragment {
    @Bind(R.id.discuss_listview)
    ListView listview;
    @Bind(R.id.discuss_write)
    ImageView writeBtn;
    /**
     * Backing list shared with the adapter. `handleData` mutates it in place so the adapter sees
     * each change, and the id of its last element keys the next page request.
     */
    private List<ScoreBean> mList = new ArrayList<>();
    private QuestionDiscussLecAdapter mAdapter;
    /**
     * Reply target set by an item tap. `index` -1 means a reply to the top-level comment itself;
     * any other value is a position in that comment's replies list, whose author becomes the
     * target user.
     */
    private ScoreBean mRepliesBean;
    private int index = -1;
    private boolean flag = false;
    /**
     * Set by `isHasCom` when the server flag is "0". Both `isHasCom` and the scroll listener read
     * it to decide whether the write button may show.
     */
    private boolean is_main_comment = false;//是否可回复
    private TextView hptv,zptv,cptv;

    /**
     * Taken from the fragment arguments under "bean". While it is null the write button does
     * nothing; otherwise it is handed to `EvaluateDialog`.
     */
    private ClassRoomLectureBean mLectureBean;//点击评论的实体

    SimpleRatingBar discussItemRbar;
    TextView discussCount;
    ProgressBar customProgressBar1;
    ProgressBar customProgressBar2;
    ProgressBar customProgressBar3;
    TextView percentage1;
    TextView percentage2;
    TextView percentage3;
    TextView   Num;
    LinearLayout ll_focus;
    EditText    textInput;
    private Button btn_send;
    private RelativeLayout  emotionView;
    private EmotionInputDetector mDetector;
    private ViewPager mViewPager;
    private LinearLayout line_null;
    private ImageView sele_icon;
    private SlidingTabLayout slidingTabLayout;

    /**
     * All four come from the host activity's intent extras in `initView`. `questionId` keys every
     * request, and `useridTeacher` is compared with the logged-in user id.
     */
    private String questionId,columns,count,useridTeacher;
    private boolean isNotice;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_question_detail_dis_cuss_lecture;
    }

    @Override
    public void initView(View view) {
        mViewPager = (ViewPager) view.findViewById(R.id.pager);
        slidingTabLayout = (SlidingTabLayout) view.findViewById(R.id.sliding_tabs);
        editText = (EditText) view.findViewById(R.id.text_input);
        questionId = getActivity().getIntent().getStringExtra("id");
        columns = getActivity().getIntent().getStringExtra("columns");
        count = getActivity().getIntent().getStringExtra("count");
        useridTeacher = getActivity().getIntent().getStringExtra("userid");
        isNotice = getActivity().getIntent().getBooleanExtra("isNotice",false);

        View headView = LayoutInflater.from(getActivity()).inflate( R.layout.activity_question_detail_discuss_head, null,false);
        discussItemRbar = (SimpleRatingBar) headView.findViewById(R.id.discuss_item_rbar);
        discussCount = (TextView) headView.findViewById(R.id.discuss_count);
        Num = (TextView) headView.findViewById(R.id.num);
        line_null = (LinearLayout) view.findViewById(R.id.line_null);

        percentage1 = (TextView) headView.findViewById(R.id.percentage1);
        percentage2 = (TextView) headView.findViewById(R.id.percentage2);
        percentage3 = (TextView) headView.findViewById(R.id.percentage3);
        customProgressBar1 = (ProgressBar)headView.findViewById(R.id.customProgressBar1);
        customProgressBar2 = (ProgressBar)headView.findViewById(R.id.customProgressBar2);
        customProgressBar3 = (ProgressBar)headView.findViewById(R.id.customProgressBar3);

        hptv = (TextView) headView.findViewById(R.id.hptv);
        zptv = (TextView) headView.findViewById(R.id.zptv);
        cptv = (TextView) headView.findViewById(R.id.cptv);
        // The "rating" extra defaults to 0 and is turned into a float through its string form,
        // e.g. 4.5 → "4.5" → 4.5f. The first page load overwrites it with the server average.
        discussItemRbar.setRating(Float.parseFloat(String.valueOf(getActivity().getIntent().getDoubleExtra("rating",0))));
        // A null or empty count extra shows as "0".
        if (StringUtils.isEmpty(count)){
            discussCount.setText("0"+"人评分");
        }else {
            discussCount.setText(count + "人评分");
        }

        // The header is added before `setAdapter`, so it takes list position 0 and is counted by
        // `getCount` in the bottom-edge check.
        listview.addHeaderView(headView);

        ll_focus= (LinearLayout) view.findViewById(R.id.ll_focus);
        textInput = (EditText) view.findViewById(R.id.text_input);
        btn_send = (Button) view.findViewById(R.id.btn_send);
        emotionView = (RelativeLayout) view.findViewById(R.id.emotionView);
        sele_icon = (ImageView) view.findViewById(R.id.sele_icon);

        // The reply bar stays hidden until an item tap opens it.
        ll_focus.setVisibility(View.GONE);

        // Each of the three callbacks applies the same rule: a white label on the reply_color
        // background while the sequence it receives is non-empty, and a grey label on the
        // reply_button background otherwise.
        textInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (charSequence.length() > 0){
                    btn_send.setTextColor(0xffffffff);
                    btn_send.setBackgroundResource(R.drawable.shape_button_reply_color);
                }else {
                    btn_send.setTextColor(0xff888888);
                    btn_send.setBackgroundResource(R.drawable.shape_button_reply_button);
                }
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (charSequence.length() > 0){
                    btn_send.setTextColor(0xffffffff);
                    btn_send.setBackgroundResource(R.drawable.shape_button_reply_color);
                }else {
                    btn_send.setTextColor(0xff888888);
                    btn_send.setBackgroundResource(R.drawable.shape_button_reply_button);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.length() > 0){
                    btn_send.setTextColor(0xffffffff);
                    btn_send.setBackgroundResource(R.drawable.shape_button_reply_color);
                }else {
                    btn_send.setTextColor(0xff888888);
                    btn_send.setBackgroundResource(R.drawable.shape_button_reply_button);
                }
            }
        });

        LayoutInflater.from(getActivity()).inflate(R.layout.activity_question_detail_discuss_foot_blank, null);

        // The adapter holds the same `mList` instance and reports item taps to
        // `onItemClickListener`.
        mAdapter = new QuestionDiscussLecAdapter(getActivity(), mList, onItemClickListener);
        listview.setAdapter(mAdapter);
        mAdapter.setShowReplies(true);

        listview.setOnScrollListener(new AbsListView.OnScrollListener() {
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // `scrollFlag` is true only while a finger drags the list; `onScroll` ignores
                // fling and idle updates, so the write button reacts only to touch scrolling.
                switch (scrollState) {
                    case SCROLL_STATE_IDLE:
                        scrollFlag = false;
                        break;
                    case SCROLL_STATE_TOUCH_SCROLL:
                        scrollFlag = true;
                        break;
                    case SCROLL_STATE_FLING:
                        scrollFlag = false;
                        break;
                }
                if (scrollState == SCROLL_STATE_IDLE) {
                    flag = isListViewReachBottomEdge(view);
                    // The next page is keyed by the id of the last loaded comment, and an empty
                    // list has no key. A stop at the bottom sends no second request for an id
                    // still in flight.
                    if (flag && mList.size() > 0) {
                        String lastId = mList.get(mList.size() - 1).getId();
                        // A null last id always passes this test. `loadData`'s `onFinish` resets
                        // `mLoadingMaxId`, so the same id can be requested again later. For
                        // example, with last id "57" in flight, a second stop at the bottom sees
                        // "57" and skips.
                        if (lastId == null || !lastId.equals(mLoadingMaxId)) {
                            mLoadingMaxId = lastId;
                            loadData(lastId);
                        }
                    }
                    int lastVisiblePosition = view.getLastVisiblePosition();
                    int lastIndex = view.getCount() - 1;
                }
            }

            // First visible position at the previous counted scroll, compared with the current one
            // to tell the scroll direction.
            private int lastVisibleItemPosition;// 标记上次滑动位置
            public void onScroll(AbsListView view, int firstVisibleItem,
                                 int visibleItemCount, int totalItemCount) {
                if (!scrollFlag) {
                    return;
                }
                // Scrolling toward later items shows the write button only when commenting is
                // allowed and the stored user id (default "-1") differs from `useridTeacher`; in
                // every other case it is hidden.
                if (firstVisibleItem > lastVisibleItemPosition) {// 上滑
                    if(is_main_comment){
                        if (SpUtils.getString(getActivity(), SpUtils.USER_RUN_ID, "-1").equals(useridTeacher)){//登录用户判断
                                writeBtn.setVisibility(View.GONE);
                        }else {
                            writeBtn.setVisibility(View.VISIBLE);
                        }
                    }else {
                        writeBtn.setVisibility(View.GONE);
                    }
                }
                if (firstVisibleItem < lastVisibleItemPosition) {// 下滑
                    writeBtn.setVisibility(View.GONE);
                }
                // An unchanged position leaves the stored value as it is.
                if (firstVisibleItem == lastVisibleItemPosition) {
                    return;
                }
                lastVisibleItemPosition = firstVisibleItem;
            }
        });
        // Read last in setup; `getArguments()` must be non-null, so the fragment needs arguments
        // when created.
        mLectureBean = (ClassRoomLectureBean) getArguments().getSerializable("bean");//评论实体
    }


    /**
     * 判断ListView是否真的滑动到底部
     *
     * @param listView
     * @return true or false
     */
    public boolean isListViewReachBottomEdge(final AbsListView listView) {

        // True only when the last adapter position, header included, is on screen and its view's
        // bottom lies within the list height. The child index is relative to the first visible
        // position, e.g. first 3 and last 9 give child 6.
        boolean result = false;
        int lastVisiblePosition=  listView.getLastVisiblePosition();
        int lastIndex =listView.getCount() - 1;
        if (lastVisiblePosition == lastIndex) {
            final View bottomChildView = listView.getChildAt(listView.getLastVisiblePosition() - listView.getFirstVisiblePosition());
            result = listView.getHeight() >= bottomChildView.getBottom();
        }
        return result;
    }

    private boolean scrollFlag = false;
    private String mLoadingMaxId;

    /**
     * A null or empty `maxId` means a first-page load: the summary is refreshed and the list is
     * replaced. Any other id appends the following page. Each call also sends the `isHasCom`
     * request.
     */
    private void loadData(final String maxId) {
        CyneZoApi.getAllCommentOld(questionId, maxId, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString,
                                  Throwable throwable) {
                ErrorBeanUtil.getErrorMessage(responseString);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Clears the in-flight marker only if it still matches this request, so a later
                // request's marker survives an earlier request's finish.
                if (maxId != null && maxId.equals(mLoadingMaxId)) {
                    mLoadingMaxId = null;
                }
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                Type type = new TypeToken<NewScoreBean>() {
                }.getType();
                NewScoreBean newScoreBean = AppContext.createGson().fromJson(responseString, type);

                int discuss_count;
                // The summary header is rebuilt only on a first-page load; appended pages leave it
                // alone.
                if (TextUtils.isEmpty(maxId)) { //第一次加载，设置平均分星数
                    discuss_count = newScoreBean.getCount();
                    discussItemRbar.setRating(Float.parseFloat(String.valueOf(newScoreBean.getAverage())));

                    // With no comments, the count, the average and all three progress/percentage
                    // rows are hidden.
                    if (discuss_count == 0){
                        discussCount.setText("暂无评论");
                        Num.setVisibility(View.GONE);
                        percentage1.setVisibility(View.GONE);
                        customProgressBar1.setVisibility(View.GONE);
                        customProgressBar2.setVisibility(View.GONE);
                        customProgressBar3.setVisibility(View.GONE);
                        percentage2.setVisibility(View.GONE);
                        percentage3.setVisibility(View.GONE);
                        hptv.setVisibility(View.GONE);
                        zptv.setVisibility(View.GONE);
                        cptv.setVisibility(View.GONE);
                    }else {
                        discussCount.setText(discuss_count+"人评论");
                        Num.setText(""+newScoreBean.getAverage());
                        Num.setVisibility(View.VISIBLE);
                        percentage1.setVisibility(View.VISIBLE);
                        customProgressBar1.setVisibility(View.VISIBLE);
                        customProgressBar2.setVisibility(View.VISIBLE);
                        customProgressBar3.setVisibility(View.VISIBLE);
                        percentage2.setVisibility(View.VISIBLE);
                        percentage3.setVisibility(View.VISIBLE);
                        hptv.setVisibility(View.VISIBLE);
                        zptv.setVisibility(View.VISIBLE);
                        cptv.setVisibility(View.VISIBLE);
                        // The three values are read as fractions. `Transform` prints 0.756 as
                        // "76%", and the progress is value×10 truncated to int, so 0.756 gives 7.
                        double good= newScoreBean.getGood();
                        double middle= newScoreBean.getMiddle();
                        double bad= newScoreBean.getBad();
                        percentage1.setText(Transform(good));
                        customProgressBar1.setProgress((int)(good*1.0*10.0));
                        customProgressBar2.setProgress((int)(middle*1.0*10.0));
                        customProgressBar3.setProgress((int)(bad*1.0*10.0));
                        percentage2.setText(Transform(middle));
                        percentage3.setText(Transform(bad));
                    }
                }

                List<ScoreBean> list = newScoreBean.getScore();

                // The refresh flag uses the same emptiness test on `maxId` as the summary branch
                // above.
                handleData(list,TextUtils.isEmpty(maxId));

                // The empty-state view follows `mList` after the merge, so an empty appended page
                // leaves it hidden when earlier comments exist.
                if (mList.size() == 0){
                    line_null.setVisibility(View.VISIBLE);
                }else {
                    line_null.setVisibility(View.GONE);
                }

                // Runs after each successful load, so the detector and emotion pager are built
                // again each time; any exception it throws is caught and ignored here.
                try {
                    setLogoCom();
                }catch (Exception e){

                }

            }
        });

        //////查询当前用户是否可评论！///////
        isHasCom();

    }

    /**
     * 转换成不带小数的百分比
     */
    private String Transform(double doubleNum){
        // The "0%" pattern multiplies by 100 and rounds to a whole percent: 0.5 → "50%", 0.756 →
        // "76%".
        DecimalFormat df = new DecimalFormat("0%");
        return df.format(doubleNum);
    }

    private EditText editText;
    private void isHasCom(){
        // Reads only the first object of the returned JSON array. A missing "is_main_comment"
        // gives "" and so false. An empty array or bad JSON throws `JSONException`, which is
        // caught and leaves the previous flag and button state unchanged.
        CyneZoApi.getMainComment(questionId, "4", new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                try {
                    JSONArray jsonArray = new JSONArray(responseString);
                    JSONObject jsonObject = jsonArray.getJSONObject(0);
                    String mainCommentFlag = jsonObject.optString("is_main_comment");
                    is_main_comment = mainCommentFlag.equals("0");
                    if (is_main_comment){
                        if (SpUtils.getString(getActivity(), SpUtils.USER_RUN_ID, "-1").equals(useridTeacher)){//登录用户判断
                                writeBtn.setVisibility(View.GONE);
                        }else {
                            writeBtn.setVisibility(View.VISIBLE);
                        }
                    }else {
                        writeBtn.setVisibility(View.GONE);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString,
                                  Throwable throwable) {
                ErrorBeanUtil.getErrorMessage(responseString);
            }
        });
    }

    /**
     * Builds the emotion input that links the panel, list, text field and icon. `mDetector` must
     * exist before an item tap or a send, since both call it.
     */
    private void setLogoCom(){

        /************回复表情***************/
        mDetector = EmotionInputDetector.with(getActivity())
                .setEmotionView(emotionView)
                .bindToContent(listview)
                .bindToEditText(textInput)
                .bindToEmotionButton(sele_icon)
                .build();


        setUpEmotionViewPager();

        sele_icon.setVisibility(View.GONE);
        mAdapter.notifyDataSetChanged();
    }


    @OnClick({R.id.discuss_write,R.id.btn_send})
    public void onClick(View view) {
        // Handles both views wired by the ViewBinder: the write button and the send button.
        switch (view.getId()) {
            case R.id.discuss_write:
                // A logged-out user gets the login window. Otherwise the action needs
                // `mLectureBean` and opens `EvaluateDialog` with the question id, column "4" and
                // the lecture bean.
                if (!AppContext.getInstance().isLogin()) {
                    UIHelper.showLoginWindows(getContext());
                    return;
                }else {
                    if(mLectureBean==null){
                        return;
                    }
                    Intent intent = new Intent(getActivity(), EvaluateDialog.class);
                    intent.putExtra("questionId",questionId);
                    intent.putExtra("columns","4");
                    intent.putExtra("bean",mLectureBean);
                    startActivity(intent);
                }
                break;
            case R.id.btn_send:
                replies();
                break;
            default:
                break;
        }
    }

    /***
     * 发送回复
     */
    private void replies() {
        // Both analytics events are sent before the empty-text check, so every tap counts, even
        // one that sends nothing.
        ZhuGeUtil.getmInstance().addEvent("点击评论","内容类型","讲座");
        ZhuGeUtil.getmInstance().addEvent("点击评论","内容标题",mLectureBean.getTitle());

        final String content = textInput.getText().toString();
        if (TextUtils.isEmpty(content)) {
            return;
        }
        // Snapshots the target and index so the response handler updates the comment chosen at
        // send time, even if another item is tapped before it returns.
        final ScoreBean replyTarget = mRepliesBean;
        final int replyIndex = index;
        String repies_id = null;
        String userId = null;
        // `repies_id` is the top-level comment's id. `userId` is set only when replying to a
        // nested reply, from that reply's author. With no target, both stay null.
        if (mRepliesBean != null) {
            repies_id = mRepliesBean.getId();

            if (index != -1) {
                userId = mRepliesBean.getReplies().get(index).getUser().getUserid();
            }
        }

        TextHttpResponseHandler textHttp = new TextHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, Header[] headers, String string) {
                ScoreBean.RepliesBean repliesBean = com.alibaba.fastjson.JSONObject
                        .parseObject(string, ScoreBean.RepliesBean.class);

                try {
                    JSONObject jsonObject = new JSONObject(string);

                    // For a reply to the top-level comment, the response's nickname becomes the
                    // author name. For a reply to a nested reply, the response's content is copied
                    // in, the logged-in user's nickname becomes the author, and the response's
                    // nickname becomes the single target user.
                    if (replyIndex == -1) {
                        repliesBean.getUser().setNickname(jsonObject.optString("nickname"));
                    } else {
                        repliesBean.setContent(jsonObject.optString("content"));
                        repliesBean.getUser().setNickname(AppContext.getInstance().getLoginUser().getNickname());
                        ScoreBean.RepliesBean.TargetUserBean targetUserBean = new ScoreBean.RepliesBean.TargetUserBean();
                        targetUserBean.setNickname(jsonObject.optString("nickname"));
                        List<ScoreBean.RepliesBean.TargetUserBean> targetusers = new ArrayList<ScoreBean.RepliesBean.TargetUserBean>();
                        targetusers.add(targetUserBean);
                        repliesBean.setTarget_user(targetusers);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // Inserting at index `size()` appends, so the new reply shows last under its
                // comment.
                List<ScoreBean.RepliesBean> replies = replyTarget.getReplies();
                replies.add(replyTarget.getReplies().size(), repliesBean);

                replyTarget.setReplies(replies);

                // The toast and list refresh are posted through `postRunnable` rather than run in
                // the callback directly.
                postRunnable(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(getActivity(), "回复成功", Toast.LENGTH_SHORT).show();
                        mAdapter.notifyDataSetChanged();
                    }
                });
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString,
                                  Throwable throwable) {
                postRunnable(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(getActivity(), "回复失败", Toast.LENGTH_SHORT).show();
                        // The sent text comes back only if the field is still empty, so anything
                        // typed after sending is kept.
                        if (textInput.length() == 0) {
                            textInput.setText(content);
                        }
                    }
                });
            }
        };
        // Column 4 matches the "4" used by `getMainComment` and by the write action's extra.
        CyneZoApi.addCommont(questionId,content,repies_id,userId,4,null,textHttp);

        // The field is cleared as soon as the request is dispatched, before any response arrives;
        // the failure handler restores it.
        textInput.setText("");

        mDetector.hideSoftInput();
        mDetector.hideEmotionLayout(true);
        ll_focus.setVisibility(View.GONE);

    }

    private String TAG = getClass().getSimpleName();

    @Override
    public void onResume() {
        super.onResume();
        // Each resume reloads the first page, including a return from the activity opened by the
        // write button.
        loadData(null);
    }

    QuestionDiscussLecAdapter.OnItemClickListener onItemClickListener = new QuestionDiscussLecAdapter.OnItemClickListener() {
        // The adapter passes the comment and -1 for the comment itself, or a position in its
        // replies. A logged-in user gets the reply bar, the keyboard and a cleared field, with a
        // hint naming the person being replied to. The target is stored for `replies`.
        @Override
        public void onItmeClick(ScoreBean repliesBean, int index) {
            if (!AppContext.getInstance().isLogin()) {
                UIHelper.showLoginWindows(getContext());
            }else {
                ll_focus.setVisibility(View.VISIBLE);
                mDetector.showSoftInput();
                textInput.setText(null);
                ClassRoomLectureFragment.this.index = index;
                if (ClassRoomLectureFragment.this.index == -1) {
                    textInput.setHint("回复 " + repliesBean.getNickname());
                } else {
                    textInput.setHint("回复 " +  repliesBean.getReplies().get(ClassRoomLectureFragment.this.index).getUser().getNickname());
                }

                mRepliesBean = repliesBean;
            }

        }
    };

    /////////表情选择//////////////
    private void setUpEmotionViewPager() {
        // A single titled tab is used and the tab strip is hidden. The shared click manager
        // inserts chosen emotions into `editText`, which `initView` took from the same text_input
        // id as `textInput`.
        String[] titles = new String[]{
                "经典"
        };

        EmotionAdapter adapter = new EmotionAdapter(getActivity().getSupportFragmentManager(), titles);
        mViewPager.setAdapter(adapter);
        mViewPager.setCurrentItem(1);
        slidingTabLayout.setVisibility(View.GONE);
        GlobalOnItemClickManager manager = GlobalOnItemClickManager.getInstance();

        manager.attachToEditText(editText);
    }

    /**
     * 将获取到的数据添加到adpater的dataset数据集
     *
     * @param data
     * @param isRefresh 是否为刷新的方式
     */
    protected void handleData(List<ScoreBean> data, boolean isRefresh) {
        // A refresh clears and refills the same list object, keeping the adapter's reference
        // valid. An appended page that is empty only shows a "no more" toast and leaves the list
        // unchanged.
        if (isRefresh) {
            if (mList.size() > 0) {
                mList.clear();
            }
            mList.addAll(data);
            mAdapter.notifyDataSetChanged();
        } else {
            if (data.size() == 0) {
                ToastUtils.showToast(getActivity(), "没有更多了");
            } else {
                mList.addAll(data);
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void initData() {

    }
}
