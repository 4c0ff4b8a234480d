/*
 * Feeds a RecyclerView for one contract screen. Adapter position 0 shows a header card built from
 * the contract header, its notices, a member gallery and six section tiles, and each later
 * position shows one adviser from the adviser list. All data arrives through the constructor and
 * is handed to the two view holders at bind time; no method here replaces it afterwards. Taps on
 * the tiles, the member row and the adviser rows go back to the caller's OnItemClickListener. Taps
 * on a notice page start an activity directly and, for some notice types, also send a CyneZoApi
 * delete request for that notice.
 */
package com.cynezo.app.newclassrooms.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.cynezo.app.R;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.company.UI.OnPageChangeListenerImpl;
import com.cynezo.app.company.UI.VerticalAdapter;
import com.cynezo.app.company.UI.VerticalViewPager;
import com.cynezo.app.newclassrooms.activity.AnswerActivity;
import com.cynezo.app.newclassrooms.activity.LectureActivity;
import com.cynezo.app.newclassrooms.activity.MessageListActivity;
import com.cynezo.app.newclassrooms.activity.PrivateDisscussActivity;
import com.cynezo.app.newclassrooms.bean.MyContractBean;
import com.cynezo.app.newclassrooms.group.activity.GroupListActivity;
import com.cynezo.app.newclassrooms.util.UtilsType;
import com.cynezo.app.util.ErrorBeanUtil;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

/**
 * The counts and casts below rely on one layout: position 0 is the header, and positions 1 to n
 * map to adviser indexes 0 to n-1.
 */
public class MyEnterContractAdapter extends RecyclerView.Adapter
{

    /**
     * 当前RecyclerView类型
     */
    private enum ITEM_TYPE
    {
        /**
         * Only the ordinals are used as view-type ids: ITEM1 is 0 for the header card and ITEM2 is
         * 1 for adviser rows.
         */
        ITEM1, ITEM2
    }

    /**
     * The constructor overwrites these defaults, so once it has run the fields hold whatever the
     * caller passed, including null.
     */
    private MyContractBean bean = new MyContractBean();
    private List<MyContractBean.LectureInfosBean> lectureInfos = new ArrayList<>();
    private MyContractBean.HeaderInfosBean headerInfos = new MyContractBean.HeaderInfosBean();
    private List<MyContractBean.AdviserListBean> adviserList = new ArrayList<>();
    private List<MyContractBean.MemberInfosBean> member_infos = new ArrayList<>();
    private Context context;
    /**
     * Glide request manager built once from the context and shared by every adviser row for avatar
     * loads.
     */
    private RequestManager reqManager;
    private String status;
    private String id;
    private String time;
    private String cmyid;
    private final OnItemClickListener listener;


    /**
     * Keeps references to the caller's lists and beans, not copies. Changes the caller makes to
     * those lists show up at the next bind once the RecyclerView is told to rebind.
     */
    public MyEnterContractAdapter(Context context, MyContractBean bean, List<MyContractBean.LectureInfosBean> lectureInfos, MyContractBean.HeaderInfosBean headerInfos, List<MyContractBean.AdviserListBean> adviserList, String status, String id, String time, String cmyid, List<MyContractBean.MemberInfosBean> member_infos, OnItemClickListener listener)
    {
        this.context = context;
        this.reqManager = Glide.with(context);
        this.listener = listener;
        this.lectureInfos = lectureInfos;
        this.adviserList = adviserList;
        this.headerInfos = headerInfos;
        this.member_infos = member_infos;
        this.status = status;
        this.bean = bean;
        this.id = id;
        this.cmyid = cmyid;
        this.time = time;

    }


    //具体是实现实现RecyclerView的第几个Item显示什么
    @Override
    public int getItemViewType(int position)
    {
        // Only the first position gets the header type and every other position is an adviser row,
        // which matches the +1 in getItemCount.
        if (position == 0)
        {
            return ITEM_TYPE.ITEM1.ordinal();

        }
        return ITEM_TYPE.ITEM2.ordinal();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        RecyclerView.ViewHolder holder = null;
        // The view type picks both the layout and the holder class. onBindViewHolder casts on the
        // same test, so these two branches must stay in step.
        if (viewType == ITEM_TYPE.ITEM1.ordinal())
        {
            View item1 = LayoutInflater.from(context).inflate(R.layout.my_enter_contract_top, parent, false);
            holder = new DiscussViewHolder(item1, listener, context);
        }
        else
        {
            View item2 = LayoutInflater.from(context).inflate(R.layout.my_enter_contract, parent, false);
            holder = new ReplyViewHolder(item2, listener);
        }

        return holder;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        // Works out the type from the position instead of checking the holder class, so the casts
        // hold only while getItemViewType and onCreateViewHolder agree. Adviser rows get position
        // - 1: with 3 advisers, adapter position 2 binds adviser index 1.
        if (getItemViewType(position) == ITEM_TYPE.ITEM1.ordinal())
        {

            ((DiscussViewHolder) holder).setdisView(lectureInfos, headerInfos, bean, status, context, id, time, cmyid, member_infos);
        }
        else
        {
            ((ReplyViewHolder) holder).setView(reqManager, context, adviserList, position - 1);
        }
    }

    @Override
    public int getItemCount()
    {
        // One header plus one row per adviser. 3 advisers give 4 items and an empty list gives 1,
        // the header alone. A null list gives 0, so the header card is not shown at all.
        return adviserList != null ? adviserList.size() + 1 : 0;
    }

    public void refreshDataList(int GalleryPosition)
    {
    }


    /**
     * Binds one adviser row (role tags, circular avatar, name and company text) and reports taps
     * on the avatar or the row with the adviser's list index.
     */
    private static class ReplyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, AdapterView.OnItemClickListener
    {
        //设置头像
        ImageView imAvatar;
        //项目负责人
        TextView tvZj;
        //cio图标
        TextView tvCio;
        //tre图标
        TextView tvTre;
        //名字
        TextView tvName;
        //职位、公司等
        TextView tvZwgs;
        /**
         * Whole-row container; this and the avatar are the only views that send clicks to onClick.
         */
        private final LinearLayout my_text_item;
        //标签说明
        TextView lable_text;

        OnItemClickListener listener;
        Context context;
        /**
         * Adviser list index from the last bind, not the adapter position; onDiscussItemClick
         * receives this value.
         */
        int position;


        /**
         * Looks up the child views once per holder and registers this holder as click listener on
         * the avatar and the row container.
         */
        public ReplyViewHolder(View view, OnItemClickListener listener)
        {
            super(view);
            this.listener = listener;
            imAvatar = (ImageView) view.findViewById(R.id.im_avatar);
            tvName = (TextView) view.findViewById(R.id.tv_name);
            tvZj = (TextView) view.findViewById(R.id.tv_zj);
            tvCio = (TextView) view.findViewById(R.id.tv_cio);
            tvTre = (TextView) view.findViewById(R.id.tv_tre);
            tvZwgs = (TextView) view.findViewById(R.id.tv_zwgs);
            lable_text = (TextView) view.findViewById(R.id.lable_text);
            my_text_item = (LinearLayout) view.findViewById(R.id.my_text_item);
            imAvatar.setOnClickListener(this);
            my_text_item.setOnClickListener(this);
        }


        public void setView(RequestManager reqManager, Context context, List<MyContractBean.AdviserListBean> list, int position)

        {
            // Stored before the empty check, so the index is kept even when nothing else gets
            // bound.
            this.position = position;
            if (list == null || list.size() == 0)
            {
                return;
            }
            // Tag visibility comes from the identity code: 1 shows zj and cio, 2 shows zj and tre,
            // and 0 narrows further by group id. An identity outside 0 to 2 leaves the three tags
            // as the recycled view last had them.
            switch (list.get(position).getLdentity()) {
                case "0":
                    // For identity 0, group 4 shows only cio, group 9 only zj, and any other group
                    // only tre.
                    if (list.get(position).getGroupid().equals("4")) {
                        tvZj.setVisibility(View.GONE);
                        tvCio.setVisibility(View.VISIBLE);
                        tvTre.setVisibility(View.GONE);
                    } else if (list.get(position).getGroupid().equals("9")) {
                        tvZj.setVisibility(View.VISIBLE);
                        tvCio.setVisibility(View.GONE);
                        tvTre.setVisibility(View.GONE);
                    } else {
                        tvZj.setVisibility(View.GONE);
                        tvCio.setVisibility(View.GONE);
                        tvTre.setVisibility(View.VISIBLE);
                    }

                    break;
                case "1":
                    tvZj.setVisibility(View.VISIBLE);
                    tvCio.setVisibility(View.VISIBLE);
                    tvTre.setVisibility(View.GONE);

                    break;
                case "2":
                    tvZj.setVisibility(View.VISIBLE);
                    tvCio.setVisibility(View.GONE);
                    tvTre.setVisibility(View.VISIBLE);
                    break;
            }
            //设置头像
            final String avatar = list.get(position).getAvatar();
            // With no avatar URL the default face is loaded directly. A URL uses that same
            // drawable as placeholder and on load error, and both paths crop the image to a
            // circle.
            if (TextUtils.isEmpty(avatar)) {
                reqManager.load(R.drawable.widget_dface)
                        .bitmapTransform(new CropCircleTransformation(context))
                        .into(imAvatar);

            } else {
                reqManager.load(avatar)
                        .bitmapTransform(new CropCircleTransformation(context))
                        .placeholder(R.drawable.widget_dface)
                        .error(R.drawable.widget_dface)
                        .into(imAvatar);
            }
            tvName.setText(list.get(position).getNickname());
            // Company and position strings are joined with no separator.
            tvZwgs.setText(list.get(position).getGs() + list.get(position).getZy());
            // The label is set only when the shared UtilsType.type is 2. Otherwise it keeps the
            // text it already had, from the layout or from an earlier bind of this recycled view.
            if (UtilsType.type != null && UtilsType.type.equals("2")) {
                lable_text.setText("导师");
            }
        }

        @Override
        public void onClick(View v)
        {
            switch (v.getId())
            {
                case R.id.discuss_write:
                    if (listener != null)
                    {
                        listener.onWriteDiscussClick();
                    }
                    break;
                // The avatar and the whole row both report the same adviser index.
                case R.id.im_avatar:
                case R.id.my_text_item:
                    if (listener != null)
                    {
                        listener.onDiscussItemClick(position);
                    }
                    break;
            }
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id)
        {

        }
    }

    /**
     * Binds the header card (completion badge, notice pager, horizontal member gallery, title,
     * company, time, staff count and six tiles) and forwards tile taps to the listener.
     */
    private static class DiscussViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener
    {

        TextView title;
        TextView gs;
        TextView data;
        TextView tvLecture;
        TextView tvFiles;
        TextView tvAnswers;
        TextView tvInterview;
        TextView tvGroup;
        TextView tvDiscuss;
        TextView isWanchen;
        TextView count;
        LinearLayout lecture_count;
        LinearLayout files_count;
        LinearLayout answers_count;
        LinearLayout interview_count;
        LinearLayout group_count;
        LinearLayout discuss_count;
        LinearLayout linear_cl;
        LinearLayout linearItem;
        RecyclerView recycler;
        VerticalViewPager viewpager;
        Context context;
        String status;
        String id;
        String cmyid;
        String time;
        OnItemClickListener listener;
        private List<MyContractBean.MemberInfosBean> member_infos;
        private GallerAdapter mAdapter;
        /**
         * Pages for the vertical notice pager, refilled on each setView call.
         */
        List<View> views = new ArrayList<>();
        MyContractBean bean = new MyContractBean();
        List<MyContractBean.LectureInfosBean> lectureInfos = new ArrayList<>();
        MyContractBean.HeaderInfosBean headerInfos = new MyContractBean.HeaderInfosBean();

        /**
         * Registers this holder as click listener on every tile and on the member row; onClick
         * tells them apart by id.
         */
        public DiscussViewHolder(View view, OnItemClickListener listener, Context context)
        {
            super(view);
            this.context = context;

            title = (TextView) view.findViewById(R.id.my_conter_title);
            gs = (TextView) view.findViewById(R.id.my_conter_count);
            tvLecture = (TextView) view.findViewById(R.id.tv_lecture_count);
            tvFiles = (TextView) view.findViewById(R.id.tv_files_count);
            tvAnswers = (TextView) view.findViewById(R.id.tv_answers_count);
            tvDiscuss = (TextView) view.findViewById(R.id.tv_discuss_count);
            tvGroup = (TextView) view.findViewById(R.id.tv_group_count);
            tvInterview = (TextView) view.findViewById(R.id.tv_interview_count);
            isWanchen = (TextView) view.findViewById(R.id.is_wanchen);
            count = (TextView) view.findViewById(R.id.my_count);
            data = (TextView) view.findViewById(R.id.my_data);
            lecture_count = (LinearLayout) view.findViewById(R.id.lecture_count);
            files_count = (LinearLayout) view.findViewById(R.id.files_count);
            answers_count = (LinearLayout) view.findViewById(R.id.answers_count);
            interview_count = (LinearLayout) view.findViewById(R.id.interview_count);
            group_count = (LinearLayout) view.findViewById(R.id.group_count);
            discuss_count = (LinearLayout) view.findViewById(R.id.discuss_count);
            linear_cl = (LinearLayout) view.findViewById(R.id.linear_cl);
            linearItem = (LinearLayout) view.findViewById(R.id.linear_item);
            recycler = (RecyclerView) view.findViewById(R.id.recycler_horizontal);
            viewpager = (VerticalViewPager) view.findViewById(R.id.viewpager);
            answers_count.setOnClickListener(this);
            interview_count.setOnClickListener(this);
            files_count.setOnClickListener(this);
            lecture_count.setOnClickListener(this);
            group_count.setOnClickListener(this);
            discuss_count.setOnClickListener(this);
            linearItem.setOnClickListener(this);
            this.listener = listener;
        }

        public void setdisView(List<MyContractBean.LectureInfosBean> lectureInfos, MyContractBean.HeaderInfosBean headerInfos, MyContractBean bean, String status, Context context, String id, String time, String cmyid, List<MyContractBean.MemberInfosBean> member_infos)
        {
            this.bean = bean;
            this.lectureInfos = lectureInfos;
            this.headerInfos = headerInfos;
            this.context = context;
            this.member_infos = member_infos;
            this.status = status;
            this.time = time;
            this.id = id;
            this.cmyid = cmyid;
            // A null status leaves the badge as it was; any value other than 0 shows it.
            if (status != null) {
                if (!status.equals("0")) {
                    isWanchen.setVisibility(View.VISIBLE);
                } else {
                    isWanchen.setVisibility(View.GONE);
                }
            }
            // Without bean or header data the method returns here with only the badge updated, so
            // the rest of the card keeps its earlier contents.
            if (bean == null || headerInfos == null) {
                return;
            } else {
                // The pager is hidden when there are no notices. setView runs only when there is
                // at least one, since it walks bean.getNotice().
                if (this.bean.getNotice() == null || this.bean.getNotice().size() == 0) {
                    viewpager.setVisibility(View.GONE);
                } else {
                    viewpager.setVisibility(View.VISIBLE);
                    setView();
                }
                // A new layout manager and GallerAdapter are made on every bind, built from the
                // member list, the header's user id and cmyid.
                final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
                linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);//设置横向滑动
                recycler.setLayoutManager(linearLayoutManager);
                mAdapter = new GallerAdapter(context, member_infos, headerInfos.getUserid(), cmyid);
                recycler.setAdapter(mAdapter);

                // The time string is shown exactly as passed, with no formatting.
                data.setText(this.time);
                if (headerInfos.getStaff_avatar() != null) {
                    // Shows the number of staff avatars plus a fixed suffix; a null list leaves
                    // the text unchanged.
                    count.setText(headerInfos.getStaff_avatar().size() + "人");
                }
                linear_cl.setVisibility(View.VISIBLE);
                title.setText(headerInfos.getContract_name());
                gs.setText(headerInfos.getCmy_name());
                tvLecture.setText("微讲座");
                tvFiles.setText("知识库");
                tvAnswers.setText("问答");
                tvInterview.setText("访谈");
                tvGroup.setText("小组讨论");
                tvDiscuss.setText("公开讨论");
            }
        }

        @Override
        public void onClick(View v)
        {
            // Each tile id maps to one listener callback and the member row maps to onMembeClick;
            // nothing happens when no listener was given.
            switch (v.getId())
            {
                case R.id.interview_count:
                    if (listener != null)
                    {
                        listener.onInterviewClick();
                    }
                    break;
                case R.id.files_count:
                    if (listener != null)
                    {
                        listener.onFilesClick();
                    }
                    break;
                case R.id.answers_count:
                    if (listener != null)
                    {
                        listener.onAnswerClick();
                    }
                    break;
                case R.id.lecture_count:
                    if (listener != null)
                    {
                        listener.onLectureClick();
                    }
                    break;
                case R.id.discuss_count:
                    if (listener != null)
                    {
                        listener.onDiscussClick();
                    }
                    break;
                case R.id.group_count:
                    if (listener != null)
                    {
                        listener.onGroupClick();
                    }
                    break;
                case R.id.linear_item:
                    if (listener != null)
                    {
                        listener.onMembeClick();
                    }
                    break;
            }
        }

        /**
         * Builds one pager page per notice, picks an icon by notice type, and wires each page to
         * open the screen for that type.
         */
        private void setView() {
            // Clearing first stops a rebind from stacking new pages on top of those from the
            // previous bind.
            views.clear();
            for (int i = 0; i < bean.getNotice().size(); i++) {
                LinearLayout linearLayout= (LinearLayout) LayoutInflater.from(context).inflate(R.layout.item_firm_message, null);
                TextView MessageText= (TextView) linearLayout.findViewById(R.id.message_text);
                ImageView MessageImg= (ImageView) linearLayout.findViewById(R.id.message_img);
                LinearLayout message= (LinearLayout) linearLayout.findViewById(R.id.message);
                // Types 0 and 1 share the note icon; any other type leaves the image the layout
                // defines.
                switch (bean.getNotice().get(i).getType()){
                    case "0":
                        MessageImg.setImageResource(R.drawable.inform_note_lable);
                        break;
                    case "1":
                        MessageImg.setImageResource(R.drawable.inform_note_lable);
                        break;
                    case "2":
                        MessageImg.setImageResource(R.drawable.inform_chair_lable);
                        break;
                    case "3":
                        MessageImg.setImageResource(R.drawable.inform_consult_lable);
                        break;
                    case "4":
                        MessageImg.setImageResource(R.drawable.inform_group_lable);
                        break;
                    case "5":
                        MessageImg.setImageResource(R.drawable.inform_discuss_lable);
                        break;
                }
                MessageText.setText(bean.getNotice().get(i).getContent());
                // The loop index is copied into a final local so the click handler can capture it.
                final int position=i;
                // findViewById on a view checks that view's own id first, so this resolves to
                // message itself.
                message.findViewById(R.id.message).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent=new Intent();
                        // The target activity depends on the notice type, and each one gets the
                        // contract id as the id extra.
                        switch (bean.getNotice().get(position).getType()){
                            // Case 0 has no break and runs on into case 1, which sets the same
                            // class and extra again, so both types open the message list.
                            case "0":
                                intent.setClass(context,MessageListActivity.class);
                                intent.putExtra("id",id);
                            case "1":
                                intent.setClass(context,MessageListActivity.class);
                                intent.putExtra("id",id);
                                break;
                            case "2":
                                intent.setClass(context,LectureActivity.class);
                                intent.putExtra("id",id);
                                break;
                            case "3":
                                intent.setClass(context,AnswerActivity.class);
                                intent.putExtra("id",id);
                                // For type 3 a delete request for this notice is sent as the
                                // answers screen opens. The request is asynchronous, so the
                                // activity starts without waiting for it.
                                DeleteQuestion(bean.getNotice().get(position).getNotice_id());
                                break;
                            case "4":
                                intent.setClass(context,GroupListActivity.class);
                                intent.putExtra("id",id);
                                // The group list also gets the header's user id.
                                intent.putExtra("userid",headerInfos.getUserid());
                                // Types 4 and 5 use the other delete call, which passes the notice
                                // type along with the notice id.
                                DeleteOther(bean.getNotice().get(position).getNotice_id(), "4");
                                break;
                            case "5":
                                intent.setClass(context,PrivateDisscussActivity.class);
                                intent.putExtra("id",id);
                                DeleteOther(bean.getNotice().get(position).getNotice_id(), "5");
                                break;
                        }
                        context.startActivity(intent);
                    }
                });
                views.add(linearLayout);
                // The listener and adapter are rebuilt on each pass from the pages added so far.
                // After the last pass the pager holds every page and the listener got the full
                // count; three notices end with views.size() of 3.
                viewpager.setOnPageChangeListener(new OnPageChangeListenerImpl(viewpager, views.size()));
                VerticalAdapter adapter = new VerticalAdapter(views);
                viewpager.setAdapter(adapter);
            }
        }

        /**
         * Sends CyneZoApi.DeleteNotifyOther for a notice id and type. Success does nothing, and on
         * failure the response text goes to ErrorBeanUtil.getErrorMessage.
         */
        private void DeleteOther(String id, String type) {
            CyneZoApi.DeleteNotifyOther(id, type, new TextHttpResponseHandler() {
                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                    ErrorBeanUtil.getErrorMessage(responseString);
                }

                @Override
                public void onSuccess(int statusCode, Header[] headers, String responseString) {

                }
            });
        }

        /**
         * Same shape as DeleteOther but calls CyneZoApi.DeleteNotify with the notice id alone;
         * type 3 notices use it.
         */
        private void DeleteQuestion(String id) {
            CyneZoApi.DeleteNotify(id, new TextHttpResponseHandler() {
                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                    ErrorBeanUtil.getErrorMessage(responseString);
                }

                @Override
                public void onSuccess(int statusCode, Header[] headers, String responseString) {

                }
            });
        }
    }

    /**
     * Callbacks the hosting screen implements. The header tiles call the first six and
     * onMembeClick, and adviser rows call onDiscussItemClick.
     */
    public interface OnItemClickListener
    {
        void onInterviewClick();

        void onFilesClick();

        void onAnswerClick();

        void onLectureClick();

        void onDiscussClick();

        void onGroupClick();

        void onWriteDiscussClick();

        /**
         * position is the index into the adviser list, not the adapter position.
         */
        void onDiscussItemClick(int position);

        void onMembeClick();

        void onCollectLinClick(String id, boolean isCollect);
    }
}
