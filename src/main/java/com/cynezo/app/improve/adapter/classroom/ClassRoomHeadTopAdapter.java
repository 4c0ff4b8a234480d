/*
 * Fills one item view per ClassRoomUserBean with the user's avatar twice (plain as the background,
 * circle-transformed as the head), the name, and the getCioName and getCioPost texts, and opens
 * that user's detail screen on tap. The adapter creates one Glide RequestManager and one UserDao
 * and hands both to each holder in onBindDefaultViewHolder. The holder keeps the bean and context
 * from its latest bind so its click handler can use them later. Each bind also writes the user
 * into the local contact store.
 */
package com.cynezo.app.improve.adapter.classroom;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.cynezo.app.R;
import com.cynezo.app.huanxin.db.UserDao;
import com.cynezo.app.improve.adapter.base.BaseRecyclerAdapter;
import com.cynezo.app.improve.bean.classroom.ClassRoomUserBean;
import com.cynezo.app.util.SpUtils;
import com.cynezo.app.util.UIHelper;
import com.cynezo.app.widget.GlideCircleTransform;

/**
 * 课堂首页HeadView数据适配器：头像
 */

public class ClassRoomHeadTopAdapter extends BaseRecyclerAdapter<ClassRoomUserBean> {

    private RequestManager reqManager;
    private UserDao userDao;

    public ClassRoomHeadTopAdapter(Context context) {
        // Passes NEITHER, unlike the index adapter's BOTH_HEADER_FOOTER, and this adapter supplies
        // no header or footer holder.
        super(context, NEITHER);
        // One RequestManager tied to this context serves the image loads of every holder.
        reqManager = Glide.with(context);
        userDao = new UserDao(context);
    }

    @Override
    protected ClassRoomHeadTopHolderView onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        return new ClassRoomHeadTopHolderView(LayoutInflater.from(mContext)
                .inflate(R.layout.item_grid_class_room_ht, parent, false));
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, ClassRoomUserBean mData, int position) {
        ClassRoomHeadTopHolderView holderView = (ClassRoomHeadTopHolderView) holder;
        holderView.setHolderViewData(reqManager, mData, mContext, userDao);
    }

    public static final class ClassRoomHeadTopHolderView extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_item_grid_class_room_bg)
        ImageView ivItemBg;
        @Bind(R.id.iv_item_grid_class_room_head)
        ImageView ivItemHead;
        @Bind(R.id.tv_item_grid_class_room_name)
        TextView tvItemName;
        @Bind(R.id.tv_item_grid_class_room_ind)
        TextView tvItemInd;
        @Bind(R.id.tv_item_grid_class_room_post)
        TextView tvItemPost;

        private ClassRoomUserBean itemDataBean;
        private Context context;

        public ClassRoomHeadTopHolderView(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void setHolderViewData(RequestManager reqManager, ClassRoomUserBean mData, Context context, UserDao userDao) {
            // These are stored so that onItemHeadClick, which runs later, reads the row currently
            // bound. A bind must therefore happen before any click.
            itemDataBean = mData;
            this.context = context;
            String avatarHeadImage = mData.getAvatarHeadImage();
            // With no avatar URL, the background gets the default face directly and only the head
            // goes through Glide for the circle transform. Otherwise the same URL is requested
            // twice, plain into the background and circle-transformed into the head, and both fall
            // back to the default face.
            if (TextUtils.isEmpty(avatarHeadImage)) {
                ivItemBg.setImageResource(R.drawable.widget_dface);
                reqManager.load(R.drawable.widget_dface).bitmapTransform(new GlideCircleTransform(context, 1.0F,
                        ContextCompat.getColor(context, R.color.white))).into(ivItemHead);
            } else {
                reqManager.load(avatarHeadImage).placeholder(R.drawable.widget_dface).error(R.drawable.widget_dface).into(ivItemBg);
                reqManager.load(avatarHeadImage).placeholder(R.drawable.widget_dface).error(R.drawable.widget_dface).
                        bitmapTransform(new GlideCircleTransform(context, 1.0F,
                                ContextCompat.getColor(context, R.color.white))).into(ivItemHead);
            }
            String userName = mData.getUserName();
            tvItemName.setText(userName);
            tvItemInd.setText(mData.getCioName());
            tvItemPost.setText(mData.getCioPost());
            // This runs on every bind, so scrolling back to a row saves the same contact again.
            // The avatar is saved as received, even when it is empty.
            userDao.saveOrUpdateContact(mData.getUserId(), userName, avatarHeadImage);
        }

        @OnClick(R.id.btn_item_grid_class_room_content)
        public void onItemHeadClick() {
            // Example: row id "1024" with stored id "88" opens detail for 1024. A row id that is
            // empty, or that equals the stored id ignoring case, does nothing, so the user's own
            // entry never opens here.
            String userId = itemDataBean.getUserId();
            String myUID = SpUtils.getString(context, SpUtils.USER_RUN_ID, "");
            if(!TextUtils.isEmpty(userId) && !userId.equalsIgnoreCase(myUID)){
                // Long.valueOf needs a numeric id; any other string throws NumberFormatException.
                long eId = Long.valueOf(userId);
                UIHelper.showExpertDetail(context,eId);
            }
        }
    }
}
