/*
 * Fills a sectioned grid of experts with section headers and one child card per expert. In
 * small-logo mode a header shows a thumbnail and a name looked up from expertTagList by the
 * section id; otherwise it shows only a tag name. The adapter shares the hbean list object with
 * its caller and reads it on every bind and tap to decide whether an expert is already added; the
 * add card can also remove from that list directly. Taps are reported through
 * OnChildItemDataClickListener: a card tap as the expert bean, an add as a HonoreBean built from
 * the expert's fields. A Userid other than null or "0" switches cards from price mode to invite
 * mode.
 */
package com.cynezo.app.newclassrooms.discusscorrelation.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.cynezo.app.R;
import com.cynezo.app.bean.experts.ExpertChildBean;
import com.cynezo.app.bean.experts.ExpertListBean;
import com.cynezo.app.bean.experts.SectionGridRVAdapter;
import com.cynezo.app.bean.experts.SectionGridRVHolderChild;
import com.cynezo.app.bean.experts.SectionGridRVHolderParent;
import com.cynezo.app.bean.experts.SectionGridRVModelParent;
import com.cynezo.app.newclassrooms.adapter.ExpertListDiscussAdapter;
import com.cynezo.app.newclassrooms.discusscorrelation.bean.HonoreBean;
import com.cynezo.app.other.bean.ExpertBean;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

public class NewListAdapter extends SectionGridRVAdapter<ExpertListBean> {
    /**
     * Receives both card taps and add requests. The card-tap path calls it without a null check,
     * so it must be set for card taps to work.
     */
    private OnChildItemDataClickListener onChildItemDataClickListener;
    /**
     * Chooses the header style: true shows the looked-up thumbnail and name, false shows only the
     * tag name.
     */
    private boolean isShowSmallLogo;
    private List<ExpertBean> expertTagList = new ArrayList<>();
    /**
     * The caller's list of guests already added, kept by reference, so the caller and this adapter
     * see each other's changes.
     */
    List<HonoreBean> hbean = new ArrayList<>();
    /**
     * Current host id. Null or "0" puts cards into price mode; any other value puts them into
     * invite mode, where the matching card is labelled as host.
     */
    String Userid;

    public NewListAdapter(Context context, GridLayoutManager layoutManager, List<ExpertListBean> expertList, OnChildItemDataClickListener onChildItemDataClickListener, boolean isShowSmallLogo, List<ExpertBean> expertTagList, List<HonoreBean> hbean,String Userid) {
        super(context, layoutManager, expertList);
        this.onChildItemDataClickListener = onChildItemDataClickListener;
        this.isShowSmallLogo = isShowSmallLogo;
        this.expertTagList = expertTagList;
        this.hbean = hbean;
        this.Userid = Userid;
    }

    @Override
    public SectionGridRVHolderParent onCreateParentHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_expert_title, parent, false);
        return new ParentHolder(view);
    }

    @Override
    public SectionGridRVHolderChild onCreateChildHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_expert_body_discuss, parent, false);
        // Each child holder gets a listener that turns the adapter position back into a section
        // index and a child index and reports the expert bean found there.
        return new ChildHolder(view, context, new ExpertListDiscussAdapter.OnChildItemClickListener() {
            @Override
            public void onChildItemClick(int adapterPosition) {
                SectionGridRVModelParent.DataPosition dataPosition = getDataPosition(adapterPosition);
                ExpertChildBean bean = parentModelsList.get(dataPosition.parentPosition).getChildModels().get(dataPosition.childPosition);

                onChildItemDataClickListener.onChildItemClick(bean);
            }
        });
    }

    @Override
    public void onBindParentHolder(RecyclerView.ViewHolder holder, int parentPosition) {
        ExpertListBean item = parentModelsList.get(parentPosition);
        // Only holders created by onCreateParentHolder are filled; any other parent holder type is
        // left as it is.
        if (holder.getClass() == ParentHolder.class) {
            setParentHolder(item, (ParentHolder) holder);
        }
    }

    private void setParentHolder(ExpertListBean item, ParentHolder expertTitleHolder) {
        String thumb = null;
        String name = null;
        String id = item.getId();
        String tagName = item.getTag_name();
        // Small-logo mode reads the thumbnail and the name from expertTagList by the section id.
        // Either value is null when no tag matches.
        if (isShowSmallLogo) {
            thumb = getThumb(id);
            name = getName(id);
            setParentHolderData(expertTitleHolder, thumb, name);
        } else {

            // Otherwise the thumbnail is not used and the title is the section's own tag name.
            setParentHolderData(expertTitleHolder, "", tagName);
        }
    }

    private void setParentHolderData(ParentHolder expertTitleHolder, String thumb, String name) {
        // The icon is hidden when not in small-logo mode, so a reused header does not show a stale
        // image.
        if (isShowSmallLogo) {
            expertTitleHolder.ivExpertTitle.setVisibility(View.VISIBLE);
            Glide.with(context)
                    .load(thumb)
                    .into(expertTitleHolder.ivExpertTitle);

        } else {
            expertTitleHolder.ivExpertTitle.setVisibility(View.GONE);
        }
        expertTitleHolder.tvExpertTitle.setText(name);
    }

    @Override
    public void onBindChildHolder(RecyclerView.ViewHolder holder, int parentPosition, int childPosition) {
        // As with headers, only ChildHolder instances are filled.
        if (holder.getClass() == ChildHolder.class) {
            ExpertChildBean bean = parentModelsList.get(parentPosition).getChildModels().get(childPosition);
            String name = bean.getNickname();
            String workAndTtile = bean.getZy();
            bean.getIs_invite();
            String thumb = bean.getAvatar();
            // The avatar is loaded, cropped to a circle, only when it is present.
            if (!TextUtils.isEmpty(thumb)) {
                Glide.with(context).load(thumb).bitmapTransform(new CropCircleTransformation(context)).into(((ChildHolder) holder).ivExpertBodyIcon);
            }
            ((ChildHolder) holder).tvExpertBodyName.setText(name);
            ((ChildHolder) holder).tvExpertBodyCompany.setText(workAndTtile);
             ((ChildHolder) holder).bt_expert_body_invite.setText("添加");
            ((ChildHolder) holder).bt_expert_body_invite.setTextColor(context.getResources().getColor(R.color.bg_blue));
            ((ChildHolder) holder).imgAdd.setBackground(((ChildHolder) holder).imgAddDefault);
            // Before this, the label, the text colour and the add icon are reset to their defaults
            // because holders are reused. Then any match in hbean switches the card to the added
            // label, grey text and the success icon.
            if(hbean!=null){
                for (int j = 0; j < hbean.size(); j++) {
                // Matching is by userid. The loop does not stop on a match, so duplicates just
                // apply the same state again.
                if(hbean.get(j).getUserid().equals(bean.getUserid())){
                    ((ChildHolder) holder).bt_expert_body_invite.setText("已添加");
                    ((ChildHolder) holder).bt_expert_body_invite.setTextColor(context.getResources().getColor(R.color.gray));
                    ((ChildHolder) holder).imgAdd.setBackground(context.getResources().getDrawable(R.drawable.btn_add_success));
                }
            }
            }
            // Invite mode hides the price area and shows the invite button; if this expert is the
            // host, the label becomes the host label in grey, replacing the added state set above.
            // Price mode (Userid null or "0") shows the price area and hides the button: for
            // example, a price of 30 shows "￥30/月".
            if(Userid!=null&&!Userid.equals("0")){
                ((ChildHolder) holder).addGw.setVisibility(View.GONE);
                ((ChildHolder) holder).bt_expert_body_invite.setVisibility(View.VISIBLE);
                if(Userid.equals(bean.getUserid())){
                    ((ChildHolder) holder).bt_expert_body_invite.setText("主持人");
                    ((ChildHolder) holder).bt_expert_body_invite.setTextColor(context.getResources().getColor(R.color.gray));
                }
            }else{
                ((ChildHolder) holder).addGw.setVisibility(View.VISIBLE);
                ((ChildHolder) holder).bt_expert_body_invite.setVisibility(View.GONE);
                ((ChildHolder) holder).price.setText("￥"+bean.getPrice()+"/月");
            }

            ((ChildHolder) holder).bt_expert_body_invite.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Tapping the host's own card, or the card of an expert already in hbean, does
                    // nothing.
                    if((Userid!=null&&Userid.equals(bean.getUserid()))){
                        return;
                    }
                    else{
                        if(hbean!=null){
                            for (int k = 0; k < hbean.size(); k++) {
                                if(hbean.get(k).getUserid().equals(bean.getUserid())){
                                    return;
                                }
                            }
                        }
                        ((ChildHolder) holder).bt_expert_body_invite.setText("已添加");
                        ((ChildHolder) holder).bt_expert_body_invite.setTextColor(context.getResources().getColor(R.color.gray));
                        // The label switches to added at once, but hbean is not changed here, so
                        // whether a later tap is ignored depends on what the listener does with
                        // the bean.
                        Gson gson = new Gson();
                        HonoreBean honores;
                        //json字符串转java对象
                        String json = gson.toJson(bean);
                        // The expert is copied into a HonoreBean by a JSON round trip: fields
                        // whose JSON names match are carried over and the rest keep their
                        // defaults.
                        honores = gson.fromJson(json, HonoreBean.class);
                        if (onChildItemDataClickListener != null) {
                            onChildItemDataClickListener.onChildBeanClick(honores);
                        }


                    }

                }

            });

            ((ChildHolder) holder).addBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The add card toggles. If the expert is in hbean, the first match is removed
                    // from the shared list and the icon goes back to the default saved when the
                    // holder was built.
                    if(hbean!=null){
                        for (int k = 0; k < hbean.size(); k++) {
                            if(hbean.get(k).getUserid().equals(bean.getUserid())){
                                hbean.remove(k);
                                ((ChildHolder) holder).imgAdd.setBackground(((ChildHolder) holder).imgAddDefault);
                                return;
                            }
                        }
                    }
                    ((ChildHolder) holder).imgAdd.setBackground(context.getResources().getDrawable(R.drawable.btn_add_success));
                    Gson gson = new Gson();
                    HonoreBean honores;
                    //json字符串转java对象
                    String json = gson.toJson(bean);
                    honores = gson.fromJson(json, HonoreBean.class);
                    if (onChildItemDataClickListener != null) {
                        onChildItemDataClickListener.onChildBeanClick(honores);
                    }

                }
                });

        }

    }

    static class ChildHolder extends SectionGridRVHolderChild {

        @Bind(R.id.iv_expert_body_icon)
        ImageView ivExpertBodyIcon;
        @Bind(R.id.img_add)
        ImageView imgAdd;
        @Bind(R.id.tv_expert_body_name)
        TextView tvExpertBodyName;
        @Bind(R.id.price)
        TextView price;
        @Bind(R.id.tv_expert_body_company)
        TextView tvExpertBodyCompany;
        @Bind(R.id.add_gw)
        RelativeLayout addGw;
        @Bind(R.id.add_btn)
        LinearLayout addBtn;
        @Bind(R.id.bt_expert_body_invite)
        Button bt_expert_body_invite;

        ExpertListDiscussAdapter.OnChildItemClickListener clickListener;
        /**
         * Background of the add icon as inflated, read once in the constructor after binding. It
         * restores the not-added look on reuse or removal.
         */
        Drawable imgAddDefault;

        ChildHolder(View view, Context context, ExpertListDiscussAdapter.OnChildItemClickListener clickListener) {
            super(view);
            ButterKnife.bind(this, view);
            imgAddDefault = imgAdd.getBackground();
            this.clickListener = clickListener;
        }

        /**
         * Reports a tap on the card area by adapter position; the outer listener maps that
         * position back to the bean.
         */
        @OnClick(R.id.ll_expert_body_area)
        void onExpertClick(View view) {
            if (clickListener != null) {
                clickListener.onChildItemClick(getAdapterPosition());
            }
        }
    }

    static class ParentHolder extends SectionGridRVHolderParent {
        @Bind(R.id.iv_expert_title)
        ImageView ivExpertTitle;
        @Bind(R.id.tv_expert_title)
        TextView tvExpertTitle;


        ParentHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * 获取小图
     */
    private String getThumb(String id) {
        // Returns the android_thumb of the first tag whose id equals the section id, or null when
        // none matches or the list is empty.
        String thumb = null;
        for (ExpertBean expertBean : expertTagList) {
            String tagId = expertBean.getId();
            if (tagId.equals(id)) {
                thumb = expertBean.getAndroid_thumb();
                return thumb;
            }
        }
        return thumb;
    }

    /**
     * 得到名字
     */
    private String getName(String id) {
        // Does the same lookup as getThumb but returns the tag name.
        String name = null;
        for (ExpertBean expertBean : expertTagList) {
            String tagId = expertBean.getId();
            if (tagId.equals(id)) {
                name = expertBean.getTagName();
                return name;
            }
        }
        return name;
    }

    public interface OnChildItemClickListener {
        /**
         * child体被点击
         */
        void onChildItemClick(int adapterPosition);
    }

    /**
     * onChildItemClick receives the tapped expert; onChildBeanClick receives the HonoreBean built
     * when an expert is added from a card.
     */
    public interface OnChildItemDataClickListener {
        /**
         * child体被点击
         */
        void onChildItemClick(ExpertChildBean dataBean);

        void onChildBeanClick(HonoreBean dataBean);
    }
}
