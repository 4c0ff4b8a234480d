/*
 * Fills a VIP service screen as a RecyclerView of exactly three rows, a head row, a content row
 * and an empty row, chosen only by position. The bean given through setVipServiceBean feeds both
 * filled rows, and until it is set, binding does nothing. The head row shows the phone number and
 * a horizontal list of notice items. When there are activities it also shows a vertical pager of
 * activity cards. Tapping the number opens a confirm dialog that dials after checking the call
 * permission. The content row holds a vertical list built from the bean's xs entries.
 */
package com.cynezo.app.need.adapter;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cynezo.app.R;
import com.cynezo.app.company.UI.OnPageChangeListenerImpl;
import com.cynezo.app.company.UI.VerticalAdapter;
import com.cynezo.app.company.UI.VerticalViewPager;
import com.cynezo.app.usersign.activity.VipActArrangeActivity;
import com.cynezo.app.usersign.bean.ActListBean;
import com.cynezo.app.usersign.bean.VipServiceBean;
import com.cynezo.app.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class VipServiceAdapter extends RecyclerView.Adapter {


    Context context;
    /**
     * Read by onBindViewHolder and ViewContentHolder.setData. The setter only stores it, so rows
     * that are already bound are not refreshed by setting it.
     */
    VipServiceBean vipServiceBean;
    public void setVipServiceBean(VipServiceBean vipServiceBean) {
        this.vipServiceBean = vipServiceBean;
    }

    /**
     * The context is used to inflate every row, build the nested lists, show the dialog and start
     * activities.
     */
    public VipServiceAdapter(Context context) {
        this.context = context;
    }

    private final int TYPE_HEAD =1;
    private final int TYPE_CONTENT =2;
    private final int TYPE_Empty =3;

    @Override
    public int getItemViewType(int position) {
        // Positions map one to one to view types: 0 is the head, 1 the content and 2 the empty
        // row. getItemCount is fixed at three, so the fallback type is never reached.
        if (position == 0) return TYPE_HEAD;
        if (position == 1) return TYPE_CONTENT;
        if (position == 2) return TYPE_Empty;
        return super.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        // Fixed at three whatever the bean holds, so all rows exist even while vipServiceBean is
        // null and simply stay unfilled.
        return 3;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        switch (viewType) {
            case TYPE_HEAD:
                view = LayoutInflater.from(context).inflate(R.layout.vip_service_head_item, parent, false);
                return new ViewHeadHolder(view);
            case TYPE_CONTENT:
                view = LayoutInflater.from(context).inflate(R.layout.vip_service_content_item, parent, false);
                return new ViewContentHolder(view);
            case TYPE_Empty:
                view = LayoutInflater.from(context).inflate(R.layout.vip_service_empty_item, parent, false);
                return new ViewHolder(view);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // With no bean yet, every row stays as inflated. The empty row's holder is never filled in
        // either case.
        if (this.vipServiceBean == null) return;
        if (holder instanceof ViewHeadHolder) {
            ((ViewHeadHolder) holder).setData(vipServiceBean.getAct(), vipServiceBean.getXx_arr(), vipServiceBean.getTel());
        } else if (holder instanceof ViewContentHolder) {
            ((ViewContentHolder) holder).setData(vipServiceBean.getXs_arr());
        }
    }



    class ViewHeadHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_title)
        TextView tvTitle;//活动须知
        @Bind(R.id.recyclerView)
        RecyclerView recyclerView;
        @Bind(R.id.tv_tip)
        TextView tvTip;//如遇问题
        @Bind(R.id.tv_help)
        TextView tvHelp;//如遇问题
        @Bind(R.id.tv_phone)
        TextView tvPhone;
        @Bind(R.id.ll_view_page)
        LinearLayout llViewPage;
        @Bind(R.id.ll_activity)
        LinearLayout llActivity;
        /**
         * Created only on the first setViewpager call for this holder and kept afterward. The page
         * count given to it is the size of that first view list.
         */
        OnPageChangeListenerImpl listener;
        @Bind(R.id.vertical_view_pager)
        VerticalViewPager mVerticalViewPager;
        ViewHeadHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // Set once at creation, and it reads the phone text at click time, so it uses the
            // number from the latest setData.
            tvPhone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    callPhone(tvPhone.getText().toString());
                }
            });
        }

        public void setData(List<ActListBean> data, List<VipServiceBean.XxArrBean> xxArr, String tel) {
            //活动须知
            tvPhone.setText(tel);
            // A new horizontal adapter and layout manager are built on every bind, replacing the
            // previous ones.
            VipServiceHeadAdapter adapter = new VipServiceHeadAdapter(xxArr, context);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            recyclerView.setLayoutManager(linearLayoutManager);
            recyclerView.setAdapter(adapter);
            // A null or empty activity list hides the whole activity block and leaves the pager as
            // it was.
            if (data == null || data.size() == 0) {
                llActivity.setVisibility(View.GONE);
            } else {
                llActivity.setVisibility(View.VISIBLE);
                setViewpager(data);
            }
        }

        private void setViewpager(List<ActListBean> data) {
            List<View> viewList = new ArrayList<>();
            //添加item到viewList
            for (int i = 0; i < 200; i++) {
                for (ActListBean beans : data)
                    viewList.add(createSingleView(beans));
            }
            if (listener == null) {
                listener = new OnPageChangeListenerImpl(mVerticalViewPager, viewList.size());
                mVerticalViewPager.setOnPageChangeListener(listener);
            }

            // A new adapter over the fresh view list replaces the old one on each call.
            VerticalAdapter verticalAdapter = new VerticalAdapter(viewList);
            mVerticalViewPager.setAdapter(verticalAdapter);
            llViewPage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                }
            });
        }



        private View createSingleView(ActListBean item) {
            LinearLayout view = null;
            view = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.item_vip_service_layout, null);
            TextView title = view.findViewById(R.id.tv_title);
            TextView time = view.findViewById(R.id.tv_time);
            LinearLayout ll_root = view.findViewById(R.id.ll_root);
            title.setText(item.getTitle());
            time.setText(StringUtils.convertTimeXX(item.getAdd_time()));
            // Every card opens the same arrangement screen, whatever activity it shows.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //点击跳转到行程安排页
                    VipActArrangeActivity.goInto(context);
                }
            });
            return view;
        }
        private void callPhone(String num) {
            // An empty or null number shows no dialog at all.
            if (TextUtils.isEmpty(num)) {
                return;
            }
            new AlertDialog.Builder(context).setTitle("")//设置对话框标题
                    .setMessage(num)//设置显示的内容
                    .setPositiveButton("\u547c\u53eb", new DialogInterface.OnClickListener() {//添加确定按钮

                        @Override
                        public void onClick(DialogInterface dialog, int which) {//确定按钮的响应事件  动态获取拨号电话权限
                            // Without the call permission, confirming only requests it with
                            // request code 1, and the user has to confirm again after granting it.
                            // The cast requires context to be an Activity.
                            if (ContextCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                ActivityCompat.requestPermissions((Activity) context, new String[]{android.Manifest.permission.CALL_PHONE}, 1);
                            } else {
                                // ACTION_CALL places the call directly instead of opening the
                                // dialer, which is why the permission is checked first.
                                Intent intent = new Intent(Intent.ACTION_CALL);
                                Uri data = Uri.parse("tel:" + num);
                                intent.setData(data);
                                context.startActivity(intent);
                            }
                        }
                    }).setNegativeButton("\u53d6\u6d88", new DialogInterface.OnClickListener() {//添加返回按钮
                @Override
                public void onClick(DialogInterface dialog, int which) {

                }
            }).show();
        }
    }

    class ViewContentHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_title)
        TextView tvTitle;
        @Bind(R.id.recyclerView)
        RecyclerView recyclerView;
        ViewContentHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void setData( List<VipServiceBean.XsArrBean> data) {
            // The content adapter gets the whole bean as well as the xs list, and a new one is
            // built on each bind.
            VipServiceContentAdapter adapter = new VipServiceContentAdapter(vipServiceBean,data, context);
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            recyclerView.setAdapter(adapter);
        }
    }

    /**
     * Holder for the empty third row. It only binds its root view and is never given data.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.cl_root)
        ConstraintLayout clRoot;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
