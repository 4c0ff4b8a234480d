/*
 * Shows a dialog that offers to share a rated lecture or to close. onCreate inflates the layout,
 * binds the views, sets click handling and subscribes to String events on RxBus, and the dismiss
 * listener drops that subscription. The close icon and a "close" bus event both dismiss the dialog
 * and finish the host activity, while back posts that event. Sharing picks a description from the
 * rating and passes it to PointShareSheetPop with the lecture's page link, image and title.
 */
package com.cynezo.app.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cynezo.app.R;
import com.cynezo.app.advance.rxjava.RxBus;
import com.cynezo.app.improve.bean.classroom.ClassRoomLectureBean;
import com.cynezo.app.util.ZhuGeUtil;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class CommentShareDialog extends AlertDialog implements View.OnClickListener {

    @Bind(R.id.tv_share)
    TextView tvShare;
    @Bind(R.id.linear_con)
    RelativeLayout linearCon;
    @Bind(R.id.iv_luck_close)
    ImageView ivLuckClose;
    @Bind(R.id.line_bo)
    LinearLayout lineBo;
    private ClassRoomLectureBean mLectureBean;
    /**
     * The hosting activity, kept so that closing can finish it.
     */
    Activity context;
    float rating;
    String point;
    String title;
    private Subscription subscription;

    public CommentShareDialog(Activity context, int themeResId, String point, String title, ClassRoomLectureBean
            lectureBean, float rating) {
        super(context, themeResId);
        this.context = context;
        this.point = point;
        this.title = title;
        this.mLectureBean = lectureBean;
        this.rating = rating;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_fragment_share);
        // Must follow setContentView, since the views are looked up in that content; the listener
        // calls below need these fields non-null.
        ButterKnife.bind(this);
        tvShare.setOnClickListener(this);
        ivLuckClose.setOnClickListener(this);
        initRx();
        // Unsubscribing on dismiss stops the bus from delivering events to a dialog that is gone.
        setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                RxBus.getInstance().unSubscribe(subscription);
            }
        });
    }

    // Closes the dialog and its activity when a "close" event is posted on the bus
    private void initRx() {
        // Subscription and delivery both run on the main thread, so dismiss and finish are called
        // on the UI thread; errors go to an empty handler and are dropped.
        subscription = RxBus.getInstance().tObservable(String.class)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String event) {
                        if (event.equals("close")) {
                            dismiss();
                            context.finish();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                    }
                });
        RxBus.getInstance().addSubscription(this, subscription);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_share:
                String webUrl = "http://www.share.example/applecture/" + mLectureBean.getId() + ".html";
                String desc;
                // Picks the share text by rating band: below 4, from 4 up to but not including 5,
                // and 5 or above; a rating of 4.5, for example, takes the second text.
                if (rating < 4) {
                    desc = "我在学海APP评价了一个五/四星讲座，分享给您一同学习";

                } else if (rating >= 4 && rating < 5) {
                    desc = "我在学海APP评价了一个四星讲座，分享给您一同学习";
                } else {
                    desc = "我在学海APP评价了一个五星讲座，分享给您一同学习";
                }

                String imageurl = mLectureBean.getAvatarHeadImage();
                ZhuGeUtil.getmInstance().addEvent("点击分享", "内容类型", "讲座");
                PointShareSheetPop.goInto(getContext(), point, desc, imageurl, webUrl, "《" + mLectureBean.getTitle() + "》", "8", false);
                ZhuGeUtil.getmInstance().addEvent("星级评价分享讲座", "讲座标题", mLectureBean.getTitle());
                break;
            case R.id.iv_luck_close:
                dismiss();
                context.finish();
                break;
        }


    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Posts "close" after the default back handling; that is the event initRx listens for to
        // dismiss and finish the activity.
        RxBus.getInstance().post("close");
    }
}
