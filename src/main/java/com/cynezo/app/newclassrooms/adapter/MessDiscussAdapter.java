/*
 * Renders a list of discussion invitation messages and forwards taps on their parts to a listener
 * the caller supplies. Each holder binds one MessDiscussBean and remembers it with its position.
 * Four clickable views map to the four listener methods, while the ignore text instead calls the
 * server itself to mark the message read. Read state sets the ignore text's colour: blue for
 * unread ("0") and grey otherwise. A successful ignore call sets the bean to "1", so a later bind
 * shows grey.
 */
package com.cynezo.app.newclassrooms.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cynezo.app.R;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.newclassrooms.bean.MessDiscussBean;
import com.cynezo.app.util.ImageLoaderUtil;
import com.cynezo.app.util.LouTimeUtil;
import com.cynezo.app.util.NetUtil;
import com.cynezo.app.util.ToastUtils;
import com.loopj.android.http.JsonHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class MessDiscussAdapter extends RecyclerView.Adapter {
    Context context;
    /**
     * Replaced by the constructor's list reference, and getItemCount reads its size directly.
     */
    List<MessDiscussBean> mList = new ArrayList<>();
    OnItemClickListener onItemClickListener;

    /**
     * Each method receives the bean of the tapped row. Only the delete callback also receives its
     * position.
     */
    public interface OnItemClickListener {
        void ItemAvaterListener(MessDiscussBean messDiscussBean);

        void ItemInviteListener(MessDiscussBean messDiscussBean);

        void ItemClickListener(MessDiscussBean messDiscussBean);

        void ItemDeleteListener(MessDiscussBean messDiscussBean, int position);
    }

    public MessDiscussAdapter(Context context, List<MessDiscussBean> messDiscussBean, OnItemClickListener onItemClickListener) {
        this.context = context;
        mList = messDiscussBean;
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh;
        View v = View.inflate(context, R.layout.mess_adapter_item, null);
        vh = new MyHolder(v, onItemClickListener);
        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every holder made by onCreateViewHolder is a MyHolder, so this check passes for them.
        if (holder instanceof MyHolder) {
            MessDiscussBean messDiscussBean = mList.get(position);
            ((MyHolder) holder).setViewData(messDiscussBean, position);
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Non-static, so the ignore handler can use the adapter's context for the network check and
     * toasts.
     */
    class MyHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView messDisAva, recommendTeaBack;
        ImageView mess_adapter_delete;
        TextView messDisTitle, ignore;
        TextView messDisName, messDisTime, messDisZy, post_tv;
        LinearLayout messDisPost, mess_adapter_ll;
        OnItemClickListener onItemClickListener;
        MessDiscussBean bean;
        int position;

        public MyHolder(View itemView, OnItemClickListener onItemClickListener) {
            super(itemView);
            this.onItemClickListener = onItemClickListener;
            messDisTitle = (TextView) itemView.findViewById(R.id.mess_dis_title);
            messDisTime = (TextView) itemView.findViewById(R.id.mess_dis_time);
            post_tv = (TextView) itemView.findViewById(R.id.post_tv);
            messDisName = (TextView) itemView.findViewById(R.id.mess_dis_name);
            messDisZy = (TextView) itemView.findViewById(R.id.mess_dis_zy);
            messDisAva = (ImageView) itemView.findViewById(R.id.mess_dis_ava);

            recommendTeaBack = (ImageView) itemView.findViewById(R.id.recommend_tea_back);
            mess_adapter_delete = (ImageView) itemView.findViewById(R.id.mess_adapter_delete);
            messDisPost = (LinearLayout) itemView.findViewById(R.id.mess_dis_post);
            mess_adapter_ll = (LinearLayout) itemView.findViewById(R.id.mess_adapter_ll);
            ignore = (TextView) itemView.findViewById(R.id.ignore);
            ignore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only unread messages send the request, so tapping a read one does nothing.
                    if (bean.getIs_read().equals("0")) {
                        if (NetUtil.checkNet(context)) {
                            // The ignore type is "2" when the bean has a contract id and "1"
                            // otherwise.
                            String itype = "1";
                            if (bean.getContract_id() != null) {
                                itype = "2";
                            }
                            // The bean is captured because the holder can be rebound to another
                            // row before the response arrives.
                            final MessDiscussBean clicked = bean;
                            CyneZoApi.ignoreDiscuss(clicked.getId(), itype, new JsonHttpResponseHandler() {
                                @Override
                                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                                    super.onSuccess(statusCode, headers, response);
                                    // Recolours only if this holder still shows the same bean. The
                                    // bean is marked read in either case, so its row turns grey
                                    // the next time it is bound.
                                    if (bean == clicked) {
                                        ignore.setTextColor(Color.parseColor("#cdcdcd"));
                                    }
                                    clicked.setIs_read("1");
                                }

                                @Override
                                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                                    super.onFailure(statusCode, headers, throwable, errorResponse);
                                    // A failed response shows a server-error toast and leaves the
                                    // bean unread, so the ignore text can be tapped again.
                                    ToastUtils.showToast(context, "服务器不给力");
                                }

                                @Override
                                public void onFinish() {
                                    super.onFinish();
                                }
                            });
                        } else {
                            // With no network the request is skipped, and a toast asks the user to
                            // check the network settings.
                            ToastUtils.showToast(context, "当前网络不可用,请检查网络设置");
                        }
                    }
                }
            });
            // This holder handles these four clicks itself, and onClick maps each one to a
            // listener method.
            post_tv.setOnClickListener(this);
            mess_adapter_ll.setOnClickListener(this);
            messDisAva.setOnClickListener(this);
            mess_adapter_delete.setOnClickListener(this);
        }

        /**
         * The position from bind time is stored for the delete callback.
         */
        public void setViewData(MessDiscussBean bean, int position) {
            this.position = position;
            this.bean = bean;
            messDisTitle.setText(bean.getTitles());
            messDisName.setText(bean.getNickname());

            // Any is_read value other than "0" counts as read.
            if (bean.getIs_read().equals("0")) {
                ignore.setTextColor(Color.parseColor("#0096ff"));
            } else {
                ignore.setTextColor(Color.parseColor("#cdcdcd"));
            }

            ImageLoaderUtil.SetImaForNetCril(bean.getAvatar(), messDisAva);
            String idStr = bean.getIdentity();
            String grType = bean.getGroupid();
            // groupid must be numeric text. Groups 4, 9 and 10 show fixed labels for certified
            // CIO, expert and teacher, and any other group shows the identity text.
            int glType = Integer.parseInt(grType);
            switch (glType) {
                case 4:
                    messDisZy.setText("认证CIO");
                    break;
                case 9:
                    messDisZy.setText("认证专家");
                    break;
                case 10:
                    messDisZy.setText("认证教师");
                    break;
                default:
                    messDisZy.setText(idStr);
                    break;
            }
            String outovertime = bean.getInvite_date();
            // invite_date is in seconds. It is scaled to milliseconds and passed to
            // LouTimeUtil.getTime3 as a string, so "1500" becomes "1500000".
            Long otime = new Long(outovertime) * 1000;
            String overtime = LouTimeUtil.getTime3(otime + "");
            // A null cmy_type shows the time alone. "1" appends a note meaning from the school
            // service, and any other value a note meaning from the enterprise service, each after
            // four spaces.
            if (bean.getCmy_type() == null) {
                messDisTime.setText(overtime);
            } else if (bean.getCmy_type().equals("1")) {
                messDisTime.setText(overtime + "    " + "来自学校服务");
            } else {
                messDisTime.setText(overtime + "    " + "来自企业服务");
            }
        }

        @Override
        public void onClick(View v) {
            // Each clickable view maps to one listener method, and a null listener makes every tap
            // do nothing.
            switch (v.getId()) {
                case R.id.post_tv:
                    if (onItemClickListener != null) {
                        onItemClickListener.ItemInviteListener(bean);
                    }
                    break;
                case R.id.mess_adapter_ll:
                    if (onItemClickListener != null) {
                        onItemClickListener.ItemClickListener(bean);
                    }
                    break;
                case R.id.mess_dis_ava:
                    if (onItemClickListener != null) {
                        onItemClickListener.ItemAvaterListener(bean);
                    }
                    break;
                case R.id.mess_adapter_delete:
                    if (onItemClickListener != null) {
                        onItemClickListener.ItemDeleteListener(bean, position);
                    }
                    break;
            }
        }
    }
}
