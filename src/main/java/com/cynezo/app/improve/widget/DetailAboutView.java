/*
 * A vertical block that inflates a title and a row container, then fills the container with one
 * row per non-null About item, showing its title, view count and comment count. Every constructor
 * runs init, which finds the title and the container, so setTitle and setAbout work only after
 * construction. setAbout inserts each row at the top of the container, so rows appear in reverse
 * list order. A null or empty list hides the whole view.
 */
package com.cynezo.app.improve.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cynezo.app.R;
import com.cynezo.app.improve.bean.simple.About;

import java.util.List;

/**
 * 描述：开发者文章最新发布
 */

public class DetailAboutView extends LinearLayout {
    private TextView mTitle;
    private LinearLayout mLayAbouts;
    /**
     * Type passed to the latest setAbout call; row click handlers read it at click time, not when
     * the row is built.
     */
    private int mDefaultType;

    public DetailAboutView(Context context) {
        super(context);
        init();
    }

    public DetailAboutView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DetailAboutView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setOrientation(VERTICAL);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View view = inflater.inflate(R.layout.lay_detail_about_layout, this, true);
        mTitle = (TextView) view.findViewById(R.id.tv_blog_detail_about);
        // The inflate call attaches the layout to this view, so searching from this finds the same
        // container that the inflated view holds.
        mLayAbouts = (LinearLayout) findViewById(R.id.lay_blog_detail_about);
    }

    public void setTitle(String title){
        mTitle.setText(title);
    }

    public void setAbout(List<About> list, int defaultType) {
        this.mDefaultType = defaultType;
        LayoutInflater inflater = LayoutInflater.from(getContext());
        if (list != null && list.size() > 0) {
            boolean isFirst = true;
            for (final About about : list) {
                if (about == null) continue;
                View view = inflater.inflate(R.layout.lay_blog_detail_about, null, false);
                ((TextView) view.findViewById(R.id.tv_title)).setText(about.getTitle());
                View infoLayout = view.findViewById(R.id.lay_info_view_comment);
                ((TextView) infoLayout.findViewById(R.id.tv_info_view)).setText(String.valueOf(about.getViewCount()));
                ((TextView) infoLayout.findViewById(R.id.tv_info_comment)).setText(String.valueOf(about.getCommentCount()));
                if (isFirst) {
                    // Only the first non-null item's separator is hidden. Because rows are
                    // prepended, that row ends up last: [A, B, C] shows C, B, A, with A's line
                    // hidden.
                    view.findViewById(R.id.line).setVisibility(INVISIBLE);
                    isFirst = false;
                }
                view.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // An item's own type wins when it is nonzero; otherwise the default given
                        // to setAbout is used.
                        int type = mDefaultType;
                        if (about.getType() != 0) {
                            type = about.getType();
                        }
                    }
                });
                mLayAbouts.addView(view, 0);
            }
        } else {
            setVisibility(GONE);
        }
    }
}
