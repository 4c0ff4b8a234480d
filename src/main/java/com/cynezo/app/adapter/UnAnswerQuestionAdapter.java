/*
 * Shows questions in a RecyclerView, one row per UnAnswerQuestion, and passes taps on a row to an
 * OnItemClickListener. onBindViewHolder hands each bean and its position to the holder's setView.
 * setView fills in the avatar, name, identity label, source or points label, read state, text and
 * time. The holder keeps the last bound bean and position so that onClick can pass them to the
 * listener. Tapping the ignore label calls one of two endpoints; on success it marks the bean read
 * and rebinds every row.
 */
package com.cynezo.app.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.cynezo.app.R;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.improve.bean.UnAnswerQuestion;
import com.cynezo.app.need.CyneZoNet;
import com.cynezo.app.util.ErrorBeanUtil;
import com.cynezo.app.util.StringUtils;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.List;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

public class UnAnswerQuestionAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * The adapter reads this list but never adds to it or removes from it; the only change it
     * makes is setting a bean's is_read after an ignore succeeds.
     */
    private List<UnAnswerQuestion> list;
    private final OnItemClickListener listener;//点击监听

    /**
     * The list parameter is a raw List, so its element type is not checked here; elements are
     * treated as UnAnswerQuestion only when a row is bound.
     */
    public UnAnswerQuestionAdapter(Context context, List list, OnItemClickListener listener) {
        this.context = context;
        this.list = list;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout, so viewType is ignored; attachToRoot is false because
        // the RecyclerView attaches the row itself.
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_un_answer_question_new_dis, parent, false);
        return new VHWork(itemView, listener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every holder built in onCreateViewHolder is a VHWork, so this check passes for all of
        // them.
        if (holder instanceof VHWork) {
            VHWork vhToday = (VHWork) holder;
            vhToday.setView(context, list.get(position), position);
        }
    }

    @Override
    public int getItemCount() {
        // A null list shows as an empty list instead of failing.
        if (list != null) {
            return list.size();
        } else {
            return 0;
        }
    }

    /**
     * 点击监听接口
     */
    public interface OnItemClickListener {
        /**
         * onItemClick and onDeleteClick get the position from the holder's last bind;
         * onAnswerClick gets only the bean.
         */
        void onItemClick(UnAnswerQuestion questionBean, int position);

        void onAnswerClick(UnAnswerQuestion questionBean);

        void onDeleteClick(UnAnswerQuestion questionBean, int position);
    }

    private class VHWork extends RecyclerView.ViewHolder implements View.OnClickListener{

        ImageView mImageHead;
        TextView mTextName, mTextPoints, mTextContent;
        TextView tv_user_name_zy;

        /**
         * setView sets position and bean on every bind and onClick reads them, so a click reports
         * the row as it was last bound.
         */
        int position;
        UnAnswerQuestion bean;
        OnItemClickListener listener;
        private final TextView mess_dis_time;
        private final TextView tv_ignore;
        private final TextView tv_ignored;
        private final ImageView mess_adapter_delete;
        private final TextView answer_tv;
        private final LinearLayout answer_ll;

        public VHWork(View itemView, OnItemClickListener listener) {
            super(itemView);
            mImageHead = itemView.findViewById(R.id.mess_dis_ava);
            mess_adapter_delete = itemView.findViewById(R.id.mess_adapter_delete);
            mTextName = itemView.findViewById(R.id.mess_dis_name);
            tv_ignored = itemView.findViewById(R.id.tv_ignored);
            tv_ignore = itemView.findViewById(R.id.tv_ignore);
            mTextPoints = itemView.findViewById(R.id.mess_dis_point);
            mTextContent = itemView.findViewById(R.id.mess_adapter_title);
            tv_user_name_zy = itemView.findViewById(R.id.mess_dis_zy);
            mess_dis_time = itemView.findViewById(R.id.mess_dis_time);
            answer_tv = itemView.findViewById(R.id.answer_tv);
            answer_ll = itemView.findViewById(R.id.answer_ll);
            // Only answer_ll, answer_tv, the delete icon and tv_ignore get this holder as click
            // listener. The other views never reach onClick.
            answer_ll.setOnClickListener(this);
            answer_tv.setOnClickListener(this);
            mess_adapter_delete.setOnClickListener(this);
            tv_ignore.setOnClickListener(this);
            this.listener = listener;
        }

        public void setView(Context mcontext, UnAnswerQuestion bean, int position) {
            this.bean = bean;
            this.position = position;

            // Only the first AskInfoBean is used. With none, the identity label is cleared and
            // hidden, and the avatar and name are not set in this call.
            List<UnAnswerQuestion.AskInfoBean> askInfo = bean.getAskInfo();
            if (askInfo != null && askInfo.size() > 0) {
                UnAnswerQuestion.AskInfoBean askInfoBean = askInfo.get(0);
                // Glide crops the avatar to a circle and shows comment_background while it loads
                // and on error.
                Glide.with(mcontext).load(askInfoBean.getAvatar())
                        .error(R.drawable.comment_background)
                        .placeholder(R.drawable.comment_background)
                        .bitmapTransform(new CropCircleTransformation(mcontext)).into(mImageHead);
                mTextName.setText(askInfoBean.getNickname());
                String zy = askInfoBean.getZy();
                String gs = askInfoBean.getGs();
                String groupid = askInfoBean.getGroupid();
                String identity_list = bean.getIdentity_list();
                tv_user_name_zy.setVisibility(View.VISIBLE);
                // groupid chooses the identity label: 9, 10 and 4 give fixed labels, and any other
                // id falls back to identity_list.
                int id = Integer.parseInt(groupid);
                switch (id) {
                    case 9:  // 专家
                        tv_user_name_zy.setText("认证专家");
                        break;
                    case 10:   // 老师
                        tv_user_name_zy.setText("认证教师");
                        break;
                    case 4:   // CIO
                        tv_user_name_zy.setText("认证CIO");
                        break;
                    default:
                        // identity_list loses its final character, so "A,B," shows as "A,B"; an
                        // empty identity_list gives empty text.
                        if(identity_list.length()>0){
                            tv_user_name_zy.setText(identity_list.substring(0,identity_list.length()-1));
                        }else{
                            tv_user_name_zy.setText("");
                        }
                        break;

                }
            }else{
                tv_user_name_zy.setText("");
                tv_user_name_zy.setVisibility(View.GONE);
            }
            // A non-empty answer_type is checked before contract_id: the row gets the grey
            // organization label and the delete icon shows.
            if (!TextUtils.isEmpty(bean.getAnswer_type())) {
                mess_adapter_delete.setVisibility(View.VISIBLE);
                mTextPoints.setTextColor(Color.parseColor("#8c8c8c"));
                mTextPoints.setText("来自我的组织");
            } else {
                // With no contract_id the label shows the points in blue. Points "0" give an empty
                // label, and null points clear the label too.
                if (TextUtils.isEmpty(bean.contract_id)) {
                    mTextPoints.setTextColor(Color.parseColor("#0096ff"));
                    mess_adapter_delete.setVisibility(View.VISIBLE);
                    String askPoints = bean.getAskPoints();
                    if (askPoints != null) {
                        if (askPoints.equals("0")) {
                            mTextPoints.setText("");
                        } else {
                            mTextPoints.setText(askPoints + "分");
                        }
                    } else {
                        mTextPoints.setText("");
                    }
                } else {
                    // With a contract_id, cmy_type "0" hides the delete icon and shows the
                    // enterprise-service label; any other value shows the icon and the
                    // school-service label.
                    if (bean.getCmy_type().equals("0")) {
                        mess_adapter_delete.setVisibility(View.GONE);
                        mTextPoints.setTextColor(Color.parseColor("#8c8c8c"));
                        mTextPoints.setText("来自企业服务");
                    } else {
                        mess_adapter_delete.setVisibility(View.VISIBLE);
                        mTextPoints.setTextColor(Color.parseColor("#8c8c8c"));
                        mTextPoints.setText("来自学校服务");
                    }
                }
            }
            // is_read "1" swaps the ignore label for the ignored label and greys the row
            // background; any other value shows the ignore label on white.
            if (bean.getIs_read().equals("1")) {
                tv_ignore.setVisibility(View.GONE);
                tv_ignored.setVisibility(View.VISIBLE);
                answer_ll.setBackgroundColor(Color.parseColor("#fafafa"));
            } else {
                tv_ignore.setVisibility(View.VISIBLE);
                tv_ignored.setVisibility(View.GONE);
                answer_ll.setBackgroundColor(Color.parseColor("#ffffff"));
            }
            mTextContent.setVisibility(View.VISIBLE);
            mTextContent.setText(bean.getAskDesc());

            mess_dis_time.setText(StringUtils.getFriendTime(bean.getAskTime()));
        }

        @Override
        public void onClick(View view) {
            // Each case checks for a null listener, so the adapter also works with no listener.
            switch (view.getId()) {
                case R.id.answer_ll:
                    if (listener != null) {
                        listener.onItemClick(bean, position);
                    }
                    break;
                case R.id.answer_tv:
                    if (listener != null) {
                        listener.onAnswerClick(bean);
                    }
                    break;
                case R.id.mess_adapter_delete:
                    if (listener != null) {
                        listener.onDeleteClick(bean, position);
                    }
                    break;
                // Picks the endpoint by answer_type being empty, as the label does. contract_id chooses
                // flag "1" when empty and "2" otherwise.
                case R.id.tv_ignore:

                    if (TextUtils.isEmpty(bean.getAnswer_type())) {
                        String contract_id = bean.getContract_id();
                        String flag="";
                        if(TextUtils.isEmpty(contract_id)){
                            flag="1";
                        }else{
                            flag="2";
                        }
                        // On success the bean is marked read and the whole adapter rebinds, so
                        // setView switches this row to the ignored state. On failure the response
                        // text goes to ErrorBeanUtil and the bean stays unread.
                        CyneZoNet.ignoreQuestion(bean.getId(),flag, new TextHttpResponseHandler() {
                            @Override
                            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                                ErrorBeanUtil.getErrorMessage(responseString);
                            }

                            @Override
                            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                                bean.setIs_read("1");
                                notifyDataSetChanged();
                            }
                        });
                    } else {
                        // Rows with an answer_type use a separate read endpoint that takes only
                        // the id; success and failure are handled as in the branch above.
                        CyneZoApi.info_Notice_org_answer_read(bean.getId(), new TextHttpResponseHandler() {
                            @Override
                            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                                ErrorBeanUtil.getErrorMessage(responseString);
                            }

                            @Override
                            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                                bean.setIs_read("1");
                                notifyDataSetChanged();
                            }
                        });
                    }

                    break;
            }
        }
    }
}
