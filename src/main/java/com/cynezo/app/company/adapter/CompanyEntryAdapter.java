/*
 * A RecyclerView adapter that builds a company service page from two lists, service notices and
 * AdviseBean entries. Positions 0, 1 and 2 are fixed header rows: a vertical pager of notices, a
 * grid of service shortcuts and an apply button. Each later position p shows data entry p − 3.
 * setDataList only swaps the list references and does not notify the RecyclerView, so the caller
 * must refresh it. Taps on notices, grid cells and the apply button build Intents and start
 * activities from the stored context. Opening notice types "3", "4" and "5" also sends a delete
 * request for that notice through CyneZoApi.
 */
package com.cynezo.app.company.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cynezo.app.AppContext;
import com.cynezo.app.R;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.company.CompanyNoticeActivity;
import com.cynezo.app.company.MyBillActivity;
import com.cynezo.app.company.MyComDisActivity;
import com.cynezo.app.company.MyComLQuesActivity;
import com.cynezo.app.company.MyComLectureActivity;
import com.cynezo.app.company.ServiceApplyActivity;
import com.cynezo.app.company.UI.LineGridView;
import com.cynezo.app.company.UI.OnPageChangeListenerImpl;
import com.cynezo.app.company.UI.VerticalAdapter;
import com.cynezo.app.company.UI.VerticalViewPager;
import com.cynezo.app.company.bean.ServiceNotice;
import com.cynezo.app.improve.bean.classroom.AdviseBean;
import com.cynezo.app.newclassrooms.activity.MessDiscussActivity;
import com.cynezo.app.newclassrooms.group.activity.GroupListActivity;
import com.cynezo.app.ui.UnanswerQuestionActivity;
import com.cynezo.app.util.ErrorBeanUtil;
import com.cynezo.app.util.ImageLoaderUtil;
import com.cynezo.app.util.LvHeightUtil;
import com.cynezo.app.util.SpUtils;
import com.cynezo.app.util.StringUtils;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

public class CompanyEntryAdapter extends RecyclerView.Adapter {

    /**
     * View type constants returned by getItemViewType and switched on in onCreateViewHolder.
     * Position 0 gives TYPE_Notic, 1 gives TYPE_Service, 2 gives TYPE_APPLY and every later
     * position gives TYPE_CONTENT.
     */
    public static final int TYPE_Notic = 1;
    public static final int TYPE_Service = 2;
    public static final int TYPE_CONTENT = 3;
    public static final int TYPE_APPLY = 4;

    /**
     * Backs both the notice pager in row 0 and the visibility of the gray view in row 1.
     * setDataList replaces it, and it may be null after that.
     */
    List<ServiceNotice> mNoticeList = new ArrayList<>();
    /**
     * Content entries; entry i is drawn at adapter position i + 3.
     */
    List<AdviseBean> mDataList = new ArrayList<>();
    /**
     * Passed to every VHWork holder and receives the AdviseBean of a tapped content row.
     */
    private final OnItemClickListener listener;
    private final OnItemLongClickListener mLongClickListener;
    /**
     * Used to inflate content rows and notice pages, and as the source of every startActivity call
     * in this adapter.
     */
    private Context context;

    public CompanyEntryAdapter(Context context, OnItemClickListener listener, OnItemLongClickListener longClickListener) {
        this.context = context;
        this.listener = listener;
        this.mLongClickListener = longClickListener;
    }

    @Override
    public int getItemCount() {
        // The three header rows are counted on top of the data, so 5 entries give 8 rows and an
        // empty list still gives 3. A null list gives 0, so the headers disappear too.
        return mDataList != null ? (mDataList.size() + 3) : 0;
    }

    /**
     * Both references are stored as given, without copying, so later changes to the caller's lists
     * show up here.
     */
    public void setDataList(List<AdviseBean> dataList, List<ServiceNotice> NoticeList) {
        mDataList = dataList;
        mNoticeList = NoticeList;
    }

    /**
     * Notice, service and apply rows inflate with the parent's context. Content rows use the
     * adapter's context and receive both listeners.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_Notic:
                return new NoticeHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.service_notice_view, parent, false));

            case TYPE_Service:
                return new HolderTypeSlider2(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.service_grid_view, parent, false));

            case TYPE_CONTENT:
                View inflate = LayoutInflater.from(context).inflate(R.layout.service_com_detail, parent, false);
                return new VHWork(inflate, listener, mLongClickListener);

            case TYPE_APPLY:
                return new ApplyHolder(LayoutInflater
                        .from(parent.getContext()).inflate(R.layout.service_apply_view, parent, false));
            // Only reached for a type getItemViewType never returns; it logs and hands
            // RecyclerView a null holder.
            default:
                Log.d("error", "viewholder is null");
                return null;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Marks every holder non-recyclable, so rows are not reused from the recycle pool for
        // other positions. NoticeHolder rebuilds its pages on each bind anyway.
        holder.setIsRecyclable(false);
        // Content rows subtract the three header rows: position 3 reads entry 0 and position 7
        // reads entry 4. ApplyHolder has no branch because its button is wired in its constructor.
        if (holder instanceof VHWork) {
            ((VHWork) holder).setView(context, mDataList.get(position - 3), position);
        } else if (holder instanceof NoticeHolder) {
            ((NoticeHolder) holder).setDataList(mNoticeList);
        } else if (holder instanceof HolderTypeSlider2) {
            bindTypeSlider2((HolderTypeSlider2) holder, position);
        }
    }

    /**
     * 删除单条公告内容
     */
    private void DeleteOther(String noticeId, String type) {

        // Fire-and-forget request with a type code, which the notice handlers pass as "4" or "5".
        // Success is ignored and a failure only hands the body to ErrorBeanUtil. The caller starts
        // its activity without waiting for the reply.
        CyneZoApi.DeleteNotifyOther(noticeId, type, new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int i, Header[] headers, String s) {
            }

            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                ErrorBeanUtil.getErrorMessage(s);
            }
        });
    }

    /**
     * 删除单条公告内容
     */
    private void DeleteQuestion(String noticeId) {

        // Same pattern as DeleteOther but without a type code; it is used for type "3" notices.
        CyneZoApi.DeleteNotify(noticeId, new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int i, Header[] headers, String s) {
            }

            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                ErrorBeanUtil.getErrorMessage(s);
            }
        });
    }

    private void bindTypeSlider2(HolderTypeSlider2 holder2, int position) {

        // The view with id gray is shown only when at least one notice exists, and hidden when the
        // list is null or empty.
        if (mNoticeList != null && mNoticeList.size() > 0) {
            holder2.viewById.setVisibility(View.VISIBLE);
        } else {
            holder2.viewById.setVisibility(View.GONE);
        }
        // 填充gridview
        holder2.service_gv.setAdapter(new ServiceListAdapter());
        // Called after setAdapter because LvHeightUtil computes the grid height from the adapter's
        // children. The 3 is that helper's argument.
        LvHeightUtil.setGridViewHeightBasedOnChildren(holder2.service_gv, 3);
        holder2.service_gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                Intent intent = new Intent();
                // The cell index picks the activity. Cell 4 also passes id "noid", isShowBottom
                // true and the current user's uid from AppContext, the same extras the type "4"
                // notice uses.
                switch (position) {
                    case 0:
                        intent.setClass(context, MyBillActivity.class);
                        break;
                    case 1:
                        intent.setClass(context, MyComFileActivity.class);
                        break;
                    case 2:
                        intent.setClass(context, MyComLectureActivity.class);
                        break;
                    case 3:
                        intent.setClass(context, MyComLQuesActivity.class);
                        break;
                    case 4:
                        intent.setClass(context, GroupListActivity.class);
                        intent.putExtra("id", "noid");
                        intent.putExtra("isShowBottom", true);
                        intent.putExtra("userid", AppContext.getInstance()
                                .getProperty("user.uid"));
                        break;
                    case 5:
                        intent.setClass(context, MyComDisActivity.class);
                        break;
                    default:
                        break;
                }
                context.startActivity(intent);

            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        // This position layout must stay in step with the offset of 3 used in getItemCount,
        // onBindViewHolder and VHWork.setView.
        if (position == 0)
            return TYPE_Notic;
        else if (position == 1) {
            return TYPE_Service;
        } else if (position == 2) {
            return TYPE_APPLY;
        } else {
            return TYPE_CONTENT;
        }
    }

    /**
     * Receives the bean of a tapped content row.
     */
    public interface OnItemClickListener {
        void onItemClick(AdviseBean adviseBean);
    }

    /**
     * Long-click callback taking a position; each VHWork holder receives and stores it.
     */
    public interface OnItemLongClickListener {
        void onItemLongClick(int pos);
    }

    /**
     * Holder for one content row. A click on the service_com_all layout reports the bean bound by
     * the latest setView call.
     */
    private class VHWork extends RecyclerView.ViewHolder implements View.OnLongClickListener, View.OnClickListener {

        OnItemLongClickListener mLongClickListener;
        OnItemClickListener listener;
        AdviseBean bean;
        private final TextView service_com_name;
        private final TextView tv_running;
        private final TextView service_com_time;
        private final ImageView service_com_logo_small;
        private final ImageView service_com_next;
        private final TextView service_com_type;
        private final LinearLayout service_com_all;
        private final ImageView service_com_isnew;
        private final ImageView service_com_logo;
        /**
         * Index in the data list (adapter position minus 3), set by setView.
         */
        int position;

        public VHWork(View view, OnItemClickListener listener, OnItemLongClickListener mLongClickListener) {
            super(view);
            this.listener = listener;
            this.mLongClickListener = mLongClickListener;
            service_com_name = ((TextView) view.findViewById(R.id.service_com_name));
            tv_running = ((TextView) view.findViewById(R.id.tv_running));
            service_com_time = ((TextView) view.findViewById(R.id.service_com_time));
            service_com_isnew = ((ImageView) view.findViewById(R.id.service_com_isnew));
            service_com_logo = ((ImageView) view.findViewById(R.id.service_com_logo));
            service_com_logo_small = ((ImageView) view.findViewById(R.id.service_com_logo_small));
            service_com_next = ((ImageView) view.findViewById(R.id.service_com_next));
            service_com_type = ((TextView) view.findViewById(R.id.service_com_type));
            service_com_all = ((LinearLayout) view.findViewById(R.id.service_com_all));
            service_com_all.setOnClickListener(this);
        }

        public void setView(Context context, AdviseBean bean, int position) {

            this.bean = bean;
            this.position = position - 3;
            service_com_type.setText(bean.getCmy_introduction());
            service_com_name.setText(bean.getCmy_name());
            String begin_date = bean.getBegin_date();
            String end_date = bean.getEnd_date();
            // Each timestamp goes through StringUtils.convertTime, keeps its first 10 characters
            // and has dashes turned to slashes, so a yyyy-MM-dd prefix shows as yyyy/MM/dd. A
            // converted string shorter than 10 characters makes substring throw.
            service_com_time.setText(StringUtils
                    .convertTime(begin_date).substring(0, 10).replace("-", "/")
                    + "  -  "
                    + StringUtils
                    .convertTime(end_date).substring(0, 10)
                    .replace("-", "/"));
            ImageLoaderUtil.SetImaForNetCril(bean.getCmy_logo(),
                    service_com_logo);
            // Types "0" and "1" get their own label drawables, and any other value falls to the
            // class label. getType must be non-null because equals is called on it.
            if (bean.getType().equals("0")) {
                service_com_logo_small
                        .setImageResource(R.drawable.company_lable);
            } else if (bean.getType().equals("1")) {
                service_com_logo_small.setImageResource(R.drawable.school_lable);
            } else {
                service_com_logo_small.setImageResource(R.drawable.class_lable);
            }

            // Status "0" shows in blue as running, and every other status shows in gray as
            // finished. getStatus must be non-null.
            if (bean.getStatus().equals("0")) {
                tv_running.setText("正在进行");
                tv_running.setTextColor(Color.parseColor("#0096ff"));
            } else {
                tv_running.setText("已完成");
                tv_running.setTextColor(Color.parseColor("#8c8c8c"));
            }

        }

        @Override
        public boolean onLongClick(View v) {
            return false;
        }

        /**
         * Does nothing when no listener was supplied.
         */
        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (listener != null) {
                listener.onItemClick(bean);
            }
        }

    }

    /**
     * Holder for row 0, a VerticalViewPager with one page per notice.
     */
    public class NoticeHolder extends RecyclerView.ViewHolder {
        List<ServiceNotice> mNoticeList;
        /**
         * Page views for the pager. setView clears the list first, so rebinding does not append
         * duplicate pages.
         */
        List<View> views = new ArrayList<>();
        private final VerticalViewPager mVerticalViewPager;

        public NoticeHolder(View view) {
            super(view);
            mVerticalViewPager = ((VerticalViewPager) view.findViewById(R.id.vertical_view_pager));
        }

        /**
         * Builds the pages before making the pager visible, and hides the pager when the list is
         * null or empty.
         */
        public void setDataList(List<ServiceNotice> NoticeList) {

            mNoticeList = NoticeList;
            if (mNoticeList != null && mNoticeList.size() != 0) {
                setView();
                mVerticalViewPager.setVisibility(View.VISIBLE);
            } else {
                mVerticalViewPager.setVisibility(View.GONE);
            }
        }

        /**
         * Inflates one page per notice, sets its type icon and content text, and attaches two
         * click handlers: one on the ll_notice area and one on the text.
         */
        private void setView() {
            views.clear();
            for (int i = 0; i < mNoticeList.size(); i++) {
                View view = LayoutInflater.from(context).inflate(
                        R.layout.item_firm_message_com, null);
                TextView messageText = ((TextView) view
                        .findViewById(R.id.message_text));
                final ImageView messageImg = ((ImageView) view
                        .findViewById(R.id.message_img));
                // Types "0" and "1" share the note icon, and an unknown type keeps the layout's
                // default image. A null type would make the string switch throw.
                switch (mNoticeList.get(i).getType()) {
                    case "0":
                        messageImg.setImageResource(R.drawable.inform_note_lable);
                        break;
                    case "1":
                        messageImg.setImageResource(R.drawable.inform_note_lable);
                        break;
                    case "2":
                        messageImg.setImageResource(R.drawable.inform_chair_lable);
                        break;
                    case "3":
                        messageImg.setImageResource(R.drawable.inform_consult_lable);
                        break;
                    case "4":
                        messageImg.setImageResource(R.drawable.inform_group_lable);
                        break;
                    case "5":
                        messageImg.setImageResource(R.drawable.inform_discuss_lable);
                        break;

                    default:
                        break;
                }
                messageText.setText(mNoticeList.get(i).getContent());

                // 点击content/箭头进入的区域
                final int position = i;
                view.findViewById(R.id.ll_notice).setOnClickListener(
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                                // Both handlers set the isCreateLecture flag to true in SpUtils
                                // before navigating, whatever the notice type.
                                SpUtils.saveBoolean(context, "isCreateLecture", true);

                                Intent intent = new Intent();
                                ServiceNotice notice = mNoticeList.get(position);
                                String notice_id = notice.getNotice_id();
                                // Types "0" and "1" open the notice screen and "2" opens lectures.
                                // "3" opens unanswered questions with isShowPro and deletes the
                                // notice. "4" opens the group list with the grid's cell-4 extras
                                // and deletes with code "4". "5" opens the discussion with
                                // contract_id and deletes with code "5".
                                switch (notice.getType()) {
                                    case "0":
                                        intent.setClass(context,
                                                CompanyNoticeActivity.class);
                                        break;
                                    case "1":
                                        intent.setClass(context,
                                                CompanyNoticeActivity.class);
                                        break;
                                    case "2":
                                        // 课堂邀请
                                        intent.setClass(context,
                                                MyComLectureActivity.class);
                                        break;
                                    case "3":
                                        intent.setClass(context,
                                                UnanswerQuestionActivity.class);
                                        intent.putExtra("isShowPro", true);
                                        DeleteQuestion(notice_id);
                                        break;
                                    case "4":
                                        intent.setClass(context,
                                                GroupListActivity.class);
                                        intent.putExtra("id", "noid");
                                        intent.putExtra("isShowBottom", true);
                                        intent.putExtra("userid", AppContext
                                                .getInstance().getProperty("user.uid"));

                                        DeleteOther(notice_id, "4");
                                        break;
                                    case "5":
                                        intent.setClass(context,
                                                MessDiscussActivity.class);
                                        intent.putExtra("contract_id", notice.getContract_id());
                                        DeleteOther(notice_id, "5");
                                    default:
                                        break;
                                }
                                context.startActivity(intent);
                            }
                        });

                // 点击content/箭头进入的区域
                messageText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        SpUtils.saveBoolean(context, "isCreateLecture", true);

                        Intent intent = new Intent();
                        String notice_id = mNoticeList.get(position).getNotice_id();
                        switch (mNoticeList.get(position).getType()) {
                            case "0":
                                intent.setClass(context,
                                        CompanyNoticeActivity.class);
                                break;
                            case "1":
                                intent.setClass(context,
                                        CompanyNoticeActivity.class);
                                break;
                            case "2":
                                // 课堂邀请
                                intent.setClass(context,
                                        MyComLectureActivity.class);
                                break;
                            case "3":
                                intent.setClass(context,
                                        UnanswerQuestionActivity.class);
                                intent.putExtra("isShowPro", true);
                                DeleteQuestion(notice_id);
                                break;
                            case "4":
                                intent.setClass(context,
                                        GroupListActivity.class);
                                intent.putExtra("id", "noid");
                                intent.putExtra("isShowBottom", true);
                                intent.putExtra("userid", AppContext
                                        .getInstance().getProperty("user.uid"));

                                DeleteOther(notice_id, "4");
                                break;
                            case "5":
                                intent.setClass(context,
                                        MessDiscussActivity.class);
                                intent.putExtra("contract_id", mNoticeList.get(position).getContract_id());
                                intent.putExtra("notice_id", notice_id);
                                DeleteOther(notice_id, "5");
                            default:
                                break;
                        }

                        context.startActivity(intent);
                    }

                });
                views.add(view);
                // The listener and adapter are replaced on every loop pass, each time with the
                // current page count. With 3 notices they are set three times, and the last one
                // holds all 3 pages.
                mVerticalViewPager
                        .setOnPageChangeListener(new OnPageChangeListenerImpl(
                                mVerticalViewPager, views.size()));

                VerticalAdapter adapter = new VerticalAdapter(views);
                mVerticalViewPager.setAdapter(adapter);
            }
        }

    }

    /**
     * Holder for row 2. Its button opens ServiceApplyActivity and is wired once in the
     * constructor, so binding needs no data.
     */
    public class ApplyHolder extends RecyclerView.ViewHolder {
        public ApplyHolder(View view) {
            super(view);
            view.findViewById(R.id.content_button).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, ServiceApplyActivity.class);
                    context.startActivity(intent);
                }
            });
        }
    }

    /**
     * Holder for row 1: the service shortcut grid and the gray view, whose visibility follows
     * whether any notices exist.
     */
    public class HolderTypeSlider2 extends RecyclerView.ViewHolder {
        private final LineGridView service_gv;
        private final View viewById;

        public HolderTypeSlider2(View itemView) {
            super(itemView);
            service_gv = ((LineGridView) itemView.findViewById(R.id.service_gv));
            viewById = itemView.findViewById(R.id.gray);
        }
    }
}
