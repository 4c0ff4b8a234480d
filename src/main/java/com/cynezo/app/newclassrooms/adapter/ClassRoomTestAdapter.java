/*
 * Drives a scrolling classroom home screen as a RecyclerView with four fixed header rows followed
 * by one row per lecture in the domain lecture list. The position alone picks the row type.
 * Position 0 is a slideshow fed from the expert bean, and position 1 is a nested list of lectures
 * from the begin list. Position 2 is a second slideshow, shown only when the soon list is
 * non-empty, and position 3 is a row of entry buttons to search and lecture screens. Position 4
 * onward shows lectures. setDataList only stores the begin and soon lists, so refreshing the
 * adapter afterwards is up to the caller; lecture row taps are forwarded to OnItemClickListener
 * with the bound bean.
 */
package com.cynezo.app.newclassrooms.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cynezo.app.AppContext;
import com.cynezo.app.R;
import com.cynezo.app.huanxin.chatroom.ClassRoomChatRoomActivity;
import com.cynezo.app.huanxin.db.UserDao;
import com.cynezo.app.improve.activities.classroom.ClassRoomTinyChairActivity;
import com.cynezo.app.improve.bean.classroom.ClassRoomExpertBean;
import com.cynezo.app.improve.bean.classroom.ClassRoomLectureBean;
import com.cynezo.app.newclassrooms.ui.SlideShowLectureView;
import com.cynezo.app.newclassrooms.ui.SlideShowView;
import com.cynezo.app.ui.SelectCioActivity;
import com.cynezo.app.ui.SelectExpertDomainActivity;
import com.cynezo.app.ui.SelectTeacherActivity;
import com.cynezo.app.util.ImageLoaderUtil;
import com.cynezo.app.util.LvHeightUtil;
import com.cynezo.app.widget.MyListView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ClassRoomTestAdapter extends RecyclerView.Adapter {

    /**
     * Lectures for the nested list in row 1; stays null until setDataList, and while null that row
     * gets no adapter.
     */
    List<ClassRoomLectureBean> begin_lecture;
    List<List<ClassRoomExpertBean.RecommendBean>> mDataList;
    /**
     * Starts as an empty list so row 2 can be bound, and hidden, before setDataList supplies real
     * data.
     */
    List<ClassRoomLectureBean> soonLectureList = new ArrayList<>();
    /**
     * Replaced by the constructor argument; its size plus four is the item count, and content row
     * n shows element n - 4.
     */
    List<ClassRoomLectureBean> nList = new ArrayList<>();
    /**
     * Source data for both slideshows, in row 0 and row 2.
     */
    ClassRoomExpertBean bean;
    private Context context;
    private final OnItemClickListener listener;
    private final OnItemLongClickListener mLongClickListener;

    /**
     * getItemViewType maps positions 0 to 3 to the first four constants in order and every later
     * position to TYPE_CONTENT.
     */
    public static final int TYPE_SLIDER = 1;
    public static final int TYPE_List = 2;
    public static final int TYPE_SLIDER2 = 3;
    public static final int TYPE_SEARCH = 4;
    public static final int TYPE_CONTENT = 5;
    /**
     * Used when a row-1 lecture is tapped, to store contact details before the chat room opens.
     */
    private final UserDao userDao;

    @Override
    public int getItemViewType(int position) {
        // Example: with three lectures the item count is 7, and positions 4, 5 and 6 are
        // TYPE_CONTENT, showing list elements 0, 1 and 2.
        if (position == 0) {
            return TYPE_SLIDER;
        } else if (position == 1) {
            return TYPE_List;
        } else if (position == 2) {
            return TYPE_SLIDER2;
        } else if (position == 3) {
            return TYPE_SEARCH;
        } else {
            return TYPE_CONTENT;
        }
    }

    /**
     * The lecture list is kept by reference, not copied, so later changes to the caller's list
     * show up once the adapter is refreshed.
     */
    public ClassRoomTestAdapter(Context context, ClassRoomExpertBean bean, OnItemClickListener listener, OnItemLongClickListener mLongClickListener
            , List<ClassRoomLectureBean> mDomainLectureList) {
        this.context = context;
        this.bean = bean;
        nList = mDomainLectureList;
        this.listener = listener;
        this.mLongClickListener = mLongClickListener;
        userDao = new UserDao(context);
    }

    @Override
    public int getItemCount() {
        // A null list hides everything, header rows included, while an empty list still yields the
        // four headers; e.g. five lectures give 9 items.
        return nList != null ? nList.size() + 4 : 0;
    }

    /**
     * Assigns all three lists without notifying the RecyclerView; rows already on screen keep
     * their old content until the caller refreshes.
     */
    public void setDataList(List<ClassRoomLectureBean> begin_lecture, List<List<ClassRoomExpertBean.RecommendBean>> mLectureList, List<ClassRoomLectureBean> soonLectureList) {
        this.begin_lecture = begin_lecture;
        mDataList = mLectureList;
        this.soonLectureList = soonLectureList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stays null for an unknown type, but getItemViewType only returns the five types handled
        // below.
        RecyclerView.ViewHolder viewHolder = null;
        switch (viewType) {
            case TYPE_SLIDER:
                viewHolder = new HolderSlider(LayoutInflater.from(parent.getContext()).inflate(R.layout.onerecycle_item_slider, parent, false));
                break;
            case TYPE_List:
                viewHolder = new HolderTypeList(LayoutInflater.from(parent.getContext()).inflate(R.layout.onerecycle_item_type2_head, parent, false));
                break;
            case TYPE_SLIDER2:
                viewHolder = new HolderTypeSlider2(LayoutInflater.from(parent.getContext()).inflate(R.layout.onerecycle_item_slider_lecture, parent, false));
                break;
            case TYPE_SEARCH:
                viewHolder = new HolderTypeSearch(LayoutInflater.from(parent.getContext()).inflate(R.layout.onerecycle_item_search, parent, false));
                break;
            case TYPE_CONTENT:
                // Content rows inflate with the adapter's context rather than the parent's and
                // receive both listeners given to the adapter.
                View view = LayoutInflater.from(context).inflate(R.layout.item_layout_cr_hb_chair_view, parent, false);
                viewHolder = new VHWork(view, listener, mLongClickListener);
                break;
            default:
                Log.d("error", "viewholder is null");
                break;
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Marks every holder non-recyclable, so a holder with a running slideshow or nested list
        // is not handed to another position; new holders are created instead.
        holder.setIsRecyclable(false);
        // Subtracting four skips the header rows, matching the + 4 in getItemCount.
        if (holder instanceof VHWork) {
            ((VHWork) holder).setView(context, nList.get(position - 4), position);
        } else if (holder instanceof HolderSlider) {
            bindTypeSlider((HolderSlider) holder, position);
        } else if (holder instanceof HolderTypeList) {
            bindTypeList((HolderTypeList) holder, position);
        } else if (holder instanceof HolderTypeSlider2) {
            bindTypeSlider2((HolderTypeSlider2) holder, position);
        } else if (holder instanceof HolderTypeSearch) {
            bindTypeSearch((HolderTypeSearch) holder, position);
        }
    }

    /**
     * Passes the expert bean to the slideshow and restarts playback on every bind.
     */
    private void bindTypeSlider(HolderSlider holder, int position) {
        holder.slideShowView.setData(bean);
        holder.slideShowView.startPlay();
    }

    private void bindTypeList(HolderTypeList holder, int position) {
        // Without the begin list, the nested list keeps no adapter and the row shows no lectures.
        if (begin_lecture != null) {
            // A new inner adapter is built on each bind; it reads begin_lecture directly, so it
            // always reflects the current list.
            RecruitTypeAdapter recruitTypeAdapter = new RecruitTypeAdapter();
            holder.recycle_lv.setAdapter(recruitTypeAdapter);
            // The height is computed after the adapter is attached, because the measurement needs
            // the adapter's rows.
            LvHeightUtil.setListViewHeightBasedOnChildren(holder.recycle_lv);
            recruitTypeAdapter.notifyDataSetChanged();
            holder.recycle_lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // This position is the tapped index in the nested list, not the outer
                    // RecyclerView position, so it indexes begin_lecture directly.
                    ClassRoomLectureBean classRoomLectureBean = begin_lecture.get(position);
                    // Saves the lecturer's id, nickname and avatar, plus a fixed host entry, in
                    // the contact store before opening the chat room for that lecture.
                    userDao.saveOrUpdateContact(classRoomLectureBean.getLectureId(), classRoomLectureBean.getNickname(), classRoomLectureBean.getAvatarHeadImage());

                    // 存主持人信息
                    userDao.saveOrUpdateContact("host_avatar", "host_avatar", "http://images.example/FF6D92A1D93F82F0A7F7C782F20F8CB1");

                    ClassRoomChatRoomActivity.goInto(context, classRoomLectureBean);
                }
            });
        }
    }

    private void bindTypeSlider2(HolderTypeSlider2 holder, int position) {

        // Row 2 is hidden when there are no soon lectures, yet the slideshow is still fed and
        // started from the expert bean either way.
        if (soonLectureList.size() == 0) {
            holder.one_item_ll.setVisibility(View.GONE);
            holder.slideShowView.setVisibility(View.GONE);
        } else {
            holder.one_item_ll.setVisibility(View.VISIBLE);
            holder.slideShowView.setVisibility(View.VISIBLE);
        }

        holder.slideShowView.setData(bean);
        holder.slideShowView.startPlay();
    }

    /**
     * Inflates a fresh row on every getView call and ignores convertView; its count follows the
     * size of begin_lecture.
     */
    class RecruitTypeAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return begin_lecture.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ClassRoomLectureBean lBean = begin_lecture.get(position);
            // Inflated from the application context with no parent, so layout parameters from the
            // row's root are not applied.
            convertView = LayoutInflater.from(AppContext.getInstance()).inflate(R.layout.classroom_com_item, null);

            TextView content = (TextView) convertView.findViewById(R.id.tv_item_cr_hb_chair_content3);
            TextView job = (TextView) convertView.findViewById(R.id.tv_item_cr_hb_chair_job1);
            TextView name = (TextView) convertView.findViewById(R.id.tv_item_cr_hb_chair_name3);
            TextView time = (TextView) convertView.findViewById(R.id.tv_item_cr_hb_chair_tip_begin3);
            ImageView iv_head = (ImageView) convertView.findViewById(R.id.iv_item_cr_hb_chair_head3);

            ImageLoaderUtil.SetImaForNetCril(lBean.getAvatarHeadImage(), iv_head);
            String title = lBean.getTitle();
            String nickname = lBean.getNickname();
            content.setText(title);
            name.setText(nickname);
            // Shows the company name, a space, then the post name, or nothing when it is null;
            // e.g. company "A" with no post gives "A ".
            job.setText(lBean.getCompanyName()+" "+(lBean.getPostName() == null ? "" : lBean.getPostName()));
            return convertView;
        }
    }

    /**
     * Row 3 has no per-bind data; all its wiring is done once in the HolderTypeSearch constructor.
     */
    private void bindTypeSearch(HolderTypeSearch holder, int position) {
    }

    /**
     * Holds the six entry buttons of row 3 and handles all their clicks with one listener,
     * switching on the view id.
     */
    public class HolderTypeSearch extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final LinearLayout classroom_search_tea;
        private final LinearLayout classroom_search_cio;
        private final LinearLayout classroom_search_ex;
        private final LinearLayout classroom_lecture_tea;
        private final LinearLayout classroom_lecture_cio;
        private final LinearLayout classroom_lecture_ex;

        public HolderTypeSearch(View itemView) {
            super(itemView);
            classroom_search_tea = (LinearLayout) itemView.findViewById(R.id.classroom_search_tea);
            classroom_search_cio = (LinearLayout) itemView.findViewById(R.id.classroom_search_cio);
            classroom_search_ex = (LinearLayout) itemView.findViewById(R.id.classroom_search_ex);

            classroom_lecture_tea = (LinearLayout) itemView.findViewById(R.id.classroom_lecture_tea);
            classroom_lecture_cio = (LinearLayout) itemView.findViewById(R.id.classroom_lecture_cio);
            classroom_lecture_ex= (LinearLayout) itemView.findViewById(R.id.classroom_lecture_ex);

            classroom_search_tea.setOnClickListener(this);
            classroom_search_cio.setOnClickListener(this);
            classroom_search_ex.setOnClickListener(this);

            classroom_lecture_ex.setOnClickListener(this);
            classroom_lecture_cio.setOnClickListener(this);
            classroom_lecture_tea.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The three search buttons open selection screens with a card key; the three lecture
            // buttons open the lecture list screen with codes 9, 8 and 7.
            switch (v.getId()) {
                case R.id.classroom_search_tea:
                    SelectTeacherActivity.getIn(context, "teacherCard");
                    break;
                case R.id.classroom_search_cio:
                    SelectCioActivity.getIn(context, "cioCard");
                    break;
                case R.id.classroom_search_ex:
                    SelectExpertDomainActivity.getIn(context, "expertCard");
                    break;

                case R.id.classroom_lecture_tea:
                    ClassRoomTinyChairActivity.goInto(context, 9);
                    break;
                case R.id.classroom_lecture_cio:
                    ClassRoomTinyChairActivity.goInto(context, 8);
                    break;
                case R.id.classroom_lecture_ex:
                    ClassRoomTinyChairActivity.goInto(context, 7);
                    break;

            }
        }
    }

    /**
     * Holder for row 2; the outer layout and the slideshow are shown or hidden together by
     * bindTypeSlider2.
     */
    public class HolderTypeSlider2 extends RecyclerView.ViewHolder {
        public SlideShowLectureView slideShowView;
        private final LinearLayout one_item_ll;

        public HolderTypeSlider2(View itemView) {
            super(itemView);
            slideShowView = (SlideShowLectureView) itemView.findViewById(R.id.slideShowView);
            one_item_ll = (LinearLayout) itemView.findViewById(R.id.one_item_ll);
        }
    }

    public class HolderTypeList extends RecyclerView.ViewHolder {
        private final MyListView recycle_lv;

        public HolderTypeList(View itemView) {
            super(itemView);
            recycle_lv = (MyListView) itemView.findViewById(R.id.recycle_lv);
        }
    }

    public class HolderSlider extends RecyclerView.ViewHolder {
        public SlideShowView slideShowView;

        public HolderSlider(View itemView) {
            super(itemView);
            slideShowView = (SlideShowView) itemView.findViewById(R.id.slideShowView);
        }
    }

    /**
     * Static holder for lecture rows; it keeps the last bound bean, so a tap reports the lecture
     * currently shown rather than one looked up by position.
     */
    private static class VHWork extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        private final TextView title;
        private final TextView name;
        private final TextView job;
        private final TextView time;
        private final ImageView ava;
        private final LinearLayout ll;
        /**
         * Index into the lecture list, already offset by the four header rows.
         */
        private int position;
        OnItemClickListener listener;
        ClassRoomLectureBean bean;
        private ClassRoomTestAdapter.OnItemLongClickListener mLongClickListener;

        public VHWork(View itemView, OnItemClickListener listener, ClassRoomTestAdapter.OnItemLongClickListener mLongClickListener) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.tv_item_cr_hb_chair_content);
            name = (TextView) itemView.findViewById(R.id.tv_item_cr_hb_chair_name);
            job = (TextView) itemView.findViewById(R.id.tv_item_cr_hb_chair_job);
            time = (TextView) itemView.findViewById(R.id.tv_item_cr_hb_chair_tip_time);
            ava = (ImageView) itemView.findViewById(R.id.iv_item_cr_hb_chair_head);
            ll = (LinearLayout) itemView.findViewById(R.id.tv_item_cr_hb_chair_ll);
            this.listener = listener;
            this.mLongClickListener = mLongClickListener;
        }

        public void setView(Context context, ClassRoomLectureBean classRoomLectureBean, int position) {
            bean = classRoomLectureBean;
            // Converts the adapter position to a list index; e.g. position 6 becomes index 2.
            this.position = position - 4;
            title.setText(classRoomLectureBean.getTitle());
            name.setText(classRoomLectureBean.getNickname());
            job.setText(classRoomLectureBean.getCompanyName()+" "+ (classRoomLectureBean.getPostName() == null ? "" : classRoomLectureBean.getPostName()));

            String beginTime = classRoomLectureBean.getBeginTime();
            ImageLoaderUtil.SetImaForNetCril(classRoomLectureBean.getAvatarHeadImage(), ava);
            // beginTime is a string of epoch seconds, multiplied by 1000 for Date; e.g.
            // "1500000000" becomes 1500000000000 ms, formatted in the default time zone. A
            // non-numeric value throws NumberFormatException.
            if (!TextUtils.isEmpty(beginTime)) {
                // beginTime is in seconds
                Long timeLong = new Long(beginTime) * 1000;
                SimpleDateFormat format = new SimpleDateFormat("MM/dd HH:mm");
                String date = format.format(new Date(Long.parseLong(String.valueOf(timeLong))));
                time.setText(date);
            } else
                time.setText("");

            // Only the inner layout is clickable, and the listener is set again on each bind.
            ll.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {

            switch (v.getId()) {
                case R.id.tv_item_cr_hb_chair_ll:
                    // With no listener set, taps are ignored.
                    if (listener != null) {
                        listener.onItemClick(bean);
                    }
                    break;
            }
        }

        @Override
        public boolean onLongClick(View v) {
            // Returns false, so a long press is not consumed.
            return false;
        }
    }


    /**
     * Receives a row position on long press.
     */
    public interface OnItemLongClickListener {
        void onItemLongClick(int position);
    }

    /**
     * Receives the lecture bean of a tapped content row.
     */
    public interface OnItemClickListener {
        void onItemClick(ClassRoomLectureBean lectureBean);
    }
}
