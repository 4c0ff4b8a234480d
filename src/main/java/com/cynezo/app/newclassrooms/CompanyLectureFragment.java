/*
 * Shows a paged list of comments fetched for the id in the hosting activity's intent, under a
 * header with a rating bar and a count, plus an emotion input panel. initView reads the id, count
 * and rating from that intent and builds the header and footer; onResume then calls loadData with
 * a null id to fetch the first page. Each successful response rebuilds the adapter over the shared
 * answer_comment list, decides whether the footer is shown, and rebuilds the emotion input. The
 * footer asks loadData for the page after the last cached comment, and flag keeps only one such
 * request pending at a time.
 */
package com.cynezo.app.newclassrooms;

import android.content.Intent;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.cynezo.app.R;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.company.adapter.ComLecDisAdapter;
import com.cynezo.app.company.bean.ComdiscussLecBean;
import com.cynezo.app.other.SlidingTab.SlidingTabLayout;
import com.cynezo.app.other.UI.EmotionInputDetector;
import com.cynezo.app.other.viewpager.EmotionAdapter;
import com.cynezo.app.other.viewpager.GlobalOnItemClickManager;
import com.cynezo.app.recruit.Base.BaseFragment;
import com.cynezo.app.ui.FirmWriteDisCussActivity;
import com.cynezo.app.util.StringUtils;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.List;

public class CompanyLectureFragment extends BaseFragment implements ComLecDisAdapter.OnItemClickListener {

    @Bind(R.id.discuss_listview)
    ListView listview;
    @Bind(R.id.discuss_write)
    Button writeBtn;
    LinearLayout ll_focus;
    /**
     * Shared with the adapter built in loadData; it stays null until the first successful
     * response, then is replaced, appended to or cleared there.
     */
    private List<ComdiscussLecBean.AnswerCommentBean> answer_comment;
    private ComLecDisAdapter mAdapter;
    private View footView;


    private String contrit_id;
    private String questionId;
    private String columns;
    private String count;
    TextView discussCount;

    SimpleRatingBar discussItemRbar;

    private String contritId;
    private int index = -1;
    /**
     * True while a footer request is pending; set right after loadData is called and cleared by
     * either response callback.
     */
    private boolean flag = false;

    //表情控件
    private EditText editText;
    private ImageView sele_icon;
    private RelativeLayout emotionView;
    private Button btn_send;
    private SlidingTabLayout slidingTabLayout;
    private ViewPager mViewPager;
    private EmotionInputDetector mDetector;
    EditText textInput;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_question_detail_dis_cuss_lecture_company;
    }

    @Override
    public void initView(View view) {
        mViewPager = (ViewPager) view.findViewById(R.id.pager);
        slidingTabLayout = (SlidingTabLayout) view.findViewById(R.id.sliding_tabs);
        editText = (EditText) view.findViewById(R.id.text_input);
        questionId = getActivity().getIntent().getStringExtra("id");
        columns = getActivity().getIntent().getStringExtra("columns");
        count = getActivity().getIntent().getStringExtra("count");
        contrit_id = getActivity().getIntent().getStringExtra("contrit_id");
        View headView = LayoutInflater.from(getActivity()).inflate(R.layout.activity_question_detail_discuss_head, null);
        footView = LayoutInflater.from(getActivity()).inflate(R.layout.activity_question_detail_discuss_foot, null);
        discussItemRbar = (SimpleRatingBar) headView.findViewById(R.id.discuss_item_rbar);
        discussCount = (TextView) headView.findViewById(R.id.discuss_count);
        // A missing "rating" extra defaults to 0, which leaves the rating bar empty until a load
        // replaces it.
        discussItemRbar.setRating(Float.parseFloat(String.valueOf(getActivity().getIntent()
                .getDoubleExtra("rating", 0))));
        if (StringUtils.isEmpty(count)) {
            discussCount.setText("0人评分");
        } else {
            discussCount.setText(count + "人评分");
        }
        // The write button is offered only when the intent carries a contrit_id; an empty string
        // still counts as present.
        if ((getActivity().getIntent().getStringExtra("contrit_id")) != null) {
            writeBtn.setVisibility(View.VISIBLE);
        } else {
            writeBtn.setVisibility(View.GONE);
        }

        listview.addHeaderView(headView);

        ll_focus = (LinearLayout) view.findViewById(R.id.ll_focus);
        // textInput and editText are looked up by the same id, so the emotion manager and the
        // send-button styling act on one view.
        textInput = (EditText) view.findViewById(R.id.text_input);
        btn_send = (Button) view.findViewById(R.id.btn_send);
        emotionView = (RelativeLayout) view.findViewById(R.id.emotionView);
        sele_icon = (ImageView) view.findViewById(R.id.sele_icon);
        ll_focus.setVisibility(View.GONE);
        // All three callbacks apply one rule: white text on the reply-color shape when there is
        // text, grey on the plain shape when empty. beforeTextChanged sees the text as it was, so
        // the later two callbacks are the ones that reflect the edit.
        textInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (s.length() > 0) {
                    btn_send.setTextColor(Color.WHITE);
                    btn_send.setBackgroundResource(R.drawable.shape_button_reply_color);
                } else {
                    btn_send.setTextColor(Color.GRAY);
                    btn_send.setBackgroundResource(R.drawable.shape_button_reply_button);
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0) {
                    btn_send.setTextColor(Color.WHITE);
                    btn_send.setBackgroundResource(R.drawable.shape_button_reply_color);
                } else {
                    btn_send.setTextColor(Color.GRAY);
                    btn_send.setBackgroundResource(R.drawable.shape_button_reply_button);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    btn_send.setTextColor(Color.WHITE);
                    btn_send.setBackgroundResource(R.drawable.shape_button_reply_color);
                } else {
                    btn_send.setTextColor(Color.GRAY);
                    btn_send.setBackgroundResource(R.drawable.shape_button_reply_button);
                }
            }
        });
        // The footer exists only after a successful load, so answer_comment is set here. flag
        // blocks a second request until the response, success or failure, clears it.
        footView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (flag) {
                    Toast.makeText(getActivity(), "加载中，请稍后", Toast.LENGTH_SHORT).show();
                } else {
                    loadData(answer_comment.get(answer_comment.size() - 1).getId());
                    flag = true;
                }

            }
        });

    }

    private void loadData(final String id) {
        // A null id asks for the first page; otherwise the footer passes the last cached comment's
        // id.
        CyneZoApi.getAllCommentCompany(questionId, id, "2", new TextHttpResponseHandler() {
            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                // Failure only re-enables the footer; the list and header are left as they were.
                flag = false;
            }

            @Override
            public void onSuccess(int i, Header[] headers, final String s) {
                flag = false;
                // flag is cleared before this check, so it does not stay set when the fragment has
                // been detached during the request.
                if (getActivity() == null) {
                    return;
                }
                final ComdiscussLecBean bean = JSONObject.parseObject(s, ComdiscussLecBean.class);
                // With two or more cached comments, a non-empty response is used only when its
                // first id differs from the cached first id; a first page then replaces the list
                // and a later page is appended. The header count and rating are not refreshed on
                // this path.
                if (answer_comment != null && answer_comment.size() > 1) {
                    // For example, with 10 cached comments a footer response of 10 comments
                    // starting with a new id grows the list to 20, while a first-page reload from
                    // onResume whose first id matches the cached one leaves the list untouched.
                    List<ComdiscussLecBean.AnswerCommentBean> fresh = bean.getAnswer_comment();
                    if (!fresh.isEmpty() && !fresh.get(0).getId()
                            .equals(answer_comment.get(0).getId())) {
                        if (id == null) {
                            answer_comment.clear();
                        }
                        answer_comment.addAll(fresh);
                    }
                } else {
                    // Zero or one cached comment lands here, so even a footer response replaces
                    // the list instead of appending. This is the only path that refreshes the
                    // header's count and average rating.
                    answer_comment = bean.getAnswer_comment();
                    discussCount.setText(bean.getCount() + "人评论");
                    discussItemRbar.setRating(Float.parseFloat(String.valueOf(bean.getAverage())));
                }

                // A new adapter is created on every success, always over the list object
                // answer_comment currently points to.
                mAdapter = new ComLecDisAdapter(getActivity(), answer_comment, CompanyLectureFragment.this);
                listview.setAdapter(mAdapter);
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        //添加加载更多按钮
                        // A response with 10 or more comments is treated as having another page,
                        // so the footer is shown. A shorter one removes it.
                        if (bean.getAnswer_comment().size() >= 10) {
                            // Removing first keeps the footer from being added twice when
                            // consecutive pages are full.
                            listview.removeFooterView(footView);
                            listview.addFooterView(footView);
                        } else {
                            listview.removeFooterView(footView);
                        }
                        // The emotion detector and pager are rebuilt after each successful load
                        // rather than once in initView, so they appear only once a response has
                        // arrived.
                        mDetector = EmotionInputDetector.with(getActivity())
                                .setEmotionView(emotionView)
                                .bindToContent(listview)
                                .bindToEditText(textInput)
                                .bindToEmotionButton(sele_icon)
                                .build();
                        setUpEmotionViewPager();
                        mAdapter.notifyDataSetChanged();

                    }
                });

            }
        });
    }

    @Override
    public void initData() {

    }

    @OnClick({R.id.btn_back_close, R.id.discuss_write, R.id.btn_send})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back_close:
                getActivity().finish();
                break;
            case R.id.discuss_write:
                Intent intent = new Intent(getActivity(), FirmWriteDisCussActivity.class);
                intent.putExtra("article_id", questionId);
                // The write screen gets this screen's id as article_id and the intent's contrit_id
                // as contract_id, with columns fixed to "2".
                intent.putExtra("contract_id", contrit_id);
                intent.putExtra("columns", "2");
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on each resume, so returning from the write screen reloads the first page; this
        // call does not set flag.
        loadData(null);
    }

    @Override
    public void onItmeClick(ComdiscussLecBean.AnswerCommentBean bean, int position) {
    }

    //加载表情文件
    private void setUpEmotionViewPager() {
        // Only one tab exists and its strip is hidden, so the pager shows a single emotion page.
        String[] titles = new String[1];
        titles[0] = "经典";
        EmotionAdapter adapter = new EmotionAdapter(getActivity().getSupportFragmentManager(), titles);
        mViewPager.setAdapter(adapter);
        mViewPager.setCurrentItem(1);
        slidingTabLayout.setVisibility(View.GONE);
        // The manager comes from getInstance and is attached again on every successful load.
        GlobalOnItemClickManager manager = GlobalOnItemClickManager.getInstance();
        manager.attachToEditText(editText);
    }
}
