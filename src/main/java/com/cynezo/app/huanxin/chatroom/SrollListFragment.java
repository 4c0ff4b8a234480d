/*
 * Shows a short stack of chat bubbles as rows in a vertical LinearLayout whose additions and
 * removals are animated. Construction inflates the layout, binds danmakuContainer, creates a
 * LayoutTransition and then registers custom appear and disappear animators on it. That order
 * matters because each step uses what the one before it set. Callers push batches through
 * setlayout, which compares each entry's inter_id with the previous batch and appends a bubble row
 * for each new entry. When the previous batch held three entries, it also schedules removal of the
 * oldest row. A tap on a bubble is reported through SrollListListener.
 */
package com.cynezo.app.huanxin.chatroom;

import android.animation.Animator;
import android.animation.LayoutTransition;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cynezo.app.R;
import com.cynezo.app.huanxin.bean.SrollListsBean;
import com.cynezo.app.util.ImageLoaderUtil;
import com.cynezo.app.util.NewEmotionUtils;
import com.cynezo.app.util.SpanStringUtils;

import java.util.ArrayList;
import java.util.List;

public class SrollListFragment extends FrameLayout {


    /**
     * Filled by ButterKnife.bind in initializeView and null before that, so nothing that touches
     * it may run earlier.
     */
    @Bind(R.id.danmakulayout)
    LinearLayout danmakuContainer;
    /**
     * Created in initTransition; setTransition reads its default durations and registers animators
     * on it.
     */
    private LayoutTransition mTransitioner;

    /**
     * Newest bubble row; deleteView posts on it, so a preceding addContentToDanmaku must have set
     * it.
     */
    private View inputView;//弹幕
    /**
     * Previous batch from setlayout, used only for its inter_id values; after each call it is the
     * caller's own list object, not a copy.
     */
    private List<SrollListsBean.SrollListBean> sroll_list = new ArrayList<SrollListsBean.SrollListBean>();
    /**
     * Fetched lazily on the first getDip call and reused after that.
     */
    DisplayMetrics metrics;
    /**
     * May stay null, in which case bubble taps do nothing.
     */
    SrollListListener srollListListener;

    public SrollListFragment(Context context) {
        super(context);
        initializeView();
    }

    public SrollListFragment(Context context, AttributeSet attrs) {
        super(context, attrs);
        initializeView();
    }



    public void setSrollListListener(SrollListListener srollListListener) {
        this.srollListListener = srollListListener;
    }

    //初始化
    private void initializeView() {
        View rootView = inflate(getContext(), R.layout.new_sroll_list_layout, this);
        ButterKnife.bind(this, rootView);
        // Needs danmakuContainer, so it must follow the bind call.
        initTransition(danmakuContainer);
        // Must follow initTransition, because it reads durations from mTransitioner and registers
        // animators on it.
        setTransition();
    }

    /**
     * Appends a row for each entry whose inter_id is not in the previous batch, but the check runs
     * only when that batch held one to three entries; with zero or more than three, every entry is
     * appended. Example: previous ids a, b, c and new ids b, c, d, so b and c are skipped, d is
     * appended, and the row at index 0 is removed 500 ms later.
     */
    public void setlayout(List<SrollListsBean.SrollListBean> sroll_lists) {
        for (int i = 0; i < sroll_lists.size(); i++) {
            // Only this branch trims rows: each appended row here is matched by one scheduled
            // removal.
            if (sroll_list.size() == 3) {
                if (!sroll_lists.get(i).getInter_id().equals(sroll_list.get(0).getInter_id()) && !sroll_lists.get(i).getInter_id().equals(sroll_list.get(1).getInter_id()) && !sroll_lists.get(i).getInter_id().equals(sroll_list.get(2).getInter_id())) {
                    addContentToDanmaku(sroll_lists.get(i).getContent(), sroll_lists.get(i).getAvatar(), sroll_lists.get(i).getType());
                    deleteView();
                }
            } else if (sroll_list.size() == 2) {
                if (!sroll_lists.get(i).getInter_id().equals(sroll_list.get(0).getInter_id()) && !sroll_lists.get(i).getInter_id().equals(sroll_list.get(1).getInter_id())) {
                    addContentToDanmaku(sroll_lists.get(i).getContent(), sroll_lists.get(i).getAvatar(), sroll_lists.get(i).getType());
                }
            } else if (sroll_list.size() == 1) {
                if (!sroll_lists.get(i).getInter_id().equals(sroll_list.get(0).getInter_id())) {
                    addContentToDanmaku(sroll_lists.get(i).getContent(), sroll_lists.get(i).getAvatar(), sroll_lists.get(i).getType());
                }
            } else {
                addContentToDanmaku(sroll_lists.get(i).getContent(), sroll_lists.get(i).getAvatar(), sroll_lists.get(i).getType());
            }
        }
        // Assigned after the loop, so every entry of this batch is compared with the same earlier
        // batch rather than with its own siblings.
        sroll_list = sroll_lists;
    }

    //添加到弹幕
    private void addContentToDanmaku(String content, String avatar, String type) {
        // Overwritten on every call, so deleteView always posts on the newest row.
        inputView = createDanmakuView(content, avatar, type);
        LinearLayout.LayoutParams lp = createDanmakuLP();
        // Appending at the end keeps the oldest row at index 0, which the removal relies on; the
        // add also starts the APPEARING animator.
        danmakuContainer.addView(inputView, lp);
    }

    private void deleteView() {
        // The runnable runs on the UI thread 500 ms after posting, and the index 0 is resolved
        // then, not now.
        inputView.postDelayed(autoRemoveSelf(0), 500);
    }

    //创建弹幕视图
    private View createDanmakuView(String content, String avatar, String type) {
        final LinearLayout.LayoutParams itemLP = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Inflated without a parent, so the row's layout params are set by hand below.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.addview_image, null);
        LinearLayout danmu = (LinearLayout) view.findViewById(R.id.danmu);
        ImageView image = (ImageView) view.findViewById(R.id.is_ask);
        ImageView imageView = (ImageView) view.findViewById(R.id.ava);
        TextView textView = (TextView) view.findViewById(R.id.text);
        view.setLayoutParams(itemLP);
        textView.setText(SpanStringUtils.getNewEmotionContent(NewEmotionUtils.EMOTION_CLASSIC_TYPE, getContext(), textView, content));
        ImageLoaderUtil.SetImaForNetCril(avatar, imageView);

        // Type "0" gets the danmu background with the marker icon hidden; any other value gets the
        // ask background with the marker shown.
        if (type.equals("0")) {
            image.setVisibility(GONE);
            danmu.setBackground(getResources().getDrawable(R.drawable.danmu_back));
        } else {
            danmu.setBackground(getResources().getDrawable(R.drawable.ask_back));
            image.setVisibility(VISIBLE);
        }

        // The listener is read at tap time, so one set after rows exist still takes effect.
        danmu.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (srollListListener != null) {
                    srollListListener.onCharHeadBacks();
                }
            }
        });
        return view;
    }

    //弹幕布局参数
    private LinearLayout.LayoutParams createDanmakuLP() {
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Truncates 2 dp to whole pixels; on a density of 2.0 this gives 4 px, and the 16 dp left
        // margin gives 32 px.
        int margin = (int) getDip(2);
        lp.setMargins((int) getDip(16), margin, margin, margin);
        return lp;
    }

    /**
     * Converts dp to pixels with the cached display metrics.
     */
    private float getDip(int value) {
        if (metrics == null)
            metrics = getResources().getDisplayMetrics();
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, metrics);
    }

    /**
     * Entering rows fade in and scale up from 0, anchored at their bottom-left corner; leaving
     * rows fade out and shrink toward their top-left corner, both over the transition's default
     * durations.
     */
    private void setTransition() {
        // LayoutTransition clones this animator and retargets it at each child, so "this" only
        // fills the argument.
        ObjectAnimator animIn = ObjectAnimator.ofPropertyValuesHolder(this,
                PropertyValuesHolder.ofFloat("alpha", 0.0F, 1.0F),
                PropertyValuesHolder.ofFloat("scaleX", 0.0F, 1.0F),
                PropertyValuesHolder.ofFloat("scaleY", 0.0F, 1.0F))
                .setDuration(mTransitioner.getDuration(LayoutTransition.APPEARING));
        animIn.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                // The target is the row this animator was cloned for; the pivot is set per row at
                // start from that row's own height.
                final View v = (View) ((ObjectAnimator) animation).getTarget();
                v.setPivotX(0);
                v.setPivotY(v.getHeight());
            }

            @Override
            public void onAnimationEnd(Animator animation) {

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        mTransitioner.setAnimator(LayoutTransition.APPEARING, animIn);

        ObjectAnimator animOut = ObjectAnimator.ofPropertyValuesHolder(this,
                PropertyValuesHolder.ofFloat("alpha", 1.0F, 0.0F),
                PropertyValuesHolder.ofFloat("scaleX", 1.0F, 0.0F),
                PropertyValuesHolder.ofFloat("scaleY", 1.0F, 0.0F))
                .setDuration(mTransitioner.getDuration(LayoutTransition.DISAPPEARING));
        animOut.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                final View v = (View) ((ObjectAnimator) animation).getTarget();
                v.setPivotX(0);
                v.setPivotY(0);
            }

            @Override
            public void onAnimationEnd(Animator animation) {

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        mTransitioner.setAnimator(LayoutTransition.DISAPPEARING, animOut);
    }

    /**
     * Giving the transition to the container is what makes its addView and removeViewAt calls
     * animate.
     */
    private void initTransition(ViewGroup layout) {
        mTransitioner = new LayoutTransition();
        layout.setLayoutTransition(mTransitioner);
    }

    /**
     * Captures an index rather than a view, so whichever row sits at that index when the runnable
     * runs is the one removed.
     */
    private Runnable autoRemoveSelf(final int location) {
        return new Runnable() {
            @Override
            public void run() {
                danmakuContainer.removeViewAt(location);
            }
        };
    }

    /**
     * Host callbacks; onCharHeadBacks fires when a bubble is tapped.
     */
    public interface SrollListListener {
        void onWorkOverWays(boolean isover);

        void onCharHeadBacks();
    }
}
