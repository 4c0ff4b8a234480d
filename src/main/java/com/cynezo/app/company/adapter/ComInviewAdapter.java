/*
 * Shows two contact lists in one RecyclerView, each under its own header row, with an invite
 * button on every contact. Positions run as header, the mContract entries, a second header, then
 * the mList entries. getItemViewType, getItemCount and onBindViewHolder must all agree on that
 * layout, so changing one means changing the others. Tapping a contact row or its button sends an
 * invite request for that user to the discussion discuss_id. A successful reply marks the contact
 * as invited and greys out the button.
 */
package com.cynezo.app.company.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cynezo.app.R;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.company.bean.CompanyContactBean;
import com.cynezo.app.util.ErrorBeanUtil;
import com.cynezo.app.util.ImageLoaderUtil;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.List;

public class ComInviewAdapter extends RecyclerView.Adapter {

    List<CompanyContactBean> mList;
    List<CompanyContactBean> mContract;
    /**
     * View type ids: 0 for a header row and 1 for a contact row. getItemViewType returns one of
     * these, and onCreateViewHolder picks the layout by it.
     */
    private int HEADER_CONTENT = 0;
    private int CONTENT = 1;
    Context context;
    /**
     * type decides the first header's text: "0" gives one label, and any other value, including
     * null, gives the other.
     */
    String discuss_id;
    String type;
    private String TAG=this.getClass().getSimpleName();

    public ComInviewAdapter(Context context, List<CompanyContactBean> mList, List<CompanyContactBean> mContract, String discuss_id,String type) {
        this.mList = mList;
        this.mContract = mContract;
        this.context = context;
        this.type=type;
        this.discuss_id = discuss_id;

    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        LayoutInflater inflater = LayoutInflater.from(context);
        if (viewType == HEADER_CONTENT) {
            View view = inflater.inflate(R.layout.invite_item_view_headr, parent, false);
            return new Myholder(view);
        }
        View view = inflater.inflate(R.layout.invite_item_view_content, parent, false);
        return new MyHolderContent(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof Myholder) {
            Myholder h = (Myholder) holder;
            h.setData(position);
        } else if (holder instanceof MyHolderContent) {
            MyHolderContent h = (MyHolderContent) holder;
            if (mContract.size() > 0 || mList.size() > 0) {

                // Rows after the second header map into mList. With 3 contract entries the second
                // header is at 4, so position 5 gives n = 5 - 3 - 2 = 0. Earlier rows map into
                // mContract by skipping the first header, so position 1 gives index 0.
                if (position > mContract.size() + 1) {
                    int n = position - mContract.size() - 2;
                    Log.e(TAG, "onBindViewHolder: "+n );

                    h.setData(mList.get(n),n);
                } else {
                    int n = position - 1;
                    Log.e(TAG, "onBindViewHolder: "+n );
                    h.setData(mContract.get(n),n);
                }
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // headers sit before the contract list and right after it
        int k = mContract.size() + 1;
        if (position == 0 || position == k) {
            return HEADER_CONTENT;
        }
        return CONTENT;

    }

    @Override
    public int getItemCount() {

        // Counts one header plus mContract, and adds a second header and mList only when mList is
        // non-empty. With 3 contract and 4 list entries, n = 4 + 2 + 3 - 1 = 8 and the result is
        // 9. With an empty mList the count is 3 + 1 = 4. With both lists empty only the first
        // header remains.
        int n = mList.size() + 2 + mContract.size() - 1;
        if (mList.size() == 0) {
            return mContract.size() + 1;
        }
        if (mContract.size() == 0) {
            return mList.size() + 2;
        }
        return n + 1;
    }

    public class Myholder extends RecyclerView.ViewHolder {
        private final TextView tv_index;

        public Myholder(View view) {
            super(view);
            tv_index = (TextView) view.findViewById(R.id.tv_index);
        }

        /**
         * n is the adapter position. The header at 0 gets the type-dependent label, and the header
         * after mContract always gets the member label.
         */
        public void setData(int n) {
            if (n == 0) {
                if (type!=null&&type.equals("0")) {
                    tv_index.setText("顾问");
                }else {
                    tv_index.setText("第二导师");
                }
            } else {
                tv_index.setText("成员");
            }

        }
    }

    public class MyHolderContent extends RecyclerView.ViewHolder implements View.OnClickListener {
        @Bind(R.id.user_icon)
        ImageView userIcon;
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.bt_type)
        Button btType;
        @Bind(R.id.tv_posi)
        TextView tvPosi;
        @Bind(R.id.inview_bt)
        Button inviewBt;
        @Bind(R.id.ll_user_infos)
        LinearLayout llUserInfos;
        CompanyContactBean bean;
        int position;

        public MyHolderContent(View view) {
            super(view);
            ButterKnife.bind(this, view);

            inviewBt.setOnClickListener(this);
            llUserInfos.setOnClickListener(this);
        }

        public void setData(CompanyContactBean bean, int position) {
            this.bean = bean;
            this.position = position;
            if (bean != null) {
                ImageLoaderUtil.SetImaForNetCril(bean.getAvatar(), userIcon);
                tvName.setText(bean.getNickname());
                if (!TextUtils.isEmpty(bean.getMyjob())) {
                    tvPosi.setVisibility(View.VISIBLE);
                    tvPosi.setText(bean.getMyjob());

                } else {
                    tvPosi.setVisibility(View.INVISIBLE);
                }
                if (!TextUtils.isEmpty(bean.getOffice())) {
                    btType.setVisibility(View.VISIBLE);
                    btType.setText(bean.getOffice());

                } else {
                    btType.setVisibility(View.GONE);
                }
                // getIs_invite must not be null. The not-invited branch makes the button clickable
                // again, because a recycled holder may carry a button disabled by an earlier
                // successful invite.
                if (bean.getIs_invite().equals("1")) {
                    inviewBt.setText("已邀请");
                    inviewBt.setBackgroundResource(R.drawable.gray_all_three);
                } else {
                    inviewBt.setText("邀请");
                    inviewBt.setBackgroundResource(R.drawable.blue_bg);
                    inviewBt.setClickable(true);
                }

            }

        }


        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.ll_user_infos:
                case R.id.inview_bt:
                    // The bean is captured now because the holder can be rebound to another
                    // contact before the reply arrives; onSuccess compares against it.
                    final CompanyContactBean invited = bean;
                    // The row and the button send the same request, and a second tap before the
                    // reply sends another one.
                    CyneZoApi.InviteDiscussCompanyS(bean.getUserid(), discuss_id, "1", new TextHttpResponseHandler() {
                        @Override
                        public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                            ErrorBeanUtil.getErrorMessage(s);
                        }



                        @Override
                        public void onSuccess(int i, Header[] headers, String s) {
                            // Only a success changes the button and stops further clicks. A
                            // failure leaves it as it was. The bean is marked, so a redrawn
                            // row shows the invited label too; the button changes only while the
                            // holder still shows that bean.
                            invited.setIs_invite("1");
                            if (bean != invited) {
                                return;
                            }
                            inviewBt.setText("已邀请");
                            inviewBt.setBackgroundResource(R.drawable.gray_all_three);
                            inviewBt.setClickable(false);
                        }
                    });
                    break;
            }
        }
    }
}
