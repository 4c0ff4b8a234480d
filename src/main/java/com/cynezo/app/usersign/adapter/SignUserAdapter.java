/*
 * Shows a sign overview as one RecyclerView: position 0 is a header with the user's avatar, name,
 * class, count and an optional class-switch button, and each later position is a unit with its own
 * nested list of sign entries. getItemViewType and getItemCount together shift content positions
 * by one, so row p shows mList element p-1. The header reads mList's size, the listener and the
 * size field, so setClazzclicklistener calls notifyDataSetChanged to redraw it. Each content row
 * builds a new SignItemAdapter for its unit's list.
 */
package com.cynezo.app.usersign.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cynezo.app.R;
import com.cynezo.app.usersign.bean.SignListBean;
import com.cynezo.app.usersign.bean.SignSuListBean;
import com.cynezo.app.usersign.bean.UserDataBean;
import com.cynezo.app.util.ImageLoaderUtil;

import java.util.ArrayList;
import java.util.List;

public class SignUserAdapter extends RecyclerView.Adapter {

    List<SignSuListBean> mList = new ArrayList<>();
    Context context;
    UserDataBean user_data;

    /**
     * Count passed in with the listener; the header shows the switch button only when a listener
     * is set and size is neither 0 nor 1, so size 2 shows it.
     */
    public int size;

    public void setClazzclicklistener(Clazzclicklistener clazzclicklistener, int size) {
        this.clazzclicklistener = clazzclicklistener;
        this.size = size;
        notifyDataSetChanged();
    }

    Clazzclicklistener clazzclicklistener;

    /**
     * Keeps the caller's list reference, not a copy, so the caller's later changes appear here
     * after a notify call.
     */
    public SignUserAdapter(Context context, List<SignSuListBean> mList, UserDataBean user_data) {
        this.context = context;
        this.mList = mList;
        this.user_data = user_data;
    }

    public final int SIGN_HEADER = 0;
    public final int SIGN_CONTENT = 1;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        LayoutInflater mInflater = LayoutInflater.from(context);
        // viewType comes from getItemViewType, so only position 0 inflates the header layout.
        if (viewType == SIGN_HEADER) {
            view = mInflater.inflate(R.layout.sign_user_item_head, parent, false);
            return new ViewHolder(view);
        } else {
            view = mInflater.inflate(R.layout.sign_user_item, parent, false);
            return new ViewHolderContent(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof ViewHolderContent) {
            // With an empty list getItemCount is 1 and only the header exists, so this guard
            // mostly protects the mList.get(position - 1) call below; for a list of 3, row 3 reads
            // index 2.
            if (mList.size() > 0) {
                ((ViewHolderContent) holder).setData(mList.get(position - 1));
            }
        } else if (holder instanceof ViewHolder) {

            // With no user data the header row is left unfilled.
            if (user_data != null) {
                ((ViewHolder) holder).setData(user_data);
            }
        }
    }

    @Override
    public int getItemCount() {
        // Adds one row for the header: 3 units give 4 rows, and an empty list still gives 1, so
        // the header can show tvNull.
        return mList.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return SIGN_HEADER;
        } else {
            return SIGN_CONTENT;
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_logo)
        ImageView ivLogo;
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.tv_desc)
        TextView tvDesc;
        @Bind(R.id.tv_num)
        TextView tvNum;
        @Bind(R.id.tv_null)
        TextView tvNull;
        @Bind(R.id.switch_clazz)
        ImageView switch_clazz;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void setData(UserDataBean user_data) {
            ImageLoaderUtil.SetImaForNetCril(user_data.getAvatar(), ivLogo);
            tvName.setText(user_data.getNickname());
            tvDesc.setText(user_data.getClass_name());
            tvNum.setText(user_data.getCount());
            // The "null" text shows only when there are no units, so the header alone stands for
            // the empty state.
            if (mList.size() == 0) {
                tvNull.setVisibility(View.VISIBLE);
            } else {
                tvNull.setVisibility(View.GONE);
            }

            if (clazzclicklistener == null) {
                switch_clazz.setVisibility(View.GONE);
            } else {
                if (size == 1 || size == 0) {
                    switch_clazz.setVisibility(View.GONE);
                } else {
                    switch_clazz.setVisibility(View.VISIBLE);
                }
            }
            // The click listener is set again on every bind and calls the listener given in
            // setClazzclicklistener.
            switch_clazz.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clazzclicklistener.click();
                }
            });
        }
    }

    public class ViewHolderContent extends RecyclerView.ViewHolder {
        @Bind(R.id.unit_name)
        TextView unitName;
        @Bind(R.id.rv_sign)
        RecyclerView recyclerView;

        ViewHolderContent(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // Each content row gets its own vertical LinearLayoutManager once, when it is created;
            // setData only swaps in a new adapter.
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            recyclerView.setLayoutManager(layoutManager);
        }

        public void setData(SignSuListBean signSuListBean) {
            unitName.setText(signSuListBean.getUnit_name());
            List<SignListBean> signListBeanlist = signSuListBean.getList();
            // A new SignItemAdapter is made on every bind, so a recycled row shows the new unit's
            // entries and not those of the row it last showed.
            SignItemAdapter signItemAdapter = new SignItemAdapter(signListBeanlist, context);
            recyclerView.setAdapter(signItemAdapter);
        }
    }

    public interface Clazzclicklistener {
        void click();
    }
}
