/*
 * A full-width popup showing a course's title, author, avatar and two descriptions, inflated from
 * shop_pup_view. The constructor inflates the layout, binds its views into a ViewHolder, sets
 * size, focus and a transparent background, and makes the close icon dismiss the popup. setData
 * fills that holder from a CourseInfoBean and makes the avatar open a user page chosen by the
 * group id. Both show methods toggle: they show the popup below an anchor when hidden and dismiss
 * it when already showing.
 */
package com.cynezo.app.JCVideoPlayer;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cynezo.app.R;
import com.cynezo.app.need.bean.CourseInfoBean;
import com.cynezo.app.util.ImageLoaderUtil;
import com.cynezo.app.util.ScreenUtils;
import com.cynezo.app.util.UIHelper;

public class PlayPupView extends PopupWindow {


    private View conentView;
    /**
     * Created once in the constructor; setData and every click listener reach the views only
     * through this holder.
     */
    private final ViewHolder holder;

    public PlayPupView(final Context context) {

        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        conentView = inflater.inflate(R.layout.shop_pup_view, null);
        holder = new ViewHolder(conentView);
        ScreenUtils.getScreenHeight(context);
        // Only the screen width is used: the popup spans the full width, and its height is set
        // below to MATCH_PARENT.
        int w = ScreenUtils.getScreenWidth(context);
        // 设置弹出窗体的View
        this.setContentView(conentView);
        // 设置弹出窗体的宽
        this.setWidth(w);
        // 设置弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体可点击
        this.setFocusable(true);
        // Outside touches close the popup; on older platform versions that needs the background
        // drawable set below.
        this.setOutsideTouchable(true);
        // 刷新状态
        this.update();
        // 实例化一个ColorDrawable颜色为透明
        ColorDrawable dw = new ColorDrawable(0x00000000);
        // 设置弹出窗体的背景
        this.setBackgroundDrawable(dw);

        holder.close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void setData(CourseInfoBean courseInfoBean) {
        holder.title.setText(courseInfoBean.getCourse_name());
        holder.name.setText(courseInfoBean.getNickname());
        // The two values are joined with no separator, so a null from either getter shows up as
        // the text "null".
        holder.zy.setText(courseInfoBean.getGs()+courseInfoBean.getZy());
        // Any exception here is caught and ignored, so the avatar load and click setup below still
        // run; if content throws, content1 keeps its old text.
        try {
            holder.content.setText(courseInfoBean.getCourse_desc());
            holder.content1.setText(courseInfoBean.getIntroduction());
        }catch (Exception e){

        }
        ImageLoaderUtil.SetImaForNet(courseInfoBean.getAvatar(),holder.ava);

        // Each setData call replaces the previous listener, so the most recent bean decides where
        // a click goes.
        holder.ava.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Group id "2" opens one screen and any other value opens expert details; both
                // parse the user id as a long, so a non-numeric id throws at click time.
                if (courseInfoBean.getGroupid().equals("2")){
                    UIHelper.showCommont(v.getContext(), Long.parseLong(courseInfoBean.getUserid()));
                }else{
                    UIHelper.showExpertDetail(v.getContext(),Long.parseLong(courseInfoBean.getUserid()));
                }
            }
        });
    }

    /**
     * Inner class whose fields are filled by the generated ViewBinder when the constructor calls
     * ButterKnife.bind.
     */
    public class ViewHolder {
        @Bind(R.id.title)
        TextView title;
        @Bind(R.id.close)
        ImageView close;
        @Bind(R.id.ava)
        ImageView ava;
        @Bind(R.id.name)
        TextView name;
        @Bind(R.id.zy)
        TextView zy;
        @Bind(R.id.content)
        TextView content;
        @Bind(R.id.details)
        LinearLayout details;
        @Bind(R.id.content1)
        TextView content1;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Calling this twice in a row shows and then hides the popup.
     */
    public void showPopupWindowLocation(View parent){

        if (!this.isShowing()) {
            // 以下拉方式显示popupwindow
            this.showAsDropDown(parent);
        } else {
            this.dismiss();
        }
    }
/**
 * x offset is half the anchor's layout width, y offset is 18: width 200 gives x 100, while
 * MATCH_PARENT (-1) gives 0 and WRAP_CONTENT (-2) gives -1.
 */
public void showPopupWindow(View v) {
    if (!this.isShowing()) {
        this.showAsDropDown(v, v.getLayoutParams().width/2, 18);
    } else {
        this.dismiss();
    }
}

}
