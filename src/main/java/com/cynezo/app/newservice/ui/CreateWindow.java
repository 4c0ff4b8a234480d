package com.cynezo.app.newservice.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.cynezo.app.R;
import com.cynezo.app.company.ComUpLoadFileActivity;
import com.cynezo.app.newservice.activity.ServiceCreateOpenDisActivity;
import com.cynezo.app.util.DensityUtil;

/**
 * The "create" window of my services, opened by the middle tab button. It offers to start a
 * discussion topic (its result comes back to the activity with type "discuss") or to upload a
 * file (the upload screen flags "file" for the activity's onResume).
 */
public class CreateWindow implements View.OnClickListener {
    /**
     * Request code of the discussion screen; it answers with the same number.
     */
    public static final int CREATE_CODE = 1000;
    private Activity mContext;
    private String cmyId;
    private PopupWindow mPopupWindow;
    private View contentView;

    public CreateWindow(Activity context, String cmyId) {
        this.mContext = context;
        this.cmyId = cmyId;
    }

    public void init() {
        contentView = LayoutInflater.from(mContext).inflate(R.layout.service_create_window, null, false);
        contentView.findViewById(R.id.ll_create_discuss).setOnClickListener(this);
        contentView.findViewById(R.id.ll_create_file).setOnClickListener(this);
        contentView.findViewById(R.id.iv_create_close).setOnClickListener(this);
        contentView.setOnClickListener(this);
        mPopupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#e6ffffff")));
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setAnimationStyle(R.style.AnimBottom);
    }

    /**
     * Shows the window over the whole screen; bottomMargin (dp) keeps the close button above the
     * tab bar.
     */
    public void showMoreWindow(View anchor, int bottomMargin) {
        View close = contentView.findViewById(R.id.iv_create_close);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) close.getLayoutParams();
        params.bottomMargin = DensityUtil.dip2px(mContext, bottomMargin);
        close.setLayoutParams(params);
        mPopupWindow.showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.ll_create_discuss:
                intent.setClass(mContext, ServiceCreateOpenDisActivity.class);
                intent.putExtra("cmy_id", cmyId);
                mContext.startActivityForResult(intent, CREATE_CODE);
                break;
            case R.id.ll_create_file:
                intent.setClass(mContext, ComUpLoadFileActivity.class);
                intent.putExtra("cmy_id", cmyId);
                mContext.startActivity(intent);
                break;
        }
        mPopupWindow.dismiss();
    }
}
