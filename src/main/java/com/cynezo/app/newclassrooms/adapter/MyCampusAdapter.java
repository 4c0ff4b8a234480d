/*
 * Adapts a contract's campus data to a RecyclerView: position 0 is a single header row, and each
 * later position is one adviser row. The header row is bound by DiscussViewHolder from the bean,
 * header info, lectures, status and ids given to the constructor. Adviser rows are bound by
 * ReplyViewHolder from the adviser list at position minus one. Most taps are forwarded to the one
 * OnItemClickListener the host supplies. Notice taps in the header's vertical pager instead start
 * activities directly, and some of them also send a delete request for that notice.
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
import com.cynezo.app.util.ImageLoaderUtil;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

public class MyCampusAdapter extends RecyclerView.Adapter {
    /**
     * Both lists start empty, but the constructor replaces them with the caller's own list
     * objects. This one is only handed to the header holder.
     */
    private  List<MyContractBean.LectureInfosBean> myListLecture = new ArrayList<>();
    /**
     * Drives the row count: each adviser adds one row after the header, and a null list hides
     * every row, the header included.
     */
    private List<MyContractBean.AdviserListBean> advseriList = new ArrayList<>();
    /**
     * The ordinals are the view type ids: ITEM1 (0) is the header and ITEM2 (1) is an adviser row.
     */
    private enum ITEM_TYPE {
        ITEM1,
        ITEM2
    }

    private Context context;
    private RequestManager reqManager;

    private List<MyContractBean.MemberInfosBean> member_infos;
    private  MyContractBean.HeaderInfosBean headerInfos1;
    private  String status;
    private  MyContractBean data;
    private  String id;
    private  String cmyid;
    private  String time;

    /**
     * Creates one Glide RequestManager for this context and reuses it for every adviser avatar.
     * The other arguments are kept as given and passed on unchanged at bind time.
     */
    public MyCampusAdapter(Context context, MyContractBean data,List<MyContractBean.LectureInfosBean> myListLecture, MyContractBean.HeaderInfosBean headerInfos,  List<MyContractBean.AdviserListBean> advseriLis, String status, String id, String time, String cmyid,List<MyContractBean.MemberInfosBean> member_infos,OnItemClickListener listener) {
        this.context = context;
        reqManager = Glide.with(context);
        this.listener = listener;
        this.myListLecture = myListLecture;
        this.advseriList = advseriLis;
        this.headerInfos1 = headerInfos;
        this.member_infos = member_infos;
        this.status = status;
        this.data = data;
        this.id = id;
        this.cmyid = cmyid;
        this.time = time;
    }

    public void refreshDataList(int position) {

    }

    /**
     * Assigned once in the constructor and handed to every holder this adapter creates, so all
     * rows report to the same host.
     */
    final OnItemClickListener listener;
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int  viewType) {

        RecyclerView.ViewHolder viewHolder = null;

        // Any type other than ITEM1's ordinal gets the adviser layout, so only the header type
        // needs an exact match.
        if (viewType != ITEM_TYPE.ITEM1.ordinal()) {
            View view = LayoutInflater.from(context).inflate(R.layout.my_enter_contract, parent, false);
            viewHolder = new ReplyViewHolder(view,listener);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.my_campus_activity, parent, false);
            viewHolder = new DiscussViewHolder(view,listener,context);
        }


        return viewHolder;
    }

    @Override
    public int getItemViewType(int position) {

        // Only position 0 is the header; every other position is an adviser row.
        return position == 0 ? ITEM_TYPE.ITEM1.ordinal() :ITEM_TYPE.ITEM2.ordinal();

    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The type is recomputed from the position rather than read from the holder, which stays
        // consistent because getItemViewType depends on position alone.
        if (getItemViewType(position) == ITEM_TYPE.ITEM1.ordinal()) {
            DiscussViewHolder discussViewHolder = (DiscussViewHolder) holder;
            discussViewHolder.setdisView(myListLecture,headerInfos1,data,status,context,id,time,cmyid,member_infos);
        } else {
            ReplyViewHolder replyViewHolder = (ReplyViewHolder) holder;
            // Shifts past the header row. With three advisers, adapter position 2 binds adviser
            // index 1.
            replyViewHolder.setView(reqManager,context,advseriList,position-1);
        }

    }

    @Override
    public int getItemCount() {
        // One extra row for the header. An empty list still gives 1 (header only), while null
        // gives 0.
        return advseriList != null ? advseriList.size()+1 : 0;
    }



    /**
     * Shows one adviser: a round avatar, name, two joined text fields, and up to three
     * visibility-toggled role labels. Taps report the adviser's list index.
     */
    private static class ReplyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener,AdapterView.OnItemClickListener {

        ImageView imAvatar;
        TextView tvName;
        TextView tvZj;
        TextView tvCio;
        TextView tvTre;
        int position;
        TextView tvZwgs;
        Context context;
        TextView lableText;
        OnItemClickListener listener;
        private final LinearLayout my_text_item;

        public ReplyViewHolder(View itemView, OnItemClickListener listener) {
            super(itemView);
            this.listener = listener;
            imAvatar = (ImageView) itemView.findViewById(R.id.im_avatar);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            tvZj = (TextView) itemView.findViewById(R.id.tv_zj);
            tvCio = (TextView) itemView.findViewById(R.id.tv_cio);
            tvTre = (TextView) itemView.findViewById(R.id.tv_tre);
            tvZwgs = (TextView) itemView.findViewById(R.id.tv_zwgs);
            lableText = (TextView) itemView.findViewById(R.id.lable_text);
            // Set once when the holder is created, so every adviser row shows this same fixed
            // label whatever the data holds.
            lableText.setText("第二导师");
            my_text_item= (LinearLayout) itemView.findViewById(R.id.my_text_item);
            imAvatar.setOnClickListener(this);
            // Both the avatar and the whole row route to onClick below, which treats them alike.
            my_text_item.setOnClickListener(this);
        }


        public void setView(RequestManager reqManager, Context context, List<MyContractBean.AdviserListBean> list, int position){
            // Kept so a later tap reports the index from the most recent bind, not from when the
            // holder was created.
            this.position = position;
                 // An empty or null list skips all binding. The views then keep whatever a
                 // previous bind left in them.
                 if(list!=null&&list.size()!=0){
                     // The identity string picks which of the three labels show. For any value
                     // besides "0", "1" and "2", the labels keep their previous visibility.
                     switch (list.get(position).getLdentity()){
                         case "0":
                                 String groupid = list.get(position).getGroupid();
                                 // Under identity "0", the group id decides: "4" shows only tvCio,
                                 // "9" shows only tvZj, and any other id shows only tvTre.
                                 if(groupid .equals("4")){
                                     tvZj.setVisibility(View.GONE);
                                     tvCio.setVisibility(View.VISIBLE);
                                     tvTre.setVisibility(View.GONE);
                                 }else if(groupid .equals("9")){
                                     tvZj.setVisibility(View.VISIBLE);
                                     tvCio.setVisibility(View.GONE);
                                     tvTre.setVisibility(View.GONE);
                                 }else{
                                     tvZj.setVisibility(View.GONE);
                                     tvCio.setVisibility(View.GONE);
                                     tvTre.setVisibility(View.VISIBLE);
                                 }
                             break;
                         // Identities "1" and "2" always show tvZj, together with tvCio or tvTre
                         // respectively.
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
                     // An empty or null avatar loads the default drawable directly. A URL loads
                     // with that same drawable as both placeholder and error image, and both paths
                     // crop the image to a circle.
                     String avatar = list.get(position).getAvatar();
                     if (TextUtils.isEmpty(avatar))
                         reqManager.load(R.drawable.widget_dface).bitmapTransform(new CropCircleTransformation(context)).into(imAvatar);
                     else
                         reqManager.load(avatar).bitmapTransform(new CropCircleTransformation(context)).placeholder(R.drawable.widget_dface).error(R.drawable.widget_dface).into(imAvatar);
                     tvName.setText(list.get(position).getNickname());
                     // The two values are joined with no separator.
                     tvZwgs.setText(list.get(position).getGs()+list.get(position).getZy());
                 }

        }

        @Override
        public void onClick(View v) {
            // The avatar and the row share one branch. The index passed is the adviser list index,
            // which is one less than the adapter position.
            switch (v.getId()) {
                case R.id.im_avatar:
                case  R.id.my_text_item:
                    if (listener != null)
                        listener.onDiscussItemClick(position);
                    break;
                case R.id.discuss_write:
                    if (listener != null)
                        listener.onWriteDiscussClick();
                    break;
            }

        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        }
    }

    /**
     * The header row. It shows contract title, company, background, staff avatars, a date, a
     * count, a rolling notice pager and six function tiles. Tiles report through the listener,
     * while notice taps start activities themselves.
     */
    private static class DiscussViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        ImageView headImg,company_interview,company_lecture,company_file,company_question,company_group,company_discuss;
        LinearLayout backShade,lecture_count,files_count,answers_count,interview_count,group_count,discuss_count,linear_cl,linearItem;
        RecyclerView recycler;
        VerticalViewPager viewpager;
        /**
         * Holds the notice page views rebuilt by setView. The pager adapter is created over this
         * same list.
         */
        List<View> views = new ArrayList<>();
        List<MyContractBean.LectureInfosBean> myListLecture = new ArrayList<>();
        private GallerCamAdapter mAdapter;

        Context context;
        MyContractBean bean;
        String status;
        String time;
        String id;
        String cmyid;
        MyContractBean.HeaderInfosBean headerInfos;
        OnItemClickListener listener;

        public DiscussViewHolder(View view,OnItemClickListener listener,Context context) {
            super(view);
            this.context = context;

            // Every view is looked up once here. Later binds only change their content and
            // visibility.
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

            headImg = (ImageView) view.findViewById(R.id.head_img);
            company_interview = (ImageView) view.findViewById(R.id.company_interview);
            company_lecture = (ImageView) view.findViewById(R.id.company_lecture);
            company_file = (ImageView) view.findViewById(R.id.company_file);
            company_question = (ImageView) view.findViewById(R.id.company_question);
            company_group = (ImageView) view.findViewById(R.id.company_group);
            company_discuss = (ImageView) view.findViewById(R.id.company_discuss);

            backShade = (LinearLayout) view.findViewById(R.id.backShade);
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

            // Set last, but clicks can only arrive after construction, so the listeners registered
            // above never see it unset.
            this.listener = listener;
        }

        TextView title,gs,tvLecture,tvFiles,tvAnswers,tvDiscuss,tvGroup,tvInterview,isWanchen,count,data;
        private  List<MyContractBean.MemberInfosBean> member_infos;

        /**
         * Stores every argument on the holder before using it, because the notice click handlers
         * read bean, id and headerInfos from these fields when tapped.
         */
        public void setdisView(List<MyContractBean.LectureInfosBean> myListLecture, MyContractBean.HeaderInfosBean headerInfos, MyContractBean bean, String status,  Context context,String id,String time,String cmyid,List<MyContractBean.MemberInfosBean> member_infos) {
            this.bean = bean;
            this.myListLecture = myListLecture;
            this.headerInfos = headerInfos;
            this.context = context;
            this.member_infos = member_infos;
            this.status = status;
            this.time = time;
            this.id = id;
            this.cmyid = cmyid;
                                 // A non-"0" status shows the isWanchen marker and "0" hides it. A
                                 // null status leaves its visibility unchanged.
                                 if (status!=null){
                                     if (!status.equals("0")){
                                         isWanchen.setVisibility(View.VISIBLE);
                                     }else{
                                         isWanchen.setVisibility(View.GONE);
                                     }
                                 }
                                // Everything below needs both the bean and the header info. If
                                // either is null, only the status marker is updated.
                                if(this.bean!=null&&this.headerInfos!=null){
                                    // The pager is built only when there is at least one notice.
                                    // With none it is hidden, and its earlier pages are not
                                    // rebuilt.
                                    if(bean.getNotice().size()!=0){
                                        viewpager.setVisibility(View.VISIBLE);
                                        setView();
                                    }else{
                                        viewpager.setVisibility(View.GONE);
                                    }
                                    // At five or more staff avatars, the horizontal list gets a
                                    // fixed width of 408 (LayoutParams widths are in pixels). With
                                    // fewer, the width from the layout stays.
                                    if(headerInfos.getStaff_avatar()!=null&&headerInfos.getStaff_avatar().size()>=5){
                                        ViewGroup.LayoutParams layoutParams = recycler.getLayoutParams();
                                        layoutParams.width=408;
                                        recycler.setLayoutParams( layoutParams);
                                    }
                                    // A non-empty background URL is loaded into headImg and the
                                    // shade overlay is shown. An empty one hides the shade.
                                    if(!headerInfos.getCmy_background().equals("")){
                                        ImageLoaderUtil.SetImageForNet(headerInfos.getCmy_background(), headImg);
                                        backShade.setVisibility(View.VISIBLE);
                                    }else{
                                        backShade.setVisibility(View.GONE);
                                    }
                                     // A new layout manager and GallerCamAdapter are built on
                                     // every bind. The adapter receives the staff avatars, the
                                     // header's userid and cmyid.
                                     LinearLayoutManager horizontalManager = new LinearLayoutManager(context);
                                     horizontalManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                                     recycler.setLayoutManager(horizontalManager);
                                     mAdapter = new GallerCamAdapter(context, headerInfos.getStaff_avatar(),headerInfos.getUserid(),cmyid);
                                     recycler.setAdapter(mAdapter);
                                    data.setText(time);
                                    // The count is the number of staff avatars followed by a fixed
                                    // suffix.
                                    count.setText(headerInfos.getStaff_avatar().size()+"人");
                                    linear_cl.setVisibility(View.VISIBLE);
                                    title.setText(headerInfos.getContract_name());
                                    gs.setText(headerInfos.getCmy_name());
                                    // When the global type is "2", five tiles get new label text
                                    // and each icon takes the drawable of the next function in
                                    // order, and the discuss tile is hidden. Click ids are
                                    // unchanged, so for example the interview_count tile, now
                                    // showing the lecture icon, still calls onInterviewClick.
                                    if(UtilsType.type.equals("2")){

                                        tvInterview.setText("微讲座");
                                        tvLecture.setText("知识库");
                                        tvFiles.setText("问答");
                                        tvAnswers.setText("小组讨论");
                                        tvGroup.setText("公开讨论");
                                        tvDiscuss.setVisibility(View.GONE);
                                        company_discuss.setVisibility(View.GONE);
                                        company_interview.setImageDrawable(context.getResources().getDrawable(R.drawable.company_lecture));
                                        company_lecture.setImageDrawable(context.getResources().getDrawable(R.drawable.company_file));
                                        company_file.setImageDrawable(context.getResources().getDrawable(R.drawable.company_question));
                                        company_question.setImageDrawable(context.getResources().getDrawable(R.drawable.company_group));
                                        company_group.setImageDrawable(context.getResources().getDrawable(R.drawable.company_discuss));
                                    }
                                }


        }

        @Override
        public void onClick(View v) {
            // Each tile container maps to one listener method. linear_item reports onMembeClick.
            switch (v.getId()) {
                case R.id.lecture_count:
                    if (listener != null)
                        listener.onLectureClick();
                    break;
                case R.id.discuss_count:
                    if (listener != null)
                        listener.onDiscussClick();
                    break;
                case R.id.interview_count:
                    if (listener != null)
                        listener.onInterviewClick();
                    break;
                case R.id.files_count:
                    if (listener != null)
                        listener.onFilesClick();
                    break;
                case R.id.answers_count:
                    if (listener != null)
                        listener.onAnswerClick();
                    break;
                case R.id.group_count:
                    if (listener != null)
                        listener.onGroupClick();
                    break;
                case  R.id.linear_item:
                    if (listener != null){
                        listener.onMembeClick();
                    }
                    break;
            }
        }


        /**
         * Rebuilds one pager page per notice. Each page gets an icon chosen by notice type, the
         * notice text, and a tap handler that opens the matching screen.
         */
        private void setView() {

            // Cleared first so a repeat bind replaces the pages instead of appending to them.
            views.clear();
            for(int i=0;i<bean.getNotice().size();i++){

                // Inflated with no parent because the pager adapter attaches the page itself.
                final LinearLayout message = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.item_firm_message, null);
                final TextView text = (TextView) message.findViewById(R.id.message_text);
                final ImageView img = (ImageView) message.findViewById(R.id.message_img);
                final LinearLayout messageText  = (LinearLayout) message.findViewById(R.id.message);

                // Types "0" and "1" share the same icon. Unknown types keep the icon from the item
                // layout.
                switch (bean.getNotice().get(i).getType()){
                    case "0":
                        img.setImageResource(R.drawable.inform_note_lable);
                        break;
                    case "1":
                        img.setImageResource(R.drawable.inform_note_lable);
                        break;
                    case "2":
                        img.setImageResource(R.drawable.inform_chair_lable);
                        break;
                    case "3":
                        img.setImageResource(R.drawable.inform_consult_lable);
                        break;
                    case "4":
                        img.setImageResource(R.drawable.inform_group_lable);
                        break;
                    case "5":
                        img.setImageResource(R.drawable.inform_discuss_lable);
                        break;
                }
                text.setText(bean.getNotice().get(i).getContent());
                // Copies the loop index into a final local so the click handler below can capture
                // it.
                final  int position = i;
                // findViewById also matches the view itself, so this returns messageText, the
                // page's own message container.
                messageText.findViewById(R.id.message).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent  = new Intent();
                        // Reads the notice from the bean field at tap time. Every type passes the
                        // screen's id. Types "0" and "1" both open MessageListActivity, because
                        // "0" continues into the "1" branch.
                        switch (bean.getNotice().get(position).getType()){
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
                                intent.setClass(context, AnswerActivity.class);
                                intent.putExtra("id",id);
                                // The delete request is sent asynchronously and not awaited, so
                                // the activity starts whether or not it succeeds.
                                DeleteQuestion(bean.getNotice().get(position).getNotice_id());
                                break;
                            case "4":
                                intent.setClass(context,GroupListActivity.class);
                                intent.putExtra("id",id);
                                intent.putExtra("userid",headerInfos.getUserid());
                                // Group notices also pass the header's userid and send the delete
                                // with type "4". Type "5" does the same with "5".
                                DeleteOther( bean.getNotice().get(position).getNotice_id(),"4");
                                break;
                            case "5":
                                intent.setClass(context,PrivateDisscussActivity.class);
                                intent.putExtra("id",id);
                                DeleteOther(bean.getNotice().get(position).getNotice_id(),"5");
                                break;

                        }

                        context.startActivity(intent);
                    }
                });
                views.add(message);
                // Called on every pass, so after the last notice the pager's listener and adapter
                // both cover the full page count. With three notices, the final VerticalAdapter
                // and listener see three pages.
                viewpager.setOnPageChangeListener(new OnPageChangeListenerImpl(viewpager,views.size()));//滚动监听
                VerticalAdapter verticalAdapter = new VerticalAdapter(views);
                viewpager.setAdapter(verticalAdapter);

            }


        }


        /**
         * Sends an asynchronous delete for a notice together with its type string. On failure, the
         * response body is handed to ErrorBeanUtil, and a success needs no action.
         */
        private void DeleteOther(String notice_id, String Type) {
            CyneZoApi.DeleteNotifyOther(notice_id,Type,new TextHttpResponseHandler() {
                @Override
                public void onFailure(int statusCode, Header[] headers, String responseBody, Throwable error) {
                    ErrorBeanUtil.getErrorMessage( responseBody);

                }

                @Override
                public void onSuccess(int statusCode, Header[] headers, String responseBody) {


                }
            });
        }
        /**
         * Like DeleteOther but with no type, and used only for type "3" notices.
         */
        private void DeleteQuestion(String notice_id) {
            CyneZoApi.DeleteNotify( notice_id,new TextHttpResponseHandler() {
                @Override
                public void onFailure(int statusCode, Header[] headers, String responseBody, Throwable error) {
                    ErrorBeanUtil.getErrorMessage( responseBody);

                }

                @Override
                public void onSuccess(int statusCode, Header[] headers, String responseBody) {


                }
            });
        }
    }
    /**
     * Implemented by the host screen. In this adapter's code, the adviser rows call
     * onDiscussItemClick with an adviser list index, and the header tiles call the per-function
     * methods and onMembeClick.
     */
    public interface OnItemClickListener {
        void onDiscussItemClick(int position);

        void onLectureClick();

        void onDiscussClick();

        void onInterviewClick();

        void onFilesClick();

        void onAnswerClick();

        void onGroupClick();

        void onMembeClick();
        void onCollectLinClick(String id, boolean isChecked);

        void onWriteDiscussClick();
    }
}
