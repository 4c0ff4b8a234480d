/*
 * Shows dynamic posts in a RecyclerView and handles the actions a row offers.
 * setDynamicDataBeanList supplies the list. onBindViewHolder fills each Holder from the bean at
 * its position, choosing a photo grid or a shared-content card by the bean's type string. It then
 * calls Holder.click, which attaches listeners that capture that bean and position. Those
 * listeners call CyneZoApi to delete, like, unlike or check org membership, update the captured
 * bean or the shared list, and redraw with notifyDataSetChanged; the other listeners open
 * activities. context is taken from the parent in onCreateViewHolder, and the file download path
 * through OpenPpt, GetNetype and DownFile depends on it.
 */
package com.cynezo.app.origanzition.adapter;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.cynezo.app.R;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.huanxin.chatroom.ClassRoomChatBasePastActivity;
import com.cynezo.app.improve.bean.classroom.ClassRoomLectureBean;
import com.cynezo.app.myschool.AllShareActivity;
import com.cynezo.app.need.activity.VideoDetailActivity;
import com.cynezo.app.newactivity.activity.MyActivityDNActivity;
import com.cynezo.app.newclassrooms.chinatour.ChinaTourMainActivity;
import com.cynezo.app.newui.activity.CourseSpecialActivity;
import com.cynezo.app.origanzition.activity.MyOrgDNActivity;
import com.cynezo.app.origanzition.activity.OrgDynamicDetialActivity;
import com.cynezo.app.origanzition.activity.OrgFirmIssueActivity;
import com.cynezo.app.origanzition.activity.OrgPhotoPreviewActivity;
import com.cynezo.app.origanzition.activity.UserDataActivity;
import com.cynezo.app.origanzition.bean.SquarListBean;
import com.cynezo.app.origanzition.fragment.OrgDynamicFragment;
import com.cynezo.app.origanzition.fragment.SquareFragment;
import com.cynezo.app.other.service.DownPptService;
import com.cynezo.app.service.util.GlideLoaderUtil;
import com.cynezo.app.ui.NewsBrowserActivity;
import com.cynezo.app.ui.NewsLiveActivity;
import com.cynezo.app.ui.QuestionDetailActivity;
import com.cynezo.app.ui.TopicDiscussListActivity;
import com.cynezo.app.util.ErrorBeanUtil;
import com.cynezo.app.util.FileDialogUtil;
import com.cynezo.app.util.ImageLoaderUtil;
import com.cynezo.app.util.MyDialogUtil;
import com.cynezo.app.util.NetUtil;
import com.cynezo.app.util.SpUtils;
import com.cynezo.app.util.ToastUtils;
import com.cynezo.app.util.ZhuGeUtil;
import com.cynezo.app.widget.ActionSheetDialog;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class SearchDynamicAdapter extends RecyclerView.Adapter<SearchDynamicAdapter.Holder> {

    /**
     * The adapter keeps the caller's list reference rather than a copy. A successful delete
     * removes the bean from this same object, so whoever passed the list sees the removal too.
     */
    private List<SquarListBean.DynamicDataBean> dynamicDataBeanList;


    /**
     * Replaces the list reference and redraws every row. Passing null is allowed, because
     * getItemCount then returns 0.
     */
    public void setDynamicDataBeanList(List<SquarListBean.DynamicDataBean> dynamicDataBeanList) {
        this.dynamicDataBeanList = dynamicDataBeanList;
        notifyDataSetChanged();
    }

    /**
     * Only null versus non-null matters here. Any non-null value, even an empty string, hides both
     * org title views in every bound row; null shows them.
     */
    private String gone;

    public void setGoneOrgType(String gone) {
        this.gone = gone;
        notifyDataSetChanged();
    }

    // 声明PopupWindow对象的引用
    private PopupWindow popupwindow;
    /**
     * Assigned from the parent view each time a row is created, and read by the Holder listeners,
     * the photo adapter and the download code. It stays null until the first row has been created.
     */
    private Context context;

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        // attachToRoot is false because RecyclerView adds the item view to the parent itself.
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.orgdynamic_item_search, parent, false));
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull final Holder holder, final int position) {

        // Every step below reads dynamicDataBeanList at position, so the list must hold more than
        // position items when this runs.
        GlideLoaderUtil.getmInstance().displayImageRound(dynamicDataBeanList.get(position).getAvatar(), holder.avatarIv);
        holder.nicknameTv.setText(dynamicDataBeanList.get(position).getNickname());

        //给动态列表右侧的发布时间赋值  如果动态时间与当前时间是同一年则只显示月日，如果不是当前年则同时显示年月日
        Long time = new Long(dynamicDataBeanList.get(position).getAdd_time()) * 1000L;//动态时间 单位毫秒
        // add_time is in seconds, and multiplying by 1000 gives milliseconds; for example,
        // 1500000000 becomes 1500000000000. Date.getYear counts from 1900, and adding 1900 to both
        // sides leaves the comparison unchanged. A post from the current year shows month, day and
        // time; any other year also shows the year.
        if (new Date(time).getYear() + 1900 == new Date(System.currentTimeMillis()).getYear() + 1900) {//同一年
            SimpleDateFormat sdf = new SimpleDateFormat("MM/dd HH:mm");
            // The String and Long round trip yields the same millisecond value that time holds.
            String sd = sdf.format(new Date(Long.parseLong(String.valueOf(time))));
            holder.timeTv.setText(sd);
        } else {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm");
            String sd = sdf.format(new Date(Long.parseLong(String.valueOf(time))));
            holder.timeTv.setText(sd);
        }
        holder.orgTitle.setText(dynamicDataBeanList.get(position).getOrg_title());
        if (gone == null) {
            holder.orgTitle.setVisibility(View.VISIBLE);
            holder.orgTitle2.setVisibility(View.VISIBLE);
        } else {
            holder.orgTitle.setVisibility(View.GONE);
            holder.orgTitle2.setVisibility(View.GONE);
        }
        // The text is set before the visibility check, so a recycled row never keeps an earlier
        // post's title, even while hidden.
        holder.titleTv.setText(dynamicDataBeanList.get(position).getTitle());

        if (dynamicDataBeanList.get(position).getTitle().equals("")) {
            holder.titleTv.setVisibility(View.GONE);
        } else {
            holder.titleTv.setVisibility(View.VISIBLE);
        }
        //布局完成后，正文超过4行时显示“查看全文”
        holder.titleTv.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // getLineCount is only reliable after layout, which is why this check waits for a
                // global layout pass. At exactly 4 lines the read-all link stays hidden; at 5 or
                // more it shows.
                if (holder.titleTv.getLineCount() > 4) {
                    holder.lookallTv.setVisibility(View.VISIBLE);
                } else {
                    holder.lookallTv.setVisibility(View.GONE);
                }

                // The listener removes itself after its first pass. Below API level 16 the removal
                // call does not exist, so there the listener stays registered and runs again on
                // later layouts.
                if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN ) {
                    holder.titleTv.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            }
        });

        //显示图片
        final String type = dynamicDataBeanList.get(position).getType();
        // type is compared as a string. Only "1" shows the photo grid; every other value hides the
        // grid and shows the shared-content card.
        if (type.equals("1")) {//图片
            holder.photoRv.setVisibility(View.VISIBLE);
            holder.shareLl.setVisibility(View.GONE);

            // A new grid adapter is only set when the bean has at least one photo URL. Otherwise
            // the grid adapter is cleared.
            if (dynamicDataBeanList.get(position).getData_url() != null && dynamicDataBeanList.get(position).getData_url().size() > 0) {
                // Three columns. Vertical scrolling is turned off so the inner grid sizes with the
                // row instead of scrolling inside the outer list. A new manager and adapter are
                // built on every bind.
                GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3, GridLayoutManager.VERTICAL, false) {
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                };
                holder.photoRv.setLayoutManager(gridLayoutManager);
                PhotoRvAdapter adapter = new PhotoRvAdapter();
                holder.photoRv.setAdapter(adapter);
                // The adapter is attached before the list is given to it; setPhotoList then
                // notifies the adapter itself. The bean's list must be an ArrayList because
                // setPhotoList casts it.
                adapter.setPhotoList(dynamicDataBeanList.get(position).getData_url());
            } else {
                // Clearing the adapter keeps a recycled holder from showing an earlier post's
                // photos.
                holder.photoRv.setAdapter(null);
            }
        } else {
            holder.shareLl.setVisibility(View.VISIBLE);
            holder.photoRv.setVisibility(View.GONE);

            if (type.equals("2")) {//问答
                // For type "2", the voice length row replaces the share title text. The title text
                // is still set below, but its view is hidden.
                holder.layout_record_rl.setVisibility(View.VISIBLE);
                holder.shareTitleTv.setVisibility(View.GONE);

                // An empty answer_len clears tv_len.
                if (!dynamicDataBeanList.get(position).getAnswer_len().equals("")) {
                    // answer_len is a count of seconds parsed as an int. For example, 75 gives
                    // 75/60 = 1 and 75%60 = 15, shown as 1'15"; 42 gives 0 minutes, so only 42" is
                    // shown. Text that is not a number throws NumberFormatException from
                    // Integer.valueOf.
                    if ((Integer.valueOf(dynamicDataBeanList.get(position).getAnswer_len()) / 60) > 0) {
                        holder.tv_len.setText((Integer.valueOf(dynamicDataBeanList.get(position).getAnswer_len()) / 60) + "'" + (Integer.valueOf(dynamicDataBeanList.get(position).getAnswer_len()) % 60) + "\"");
                    } else {
                        holder.tv_len.setText(Integer.valueOf(dynamicDataBeanList.get(position).getAnswer_len()) + "\"");
                    }
                } else {
                    holder.tv_len.setText("");
                }
                ImageLoaderUtil.SetImaForNetCrilTen(dynamicDataBeanList.get(position).getAnswer_avatar(), holder.shareTitleIv);
                holder.shareTitleTv.setText(dynamicDataBeanList.get(position).getShare_title());
            } else if (type.equals("13")) {//话题
                holder.layout_record_rl.setVisibility(View.GONE);
                holder.shareTitleTv.setVisibility(View.VISIBLE);
                // Topic cards always use a fixed drawable and never load share_image.
                holder.shareTitleIv.setImageResource(R.drawable.dynamic_topic);
                holder.shareTitleTv.setText(dynamicDataBeanList.get(position).getShare_title());

            } else if (type.equals("7")) {//转发文章
                holder.layout_record_rl.setVisibility(View.GONE);
                holder.shareTitleTv.setVisibility(View.VISIBLE);

                // An empty share_image shows a placeholder drawable instead of a network load.
                // Both branches set the same title text.
                if (dynamicDataBeanList.get(position).getShare_image().equals("")) {
                    ImageLoaderUtil.displayFromDrawableTen(R.drawable.news_null,holder.shareTitleIv);
                    holder.shareTitleTv.setText( dynamicDataBeanList.get(position).getShare_title());
                }else{
                    //显示封面或者标题
                    ImageLoaderUtil.SetImaForNetCrilTen(dynamicDataBeanList.get(position).getShare_image(), holder.shareTitleIv);
                    holder.shareTitleTv.setText(dynamicDataBeanList.get(position).getShare_title());
                }
            } else {
                // Every type other than "1", "2", "13" and "7" lands here and loads share_image
                // directly.
                holder.layout_record_rl.setVisibility(View.GONE);
                holder.shareTitleTv.setVisibility(View.VISIBLE);
                //显示封面或者标题
                ImageLoaderUtil.SetImaForNetCrilTen(dynamicDataBeanList.get(position).getShare_image(), holder.shareTitleIv);
                holder.shareTitleTv.setText(dynamicDataBeanList.get(position).getShare_title());
            }
        }


        //评论
        if (dynamicDataBeanList.get(position).getComment_list() != null && dynamicDataBeanList.get(position).getComment_list().size() > 0) {
            holder.commentTv.setText("" + dynamicDataBeanList.get(position).getComment_list().size());
        } else {
            holder.commentTv.setText("评论");
        }

        //赞和点赞人数
        if (dynamicDataBeanList.get(position).getIs_fabulous().equals("0")) {//未赞
            holder.praise.setImageResource(R.drawable.orgicon_praise);
        } else {//已赞
            holder.praise.setImageResource(R.drawable.orgicon_praise_click);
        }
        // The count is the number of entries in the liker list. The like and unlike handlers edit
        // that list locally, and the number shown here follows from it on redraw.
        if (dynamicDataBeanList.get(position).getFabulous_list().size() > 0) {
            holder.praiseTv.setText("" + dynamicDataBeanList.get(position).getFabulous_list().size());
        } else {
            holder.praiseTv.setText("赞");
        }

        //动态创建者有删除图标
        if (dynamicDataBeanList.get(position).getUserid().equals(SpUtils.getString(context, SpUtils.USER_RUN_ID, "-1"))) {//动态创建者
            holder.orgOperateIv.setVisibility(View.VISIBLE);
        } else {//不是动态创建者
            holder.orgOperateIv.setVisibility(View.GONE);
        }

        // Listeners are reattached on every bind because a recycled Holder still carries listeners
        // that capture the previous bean and position.
        holder.click(dynamicDataBeanList.get(position), position);
    }

    /**
     * Holds the dialog created by the most recent DownFile call; each call replaces it.
     */
    private ProgressDialog progressDialog;


    @Override
    public int getItemCount() {
        // Until a list has been set, or after null is set, the adapter reports no rows.
        if (dynamicDataBeanList == null) {
            return 0;
        }
        return dynamicDataBeanList.size();
    }

    /**
     * An inner, non-static class, so its listeners can reach the adapter's context and
     * dynamicDataBeanList and can call its notifyDataSetChanged.
     */
    class Holder extends RecyclerView.ViewHolder {
        @Bind(R.id.avatar_iv)
        ImageView avatarIv;
        @Bind(R.id.nickname_tv)
        TextView nicknameTv;
        @Bind(R.id.time_tv)
        TextView timeTv;

        @Bind(R.id.org_title)
        TextView orgTitle;
        @Bind(R.id.org_title2)
        TextView orgTitle2;
        @Bind(R.id.title_tv)
        TextView titleTv;
        @Bind(R.id.lookall_tv)
        TextView lookallTv;
        @Bind(R.id.share_title_iv)
        ImageView shareTitleIv;
        @Bind(R.id.share_title_tv)
        TextView shareTitleTv;
        @Bind(R.id.photoRv)
        RecyclerView photoRv;
        @Bind(R.id.comment_iv)
        ImageView commentIv;
        @Bind(R.id.comment_tv)
        TextView commentTv;
        @Bind(R.id.praise)
        ImageView praise;
        @Bind(R.id.praise_tv)
        TextView praiseTv;
        @Bind(R.id.org_operate_iv)
        ImageView orgOperateIv;
        @Bind(R.id.share_ll)
        LinearLayout shareLl;
        @Bind(R.id.item_ll)
        LinearLayout item_ll;
        @Bind(R.id.layout_record_rl)
        RelativeLayout layout_record_rl;
        @Bind(R.id.tv_len)
        TextView tv_len;
        @Bind(R.id.praiserl)
        RelativeLayout praiserl;

        public Holder(View itemView) {
            super(itemView);
            // ButterKnife.bind fills every @Bind field below through
            // SearchDynamicAdapter$Holder$$ViewBinder.
            ButterKnife.bind(this, itemView);
        }

        /**
         * Sets one listener per control. Each listener keeps dynamicDataBean and position exactly
         * as they were at bind time, and they change only when the row is bound again.
         */
        public void click(final SquarListBean.DynamicDataBean dynamicDataBean, final int position) {

            //删除动态
            orgOperateIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Deleting takes two steps: the action sheet item, then an alert dialog. Only
                    // the alert's positive button sends the request to the server.
                    new ActionSheetDialog(context)
                            .builder()
                            .setCancelable(true)
                            .setCanceledOnTouchOutside(true)
                            .addSheetItem("删除", ActionSheetDialog.SheetItemColor.Red, new ActionSheetDialog.OnSheetItemClickListener() {
                                @Override
                                public void onClick(int which) {

                                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                                    builder.setMessage("是否删除该条动态")
                                            .setPositiveButton("删除", new DialogInterface.OnClickListener() {
                                                public void onClick(DialogInterface dialog, int id) {

                                                    // On failure only ErrorBeanUtil sees the response
                                                    // body, and the list and row stay unchanged.
                                                    CyneZoApi.delOrgDynamci(dynamicDataBean.getId(), new TextHttpResponseHandler() {
                                                        @Override
                                                        public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                                                             ErrorBeanUtil.getErrorMessage(s);
                                                        }

                                                        @Override
                                                        public void onSuccess(int i, Header[] headers, String s) {
                                                            // Each type string matches at most one of these
                                                            // branches and picks a content-type label for the
                                                            // analytics events. For type "1", an empty title is
                                                            // logged as the photo placeholder text. Types with
                                                            // no branch log nothing.
                                                            if (dynamicDataBean.getType().equals("1")) {
                                                                ZhuGeUtil.getmInstance().addEvent("删除动态", "内容类型", "动态");
                                                                ZhuGeUtil.getmInstance().addEvent("删除动态", "内容标题", dynamicDataBean.getTitle().equals("") ? "[图片]" : dynamicDataBean.getTitle());
                                                            }
                                                            if (dynamicDataBean.getType().equals("2")) {
                                                                ZhuGeUtil.getmInstance().addEvent("删除动态", "内容类型", "问答");
                                                                ZhuGeUtil.getmInstance().addEvent("删除动态", "内容标题", dynamicDataBean.getTitle());
                                                            }
                                                            if (dynamicDataBean.getType().equals("3")) {
                                                                ZhuGeUtil.getmInstance().addEvent("删除动态", "内容类型", "文件");
                                                                ZhuGeUtil.getmInstance().addEvent("删除动态", "内容标题", dynamicDataBean.getShare_title());
                                                            }
                                                            if (dynamicDataBean.getType().equals("7")) {
                                                                ZhuGeUtil.getmInstance().addEvent("删除动态", "内容类型", "转发文章");
                                                                ZhuGeUtil.getmInstance().addEvent("删除动态", "内容标题", dynamicDataBean.getShare_title());
                                                            }
                                                            if (dynamicDataBean.getType().equals("8")) {
                                                                ZhuGeUtil.getmInstance().addEvent("删除动态", "内容类型", "转发讲座");
                                                                ZhuGeUtil.getmInstance().addEvent("删除动态", "内容标题", dynamicDataBean.getShare_title());
                                                            }
                                                            if (dynamicDataBean.getType().equals("9")) {
                                                                ZhuGeUtil.getmInstance().addEvent("删除动态", "内容类型", "转发问答");
                                                                ZhuGeUtil.getmInstance().addEvent("删除动态", "内容标题", dynamicDataBean.getShare_title());
                                                            }
                                                            if (dynamicDataBean.getType().equals("10")) {
                                                                ZhuGeUtil.getmInstance().addEvent("删除动态", "内容类型", "转发文件");
                                                                ZhuGeUtil.getmInstance().addEvent("删除动态", "内容标题", dynamicDataBean.getShare_title());
                                                            }
                                                            if (dynamicDataBean.getType().equals("11")) {
                                                                ZhuGeUtil.getmInstance().addEvent("删除动态", "内容类型", "转发直播");
                                                                ZhuGeUtil.getmInstance().addEvent("删除动态", "内容标题", dynamicDataBean.getShare_title());
                                                            }
                                                            if (dynamicDataBean.getType().equals("13")) {
                                                                ZhuGeUtil.getmInstance().addEvent("删除动态", "内容类型", "转发话题");
                                                                ZhuGeUtil.getmInstance().addEvent("删除动态", "内容标题", dynamicDataBean.getShare_title());
                                                            }
                                                            if (dynamicDataBean.getType().equals("14")) {
                                                                ZhuGeUtil.getmInstance().addEvent("删除动态", "内容类型", "转发活动");
                                                                ZhuGeUtil.getmInstance().addEvent("删除动态", "内容标题", dynamicDataBean.getShare_title());
                                                            }
                                                            if (dynamicDataBean.getType().equals("15")) {
                                                                ZhuGeUtil.getmInstance().addEvent("删除动态", "内容类型", "转发活动");
                                                                ZhuGeUtil.getmInstance().addEvent("删除动态", "内容标题", dynamicDataBean.getShare_title());
                                                            }
                                                            if (dynamicDataBean.getType().equals("16") || dynamicDataBean.getType().equals("17")) {
                                                                ZhuGeUtil.getmInstance().addEvent("删除动态", "内容类型", "转发课程");
                                                                ZhuGeUtil.getmInstance().addEvent("删除动态", "内容标题", dynamicDataBean.getShare_title());
                                                            }
                                                            // Both fragments expose static instance fields that
                                                            // may be null, so each one is checked before it is
                                                            // told to delete the same post id.
                                                            if (SquareFragment.instance != null) {
                                                                SquareFragment.instance.deleteItem(dynamicDataBean.getId());
                                                            }
                                                            if (OrgDynamicFragment.instance != null) {
                                                                OrgDynamicFragment.instance.deleteItem(dynamicDataBean.getId());
                                                            }
                                                            // Removal uses the bean captured when the row
                                                            // was bound. The full list is then redrawn.
                                                            dynamicDataBeanList.remove(dynamicDataBean);

                                                            // notifyDataSetChanged is used instead of a
                                                            // single-item removal, so every row rebinds and its
                                                            // listeners receive the new positions.
                                                            notifyDataSetChanged();
                                                        }
                                                    });

                                                }
                                            })
                                            .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                                // The negative button only closes the dialog;
                                                // nothing is sent.
                                                public void onClick(DialogInterface dialog, int id) {

                                                }
                                            });
                                    builder.create().show();
                                }
                            })
                            .show();
                }
            });

            //查看全文
            lookallTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    intent.setClass(context, AllShareActivity.class);
                    // The full title goes to the next screen under the "text" key. Rows show this
                    // link only when the title ran past four lines.
                    intent.putExtra("text", dynamicDataBean.getTitle());
                    context.startActivity(intent);

                }
            });

            //点赞
            praiserl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The like state is the string flag is_fabulous. "0" sends "1" to like; any
                    // other value sends "0" to unlike.
                    if (dynamicDataBean.getIs_fabulous().equals("0")) {//未赞
                        CyneZoApi.org_zan(dynamicDataBean.getId(), "1", new TextHttpResponseHandler() {
                            @Override
                            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                                ErrorBeanUtil.getErrorMessage(s);
                            }

                            @Override
                            public void onSuccess(int i, Header[] headers, String s) {
                                if (dynamicDataBean.getType().equals("1")) {
                                    ZhuGeUtil.getmInstance().addEvent("点赞动态", "内容类型", "动态");
                                    // The type comes from the captured bean, while titles come
                                    // from dynamicDataBeanList at the captured position. For type
                                    // "2" the title is read from titleTv's current text.
                                    ZhuGeUtil.getmInstance().addEvent("点赞动态", "内容标题", dynamicDataBeanList.get(position).getTitle().equals("") ? "[图片]" : dynamicDataBeanList.get(position).getTitle());
                                }
                                if (dynamicDataBean.getType().equals("2")) {
                                    ZhuGeUtil.getmInstance().addEvent("点赞动态", "内容类型", "问答");
                                    ZhuGeUtil.getmInstance().addEvent("点赞动态", "内容标题", titleTv.getText().toString());
                                }
                                if (dynamicDataBean.getType().equals("3")) {
                                    ZhuGeUtil.getmInstance().addEvent("点赞动态", "内容类型", "文件");
                                    ZhuGeUtil.getmInstance().addEvent("点赞动态", "内容标题", dynamicDataBeanList.get(position).getShare_title());
                                }
                                if (dynamicDataBean.getType().equals("7")) {
                                    ZhuGeUtil.getmInstance().addEvent("点赞动态", "内容类型", "转发文章");
                                    ZhuGeUtil.getmInstance().addEvent("点赞动态", "内容标题", dynamicDataBeanList.get(position).getShare_title());
                                }
                                if (dynamicDataBean.getType().equals("8")) {
                                    ZhuGeUtil.getmInstance().addEvent("点赞动态", "内容类型", "转发讲座");
                                    ZhuGeUtil.getmInstance().addEvent("点赞动态", "内容标题", dynamicDataBeanList.get(position).getShare_title());
                                }
                                if (dynamicDataBean.getType().equals("9")) {
                                    ZhuGeUtil.getmInstance().addEvent("点赞动态", "内容类型", "转发问答");
                                    ZhuGeUtil.getmInstance().addEvent("点赞动态", "内容标题", dynamicDataBeanList.get(position).getShare_title());
                                }
                                if (dynamicDataBean.getType().equals("10")) {
                                    ZhuGeUtil.getmInstance().addEvent("点赞动态", "内容类型", "转发文件");
                                    ZhuGeUtil.getmInstance().addEvent("点赞动态", "内容标题", dynamicDataBeanList.get(position).getShare_title());
                                }
                                if (dynamicDataBean.getType().equals("11")) {
                                    ZhuGeUtil.getmInstance().addEvent("点赞动态", "内容类型", "转发直播");
                                    ZhuGeUtil.getmInstance().addEvent("点赞动态", "内容标题", dynamicDataBeanList.get(position).getShare_title());
                                }
                                if (dynamicDataBean.getType().equals("13")) {
                                    ZhuGeUtil.getmInstance().addEvent("点赞动态", "内容类型", "转发话题");
                                    ZhuGeUtil.getmInstance().addEvent("点赞动态", "内容标题", dynamicDataBeanList.get(position).getShare_title());
                                }
                                if (dynamicDataBean.getType().equals("14")) {
                                    ZhuGeUtil.getmInstance().addEvent("点赞动态", "内容类型", "转发活动");
                                    ZhuGeUtil.getmInstance().addEvent("点赞动态", "内容标题", dynamicDataBeanList.get(position).getShare_title());
                                }
                                if (dynamicDataBean.getType().equals("15")) {
                                    ZhuGeUtil.getmInstance().addEvent("点赞动态", "内容类型", "转发活动");
                                    ZhuGeUtil.getmInstance().addEvent("点赞动态", "内容标题", dynamicDataBeanList.get(position).getShare_title());
                                }
                                if (dynamicDataBean.getType().equals("16") || dynamicDataBean.getType().equals("17")) {
                                    ZhuGeUtil.getmInstance().addEvent("点赞动态", "内容类型", "转发课程");
                                    ZhuGeUtil.getmInstance().addEvent("点赞动态", "内容标题", dynamicDataBeanList.get(position).getShare_title());
                                }
                                // On success the bean is updated locally, without a reload. The
                                // flag becomes "1", and a liker entry holding the stored nickname
                                // and user id is appended, so praiseTv shows one more on redraw.
                                dynamicDataBean.setIs_fabulous("1");

                                SquarListBean.DynamicDataBean.FabulousListBean fabulousListBean = new SquarListBean.DynamicDataBean.FabulousListBean();

                                fabulousListBean.setNickname(SpUtils.getString(context, SpUtils.USER_RUN_NICKNAME, ""));
                                fabulousListBean.setUserid(SpUtils.getString(context, SpUtils.USER_RUN_ID, "1"));

                                dynamicDataBean.getFabulous_list().add(fabulousListBean);

                                notifyDataSetChanged();
                            }
                        });
                    } else {//已赞
                        CyneZoApi.org_zan(dynamicDataBean.getId(), "0", new TextHttpResponseHandler() {
                            @Override
                            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                                ErrorBeanUtil.getErrorMessage(s);
                            }

                            @Override
                            public void onSuccess(int i, Header[] headers, String s) {

                                // The unlike update mirrors the like update: the flag returns to
                                // "0" and the current user's entries leave the liker list.
                                dynamicDataBean.setIs_fabulous("0");

                                // Every entry whose userid equals the stored id is removed. The
                                // j-- after a remove makes the loop recheck the element that
                                // shifted into slot j. For [A, me, me, B]: at j=1 the entry is
                                // removed and j drops to 0, then rises to 1, where the next "me"
                                // is also removed; B then stays.
                                for (int j = 0; j < dynamicDataBean.getFabulous_list().size(); j++) {
                                    if (dynamicDataBean.getFabulous_list().get(j).getUserid().equals( SpUtils.getString(context, SpUtils.USER_RUN_ID, "1"))) {
                                        dynamicDataBean.getFabulous_list().remove(j);
                                        j--;
                                    }
                                }
                                notifyDataSetChanged();
                            }
                        });
                    }
                }
            });

            //进入动态详情
            item_ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    intent.setClass(context, OrgDynamicDetialActivity.class);
                    intent.putExtra("id", dynamicDataBean.getId());
                    // position is passed as a string and is the value captured at the last bind.
                    intent.putExtra("position", "" + position);
                    context.startActivity(intent);

                    // Type "1" has no branch here, so opening a photo post logs no content-type
                    // event.
                    if (dynamicDataBean.getType().equals("2")) {
                        ZhuGeUtil.getmInstance().addEvent("查看动态内容", "内容类型", "问答");
                    }
                    if (dynamicDataBean.getType().equals("3")) {
                        ZhuGeUtil.getmInstance().addEvent("查看动态内容", "内容类型", "文件");
                    }
                    if (dynamicDataBean.getType().equals("7")) {
                        ZhuGeUtil.getmInstance().addEvent("查看动态内容", "内容类型", "转发文章");
                    }
                    if (dynamicDataBean.getType().equals("8")) {
                        ZhuGeUtil.getmInstance().addEvent("查看动态内容", "内容类型", "转发讲座");
                    }
                    if (dynamicDataBean.getType().equals("9")) {
                        ZhuGeUtil.getmInstance().addEvent("查看动态内容", "内容类型", "转发问答");
                    }
                    if (dynamicDataBean.getType().equals("10")) {
                        ZhuGeUtil.getmInstance().addEvent("查看动态内容", "内容类型", "转发文件");
                    }
                    if (dynamicDataBean.getType().equals("11")) {
                        ZhuGeUtil.getmInstance().addEvent("查看动态内容", "内容类型", "转发直播");
                    }
                    if (dynamicDataBean.getType().equals("13")) {
                        ZhuGeUtil.getmInstance().addEvent("查看动态内容", "内容类型", "转发话题");
                    }
                    if (dynamicDataBean.getType().equals("14")) {
                        ZhuGeUtil.getmInstance().addEvent("查看动态内容", "内容类型", "转发活动");
                    }
                    if (dynamicDataBean.getType().equals("15")) {
                        ZhuGeUtil.getmInstance().addEvent("查看动态内容", "内容类型", "转发活动");
                    }
                    if (dynamicDataBean.getType().equals("16") || dynamicDataBean.getType().equals("17")) {
                        ZhuGeUtil.getmInstance().addEvent("查看动态内容", "内容类型", "转发课程");
                    }
                }
            });

            //点击转发内容
            shareLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // One intent serves every branch. The type strings are distinct, so at most
                    // one branch starts an activity. Most types pass share_id, type "2" passes the
                    // post's own id, and types "3" and "10" open a file through OpenPpt instead.
                    // Any other type does nothing.
                    final String share_id = dynamicDataBean.getShare_id();
                    Intent intent = new Intent();
                    if (dynamicDataBean.getType().equals("2")) {//问答
                        intent.putExtra("id", dynamicDataBean.getId());
                        intent.setClass(context, OrgFirmIssueActivity.class);
                        context.startActivity(intent);
                    }
                    if (dynamicDataBean.getType().equals("3")) {//文件

                        OpenPpt(dynamicDataBean, dynamicDataBean.getFile_url());
                    }
                    if (dynamicDataBean.getType().equals("7")) {//文章
                        intent.putExtra("id", share_id);
                        intent.setClass(context, NewsBrowserActivity.class);
                        context.startActivity(intent);
                    }
                    if (dynamicDataBean.getType().equals("8")) {//讲座
                        // The chat screen receives a lecture bean with only its id set, serialized
                        // under "chatBean".
                        ClassRoomLectureBean body = new ClassRoomLectureBean();
                        Bundle bundle = new Bundle();
                        body.setId(share_id);
                        intent.setClass(context, ClassRoomChatBasePastActivity.class);
                        bundle.putSerializable("chatBean", body);
                        intent.putExtras(bundle);
                        context.startActivity(intent);
                    }
                    if (dynamicDataBean.getType().equals("9")) {//问答
                        intent.setClass(context, QuestionDetailActivity.class);
                        intent.putExtra("questionId", share_id);
                        context.startActivity(intent);
                    }
                    if (dynamicDataBean.getType().equals("10")) {//文件

                        OpenPpt(dynamicDataBean, dynamicDataBean.getFile_url());
                    }
                    if (dynamicDataBean.getType().equals("11")) {//直播
                        intent.putExtra("id", share_id);
                        intent.setClass(context, NewsLiveActivity.class);
                        intent.putExtra("cmyid", "0");//官方直播
                        intent.putExtra("cmyname", "");
                        context.startActivity(intent);
                    }
                    if (dynamicDataBean.getType().equals("13")) {//话题
                        intent.setClass(context, TopicDiscussListActivity.class);
                        intent.putExtra("questionId", share_id);
                        context.startActivity(intent);
                    }
                    if (dynamicDataBean.getType().equals("14")) {//活动
                        intent.putExtra("id", share_id);
                        intent.setClass(context, MyActivityDNActivity.class);
                        context.startActivity(intent);
                    }
                    if (dynamicDataBean.getType().equals("15")) {//考察活动
                        intent.putExtra("id", share_id);
                        Log.d("Holder", share_id);
                        intent.setClass(context, ChinaTourMainActivity.class);
                        context.startActivity(intent);
                    }
                    //跳转视频课
                    if (dynamicDataBean.getType().equals("16")) {
                        intent.setClass(context, VideoDetailActivity.class);
                        intent.putExtra("id", share_id);
                        context.startActivity(intent);
                    }
                    //跳转课组
                    if (dynamicDataBean.getType().equals("17")) {
                        intent.setClass(context, CourseSpecialActivity.class);
                        intent.putExtra("id", share_id);
                        context.startActivity(intent);
                    }


                    // After navigating, this logs the same content-type labels as the item click
                    // listener.
                    if (dynamicDataBean.getType().equals("2")) {
                        ZhuGeUtil.getmInstance().addEvent("查看动态内容", "内容类型", "问答");
                    }
                    if (dynamicDataBean.getType().equals("3")) {
                        ZhuGeUtil.getmInstance().addEvent("查看动态内容", "内容类型", "文件");
                    }
                    if (dynamicDataBean.getType().equals("7")) {
                        ZhuGeUtil.getmInstance().addEvent("查看动态内容", "内容类型", "转发文章");
                    }
                    if (dynamicDataBean.getType().equals("8")) {
                        ZhuGeUtil.getmInstance().addEvent("查看动态内容", "内容类型", "转发讲座");
                    }
                    if (dynamicDataBean.getType().equals("9")) {
                        ZhuGeUtil.getmInstance().addEvent("查看动态内容", "内容类型", "转发问答");
                    }
                    if (dynamicDataBean.getType().equals("10")) {
                        ZhuGeUtil.getmInstance().addEvent("查看动态内容", "内容类型", "转发文件");
                    }
                    if (dynamicDataBean.getType().equals("11")) {
                        ZhuGeUtil.getmInstance().addEvent("查看动态内容", "内容类型", "转发直播");
                    }
                    if (dynamicDataBean.getType().equals("13")) {
                        ZhuGeUtil.getmInstance().addEvent("查看动态内容", "内容类型", "转发话题");
                    }
                    if (dynamicDataBean.getType().equals("14")) {
                        ZhuGeUtil.getmInstance().addEvent("查看动态内容", "内容类型", "转发活动");
                    }
                    if (dynamicDataBean.getType().equals("15")) {
                        ZhuGeUtil.getmInstance().addEvent("查看动态内容", "内容类型", "转发活动");
                    }
                    if (dynamicDataBean.getType().equals("16") || dynamicDataBean.getType().equals("17")) {
                        ZhuGeUtil.getmInstance().addEvent("查看动态内容", "内容类型", "转发课程");
                    }
                }
            });

            //进入头像
            avatarIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // isMe is true only when the post's userid equals the stored user id, with
                    // "-1" as the default when none is stored.
                    boolean isMe = dynamicDataBean.getUserid().equals(SpUtils.getString(context, SpUtils.USER_RUN_ID, "-1")) ? true : false;
                    UserDataActivity.goInto(context, isMe, dynamicDataBean.getUserid(), dynamicDataBean.getOrg_id());

                }
            });

            //进入组织人数
            orgTitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Without a network a toast is shown and no request is sent.
                    if (NetUtil.checkNet(context)) {

                        // The response body is not read. Any success response opens the org page,
                        // and a failure only passes the body to ErrorBeanUtil.
                        CyneZoApi.org_dynamic_user_is_org(SpUtils.getString(context, SpUtils.USER_RUN_ID, "-1"), dynamicDataBean.getOrg_id(), new TextHttpResponseHandler() {
                            @Override
                            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                                ErrorBeanUtil.getErrorMessage(s);
                            }

                            @Override
                            public void onSuccess(int i, Header[] headers, String s) {
                                // Reads org_id from the captured bean.
                                MyOrgDNActivity.goIntoPageTwo(context, dynamicDataBean.getOrg_id(), "tag");
                            }
                        });
                    } else {
                        ToastUtils.showToast(context, "当前网络不可用,请检查网络链接");
                    }
                }
            });
        }
    }

    @SuppressLint("HandlerLeak")
    private Handler handler1 = new Handler() {
        public void handleMessage(Message msg) {

        }
    };

    /**
     * Returns -1 when there is no active network, 1 for Wi-Fi, 2 for mobile, and 3 for mobile
     * whose extra info equals "cmnet" ignoring case. Any other connection type also keeps -1, so
     * OpenPpt treats it as having no network.
     */
    public int GetNetype(Context context) {
        int netType = -1;
        ConnectivityManager connMgr = (ConnectivityManager) context.
                getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when no network is active, and that case returns -1
        // right away.
        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
        if (null == networkInfo)
            return netType;
        int nType = networkInfo.getType();
        if (nType == ConnectivityManager.TYPE_MOBILE) {
            // A missing extra info counts as other mobile data (2).
            if (networkInfo.getExtraInfo() != null && networkInfo.getExtraInfo().toLowerCase().equals("cmnet"))

                netType = 3;
            else
                netType = 2;
        } else if (nType == ConnectivityManager.TYPE_WIFI)

        {
            netType = 1;
        }
        return netType;
    }


    /**
     * Files live under the external storage directory in /com.cynezo/download and are named by
     * share_title. A file that is already present is opened. Otherwise the download path depends
     * on GetNetype: no network shows a message, mobile asks first, and Wi-Fi downloads at once.
     * uri is the remote file address.
     */
    public void OpenPpt(SquarListBean.DynamicDataBean dynamicDataBean, String uri) {

        String downLoadPath = Environment.getExternalStorageDirectory() + "/com.cynezo/download";
        File downLoadFile = new File(downLoadPath + "/" + dynamicDataBean.getShare_title());
        // A share_title whose canonical path leaves the download folder is rejected, and the tap
        // does nothing. For example, "../x" resolves beside download rather than inside it.
        if (!isInFolder(new File(downLoadPath), downLoadFile)) {
            return;
        }
        if (downLoadFile.exists()) {//存在打开文件
            FileDialogUtil.getInstance();
            FileDialogUtil.openFiles(context, downLoadPath + "/" + dynamicDataBean.getShare_title());
        } else {//不存在下载内容

            int netType = GetNetype(context);
            // With no network, a dialog is shown whose buttons both do nothing.
            if (netType == -1) {
                //弹出显示div
                MyDialogUtil.getInstance().showDialog(context, "下载文件", "没有可用的网络", new MyDialogUtil.OnDialogItemClickListener() {

                    @Override
                    public void OnSureItemClickLitenner() {

                    }

                    @Override
                    public void OnUnSureItemClickLitenner() {

                    }
                });
            } else if (netType == 2 || netType == 3) {
                //弹出显示div
                MyDialogUtil.getInstance().showDialog(context, "下载文件", "当前非WIFI状态,您确定下载吗", new MyDialogUtil.OnDialogItemClickListener() {

                    @Override
                    public void OnSureItemClickLitenner() {
                        // The third argument is the local file's length as text, or "0". The file
                        // did not exist when checked just above, so this is "0" unless it has
                        // appeared since.
                        CyneZoApi.UpLoadFilesToServer(dynamicDataBean.getShare_title(), uri, downLoadFile.exists() ? downLoadFile.length() + "" : "0", new TextHttpResponseHandler() {
                            @Override
                            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                                ErrorBeanUtil.getErrorMessage(s);
                            }

                            @Override
                            public void onSuccess(int i, Header[] headers, String s) {


                            }
                        });
                        // DownFile starts right after UpLoadFilesToServer returns, without waiting
                        // for that call's response handler.
                        DownFile(dynamicDataBean.getShare_title(), uri);
                    }

                    @Override
                    public void OnUnSureItemClickLitenner() {

                    }
                });

            } else {
                // On Wi-Fi (type 1) the download starts with no confirmation, using the same
                // report call and then DownFile.
                CyneZoApi.UpLoadFilesToServer(dynamicDataBean.getShare_title(), uri, downLoadFile.exists() ? downLoadFile.length() + "" : "0", new TextHttpResponseHandler() {
                    @Override
                    public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                         ErrorBeanUtil.getErrorMessage(s);
                    }

                    @Override
                    public void onSuccess(int i, Header[] headers, String s) {

                    }
                });
                DownFile(dynamicDataBean.getShare_title(), uri);
            }
        }
    }

    /**
     * Adding the separator keeps a sibling folder that shares the prefix, such as download2, from
     * passing the check. If the paths cannot be resolved, the IOException counts as outside.
     */
    private static boolean isInFolder(File folder, File file) {
        try {
            String base = folder.getCanonicalPath() + File.separator;
            return file.getCanonicalPath().startsWith(base);
        } catch (IOException e) {
            return false;
        }
    }

    private void DownFile(String fileName, String fileUrl) {
        DownPptService service = new DownPptService(context);
        // Each call builds a new dialog and stores it in progressDialog. The service receives this
        // dialog together with handler1.
        progressDialog = new ProgressDialog(context);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setProgressNumberFormat(" ");// 设置水平进度条控件不显示进度数字
        // 设置提示条的标题
        progressDialog.setTitle("正在下载");
        progressDialog.setMessage("请稍候...");// 显示文本内容
        progressDialog.setProgress(0);
        // A touch outside the dialog cancels it.
        progressDialog.setCanceledOnTouchOutside(true);
        progressDialog.show();
        service.downLoadFileCompany(fileName, fileUrl, handler1, progressDialog);

    }

    class PhotoRvAdapter extends RecyclerView.Adapter<PhotoRvAdapter.PhotoRvHolder> {

        /**
         * Starts as an empty list, so getItemCount is 0 before setPhotoList runs.
         */
        private ArrayList<String> photoList = new ArrayList<>();

        public void setPhotoList(List<String> list) {
            // The cast requires an ArrayList, which putStringArrayListExtra needs later; any other
            // List type throws ClassCastException. The list object is kept as given.
            this.photoList = (ArrayList<String>) list;
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public PhotoRvHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new PhotoRvHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.photo_rv_item, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull PhotoRvHolder holder, final int position) {

            // Glide loads the URL at this position into the cell, using the outer adapter's
            // context.
            Glide.with(context).load(photoList.get(position)).into(holder.iv);

            holder.iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    intent.setClass(context, OrgPhotoPreviewActivity.class);
                    // The preview receives the whole photo list plus the tapped index, under the
                    // keys exactly as spelled.
                    intent.putStringArrayListExtra("photots", photoList);
                    intent.putExtra("phototsPosition", position);
                    context.startActivity(intent);

                }
            });


        }

        @Override
        public int getItemCount() {
            // setPhotoList(null) passes the cast, since null casts to any type, so this check is
            // what keeps a null list reporting zero items.
            if (photoList != null) {
                return photoList.size();
            }
            return 0;
        }

        class PhotoRvHolder extends RecyclerView.ViewHolder {

            ImageView iv;

            public PhotoRvHolder(View itemView) {
                super(itemView);
                // This holder finds its single view by id itself rather than through ButterKnife.
                iv = (ImageView) itemView.findViewById(R.id.iv);
            }
        }
    }


}
