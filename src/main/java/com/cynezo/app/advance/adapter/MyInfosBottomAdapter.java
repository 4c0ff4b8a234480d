/*
 * Feeds a RecyclerView with one icon tile per TubiaoBean. Each holder shows the bean's image and
 * title, decides whether a red dot is visible, and forwards taps on the icon or its row to the
 * listener given at construction. The red dot depends on the bean type and on values carried by
 * the shared MyInfosBean, and for type "9" also on ids stored through SpUtils. Item count and
 * order come straight from the logo list.
 */
package com.cynezo.app.advance.adapter;

import android.content.Context;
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
import com.cynezo.app.advance.bean.MyInfosBean;
import com.cynezo.app.advance.bean.TubiaoBean;
import com.cynezo.app.util.ImageLoaderUtil;
import com.cynezo.app.util.SpUtils;
import com.github.siyamed.shapeimageview.RoundedImageView;

import java.util.List;

public class MyInfosBottomAdapter extends RecyclerView.Adapter {
    boolean isShowOrgRed = false;
    MyInfosBean mainBean;
    Context activity;
    List<TubiaoBean> logo;
    BottomItemClickListener listener;

    public MyInfosBottomAdapter(List<TubiaoBean> logo, BottomItemClickListener listener,MyInfosBean bean,Context activity) {
        this.logo = logo;
        this.mainBean = bean;
        this.listener = listener;
        this.activity = activity;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.myinfos_bottom_view, null);
        return new ViewHolder(inflate, listener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only this adapter's ViewHolder type is bound, matching what onCreateViewHolder creates.
        if (holder instanceof ViewHolder) {
            ((ViewHolder) holder).setData(logo.get(position), position);
        }
    }

    @Override
    public int getItemCount() {
        return logo.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @Bind(R.id.myinfos_view_logo)
        RoundedImageView myinfosViewLogo;
        @Bind(R.id.myinfos_view_num)
        TextView myinfosViewNum;
        @Bind(R.id.tv_red_radius_group)
        TextView tv_red_radius_group;
        @Bind(R.id.ll_bottom)
        LinearLayout ll_bottom;
        BottomItemClickListener listener;
        /**
         * Bean from the last setData call, sent to the listener on click; it is null until the
         * holder is first bound.
         */
        TubiaoBean bean;

        ViewHolder(View itemView, BottomItemClickListener listener) {
            super(itemView);
            this.listener = listener;
            ButterKnife.bind(this, itemView);
            // The icon and its surrounding row both route to the same onClick.
            myinfosViewLogo.setOnClickListener(this);
            ll_bottom.setOnClickListener(this);
        }

        public void setData(TubiaoBean tubiaoBean, int position) {
            bean = tubiaoBean;
            String groupmaxid = mainBean.getGroup_maxid();
            String notice_max_id = mainBean.getAdviser_notice_max_id();
            ImageLoaderUtil.SetImaForNet(bean.getUrl(),myinfosViewLogo);
            myinfosViewNum.setText(bean.getTitle());
            String type = bean.getType();
            boolean showRed = mainBean.isShowRed();
            // Type "9" hides the dot when either latest id is empty or "0", or when both equal the
            // stored values, and shows it otherwise. Example: latest ids 12 and 5 against stored
            // 12 and 4 shows the dot, while stored 12 and 5 hides it.
            if (type.equals("9")) {
                if (TextUtils.isEmpty(groupmaxid) || TextUtils.isEmpty(notice_max_id)) {
                    tv_red_radius_group.setVisibility(View.GONE);
                    return;
                }
                if (groupmaxid.equals("0")
                        || notice_max_id.equals("0")) {
                    tv_red_radius_group.setVisibility(View.GONE);
                    return;
                }
                // Red dot shows only when the stored ids differ from the latest ones
                String spGroupId = SpUtils.getString(activity, "groupmaxid", "");
                String spNoticeId = SpUtils.getString(activity, "noticecount", "");
                if (spGroupId.equals(groupmaxid) && spNoticeId.equals(notice_max_id)) {
                    tv_red_radius_group.setVisibility(View.GONE);
                    return;
                }
                tv_red_radius_group.setVisibility(View.VISIBLE);
            } else if (type.equals("16")){
                if (showRed)
                    tv_red_radius_group.setVisibility(View.VISIBLE);
                else
                    tv_red_radius_group.setVisibility(View.GONE);
            }else {
                // All other types hide the dot, which also clears a dot left visible by a reused
                // holder.
                tv_red_radius_group.setVisibility(View.GONE);
            }
        }

        @Override
        public void onClick(View v) {
            // With a null listener, taps do nothing.
            if (listener != null)
                listener.OnItemClick(bean);
        }
    }

    public interface BottomItemClickListener {
        void OnItemClick(TubiaoBean bean);
    }

    public boolean isShowOrgRed() {
        return isShowOrgRed;
    }

    public void setShowOrgRed(boolean showOrgRed) {
        isShowOrgRed = showOrgRed;
    }
}
