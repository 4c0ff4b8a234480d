/*
 * Shows a list of posts (SquarListBean.DynamicDataBean) in a RecyclerView, one orgdynamic_item row
 * per post, and wires each row's actions: delete, like and unlike, comment and reply, open shared
 * content or profiles, and download shared files. Each row nests a three-column photo grid
 * (PhotoRvAdapter), a comment list (DisscussRvAdapter) and a TagFlowLayout of the users who liked
 * the post. The adapter keeps the caller's list and edits those beans in place after server calls
 * succeed, then calls notifyDataSetChanged so onBindViewHolder redraws from the changed data. The
 * Context captured in onCreateViewHolder is shared by all nested adapters, dialogs and intents, so
 * refreshDisList and OpenPpt need at least one row to have been created first. Shared files go
 * through OpenPpt, which opens a local copy if one exists, otherwise checks GetNetype and then
 * calls DownFile with a progress dialog.
 */
package com.cynezo.app.origanzition.adapter;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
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
import com.cynezo.app.origanzition.activity.MyOrgDNActivity;
import com.cynezo.app.origanzition.activity.OrgCommentPopActivity;
import com.cynezo.app.origanzition.activity.OrgDynamicDetialActivity;
import com.cynezo.app.origanzition.activity.OrgFirmIssueActivity;
import com.cynezo.app.origanzition.activity.OrgInSerchActivity;
import com.cynezo.app.origanzition.activity.OrgPhotoPreviewActivity;
import com.cynezo.app.origanzition.activity.OrgSearchDynamicActivity;
import com.cynezo.app.origanzition.activity.UserDataActivity;
import com.cynezo.app.origanzition.activity.UserDynamicActivity;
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
import com.cynezo.app.util.EmotionUtils;
import com.cynezo.app.util.SpanStringUtils;
import com.cynezo.app.util.ToastUtils;
import com.cynezo.app.util.ZhuGeUtil;
import com.cynezo.app.widget.ActionSheetDialog;
import com.loopj.android.http.TextHttpResponseHandler;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import cz.msebera.android.httpclient.Header;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Outer adapter; its inner classes are non-static, so they reach this adapter's list, context and
 * notifyDataSetChanged directly.
 */
public class DynamicListAdapter extends RecyclerView.Adapter<DynamicListAdapter.Holder> {
    /**
     * The caller's list, stored without copying; like, unlike, refreshDisList and comment deletion
     * change its beans in place. It stays null until setDynamicDataBeanList is called, and
     * getItemCount treats null as empty.
     */
    private List<SquarListBean.DynamicDataBean> dynamicDataBeanList;
    /**
     * Taken from the RecyclerView parent in onCreateViewHolder, not passed in a constructor; it is
     * null until the first row is created, and OpenPpt and the file actions cast it to Activity.
     */
    private Context context;
    /**
     * Any non-null value hides both organization title views in every row; null shows them. Only
     * setGoneOrgType writes it.
     */
    private String gone;
    private PopupWindow popupwindow;
    /**
     * Holds the dialog from the most recent DownFile call; each download replaces it, and the same
     * instance is handed to DownPptService to update.
     */
    private ProgressDialog progressDialog;
    /**
     * Any string, even an empty one, hides the organization titles; only null shows them again. A
     * full rebind is needed because every visible row reads this flag.
     */
    public void setGoneOrgType(String ifGone){
        this.gone = ifGone;
        notifyDataSetChanged();
    }

    /**
     * Passed to DownPptService.downLoadFileCompany in DownFile; its handleMessage has an empty
     * body, so messages posted to it cause no change here.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler1 = new Handler() {
        @Override
        public void handleMessage(Message msg) {
        }
    };

    /**
     * Replaces the list reference, not its contents, so later changes the caller makes to the same
     * list object show up after the next notify. Passing null empties the view.
     */
    public void setDynamicDataBeanList(List<SquarListBean.DynamicDataBean> dynamicDataBeanList) {
        this.dynamicDataBeanList = dynamicDataBeanList;
        notifyDataSetChanged();
    }

    /**
     * Captures the parent's context on every call, so the field always holds the context of the
     * last parent that created a row.
     */
    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.orgdynamic_item,parent,false);
        return new Holder(view);
    }

    /**
     * Fills one row in this order: header (avatar, name, time, organization), title and its 'look
     * all' link, then the body by type (photo grid for "1", share card otherwise), counters, the
     * liker tags, the comment list, and last the click handlers via Holder.click. Type, title,
     * is_fabulous, userid and fabulous_list are dereferenced without null checks, so each must be
     * non-null. Every visibility is set in both branches because recycled rows keep the state of
     * the post they showed before.
     */
    @Override
    public void onBindViewHolder(@NonNull final Holder holder, final int position) {
        // Round-cropped avatar through GlideLoaderUtil's singleton.
        GlideLoaderUtil.getmInstance().displayImageRound(dynamicDataBeanList.get(position).getAvatar(),holder.avatarIv);
        holder.nicknameTv.setText(dynamicDataBeanList.get(position).getNickname());
        // add_time is a whole number of seconds, parsed and multiplied by 1000 to get the
        // milliseconds that Date expects; a non-numeric string throws NumberFormatException here.
        Long time = new Long(dynamicDataBeanList.get(position).getAdd_time()) * 1000;
        // Date.getYear counts from 1900, so adding 1900 gives the calendar year; both years use
        // the device's default time zone.
        int  year = new Date(time).getYear()+1900;
        int  nowYear = new Date(System.currentTimeMillis()).getYear()+1900;
        // Posts from the current calendar year leave out the year, as in 03/15 09:30; older posts
        // get the full form, as in 2019/03/15 09:30. The String round trip just rebuilds the same
        // long value.
        if (year==nowYear){
            SimpleDateFormat sdf = new SimpleDateFormat("MM/dd HH:mm");//月/日 时:分
            String info = sdf.format(new Date(Long.parseLong(String.valueOf(time))));
            holder.timeTv.setText(info);
        }else {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm");//年/月/日 时:分
            String info = sdf.format(new Date(Long.parseLong(String.valueOf(time))));
            holder.timeTv.setText(info);
        }

        holder.orgTitle.setText(dynamicDataBeanList.get(position).getOrg_title());
        // The title text is set before this check so it is correct if the flag is later cleared
        // and rows are rebound.
        if (gone==null){
            holder.orgTitle.setVisibility(View.VISIBLE);
            holder.orgTitle2.setVisibility(View.VISIBLE);
        }else {
           holder.orgTitle.setVisibility(View.GONE);    
           holder.orgTitle2.setVisibility(View.GONE);
        }

        holder.titleTv.setText(dynamicDataBeanList.get(position).getTitle());
        // An empty title hides the TextView entirely; a null title would throw here.
        if (dynamicDataBeanList.get(position).getTitle().equals("")){
            holder.titleTv.setVisibility(View.GONE);
        }else {
            holder.titleTv.setVisibility(View.VISIBLE);
        }



        // Line count is only known after layout, so the check runs in a global layout listener. A
        // new listener is added on every bind, and each one removes itself after its first run.
        holder.titleTv.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int lineCount = holder.titleTv.getLineCount();
                // More than four lines shows the 'look all' link, which opens the whole title in
                // AllShareActivity; four or fewer hides it.
                if (lineCount>4){
                    holder.lookallTv.setVisibility(View.VISIBLE);
                }else {
                    holder.lookallTv.setVisibility(View.GONE);
                }
                // removeOnGlobalLayoutListener exists only from API 16, so on older devices the
                // listener stays registered and runs on every later layout pass.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    holder.titleTv.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            }
        });
        // Type "1" is a post with its own photos; every other type is shown as a share card whose
        // icon and text depend on the type code.
        String type = dynamicDataBeanList.get(position).getType();
        if (type.equals("1")){
            holder.photoRv.setVisibility(View.VISIBLE);
            holder.shareLl.setVisibility(View.GONE);
            // A type "1" post with a null or empty data_url hides the grid, so only the title is
            // left.
            if (dynamicDataBeanList.get(position).getData_url()!=null&&dynamicDataBeanList.get(position).getData_url().size()>0){
                // Three columns; vertical scrolling is turned off so the nested grid lays out to
                // full height inside the outer list rather than scrolling by itself.
                GridLayoutManager gridLayoutManager = new GridLayoutManager(context,3,GridLayoutManager.VERTICAL
                        ,false){
                    @Override
                    public boolean canScrollVertically()
                    {
                        return false;
                    }
                };
                holder.photoRv.setLayoutManager(gridLayoutManager);
                // A fresh PhotoRvAdapter is created on each bind, so the grid never keeps photos
                // from a recycled row.
                PhotoRvAdapter photoRvAdapter = new PhotoRvAdapter();
                holder.photoRv.setAdapter(photoRvAdapter);
                photoRvAdapter.setPhotoList(dynamicDataBeanList.get(position).getData_url());
            }else {
                holder.photoRv.setVisibility(View.GONE);
            }

        }else {
            // Share-card path: the photo grid is hidden and the card's layout depends on type.
            holder.shareLl.setVisibility(View.VISIBLE);
            holder.photoRv.setVisibility(View.GONE);
            // Type "2" shows the recording row (duration plus avatar) in place of the share title
            // text; the title text is still set but stays hidden.
            if (type.equals("2")){
                holder.layout_record_rl.setVisibility(View.VISIBLE);
                holder.shareTitleTv.setVisibility(View.GONE);
                // answer_len is a count of seconds as a string; an empty string clears the
                // duration label.
                if (!dynamicDataBeanList.get(position).getAnswer_len().equals("")){
                    // Values of a minute or more show as minutes and seconds, so 125 gives 125/60
                    // = 2 and 125%60 = 5, shown as 2'5"; values under a minute show only seconds,
                    // so 45 shows 45". A non-numeric value throws NumberFormatException.
                    if (Integer.valueOf(dynamicDataBeanList.get(position).getAnswer_len())/60>0){
                        holder.tv_len.setText((Integer.valueOf(dynamicDataBeanList.get(position).getAnswer_len())/60)+"'"+(Integer.valueOf(dynamicDataBeanList.get(position).getAnswer_len())%60 )+"\"");
                    }else {
                        holder.tv_len.setText(Integer.valueOf(dynamicDataBeanList.get(position).getAnswer_len())+"\"");
                    }

                }else {
                    holder.tv_len.setText("");
                }
                // The answer's avatar fills the card icon for type "2".
                ImageLoaderUtil.SetImaForNetCrilTen(dynamicDataBeanList.get(position).getAnswer_avatar(),holder.shareTitleIv);
                holder.shareTitleTv.setText(dynamicDataBeanList.get(position).getShare_title());
            }else if (type.equals("13")){
                holder.layout_record_rl.setVisibility(View.GONE);
                holder.shareTitleTv.setVisibility(View.VISIBLE);
                holder.shareTitleIv.setImageResource(R.drawable.dynamic_topic);
                holder.shareTitleTv.setText(dynamicDataBeanList.get(position).getShare_title());
            }else if (type.equals("7")){
                holder.layout_record_rl.setVisibility(View.GONE);
                holder.shareTitleTv.setVisibility(View.VISIBLE);
                if (dynamicDataBeanList.get(position).getShare_image().equals("")){
                    ImageLoaderUtil.displayFromDrawableTen(R.drawable.news_null,holder.shareTitleIv);
                    holder.shareTitleTv.setText(dynamicDataBeanList.get(position).getShare_title());
                }else {
                    ImageLoaderUtil.SetImaForNetCrilTen(dynamicDataBeanList.get(position).getShare_image(),holder.shareTitleIv);
                    holder.shareTitleTv.setText(dynamicDataBeanList.get(position).getShare_title());
                }
            }else {
                // All other share types load share_image from the network with no empty-string
                // fallback.
                holder.layout_record_rl.setVisibility(View.GONE);
                holder.shareTitleTv.setVisibility(View.VISIBLE);
                ImageLoaderUtil.SetImaForNetCrilTen(dynamicDataBeanList.get(position).getShare_image(),holder.shareTitleIv);
                holder.shareTitleTv.setText(dynamicDataBeanList.get(position).getShare_title());
            }

        }

        // The comment label shows the count, for example 3 comments show "3"; with no comments it
        // shows the fixed word "评论".
        if (dynamicDataBeanList.get(position).getComment_list()!=null&&dynamicDataBeanList.get(position).getComment_list().size()>0){
            holder.commentTv.setText(""+dynamicDataBeanList.get(position).getComment_list().size());
        }else {
            holder.commentTv.setText("评论");
        }

        // is_fabulous "0" means the current user has not liked the post; any other value shows the
        // highlighted icon.
        if (dynamicDataBeanList.get(position).getIs_fabulous().equals("0")) {
            holder.praise.setImageResource(R.drawable.orgicon_praise);
        } else {
            holder.praise.setImageResource(R.drawable.orgicon_praise_click);
        }
        // Same count-or-word rule as comments, but here fabulous_list is read without a null
        // check.
        if (dynamicDataBeanList.get(position).getFabulous_list().size() > 0) {
            holder.praiseTv.setText("" + dynamicDataBeanList.get(position).getFabulous_list().size());
        } else {
            holder.praiseTv.setText("赞");
        }
        // The operations icon, which leads to delete, appears only when the post's userid equals
        // the stored USER_RUN_ID; with nothing stored the default "-1" is compared.
        if (dynamicDataBeanList.get(position).getUserid().equals(SpUtils.getString(context,SpUtils.USER_RUN_ID,"-1"))){
            holder.orgOperateIv.setVisibility(View.VISIBLE);
        }else {
            holder.orgOperateIv.setVisibility(View.GONE);
        }
        // The liker strip is shown only when someone has liked the post; each liker becomes one
        // tag.
        if (dynamicDataBeanList.get(position).getFabulous_list().size()>0){
            holder.fabulousLl.setVisibility(View.VISIBLE);
            final List<String> data1 = new ArrayList<>();
            final List<SquarListBean.DynamicDataBean.FabulousListBean> finalDatas = dynamicDataBeanList.get(position).getFabulous_list();
            // TagAdapter calls getView once per liker; finalDatas is the bean's own list, so likes
            // added or removed in place show up at the next bind.
            TagAdapter tagAdapter = new TagAdapter<SquarListBean.DynamicDataBean.FabulousListBean>(finalDatas) {
                @Override
                public View getView(FlowLayout parent, final int mposition, SquarListBean.DynamicDataBean.FabulousListBean fabulousListBean) {
                    TextView view = (TextView) LayoutInflater.from(context).inflate(R.layout.textview_item, parent, false);
                    // A full-width comma goes after every name but the last, so likers A, B and C
                    // show as "A，", "B，" and "C"; a single liker shows the bare name.
                    if (finalDatas.size()>0){
                        if (finalDatas.size()==1){
                            view.setText(finalDatas.get(mposition).getNickname());
                        }else if (mposition<finalDatas.size()-1){
                            view.setText(finalDatas.get(mposition).getNickname()+"，");
                        }else {
                            view.setText(finalDatas.get(mposition).getNickname());
                        }

                    }
                    // Tapping a liker opens that user's profile; the boolean passed says whether
                    // the liker is the current user, and the organization id comes from the post
                    // being bound.
                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            UserDataActivity.goInto(context,finalDatas.get(mposition).getUserid().equals(SpUtils.getString(context,SpUtils.USER_RUN_ID,"-1")),finalDatas.get(mposition).getUserid(),dynamicDataBeanList.get(position).getOrg_id());
                        }
                    });
                    return view;
                }
            };

            holder.tagFlowLayout.setAdapter(tagAdapter);
        }else {
            holder.fabulousLl.setVisibility(View.GONE);

        }
        // Comments use a vertical list with scrolling turned off, like the photo grid, so the list
        // grows with its content.
        if (dynamicDataBeanList.get(position).getComment_list()!=null&&dynamicDataBeanList.get(position).getComment_list().size()>0){
            holder.discussRv.setVisibility(View.VISIBLE);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context,LinearLayoutManager.VERTICAL,false){
                @Override
                public boolean canScrollVertically()
                {
                    return false;
                }
            };
            holder.discussRv.setLayoutManager(linearLayoutManager);
            DisscussRvAdapter disscussRvAdapter = new DisscussRvAdapter();
            holder.discussRv.setAdapter(disscussRvAdapter);
            disscussRvAdapter.setCommentListBeanList(dynamicDataBeanList.get(position).getComment_list());
            // Tells the nested adapter which outer row it belongs to, so its click handlers can
            // read and change dynamicDataBeanList at that index.
            disscussRvAdapter.setTagPostion(position);

        }else {
            holder.discussRv.setVisibility(View.GONE);
        }

        // Listeners are set again on every bind so they capture the current bean and position
        // rather than those of a recycled row.
        holder.click(dynamicDataBeanList.get(position),position);
    }

    @Override
    public int getItemCount() {
        // Null until setDynamicDataBeanList has run, and reported as zero rows.
        if (dynamicDataBeanList==null){
            return 0;
        }
        return dynamicDataBeanList.size();
    }

    /**
     * Row views are filled by ButterKnife from the ids below; the click listeners are set per bind
     * in click, not once here.
     */
    class Holder extends RecyclerView.ViewHolder {
        @Bind(R.id.avatar_iv)
        ImageView avatarIv;
        @Bind(R.id.nickname_tv)
        TextView nicknameTv;
        @Bind(R.id.time_tv)
        TextView timeTv;
        @Bind(R.id.title_tv)
        TextView titleTv;
        @Bind(R.id.photoRv)
        RecyclerView photoRv;
        @Bind(R.id.tv_len)
        TextView tv_len;
        @Bind(R.id.share_title_iv)
        ImageView shareTitleIv;
        @Bind(R.id.share_title_tv)
        TextView shareTitleTv;
        @Bind(R.id.share_ll)
        LinearLayout shareLl;
        @Bind(R.id.tag)
        TagFlowLayout tagFlowLayout;
        @Bind(R.id.fabulous_ll)
        LinearLayout fabulousLl;
        @Bind(R.id.discuss_rv)
        RecyclerView discussRv;
        @Bind(R.id.praise)
        ImageView praise;
        @Bind(R.id.praise_tv)
        TextView praiseTv;
        @Bind(R.id.praiserl)
        RelativeLayout praiserl;
        @Bind(R.id.comment_iv)
        ImageView commentIv;
        @Bind(R.id.comment_tv)
        TextView commentTv;
        @Bind(R.id.lookall_tv)
        TextView lookallTv;
        @Bind(R.id.item_ll)
        LinearLayout item_ll;
        @Bind(R.id.org_operate_iv)
        ImageView orgOperateIv;
        @Bind(R.id.org_title)
        TextView orgTitle;
        @Bind(R.id.org_title2)
        TextView orgTitle2;
         @Bind(R.id.layout_record_rl)
        RelativeLayout layout_record_rl;
        public Holder(View itemView) {
            super(itemView);
            // Binds the @Bind fields to views inside itemView; any id missing from the row layout
            // fails at this point, not later.
            ButterKnife.bind(this,itemView);
        }

        /**
         * Sets each row-level listener: operations menu, comment, look all, like, share card,
         * avatar and organization title. dynamicDataBean and position are captured when bound, and
         * some handlers read the bean while others index the list again with position.
         */
        public void click(final SquarListBean.DynamicDataBean dynamicDataBean, final int position){
            // Delete goes through two steps: an action sheet with one red "删除" entry, then a
            // confirm dialog, before any request is sent.
            orgOperateIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    new ActionSheetDialog(context)
                            .builder()
                            .setCancelable(true)
                            .setCanceledOnTouchOutside(true)
                            .addSheetItem("删除",ActionSheetDialog.SheetItemColor.Red,new ActionSheetDialog.OnSheetItemClickListener(){
                                @Override
                                public void onClick(int which) {
                                    final AlertDialog.Builder builder = new AlertDialog.Builder(context);
                                    builder.setMessage("是否删除该条动态")
                                            .setPositiveButton("删除", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    // The server delete is keyed by the post id; on
                                                    // failure the response body is only passed to
                                                    // ErrorBeanUtil.getErrorMessage and no screen is
                                                    // changed.
                                                    CyneZoApi.delOrgDynamci(dynamicDataBean.getId(), new TextHttpResponseHandler() {
                                                        @Override
                                                        public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                                                            ErrorBeanUtil.getErrorMessage(s);
                                                        }

                                                        @Override
                                                        public void onSuccess(int i, Header[] headers, String s) {
                                                            // Records a delete event with a content type and a
                                                            // title chosen by type. Type "1" uses "[图片]" when
                                                            // its title is empty, types "1" and "2" use the
                                                            // title, and the rest use share_title.
                                                            if (dynamicDataBean.getType().equals("1")) {
                                                                ZhuGeUtil.getmInstance().addEvent("删除动态", "内容类型", "动态");
                                                                ZhuGeUtil.getmInstance().addEvent("删除动态", "内容标题", dynamicDataBeanList.get(position).getTitle().equals("") ? "[图片]" : dynamicDataBeanList.get(position).getTitle());
                                                            }
                                                            if (dynamicDataBean.getType().equals("2")) {
                                                                ZhuGeUtil.getmInstance().addEvent("删除动态", "内容类型", "问答");
                                                                ZhuGeUtil.getmInstance().addEvent("删除动态", "内容标题", dynamicDataBeanList.get(position).getTitle());
                                                            }
                                                            if (dynamicDataBean.getType().equals("3")) {
                                                                ZhuGeUtil.getmInstance().addEvent("删除动态", "内容类型", "文件");
                                                                ZhuGeUtil.getmInstance().addEvent("删除动态", "内容标题", dynamicDataBeanList.get(position).getShare_title());
                                                            }
                                                            if (dynamicDataBean.getType().equals("7")) {
                                                                ZhuGeUtil.getmInstance().addEvent("删除动态", "内容类型", "转发文章");
                                                                ZhuGeUtil.getmInstance().addEvent("删除动态", "内容标题", dynamicDataBeanList.get(position).getShare_title());
                                                            }
                                                            if (dynamicDataBean.getType().equals("8")) {
                                                                ZhuGeUtil.getmInstance().addEvent("删除动态", "内容类型", "转发讲座");
                                                                ZhuGeUtil.getmInstance().addEvent("删除动态", "内容标题", dynamicDataBeanList.get(position).getShare_title());
                                                            }
                                                            if (dynamicDataBean.getType().equals("9")) {
                                                                ZhuGeUtil.getmInstance().addEvent("删除动态", "内容类型", "转发问答");
                                                                ZhuGeUtil.getmInstance().addEvent("删除动态", "内容标题", dynamicDataBeanList.get(position).getShare_title());
                                                            }
                                                            if (dynamicDataBean.getType().equals("10")) {
                                                                ZhuGeUtil.getmInstance().addEvent("删除动态", "内容类型", "转发文件");
                                                                ZhuGeUtil.getmInstance().addEvent("删除动态", "内容标题", dynamicDataBeanList.get(position).getShare_title());
                                                            }
                                                            if (dynamicDataBean.getType().equals("11")) {
                                                                ZhuGeUtil.getmInstance().addEvent("删除动态", "内容类型", "转发直播");
                                                                ZhuGeUtil.getmInstance().addEvent("删除动态", "内容标题", dynamicDataBeanList.get(position).getShare_title());
                                                            }
                                                            if (dynamicDataBean.getType().equals("13")) {
                                                                ZhuGeUtil.getmInstance().addEvent("删除动态", "内容类型", "转发话题");
                                                                ZhuGeUtil.getmInstance().addEvent("删除动态", "内容标题", dynamicDataBeanList.get(position).getShare_title());
                                                            }
                                                            if (dynamicDataBean.getType().equals("14")) {
                                                                ZhuGeUtil.getmInstance().addEvent("删除动态", "内容类型", "转发活动");
                                                                ZhuGeUtil.getmInstance().addEvent("删除动态", "内容标题", dynamicDataBeanList.get(position).getShare_title());
                                                            }
                                                            if (dynamicDataBean.getType().equals("15")) {
                                                                ZhuGeUtil.getmInstance().addEvent("删除动态", "内容类型", "转发活动");
                                                                ZhuGeUtil.getmInstance().addEvent("删除动态", "内容标题", dynamicDataBeanList.get(position).getShare_title());
                                                            }
                                                            if (dynamicDataBean.getType().equals("16") || dynamicDataBean.getType().equals("17")) {
                                                                ZhuGeUtil.getmInstance().addEvent("删除动态", "内容类型", "转发课程");
                                                                ZhuGeUtil.getmInstance().addEvent("删除动态", "内容标题", dynamicDataBeanList.get(position).getShare_title());
                                                            }
                                                            // This adapter's own list is not edited here; each
                                                            // screen whose static instance field is set is told
                                                            // to remove the post by id, and a screen showing
                                                            // this list is expected to do that itself.
                                                            if (SquareFragment.instance != null) {
                                                                SquareFragment.instance.deleteItem(dynamicDataBean.getId());
                                                            }
                                                            if (OrgSearchDynamicActivity.instance != null) {
                                                                OrgSearchDynamicActivity.instance.deleteItem(dynamicDataBean.getId());
                                                            }
                                                            if (OrgDynamicFragment.instance != null) {
                                                                OrgDynamicFragment.instance.deleteItem(dynamicDataBean.getId());
                                                            }
                                                            if (OrgDynamicDetialActivity.instance != null) {
                                                                OrgDynamicDetialActivity.instance.deleteItem(dynamicDataBean.getId());
                                                            }
                                                            if (OrgInSerchActivity.instance != null) {
                                                                OrgInSerchActivity.instance.deleteItem(dynamicDataBean.getId());
                                                            }
                                                            if (UserDynamicActivity.instance != null) {
                                                                UserDynamicActivity.instance.deleteItem(dynamicDataBean.getId());
                                                            }

                                                        }
                                                    });
                                                }
                                            }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                        }
                                    });
                                    AlertDialog dialog = builder.create();
                                    dialog.show();
                                }
                            }).show();
                }
            });
            // Opens the comment popup in mode "2" with the row position as a string and this
            // adapter, the same "2" that refreshDisList takes for a top-level comment. The label
            // is the title ("[图片]" when empty) for type "1", the row's current title text for type
            // "2", and share_title for every other type.
            commentIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (dynamicDataBeanList.get(position).getType().equals("1")){
                        OrgCommentPopActivity.goInto(context,dynamicDataBeanList.get(position).getId(),"2","","评论: ",position+"",null,dynamicDataBeanList.get(position).getTitle().equals("")?"[图片]":dynamicDataBeanList.get(position).getTitle(),"1",DynamicListAdapter.this);
                    }else if (dynamicDataBeanList.get(position).getType().equals("2")){
                        OrgCommentPopActivity.goInto(context,dynamicDataBeanList.get(position).getId(),"2","","评论: ",position+"",null,titleTv.getText().toString(),"2",DynamicListAdapter.this);
                    }else {
                        OrgCommentPopActivity.goInto(context,dynamicDataBeanList.get(position).getId(),"2","","评论: ",position+"",null, dynamicDataBeanList.get(position).getShare_title(), dynamicDataBeanList.get(position).getType(),DynamicListAdapter.this);
                    }
                }
            });
            // Opens AllShareActivity with the whole post title under the "text" extra.
            lookallTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent();
                    intent.setClass(context, AllShareActivity.class);
                    intent.putExtra("text", dynamicDataBean.getTitle());
                    context.startActivity(intent);
                }
            });
            // The like toggle decides by the captured bean's is_fabulous: "0" sends a like ("1"),
            // anything else sends an unlike ("0").
            praiserl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (dynamicDataBean.getIs_fabulous().equals("0")) {
                        // Only the server's success callback changes local state, so a failed
                        // request leaves the icon and the list as they were.
                        CyneZoApi.org_zan(dynamicDataBean.getId(), "1", new TextHttpResponseHandler() {
                            @Override
                            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                                ErrorBeanUtil.getErrorMessage(s);
                            }

                            @Override
                            public void onSuccess(int i, Header[] headers, String s) {
                                // Marks the post as liked and appends the current user as a liker
                                // using the stored nickname and id, so the tag strip updates
                                // without reloading from the server.
                                dynamicDataBean.setIs_fabulous("1");
                                SquarListBean.DynamicDataBean.FabulousListBean fabulousListBean = new SquarListBean.DynamicDataBean.FabulousListBean();
                                fabulousListBean.setNickname(SpUtils.getString(context,SpUtils.USER_RUN_NICKNAME,""));
                                fabulousListBean.setUserid(SpUtils.getString(context,SpUtils.USER_RUN_ID,"1"));
                                dynamicDataBean.getFabulous_list().add(fabulousListBean);
                                // Records one like event per matching type with a content type and
                                // title; this title logic follows the delete events, except that
                                // type "2" takes the title from the on-screen text view.
                                if (dynamicDataBean.getType().equals("1")){
                                    ZhuGeUtil.getmInstance().addEvent("点赞动态", "内容类型", "动态");
                                    ZhuGeUtil.getmInstance().addEvent("点赞动态", "内容标题", dynamicDataBeanList.get(position).getTitle().equals("")?"[图片]":dynamicDataBeanList.get(position).getTitle());
                                }
                                if (dynamicDataBean.getType().equals("2")){
                                    ZhuGeUtil.getmInstance().addEvent("点赞动态", "内容类型", "问答");
                                    ZhuGeUtil.getmInstance().addEvent("点赞动态", "内容标题", titleTv.getText().toString());
                                }
                                if (dynamicDataBean.getType().equals("3")){
                                    ZhuGeUtil.getmInstance().addEvent("点赞动态", "内容类型", "文件");
                                    ZhuGeUtil.getmInstance().addEvent("点赞动态", "内容标题",  dynamicDataBeanList.get(position).getShare_title());
                                }
                                if (dynamicDataBean.getType().equals("7")){
                                    ZhuGeUtil.getmInstance().addEvent("点赞动态", "内容类型", "转发文章");
                                    ZhuGeUtil.getmInstance().addEvent("点赞动态", "内容标题",  dynamicDataBeanList.get(position).getShare_title());
                                }
                                if (dynamicDataBean.getType().equals("8")){
                                    ZhuGeUtil.getmInstance().addEvent("点赞动态", "内容类型", "转发讲座");
                                    ZhuGeUtil.getmInstance().addEvent("点赞动态", "内容标题",  dynamicDataBeanList.get(position).getShare_title());
                                }
                                if (dynamicDataBean.getType().equals("9")){
                                    ZhuGeUtil.getmInstance().addEvent("点赞动态", "内容类型", "转发问答");
                                    ZhuGeUtil.getmInstance().addEvent("点赞动态", "内容标题",  dynamicDataBeanList.get(position).getShare_title());
                                }
                                if (dynamicDataBean.getType().equals("10")){
                                    ZhuGeUtil.getmInstance().addEvent("点赞动态", "内容类型", "转发文件");
                                    ZhuGeUtil.getmInstance().addEvent("点赞动态", "内容标题",  dynamicDataBeanList.get(position).getShare_title());
                                }
                                if (dynamicDataBean.getType().equals("11")){
                                    ZhuGeUtil.getmInstance().addEvent("点赞动态", "内容类型", "转发直播");
                                    ZhuGeUtil.getmInstance().addEvent("点赞动态", "内容标题",  dynamicDataBeanList.get(position).getShare_title());
                                }
                                if (dynamicDataBean.getType().equals("13")){
                                    ZhuGeUtil.getmInstance().addEvent("点赞动态", "内容类型", "转发话题");
                                    ZhuGeUtil.getmInstance().addEvent("点赞动态", "内容标题",  dynamicDataBeanList.get(position).getShare_title());
                                }
                                if (dynamicDataBean.getType().equals("14")){
                                    ZhuGeUtil.getmInstance().addEvent("点赞动态", "内容类型", "转发活动");
                                    ZhuGeUtil.getmInstance().addEvent("点赞动态", "内容标题",  dynamicDataBeanList.get(position).getShare_title());
                                }
                                if (dynamicDataBean.getType().equals("15")){
                                    ZhuGeUtil.getmInstance().addEvent("点赞动态", "内容类型", "转发活动");
                                    ZhuGeUtil.getmInstance().addEvent("点赞动态", "内容标题",  dynamicDataBeanList.get(position).getShare_title());
                                }
                                if (dynamicDataBean.getType().equals("16") || dynamicDataBean.getType().equals("17")){
                                    ZhuGeUtil.getmInstance().addEvent("点赞动态", "内容类型", "转发课程");
                                    ZhuGeUtil.getmInstance().addEvent("点赞动态", "内容标题",  dynamicDataBeanList.get(position).getShare_title());
                                }
                                // Rebinds every row, which redraws the praise icon, count and
                                // liker tags from the changed bean.
                                notifyDataSetChanged();
                            }
                        });
                    } else {
                        CyneZoApi.org_zan(dynamicDataBean.getId(), "0", new TextHttpResponseHandler() {
                            @Override
                            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                                ErrorBeanUtil.getErrorMessage(s);
                            }

                            @Override
                            public void onSuccess(int i, Header[] headers, String s) {
                                // Unlike resets the flag and then removes the current user from
                                // the liker list.
                                dynamicDataBean.setIs_fabulous("0");
                                // Removes every entry with the user's id, not only the first; j--
                                // makes up for the shift after a removal. For likers [me, X, me],
                                // j=0 removes the first, j goes back to 0 and then 1, X at index 0
                                // stays, and index 1 (me) is removed.
                                for (int j = 0; j < dynamicDataBean.getFabulous_list().size(); j++) {
                                    if (dynamicDataBean.getFabulous_list().get(j).getUserid().equals(SpUtils.getString(context,SpUtils.USER_RUN_ID,"1"))) {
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
            // The share card acts by type code; the checks are separate ifs, but each post has one
            // type, so at most one target runs and then one view event is recorded.
            shareLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // share_id is the shared item's id, used by all targets except type "2", which
                    // passes the post's own id.
                    String id = dynamicDataBean.getShare_id();
                    Intent intent = new Intent();
                    if (dynamicDataBean.getType().equals("2")) {
                        intent.putExtra("id", dynamicDataBean.getId());
                        intent.setClass(context, OrgFirmIssueActivity.class);
                        context.startActivity(intent);
                    }
                    if (dynamicDataBean.getType().equals("3")) {
                        // Types "3" and "10" request storage read and write permission first; this
                        // cast needs the adapter's context to be an Activity. OpenPpt runs only
                        // when both are granted.
                        RxPermissions permissions = new RxPermissions((Activity) context);
                        permissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                                .subscribe(new Observer<Boolean>() {
                                    @Override
                                    public void onSubscribe(Disposable d) {

                                    }

                                    @Override
                                    public void onNext(Boolean value) {
                                        if (value) {
                                            OpenPpt(dynamicDataBean, dynamicDataBean.getFile_url());
                                        } else {
                                            // A denied request shows a centered toast and nothing
                                            // is downloaded.
                                            ToastUtils.showToastCenter("需要对应权限");
                                        }
                                    }

                                    @Override
                                    public void onError(Throwable e) {

                                    }

                                    @Override
                                    public void onComplete() {

                                    }
                                });
                    }
                    // Type "7" opens NewsBrowserActivity with the shared id.
                    if (dynamicDataBean.getType().equals("7")) {
                        intent.putExtra("id", id);
                        intent.setClass(context, NewsBrowserActivity.class);
                        context.startActivity(intent);
                    }
                    // Type "8" wraps the shared id in a new ClassRoomLectureBean with only its id
                    // set and passes it as the serializable "chatBean" extra.
                    if (dynamicDataBean.getType().equals("8")) {
                        ClassRoomLectureBean classRoomLectureBean = new ClassRoomLectureBean();
                        Bundle bundle = new Bundle();
                        classRoomLectureBean.setId(id);
                        intent.setClass(context, ClassRoomChatBasePastActivity.class);
                        bundle.putSerializable("chatBean", classRoomLectureBean);
                        intent.putExtras(bundle);
                        context.startActivity(intent);
                    }
                    // Type "9" opens QuestionDetailActivity; type "13" also passes the id under
                    // the "questionId" key.
                    if (dynamicDataBean.getType().equals("9")) {
                        intent.setClass(context, QuestionDetailActivity.class);
                        intent.putExtra("questionId", id);
                        context.startActivity(intent);
                    }
                    if (dynamicDataBean.getType().equals("10")) {
                        RxPermissions permissions = new RxPermissions((Activity) context);
                        permissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                                .subscribe(new Observer<Boolean>() {
                                    @Override
                                    public void onSubscribe(Disposable d) {

                                    }

                                    @Override
                                    public void onNext(Boolean value) {
                                        if (value) {
                                            OpenPpt(dynamicDataBean, dynamicDataBean.getFile_url());
                                        } else {
                                            ToastUtils.showToastCenter("需要对应权限");
                                        }
                                    }

                                    @Override
                                    public void onError(Throwable e) {

                                    }

                                    @Override
                                    public void onComplete() {

                                    }
                                });
                    }
                    // Type "11" opens NewsLiveActivity with "0" and an empty string as its cmyid
                    // and cmyname extras.
                    if (dynamicDataBean.getType().equals("11")) {
                        intent.putExtra("id", id);
                        intent.setClass(context, NewsLiveActivity.class);
                        intent.putExtra("cmyid", "0");
                        intent.putExtra("cmyname", "");
                        context.startActivity(intent);
                    }
                    if (dynamicDataBean.getType().equals("13")) {
                        intent.setClass(context, TopicDiscussListActivity.class);
                        intent.putExtra("questionId", id);
                        context.startActivity(intent);
                    }
                    // Types "14" and "15" both pass the id under "id" but open different
                    // activities; "16" and "17" do the same for two others.
                    if (dynamicDataBean.getType().equals("14")) {
                        intent.putExtra("id", id);
                        intent.setClass(context, MyActivityDNActivity.class);
                        context.startActivity(intent);
                    }
                    if (dynamicDataBean.getType().equals("15")) {
                        intent.putExtra("id", id);
                        Log.d("Holder",id);
                        intent.setClass(context, ChinaTourMainActivity.class);
                        context.startActivity(intent);
                    }
                    if (dynamicDataBean.getType().equals("16")) {
                        intent.setClass(context, VideoDetailActivity.class);
                        intent.putExtra("id", id);
                        context.startActivity(intent);

                    }

                    if (dynamicDataBean.getType().equals("17")){
                        intent.setClass(context, CourseSpecialActivity.class);
                        intent.putExtra("id", id);
                        context.startActivity(intent);
                    }

                    // After navigation, a view-content event records the content type; type "1"
                    // has no entry here, and the share card is hidden for it anyway.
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
            // Records two events, source and member name, then opens the poster's profile,
            // flagging whether it belongs to the current user.
            avatarIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ZhuGeUtil.getmInstance().addEvent("查看成员详情", "访问来源", "广场列表");
                    ZhuGeUtil.getmInstance().addEvent("查看成员详情", "成员姓名", dynamicDataBean.getNickname());
                    UserDataActivity.goInto(context,dynamicDataBean.getUserid().equals(SpUtils.getString(context,SpUtils.USER_RUN_ID,"-1")),dynamicDataBean.getUserid(),dynamicDataBean.getOrg_id());
                }
            });
            orgTitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Checks connectivity before the request; with no network only a toast is
                    // shown.
                    if (NetUtil.checkNet(context)){
                        // Sends the current user id and the post's organization id; the success
                        // handler opens the organization page without reading the response body,
                        // so any successful HTTP reply leads there.
                        CyneZoApi.org_dynamic_user_is_org(SpUtils.getString(context,SpUtils.USER_RUN_ID,"-1"), dynamicDataBean.getOrg_id(), new TextHttpResponseHandler() {
                            @Override
                            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                                ErrorBeanUtil.getErrorMessage(s);
                            }

                            @Override
                            public void onSuccess(int i, Header[] headers, String s) {
                                    MyOrgDNActivity.goIntoPageTwo(context, dynamicDataBean.getOrg_id(), "tag");
                            }
                        });

                    }else {
                        ToastUtils.showToast(context,"当前网络不可用,请检查网络链接");
                    }
                }
            });
        }
    }

    /**
     * Shows one post's photos in the nested grid; it shares the outer adapter's context for Glide
     * and the preview intent.
     */
    class PhotoRvAdapter extends RecyclerView.Adapter<PhotoRvAdapter.PhotoRvHolder> {
        private ArrayList<String> photoList  = new ArrayList<>();
        /**
         * The cast needs an ArrayList, because putStringArrayListExtra takes that type; any other
         * List implementation throws ClassCastException here.
         */
        public void setPhotoList(List<String> photoList){
            this.photoList = (ArrayList<String>)photoList;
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
            // Loads with Glide using the outer context, not the holder's view.
            Glide.with(context).load(photoList.get(position)).into(holder.iv);
            holder.iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent();
                    intent.setClass(context, OrgPhotoPreviewActivity.class);
                    // The preview gets the whole photo list and the tapped index, so it can open
                    // at the tapped photo; the extra keys are spelled as the receiver expects.
                    intent.putStringArrayListExtra("photots", photoList);
                    intent.putExtra("phototsPosition",position);
                    context.startActivity(intent);
                }
            });
        }


        @Override
        public int getItemCount() {
            // setPhotoList can store null if given null, so the count checks for it.
            if (photoList!=null){
                return photoList.size();
            }
            return 0;
        }

        class PhotoRvHolder extends RecyclerView.ViewHolder{
            ImageView iv;
            public PhotoRvHolder(View itemView) {
                super(itemView);
                iv = (ImageView)itemView.findViewById(R.id.iv);
            }
        }
    }

/**
 * Adds a locally built comment to one post after a comment or reply is made elsewhere, without a
 * reload. tagPosition is the row index as a decimal string (as passed to the comment popup, for
 * example "4"); a non-numeric or out-of-range value throws. The nickname is the stored user's, and
 * org_comment_id is kept so the comment can later be deleted on the server.
 */
public void refreshDisList(String type, String value, String comment_userid, String tagPosition, String nickname_to, String org_comment_id){

     // Type "2" builds a top-level comment whose comment_userid is the author that the comment
     // list links to and checks for delete rights.
     if (type.equals("2")) {
        SquarListBean.DynamicDataBean.CommentListBean commentListBean = new SquarListBean.DynamicDataBean.CommentListBean();
        commentListBean.setComment_userid(comment_userid);
        commentListBean.setContent(value);
        commentListBean.setNickname(SpUtils.getString(context,SpUtils.USER_RUN_NICKNAME,""));
        commentListBean.setType("2");
        commentListBean.setOrg_comment_id(org_comment_id);
        // Appends to the post's comment list, which must be non-null; the rebind then shows the
        // new count and comment.
        dynamicDataBeanList.get(Integer.valueOf(tagPosition)).getComment_list().add(commentListBean);
         notifyDataSetChanged();
    } else {
        // Any other type builds a reply of type "3": reply_userid is the current user, who writes
        // the reply, comment_userid is the user being answered, and nickname_two is that user's
        // name for the "回复" text.
        SquarListBean.DynamicDataBean.CommentListBean commentListBean = new SquarListBean.DynamicDataBean.CommentListBean();
        commentListBean.setReply_userid(SpUtils.getString(context,SpUtils.USER_RUN_ID,"1"));
        commentListBean.setComment_userid(comment_userid);
        commentListBean.setContent(value);
        commentListBean.setNickname(SpUtils.getString(context,SpUtils.USER_RUN_NICKNAME,""));
        commentListBean.setNickname_two(nickname_to);
        commentListBean.setType("3");
        commentListBean.setOrg_comment_id(org_comment_id);
        dynamicDataBeanList.get(Integer.valueOf(tagPosition)).getComment_list().add(commentListBean);
         notifyDataSetChanged();
    }

}

    /**
     * Shows one post's comments; each line is spannable text with clickable names, and tapping the
     * line either deletes the user's own comment or opens a reply.
     */
    class DisscussRvAdapter extends RecyclerView.Adapter<DisscussRvAdapter.DisscussHolder> {
        List<SquarListBean.DynamicDataBean.CommentListBean> commentListBeanList;
        /**
         * Index of the owning post in dynamicDataBeanList; it must be set by the outer bind before
         * any click, since every handler reads the post at this index.
         */
        private int tagPostion;

        public void setTagPostion(int tagPostion) {
            this.tagPostion = tagPostion;
        }

        /**
         * Keeps the bean's own comment list, so removals through dynamicDataBeanList affect the
         * same list.
         */
        public void setCommentListBeanList(List<SquarListBean.DynamicDataBean.CommentListBean> commentListBeanList) {
            this.commentListBeanList = commentListBeanList;
            notifyDataSetChanged();
        }


        @NonNull
        @Override
        public DisscussHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.comment_item,parent,false);
            return new DisscussHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull DisscussHolder holder, int position) {
            // Padding and black text are set on each bind so a recycled holder starts from the
            // same base style.
            holder.textView.setPadding(20,20,20,20);
            holder.textView.setTextColor(Color.parseColor("#000000"));
            final SquarListBean.DynamicDataBean.CommentListBean commentListBean = commentListBeanList.get(position);
            final ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#0096ff"));
            String nickname = commentListBean.getNickname();
            final String nickname_two = commentListBean.getNickname_two();
            String content = commentListBean.getContent();
            // Type "2" text is "name：content" with one clickable span over the name; every other
            // type is "name回复other：content" with two spans.
            if (commentListBean.getType().equals("2")) {
                String emojiText = nickname + "："+content;
                // Emotion markers in the text are replaced by emoji images; the span offsets below
                // assume the returned SpannableString keeps the same character positions as
                // emojiText.
                SpannableString spannableString = SpanStringUtils.getEmotionContent(EmotionUtils.EMOTION_CLASSIC_TYPE, context, holder.textView, emojiText);
                // Covers characters 0 to nickname.length(), so for nickname "Ann" the span is 0 to
                // 3; tapping it opens the comment author's profile.
                spannableString.setSpan(new ClickableSpan(){
                    @Override
                    public void onClick(View view) {
                        UserDataActivity.goInto(context,commentListBean.getComment_userid().equals(SpUtils.getString(context,SpUtils.USER_RUN_ID,"-1")),commentListBean.getComment_userid(),dynamicDataBeanList.get(tagPostion).getOrg_id());
                    }
                    // 重写updateDrawState方法，可以拿到画笔，更改颜色
                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setColor(Color.parseColor("#7a81a3"));// 设置链接文本颜色
                        ds.setUnderlineText(false); // 不显示下划线
                    }
                },0,nickname.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.textView.setText(spannableString);
                // LinkMovementMethod is what sends taps to the ClickableSpans; without it the
                // names would not respond.
                holder.textView.setMovementMethod(LinkMovementMethod.getInstance());

            }else {
                String emojiText = nickname + "回复" + nickname_two+"："+content;
                SpannableString spannableString = SpanStringUtils.getEmotionContent(EmotionUtils.EMOTION_CLASSIC_TYPE, context, holder.textView, emojiText);
                ForegroundColorSpan foregroundColorSpan2 = new ForegroundColorSpan(Color.parseColor("#0096ff"));
                // The first name in a reply is the replier, so its span opens reply_userid's
                // profile.
                spannableString.setSpan(new ClickableSpan(){
                    @Override
                    public void onClick(View view) {
                        UserDataActivity.goInto(context,commentListBean.getReply_userid().equals(SpUtils.getString(context,SpUtils.USER_RUN_ID,"-1")),commentListBean.getReply_userid(),dynamicDataBeanList.get(tagPostion).getOrg_id());
                    }
                    // 重写updateDrawState方法，可以拿到画笔，更改颜色
                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setColor(Color.parseColor("#7a81a3"));// 设置链接文本颜色
                        ds.setUnderlineText(false); // 不显示下划线
                    }
                },0,nickname.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                // The second span starts after nickname plus "回复" and spans nickname_two, so for
                // "Ann" and "Bo" it runs from 5 to 7; it opens the profile of comment_userid, the
                // user who was answered.
                spannableString.setSpan(new ClickableSpan(){
                    @Override
                    public void onClick(View view) {
                        UserDataActivity.goInto(context,commentListBean.getComment_userid().equals(SpUtils.getString(context,SpUtils.USER_RUN_ID,"-1")),commentListBean.getComment_userid(),dynamicDataBeanList.get(tagPostion).getOrg_id());
                    }
                    // 重写updateDrawState方法，可以拿到画笔，更改颜色
                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setColor(Color.parseColor("#7a81a3"));// 设置链接文本颜色
                        ds.setUnderlineText(false); // 不显示下划线
                    }
                },(nickname+"回复").length(),(nickname+"回复").length()+nickname_two.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.textView.setText(spannableString);
                holder.textView.setMovementMethod(LinkMovementMethod.getInstance());
            }
            // A tap on the line outside the name spans decides between delete and reply by whose
            // line it is: the comment_userid for type "2", the reply_userid for replies.
            holder.textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (commentListBean.getType().equals("2")){
                        // The current user's own top-level comment gets a delete confirmation;
                        // anyone else's opens the reply popup.
                        if (SpUtils.getString(context,SpUtils.USER_RUN_ID,"-1").equals(commentListBean.getComment_userid())) {
                            final AlertDialog.Builder builder = new AlertDialog.Builder(context);
                            builder.setMessage("是否删除该条评论")
                                    .setPositiveButton("删除", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) {
                                            // Deletes on the server by org_comment_id; local state
                                            // changes only in the success callback.
                                            CyneZoApi.del_org_comment(commentListBean.getOrg_comment_id(), new TextHttpResponseHandler() {
                                                @Override
                                                public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                                                    ErrorBeanUtil.getErrorMessage(s);
                                                }


                                                @Override
                                                public void onSuccess(int i, Header[] headers, String s) {
                                                    // Records a delete-comment event with the owning
                                                    // post's content type and title, using the same
                                                    // type-to-label mapping as the post delete.
                                                    if (dynamicDataBeanList.get(tagPostion).getType().equals("1")){
                                                        Log.d("DisscussRvAdapter",dynamicDataBeanList.get(tagPostion).getTitle());
                                                        ZhuGeUtil.getmInstance().addEvent("删除评论", "内容类型", "动态");
                                                        ZhuGeUtil.getmInstance().addEvent("删除评论", "内容标题", dynamicDataBeanList.get(tagPostion).getTitle().equals("")?"[图片]":dynamicDataBeanList.get(tagPostion).getTitle());
                                                    }
                                                    if (dynamicDataBeanList.get(tagPostion).getType().equals("2")){
                                                        ZhuGeUtil.getmInstance().addEvent("删除评论", "内容类型", "问答");
                                                        ZhuGeUtil.getmInstance().addEvent("删除评论", "内容标题", dynamicDataBeanList.get(tagPostion).getTitle());
                                                    }
                                                    if (dynamicDataBeanList.get(tagPostion).getType().equals("3")){
                                                        ZhuGeUtil.getmInstance().addEvent("删除评论", "内容类型", "文件");
                                                        ZhuGeUtil.getmInstance().addEvent("删除评论", "内容标题", dynamicDataBeanList.get(tagPostion).getShare_title());
                                                    }
                                                    if (dynamicDataBeanList.get(tagPostion).getType().equals("7")){
                                                        ZhuGeUtil.getmInstance().addEvent("删除评论", "内容类型", "转发文章");
                                                        ZhuGeUtil.getmInstance().addEvent("删除评论", "内容标题", dynamicDataBeanList.get(tagPostion).getShare_title());
                                                    }
                                                    if (dynamicDataBeanList.get(tagPostion).getType().equals("8")){
                                                        ZhuGeUtil.getmInstance().addEvent("删除评论", "内容类型", "转发讲座");
                                                        ZhuGeUtil.getmInstance().addEvent("删除评论", "内容标题", dynamicDataBeanList.get(tagPostion).getShare_title());
                                                    }
                                                    if (dynamicDataBeanList.get(tagPostion).getType().equals("9")){
                                                        ZhuGeUtil.getmInstance().addEvent("删除评论", "内容类型", "转发问答");
                                                        ZhuGeUtil.getmInstance().addEvent("删除评论", "内容标题", dynamicDataBeanList.get(tagPostion).getShare_title());
                                                    }
                                                    if (dynamicDataBeanList.get(tagPostion).getType().equals("10")){
                                                        ZhuGeUtil.getmInstance().addEvent("删除评论", "内容类型", "转发文件");
                                                        ZhuGeUtil.getmInstance().addEvent("删除评论", "内容标题", dynamicDataBeanList.get(tagPostion).getShare_title());
                                                    }
                                                    if (dynamicDataBeanList.get(tagPostion).getType().equals("11")){
                                                        ZhuGeUtil.getmInstance().addEvent("删除评论", "内容类型", "转发直播");
                                                        ZhuGeUtil.getmInstance().addEvent("删除评论", "内容标题", dynamicDataBeanList.get(tagPostion).getShare_title());
                                                    }
                                                    if (dynamicDataBeanList.get(tagPostion).getType().equals("13")){
                                                        ZhuGeUtil.getmInstance().addEvent("删除评论", "内容类型", "转发话题");
                                                        ZhuGeUtil.getmInstance().addEvent("删除评论", "内容标题", dynamicDataBeanList.get(tagPostion).getShare_title());
                                                    }
                                                    if (dynamicDataBeanList.get(tagPostion).getType().equals("14")){
                                                        ZhuGeUtil.getmInstance().addEvent("删除评论", "内容类型", "转发活动");
                                                        ZhuGeUtil.getmInstance().addEvent("删除评论", "内容标题", dynamicDataBeanList.get(tagPostion).getShare_title());
                                                    }
                                                    if (dynamicDataBeanList.get(tagPostion).getType().equals("15")){
                                                        ZhuGeUtil.getmInstance().addEvent("删除评论", "内容类型", "转发活动");
                                                        ZhuGeUtil.getmInstance().addEvent("删除评论", "内容标题", dynamicDataBeanList.get(tagPostion).getShare_title());
                                                    }
                                                    if (dynamicDataBeanList.get(tagPostion).getType().equals("16")||dynamicDataBeanList.get(tagPostion).getType().equals("17")){
                                                        ZhuGeUtil.getmInstance().addEvent("删除评论", "内容类型", "转发课程");
                                                        ZhuGeUtil.getmInstance().addEvent("删除评论", "内容标题", dynamicDataBeanList.get(tagPostion).getShare_title());
                                                    }
                                                    // Removes by the bound position from the post's
                                                    // comment list, then rebinds the outer adapter so
                                                    // the comment count and nested list are rebuilt.
                                                    dynamicDataBeanList.get(tagPostion).getComment_list().remove(position);
                                                    DynamicListAdapter.this.notifyDataSetChanged();

                                                }
                                            });
                                        }
                                    })
                                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {

                                        }
                                    });
                            AlertDialog dialog = builder.create();
                            dialog.show();

                        }else {
                            // Reply mode "3" aims at the comment's author and gives the popup the
                            // row index; the title shown follows the same per-type rule as the
                            // comment icon.
                            if (dynamicDataBeanList.get(tagPostion).getType().equals("1")){
                                OrgCommentPopActivity.goInto(context,dynamicDataBeanList.get(tagPostion).getId(),"3",commentListBean.getComment_userid(),"回复 "+nickname,""+tagPostion,commentListBean.getNickname(),dynamicDataBeanList.get(tagPostion).getTitle().equals("")?"[图片]":dynamicDataBeanList.get(tagPostion).getTitle(),"1",DynamicListAdapter.this);
                            }else if (dynamicDataBeanList.get(tagPostion).getType().equals("2")){
                                OrgCommentPopActivity.goInto(context,dynamicDataBeanList.get(tagPostion).getId(),"3",commentListBean.getComment_userid(),"回复 "+nickname,""+tagPostion,commentListBean.getNickname(),dynamicDataBeanList.get(tagPostion).getTitle(),"2",DynamicListAdapter.this);
                            }else {
                                OrgCommentPopActivity.goInto(context,dynamicDataBeanList.get(tagPostion).getId(),"3",commentListBean.getComment_userid(),"回复 "+nickname,""+tagPostion,commentListBean.getNickname(),dynamicDataBeanList.get(tagPostion).getShare_title(),dynamicDataBeanList.get(tagPostion).getType(),DynamicListAdapter.this);
                            }
                        }
                    }else {
                        // For a reply, ownership goes by reply_userid, the user who wrote that
                        // reply.
                        if (SpUtils.getString(context,SpUtils.USER_RUN_ID,"-1").equals(commentListBean.getReply_userid())) {
                            final AlertDialog.Builder builder = new AlertDialog.Builder(context);
                            builder.setMessage("是否删除该条评论")
                                    .setPositiveButton("删除", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) {
                                            CyneZoApi.del_org_comment(commentListBean.getOrg_comment_id(), new TextHttpResponseHandler() {
                                                @Override
                                                public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                                                    ErrorBeanUtil.getErrorMessage(s);
                                                }
                                                @Override
                                                public void onSuccess(int i, Header[] headers, String s) {
                                                    if (dynamicDataBeanList.get(tagPostion).getType().equals("1")){
                                                        ZhuGeUtil.getmInstance().addEvent("删除评论", "内容类型", "动态");
                                                        ZhuGeUtil.getmInstance().addEvent("删除评论", "内容标题", dynamicDataBeanList.get(tagPostion).getTitle().equals("")?"[图片]":dynamicDataBeanList.get(tagPostion).getTitle());
                                                    }
                                                    if (dynamicDataBeanList.get(tagPostion).getType().equals("2")){
                                                        ZhuGeUtil.getmInstance().addEvent("删除评论", "内容类型", "问答");
                                                        ZhuGeUtil.getmInstance().addEvent("删除评论", "内容标题", dynamicDataBeanList.get(tagPostion).getTitle());
                                                    }
                                                    if (dynamicDataBeanList.get(tagPostion).getType().equals("3")){
                                                        ZhuGeUtil.getmInstance().addEvent("删除评论", "内容类型", "文件");
                                                        ZhuGeUtil.getmInstance().addEvent("删除评论", "内容标题", dynamicDataBeanList.get(tagPostion).getShare_title());
                                                    }
                                                    if (dynamicDataBeanList.get(tagPostion).getType().equals("7")){
                                                        ZhuGeUtil.getmInstance().addEvent("删除评论", "内容类型", "转发文章");
                                                        ZhuGeUtil.getmInstance().addEvent("删除评论", "内容标题", dynamicDataBeanList.get(tagPostion).getShare_title());
                                                    }
                                                    if (dynamicDataBeanList.get(tagPostion).getType().equals("8")){
                                                        ZhuGeUtil.getmInstance().addEvent("删除评论", "内容类型", "转发讲座");
                                                        ZhuGeUtil.getmInstance().addEvent("删除评论", "内容标题", dynamicDataBeanList.get(tagPostion).getShare_title());
                                                    }
                                                    if (dynamicDataBeanList.get(tagPostion).getType().equals("9")){
                                                        ZhuGeUtil.getmInstance().addEvent("删除评论", "内容类型", "转发问答");
                                                        ZhuGeUtil.getmInstance().addEvent("删除评论", "内容标题", dynamicDataBeanList.get(tagPostion).getShare_title());
                                                    }
                                                    if (dynamicDataBeanList.get(tagPostion).getType().equals("10")){
                                                        ZhuGeUtil.getmInstance().addEvent("删除评论", "内容类型", "转发文件");
                                                        ZhuGeUtil.getmInstance().addEvent("删除评论", "内容标题", dynamicDataBeanList.get(tagPostion).getShare_title());
                                                    }
                                                    if (dynamicDataBeanList.get(tagPostion).getType().equals("11")){
                                                        ZhuGeUtil.getmInstance().addEvent("删除评论", "内容类型", "转发直播");
                                                        ZhuGeUtil.getmInstance().addEvent("删除评论", "内容标题", dynamicDataBeanList.get(tagPostion).getShare_title());
                                                    }
                                                    if (dynamicDataBeanList.get(tagPostion).getType().equals("13")){
                                                        ZhuGeUtil.getmInstance().addEvent("删除评论", "内容类型", "转发话题");
                                                        ZhuGeUtil.getmInstance().addEvent("删除评论", "内容标题", dynamicDataBeanList.get(tagPostion).getShare_title());
                                                    }
                                                    if (dynamicDataBeanList.get(tagPostion).getType().equals("14")){
                                                        ZhuGeUtil.getmInstance().addEvent("删除评论", "内容类型", "转发活动");
                                                        ZhuGeUtil.getmInstance().addEvent("删除评论", "内容标题", dynamicDataBeanList.get(tagPostion).getShare_title());
                                                    }
                                                    if (dynamicDataBeanList.get(tagPostion).getType().equals("15")){
                                                        ZhuGeUtil.getmInstance().addEvent("删除评论", "内容类型", "转发活动");
                                                        ZhuGeUtil.getmInstance().addEvent("删除评论", "内容标题", dynamicDataBeanList.get(tagPostion).getShare_title());
                                                    }
                                                    if (dynamicDataBeanList.get(tagPostion).getType().equals("16")||dynamicDataBeanList.get(tagPostion).getType().equals("17")){
                                                        ZhuGeUtil.getmInstance().addEvent("删除评论", "内容类型", "转发课程");
                                                        ZhuGeUtil.getmInstance().addEvent("删除评论", "内容标题", dynamicDataBeanList.get(tagPostion).getShare_title());
                                                    }
                                                    // Same removal-by-position and outer rebind as for
                                                    // top-level comments.
                                                    dynamicDataBeanList.get(tagPostion).getComment_list().remove(position);
                                                    DynamicListAdapter.this.notifyDataSetChanged();

                                                }
                                            });
                                        }
                                    })
                                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                        }
                                    });
                            AlertDialog dialog = builder.create();
                            dialog.show();

                        }else {

                            // Replying to someone else's reply aims at its reply_userid, the user
                            // who wrote it.
                            if (dynamicDataBeanList.get(tagPostion).getType().equals("1")){
                                OrgCommentPopActivity.goInto(context,dynamicDataBeanList.get(tagPostion).getId(),"3",commentListBean.getReply_userid(),"回复 "+nickname,""+tagPostion,commentListBean.getNickname(),dynamicDataBeanList.get(tagPostion).getTitle().equals("")?"[图片]":dynamicDataBeanList.get(tagPostion).getTitle(),"1",DynamicListAdapter.this);
                            }else if (dynamicDataBeanList.get(tagPostion).getType().equals("2")){
                                OrgCommentPopActivity.goInto(context,dynamicDataBeanList.get(tagPostion).getId(),"3",commentListBean.getReply_userid(),"回复 "+nickname,""+tagPostion,commentListBean.getNickname(),dynamicDataBeanList.get(tagPostion).getTitle(),"2",DynamicListAdapter.this);
                            }else {
                                OrgCommentPopActivity.goInto(context,dynamicDataBeanList.get(tagPostion).getId(),"3",commentListBean.getReply_userid(),"回复 "+nickname,""+tagPostion,commentListBean.getNickname(),dynamicDataBeanList.get(tagPostion).getShare_title(),dynamicDataBeanList.get(tagPostion).getType(),DynamicListAdapter.this);
                            }
                        }
                    }

                }
            });

        }

        @Override
        public int getItemCount() {
            // No list has been set yet, so the count is zero.
            if (commentListBeanList==null){
                return 0;
            }
            return commentListBeanList.size();
        }

        class DisscussHolder extends RecyclerView.ViewHolder {
            TextView textView;
            public DisscussHolder(View itemView) {
                super(itemView);
                textView = (TextView) itemView.findViewById(R.id.tv);
            }
        }
    }

    /**
     * Opens a shared file, downloading it first when needed. The local name is the post's
     * share_title inside the download folder on external storage. An existing file is opened at
     * once; otherwise the network type decides: none shows a notice, mobile asks first, and
     * anything else downloads straight away.
     */
    public void OpenPpt(final SquarListBean.DynamicDataBean dynamicDataBean, final String fileurl) {
        String downloadDir = (Environment.getExternalStorageDirectory() + "/com.cynezo/download");
        // The file is looked up only by share_title, so two shares with the same title resolve to
        // the same local file.
        final File file = new File(downloadDir + "/" + dynamicDataBean.getShare_title());
        //判断文件是否已存在
        if (file.exists()) {
            // FileDialogUtil opens the existing local copy; no network call is made in this case.
            FileDialogUtil.getInstance().openFiles(context, downloadDir + "/" + dynamicDataBean.getShare_title());
        } else {
            // -1 means no network (or a type other than mobile or Wi-Fi), 2 and 3 mean mobile
            // data, and 1 means Wi-Fi.
            int netFlag = GetNetype(context);
            if (netFlag == -1) {
                // With no network, a notice dialog is shown whose buttons both do nothing.
                MyDialogUtil.getInstance().showDialog(context, "下载文件", "没有可用的网络", new MyDialogUtil.OnDialogItemClickListener() {
                    @Override
                    public void OnSureItemClickLitenner() {

                    }

                    @Override
                    public void OnUnSureItemClickLitenner() {

                    }
                });
            } else if (netFlag == 2 || netFlag == 3) {
                // On mobile data the download starts only after the user confirms.
                MyDialogUtil.getInstance().showDialog(context, "下载文件", "当前非WIFI状态,您确定下载吗", new MyDialogUtil.OnDialogItemClickListener() {
                    @Override
                    public void OnSureItemClickLitenner() {
                        // Reports the file name, URL and current local size to the server before
                        // downloading; this branch is reached only when the file was absent at the
                        // check, so the size sent is normally "0". The response is ignored, and
                        // the download starts regardless.
                        CyneZoApi.UpLoadFilesToServer(dynamicDataBean.getShare_title(), fileurl, file.exists() ? "" + file.length() : "0", new TextHttpResponseHandler() {
                            @Override
                            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                                ErrorBeanUtil.getErrorMessage(s);
                            }

                            @Override
                            public void onSuccess(int i, Header[] headers, String s) {

                            }
                        });
                        DownFile(dynamicDataBean.getShare_title(), fileurl);
                    }

                    @Override
                    public void OnUnSureItemClickLitenner() {

                    }
                });
            } else {
                // On Wi-Fi the same report and download run without asking first.
                CyneZoApi.UpLoadFilesToServer(dynamicDataBean.getShare_title(), fileurl, file.exists() ? "" + file.length() : "0", new TextHttpResponseHandler() {
                    @Override
                    public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                        ErrorBeanUtil.getErrorMessage(s);
                    }

                    @Override
                    public void onSuccess(int i, Header[] headers, String s) {

                    }
                });
                DownFile(dynamicDataBean.getShare_title(), fileurl);
            }
        }
    }

    /**
     * Maps the active connection to a small code: -1 for none, 1 for Wi-Fi, 2 or 3 for mobile
     * data, and -1 for every other connection type.
     */
    public int GetNetype(Context context) {
        int netType = -1;
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // No active network returns -1 before the type is read.
        if (networkInfo == null) {
            return netType;
        }
        int nType = networkInfo.getType();
        if (nType == ConnectivityManager.TYPE_MOBILE) {
            // Mobile connections whose extra info equals "cmnet", ignoring case, give 3; all other
            // mobile connections give 2, and OpenPpt handles both the same way.
            if ("cmnet".equalsIgnoreCase(networkInfo.getExtraInfo())) {
                netType = 3;
            } else {
                netType = 2;
            }
        } else if (nType == ConnectivityManager.TYPE_WIFI) {
            netType = 1;
        }
        return netType;
    }

    /**
     * Starts a download through DownPptService with a new horizontal progress dialog that the
     * service updates; the first argument is the file name and the second the URL.
     */
    private void DownFile(String flieName, String filname) {
        DownPptService downPptService = new DownPptService(context);
        // A new dialog is made for each download and stored in the field, replacing any earlier
        // one.
        progressDialog = new ProgressDialog(context);
        //设置进度条风格，风格为长形
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        // A single space as the number format hides the "current/max" numbers, leaving only the
        // bar.
        progressDialog.setProgressNumberFormat(" ");
        progressDialog.setTitle("正在下载");
        progressDialog.setMessage("请稍候...");
        progressDialog.setProgress(0);
        // Touching outside the dialog closes it; the download is started no differently.
        progressDialog.setCanceledOnTouchOutside(true);//设置点击屏幕可取消dialog
        progressDialog.show();
        // The dialog is shown before the download starts so the service can update it from the
        // first progress report.
        downPptService.downLoadFileCompany(flieName, filname, handler1, progressDialog);
    }

}
