/*
 * Lists group members in a RecyclerView, each with a button that sends an invitation request over
 * HTTP. A row shows the avatar, a name, and then either company and position or a class name,
 * depending on identity. The button shows whether the member was already invited. After a
 * successful request the bean is marked invited, so later binds show that state, and the visible
 * button changes only if the holder still shows the same bean.
 */
package com.cynezo.app.newservice.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cynezo.app.R;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.myschool.bean.group.GroupListsBean;
import com.cynezo.app.need.base.BaseRecycleAdapter;
import com.cynezo.app.util.ErrorBeanUtil;
import com.cynezo.app.util.ImageLoaderUtil;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.List;

public class SearchInviteAdapter extends BaseRecycleAdapter<GroupListsBean.ListBean> {

    String cmy_id;

    public SearchInviteAdapter(List data, Context context, String cmy_id) {
        super(data, context);
        this.cmy_id=cmy_id;
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View itemView) {
        return  new ViewHolder(itemView);
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, GroupListsBean.ListBean bean, int position) {
        if (holder instanceof ViewHolder){
            ((ViewHolder) holder).setData(bean);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.search_invite_item;
    }

    public class ViewHolder extends  RecyclerView.ViewHolder{

        @Bind(R.id.user_icon)
        ImageView userIcon;
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.tv_posi)
        TextView tvPosi;
        @Bind(R.id.ll_user_infos)
        LinearLayout llUserInfos;
        @Bind(R.id.inview_bt)
        Button inview_bt;

        /**
         * The bean this holder currently shows. The network callback compares against it because
         * the holder may be rebound to another row before the response arrives.
         */
        GroupListsBean.ListBean boundBean;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }

        public void setData(final GroupListsBean.ListBean  bean){
            boundBean = bean;
            ImageLoaderUtil.SetImaForNet(bean.getAvatar(), userIcon);
            // comm_nickname is used when it is non-empty; otherwise the plain nickname is shown.
            if (TextUtils.isEmpty(bean.getComm_nickname())){
                tvName.setText(bean.getNickname());
            }else {
                tvName.setText(bean.getComm_nickname());
            }
            // Identity "1" joins company and position and treats a null part as empty text; e.g. a
            // null company and position "Manager" gives "Manager". If both are null the line is
            // hidden. Any other identity shows the class name instead.
            if (bean.getIdentity().equals("1")){
                String company=(bean.getCompnay()==null?"":bean.getCompnay())
                        +(bean.getPosition()==null?"":bean.getPosition());
                if (TextUtils.isEmpty(company)){
                    tvPosi.setVisibility(View.GONE);
                }else {
                    tvPosi.setVisibility(View.VISIBLE);
                }
                tvPosi.setText(company);
            }else {
                String type=bean.getClass_name();
                // In this branch the text is set only when the line is visible, so a hidden line
                // keeps its old text.
                if (TextUtils.isEmpty(type)){
                    tvPosi.setVisibility(View.GONE);
                }else {
                    tvPosi.setVisibility(View.VISIBLE);
                    tvPosi.setText(type);
                }
            }
            // A discuss_query of "1" means already invited and gets the invited label with a gray
            // background; any other value shows the blue invite button.
            if (bean.getDiscuss_query().equals("1")){
                inview_bt.setText("已邀请");
                inview_bt.setBackgroundResource(R.drawable.gray_all_three);
            }else {
                inview_bt.setText("邀请");
                inview_bt.setBackgroundResource(R.drawable.blue_bg);
            }

            // Each bind sets a new listener that replaces the previous one and captures this row's
            // bean.
            inview_bt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Members already invited send no request.
                    if (bean.getDiscuss_query().equals("1")) {
                        return;
                    }
                    CyneZoApi.InviteDiscussCompanyS(bean.getUserid(), bean.getId(), "1", new TextHttpResponseHandler() {
                        @Override
                        public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                            // The error response goes to ErrorBeanUtil, and the button keeps its
                            // invite state, so it can be tapped again.
                            ErrorBeanUtil.getErrorMessage(responseString);
                        }

                        @Override
                        public void onSuccess(int statusCode, Header[] headers, String responseString) {
                            // The bean is updated before the check, so the invited state is kept
                            // even if this holder now shows another member.
                            bean.setDiscuss_query("1");
                            if (boundBean != bean) {
                                return;
                            }
                           inview_bt.setText("已邀请");
                            inview_bt.setBackgroundResource(R.drawable.gray_all_three);
                            // Stops further taps on this holder's button.
                            inview_bt.setClickable(false);
                        }
                    });
                }
            });
        }

    }

}
