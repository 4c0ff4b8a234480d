/*
 * Lays a one- or two-step guide over an activity's window. The Builder collects the layout id, the
 * ids of the two steps and of their two close buttons, and the tag. apply inflates the layout into
 * the decor view, shows step one, hides step two and wires the buttons. Closing removes the
 * overlay and records the tag through GuidePageManager, so callers can check hasNotShowed before
 * building another.
 */
package com.cynezo.app.newclassrooms.util;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * A guide overlay laid over the whole activity. It shows the first step (linear one); the "know"
 * view moves on to the second step (linear two), and the second "know" view closes the guide and
 * marks its tag as shown.
 */
public class GuidePage {

    /**
     * Every id field uses 0 for unset, and apply then skips both the lookup and the view it would
     * find.
     */
    private Activity activity;
    private String pageTag;
    private int layoutId;
    private int knowViewId;
    private int knowViewIds;
    private int linearIdOne;
    private int linearIdTow;
    private View guideView;

    private GuidePage(Builder builder) {
        this.activity = builder.activity;
        this.pageTag = builder.pageTag;
        this.layoutId = builder.layoutId;
        this.knowViewId = builder.knowViewId;
        this.knowViewIds = builder.knowViewIds;
        this.linearIdOne = builder.linearIdOne;
        this.linearIdTow = builder.linearIdTow;
    }

    public void apply() {
        // Adding to the decor view puts the overlay above the activity's content views.
        final ViewGroup root = (ViewGroup) activity.getWindow().getDecorView();
        guideView = LayoutInflater.from(activity).inflate(layoutId, root, false);
        // A clickable root takes the touches, so taps on the overlay do not reach the screen
        // beneath.
        guideView.setClickable(true);
        final View one = linearIdOne != 0 ? guideView.findViewById(linearIdOne) : null;
        final View tow = linearIdTow != 0 ? guideView.findViewById(linearIdTow) : null;
        if (one != null) {
            one.setVisibility(View.VISIBLE);
        }
        if (tow != null) {
            tow.setVisibility(View.GONE);
        }
        View know = knowViewId != 0 ? guideView.findViewById(knowViewId) : null;
        if (know != null) {
            know.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (tow != null) {
                        if (one != null) {
                            one.setVisibility(View.GONE);
                        }
                        tow.setVisibility(View.VISIBLE);
                    } else {
                        cancel(root);
                    }
                }
            });
        }
        View knows = knowViewIds != 0 ? guideView.findViewById(knowViewIds) : null;
        if (knows != null) {
            knows.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    cancel(root);
                }
            });
        }
        // Added last, after the listeners are set, filling the window.
        root.addView(guideView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    private void cancel(ViewGroup root) {
        root.removeView(guideView);
        // The tag is recorded only here, so a guide left without tapping a close button still
        // counts as not shown.
        GuidePageManager.setHasShowedGuidePage(activity, pageTag, true);
    }

    public static class Builder {
        private Activity activity;
        private String pageTag;
        private int layoutId;
        private int knowViewId;
        private int knowViewIds;
        private int linearIdOne;
        private int linearIdTow;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setPageTag(String pageTag) {
            this.pageTag = pageTag;
            return this;
        }

        public Builder setLayoutId(int layoutId) {
            this.layoutId = layoutId;
            return this;
        }

        public Builder setKnowViewId(int knowViewId) {
            this.knowViewId = knowViewId;
            return this;
        }

        public Builder setKnowViewIds(int knowViewIds) {
            this.knowViewIds = knowViewIds;
            return this;
        }

        public Builder setLinearIdOne(int linearIdOne) {
            this.linearIdOne = linearIdOne;
            return this;
        }

        public Builder setLinearIdTow(int linearIdTow) {
            this.linearIdTow = linearIdTow;
            return this;
        }

        /**
         * Copies the collected values into a new GuidePage; nothing shows until apply is called.
         */
        public GuidePage builder() {
            return new GuidePage(this);
        }
    }
}
