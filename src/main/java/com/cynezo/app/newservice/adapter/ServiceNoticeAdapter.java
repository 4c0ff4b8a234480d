/*
 * Shows a RecyclerView list of service notices and opens a screen that matches each notice's type
 * when a row is tapped. getLayoutId and createHolder supply the row layout and holder.
 * onBindDefaultViewHolder hands each bound item to ViewHolder.setData, which fills the views by
 * type and keeps the item in the holder. onClick reads that same item, marks the notice read on
 * the server and starts the matching activity or discussion list.
 */
package com.cynezo.app.newservice.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.cynezo.app.R;
import com.cynezo.app.bean.User;
import com.cynezo.app.company.ComAnswerQuestionActivity;
import com.cynezo.app.improve.bean.UnAnswerQuestion;
import com.cynezo.app.need.CyneZoNet;
import com.cynezo.app.need.base.BaseRecycleAdapter;
import com.cynezo.app.newservice.activity.ServiceDetailActivity;
import com.cynezo.app.newservice.activity.ServiceDiscussListActivity;
import com.cynezo.app.newservice.bean.ServiceNoticeBean;
import com.cynezo.app.other.GlideCircleTransform;
import com.cynezo.app.util.StringUtils;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter for notices. Type "1" is a system notice, "2" a question and "3" a
 * discussion invite. Type "0" clears the row. Unknown types bind nothing, so a recycled holder
 * keeps the previous item's views.
 */
public class ServiceNoticeAdapter extends BaseRecycleAdapter<ServiceNoticeBean> {


    /**
     * The list is raw-typed but its elements must be ServiceNoticeBean, since binding and clicks
     * read them as that type.
     */
    public ServiceNoticeAdapter(List mDatas, Context context) {
        super(mDatas, context);
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View view) {
        return new ServiceNoticeAdapter.ViewHolder(view);
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, ServiceNoticeBean o, int position) {
        // Only this adapter's ViewHolder is filled; any other holder passed in is left untouched.
        if (holder instanceof ServiceNoticeAdapter.ViewHolder) {
            ((ViewHolder) holder).setData(o);
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        @Bind(R.id.iv_logo_type)
        ImageView ivLogoType;
        @Bind(R.id.tv_title_type)
        TextView tvTitleType;
        @Bind(R.id.tv_time)
        TextView tvTime;
        @Bind(R.id.tv_position)
        TextView tvPosition;
        @Bind(R.id.tv_content)
        TextView tvContent;
        @Bind(R.id.ll_root)
        LinearLayout ll_root;
        @Bind(R.id.tv_red_radius)
        TextView tv_red_radius;

        /**
         * Set in setData and read in onClick, so a tap always acts on the item most recently bound
         * to this row.
         */
        ServiceNoticeBean bean;
        ViewHolder(View view) {
            super(view);
            // The @Bind fields stay null until this runs, which is why the click listener is
            // attached after it.
            ButterKnife.bind(this, view);
            ll_root.setOnClickListener(this);
        }

        public void setData(ServiceNoticeBean item) {
            this.bean = item;
            User user = item.getUser_info();
            // A switch on a String calls equals on it, so a null type throws here.
            switch (item.getType()) {
                case "0":
                    tv_red_radius.setVisibility(View.GONE);
                    // Cancelling the pending Glide request first keeps a late image from landing
                    // in the cleared row.
                    Glide.clear(ivLogoType);
                    ivLogoType.setImageDrawable(null);
                    tvTitleType.setText("");
                    tvTime.setText("");
                    tvContent.setText("");
                    tvPosition.setVisibility(View.GONE);
                    break;

                case "1":   //系统通知
                    // Only the exact string "1" counts as read, and getIs_read must not be null
                    // for types 1 to 3 because equals is called on it.
                    if (item.getIs_read().equals("1")) { //已读
                        tv_red_radius.setVisibility(View.GONE);
                    } else {
                        tv_red_radius.setVisibility(View.VISIBLE);
                    }
                    Glide.with(context).load(R.drawable.logo_cio)
                            .transform(new GlideCircleTransform(context)).into(ivLogoType);
                    tvTitleType.setText("系统通知");
                    tvTime.setText(StringUtils.convertTimeMdHm(item.getNotice_date()));
                    tvContent.setText(item.getContent());

                    // Hidden because a recycled holder may still show the position line from a
                    // type 2 or 3 item.
                    tvPosition.setVisibility(View.GONE);
                break;

                case "2": //问答
                    if (item.getIs_read().equals("1")) { //已读
                        tv_red_radius.setVisibility(View.GONE);
                    } else {
                        tv_red_radius.setVisibility(View.VISIBLE);
                    }
                    Glide.with(context).load(R.drawable.solution)
                            .transform(new GlideCircleTransform(context)).into(ivLogoType);
                    // Made visible again because a type 0 or 1 item bound earlier may have hidden
                    // it.
                    tvPosition.setVisibility(View.VISIBLE);
                    tvTitleType.setText("问答");
                    tvTime.setText(StringUtils.convertTimeMdHm(item.getNotice_date()));
                    tvContent.setText(item.getContent());
                    // user_info must not be null for types 2 and 3; the three parts are joined
                    // with two spaces, and a null part prints as "null".
                    tvPosition.setText(user.getNickname() + "  " + user.getGs() + "  " + user.getZy());

                break;

                case "3": //邀请讨论
                    if (item.getIs_read().equals("1")) { //已读
                        tv_red_radius.setVisibility(View.GONE);
                    } else {
                        tv_red_radius.setVisibility(View.VISIBLE);
                    }
                    Glide.with(context).load(R.drawable.discuss)
                            .transform(new GlideCircleTransform(context)).into(ivLogoType);

                    tvPosition.setVisibility(View.VISIBLE);
                    tvTitleType.setText("邀请讨论");
                    tvTime.setText(StringUtils.convertTimeMdHm(item.getNotice_date()));
                    tvContent.setText(item.getContent());
                    tvPosition.setText(user.getNickname() + "  " + user.getGs() + "  " + user.getZy());
                break;
            }

        }

        /**
         * The notice is reported as read for every type, including "0" and unknown ones, and the
         * red dot is hidden at once rather than after the server replies.
         */
        @Override
        public void onClick(View view) {
            //修改状态
            requestServer(bean.getNotice_id());

            Intent intent = new Intent();
            switch (bean.getType()){
                case "0":
                    break;

                case "1":   //系统通知
                    //服务活动详情
                    tv_red_radius.setVisibility(View.GONE);
                    // The detail screen receives the notice content as its title and the raw
                    // notice date as its time.
                    intent.setClass(context, ServiceDetailActivity.class);
                    intent.putExtra("title", bean.getContent());
                    intent.putExtra("time", bean.getNotice_date());
                    context.startActivity(intent);
                break;

                case "2": //问答

                    tv_red_radius.setVisibility(View.GONE);
                    intent.setClass(context, ComAnswerQuestionActivity.class);
                    // Builds a question from the notice: userid becomes the answer id, data_id the
                    // question id and the content its description, with no points.
                    UnAnswerQuestion question = new UnAnswerQuestion();
                    question.setAnswerId(bean.getUserid());
                    question.setId(bean.getData_id());
                    question.setAskDesc(bean.getContent());
                    question.setAskPoints("");
                    List<UnAnswerQuestion.AskInfoBean> info = new ArrayList<>();
                    // The asker is a one-entry list whose username and nickname both take the
                    // notice user's nickname.
                    UnAnswerQuestion.AskInfoBean askInfoBean = new UnAnswerQuestion.AskInfoBean();
                    askInfoBean.setUsername(bean.getUser_info().getNickname());
                    askInfoBean.setNickname(bean.getUser_info().getNickname());
                    askInfoBean.setAvatar(bean.getUser_info().getAvatar());
                    info.add(askInfoBean);
                    question.setAskInfo(info);
                    question.setAskTime(""+bean.getNotice_date());
                    intent.putExtra("question", question);
                    // The contract id travels as a separate "id" extra next to the question.
                    intent.putExtra("id", bean.getContract_id());
                    context.startActivity(intent);
                break;
                case "3": //邀请讨论

                    tv_red_radius.setVisibility(View.GONE);
                    String project = bean.getProject();
                    String is_adviser = bean.getIs_adviser();

                    // Passes data_id, invite_userid, contract_id, cmy_id and cmy_type in that
                    // order, followed by true, the project and "1".
                    ServiceDiscussListActivity.getIn(context,  bean.getData_id(),
                            bean.getInvite_userid(), bean.getContract_id(), bean.getCmy_id(), bean.getCmy_type(), true, project, "1");
                break;


            }

        }
        /**
         * Both callbacks are empty, so a failed request leaves the dot hidden and nothing retries.
         */
        private void requestServer(String notice_id) {
            CyneZoNet.sendNoticeToServer(notice_id, new TextHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, String responseString) {

                }

                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

                }
            });
        }
    }


    /**
     * Every notice row uses this layout, so it must contain all seven ids the holder binds.
     */
    @Override
    public int getLayoutId() {
        return R.layout.service_notice_item;
    }
}
