/*
 * Callers build it with an activity, a fid and the button list, then call init before
 * showMoreWindow. init inflates the layout, sets size, focus and background, and attaches the grid
 * adapter; showMoreWindow records the instance and shows it at the bottom of the screen. The
 * adapter reads button_info directly, so the list passed in is exactly what is displayed.
 * Dismissal by the close image, by an outside touch or from code clears windows only if it still
 * points at this instance.
 */
package com.cynezo.app.myschool.window;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cynezo.app.R;
import com.cynezo.app.myschool.CreateTopicActivity;
import com.cynezo.app.myschool.SchUpLoadFileActivity;
import com.cynezo.app.myschool.bean.DynameBean;
import com.cynezo.app.myschool.chair.CreateChairActivity;
import com.cynezo.app.myschool.group.CreateGroupActivity;
import com.cynezo.app.myschool.quiz.CreateQuizActivity;
import com.cynezo.app.myschool.util.Utils;
import com.cynezo.app.util.SpUtils;

import java.util.List;

/**
 * The school's "+" pop-up: a grid of create actions, one per ButtonInfo, dispatched by app_id
 * "1" to "5". The window on screen is held in windows, so a create screen can close it once its
 * item is published.
 */
public class MoreWindow extends PopupWindow {

    /**
     * Static and shared by all instances: it holds the last window shown, or null once that window
     * is dismissed.
     */
    public static MoreWindow windows;

    private Activity mContext;
    private String fid;
    private List<DynameBean.ButtonInfo> button_info;

    public MoreWindow(Activity context, String fid, List<DynameBean.ButtonInfo> button_info) {
        this.mContext = context;
        this.fid = fid;
        this.button_info = button_info;
    }

    public void init() {
        // Inflated with a null root because a PopupWindow has no parent view; the width and height
        // set below decide its size.
        View view = LayoutInflater.from(mContext).inflate(R.layout.activity_morewin, null);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // With a background set, focus and outside-touchable together let the back key or a touch
        // outside dismiss the window.
        setFocusable(true);
        setOutsideTouchable(true);
        // A non-null background drawable is what lets older platform versions dismiss the window
        // on an outside touch or the back key.
        setBackgroundDrawable(new ColorDrawable(0xF2FFFFFF));
        ImageView close = (ImageView) view.findViewById(R.id.center_music_window_close);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        RecyclerView rv = (RecyclerView) view.findViewById(R.id.rv);
        // Three cells per row, so n buttons take ceil(n/3) rows; for example, 5 buttons take 2
        // rows.
        rv.setLayoutManager(new GridLayoutManager(mContext, 3));
        rv.setAdapter(new Adapter());
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                // The identity check stops an older window's dismissal from clearing a newer
                // window that showMoreWindow has since recorded.
                if (windows == MoreWindow.this) {
                    windows = null;
                }
            }
        });
    }

    public void showMoreWindow(View parent, int bottomMargin) {
        // Replaces any earlier recorded window without dismissing it.
        windows = this;
        showAtLocation(parent, Gravity.BOTTOM, 0, bottomMargin);
    }

    class Adapter extends RecyclerView.Adapter<Adapter.Holder> {

        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflated with attachToRoot false, since RecyclerView attaches item views itself.
            return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mw, parent, false));
        }

        @Override
        public void onBindViewHolder(Holder holder, int position) {
            final DynameBean.ButtonInfo info = button_info.get(position);
            holder.tv.setText(info.getName());
            // app_id must be non-null, because equals is called on it. A value outside "1" to "5"
            // sets no background.
            if (info.getApp_id().equals("1")) {
                holder.iv.setBackgroundResource(R.drawable.issue_chair);
            } else if (info.getApp_id().equals("2")) {
                holder.iv.setBackgroundResource(R.drawable.issue_file);
            } else if (info.getApp_id().equals("3")) {
                holder.iv.setBackgroundResource(R.drawable.issue_question);
            } else if (info.getApp_id().equals("4")) {
                holder.iv.setBackgroundResource(R.drawable.issue_discuss);
            } else if (info.getApp_id().equals("5")) {
                holder.iv.setBackgroundResource(R.drawable.issue_group);
            }
            holder.item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = null;
                    // The same app_id chain runs again on each click. Both chains must list the
                    // same ids, or an item shows one icon but opens another screen, or none.
                    if (info.getApp_id().equals("1")) {
                        intent = new Intent(mContext, CreateChairActivity.class);
                    } else if (info.getApp_id().equals("2")) {
                        // File upload receives the stored SCHOOLid (empty if none is stored) and
                        // topic creation receives the contract id; the other screens get no
                        // extras.
                        intent = new Intent(mContext, SchUpLoadFileActivity.class);
                        intent.putExtra("id", SpUtils.getString(mContext, SpUtils.SCHOOLid, ""));
                    } else if (info.getApp_id().equals("3")) {
                        intent = new Intent(mContext, CreateQuizActivity.class);
                    } else if (info.getApp_id().equals("4")) {
                        intent = new Intent(mContext, CreateTopicActivity.class);
                        intent.putExtra("id", Utils.getContractid(mContext));
                    } else if (info.getApp_id().equals("5")) {
                        intent = new Intent(mContext, CreateGroupActivity.class);
                    }
                    // An unknown app_id leaves intent null, so the click does nothing. The window
                    // is not dismissed here in either case.
                    if (intent != null) {
                        mContext.startActivity(intent);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            // A null button list gives an empty grid instead of failing.
            return button_info == null ? 0 : button_info.size();
        }

        class Holder extends RecyclerView.ViewHolder {
            LinearLayout item;
            ImageView iv;
            TextView tv;

            Holder(View itemView) {
                super(itemView);
                item = (LinearLayout) itemView.findViewById(R.id.item);
                iv = (ImageView) itemView.findViewById(R.id.iv);
                tv = (TextView) itemView.findViewById(R.id.tv);
            }
        }
    }
}
