/*
 * Shows hot questions as a list, one row per item, each with a round avatar, a colored answerer
 * line, the question text and an embedded record player. Glide's request manager is created once
 * from the context and reused for every row's avatar load. The listener and the index adapter are
 * set from outside. Each row hands this adapter, its item list and the listener to its player, and
 * refreshDateState resets the playing flags of the index adapter's items so that list redraws with
 * nothing playing.
 */
package com.cynezo.app.newclassrooms.ui;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.cynezo.app.R;
import com.cynezo.app.improve.adapter.base.BaseRecyclerAdapter;
import com.cynezo.app.improve.bean.classroom.ClassRoomItemDataBean;
import com.cynezo.app.improve.bean.classroom.ClassRoomUserBean;
import com.cynezo.app.newclassrooms.adapter.ClassRoomQuestAdapter;
import com.cynezo.app.widget.ClassRoomRecordLayout;

import java.util.List;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

public class ClassRoomQuesHeadHotAdapter extends BaseRecyclerAdapter<ClassRoomItemDataBean> {

    /**
     * Passed to each row's player on bind; it stays null if setRecordLayoutListener is never
     * called.
     */
    private ClassRoomRecordLayout.ClassRoomRecordLayoutListener listener;
    /**
     * Only refreshDateState reads this; while it is null, that method does nothing.
     */
    private ClassRoomQuestAdapter indexAdapter;
    private RequestManager reqManager;

    public ClassRoomQuesHeadHotAdapter(Context context) {
        super(context, NEITHER);
        reqManager = Glide.with(context);
    }

    public void setRecordLayoutListener(ClassRoomRecordLayout.ClassRoomRecordLayoutListener listener) {
        this.listener = listener;
    }

    public void setIndexAdapter(ClassRoomQuestAdapter indexAdapter) {
        this.indexAdapter = indexAdapter;
    }

    /**
     * Clears the playing flag on every item of the index adapter, then redraws all of its rows;
     * this adapter's own items are left as they are.
     */
    public void refreshDateState() {
        if (indexAdapter != null) {
            List<ClassRoomItemDataBean> indexAdapterItems = indexAdapter.getItems();
            if (indexAdapterItems != null)
                for (ClassRoomItemDataBean bean : indexAdapterItems)
                    bean.setPlaying(false);
            indexAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        // Passes this adapter into the holder so the bound player can reach the item list and the
        // listener.
        return new ClassRoomHeadHotHolderView(LayoutInflater.from(mContext).inflate(R.layout.item_layout_cr_hb_hot_question_ques, parent, false),this);
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, ClassRoomItemDataBean item, int position) {
        ((ClassRoomHeadHotHolderView) holder).setHolderViewData(reqManager,item, mContext);
    }

    public static final class ClassRoomHeadHotHolderView extends RecyclerView.ViewHolder {

        private ClassRoomQuesHeadHotAdapter headHotAdapter;

        @Bind(R.id.iv_item_cr_hb_hot_head)
        ImageView ivItemCrHbHotHead;

        @Bind(R.id.tv_item_cr_hb_content)
        TextView tvItemCrHbContent;
        @Bind(R.id.tv_item_cr_hb_answer)
        TextView tv_item_cr_hb_answer;
        @Bind(R.id.cl_item_cr_hb_record)
        ClassRoomCopyRecordLayout clItemCrHbRecord;

        /**
         * Binding the annotated fields here means they are set before setHolderViewData can run.
         */
        public ClassRoomHeadHotHolderView(View view, ClassRoomQuesHeadHotAdapter headHotAdapter) {
            super(view);
            ButterKnife.bind(this, view);
            this.headHotAdapter = headHotAdapter;
        }


        public void setHolderViewData(RequestManager reqManager,ClassRoomItemDataBean item, Context context) {
            String avatarHeadImage = item.getAvatarHeadImage();
            // Without an avatar URL the default face is loaded directly; with one, the default
            // face serves as placeholder and as fallback on a load error, and either way the image
            // is cropped to a circle.
            if (TextUtils.isEmpty(avatarHeadImage))
                reqManager.load(R.drawable.widget_dface)
                        .bitmapTransform(new CropCircleTransformation(context))
                        .into(ivItemCrHbHotHead);
            else
                reqManager.load(avatarHeadImage)
                        .bitmapTransform(new CropCircleTransformation(context))
                        .placeholder(R.drawable.widget_dface)
                        .error(R.drawable.widget_dface)
                        .into(ivItemCrHbHotHead);

            // Only the first answerer is shown, so the item needs a non-empty answerer list and a
            // non-null nickname.
            ClassRoomUserBean classRoomUserBean = item.getAnsUserBeanList().get(0);
            String nickname = classRoomUserBean.getNickname();
            String conText = "回答者" + "  " + nickname + "  " + classRoomUserBean.getCioName();
            SpannableStringBuilder ssb = new SpannableStringBuilder(conText);
            // The label plus two spaces is five characters, so for nickname "Li" the spans are
            // gray from 0 to 5, black from 5 to 7, and gray from 7 to the end, covering the
            // trailing name.
            ssb.setSpan(new ForegroundColorSpan(Color.parseColor("#8c8c8c")), 0, 5, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            ssb.setSpan(new ForegroundColorSpan(Color.parseColor("#000000")), 5, 5 + nickname.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            ssb.setSpan(new ForegroundColorSpan(Color.parseColor("#8c8c8c")), 5 + nickname.length(), conText.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            tv_item_cr_hb_answer.setText(ssb);

            tvItemCrHbContent.setText(item.getAskDesc());
            clItemCrHbRecord.setLayoutData(item, headHotAdapter.mItems , headHotAdapter ,headHotAdapter.listener);
        }

    }
}
