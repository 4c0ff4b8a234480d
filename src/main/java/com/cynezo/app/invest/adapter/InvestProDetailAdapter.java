/*
 * Runs a RecyclerView for a detail page: position 0 is a header, the following positions show one
 * evaluation each from mList, and an optional last position is a load-more footer. getItemViewType
 * and getItemCount derive that layout from mList.size() and hasFooter, and onCreateViewHolder
 * inflates the matching view. onBindViewHolder fills evaluation rows and the footer; the header is
 * filled from the shared InvestDetailBean. Before a row is bound, its EvaluateBean receives the
 * header bean's logo, title and info. Buying an evaluation sends a request, then marks it paid and
 * rebinds that row.
 */
package com.cynezo.app.invest.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cynezo.app.R;
import com.cynezo.app.company.bean.FileComBean;
import com.cynezo.app.improve.bean.classroom.ClassRoomLectureBean;
import com.cynezo.app.invest.activity.EvaluateDetailProActivity;
import com.cynezo.app.invest.activity.WriteEvaluateActivity;
import com.cynezo.app.invest.bean.EvaluateBean;
import com.cynezo.app.invest.bean.InvestDetailBean;
import com.cynezo.app.invest.bean.UserBean;
import com.cynezo.app.need.CyneZoNet;
import com.cynezo.app.newactivity.activity.ViewBigImageActivity;
import com.cynezo.app.newclassrooms.widget.ProgressWheel;
import com.cynezo.app.util.DialogHelp;
import com.cynezo.app.util.ErrorBeanUtil;
import com.cynezo.app.util.FileUtil;
import com.cynezo.app.util.ImageLoaderUtil;
import com.cynezo.app.util.StringUtils;
import com.cynezo.app.util.UIHelper;
import com.cynezo.app.venturecapital.ApplyInvestmentActivity;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

/**
 * Not typed to one holder class, so onBindViewHolder dispatches with instanceof on the three
 * holder classes declared below.
 */
public class InvestProDetailAdapter extends RecyclerView.Adapter {
    Context context;
    /**
     * The only constructor replaces this list with the caller's own list, so changes the caller
     * later makes to it show up once a notify call runs.
     */
    List<EvaluateBean> mList = new ArrayList<>();
    /**
     * Chooses the footer's look: true shows the progress wheel with one text, false hides the
     * wheel and shows another text.
     */
    private boolean hasMoreData;
    /**
     * When true, adds one extra position after the last evaluation; see getItemCount.
     */
    private boolean hasFooter = false;
    /**
     * Set only through setHeaderData, and null until then.
     */
    InvestDetailBean bean;
    /**
     * Handed to each header holder, which uses it for the BP, file and grey write clicks.
     */
    OnApplyBPClick onApplyBPClick;

    /**
     * The most recently created header holder, kept so that setHeaderData can refill it without a
     * rebind. onCreateViewHolder overwrites it if RecyclerView ever creates another header holder.
     */
    private ViewHolderHeader viewHolderHeader;
    /**
     * Instance constants returned by getItemViewType. onCreateViewHolder checks for the header and
     * footer values and treats any other type as an evaluation row.
     */
    public final int INVEST_HEADER = 1;
    public final int INVEST_CONTENT = 2;
    public final int TYPE_FOOTER = 3;

    /**
     * The list and the click callback come in here, but the header bean only arrives later through
     * setHeaderData.
     */
    public InvestProDetailAdapter(Context context, List<EvaluateBean> mList, OnApplyBPClick onApplyBPClick) {
        this.context = context;
        this.mList = mList;
        this.onApplyBPClick = onApplyBPClick;
    }

    /**
     * Header views are filled here, or from the stored bean when the header holder is created;
     * onBindViewHolder leaves the header alone. If the header holder does not exist yet, only the
     * field is stored. Content rows read
     * this bean, so it must be set before any evaluation row is bound.
     */
    public void setHeaderData(InvestDetailBean bean) {
        this.bean = bean;
        if (viewHolderHeader != null) {
            viewHolderHeader.setData(bean);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // If setHeaderData has already run, the stored bean fills the new header holder at once,
        // because onBindViewHolder never fills it.
        if (viewType == INVEST_HEADER) {
            View view = inflater.inflate(R.layout.invest_pro_detail_header, parent, false);
            viewHolderHeader = new ViewHolderHeader(view, onApplyBPClick);
            if (bean != null) {
                viewHolderHeader.setData(bean);
            }
            return viewHolderHeader;
        } else if (viewType == TYPE_FOOTER) {
            View view = inflater.inflate(R.layout.item_view_load_more, parent, false);
            return new FooterViewHolder(view);
        } else {
            View view = inflater.inflate(R.layout.invest_pro_detail_content, parent, false);
            return new ViewHolderContent(view);
        }
    }

    /**
     * The header occupies position 0, so evaluation rows start at 1 and map to mList index
     * position - 1; for example, position 3 reads mList.get(2).
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder h, final int position) {
        if (h instanceof ViewHolderHeader) {
            // the header is filled through setHeaderData
        } else if (h instanceof ViewHolderContent) {
            if (mList.size() > 0) {
                EvaluateBean bean = mList.get(position - 1);
                // Copies the header's logo, title and info into the list's own EvaluateBean. The
                // object handed to the row, and later to EvaluateDetailProActivity on click, then
                // carries them. These calls change the beans inside the caller's list.
                bean.setLogo(this.bean.getLogo());
                bean.setTitle(this.bean.getTitle());
                bean.setInfo(this.bean.getInfo());
                ((ViewHolderContent) h).setData(bean, position);
            }
        } else if (h instanceof FooterViewHolder) {
            // The footer's text and progress follow hasMoreData at the moment of binding. The
            // setters below trigger a full rebind, so this runs again after a change.
            if (hasMoreData) {
                ((FooterViewHolder) h).mProgressView.setVisibility(View.VISIBLE);
                ((FooterViewHolder) h).mTextView.setText("正在加载");
            } else {
                ((FooterViewHolder) h).mProgressView.setVisibility(View.GONE);
                ((FooterViewHolder) h).mTextView.setText("没有更多数据了");
            }
        }
    }

    @Override
    public int getItemCount() {
        // Adds one slot for the header, plus one for the footer when hasFooter is true. With four
        // evaluations and a footer the count is 4 + 1 + 1 = 6.
        return mList.size() + 1 + (hasFooter == true ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        // Continuing that example, position 0 is the header, positions 1 to 4 are evaluations, and
        // position 5 (mList.size() + 1) is the footer. Without a footer, position 5 does not
        // exist.
        if (position == 0) {
            return INVEST_HEADER;
        } else if (position == mList.size() + 1 && hasFooter) {
            return TYPE_FOOTER;
        } else {
            return INVEST_CONTENT;
        }
    }

    /**
     * Static because it needs nothing from the adapter; it looks up its two views directly instead
     * of through ButterKnife.
     */
    public static class FooterViewHolder extends RecyclerView.ViewHolder {
        public final ProgressWheel mProgressView;
        public final TextView mTextView;

        public FooterViewHolder(View view) {
            super(view);
            mProgressView = (ProgressWheel) view.findViewById(R.id.progress_view);
            mTextView = (TextView) view.findViewById(R.id.tv_content);
        }
    }

    /**
     * Notifies only when the value changes, so repeated calls with the same flag cost no rebind. A
     * change rebinds every position, but the header holder is not refilled by it.
     */
    public void setHasMoreData(boolean hasMoreData) {
        if (this.hasMoreData != hasMoreData) {
            this.hasMoreData = hasMoreData;
            notifyDataSetChanged();
        }
    }

    /**
     * When either flag differs, both are changed and the list is notified once. Calling the two
     * single setters instead would cause two full rebinds.
     */
    public void setHasMoreDataAndFooter(boolean hasMoreData, boolean hasFooter) {
        if (this.hasMoreData != hasMoreData || this.hasFooter != hasFooter) {
            this.hasMoreData = hasMoreData;
            this.hasFooter = hasFooter;
            notifyDataSetChanged();
        }
    }

    /**
     * Adding or removing the footer changes getItemCount by one; the whole list is notified rather
     * than a single inserted or removed item.
     */
    public void setHasFooter(boolean hasFooter) {
        if (this.hasFooter != hasFooter) {
            this.hasFooter = hasFooter;
            notifyDataSetChanged();
        }
    }

    /**
     * An inner class, so it reads the adapter's context and can call the adapter's
     * notifyDataSetChanged.
     */
    public class ViewHolderHeader extends RecyclerView.ViewHolder {

        /**
         * The inner adapter of mListView, replaced on each setData call.
         */
        private BorderTextViewAdapter adapter;

        /**
         * Separate from the adapter's field of the same name and set from the constructor
         * argument. It may be null, and every use checks it first.
         */
        OnApplyBPClick onApplyBPClick;
        @Bind(R.id.iv_logo)
        ImageView ivLogo;
        @Bind(R.id.tv_title)
        TextView tvTitle;
        @Bind(R.id.tv_desc)
        TextView tvDesc;
        @Bind(R.id.tv_address)
        TextView tvAddress;
        @Bind(R.id.tv_state)
        TextView tvState;
        @Bind(R.id.tv_type)
        TextView tvType;

        @Bind(R.id.rv_list)
        RecyclerView mListView;

        @Bind(R.id.tv_pro_title)
        TextView tvProTitle;
        @Bind(R.id.tv_pro_desc)
        TextView tvProDesc;
        @Bind(R.id.tv_pro_desc_limit)
        TextView tvProDescLimit;
        @Bind(R.id.tv_lookall)
        TextView tvLookall;

        @Bind(R.id.iv_file_logo)
        ImageView ivFileLogo;
        @Bind(R.id.tv_file_name)
        TextView tvFileName;
        @Bind(R.id.tv_bp_title)
        TextView tvBpTitle;
        @Bind(R.id.iv_bp_ava)
        ImageView ivBpAva;
        @Bind(R.id.tv_bp_name)
        TextView tvBpName;
        @Bind(R.id.tv_time)
        TextView tvTime;
        @Bind(R.id.tv_write_blue)
        TextView tvWriteBlue;
        @Bind(R.id.tv_write_gray)
        TextView tvWriteGray;
        @Bind(R.id.tv_become_invest)
        TextView tvBecomeInvest;
        @Bind(R.id.tv_only)
        TextView tvOnly;
        @Bind(R.id.ll_pro_dis)
        LinearLayout llProdis;
        @Bind(R.id.tv_only_bottom)
        TextView tvOnlyBottom;

        @Bind(R.id.ll_bp)
        LinearLayout llBp;
        @Bind(R.id.ll_file)
        LinearLayout llFile;

        @Bind(R.id.tv_none)
        TextView tv_none;
        @Bind(R.id.tv_none_bottom)
        TextView tv_none_bottom;

        ViewHolderHeader(View view, OnApplyBPClick onApplyBPClick) {
            super(view);
            this.onApplyBPClick = onApplyBPClick;
            // Fills the annotated fields below from the inflated header view, so setData can only
            // run after this.
            ButterKnife.bind(this, view);
        }

        /**
         * Click listeners are attached first, capturing this bean. Then come the top texts, the BP
         * block, the file block, the description, the bottom block for the user's identity, and
         * last the horizontal field list. Calling it again with another bean replaces every
         * listener and text.
         */
        public void setData(InvestDetailBean bean) {
            setOnClickListener(bean);
            ImageLoaderUtil.SetImaForNetCrilTen(bean.getLogo(), ivLogo);
            tvTitle.setText(bean.getTitle());
            tvDesc.setText(bean.getInfo());
            tvAddress.setText(bean.getCity());
            tvState.setText(bean.getStage());
            tvType.setText(StringUtils.getInvestType(bean.getFinancing()));
            setBPInfos(bean, bean.getBp_info());
            setFile(bean);
            setProTitleBean(bean);
            setHeaderBottom(bean);

            setRecycleVIew(bean.getField());
        }

        /**
         * Only the first element of bp_info is shown, and an empty list swaps llBp for tv_none.
         * The bean parameter is not read.
         */
        private void setBPInfos(InvestDetailBean bean, List<ClassRoomLectureBean> bp_info) {
            if (bp_info.size() > 0) {
                tv_none.setVisibility(View.GONE);
                llBp.setVisibility(View.VISIBLE);
                ClassRoomLectureBean contentBean = bp_info.get(0);
                tvBpTitle.setText(contentBean.getTitle());
                ImageLoaderUtil.SetImaForNetCril(contentBean.getAvatarHeadImage(), ivBpAva);
                tvBpName.setText(contentBean.getNickname());
                // The begin time goes through StringUtils.convertTimeNoYEARStyleHas before it is
                // displayed.
                tvTime.setText(StringUtils.convertTimeNoYEARStyleHas(contentBean.getBeginTime()));
            } else {
                tv_none.setVisibility(View.VISIBLE);
                llBp.setVisibility(View.GONE);
            }
        }

        private void setFile(InvestDetailBean bean) {
            // An empty file list hides llFile. Only the first file is shown.
            if (bean.getFile().isEmpty()) {
                llFile.setVisibility(View.GONE);
                return;
            }
            llFile.setVisibility(View.VISIBLE);
            FileComBean fileCom = bean.getFile().get(0);
            // The icon is chosen from the file format of the URL, not from the displayed file
            // name.
            FileUtil.setFileType(ivFileLogo, FileUtil.getFileFormat(fileCom.getUrl()));
            tvFileName.setText(fileCom.getFile_name());

        }

        /**
         * A new layout manager is set on every call. A new BorderTextViewAdapter is set on every
         * call, using that call's fields.
         */
        private void setRecycleVIew(List<String> fields) {
            // Both scroll directions are turned off, so the field list lays its items out in a
            // single row without scrolling on its own.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context) {
                @Override
                public boolean canScrollHorizontally() {
                    return false;
                }

                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            mListView.setLayoutManager(linearLayoutManager);

            // fields is handed to BorderTextViewAdapter as given.
            adapter = new BorderTextViewAdapter(fields, context);
            mListView.setAdapter(adapter);
        }


        private void setProTitleBean(InvestDetailBean bean) {
            bean.getBp();
            bean.getUser_identity();
            setApplyBpTitle(bean);
        }

        /**
         * The same introduce text goes into the full view and the limited view. Only the limited
         * one is measured to decide whether tvLookall is needed.
         */
        public void setApplyBpTitle(final InvestDetailBean bean) {
            tvProDesc.setText(bean.getIntroduce());
            tvProDescLimit.setText(bean.getIntroduce());
            // The check is posted so that it runs after the text view has been laid out; before
            // layout, getLineCount returns 0.
            tvProDescLimit.post(new Runnable() {
                @Override
                public void run() {
                    int lineCount = tvProDescLimit.getLineCount();
                    // A count of 0 means there is no layout yet. An empty introduce then hides
                    // tvLookall, while a non-empty one leaves it as it was.
                    if (lineCount == 0) {
                        if (bean.getIntroduce().length() > 0) {

                        } else {
                            tvLookall.setVisibility(View.GONE);
                        }
                    } else {
                        // Only a count of exactly 5 shows tvLookall; a text that lays out in 3
                        // lines hides it.
                        if (lineCount == 5) {
                            tvLookall.setVisibility(View.VISIBLE);
                        } else {
                            tvLookall.setVisibility(View.GONE);
                        }
                    }
                }
            });
        }

        /**
         * Every listener captures the bean passed to this call. A later setData replaces them all
         * with listeners holding the new bean.
         */
        private void setOnClickListener(final InvestDetailBean bean) {
            // Expanding swaps the limited text for the full one and hides the button.
            // notifyDataSetChanged asks the list to lay out again so the taller header is
            // measured. Because onBindViewHolder skips the header holder, the expanded state
            // survives that rebind.
            tvLookall.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    tvProDesc.setVisibility(View.VISIBLE);
                    tvLookall.setVisibility(View.GONE);
                    tvProDescLimit.setVisibility(View.GONE);
                    notifyDataSetChanged();
                }
            });

            // BP, file and grey write clicks go through onApplyBPClick and are dropped when it is
            // null.
            llBp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onApplyBPClick != null) {
                        onApplyBPClick.OnBpClick(bean);
                    }
                }
            });

            // The blue write button opens WriteEvaluateActivity itself, passing the bean's id and
            // logo.
            tvWriteBlue.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    WriteEvaluateActivity.goInto(context, bean.getId(), bean.getLogo());
                }
            });

            tvWriteGray.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onApplyBPClick != null) {
                        onApplyBPClick.OnWriteGrayClick(bean);
                    }
                }
            });
            llFile.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onApplyBPClick != null) {
                        onApplyBPClick.OnBpFileClick(bean);
                    }
                }
            });
            // Starts ApplyInvestmentActivity with the bean's my_groupid; no callback is involved.
            tvBecomeInvest.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ApplyInvestmentActivity.goInto(context, bean.getMy_groupid());
                }
            });
            // Opens ViewBigImageActivity with a one-item list holding the logo, plus the fixed
            // extras selet = 1 and code = 0.
            ivLogo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (bean == null) return;
                    Intent intent = new Intent();
                    ArrayList<String> list = new ArrayList<>();
                    list.add(bean.getLogo());
                    Bundle bundle = new Bundle();
                    bundle.putInt("selet", 1);
                    bundle.putInt("code", 0);
                    bundle.putStringArrayList("imageuri", list);
                    intent.setClass(context, ViewBigImageActivity.class);
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                }
            });
        }

        /**
         * Collects the three string flags that decide the bottom block and hands them on.
         */
        private void setHeaderBottom(InvestDetailBean bean) {
            String userId = bean.getUser_identity();
            String is_pj = bean.getIs_pj();
            String is_apply = bean.getIs_apply();
            setidentity(bean, userId, is_pj, is_apply);

        }

        /**
         * userId picks the branch by string equality. Views that a branch does not touch keep the
         * visibility given by the layout or an earlier setData. For example, userId "3" with
         * is_apply "1" and is_pj "0" shows tvWriteBlue and tvOnlyBottom with its text, and hides
         * tvWriteGray and tvOnly.
         */
        private void setidentity(InvestDetailBean bean, String userId, String is_pj, String is_apply) {
            List<EvaluateBean> mlist=bean.getAssess();
            // For "0" and "2", only the whole llProdis block is hidden.
            if (userId.equals("0")) {
                llProdis.setVisibility(View.GONE);
            } else if (userId.equals("1")) {
                // For "1", the write buttons and tvOnly are hidden and tvBecomeInvest is shown.
                // With no assessments, tv_none_bottom takes the place of tvOnlyBottom.
                tvWriteBlue.setVisibility(View.GONE);
                tvWriteGray.setVisibility(View.GONE);
                tvOnly.setVisibility(View.GONE);
                tvBecomeInvest.setVisibility(View.VISIBLE);
                llProdis.setVisibility(View.VISIBLE);
                if(mlist.size()==0){
                    tv_none_bottom.setVisibility(View.VISIBLE);
                    tvOnlyBottom.setVisibility(View.GONE);
                }
            } else if (userId.equals("2")) {
                llProdis.setVisibility(View.GONE);
            } else if (userId.equals("3")) {
                // For "3", the text of tvOnly or tvOnlyBottom is set here. The final branch, taken
                // for any other value, sets no text at all, and when is_pj is "1" it hides tvOnly.
                llProdis.setVisibility(View.VISIBLE);
                if (is_apply.equals("1")) {
                    if (is_pj.equals("1")) {
                        tvWriteBlue.setVisibility(View.GONE);
                        tvWriteGray.setVisibility(View.GONE);
                        tvOnly.setVisibility(View.VISIBLE);
                        tvOnly.setText("仅展示自己写的评估");
                        tvOnlyBottom.setVisibility(View.GONE);
                    } else {
                        tvWriteBlue.setVisibility(View.VISIBLE);
                        tvWriteGray.setVisibility(View.GONE);
                        tvOnly.setVisibility(View.GONE);
                        tvOnlyBottom.setVisibility(View.VISIBLE);
                        tvOnlyBottom.setText("仅展示您写的评估");
                    }
                } else {
                    tvOnlyBottom.setVisibility(View.VISIBLE);
                    tvOnlyBottom.setText("仅展示您写的评估");
                    tvOnly.setVisibility(View.GONE);
                    tvWriteBlue.setVisibility(View.GONE);
                    tvWriteGray.setVisibility(View.VISIBLE);
                }
            } else {
                // Like "1", an empty assessment list here puts tv_none_bottom in place of
                // tvOnlyBottom, but only when is_apply is not "1".
                llProdis.setVisibility(View.VISIBLE);
                if (is_apply.equals("1")) {
                    if (is_pj.equals("1")) {
                        tvWriteBlue.setVisibility(View.GONE);
                        tvWriteGray.setVisibility(View.GONE);
                        tvOnly.setVisibility(View.GONE);
                        tvOnlyBottom.setVisibility(View.GONE);
                    } else {
                        tvWriteBlue.setVisibility(View.VISIBLE);
                        tvWriteGray.setVisibility(View.GONE);
                        tvOnly.setVisibility(View.GONE);
                        tvOnlyBottom.setVisibility(View.VISIBLE);
                    }
                } else {
                    //显示灰色写评估
                    tvOnlyBottom.setVisibility(View.VISIBLE);
                    tvOnly.setVisibility(View.GONE);
                    tvWriteBlue.setVisibility(View.GONE);
                    tvWriteGray.setVisibility(View.VISIBLE);
                    if(mlist.size()==0){
                        tv_none_bottom.setVisibility(View.VISIBLE);
                        tvOnlyBottom.setVisibility(View.GONE);
                    }
                }
            }

        }

    }

    /**
     * Holds one evaluation row and is filled again for each position it is bound to.
     */
    public class ViewHolderContent extends RecyclerView.ViewHolder {

        @Bind(R.id.iv_ava)
        ImageView ivAva;
        @Bind(R.id.tv_user_name)
        TextView tvUserName;
        @Bind(R.id.tv_time)
        TextView tvTime;
        @Bind(R.id.tv_posi)
        TextView tvPosi;
        @Bind(R.id.ll_user)
        LinearLayout llUser;
        @Bind(R.id.tv_abc)
        TextView tvAbc;
        @Bind(R.id.iv_back)
        ImageView ivBack;
        @Bind(R.id.tv_rank)
        TextView tvRank;
        @Bind(R.id.tv_content_title_1)
        TextView tvContentTitle1;
        @Bind(R.id.tv_content_desc_1)
        TextView tvContentDesc1;
        @Bind(R.id.ll_content_1)
        LinearLayout llContent1;
        @Bind(R.id.tv_content_title_2)
        TextView tvContentTitle2;
        @Bind(R.id.tv_content_desc_2)
        TextView tvContentDesc2;
        @Bind(R.id.ll_content_2)
        LinearLayout llContent2;
        @Bind(R.id.tv_content_title_3)
        TextView tvContentTitle3;
        @Bind(R.id.tv_content_desc_3)
        TextView tvContentDesc3;
        @Bind(R.id.ll_content_3)
        LinearLayout llContent3;
        @Bind(R.id.ll_all_content)
        LinearLayout llAllContent;
        @Bind(R.id.tv_buy)
        TextView tvBuy;
        @Bind(R.id.ll_buy)
        LinearLayout llBuy;
        @Bind(R.id.ll_expand_content)
        LinearLayout llExpandContent;
        @Bind(R.id.tv_title_1)
        TextView tvTitle1;
        @Bind(R.id.tv_desc_1)
        TextView tvDesc1;
        @Bind(R.id.tv_title_2)
        TextView tvTitle2;
        @Bind(R.id.tv_desc_2)
        TextView tvDesc2;
        @Bind(R.id.tv_title_3)
        TextView tvTitle3;
        @Bind(R.id.tv_desc_3)
        TextView tvDesc3;
        @Bind(R.id.ll_all)
        LinearLayout ll_all;

        @Bind(R.id.tv_look_1)
        TextView tvLook_1;
        @Bind(R.id.tv_look_2)
        TextView tvLook_2;
        @Bind(R.id.tv_look_3)
        TextView tvLook_3;

        ViewHolderContent(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * position is the adapter position at bind time; it is used later only to refresh this row
         * after a purchase.
         */
        public void setData(final EvaluateBean bean, final int position) {
            final UserBean userBean = bean.getUser_info();
            ImageLoaderUtil.SetImaForNetCril(userBean.getAvatar(), ivAva);
            tvUserName.setText(userBean.getNickname());
            // The two user fields are joined without a separator.
            tvPosi.setText(userBean.getGs() + userBean.getZy());
            final String abc = bean.getRank();

            tvAbc.setText(abc + "级");
            tvDesc1.setText(bean.getContent_a());
            tvContentDesc1.setText(bean.getContent_a_len() + "字");
            tvDesc2.setText(bean.getContent_b());
            tvContentDesc2.setText(bean.getContent_b_len() + "字");
            tvDesc3.setText(bean.getContent_c());
            tvContentDesc3.setText(bean.getContent_c_len() + "字");
            tvTime.setText(StringUtils.convertTimeNoYEARStyle(bean.getAdd_time()));
            // is_pay is read once here, and the listeners below capture this copy. A purchase
            // therefore takes effect only through the rebind that notifyItemChanged triggers.
            final int is_pay = bean.getIs_pay();
            // When paid (1), the expanded texts, the rank label and the rank from
            // StringUtils.getInvestPoint are shown. Any other value shows the summary with the buy
            // button and clears the rank text.
            if (is_pay == 1) {
                tvAbc.setVisibility(View.VISIBLE);
                tvRank.setVisibility(View.VISIBLE);
                ivBack.setVisibility(View.GONE);
                llBuy.setVisibility(View.GONE);
                tvRank.setText(StringUtils.getInvestPoint(abc));
                llAllContent.setVisibility(View.GONE);
                llExpandContent.setVisibility(View.VISIBLE);
            } else {
                tvAbc.setVisibility(View.GONE);
                llExpandContent.setVisibility(View.GONE);
                llAllContent.setVisibility(View.VISIBLE);
                tvRank.setVisibility(View.GONE);
                ivBack.setVisibility(View.VISIBLE);
                llBuy.setVisibility(View.VISIBLE);
                tvRank.setText("");
            }
            // After layout each description is checked. Exactly 3 lines shows its look label; any
            // other count, including 0 before layout, hides it.
            tvDesc1.post(new Runnable() {
                @Override
                public void run() {
                    if (tvDesc1.getLineCount() == 3) {
                        tvLook_1.setVisibility(View.VISIBLE);

                    } else {
                        tvLook_1.setVisibility(View.GONE);
                    }
                }
            });

            tvDesc2.post(new Runnable() {
                @Override
                public void run() {
                    if (tvDesc2.getLineCount() == 3) {
                        tvLook_2.setVisibility(View.VISIBLE);

                    } else {
                        tvLook_2.setVisibility(View.GONE);
                    }
                }
            });

            tvDesc3.post(new Runnable() {
                @Override
                public void run() {
                    if (tvDesc3.getLineCount() == 3) {
                        tvLook_3.setVisibility(View.VISIBLE);

                    } else {
                        tvLook_3.setVisibility(View.GONE);
                    }
                }
            });

            // The whole row opens EvaluateDetailProActivity only for a paid evaluation; unpaid
            // clicks do nothing here.
            ll_all.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (is_pay == 1) {
                        EvaluateDetailProActivity.goInto(context, bean);
                    }
                }
            });
            llBuy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Buying asks for confirmation first; the negative button only dismisses the
                    // dialog.
                    DialogHelp.getConfirmDialog(context,
                            "消耗积分","您将消耗200积分购买查看此条评估的权限。","确定","取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(final DialogInterface dialog, int which) {
                                    // The request is sent with the assessment id, and the dialog
                                    // is dismissed right away without waiting for the response.
                                    CyneZoNet.BuyProAssess(bean.getAssess_id(), new TextHttpResponseHandler() {
                                        @Override
                                        public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                                            // On failure, the response text goes to
                                            // ErrorBeanUtil.getErrorMessage and the row stays
                                            // unpaid.
                                            ErrorBeanUtil.getErrorMessage(responseString);
                                        }

                                        @Override
                                        public void onSuccess(int statusCode, Header[] headers, String responseString) {
                                            // Marks the bean paid in place and rebinds only this
                                            // position, which rebuilds the listeners with is_pay
                                            // 1.
                                            bean.setIs_pay(1);
                                            notifyItemChanged(position);
                                        }
                                    });
                                    dialog.dismiss();
                                }
                            }, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).show();
                }
            });
            ivAva.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // groupid "2" opens showCommont, and any other value opens showExpertDetail.
                    // Long.parseLong throws NumberFormatException if userid is not a whole number.
                    if (userBean.getGroupid().equals("2")) {
                        UIHelper.showCommont(context, Long.parseLong(userBean.getUserid()));
                    } else {
                        UIHelper.showExpertDetail(context, Long.parseLong(userBean.getUserid()));
                    }
                }
            });
        }
    }
    /**
     * Callbacks for the header clicks the adapter does not handle itself. Each receives the header
     * bean that was bound when the listener was set.
     */
    public interface OnApplyBPClick {
        void OnBpClick(InvestDetailBean bean);

        void OnBpFileClick(InvestDetailBean bean);

        void OnWriteGrayClick(InvestDetailBean bean);

    }
}
