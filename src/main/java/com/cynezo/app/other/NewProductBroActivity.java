/*
 * Shows one item's detail page for the intent extra "id". One request fills a list header with the
 * item's title, body, author, pictures and collect state, and the list below it shows top-level
 * comments, each with its own nested list of replies. Tapping a comment row sets selComment and
 * tapping a reply row sets comment_reply. The send button posts through addNewsComment with type
 * "3", and a successful post reloads every comment through commentsHandler, which replaces the
 * list. Collecting flips isMark and the icon before the server answers, and a failed request
 * reverts both.
 */
package com.cynezo.app.other;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.cynezo.app.AppContext;
import com.cynezo.app.R;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.base.BaseActivity;
import com.cynezo.app.fragment.RecommendFragment;
import com.cynezo.app.improve.bean.Comment;
import com.cynezo.app.improve.bean.Comment_Reply;
import com.cynezo.app.improve.bean.NewsCommentBean;
import com.cynezo.app.need.CyneZoNet;
import com.cynezo.app.newservice.ui.ShareSheetPop;
import com.cynezo.app.other.SlidingTab.SlidingTabLayout;
import com.cynezo.app.other.UI.EmotionInputDetector;
import com.cynezo.app.other.bean.NeedDetailBean;
import com.cynezo.app.other.bean.NewNeedDetailBean;
import com.cynezo.app.other.viewpager.EmotionAdapter;
import com.cynezo.app.other.viewpager.GlobalOnItemClickManager;
import com.cynezo.app.util.DensityUtil;
import com.cynezo.app.util.ErrorBeanUtil;
import com.cynezo.app.util.ImageLoaderUtil;
import com.cynezo.app.util.JsonUtil;
import com.cynezo.app.util.LvHeightUtil;
import com.cynezo.app.util.EmotionUtils;
import com.cynezo.app.util.SpanStringUtils;
import com.cynezo.app.util.StringUtils;
import com.cynezo.app.util.TLog;
import com.cynezo.app.util.ToastUtils;
import com.cynezo.app.util.UIHelper;
import com.cynezo.app.util.ZhuGeUtil;
import com.cynezo.app.widget.MyListView;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.TextHttpResponseHandler;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.CircleBitmapDisplayer;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class NewProductBroActivity extends BaseActivity {

    /**
     * List header inflated in initView; the bro* views, llCounter, iv_cell and rl_cell live inside
     * it, not in the activity layout.
     */
    private View view;
    TextView broTitle, broDesc, broName, broZy, broLike, broTime;
    LinearLayout llCounter;
    ImageView broAva;

    /**
     * Reply row the user last tapped; while it is non-null, send takes the reply path, and
     * commentsHandler.onFinish clears it after a reload.
     */
    Comment_Reply comment_reply;
    @Bind(R.id.Pro_back)
    ImageView Proback;

    /**
     * 需求评论
     **/
    private Button btn_send;
    /**
     * iv_cell is the collect icon inside the header, and sele_icon is the emoji button that the
     * input detector binds to.
     */
    private ImageView iv_cell, sele_icon;

    private RelativeLayout emotionView;
    private InputMethodManager imm;
    LinearLayout ll_focus;
    /**
     * Copied from the "id" extra in initView; getData and the share link use it, while setStatus
     * and both send methods read the extra again.
     */
    private String needId;
    private ScrollView bro_sc;

    @Bind(R.id.demand_share)
    ImageView demand_share;
    /**
     * First demand entry of the detail response; it stays null until a load succeeds, and the
     * share, send and avatar listeners return early while it is null.
     */
    private NewNeedDetailBean newNeedDetailBean;

    ListView listView;
    EditText textInput;

    /**
     * Top-level comment picked by tapping a comment row; SendComment passes its id as the parent
     * id.
     */
    Comment selComment = null;

    private EmotionInputDetector mDetector;

    private GlobalOnItemClickManager globalOnItemClickListener;

    /**
     * Collect state that iv_cell shows; setContentData sets it from the server, and setStatus
     * switches it before the request completes.
     */
    boolean isMark;
    /**
     * True when a top-level send may start.
     */
    private boolean flag = true;

    LinearLayout rl_cell;


    @Override
    protected int getLayoutId() {
        return R.layout.newpro_bro_item;
    }

    /**
     * Hides the support action bar when there is one; the layout's own Proback and demand_share
     * icons serve as the page's back and share controls.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getSupportActionBar() != null)
            getSupportActionBar().hide();

    }


    /**
     * Avatar options for comment rows: cached in memory and on disk and drawn as a circle.
     */
    DisplayImageOptions options = new DisplayImageOptions.Builder().
            cacheInMemory(true).cacheOnDisk(true).
            displayer(new CircleBitmapDisplayer()).
            build();


    /**
     * Backing list of the outer adapter; setCommon and commentsHandler replace its contents, and
     * an empty server result leaves the current rows in place.
     */
    ArrayList<Comment> comments = new ArrayList<>();

    /**
     * Receives the comment reload that addHandler starts after a successful post.
     */
    TextHttpResponseHandler commentsHandler = new TextHttpResponseHandler() {

        // This runs after success or failure of the comment reload. It sets flag back to true, as a
        // failed post also does. It also clears comment_reply, so the next send is a top-level comment
        // unless a reply row is tapped again.
        @Override
        public void onFinish() {
            super.onFinish();
            hideWaitDialog();
            flag = true;
            if (comment_reply != null) {
                comment_reply = null;
            }
        }


        @Override
        public void onSuccess(int i, Header[] headers, String s) {
            try {
                // An empty string for target_users is turned into an empty object before parsing,
                // so a reply without a target still maps onto its object field; for example
                // "target_users":"" becomes "target_users": {}.
                NewsCommentBean newsCommentBeen = (NewsCommentBean) JsonUtil.json2Bean(s.replace("\"target_users\":\"\"", "\"target_users\": {}"), new TypeToken<NewsCommentBean>() {
                }.getType());

                List<Comment> bean = newsCommentBeen.getComment();

                // An empty list returns here without clearing, so old rows stay on screen.
                if (bean.size() == 0) {
                    return;
                }
                if (comments.size() > 0) {
                    comments.clear();
                }
                comments.addAll(bean);
                LvHeightUtil.setListViewHeightBasedOnChildren(listView);
                adapter.notifyDataSetChanged();
            } catch (Exception e) {
                Log.v("sss", "sss");
            }

        }

        // A failed reload shows nothing to the user; onFinish still resets flag and comment_reply.
        @Override
        public void onFailure(int i, Header[] headers, String s, Throwable throwable) {

        }
    };

    /**
     * Used by both SendComment and SendReplyComment: failure restores flag and shows the server
     * message, and success starts the reload.
     */
    TextHttpResponseHandler addHandler = new TextHttpResponseHandler() {
        @Override
        public void onFailure(int arg0, Header[] arg1, String message,
                              Throwable arg3) {
            // flag is reset here because commentsHandler never runs when the post itself fails,
            // and the guard would otherwise stay closed.
            flag = true;
            AppContext.showToast(message);
        }

        @Override
        public void onFinish() {
            super.onFinish();
            hideWaitDialog();
        }

        @Override
        public void onSuccess(int i, Header[] headers, String s) {
            //诸葛统计
            ZhuGeUtil.getmInstance().addEvent("点击评论", "内容类型", "需求");
            if (newNeedDetailBean != null) {
                ZhuGeUtil.getmInstance().addEvent("点击评论", "内容标题", newNeedDetailBean.getTitle());
            }

            ToastUtils.showToast(NewProductBroActivity.this, "评论成功");
            imm.hideSoftInputFromWindow(getCurrentFocus()
                    .getWindowToken(), 0); //隐藏软键盘
            // Reloads with the same id and type "3" used for the post; commentsHandler then
            // replaces the list and reopens the send guard.
            CyneZoApi.getAllComment(getIntent().getStringExtra("id"), null, "3", commentsHandler);
            // The input is cleared only after a successful post, so a failed send keeps the typed
            // text.
            textInput.getText().clear();
        }
    };

    @Override
    public void onClick(View v) {
    }

    /**
     * Inflates the header, finds its views, then runs InitCommenView before setUpEmotionViewPager
     * and setOnClickListener, because both use listView, textInput, btn_send and sele_icon that it
     * finds. Only after that are the adapter and header attached and the load started.
     */
    @Override
    public void initView() {
        imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // Inflated without a parent, so the header takes its layout params from the ListView when
        // it is added.
        view = getLayoutInflater().inflate(R.layout.com_new_list_header, null);
        iv_cell = (ImageView) view.findViewById(R.id.iv_cell);
        broAva = (ImageView) view.findViewById(R.id.bro_ava);
        broTitle = (TextView) view.findViewById(R.id.bro_title);
        broDesc = (TextView) view.findViewById(R.id.bro_desc);
        broName = (TextView) view.findViewById(R.id.bro_name);
        broZy = (TextView) view.findViewById(R.id.bro_zy);
        broLike = (TextView) view.findViewById(R.id.bro_like);
        broTime = (TextView) view.findViewById(R.id.bro_time);
        llCounter = (LinearLayout) view.findViewById(R.id.ll_counter);
        rl_cell = (LinearLayout) view.findViewById(R.id.rl_cell);


        //评论
        InitCommenView();
        setUpEmotionViewPager();
        setOnClickListener();
        listView.setAdapter(adapter);
        // The header becomes the first row of the ListView, so the item content and its comments
        // scroll together.
        listView.addHeaderView(view);

        // needId is set just before getData, which is the first code that reads it.
        needId = getIntent().getStringExtra("id");
        getData();
    }

    @Override
    public void initData() {

    }

    /**
     * Fills the header from newNeedDetailBean, records the page-entry event with title, type and
     * publisher, adds one ImageView per picture URL and sets the collect icon; it returns at once
     * when no demand entry was loaded.
     */
    private void setContentData() {
        if (newNeedDetailBean == null) {
            return;
        }
        String avatar = newNeedDetailBean.getAvatar();
        String title = newNeedDetailBean.getTitle();
        String content = newNeedDetailBean.getContent();

        NewNeedDetailBean.UserBean userBean = newNeedDetailBean.getUser();
        String userGroupId = userBean.getGroupid();
        String userId = userBean.getUserid();
        String nickname = userBean.getNickname();
        String gs = userBean.getGs();
        String zy = userBean.getZy();


        String inputtime = newNeedDetailBean.getInputtime();
        String likenum = newNeedDetailBean.getLikenum();

        ArrayList<String> picturearr = newNeedDetailBean.getPicturearr();

        //诸葛统计
        Map<String, String> attrs = new HashMap<>();
        attrs.put("需求标题", title);
        attrs.put("需求类型", newNeedDetailBean.getType_name());
        attrs.put("需求发布者", nickname);

        ZhuGeUtil.getmInstance().addEvent("进入需求详情页", attrs);

        broTitle.setText(title);
        broDesc.setText(content);
        Glide.with(getApplicationContext()).load(avatar).transform(new GlideCircleTransform(this)).into(broAva);
        broName.setText(nickname);
        // gs and zy are joined with no separator between them.
        broZy.setText(gs + zy);
        broTime.setText(StringUtils.getFriendTime(inputtime));
        broLike.setText("收藏 : " + likenum);

        // One params object is shared by every picture view: wrap content, start gravity and a
        // 10dp top margin converted to pixels.
        LinearLayout.LayoutParams imageLL = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        imageLL.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        imageLL.width = LinearLayout.LayoutParams.WRAP_CONTENT;
        imageLL.gravity = Gravity.START;
        imageLL.setMargins(0, DensityUtil.dip2px(this, 10), 0, 0);

        // A null or empty picture list adds no views.
        if (picturearr != null) {
            if (picturearr.size() > 0) {
                for (String url : picturearr) {
                    ImageView imageView = new ImageView(this);
                    // CENTER draws each picture at its own size, centred, without scaling.
                    imageView.setScaleType(ImageView.ScaleType.CENTER);
                    imageView.setLayoutParams(imageLL);
                    ImageLoaderUtil.SetImaForNet(url, imageView);
                    llCounter.addView(imageView);
                }
            }
        }

        // "0" shows not collected; any other value shows collected, and the next tap takes it back.
        isMark = !newNeedDetailBean.getIs_collect().equals("0");
        if (newNeedDetailBean.getIs_collect().equals("0")) {
            iv_cell.setImageResource(R.drawable.collect_off);
        } else {
            iv_cell.setImageResource(R.drawable.collect_on);
        }
    }


    /**
     * Fetches the detail for needId and parses it with fastjson. On success it loads comments
     * through setCommon first, then takes the first demand entry and fills the header; exceptions
     * from any of these steps end in the same failure toast.
     */
    private void getData() {
        CyneZoNet.NeedDetailInfos(needId, "", new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int i, Header[] headers, String s) {
                try {
                    NeedDetailBean needDetailBean = JSON.parseObject(s, NeedDetailBean.class);

                    if (needDetailBean != null) {

                        needDetailBean.getComment_num();

                        setCommon(needDetailBean);
                        // The demand entry is taken only when the comment list is non-null and the
                        // demand list is non-empty; otherwise newNeedDetailBean stays null and
                        // setContentData returns early.
                        if (needDetailBean.getComment() != null) {
                            if (needDetailBean.getDemand().size() > 0)
                                newNeedDetailBean = needDetailBean.getDemand().get(0);
                        }

                        setContentData();
                    }


                } catch (Exception e) {
                    e.printStackTrace();
                    AppContext.showToast("加载失败");
                }
            }

            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                AppContext.showToast("加载失败");
            }
        });

    }

    /**
     * Replaces the comment rows with those from the detail response; an empty list keeps the old
     * rows, and a null list throws into getData's catch.
     */
    private void setCommon(NeedDetailBean needDetailBean) {
        List<Comment> bean = needDetailBean.getComment();
        if (bean.size() == 0) {
            return;
        }
        comments.clear();
        comments.addAll(bean);
        LvHeightUtil.setListViewHeightBasedOnChildren(listView);
        adapter.notifyDataSetChanged();
    }

    /**
     * Attaches click handlers for share, collect, input, send, back and the author avatar; it must
     * run after InitCommenView and after the header views are found.
     */
    private void setOnClickListener() {
        demand_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (newNeedDetailBean == null) {
                    return;
                }
                String title = newNeedDetailBean.getTitle();
                String content = newNeedDetailBean.getContent();
                // The share link ends with needId as its id query value.
                String share_url = "http://www.portal.example/index.php?m=content&c=index&a=show&catid=94&id=" + needId;
                ShareSheetPop.goInto(NewProductBroActivity.this, needId, title, "", share_url, content, "", false);
                //诸葛统计
                ZhuGeUtil.getmInstance().addEvent("点击分享", "内容类型", "需求");
                ZhuGeUtil.getmInstance().addEvent("点击分享", "内容标题", title);
            }
        });


        // Logged-out users get the login window, and the collect state is not touched.
        rl_cell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!AppContext.getInstance().isLogin()) {
                    UIHelper.showLoginWindows(NewProductBroActivity.this);
                } else {
                    //收藏
                    changeStatus();
                }
            }
        });

        // This only opens the login window for logged-out users; it does not clear or disable the
        // field.
        textInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!AppContext.getInstance().isLogin()) {
                    UIHelper.showLoginWindows(NewProductBroActivity.this);
                }
            }
        });

        btn_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The login check comes before the wait dialog, so logged-out users never see it.
                if (!AppContext.getInstance().isLogin()) {
                    UIHelper.showLoginWindows(NewProductBroActivity.this);
                    return;
                }
                if (newNeedDetailBean == null) {
                    return;
                }
                showWaitDialog("评论发送中...");
                // The reply path wins whenever a reply row was tapped, even if selComment is also
                // set.
                if (comment_reply != null) {
                    SendReplyComment();
                } else {
                    // flag guards only top-level sends against double taps. It is cleared here and
                    // restored when the reload in commentsHandler finishes or the post fails. Replies to
                    // replies skip this guard.
                    if (flag) {
                        flag = false;
                        SendComment();
                    }
                }
            }
        });

        Proback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //返回按钮 finish
                finish();
            }
        });

        broAva.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (newNeedDetailBean == null) {
                    return;
                }
                NewNeedDetailBean.UserBean userBean = newNeedDetailBean.getUser();
                String groupid = userBean.getGroupid();
                String id = userBean.getUserid();
                // groupid "2" opens the ordinary user page and any other value opens the expert
                // page; the user id must parse as an int.
                if (groupid.equals("2")) {
                    //普通用户
                    UIHelper.showCommont(NewProductBroActivity.this, Integer.parseInt(id));
                } else {
                    //专家
                    UIHelper.showExpertDetail(NewProductBroActivity.this, Integer.parseInt(id));
                }
            }
        });

    }


    /**
     * Each of the three callbacks applies the same rule: non-empty text gives white text on the
     * reply_color background, empty text gives gray on the reply_button background.
     * beforeTextChanged sees the text before the edit, so afterTextChanged sets the final look.
     */
    private void setInputMode() {
        textInput.addTextChangedListener(
                new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence arg0, int arg1,
                                                  int arg2, int arg3) {

                        if (arg0.length() > 0) {
                            btn_send.setTextColor(Color.WHITE);
                            btn_send.setBackgroundResource(R.drawable.shape_button_reply_color);
                        } else {
                            btn_send.setTextColor(Color.GRAY);
                            btn_send.setBackgroundResource(R.drawable.shape_button_reply_button);
                        }

                    }

                    @Override
                    public void onTextChanged(CharSequence arg0, int arg1,
                                              int arg2, int arg3) {

                        if (arg0.length() > 0) {
                            btn_send.setTextColor(Color.WHITE);
                            btn_send.setBackgroundResource(R.drawable.shape_button_reply_color);
                        } else {
                            btn_send.setTextColor(Color.GRAY);
                            btn_send.setBackgroundResource(R.drawable.shape_button_reply_button);
                        }
                    }

                    @Override
                    public void afterTextChanged(Editable arg0) {

                        if (arg0.length() > 0) {
                            btn_send.setTextColor(Color.WHITE);
                            btn_send.setBackgroundResource(R.drawable.shape_button_reply_color);
                        } else {
                            btn_send.setTextColor(Color.GRAY);
                            btn_send.setBackgroundResource(R.drawable.shape_button_reply_button);
                        }
                    }
                });

    }

    /**
     * One row per top-level comment in comments; each bind also builds a fresh ReplyAdapter for
     * that comment's replies.
     */
    BaseAdapter adapter = new BaseAdapter() {
        @Override
        public int getCount() {
            return comments.size();
        }

        @Override
        public Object getItem(int position) {
            return comments.get(position);
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // Rows are recycled, so every listener below is attached again on each bind to capture
            // the current position.
            if (convertView == null) {
                convertView = LayoutInflater.from(NewProductBroActivity.this).inflate(R.layout.cell_news_comment_new, null);
            }

            ImageView imageView = (ImageView) convertView.findViewById(R.id.heand_image);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Group id "9" opens the expert page and anything else the user page; an
                        // exception, such as a missing user, is only logged.
                        int groupId = ((Comment) getItem(position)).getUser().getGroupid().equals("9") ? 9 : 2;
                        if (groupId == 9) {
                            UIHelper.showExpertDetail(NewProductBroActivity.this, ((Comment) getItem(position)).getUserid());
                        } else {
                            UIHelper.showCommont(NewProductBroActivity.this, ((Comment) getItem(position)).getUserid());
                        }
                    } catch (Exception e) {
                        TLog.warn(e.getMessage());
                    }
                }
            });

            TextView comName = (TextView) convertView.findViewById(R.id.comment_user);
            TextView comText = (TextView) convertView.findViewById(R.id.comment_text);
            TextView comTime = (TextView) convertView.findViewById(R.id.comment_time);
            LinearLayout ll = (LinearLayout) convertView.findViewById(R.id.ll);
            // The placeholder is set before loading so a recycled row does not show the previous
            // avatar while the new one loads.
            imageView.setImageResource(R.drawable.com_facebook_profile_picture_blank_portrait);
            if (comments.size() > 0) {
                Comment comment = comments.get(position);
                ImageLoader.getInstance().displayImage(comment.getUser().getAvatar(), imageView, options);
                comName.setText(comment.getUser().getNickname() + " • ");
                // create_at is in seconds; descPastFromUTC turns it into a relative label.
                comTime.setText(descPastFromUTC(comment.getCreate_at()));
                ll.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ll_focus.setVisibility(View.VISIBLE);
                        mDetector.showSoftInput();
                        Comment comment = (Comment) getItem(position);
                        // A row whose userid is 0 or less still opens the keyboard but does not
                        // change selComment or the hint.
                        if (comment.getUserid() > 0) {
                            selComment = comment;
                            textInput.setText(null);
                            textInput.setHint("回复 " + selComment.getUser().getNickname());
                        }
                    }
                });


                comText.setText(SpanStringUtils.getEmotionContent(EmotionUtils.EMOTION_CLASSIC_TYPE, parent.getContext(), comText, comment.getContent()));

                MyListView reply_list = (MyListView) convertView.findViewById(R.id.reply_list);
                // comment.replies may be null, and ReplyAdapter then reports zero rows.
                ReplyAdapter replyAdapter = new ReplyAdapter(NewProductBroActivity.this, comment.replies);
                reply_list.setAdapter(replyAdapter);
                // Sets reply_list's height to the measured total of its rows, so every reply is
                // laid out inside the outer row.
                getTotalHeightofListView(reply_list);
            }

            return convertView;
        }
    };

    /**
     * Builds reply rows as plain TextViews created in code, one per reply, with the names coloured
     * blue.
     */
    class ReplyAdapter extends BaseAdapter {
        public Context ctx;
        public List<Comment_Reply> replies;

        public ReplyAdapter(Context context, List<Comment_Reply> replies) {
            ctx = context;
            this.replies = replies;
        }

        @Override
        public int getCount() {
            if (replies == null) {
                return 0;
            } else {
                return replies.size();
            }
        }

        @Override
        public Object getItem(int position) {
            return replies.get(position);
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // convertView is discarded, so each call builds a new TextView and the null check that
            // follows always passes.
            convertView = null;
            if (convertView == null) {
                Comment_Reply com_reply = replies.get(position);
                Context context = parent.getContext();
                TextView textView = new TextView(context);
                // The padding is 20 pixels on each side, not dp.
                textView.setPadding(20, 20, 20, 20);
                textView.setTextColor(Color.parseColor("#000000"));

                String names = com_reply.getUser().getNickname();

                String reply = com_reply.getContent();

                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ll_focus.setVisibility(View.VISIBLE);
                        mDetector.showSoftInput();
                        mDetector.lockContentHeight();//显示软件盘时，锁定内容高度，防止跳闪。
                        mDetector.hideEmotionLayout(true);//隐藏表情布局，显示软件盘
                        mDetector.unlockContentHeightDelayed();
                        // Stores the tapped reply; SendReplyComment later posts under its
                        // target_comment_id, addressed to its userid.
                        comment_reply = (Comment_Reply) getItem(position);
                        textInput.setText(null);
                        textInput.setHint("回复 " + comment_reply.getUser().getNickname());
                    }
                });

                ForegroundColorSpan color = new ForegroundColorSpan(Color.parseColor("#0096ff"));

                // A target id of zero or less means no target: the text is "name：reply" and only
                // the name is coloured, so "A：hi" colours 0..1.
                if ((int) com_reply.getTar_user_id() <= 0) {
                    String back = names + "：" + reply;
                    SpannableString spanString_no_target = SpanStringUtils.getEmotionContent(EmotionUtils.EMOTION_CLASSIC_TYPE, context, textView, back);
                    spanString_no_target.setSpan(color, 0, names.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    textView.setText(spanString_no_target);

                } else {
                    // With a target the text is "name回复target：reply". For example, "A回复B：hi":
                    // the target starts after "A回复", at 3, so the target span covers 3..4. The author span
                    // always starts at 0.
                    String targetName = com_reply.target_users.getNickname();

                    String text = names + "回复" + targetName + "：" + reply;

                    SpannableString spanString = SpanStringUtils.getEmotionContent(EmotionUtils.EMOTION_CLASSIC_TYPE, context, textView, text);

                    // A second span object is needed because setting the same span instance again
                    // only moves it, which would leave the author name uncoloured.
                    ForegroundColorSpan color_target = new ForegroundColorSpan(Color.parseColor("#0096ff"));
                    spanString.setSpan(color, 0, names.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spanString.setSpan(color_target, (names + "回复").length(), (names + "回复").length() + targetName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    textView.setText(spanString);

                }
                convertView = textView;
            }
            return convertView;
        }
    }


    /**
     * isMark and the icon switch before the request. onFailure reverts both of them.
     */
    public void setStatus(boolean status) {
        // The item id comes from the intent extra, not from needId.
        final String id = getIntent().getStringExtra("id");

        isMark = status;

        if (status) {
            showWaitDialog("收藏中...");
            iv_cell.setImageResource(R.drawable.collect_on);
            // Success updates the count label from the response; failure puts back the old state
            // and icon.
            CyneZoApi.sendCellections(id, new TextHttpResponseHandler() {

                @Override
                public void onFailure(int arg0, Header[] arg1, String message, Throwable arg3) {
                    isMark = false;
                    iv_cell.setImageResource(R.drawable.collect_off);
                    ErrorBeanUtil.getErrorMessage(message);
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    hideWaitDialog();
                }

                @Override
                public void onSuccess(int i, Header[] headers, String s) {
                    //诸葛统计
                    ZhuGeUtil.getmInstance().addEvent("点击收藏", "内容类型", "需求");
                    if (newNeedDetailBean != null) {
                        ZhuGeUtil.getmInstance().addEvent("点击收藏", "内容标题", newNeedDetailBean.getTitle());
                    }
                    AppContext.showToast("收藏成功!");
                    // A position extra of -1 means the caller passed none; otherwise
                    // RecommendFragment.instance.collect marks that row collected (1), and the
                    // remove path sends 0.
                    if (getIntent().getIntExtra("position", -1) != -1) {
                        RecommendFragment.instance.collect(getIntent().getIntExtra("position", -1), 1);
                    }

                    try {
                        // The new count comes from the response's "number" field; if it is
                        // missing, the old label stays and the stack trace is printed.
                        String num = new JSONObject(s).getString("number");
                        broLike.setText("收藏 : " + num);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });

        } else {
            showWaitDialog("取消收藏中...");
            iv_cell.setImageResource(R.drawable.collect_off);
            CyneZoApi.sendDellCellections(id, new TextHttpResponseHandler() {

                @Override
                public void onFailure(int arg0, Header[] arg1, String message, Throwable arg3) {
                    isMark = true;
                    iv_cell.setImageResource(R.drawable.collect_on);
                    ErrorBeanUtil.getErrorMessage(message);
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    hideWaitDialog();
                }

                @Override
                public void onSuccess(int i, Header[] headers, String s) {
                    AppContext.showToast("取消收藏成功!");
                    if (getIntent().getIntExtra("position", -1) != -1) {
                        RecommendFragment.instance.collect(getIntent().getIntExtra("position", -1), 0);
                    }
                    try {
                        String num = new JSONObject(s).getString("number");
                        broLike.setText("收藏 : " + num);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    /**
     * Toggles from isMark, which starts false until the server's is_collect sets it.
     */
    public void changeStatus() {
        setStatus(!isMark);
    }

    /**
     * Returns the collect state, which is already switched while a request is still pending.
     */
    public boolean getStatus() {
        return isMark;
    }


    /**
     * Finds the input bar and list in the activity layout, not the header, and attaches the
     * send-button text watcher.
     */
    private void InitCommenView() {
        listView = (ListView) findViewById(R.id.list_view);
        textInput = (EditText) findViewById(R.id.text_input);
        ll_focus = (LinearLayout) findViewById(R.id.ll_focus);
        btn_send = (Button) findViewById(R.id.btn_send);
        sele_icon = (ImageView) findViewById(R.id.sele_icon);
        emotionView = (RelativeLayout) findViewById(R.id.emotionView);
        setInputMode();
    }


    /**
     * 设置添加表情
     */
    private void setUpEmotionViewPager() {
        // The detector ties the emoji panel, list, input field and emoji button together; the
        // reply rows and onBackPressed call it later.
        mDetector = EmotionInputDetector.with(this)
                .setEmotionView(emotionView)
                .bindToContent(listView)
                .bindToEditText(textInput)
                .bindToEmotionButton(sele_icon)
                .build();
        //初始化表情
        String[] names = new String[]{"经典"};

        EmotionAdapter adapter = new EmotionAdapter(getSupportFragmentManager(), names);
        ViewPager pager = (ViewPager) findViewById(R.id.pager);
        pager.setAdapter(adapter);
        pager.setCurrentItem(1);
        //初始化标题
        SlidingTabLayout mSlidingTabLayout = (SlidingTabLayout) findViewById(R.id.sliding_tabs);
        mSlidingTabLayout.setCustomTabView(R.layout.widget_tab_indicator, R.id.text);
        mSlidingTabLayout.setSelectedIndicatorColors(ContextCompat.getColor(this, R.color.colorPrimary));
        mSlidingTabLayout.setDistributeEvenly(true);
        mSlidingTabLayout.setViewPager(pager);

        //初始化表情控件
        globalOnItemClickListener = GlobalOnItemClickManager.getInstance();
        globalOnItemClickListener.attachToEditText((EditText) findViewById(R.id.text_input));
    }


    /**
     * Without selComment the post carries no parent or target ids; with it, the parent id is
     * selComment's id and the target user is an empty string.
     */
    public void SendComment() {
        String content = textInput.getText().toString();
        String id = getIntent().getStringExtra("id");
        if (selComment == null) {
            //发布评论
            CyneZoApi.addNewsComment(id, content, null, null, "3", addHandler);
        } else {
            CyneZoApi.addNewsComment(id, content, selComment.getId() + "", "", "3", addHandler);
        }
    }

    //用户回复用户的评论
    public void SendReplyComment() {
        // Both values are read at send time, so the current input text is what gets posted.
        String id = getIntent().getStringExtra("id");
        String content = textInput.getText().toString();

        if (comment_reply != null) {
            CyneZoApi.addNewsComment(id, content, comment_reply.getTarget_comment_id() + "", comment_reply.getUserid() + "", "3", addHandler);
        }
    }


    /**
     * rowls is in seconds; it is scaled to milliseconds for Date, and the difference is divided
     * back to whole seconds, for example a timestamp one hour old gives 3600. A future timestamp
     * gives a negative value.
     */
    public int secsPastFromUTC(long rowls) {
        Date currentDate = new Date();
        Date rowDate = new Date(rowls * 1000);
        long diff = currentDate.getTime() - rowDate.getTime();
        return (int) (diff / 1000);
    }


    /**
     * Works down from minutes: 0 or less gives "刚刚", under 60 gives minutes, under 24 hours gives
     * hours, and under 31 days gives days. Past that, months are days / 30 and years are months /
     * 12. For example, 45 days gives 1 month and 400 days gives 13 months, which shows as 1 year,
     * while 30 days still shows as days.
     */
    public String descPastFromUTC(long rowls) {
        String ret = "刚刚";
        int time = secsPastFromUTC(rowls) / 60;
        if (time <= 0) {
            return ret;
        } else if (time < 60) {
            return Integer.toString(time) + "分钟前";
        }

        time = time / 60;
        if (time < 24) {
            return Integer.toString(time) + "小时前";
        }
        time = time / 24;
        if (time < 31) {
            return Integer.toString(time) + "天前";
        }
        time = time / 30;
        if (time < 12) {
            return Integer.toString(time) + "月前";
        }
        time = time / 12;
        return Integer.toString(time) + "年前";
    }



    @Override
    public void onBackPressed() {
        //重写返回按键, 未处理拦截事件 则关闭
        if (!mDetector.interceptBackPress()) {
            super.onBackPressed();
        }
    }

    /**
     * Measures every row with no size limit, sums their heights, adds one divider between each
     * pair of rows, and fixes the list to that height. For example, 3 rows of 40px with a 1px
     * divider give 122. A list with no adapter is left unchanged.
     */
    public static void getTotalHeightofListView(ListView listView) {
        ListAdapter adapter = listView.getAdapter();
        if (adapter == null) {
            return;
        }
        int totalHeight = 0;
        for (int i = 0; i < adapter.getCount(); i++) {
            // Rows are built fresh with a null convertView only to be measured; they are not the
            // rows the list displays.
            View listItem = adapter.getView(i, null, listView);
            listItem.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            totalHeight += listItem.getMeasuredHeight();//统计所有子项的总高度
            Log.w("HEIGHT" + i, String.valueOf(totalHeight));
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.height = totalHeight + (listView.getDividerHeight() * (adapter.getCount() - 1));
        listView.setLayoutParams(params);
        listView.requestLayout();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops this screen's reference to the shared manager after the normal teardown.
        globalOnItemClickListener = null;
    }
}
