/*
 * Shows four fixed entries, each with a drawable icon and a title that joins a label to a count
 * from MyInfosBean, and opens the matching screen when one is tapped. The titles are built once in
 * the constructor, so later changes to the bean do not show until a new adapter is made. Each tap
 * checks the login state first and shows the login window instead of the screen when nobody is
 * logged in.
 */
package com.cynezo.app.newservice.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cynezo.app.AppContext;
import com.cynezo.app.R;
import com.cynezo.app.advance.bean.MyInfosBean;
import com.cynezo.app.newclassrooms.activity.MyCollectionActivity;
import com.cynezo.app.other.ContactsActivity;
import com.cynezo.app.other.MyGradeActivity;
import com.cynezo.app.other.MyMsgActivity;
import com.cynezo.app.util.UIHelper;

/**
 * Function: 我的信息中center区rv的adapter
 */
public class MyInfosCenterAdapterNew extends RecyclerView.Adapter {

    /**
     * Icons for positions 0 to 3; this order must match myInfosTitle and the cases in onClick.
     */
    int[] myInfosLogo = new int[]{R.drawable.mine_article, R.drawable.mine_friend, R.drawable.mine_collection, R.drawable.mine_integral};
    private Context context;
    String[] myInfosTitle;
    MyInfosBean bean;

    public MyInfosCenterAdapterNew(MyInfosBean bean) {
        this.bean = bean;
        myInfosTitle = new String[]{"文章 " + bean.getNews_num(), "朋友 " + bean.getFriend_num(), "收藏 " + bean.getCollect_num(), "积分 " + bean.getPoint()};
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The context is taken from the parent here and used later by onClick; it is set before
        // any holder exists, so a click always finds it.
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.myinfos_header_view_new, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Holders are marked as not recyclable, so each of the four rows keeps its own holder
        // instead of having one reused.
        holder.setIsRecyclable(false);
        if (holder instanceof ViewHolder) {
            ((ViewHolder) holder).setData(myInfosTitle[position], myInfosLogo[position], position);
        }
    }

    @Override
    public int getItemCount() {
        // Must not exceed the four entries of the title and icon arrays, which are indexed by
        // position.
        return 4;
    }


    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @Bind(R.id.myinfos_view_logo)
        ImageView myinfosViewLogo;
        @Bind(R.id.myinfos_view_num)
        TextView myinfosViewNum;
        @Bind(R.id.ll_myinfos)
        LinearLayout ll_myinfos;
        /**
         * Set on each bind and read by onClick to pick the target screen.
         */
        int position;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            ll_myinfos.setOnClickListener(this);
        }

        public void setData(String title, int logoId, int position) {
            this.position = position;
            myinfosViewNum.setText(title);
            myinfosViewLogo.setImageResource(logoId);
        }

        @Override
        public void onClick(View view) {
            Intent intent = new Intent();
            // For example, position 1 opens ContactsActivity when someone is logged in; a position
            // outside 0 to 3 matches no case and does nothing.
            switch (position) {
                case 0:
                    if (!AppContext.getInstance().isLogin()) {
                        UIHelper.showLoginWindows(context);
                    } else {
                        intent.setClass(context, MyMsgActivity.class);
                        context.startActivity(intent);
                    }
                    break;
                case 1:
                    if (!AppContext.getInstance().isLogin()) {
                        UIHelper.showLoginWindows(context);
                    } else {
                        intent.setClass(context, ContactsActivity.class);
                        context.startActivity(intent);
                    }
                    break;
                case 2:
                    if (!AppContext.getInstance().isLogin()) {
                        UIHelper.showLoginWindows(context);
                    } else {
                        intent.setClass(context, MyCollectionActivity.class);
                        context.startActivity(intent);
                    }
                    break;
                case 3://积分
                    if (!AppContext.getInstance().isLogin()) {
                        UIHelper.showLoginWindows(context);
                    } else {
                        intent.setClass(context, MyGradeActivity.class);
                        context.startActivity(intent);
                    }
                    break;
            }
        }

    }
}
