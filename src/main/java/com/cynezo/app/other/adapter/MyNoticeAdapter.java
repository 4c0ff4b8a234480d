/*
 * Binds a list of notification beans to RecyclerView rows and turns each row's numeric
 * notification type into a label, visible panels and click behaviour. Rows whose bean carries user
 * info are social notices: comments, answers, replies, friend requests, request feedback, and a
 * type 12 discussion notice. Rows without user info are system messages of types 9 to 12.
 * Friend-request rows send accept or reject calls through CyneZoApi and switch the row to a status
 * label when the server answers. A type 12 row with user info either fetches a room token and
 * opens the live room, or opens the past-discussion screen. Plain row taps reach the caller's
 * OnItemClickListener only for rows with user info.
 */
package com.cynezo.app.other.adapter;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteException;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.cynezo.app.AppContext;
import com.cynezo.app.R;
import com.cynezo.app.advance.DisMainLiveActivity;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.newclassrooms.activity.NewDiscussPastActivity;
import com.cynezo.app.other.GlideCircleTransform;
import com.cynezo.app.other.QuesWebActivity;
import com.cynezo.app.other.bean.ContactsBean;
import com.cynezo.app.other.bean.ErrorBean;
import com.cynezo.app.other.bean.MyNoticeBean;
import com.cynezo.app.other.bean.discuss_infoBean;
import com.cynezo.app.util.CyptoUtils;
import com.cynezo.app.util.SpUtils;
import com.cynezo.app.util.StringUtils;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.TextHttpResponseHandler;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.display.CircleBitmapDisplayer;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.util.TextUtils;

import java.util.List;

/**
 * 消息适配器
 */

public class MyNoticeAdapter extends RecyclerView.Adapter {
    /**
     * Receives the row's bean when a row with user info is tapped; it may be null, which the
     * holder checks before calling it.
     */
    private final OnItemClickListener listener;
    private final OnItemLongClickListener mLongClickListener;
    /**
     * Kept as the reference handed to the constructor, not copied, so the adapter always reads the
     * caller's current list contents.
     */
    private List<MyNoticeBean> list;
    private Context context;

    /**
     * The stored context is used for inflation, image loading and starting activities in every
     * holder.
     */
    public MyNoticeAdapter(Context context, List list, OnItemClickListener listener, OnItemLongClickListener mLongClickListener) {
        this.context = context;
        this.list = list;
        this.listener = listener;
        this.mLongClickListener = mLongClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.activity_notify_adapteritem_new, parent, false);
        return new VHWork(view, listener, mLongClickListener, context);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // RecyclerView will not reuse this holder for another position. setView sets only the
        // panels and listeners that each type needs, so a reused holder could otherwise keep
        // visibility or click handlers left by a different notification type.
        holder.setIsRecyclable(false);
        if (holder instanceof VHWork) {
            ((VHWork) holder).setView(context, list.get(position), position);
        }
    }

    @Override
    public int getItemCount() {
        // A null list shows as empty instead of throwing.
        return list != null ? list.size() : 0;
    }

    public interface OnItemClickListener {
        void onItemClick(MyNoticeBean notifyBean);
    }

    public interface OnItemLongClickListener {
        void onItemLongClick(int position);
    }

    /**
     * Holds one row's views and the bean bound to it. setView must run before any click arrives,
     * because onClick and the button handlers read the stored bean.
     */
    private static class VHWork extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        public DisplayImageOptions options;

        /**
         * Shared loader instance; it is initialised and its memory cache cleared each time an
         * avatar is displayed in setView.
         */
        public ImageLoader imageLoader = ImageLoader.getInstance();
        MyNoticeBean bean;
        OnItemClickListener listener;
        OnItemLongClickListener mLongClickListener;
        int position;
        /**
         * Each holds the handler of the latest accept or reject request and is replaced on every
         * tap.
         */
        AsyncHttpResponseHandler mAsyHandler; //同意
        AsyncHttpResponseHandler mAsyHandler2; //不同意

        private Context context;
        private final LinearLayout ll_agree;
        private final LinearLayout ll_isagree;

        private final ImageView iv_attention;
        private final Button btn_agree;
        private final Button btn_disagree;
        private final Button btn_isagree;
        private final TextView tvName;
        private final TextView tvDes;
        private final TextView conNotify;

        private final LinearLayout ll_name;
        private final LinearLayout ll_look_detail;
        private final LinearLayout ll_notice;


        /**
         * Looks up all row views once. The progress dialog is built here from the creation context
         * and reused by every room-token request made from this holder.
         */
        public VHWork(View view, OnItemClickListener listener, OnItemLongClickListener mLongClickListener, Context context) {
            super(view);
            this.listener = listener;
            this.mLongClickListener = mLongClickListener;
            mProgressDialog = new ProgressDialog(context);
            ll_agree = (LinearLayout) view.findViewById(R.id.ll_agree);
            ll_isagree = (LinearLayout) view.findViewById(R.id.ll_isagree);
            ll_notice = (LinearLayout) view.findViewById(R.id.ll_notice);
            iv_attention = (ImageView) view.findViewById(R.id.iv_attention);
            btn_agree = (Button) view.findViewById(R.id.btn_agree);
            btn_disagree = (Button) view.findViewById(R.id.btn_disagree);
            btn_isagree = (Button) view.findViewById(R.id.btn_isagree);

            tvName = (TextView) view.findViewById(R.id.tv_name);
            tvDes = (TextView) view.findViewById(R.id.tv_des);
            conNotify = (TextView) view.findViewById(R.id.content_notify);

            ll_name = (LinearLayout) view.findViewById(R.id.ll_name);
            ll_look_detail = (LinearLayout) view.findViewById(R.id.ll_look_detail);
        }

        /**
         * Fills the row in two branches, chosen by whether the bean has user info, then switches
         * on the notification type. The type is parsed as an integer, so a non-numeric value
         * throws NumberFormatException, and an unmatched type leaves the layout's defaults in
         * place.
         */
        public void setView(Context context, MyNoticeBean bean, final int position) {
            this.context = context;
            if (bean.getUser_info() != null) {
                // Bean and position are stored only in this branch; onClick and the button
                // handlers read them later.
                this.bean = bean;
                this.position = position;
                // Default tap handler for the row; the type 12 case below replaces it with its own
                // handler.
                ll_notice.setOnClickListener(this);

                String name = "";

                if (bean.getUser_info() != null) {
                    name = bean.getUser_info().getNickname();
                }
                String content = bean.getContent();
                String time = bean.getCreate_at();

                // Stays empty when create_at is empty or cannot be converted, so the status button
                // then shows blank text.
                String newTime = "";

                if (!StringUtils.isEmpty(time)) {
                    String convertedTime = StringUtils.convertTime(time);
                    if (!StringUtils.isEmpty(convertedTime)) {
                        newTime = StringUtils.friendly_time(convertedTime);
                    }
                }

                // Hidden by default; in this branch only type 12 shows the look-detail row.
                ll_look_detail.setVisibility(View.GONE);
                switch (Integer.parseInt(String.valueOf(bean.getNotification_type()))) {
                    // Types 1, 2, 3, 8 and 15 share one shape: an action label, the sender's name,
                    // and the friendly time in the status button. The content line is shown only
                    // when the content is non-empty and hidden otherwise.
                    case 1:
                        tvDes.setText("评论了您");
                        tvName.setText(name);
                        ll_isagree.setVisibility(View.VISIBLE);
                        btn_isagree.setText(newTime);
                        if (!TextUtils.isEmpty(content)) {
                            conNotify.setText(content);
                            conNotify.setVisibility(View.VISIBLE);
                        } else {
                            conNotify.setVisibility(View.GONE);
                        }
                        break;
                    case 2:
                        tvDes.setText("评论了您");
                        tvName.setText(name);
                        ll_isagree.setVisibility(View.VISIBLE);
                        btn_isagree.setText(newTime);
                        if (!TextUtils.isEmpty(content)) {
                            conNotify.setText(content);
                            conNotify.setVisibility(View.VISIBLE);
                        } else {
                            conNotify.setVisibility(View.GONE);
                        }

                        break;
                    case 3:
                        tvDes.setText("评论了您");
                        tvName.setText(name);
                        ll_isagree.setVisibility(View.VISIBLE);
                        btn_isagree.setText(newTime);
                        if (!TextUtils.isEmpty(content)) {
                            conNotify.setText(content);
                            conNotify.setVisibility(View.VISIBLE);
                        } else {
                            conNotify.setVisibility(View.GONE);
                        }
                        break;
                    // Pending friend request: the agree row shows only the accept button,
                    // relabelled, and the status row is hidden so no time is shown.
                    case 4:
                        //请求添加好友
                        tvName.setText(name);
                        tvDes.setText("好友申请");
                        btn_disagree.setVisibility(View.GONE);
                        btn_agree.setText("接受");
                        ll_agree.setVisibility(View.VISIBLE);
                        ll_isagree.setVisibility(View.GONE);
                        break;
                    // The status row is shown without new text, so its button keeps whatever text
                    // the layout gives it.
                    case 5:
                        tvName.setText(name);
                        tvDes.setText("好友申请");
                        ll_agree.setVisibility(View.GONE);
                        ll_isagree.setVisibility(View.VISIBLE);
                        break;
                    // Rejected request: the status button shows a fixed rejected label instead of
                    // the time.
                    case 6:
                        //拒绝好友申请
                        tvName.setText(name);
                        tvDes.setText("好友申请");
                        ll_agree.setVisibility(View.GONE);
                        ll_isagree.setVisibility(View.VISIBLE);
                        btn_isagree.setText("已拒绝");
                        break;

                    // Acceptance feedback: the content line gets fixed text, not the bean's
                    // content, and the time goes in the status button.
                    case 7:
                        //同意好友
                        tvName.setText(name);
                        tvDes.setText("申请反馈");
                        conNotify.setText("同意了您的好友申请");
                        conNotify.setVisibility(View.VISIBLE);
                        ll_isagree.setVisibility(View.VISIBLE);
                        btn_isagree.setText(newTime);
                        break;
                    case 8:
                        tvDes.setText("回答了您");
                        tvName.setText(name);
                        ll_isagree.setVisibility(View.VISIBLE);
                        btn_isagree.setText(newTime);
                        if (!TextUtils.isEmpty(content)) {
                            conNotify.setText(content);
                            conNotify.setVisibility(View.VISIBLE);
                        } else {
                            conNotify.setVisibility(View.GONE);
                        }
                        break;
                    // Discussion notice from a user: the row tap is rebound to open either the
                    // live room or the past-discussion page. The notice icon takes the avatar's
                    // place.
                    case 12:
                        ll_notice.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                String aid = bean.getArticle_id();

                                String discussId = bean.getTarget_userid();
                                String is_start = bean.getIs_start();  //是否正在直播

                                // An is_start of "1" means the discussion is live. Any other value
                                // opens the past-discussion screen, using the target user id as
                                // the discussion id and the article id as the user id.
                                if (is_start.equals("1")) {
                                    //正在直播
                                    String dissuss_start = bean.getDiscuss_info().getId();
                                    String groupId = bean.getDiscuss_info().getGroup_id();
                                    // The discussion's group id is passed as the second argument,
                                    // and getRoomToken forwards it as the userId extra.
                                    getRoomToken(dissuss_start, groupId, bean.getDiscuss_info());

                                } else {
                                    //已结束
                                    Intent intent = new Intent(context, NewDiscussPastActivity.class);
                                    intent.putExtra("discussId", discussId);
                                    intent.putExtra("userId", aid);
                                    context.startActivity(intent);
                                }

                            }
                        });
                        // Glide draws the notice icon cropped to a circle. The avatar block below
                        // skips type 12, so this icon is not overwritten.
                        Glide.with(context).load(R.drawable.notice).transform(new GlideCircleTransform(context)).into(iv_attention);
                        tvName.setText("系统消息");
                        if (!TextUtils.isEmpty(content)) {
                            ll_look_detail.setVisibility(View.VISIBLE);
                            conNotify.setText(content);
                            conNotify.setVisibility(View.VISIBLE);
                        }
                        break;
                    case 15:
                        tvDes.setText("回复了您");
                        tvName.setText(name);
                        ll_isagree.setVisibility(View.VISIBLE);
                        btn_isagree.setText(newTime);
                        if (!TextUtils.isEmpty(content)) {
                            conNotify.setText(content);
                            conNotify.setVisibility(View.VISIBLE);
                        } else {
                            conNotify.setVisibility(View.GONE);
                        }
                        break;
                }
                // The avatar loads only for a non-empty URL. Type 12 is compared as the string
                // "12" here, not as the parsed integer, and keeps its notice icon.
                if (bean.getUser_info().getAvatar() != null && bean.getUser_info().getAvatar().length() > 0) {
                    if (!bean.getNotification_type().equals("12")) {
                        // Circular display that uses the empty placeholder while loading, for a
                        // missing URL and on failure, cached in memory but not on disk.
                        options = new DisplayImageOptions.Builder()
                                .showStubImage(R.drawable.kong)
                                .showImageForEmptyUri(R.drawable.kong)
                                .showImageOnFail(R.drawable.kong) // 错误加载图片
                                .cacheInMemory(true).cacheOnDisc(false)
                                .displayer(new CircleBitmapDisplayer())
                                .build();
                        imageLoader.init(ImageLoaderConfiguration.createDefault(context));
                        imageLoader.clearMemoryCache();
                        imageLoader.displayImage(bean.getUser_info().getAvatar(), iv_attention, options);
                    }
                }
                /**
                 * 同意
                 */
                btn_agree.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Accept: on success the agree row is swapped for the status row, which
                        // reads accepted, and the sender's id, nickname and avatar are written as
                        // a local contact. A SQLite error is only logged and leaves the row
                        // already updated. Failure changes nothing on screen.
                        mAsyHandler = new TextHttpResponseHandler() {
                            @Override
                            public void onSuccess(int i, Header[] headers, String s) {
                                ll_agree.setVisibility(View.GONE);
                                ll_isagree.setVisibility(View.VISIBLE);
                                btn_isagree.setText("已同意");
                                try {
                                    ContactsBean contactsBean = new ContactsBean();
                                    contactsBean.setUserid(bean.getUser_info().getUserid());
                                    contactsBean.setNickname(bean.getUser_info().getNickname());
                                    contactsBean.setAvatar(bean.getUser_info().getAvatar());
                                    AppContext.getInstance().getDaoSession().getContactsBeanDao().insertOrReplace(contactsBean);
                                } catch (SQLiteException e) {
                                    Log.e(TAG, "onSuccess: sqliteError");
                                }

                            }

                            @Override
                            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                            }
                        };
                        // The notification's own id identifies the request being accepted.
                        CyneZoApi.passFreiendAdd(bean.getId(), mAsyHandler);
                    }
                });

                /**
                 * 不同意
                 */
                btn_disagree.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reject: on failure the toast shows the server's error_message when the
                        // body parses as JSON, otherwise a retry prompt. On success the status row
                        // replaces the agree row and reads rejected.
                        mAsyHandler2 = new TextHttpResponseHandler() {
                            @Override
                            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                                JSONObject json = null;
                                try {
                                    json = JSON.parseObject(s);
                                } catch (JSONException e) {
                                }
                                String msg = "请重试";
                                if (json != null) {
                                    msg = json.getString("error_message");
                                }
                                AppContext.showToast(msg);
                            }

                            @Override
                            public void onSuccess(int i, Header[] headers, String s) {
                                ll_agree.setVisibility(View.GONE);
                                ll_isagree.setVisibility(View.VISIBLE);
                                btn_isagree.setText("已拒绝");
                            }
                        };
                        // Uses the same notification id as the accept call.
                        CyneZoApi.passFreiendAdd_NO(bean.getId(), mAsyHandler2);
                    }
                });
            } else {
                // System branch: there is no user info, so no name or avatar is set, and only
                // types 9, 10, 11 and 12 change the row.
                String content = bean.getContent();

                switch (Integer.parseInt(String.valueOf(bean.getNotification_type()))) {
                    // Types 9 and 10 show the notice icon and the content, keep the look-detail
                    // row hidden, and attach no row tap handler.
                    case 9:
                        Glide.with(context).load(R.drawable.notice).transform(new GlideCircleTransform(context)).into(iv_attention);
                        tvName.setText("系统消息");
                        if (!TextUtils.isEmpty(content)) {
                            conNotify.setText(content);
                            conNotify.setVisibility(View.VISIBLE);
                            ll_look_detail.setVisibility(View.GONE);
                        }
                        break;
                    case 10:
                        Glide.with(context).load(R.drawable.notice).transform(new GlideCircleTransform(context)).into(iv_attention);
                        tvName.setText("系统消息");
                        if (!TextUtils.isEmpty(content)) {
                            conNotify.setText(content);
                            conNotify.setVisibility(View.VISIBLE);
                            ll_look_detail.setVisibility(View.GONE);
                        }
                        break;
                    // Lecture notice: tapping the row opens an in-app web page titled for a
                    // lecture application. The stored user uid is passed through
                    // CyptoUtils.getBase64Enco into the userid query parameter.
                    case 11:
                        ll_notice.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                String pyid = AppContext.getInstance().getProperty("user.uid");
                                String deskey = CyptoUtils.getBase64Enco(pyid);
                                String url = "http://www.lecture-portal.example/vlecture.html?userid=" + deskey;
                                Intent intent = new Intent(context, QuesWebActivity.class);
                                intent.putExtra("title", "申请讲座");
                                intent.putExtra("quesurl", url);
                                context.startActivity(intent);
                            }
                        });
                        Glide.with(context).load(R.drawable.notice).transform(new GlideCircleTransform(context)).into(iv_attention);
                        tvName.setText("系统消息");
                        if (!TextUtils.isEmpty(content)) {
                            ll_look_detail.setVisibility(View.VISIBLE);
                            conNotify.setText(content);
                            conNotify.setVisibility(View.VISIBLE);
                        }
                        break;
                    // System type 12 installs an empty tap handler, so tapping does nothing even
                    // though the look-detail row is shown.
                    case 12:
                        ll_notice.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                            }
                        });

                        Glide.with(context).load(R.drawable.notice).transform(new GlideCircleTransform(context)).into(iv_attention);
                        tvName.setText("系统消息");
                        if (!TextUtils.isEmpty(content)) {
                            ll_look_detail.setVisibility(View.VISIBLE);
                            conNotify.setText(content);
                            conNotify.setVisibility(View.VISIBLE);
                        }
                        break;
                }
            }
        }

        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (bean.getUser_info() != null) {
                if (id == R.id.ll_notice) {
                    if (listener != null) {
                        listener.onItemClick(bean);
                    }
                }
            }
        }

        @Override
        public boolean onLongClick(View v) {
            v.getId();
            return false;
        }

        /**
         * Token from the latest successful response, used only to fill that response's intent.
         */
        private String roomToken;
        private ProgressDialog mProgressDialog;
        /**
         * Evaluates to the nested class's simple name, "VHWork", and tags the SQLite error log.
         */
        private String TAG = getClass().getSimpleName();

        /**
         * Shows the progress dialog and asks the API for a room token for the discussion. On
         * success it opens the live room with the token and the discussion's room name, stream,
         * playback, anchor, guest, image and start details. onFinish dismisses the dialog after
         * both success and failure, and failure opens nothing.
         */
        public void getRoomToken(final String discuss_Id, final String userid, final discuss_infoBean discuss_info) {
            mProgressDialog.setMessage("正在进入房间 ... ");
            mProgressDialog.show();
            CyneZoApi.getRoomToken(discuss_Id, new TextHttpResponseHandler() {
                @Override
                public void onFinish() {
                    super.onFinish();
                    mProgressDialog.dismiss();
                }

                @Override
                public void onSuccess(int i, Header[] headers, String s) {
                    // The response body is parsed as ErrorBean only to read its token field.
                    ErrorBean error = JSON.parseObject(s, ErrorBean.class);
                    roomToken = error.getToken();

                    Intent data = new Intent(context, DisMainLiveActivity.class);
                    data.putExtra("discussId", discuss_Id);
                    // Stores the discussion id through SpUtils under the key liveID before the
                    // live screen starts.
                    SpUtils.saveString(context, "liveID", discuss_Id);
                    data.putExtra("roomName", discuss_info.getRoom_name());
                    data.putExtra("stream", discuss_info.getStream_url());
                    data.putExtra("playUrl", discuss_info.getRtmp_url());
                    data.putExtra("anchor", discuss_info.getUserid());
                    data.putExtra("is_guest", discuss_info.getIs_guest());
                    data.putExtra("dis_img", discuss_info.getDis_img());
                    data.putExtra("begin_date", discuss_info.getBegin_date());

                    data.putExtra("roomToken", roomToken);
                    data.putExtra("userId", userid);
                    context.startActivity(data);
                }

                @Override
                public void onFailure(int i, Header[] headers, String s, Throwable throwable) {

                }
            });
        }

    }
}
