/*
 * Binds a list of organisation posts into RecyclerView rows, each with author avatar and name, a
 * formatted time, a title, a non-scrolling three-column photo grid for type "1" or a share card
 * for every other type, a row of liker names and a nested comment list. Holder.click wires the
 * row's views to actions: deleting the post, toggling a like, writing a comment, opening the
 * author or organisation, and opening the shared target picked by the type string. PhotoRvAdapter
 * and DisscussRvAdapter are inner classes that read the outer context field and
 * dynamicDataBeanList, and DisscussRvAdapter changes that list and refreshes the outer adapter
 * after a comment is deleted. refreshDisList appends a locally built comment or reply, and OpenPpt
 * with GetNetype and DownFile opens a downloaded file or starts its download. The list must be set
 * with setDynamicDataBeanList and at least one view holder created before these helpers run,
 * because context is only assigned in onCreateViewHolder.
 */
package com.cynezo.app.origanzition.activity;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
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
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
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
import com.cynezo.app.origanzition.bean.SquarListBean;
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
import com.cynezo.app.util.EmotionUtils;
import com.cynezo.app.util.SpanStringUtils;
import com.cynezo.app.util.ToastUtils;
import com.cynezo.app.util.ZhuGeUtil;
import com.cynezo.app.widget.ActionSheetDialog;
import com.loopj.android.http.TextHttpResponseHandler;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import cz.msebera.android.httpclient.Header;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Each row's adapter position indexes dynamicDataBeanList directly, and every handler in the
 * holder and the nested adapters looks its post up by that index. Any edit to the list must
 * therefore be followed by a refresh, or the indexes captured by those handlers go out of step
 * with the data.
 */
public class DynamicListDetialAdapter extends RecyclerView.Adapter<DynamicListDetialAdapter.Holder> {
    /**
     * Holds the caller's list itself, not a copy. The delete, like, unlike and refreshDisList
     * paths add to or remove from it, so the caller sees those changes too. While it is null,
     * getItemCount reports zero rows.
     */
    private List<SquarListBean.DynamicDataBean> dynamicDataBeanList;

    /**
     * Assigned from the parent in onCreateViewHolder and then used for inflating views, SpUtils
     * lookups, dialogs, toasts and starting activities. It stays null until the first holder has
     * been created.
     */
    private Context context;
    private PopupWindow popupwindow;
    /**
     * Replaced by every DownFile call and handed to DownPptService together with handler1.
     */
    private ProgressDialog progressDialog;

    /**
     * Replaces the whole data set and redraws every row. Passing null leaves the adapter with zero
     * rows.
     */
    public void setDynamicDataBeanList(List<SquarListBean.DynamicDataBean> dynamicDataBeanList) {
        this.dynamicDataBeanList = dynamicDataBeanList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Taken again on every inflate, so the context of the most recent parent wins.
        context = parent.getContext();
        // attachToRoot is false because RecyclerView attaches the item view itself. The parent is
        // still passed so the layout params from the XML take effect.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.orgdynamic_item_new,parent,false);
        Holder holder = new Holder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull final Holder holder, int position) {
        // Loads the author's avatar with rounded corners through the project's Glide wrapper.
        GlideLoaderUtil.getmInstance().displayImageRound(dynamicDataBeanList.get(position).getAvatar(),holder.avatarIv);
        holder.nicknameTv.setText(dynamicDataBeanList.get(position).getNickname());
        // add_time holds seconds as a string and is multiplied by 1000 to get milliseconds. The
        // multiplication happens on an unboxed long, so a value such as "1500000000" gives
        // 1500000000000 with no int overflow. A non-numeric value throws NumberFormatException.
        Long time = new Long(dynamicDataBeanList.get(position).getAdd_time())*1000;
        // Date.getYear counts years from 1900, so adding 1900 gives the calendar year that is
        // compared below.
        int year = new Date(time).getYear()+ 1900;

        // Posts from the current calendar year leave the year out and use the "MM/dd HH:mm"
        // pattern. Older posts use "yyyy/MM/dd HH:mm". Both patterns format in the device's
        // default time zone.
        if (year == new Date(System.currentTimeMillis()).getYear() + 1900) {
            String date = new SimpleDateFormat("MM/dd HH:mm").format(new Date(Long.parseLong(String.valueOf(time))));
            holder.timeTv.setText(date);
        }else{
            String date = new SimpleDateFormat("yyyy/MM/dd HH:mm").format(new Date(Long.parseLong(String.valueOf(time))));
            holder.timeTv.setText(date);
        }
        // The organisation title is also the tap target that opens the organisation page, as wired
        // in Holder.click.
        holder.orgTitle.setText(dynamicDataBeanList.get(position).getOrg_title());
        holder.titleTv.setText(dynamicDataBeanList.get(position).getTitle());
        // An empty title hides titleTv, so a photo-only post shows no blank text line. The title
        // must not be null, because equals is called on it.
        if (dynamicDataBeanList.get(position).getTitle().equals("")){
            holder.titleTv.setVisibility(View.GONE);
        }else{
            holder.titleTv.setVisibility(View.VISIBLE);
        }
        // A TextView only knows its line count after layout, so a one-shot global layout listener
        // checks it. Seven or more lines shows lookallTv, which opens the full text in
        // AllShareActivity. Because this runs on every bind, a recycled holder registers a fresh
        // listener each time.
        holder.titleTv.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // With fewer than 7 lines the link is hidden, so a recycled row that showed it for
                // a long title does not keep it.
                if(holder.titleTv.getLineCount() >= 7){
                    holder.lookallTv.setVisibility(View.VISIBLE);
                }else{
                    holder.lookallTv.setVisibility(View.GONE);
                }
                // removeOnGlobalLayoutListener only exists from JELLY_BEAN. On older systems the
                // listener stays registered and repeats this check on every layout pass.
                if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.JELLY_BEAN)
                    holder.titleTv.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });

        // The type string picks the row layout. "1" shows the photo grid, "2" shows a voice-answer
        // card, "13" a topic card, "7" an article card, and any other value a generic share card
        // with share_image and share_title.
        String type = dynamicDataBeanList.get(position).getType();
        if (type.equals("1")) {
            holder.shareLl.setVisibility(View.GONE);
            holder.photoRv.setVisibility(View.VISIBLE);
            // The photo grid is configured only when data_url has at least one entry. A null or
            // empty list clears photoRv's adapter.
            if (dynamicDataBeanList.get(position).getData_url()!=null && dynamicDataBeanList.get(position).getData_url().size()>0) {

                // The grid has three columns, and vertical scrolling is turned off so the nested
                // grid lays out all its cells and the outer list handles the scrolling.
                GridLayoutManager layoutManager = new GridLayoutManager(context, 3, GridLayoutManager.VERTICAL, false) {
                    @Override
                    public boolean canScrollVertically() {
                        //禁止滑动
                        return false;
                    }
                };
                holder.photoRv.setLayoutManager(layoutManager);
                // A new PhotoRvAdapter is made on each bind, so no photo list leaks from the
                // previous post that used this recycled holder.
                PhotoRvAdapter photoRvAdapter = new PhotoRvAdapter();
                holder.photoRv.setAdapter(photoRvAdapter);
                // setPhotoList casts the list to ArrayList, so data_url must really be an
                // ArrayList at runtime.
                photoRvAdapter.setPhotoList(dynamicDataBeanList.get(position).getData_url());
            } else {
                holder.photoRv.setAdapter(null);
            }
        } else {
            // Every type other than "1" shows the share card and hides the grid.
            holder.shareLl.setVisibility(View.VISIBLE);
            holder.photoRv.setVisibility(View.GONE);
            // Type "2" shows the record layout with the answer length and hides shareTitleTv,
            // although its text is still set below.
            if (type.equals("2")) {
                holder.layout_record_rl.setVisibility(View.VISIBLE);
                holder.shareTitleTv.setVisibility(View.GONE);
                // answer_len is a count of seconds held as a string. Values of 60 or more are
                // shown as minutes and seconds, so "75" gives 75/60 = 1 and 75%60 = 15 and shows
                // 1'15", while "45" shows 45". An empty string skips setting tv_len, and a
                // non-numeric value throws NumberFormatException.
                if(!dynamicDataBeanList.get(position).getAnswer_len().equals("")) {
                    if (Integer.valueOf(dynamicDataBeanList.get(position).getAnswer_len()) / 60 > 0) {
                        holder.tv_len.setText(String.valueOf(Integer.valueOf(dynamicDataBeanList.get(position).getAnswer_len()) / 60) + "'" + String.valueOf(Integer.valueOf(dynamicDataBeanList.get(position).getAnswer_len()) % 60) + "\"");
                    }else{
                        holder.tv_len.setText(Integer.valueOf(dynamicDataBeanList.get(position).getAnswer_len()) + "\"");
                    }
                }
                // For a voice answer the card icon is the answerer's avatar.
                ImageLoaderUtil.SetImaForNetCrilTen(dynamicDataBeanList.get(position).getAnswer_avatar(), holder.shareTitleIv);
                holder.shareTitleTv.setText(dynamicDataBeanList.get(position).getShare_title());
            } else if (type.equals("13")) {
                holder.layout_record_rl.setVisibility(View.GONE);
                holder.shareTitleTv.setVisibility(View.VISIBLE);
                holder.shareTitleIv.setImageResource(R.drawable.dynamic_topic);
                holder.shareTitleTv.setText(dynamicDataBeanList.get(position).getShare_title());
            }else if (type.equals("7")) {
                holder.layout_record_rl.setVisibility(View.GONE);
                holder.shareTitleTv.setVisibility(View.VISIBLE);
                // An article share with no share_image falls back to the local news_null drawable.
                if (dynamicDataBeanList.get(position).getShare_image().equals("")){
                    ImageLoaderUtil.displayFromDrawableTen(R.drawable.news_null, holder.shareTitleIv);
                    holder.shareTitleTv.setText(dynamicDataBeanList.get(position).getShare_title());
                } else {
                    ImageLoaderUtil.SetImaForNetCrilTen(dynamicDataBeanList.get(position).getShare_image(), holder.shareTitleIv);
                    holder.shareTitleTv.setText(dynamicDataBeanList.get(position).getShare_title());
                }
            } else {
                // Any other share type loads share_image as it is, with no empty check.
                holder.layout_record_rl.setVisibility(View.GONE);
                holder.shareTitleTv.setVisibility(View.VISIBLE);
                ImageLoaderUtil.SetImaForNetCrilTen(dynamicDataBeanList.get(position).getShare_image(), holder.shareTitleIv);
                holder.shareTitleTv.setText(dynamicDataBeanList.get(position).getShare_title());
            }
        }
        // Shows the number of comments, or the placeholder "评论" when the list is null or empty.
        // The same null and size test decides below whether the comment list is built.
        if (dynamicDataBeanList.get(position).getComment_list()!=null&&dynamicDataBeanList.get(position).getComment_list().size()>0) {
            holder.commentTv.setText(dynamicDataBeanList.get(position).getComment_list().size()+"");
        } else {
            holder.commentTv.setText("评论");
        }
        // is_fabulous "0" means the current user has not liked the post and gives the outline
        // icon. Any other value gives the filled icon. The praiserl handler reads the same flag to
        // choose between like and unlike.
        if (dynamicDataBeanList.get(position).getIs_fabulous().equals("0")) {
            holder.praise.setImageResource(R.drawable.orgicon_praise);
        }else {
            holder.praise.setImageResource(R.drawable.orgicon_praise_click);
        }
        // Unlike the comment list, the like list gets no null check here, so it must be non-null.
        // An empty list shows the placeholder "赞".
        if (dynamicDataBeanList.get(position).getFabulous_list().size()>0) {
           holder.praiseTv.setText(dynamicDataBeanList.get(position).getFabulous_list().size()+"");
        }else {
            holder.praiseTv.setText("赞");
        }
        // The operate icon, which leads to delete, appears only when the post's userid matches the
        // stored USER_RUN_ID. With no stored id the default is "-1", so it matches no real userid.
        if(dynamicDataBeanList.get(position).getUserid().equals(SpUtils.getString(context, SpUtils.USER_RUN_ID, "-1"))){
            holder.orgOperateIv.setVisibility(View.VISIBLE);
        }else{
            holder.orgOperateIv.setVisibility(View.GONE);
        }

        // Liker names are shown as tags in a flow layout, and the whole row is hidden when nobody
        // has liked the post.
        if (dynamicDataBeanList.get(position).getFabulous_list().size()>0) {
            holder.fabulousLl.setVisibility(View.VISIBLE);

            List<com.cynezo.app.origanzition.bean.SquarListBean.DynamicDataBean.FabulousListBean> datas
                    = new ArrayList<com.cynezo.app.origanzition.bean.SquarListBean.DynamicDataBean.FabulousListBean>();
            // datas ends up pointing at the bean's own like list, so the tags read the same list
            // that the like and unlike handlers add to and remove from.
            datas = dynamicDataBeanList.get(position).getFabulous_list();
            final List<com.cynezo.app.origanzition.bean.SquarListBean.DynamicDataBean.FabulousListBean> finalDatas = datas;
            // TagAdapter calls getView once per liker and inflates a TextView for each one.
            holder.tagFlowLayout.setAdapter(new TagAdapter<SquarListBean.DynamicDataBean.FabulousListBean>(datas) {
                @Override
                public View getView(final FlowLayout parent, final int mPostion, final SquarListBean.DynamicDataBean.FabulousListBean bean) {
                    final TextView tv = (TextView) LayoutInflater.from(context).inflate(R.layout.textview_item, parent, false);
                    // A comma goes after every name except the last. For likers A, B and C the
                    // tags read "A，", "B，" and "C". A single liker gets no comma.
                    if (finalDatas.size() > 0) {
                        if (finalDatas.size() == 1) {
                            tv.setText(finalDatas.get(mPostion).getNickname());
                        }else{
                            //除最后一个外，昵称后加逗号
                            if (mPostion < finalDatas.size() - 1){
                                tv.setText(finalDatas.get(mPostion).getNickname()+"，");
                            }else{
                                tv.setText(finalDatas.get(mPostion).getNickname());
                            }
                        }
                    }
                    // Tapping a liker opens UserDataActivity. The first argument is true when that
                    // liker is the current user, and the org id comes from the post at the
                    // position captured by this bind.
                    tv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            UserDataActivity.goInto(context,finalDatas.get(mPostion).getUserid().equals(SpUtils.getString(context, SpUtils.USER_RUN_ID, "-1"))
                                    ,finalDatas.get(mPostion).getUserid(),dynamicDataBeanList.get(position).getOrg_id());
                        }
                    });
                    return tv;
                }
            });

        }else{
            holder.fabulousLl.setVisibility(View.GONE);
        }

        // Comments are shown in a nested vertical list whose scrolling is turned off, in the same
        // way as the photo grid.
        if (dynamicDataBeanList.get(position).getComment_list()!=null&&dynamicDataBeanList.get(position).getComment_list().size()>0){
            LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false) {
                @Override
                public boolean canScrollVertically() {
                    //禁止滑动
                    return false;
                }

            };
            holder.discussRv.setLayoutManager(layoutManager);
            // A new DisscussRvAdapter is made on each bind. It gets the bean's comment list by
            // reference and the row position, and its handlers use that position to find the
            // parent post in dynamicDataBeanList.
            DisscussRvAdapter disscussRvAdapter = new DisscussRvAdapter();
            holder.discussRv.setAdapter(disscussRvAdapter);
            disscussRvAdapter.setCommentListBeanList(dynamicDataBeanList.get(position).getComment_list());
            // tagPostion is read only inside click handlers and delete callbacks, after this bind
            // has finished.
            disscussRvAdapter.setTagPostion(position);
        } else {
            holder.discussRv.setAdapter(null);
        }
        // Listeners are installed again on every bind, so each one captures the bean and position
        // of the post currently in this holder. setOnClickListener replaces any earlier listener.
        holder.click(dynamicDataBeanList.get(position),position);
    }

    @Override
    public int getItemCount() {
        // No list has been set yet, so the RecyclerView shows no rows.
        if (dynamicDataBeanList == null){
            return 0;
        }else {
            return dynamicDataBeanList.size();
        }
    }

    /**
     * Row views are bound by id through ButterKnife in the constructor. Holder is an inner class,
     * so it can use the adapter's context and list directly.
     */
    class Holder extends RecyclerView.ViewHolder{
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
        @Bind(R.id.photoRv)
        RecyclerView photoRv;
        @Bind(R.id.share_title_iv)
        ImageView shareTitleIv;
        @Bind(R.id.share_title_tv)
        TextView shareTitleTv;
        @Bind(R.id.share_ll)
        LinearLayout shareLl;
        @Bind(R.id.comment_tv)
        TextView commentTv;
        @Bind(R.id.comment_iv)
        ImageView commentIv;
        @Bind(R.id.praise_tv)
        TextView praiseTv;
        @Bind(R.id.praise)
        ImageView praise;
        @Bind(R.id.praiserl)
        RelativeLayout praiserl;
        @Bind(R.id.tag)
        TagFlowLayout tagFlowLayout;
        @Bind(R.id.discuss_rv)
        RecyclerView discussRv;
        @Bind(R.id.fabulous_ll)
        LinearLayout fabulousLl;
        @Bind(R.id.org_operate_iv)
        ImageView orgOperateIv;
        @Bind(R.id.layout_record_rl)
        RelativeLayout layout_record_rl;
        @Bind(R.id.tv_len)
        TextView tv_len;
        @Bind(R.id.item_ll)
        LinearLayout item_ll;

        public Holder(View itemView) {
            super(itemView);
            // ButterKnife.bind fills every @Bind field from itemView. Any field read before this
            // call would still be null.
            ButterKnife.bind(this,itemView);
        }

        /**
         * Receives the bean and its adapter position from onBindViewHolder. The handlers use both:
         * some read the captured bean, others index dynamicDataBeanList by position.
         */
        public void click(final SquarListBean.DynamicDataBean dynamicDataBean, final int position){
            // Deleting is a two-step flow. The action sheet offers a single red "删除" item, and
            // choosing it opens a confirmation dialog, whose positive button sends the delete
            // request.
            orgOperateIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The sheet can be dismissed by Back or by touching outside it, and nothing
                    // happens in that case.
                    new ActionSheetDialog(context).builder().setCancelable(true).setCanceledOnTouchOutside(true).addSheetItem("删除", ActionSheetDialog.SheetItemColor.Red,
                            new ActionSheetDialog.OnSheetItemClickListener() {
                                @Override
                                public void onClick(int which) {
                                    AlertDialog.Builder builder = new AlertDialog.Builder(context);   //创建对话框创建器
                                    builder.setMessage("是否删除该条动态")  //设置显示的内容

                                            .setPositiveButton("删除", new DialogInterface.OnClickListener() {//添加确定按钮

                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {//确定按钮的响应事件
                                                    // delOrgDynamci is called with the post id. Nothing
                                                    // changes locally until the success callback runs.
                                                    CyneZoApi.delOrgDynamci(dynamicDataBean.getId(), new TextHttpResponseHandler() {
                                                        @Override
                                                        public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                                                            ToastUtils.showToast(context,"服务器不给力");
                                                            ErrorBeanUtil.getErrorMessage(s);
                                                        }

                                                        @Override
                                                        public void onSuccess(int i, Header[] headers, String s) {
                                                            ToastUtils.showToast(context,"删除成功");
                                                            // One "删除动态" event is recorded with a content-type
                                                            // label and a content title for each known type. A
                                                            // type "1" post with an empty title is logged as
                                                            // "[图片]". Type "2" uses the post title, and the
                                                            // share types use share_title. Types not listed
                                                            // here, such as "12", log nothing but are still
                                                            // removed.
                                                            if (dynamicDataBean.getType().equals("1")) {
                                                                ZhuGeUtil.getmInstance().addEvent("删除动态","内容类型","动态");
                                                                ZhuGeUtil.getmInstance().addEvent("删除动态","内容标题",dynamicDataBeanList.get(position).getTitle().equals("")?"[图片]":dynamicDataBeanList.get(position).getTitle());
                                                            }
                                                            if (dynamicDataBean.getType().equals("2")) {
                                                                ZhuGeUtil.getmInstance().addEvent("删除动态","内容类型","问答");
                                                                ZhuGeUtil.getmInstance().addEvent("删除动态","内容标题",dynamicDataBean.getTitle());
                                                            }
                                                            if (dynamicDataBean.getType().equals("3")) {
                                                                ZhuGeUtil.getmInstance().addEvent("删除动态","内容类型","文件");
                                                                ZhuGeUtil.getmInstance().addEvent("删除动态","内容标题",dynamicDataBeanList.get(position).getShare_title());
                                                            }
                                                            if (dynamicDataBean.getType().equals("7")) {
                                                                ZhuGeUtil.getmInstance().addEvent("删除动态","内容类型","转发文章");
                                                                ZhuGeUtil.getmInstance().addEvent("删除动态","内容标题",dynamicDataBeanList.get(position).getShare_title());
                                                            }
                                                            if (dynamicDataBean.getType().equals("8")) {
                                                                ZhuGeUtil.getmInstance().addEvent("删除动态","内容类型","转发讲座");
                                                                ZhuGeUtil.getmInstance().addEvent("删除动态","内容标题",dynamicDataBeanList.get(position).getShare_title());
                                                            }
                                                            if (dynamicDataBean.getType().equals("9")) {
                                                                ZhuGeUtil.getmInstance().addEvent("删除动态","内容类型","转发问答");
                                                                ZhuGeUtil.getmInstance().addEvent("删除动态","内容标题",dynamicDataBeanList.get(position).getShare_title());
                                                            }
                                                            if (dynamicDataBean.getType().equals("10")) {
                                                                ZhuGeUtil.getmInstance().addEvent("删除动态","内容类型","转发文件");
                                                                ZhuGeUtil.getmInstance().addEvent("删除动态","内容标题",dynamicDataBeanList.get(position).getShare_title());
                                                            }
                                                            if (dynamicDataBean.getType().equals("11")) {
                                                                ZhuGeUtil.getmInstance().addEvent("删除动态","内容类型","转发直播");
                                                                ZhuGeUtil.getmInstance().addEvent("删除动态","内容标题",dynamicDataBeanList.get(position).getShare_title());
                                                            }

                                                            if (dynamicDataBean.getType().equals("13")) {
                                                                ZhuGeUtil.getmInstance().addEvent("删除动态","内容类型","转发话题");
                                                                ZhuGeUtil.getmInstance().addEvent("删除动态","内容标题",dynamicDataBeanList.get(position).getShare_title());
                                                            }

                                                            if (dynamicDataBean.getType().equals("14")) {
                                                                ZhuGeUtil.getmInstance().addEvent("删除动态","内容类型","转发活动");
                                                                ZhuGeUtil.getmInstance().addEvent("删除动态","内容标题",dynamicDataBeanList.get(position).getShare_title());
                                                            }
                                                            if (dynamicDataBean.getType().equals("15")) {
                                                                ZhuGeUtil.getmInstance().addEvent("删除动态","内容类型","转发活动");
                                                                ZhuGeUtil.getmInstance().addEvent("删除动态","内容标题",dynamicDataBeanList.get(position).getShare_title());
                                                            }

                                                            // Types "16" and "17" are logged under the same
                                                            // content-type label.
                                                            if (dynamicDataBean.getType().equals("16")||dynamicDataBean.getType().equals("17")) {
                                                                ZhuGeUtil.getmInstance().addEvent("删除动态","内容类型","转发课程");
                                                                ZhuGeUtil.getmInstance().addEvent("删除动态","内容标题",dynamicDataBeanList.get(position).getShare_title());
                                                            }

                                                            // The post is removed at the position captured at
                                                            // bind time, and a full refresh follows. The refresh
                                                            // rebinds every row, which gives each holder's
                                                            // listeners positions that match the shortened list.
                                                            dynamicDataBeanList.remove(position);
                                                            notifyDataSetChanged();
                                                            // If the static OrgDynamicDetialActivity.instance is
                                                            // set, that activity is finished once the post is
                                                            // gone.
                                                            if(OrgDynamicDetialActivity.instance!=null){
                                                                OrgDynamicDetialActivity.instance.finish();
                                                            }
                                                        }
                                                    });
                                                }
                                            }).setNegativeButton("取消", new DialogInterface.OnClickListener()
                                    {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {

                                        }
                                    });
                                    // The confirmation dialog is built and shown only after the
                                    // sheet's delete item is chosen. Its negative button only
                                    // closes it.
                                    builder.create().show();
                                }
                            }).show();
                }
            });
            // Opens OrgCommentPopActivity in mode "2" for a new top-level comment. It passes no
            // reply target, the prompt "评论: ", the row position as a string, a null reply
            // nickname, a title, the type and this adapter. The title is the post title for "1"
            // (or "[图片]" when empty), the post title for "2", and share_title for every other
            // type.
            commentIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (dynamicDataBeanList.get(position).getType().equals("1")){
                        OrgCommentPopActivity.goInto(context, dynamicDataBeanList.get(position).getId()
                                ,"2","","评论: ",position+"",null,dynamicDataBeanList.get(position).getTitle().equals("")?"[图片]":dynamicDataBeanList.get(position).getTitle(),"1",DynamicListDetialAdapter.this);
                    }else if (dynamicDataBeanList.get(position).getType().equals("2")){
                        OrgCommentPopActivity.goInto(context, dynamicDataBeanList.get(position).getId()
                                ,"2","","评论: ",position+"",null,dynamicDataBeanList.get(position).getTitle(),"2",DynamicListDetialAdapter.this);
                    }else {
                        OrgCommentPopActivity.goInto(context, dynamicDataBeanList.get(position).getId()
                                ,"2","","评论: ",position+"",null,dynamicDataBeanList.get(position).getShare_title(),dynamicDataBeanList.get(position).getType(),DynamicListDetialAdapter.this);
                    }
                }
            });
            // Opens the full title text in AllShareActivity under the "text" extra. lookallTv is
            // visible only when the bind measured seven or more lines.
            lookallTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    intent.setClass(context, AllShareActivity.class);
                    intent.putExtra("text", dynamicDataBean.getTitle());
                    context.startActivity(intent);
                }
            });
            // The like button toggles on the captured bean's is_fabulous flag. "0" sends "1" to
            // org_zan to like the post, and any other value sends "0" to unlike it.
            praiserl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (dynamicDataBean.getIs_fabulous().equals("0")){
                        CyneZoApi.org_zan(dynamicDataBean.getId(), "1", new TextHttpResponseHandler() {
                            @Override
                            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                                ErrorBeanUtil.getErrorMessage(s);
                            }

                            @Override
                            public void onSuccess(int i, Header[] headers, String s) {
                                // A like is recorded as a "点赞动态" event with the same type-to-label
                                // mapping as the delete events. Type "2" takes its title from
                                // titleTv's displayed text.
                                if (dynamicDataBean.getType().equals("1")){
                                    ZhuGeUtil.getmInstance().addEvent("点赞动态","内容类型","动态");
                                    ZhuGeUtil.getmInstance().addEvent("点赞动态","内容标题",dynamicDataBeanList.get(position).getTitle().equals("")?"[图片]":dynamicDataBeanList.get(position).getTitle());
                                }
                                if (dynamicDataBean.getType().equals("2")){
                                    ZhuGeUtil.getmInstance().addEvent("点赞动态","内容类型","问答");
                                    ZhuGeUtil.getmInstance().addEvent("点赞动态","内容标题",titleTv.getText().toString());
                                }
                                if (dynamicDataBean.getType().equals("3")){
                                    ZhuGeUtil.getmInstance().addEvent("点赞动态","内容类型","文件");
                                    ZhuGeUtil.getmInstance().addEvent("点赞动态","内容标题",dynamicDataBeanList.get(position).getShare_title());
                                }
                                if (dynamicDataBean.getType().equals("7")){
                                    ZhuGeUtil.getmInstance().addEvent("点赞动态","内容类型","转发文章");
                                    ZhuGeUtil.getmInstance().addEvent("点赞动态","内容标题",dynamicDataBeanList.get(position).getShare_title());
                                }
                                if (dynamicDataBean.getType().equals("8")){
                                    ZhuGeUtil.getmInstance().addEvent("点赞动态","内容类型","转发讲座");
                                    ZhuGeUtil.getmInstance().addEvent("点赞动态","内容标题",dynamicDataBeanList.get(position).getShare_title());
                                }
                                if (dynamicDataBean.getType().equals("9")){
                                    ZhuGeUtil.getmInstance().addEvent("点赞动态","内容类型","转发问答");
                                    ZhuGeUtil.getmInstance().addEvent("点赞动态","内容标题",dynamicDataBeanList.get(position).getShare_title());
                                }
                                if (dynamicDataBean.getType().equals("10")){
                                    ZhuGeUtil.getmInstance().addEvent("点赞动态","内容类型","转发文件");
                                    ZhuGeUtil.getmInstance().addEvent("点赞动态","内容标题",dynamicDataBeanList.get(position).getShare_title());
                                }
                                if (dynamicDataBean.getType().equals("11")){
                                    ZhuGeUtil.getmInstance().addEvent("点赞动态","内容类型","转发直播");
                                    ZhuGeUtil.getmInstance().addEvent("点赞动态","内容标题",dynamicDataBeanList.get(position).getShare_title());
                                }

                                if (dynamicDataBean.getType().equals("13")){
                                    ZhuGeUtil.getmInstance().addEvent("点赞动态","内容类型","转发话题");
                                    ZhuGeUtil.getmInstance().addEvent("点赞动态","内容标题",dynamicDataBeanList.get(position).getShare_title());
                                }

                                if (dynamicDataBean.getType().equals("14")){
                                    ZhuGeUtil.getmInstance().addEvent("点赞动态","内容类型","转发活动");
                                    ZhuGeUtil.getmInstance().addEvent("点赞动态","内容标题",dynamicDataBeanList.get(position).getShare_title());
                                }

                                if (dynamicDataBean.getType().equals("15")){
                                    ZhuGeUtil.getmInstance().addEvent("点赞动态","内容类型","转发活动");
                                    ZhuGeUtil.getmInstance().addEvent("点赞动态","内容标题",dynamicDataBeanList.get(position).getShare_title());
                                }

                                if (dynamicDataBean.getType().equals("16")||dynamicDataBean.getType().equals("17")){
                                    ZhuGeUtil.getmInstance().addEvent("点赞动态","内容类型","转发课程");
                                    ZhuGeUtil.getmInstance().addEvent("点赞动态","内容标题",dynamicDataBeanList.get(position).getShare_title());
                                }

                                // The local state is updated without refetching. The flag flips to
                                // "1" so the next tap unlikes the post.
                                dynamicDataBean.setIs_fabulous("1");

                                com.cynezo.app.origanzition.bean.SquarListBean.DynamicDataBean.FabulousListBean bean =
                                        new com.cynezo.app.origanzition.bean.SquarListBean.DynamicDataBean.FabulousListBean();
                                // The new liker entry is built from the stored nickname and id,
                                // with defaults "" and "1" when nothing is stored.
                                bean.setNickname(SpUtils.getString(context, SpUtils.USER_RUN_NICKNAME, ""));
                                bean.setUserid(SpUtils.getString(context, SpUtils.USER_RUN_ID, "1"));

                                // Appending to the bean's own list makes the like count, the icon
                                // and the tag row all reflect the like after the full refresh.
                                dynamicDataBean.getFabulous_list().add(bean);
                                notifyDataSetChanged();
                            }
                        });
                    }else{
                        // Unlike path. Failures are only passed to ErrorBeanUtil, so the local
                        // state is left as it was.
                        CyneZoApi.org_zan(dynamicDataBean.getId(), "0", new TextHttpResponseHandler() {
                            @Override
                            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                                ErrorBeanUtil.getErrorMessage(s);
                            }

                            @Override
                            public void onSuccess(int i, Header[] headers, String s) {
                                // Resets the flag so the next tap likes the post again.
                                dynamicDataBean.setIs_fabulous("0");
                                // Removes every liker entry whose userid equals the stored id.
                                // Stepping x back after a removal rechecks the element that
                                // shifted into slot x. With [me, me, other], index 0 is removed
                                // twice, and then "other" is kept.
                                for(int x = 0;x < dynamicDataBean.getFabulous_list().size() ;x++){
                                    if(dynamicDataBean.getFabulous_list().get(x).getUserid().equals(SpUtils.getString(context, SpUtils.USER_RUN_ID, "1"))){
                                        dynamicDataBean.getFabulous_list().remove(x);
                                        x--;
                                    }
                                }
                                // A full redraw refreshes the icon, the count and the tag row, and
                                // hides the tag row if the list is now empty.
                                notifyDataSetChanged();
                            }
                        });
                    }
                }
            });

            // Opens the author's profile. The first argument is true when the author is the
            // current user.
            avatarIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UserDataActivity.goInto(context,dynamicDataBean.getUserid().equals(SpUtils.getString(context, SpUtils.USER_RUN_ID, "-1"))
                            ,dynamicDataBean.getUserid(),dynamicDataBean.getOrg_id());
                }
            });

            // The organisation title first checks connectivity. It then calls
            // org_dynamic_user_is_org with the current user id and the post's org id.
            orgTitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (NetUtil.checkNet(context)) {
                        CyneZoApi.org_dynamic_user_is_org(SpUtils.getString(context, SpUtils.USER_RUN_ID, "-1")
                                ,dynamicDataBean.getOrg_id(), new TextHttpResponseHandler() {
                                    @Override
                                    public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                                        ErrorBeanUtil.getErrorMessage(s);
                                    }

                                    @Override
                                    public void onSuccess(int i, Header[] headers, String s) {
                                        // Any success response opens MyOrgDNActivity page two for
                                        // this org, and the response body is not read. The org id
                                        // is taken from the list at the captured position, not
                                        // from the captured bean.
                                        MyOrgDNActivity.goIntoPageTwo(context, dynamicDataBeanList.get(position).getOrg_id(), "tag");
                                    }
                                });
                    } else {
                        ToastUtils.showToast(context, "当前网络不可用,请检查网络链接");
                    }
                }
            });

            // A tap on the row body navigates according to type. Each test is separate, but type
            // holds a single value, so at most one target opens. Type "1" opens nothing and logs
            // no view event.
            item_ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // shareId is the id of the shared target. Type "2" instead passes the post's
                    // own id to OrgFirmIssueActivity.
                    String shareId = dynamicDataBean.getShare_id();
                    Intent intent = new Intent();
                    if (dynamicDataBean.getType().equals("2")){
                        intent.putExtra("id", dynamicDataBean.getId());
                        intent.setClass(context,OrgFirmIssueActivity.class);
                        context.startActivity(intent);
                    }
                    // File shares of types "3" and "10" go to OpenPpt, which opens the local copy
                    // or downloads it, instead of starting an activity.
                    if (dynamicDataBean.getType().equals("3")) {
                        OpenPpt(dynamicDataBean, dynamicDataBean.getFile_url());
                    }
                    if (dynamicDataBean.getType().equals("7")) {
                        intent.putExtra("id", shareId);
                        intent.setClass(context, NewsBrowserActivity.class);
                        context.startActivity(intent);
                    }
                    if (dynamicDataBean.getType().equals("8")) {
                        // Lecture shares build a ClassRoomLectureBean that holds only the shared
                        // id, and pass it as the Serializable "chatBean" extra.
                        ClassRoomLectureBean classRoomLectureeBean = new ClassRoomLectureBean();
                        final Bundle bundle = new Bundle();
                        classRoomLectureeBean.setId(shareId);
                        intent.setClass(context, ClassRoomChatBasePastActivity.class);
                        bundle.putSerializable("chatBean", classRoomLectureeBean);
                        intent.putExtras(bundle);
                        context.startActivity(intent);
                    }
                    if (dynamicDataBean.getType().equals("9")) {
                        intent.setClass(context, QuestionDetailActivity.class);
                        intent.putExtra("questionId", shareId);
                        context.startActivity(intent);
                    }
                    if (dynamicDataBean.getType().equals("10")) {
                        OpenPpt(dynamicDataBean, dynamicDataBean.getFile_url());
                    }
                    // Live shares pass the shared id along with a fixed cmyid of "0" and an empty
                    // cmyname.
                    if (dynamicDataBean.getType().equals("11")) {
                        intent.putExtra("id", shareId);
                        intent.setClass(context, NewsLiveActivity.class);
                        intent.putExtra("cmyid","0");
                        intent.putExtra("cmyname","");
                        context.startActivity(intent);
                    }
                    // Topic shares put the id under the "questionId" key, the same key that
                    // question shares of type "9" use.
                    if (dynamicDataBean.getType().equals("13")) {
                        intent.setClass(context, TopicDiscussListActivity.class);
                        intent.putExtra("questionId", shareId);
                        context.startActivity(intent);
                    }

                    if (dynamicDataBean.getType().equals("14")) {
                        intent.putExtra("id", shareId);
                        intent.setClass(context, MyActivityDNActivity.class);
                        context.startActivity(intent);
                    }
                    if (dynamicDataBean.getType().equals("15")) {
                        intent.putExtra("id", shareId);
                        Log.d("Holder",shareId);
                        intent.setClass(context, ChinaTourMainActivity.class);
                        context.startActivity(intent);
                    }
                    if (dynamicDataBean.getType().equals("16")) {
                        intent.setClass(context, VideoDetailActivity.class);
                        intent.putExtra("id", shareId);
                        context.startActivity(intent);
                    }
                    if (dynamicDataBean.getType().equals("17")) {
                        intent.setClass(context, CourseSpecialActivity.class);
                        intent.putExtra("id", shareId);
                        context.startActivity(intent);
                    }


                    // After navigating, a "查看动态内容" event is recorded with the content-type label
                    // for the type. Type "1" records nothing.
                    if (dynamicDataBean.getType().equals("2")){
                        ZhuGeUtil.getmInstance().addEvent("查看动态内容","内容类型","问答");
                    }
                    if (dynamicDataBean.getType().equals("3")){
                        ZhuGeUtil.getmInstance().addEvent("查看动态内容","内容类型","文件");
                    }
                    if (dynamicDataBean.getType().equals("7")){
                        ZhuGeUtil.getmInstance().addEvent("查看动态内容","内容类型","转发文章");
                    }
                    if (dynamicDataBean.getType().equals("8")){
                        ZhuGeUtil.getmInstance().addEvent("查看动态内容","内容类型","转发讲座");
                    }
                    if (dynamicDataBean.getType().equals("9")){
                        ZhuGeUtil.getmInstance().addEvent("查看动态内容","内容类型","转发问答");
                    }
                    if (dynamicDataBean.getType().equals("10")){
                        ZhuGeUtil.getmInstance().addEvent("查看动态内容","内容类型","转发文件");
                    }
                    if (dynamicDataBean.getType().equals("11")){
                        ZhuGeUtil.getmInstance().addEvent("查看动态内容","内容类型","转发直播");
                    }

                    if (dynamicDataBean.getType().equals("13")){
                        ZhuGeUtil.getmInstance().addEvent("查看动态内容","内容类型","转发话题");
                    }

                    if (dynamicDataBean.getType().equals("14")){
                        ZhuGeUtil.getmInstance().addEvent("查看动态内容","内容类型","转发活动");
                    }
                    if (dynamicDataBean.getType().equals("15")){
                        ZhuGeUtil.getmInstance().addEvent("查看动态内容","内容类型","转发活动");
                    }
                    // Types "16" and "17" open different screens but log the same label.
                    if (dynamicDataBean.getType().equals("16")||dynamicDataBean.getType().equals("17")){
                        ZhuGeUtil.getmInstance().addEvent("查看动态内容","内容类型","转发课程");
                    }
                }
            });
        }
    }

    /**
     * Shows a post's image URLs in the photo grid, and a tap opens the preview screen with the
     * whole list and the tapped index.
     */
    class PhotoRvAdapter extends RecyclerView.Adapter<PhotoRvAdapter.PhotoRvHolder>{
        /**
         * Starts out as an empty list, so the grid shows zero cells before setPhotoList is called.
         */
        private ArrayList<String> photoList = new ArrayList<>();

        public void setPhotoList(List<String> photoList) {
            // The cast requires an ArrayList at runtime, and any other List implementation throws
            // ClassCastException. An ArrayList is needed because putStringArrayListExtra below
            // takes one.
            this.photoList = (ArrayList<String>) photoList;
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public PhotoRvHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.photo_rv_item,parent,false);
            return new PhotoRvHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull PhotoRvHolder holder, final int position) {
            // Loads each URL with Glide, using the outer adapter's context.
            Glide.with(context).load(photoList.get(position)).into(holder.iv);
            holder.iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    intent.setClass(context, OrgPhotoPreviewActivity.class);
                    // The extras are named "photots" and "phototsPosition" exactly as written, and
                    // the preview screen has to read the same names.
                    intent.putStringArrayListExtra("photots", photoList);
                    intent.putExtra("phototsPosition", position);
                    context.startActivity(intent);
                }
            });
        }

        @Override
        public int getItemCount() {
            // Guards against a null list passed to setPhotoList, which would otherwise crash on
            // size().
            if(photoList != null) {
                return photoList.size();
            }
            return 0;
        }

        /**
         * Holds the single ImageView, found by id without ButterKnife.
         */
        class PhotoRvHolder extends RecyclerView.ViewHolder{
            ImageView iv;
            public PhotoRvHolder(View itemView) {
                super(itemView);
                iv = (ImageView) itemView.findViewById(R.id.iv);
            }
        }
    }


    /**
     * Renders each comment as one line of text with clickable nicknames. A tap on the line either
     * deletes the comment, when it belongs to the current user, or opens a reply.
     */
    class DisscussRvAdapter extends RecyclerView.Adapter<DisscussRvAdapter.DisscussHolder>{

        /**
         * The parent bean's comment list, held by reference, so the removal in the delete callback
         * updates both this adapter's data and the post.
         */
        List<SquarListBean.DynamicDataBean.CommentListBean> commentListBeanList;
        /**
         * Index of the parent post in dynamicDataBeanList, used to read its id, type, title and
         * org id and to edit its comment list.
         */
        private int tagPostion;

        /**
         * Must be set for every new instance. The default of 0 would point the handlers at the
         * first post.
         */
        public void setTagPostion(int tagPostion) {
            this.tagPostion = tagPostion;
        }

        public void setCommentListBeanList(List<SquarListBean.DynamicDataBean.CommentListBean> commentListBeanList) {
            this.commentListBeanList = commentListBeanList;
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public DisscussHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Inflates with the outer adapter's context rather than the parent's.
            View view = LayoutInflater.from(context).inflate(R.layout.comment_item,parent,false);
            return new DisscussHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull DisscussHolder holder, final int position) {
            // Sets a padding of 20 px on each side and black text on every bind. The clickable
            // nickname spans draw over this text in their own colour.
            holder.textView.setPadding(20,20,20,20);
            holder.textView.setTextColor(Color.parseColor("#000000"));

            // The comment at this index. Its type decides below between the plain-comment layout
            // and the reply layout.
            final SquarListBean.DynamicDataBean.CommentListBean commentListBean = commentListBeanList.get(position);
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#0096ff"));
            SpannableString spannableString = null ;

            String nickname = commentListBean.getNickname();
            String nickname_two = commentListBean.getNickname_two();
            final String content = commentListBean.getContent();
            // A type "2" comment renders as nickname, "：", content. Any other type is a reply and
            // renders as nickname, "回复", nickname_two, "：", content. getEmotionContent turns
            // emotion codes in the text into images inside the returned SpannableString.
            if (commentListBean.getType().equals("2")){
                String string = nickname+"："+content;
                spannableString = SpanStringUtils.getEmotionContent(EmotionUtils.EMOTION_CLASSIC_TYPE, context, holder.textView, string);

                // Makes the nickname clickable by covering characters 0 to nickname.length. With
                // nickname "Li" and content "hi" the text is "Li：hi", and the span covers [0,2).
                spannableString.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View view) {//点击昵称进入用户资料
                        UserDataActivity.goInto(context,commentListBean.getComment_userid().equals(SpUtils.getString(context, SpUtils.USER_RUN_ID, "-1")),commentListBean.getComment_userid(),dynamicDataBeanList.get(tagPostion).getOrg_id());

                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        // Draws the nickname in #7a81a3 with no underline, so it reads as coloured
                        // text rather than a standard link.
                        ds.setColor(Color.parseColor("#7a81a3"));
                        ds.setUnderlineText(false);
                    }
                },0,nickname.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                // LinkMovementMethod is what sends taps to a ClickableSpan. Without it the
                // nickname would not react.
                holder.textView.setText(spannableString);
                //让昵称可点击
                holder.textView.setMovementMethod(LinkMovementMethod.getInstance());
            }else{
                String string = nickname+"回复"+ nickname_two +"："+content;
                spannableString = SpanStringUtils.getEmotionContent(EmotionUtils.EMOTION_CLASSIC_TYPE, context, holder.textView, string);
                ForegroundColorSpan foregroundColorSpan2 = new ForegroundColorSpan(Color.parseColor("#0096ff"));
                // In a reply the first name links to reply_userid, the person who replied, and the
                // second links to comment_userid, the person replied to. This matches how
                // refreshDisList fills a reply bean.
                spannableString.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View view) {//点击昵称进入用户资料
                        UserDataActivity.goInto(context,commentListBean.getReply_userid().equals(SpUtils.getString(context, SpUtils.USER_RUN_ID, "-1")),commentListBean.getReply_userid(),dynamicDataBeanList.get(tagPostion).getOrg_id());

                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setColor(Color.parseColor("#7a81a3"));
                        ds.setUnderlineText(false);
                    }
                },0,nickname.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                // The second span covers nickname_two, which starts right after nickname and "回复".
                // Example: "A回复B：hello" gives start 3 and end 4,
                // so only "B" is linked.
                spannableString.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View view) {//点击昵称进入用户资料
                        // The second name opens the profile of the user who was replied to.
                        UserDataActivity.goInto(context,commentListBean.getComment_userid().equals(SpUtils.getString(context, SpUtils.USER_RUN_ID, "-1")),commentListBean.getComment_userid(),dynamicDataBeanList.get(tagPostion).getOrg_id());
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setColor(Color.parseColor("#7a81a3"));
                        ds.setUnderlineText(false);
                    }
                },(nickname+"回复").length(),(nickname+"回复").length()+nickname_two.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.textView.setText(spannableString);
                //让昵称可点击
                holder.textView.setMovementMethod(LinkMovementMethod.getInstance());

            }

            // A tap on the comment line checks ownership. A plain comment belongs to its
            // comment_userid, and a reply belongs to its reply_userid. The owner gets a delete
            // confirmation, and anyone else opens OrgCommentPopActivity in mode "3" to reply.
            holder.textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (commentListBean.getType().equals("2")){
                        // The stored id defaults to "-1" when none is saved, so an unsaved user
                        // never matches and is sent down the reply path.
                        if (SpUtils.getString(context, SpUtils.USER_RUN_ID, "-1").equals(commentListBean.getComment_userid())){
                            AlertDialog.Builder builder = new AlertDialog.Builder(context);   //创建对话框创建器
                            builder.setMessage("是否删除该条评论")  //设置显示的内容

                                    .setPositiveButton("删除", new DialogInterface.OnClickListener() {//添加确定按钮

                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {//确定按钮的响应事件
                                            // Deletes the comment by org_comment_id. That is why
                                            // refreshDisList stores the id returned for a new
                                            // comment: it lets a locally added comment be deleted
                                            // as well.
                                            CyneZoApi.del_org_comment(commentListBean.getOrg_comment_id(), new TextHttpResponseHandler() {
                                                @Override
                                                public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                                                    ErrorBeanUtil.getErrorMessage(s);
                                                }

                                                @Override
                                                public void onSuccess(int i, Header[] headers, String s) {
                                                    // Records a "删除评论" event with the same type-to-label
                                                    // mapping as post deletion, reading the parent post
                                                    // through tagPostion.
                                                    if (dynamicDataBeanList.get(tagPostion).getType().equals("1")) {
                                                        ZhuGeUtil.getmInstance().addEvent("删除评论","内容类型","动态");
                                                        ZhuGeUtil.getmInstance().addEvent("删除评论","内容标题",dynamicDataBeanList.get(tagPostion).getTitle().equals("")?"[图片]":dynamicDataBeanList.get(tagPostion).getTitle());
                                                    }
                                                    if (dynamicDataBeanList.get(tagPostion).getType().equals("2")) {
                                                        ZhuGeUtil.getmInstance().addEvent("删除评论","内容类型","问答");
                                                        ZhuGeUtil.getmInstance().addEvent("删除评论","内容标题",dynamicDataBeanList.get(tagPostion).getTitle());
                                                    }
                                                    if (dynamicDataBeanList.get(tagPostion).getType().equals("3")) {
                                                        ZhuGeUtil.getmInstance().addEvent("删除评论","内容类型","文件");
                                                        ZhuGeUtil.getmInstance().addEvent("删除评论","内容标题",dynamicDataBeanList.get(tagPostion).getShare_title());
                                                    }
                                                    if (dynamicDataBeanList.get(tagPostion).getType().equals("7")) {
                                                        ZhuGeUtil.getmInstance().addEvent("删除评论","内容类型","转发文章");
                                                        ZhuGeUtil.getmInstance().addEvent("删除评论","内容标题",dynamicDataBeanList.get(tagPostion).getShare_title());
                                                    }
                                                    if (dynamicDataBeanList.get(tagPostion).getType().equals("8")) {
                                                        ZhuGeUtil.getmInstance().addEvent("删除评论","内容类型","转发讲座");
                                                        ZhuGeUtil.getmInstance().addEvent("删除评论","内容标题",dynamicDataBeanList.get(tagPostion).getShare_title());
                                                    }
                                                    if (dynamicDataBeanList.get(tagPostion).getType().equals("9")) {
                                                        ZhuGeUtil.getmInstance().addEvent("删除评论","内容类型","转发问答");
                                                        ZhuGeUtil.getmInstance().addEvent("删除评论","内容标题",dynamicDataBeanList.get(tagPostion).getShare_title());
                                                    }
                                                    if (dynamicDataBeanList.get(tagPostion).getType().equals("10")) {
                                                        ZhuGeUtil.getmInstance().addEvent("删除评论","内容类型","转发文件");
                                                        ZhuGeUtil.getmInstance().addEvent("删除评论","内容标题",dynamicDataBeanList.get(tagPostion).getShare_title());
                                                    }
                                                    if (dynamicDataBeanList.get(tagPostion).getType().equals("11")) {
                                                        ZhuGeUtil.getmInstance().addEvent("删除评论","内容类型","转发直播");
                                                        ZhuGeUtil.getmInstance().addEvent("删除评论","内容标题",dynamicDataBeanList.get(tagPostion).getShare_title());
                                                    }
                                                    if (dynamicDataBeanList.get(tagPostion).getType().equals("13")) {
                                                        ZhuGeUtil.getmInstance().addEvent("删除评论","内容类型","转发话题");
                                                        ZhuGeUtil.getmInstance().addEvent("删除评论","内容标题",dynamicDataBeanList.get(tagPostion).getShare_title());
                                                    }
                                                    if (dynamicDataBeanList.get(tagPostion).getType().equals("14")) {
                                                        ZhuGeUtil.getmInstance().addEvent("删除评论","内容类型","转发活动");
                                                        ZhuGeUtil.getmInstance().addEvent("删除评论","内容标题",dynamicDataBeanList.get(tagPostion).getShare_title());
                                                    }
                                                    if (dynamicDataBeanList.get(tagPostion).getType().equals("15")) {
                                                        ZhuGeUtil.getmInstance().addEvent("删除评论","内容类型","转发活动");
                                                        ZhuGeUtil.getmInstance().addEvent("删除评论","内容标题",dynamicDataBeanList.get(tagPostion).getShare_title());
                                                    }
                                                    if (dynamicDataBeanList.get(tagPostion).getType().equals("16")||dynamicDataBeanList.get(tagPostion).getType().equals("17")) {
                                                        ZhuGeUtil.getmInstance().addEvent("删除评论","内容类型","转发课程");
                                                        ZhuGeUtil.getmInstance().addEvent("删除评论","内容标题",dynamicDataBeanList.get(tagPostion).getShare_title());
                                                    }
                                                    // The outer adapter redraws, so the row's comment
                                                    // count is rebound with the comment list.
                                                    dynamicDataBeanList.get(tagPostion).getComment_list().remove(position);
                                                    DynamicListDetialAdapter.this.notifyDataSetChanged();
                                                }
                                            });
                                        }
                                    }).setNegativeButton("取消", new DialogInterface.OnClickListener()
                            {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                }
                            });
                            builder.create().show();
                        }else{
                            // A reply to a plain comment targets its comment_userid, with the
                            // prompt "回复 " plus the nickname and the parent index as a string. The
                            // title and type follow the same rules as the comment button in
                            // Holder.click.
                            if (dynamicDataBeanList.get(tagPostion).getType().equals("1")){
                                OrgCommentPopActivity.goInto(context, dynamicDataBeanList.get(tagPostion).getId()
                                        ,"3",commentListBean.getComment_userid(),"回复 "+nickname,tagPostion+"",commentListBean.getNickname(),dynamicDataBeanList.get(tagPostion).getTitle().equals("")?"[图片]":dynamicDataBeanList.get(tagPostion).getTitle(),"1",DynamicListDetialAdapter.this);
                            }else if (dynamicDataBeanList.get(tagPostion).getType().equals("2")){
                                OrgCommentPopActivity.goInto(context, dynamicDataBeanList.get(tagPostion).getId()
                                        ,"3",commentListBean.getComment_userid(),"回复 "+nickname,tagPostion+"",commentListBean.getNickname(),dynamicDataBeanList.get(tagPostion).getTitle(),"2",DynamicListDetialAdapter.this);
                            }else {
                                OrgCommentPopActivity.goInto(context, dynamicDataBeanList.get(tagPostion).getId()
                                        ,"3",commentListBean.getComment_userid(),"回复 "+nickname,tagPostion+"",commentListBean.getNickname(),dynamicDataBeanList.get(tagPostion).getShare_title(),dynamicDataBeanList.get(tagPostion).getType(),DynamicListDetialAdapter.this);
                            }
                        }
                    }else{
                        // For a reply, ownership is checked against reply_userid, the user who
                        // wrote the reply.
                        if (SpUtils.getString(context, SpUtils.USER_RUN_ID, "-1").equals(commentListBean.getReply_userid())){
                            AlertDialog.Builder builder = new AlertDialog.Builder(context);   //创建对话框创建器
                            builder.setMessage("是否删除该条评论")  //设置显示的内容

                                    .setPositiveButton("删除", new DialogInterface.OnClickListener() {//添加确定按钮

                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {//确定按钮的响应事件
                                            // Same delete request and events as for a plain
                                            // comment.
                                            CyneZoApi.del_org_comment(commentListBean.getOrg_comment_id(), new TextHttpResponseHandler() {
                                                @Override
                                                public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                                                    ErrorBeanUtil.getErrorMessage(s);
                                                }

                                                @Override
                                                public void onSuccess(int i, Header[] headers, String s) {
                                                    if (dynamicDataBeanList.get(tagPostion).getType().equals("1")) {
                                                        ZhuGeUtil.getmInstance().addEvent("删除评论","内容类型","动态");
                                                        ZhuGeUtil.getmInstance().addEvent("删除评论","内容标题",dynamicDataBeanList.get(tagPostion).getTitle().equals("")?"[图片]":dynamicDataBeanList.get(tagPostion).getTitle());
                                                    }
                                                    if (dynamicDataBeanList.get(tagPostion).getType().equals("2")) {
                                                        ZhuGeUtil.getmInstance().addEvent("删除评论","内容类型","问答");
                                                        ZhuGeUtil.getmInstance().addEvent("删除评论","内容标题",dynamicDataBeanList.get(tagPostion).getTitle());
                                                    }
                                                    if (dynamicDataBeanList.get(tagPostion).getType().equals("3")) {
                                                        ZhuGeUtil.getmInstance().addEvent("删除评论","内容类型","文件");
                                                        ZhuGeUtil.getmInstance().addEvent("删除评论","内容标题",dynamicDataBeanList.get(tagPostion).getShare_title());
                                                    }
                                                    if (dynamicDataBeanList.get(tagPostion).getType().equals("7")) {
                                                        ZhuGeUtil.getmInstance().addEvent("删除评论","内容类型","转发文章");
                                                        ZhuGeUtil.getmInstance().addEvent("删除评论","内容标题",dynamicDataBeanList.get(tagPostion).getShare_title());
                                                    }
                                                    if (dynamicDataBeanList.get(tagPostion).getType().equals("8")) {
                                                        ZhuGeUtil.getmInstance().addEvent("删除评论","内容类型","转发讲座");
                                                        ZhuGeUtil.getmInstance().addEvent("删除评论","内容标题",dynamicDataBeanList.get(tagPostion).getShare_title());
                                                    }
                                                    if (dynamicDataBeanList.get(tagPostion).getType().equals("9")) {
                                                        ZhuGeUtil.getmInstance().addEvent("删除评论","内容类型","转发问答");
                                                        ZhuGeUtil.getmInstance().addEvent("删除评论","内容标题",dynamicDataBeanList.get(tagPostion).getShare_title());
                                                    }
                                                    if (dynamicDataBeanList.get(tagPostion).getType().equals("10")) {
                                                        ZhuGeUtil.getmInstance().addEvent("删除评论","内容类型","转发文件");
                                                        ZhuGeUtil.getmInstance().addEvent("删除评论","内容标题",dynamicDataBeanList.get(tagPostion).getShare_title());
                                                    }
                                                    if (dynamicDataBeanList.get(tagPostion).getType().equals("11")) {
                                                        ZhuGeUtil.getmInstance().addEvent("删除评论","内容类型","转发直播");
                                                        ZhuGeUtil.getmInstance().addEvent("删除评论","内容标题",dynamicDataBeanList.get(tagPostion).getShare_title());
                                                    }
                                                    if (dynamicDataBeanList.get(tagPostion).getType().equals("13")) {
                                                        ZhuGeUtil.getmInstance().addEvent("删除评论","内容类型","转发话题");
                                                        ZhuGeUtil.getmInstance().addEvent("删除评论","内容标题",dynamicDataBeanList.get(tagPostion).getShare_title());
                                                    }
                                                    if (dynamicDataBeanList.get(tagPostion).getType().equals("14")) {
                                                        ZhuGeUtil.getmInstance().addEvent("删除评论","内容类型","转发活动");
                                                        ZhuGeUtil.getmInstance().addEvent("删除评论","内容标题",dynamicDataBeanList.get(tagPostion).getShare_title());
                                                    }
                                                    if (dynamicDataBeanList.get(tagPostion).getType().equals("15")) {
                                                        ZhuGeUtil.getmInstance().addEvent("删除评论","内容类型","转发活动");
                                                        ZhuGeUtil.getmInstance().addEvent("删除评论","内容标题",dynamicDataBeanList.get(tagPostion).getShare_title());
                                                    }
                                                    if (dynamicDataBeanList.get(tagPostion).getType().equals("16")||dynamicDataBeanList.get(tagPostion).getType().equals("17")) {
                                                        ZhuGeUtil.getmInstance().addEvent("删除评论","内容类型","转发课程");
                                                        ZhuGeUtil.getmInstance().addEvent("删除评论","内容标题",dynamicDataBeanList.get(tagPostion).getShare_title());
                                                    }
                                                    // Removes the comment at this holder's bound
                                                    // position from the parent post, then redraws the
                                                    // outer list so the count and the nested list are
                                                    // rebuilt together.
                                                    dynamicDataBeanList.get(tagPostion).getComment_list().remove(position);
                                                    DynamicListDetialAdapter.this.notifyDataSetChanged();
                                                }
                                            });
                                        }
                                    }).setNegativeButton("取消", new DialogInterface.OnClickListener()
                            {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                }
                            });
                            builder.create().show();
                        }else{
                            // Replying to someone else's reply targets its reply_userid, the
                            // replier, rather than the user who was originally replied to.
                            if (dynamicDataBeanList.get(tagPostion).getType().equals("1")){
                                OrgCommentPopActivity.goInto(context, dynamicDataBeanList.get(tagPostion).getId()
                                        ,"3",commentListBean.getReply_userid(),"回复 "+nickname,tagPostion+"",commentListBean.getNickname(),dynamicDataBeanList.get(tagPostion).getTitle().equals("")?"[图片]":dynamicDataBeanList.get(tagPostion).getTitle(),"1",DynamicListDetialAdapter.this);
                            }else if (dynamicDataBeanList.get(tagPostion).getType().equals("2")){
                                OrgCommentPopActivity.goInto(context, dynamicDataBeanList.get(tagPostion).getId()
                                        ,"3",commentListBean.getReply_userid(),"回复 "+nickname,tagPostion+"",commentListBean.getNickname(),dynamicDataBeanList.get(tagPostion).getTitle(),"2",DynamicListDetialAdapter.this);
                            }else {
                                OrgCommentPopActivity.goInto(context, dynamicDataBeanList.get(tagPostion).getId()
                                        ,"3",commentListBean.getReply_userid(),"回复 "+nickname,tagPostion+"",commentListBean.getNickname(),dynamicDataBeanList.get(tagPostion).getShare_title(),dynamicDataBeanList.get(tagPostion).getType(),DynamicListDetialAdapter.this);
                            }
                        }
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            // No comment list has been set, so nothing is shown.
            if (commentListBeanList == null) {
                return 0;
            }else {
                return commentListBeanList.size();
            }
        }

        class DisscussHolder extends RecyclerView.ViewHolder {

            TextView textView ;
            public DisscussHolder(View itemView) {
                super(itemView);
                textView = (TextView) itemView.findViewById(R.id.tv);
            }
        }



    }



    /**
     * Its handleMessage does nothing. The handler exists to be passed to
     * DownPptService.downLoadFileCompany. The annotation silences the lint warning about an
     * anonymous inner Handler holding a reference to the adapter.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler1 = new Handler() {
        @Override
        public void handleMessage(Message msg) {
        }
    };

    //本地追加评论并刷新
    public void refreshDisList(String type,String content,String userid,String position,String replyNickname,String commentId){
        //type:2为评论，其他为回复
        if (type.equals("2")){
            // A new top-level comment. It stores the given userid as comment_userid and the stored
            // nickname as its name, so DisscussRvAdapter treats it as the current user's own when
            // the ids match and offers delete.
            SquarListBean.DynamicDataBean.CommentListBean commentListBean = new SquarListBean.DynamicDataBean.CommentListBean();
            commentListBean.setComment_userid(userid);
            commentListBean.setContent(content);
            commentListBean.setNickname(SpUtils.getString(context, SpUtils.USER_RUN_NICKNAME, ""));
            commentListBean.setType("2");
            commentListBean.setOrg_comment_id(commentId);
            // position is the row index that was passed out as a string, and it is parsed back
            // here. A non-numeric value throws NumberFormatException, and the row's comment list
            // must be non-null.
            dynamicDataBeanList.get(Integer.valueOf(position)).getComment_list().add(commentListBean);
            notifyDataSetChanged();
        }else{
            // A reply. reply_userid is the current user (default "1"), comment_userid is the
            // target, and nickname_two is the target's name. The line then renders as the current
            // user's name, "回复", then the target's name.
            SquarListBean.DynamicDataBean.CommentListBean commentListBean = new SquarListBean.DynamicDataBean.CommentListBean();
            commentListBean.setReply_userid(SpUtils.getString(context, SpUtils.USER_RUN_ID, "1"));
            commentListBean.setComment_userid(userid);
            commentListBean.setContent(content);
            commentListBean.setNickname(SpUtils.getString(context, SpUtils.USER_RUN_NICKNAME, ""));
            // replyNickname becomes the second clickable name in the reply line, and the reply
            // span length is computed from it.
            commentListBean.setNickname_two(replyNickname);
            commentListBean.setType("3");
            commentListBean.setOrg_comment_id(commentId);
            // A full redraw also updates the comment count in the row.
            dynamicDataBeanList.get(Integer.valueOf(position)).getComment_list().add(commentListBean);
            notifyDataSetChanged();
        }
    }

    /**
     * 打开已下载的文件，未下载则下载
     */
    public void OpenPpt(final SquarListBean.DynamicDataBean bean, String fileurl) {
        // Downloads live under external storage in com.cynezo/download, each named by its share
        // title.
        final String path = Environment.getExternalStorageDirectory()+"/com.cynezo/download";
        // The file name is the share title, so two shares with the same title map to the same
        // local file.
        File file = new File(path + "/"+bean.getShare_title());
        // Refuses, without any message, a share title whose resolved path lands outside the
        // download folder. For example, a title of "../x" resolves to com.cynezo/x.
        if (!isInsideFolder(path, file)) {
            return;
        }
        // A missing file is downloaded according to the network type. An existing file is opened
        // directly.
        if (!file.exists()) {
            int netType = GetNetype(context);
            // No active network: both buttons of the dialog only close it.
            if (netType == -1) {
                MyDialogUtil.getInstance().showDialog(context, "下载文件", "没有可用的网络", new MyDialogUtil.OnDialogItemClickListener() {
                    @Override
                    public void OnSureItemClickLitenner() {

                    }

                    @Override
                    public void OnUnSureItemClickLitenner() {

                    }
                });
            } else if (netType == 3 || netType == 2) {
                // Network types 2 and 3 are mobile connections, so the user is asked to confirm
                // first. Only the confirm button reports and downloads.
                MyDialogUtil.getInstance().showDialog(context, "下载文件", "当前非WIFI状态,您确定下载吗", new MyDialogUtil.OnDialogItemClickListener() {
                    @Override
                    public void OnSureItemClickLitenner() {

                        // Reports the name, URL and current local size, which is "0" while the
                        // file is absent. The response is not waited for: DownFile starts right
                        // after the request is sent.
                        CyneZoApi.UpLoadFilesToServer(bean.getShare_title(), fileurl, file.exists() ? file.length() + "" : "0", new TextHttpResponseHandler() {

                            @Override
                            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                                ErrorBeanUtil.getErrorMessage(s);
                            }

                            @Override
                            public void onSuccess(int i, Header[] headers, String s) {

                            }
                        });
                        DownFile(bean.getShare_title(), fileurl);
                    }

                    @Override
                    public void OnUnSureItemClickLitenner() {

                    }
                });
            } else {
                // GetNetype returns only -1, 1, 2 or 3, so this branch is Wi-Fi. There the report
                // and download start without asking.
                CyneZoApi.UpLoadFilesToServer(bean.getShare_title(), fileurl, file.exists() ? file.length() + "" : "0", new TextHttpResponseHandler() {
                    @Override
                    public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                        ErrorBeanUtil.getErrorMessage(s);
                    }

                    @Override
                    public void onSuccess(int i, Header[] headers, String s) {

                    }
                });
                DownFile(bean.getShare_title(), fileurl);
            }
        }else {
            FileDialogUtil.getInstance();
            // openFiles is called statically with the full path of the existing file.
            FileDialogUtil.openFiles(context, path+"/"+bean.getShare_title());
        }
    }

    /**
     * Checks that the file stays inside the folder after symlinks and ".." segments are resolved.
     * Any IOException while resolving counts as outside.
     */
    private static boolean isInsideFolder(String folder, File file) {
        try {
            // Adding the separator stops a sibling folder that shares the prefix from passing. For
            // example, ".../download2/a" does not start with ".../download/".
            String basePath = new File(folder).getCanonicalPath() + File.separator;
            // Compares canonical forms, so "download/sub/../a" resolves to "download/a" and
            // passes.
            return file.getCanonicalPath().startsWith(basePath);
        } catch (IOException e) {
            // Returning false makes OpenPpt give up without a message.
            return false;
        }
    }

    /**
     * 判断网络类型:
     * 1：WIFI
     * 2：2G/3G/4G
     * 3：移动网络，接入点为cmnet
     * -1：无网络
     *
     */
    public int GetNetype(Context context) {
        // getActiveNetworkInfo returns null when no network is active, and that maps to -1.
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // Starts at -1, so any connection type other than Wi-Fi or mobile is also reported as -1,
        // which OpenPpt treats as no network.
        int netType = -1;
        if (info == null) {
            return netType;
        }
        int nType = info.getType();
        // Wi-Fi gives 1 and mobile gives 2. A mobile connection whose extra info is "cmnet" in any
        // letter case gives 3 instead.
        if (nType == ConnectivityManager.TYPE_WIFI) {
            netType = 1;
        } else if (nType == ConnectivityManager.TYPE_MOBILE) {
            netType = 2;
            // The test is made on the lower-cased extra info, so "CMNET" and "cmnet" both match.
            if (info.getExtraInfo() != null && info.getExtraInfo().toLowerCase().equals("cmnet")) {
                netType = 3;
            }
        }
        return netType;
    }

    /**
     * 下载文件
     */
    private void DownFile(String fliename, String fileurl) {
        // Every call makes a new DownPptService and a new progress dialog. The dialog is shown
        // before the download starts, and the service receives both the dialog and handler1.
        DownPptService file = new DownPptService(context);
        progressDialog = new ProgressDialog(context);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        // Replacing the default number format with a space hides the numeric counter, which leaves
        // the bar and the percentage.
        progressDialog.setProgressNumberFormat(" ");
        progressDialog.setTitle("正在下载");
        progressDialog.setMessage("请稍候...");
        progressDialog.setProgress(0);
        // Touching outside the dialog dismisses it.
        progressDialog.setCanceledOnTouchOutside(true);
        progressDialog.show();
        // The file name passed here is the share title, the same name OpenPpt looks for on the
        // next tap.
        file.downLoadFileCompany(fliename, fileurl, handler1, progressDialog);
    }

}
