/*
 * RecyclerView adapter over RightBean items with two view types. Rows whose isTitle is true are
 * type 0 and use the title layout; all other rows are type 1 and use the detail layout. The same
 * type decides which views ClassifyHolder looks up and which branch bindHolder fills. A title row
 * shows its name with an icon chosen from that name, while a detail row shows only its name.
 * Clicks reach the given RvListener through RvHolder.
 */
package com.cynezo.app.improve.adapter.classroom.util;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cynezo.app.R;

import java.util.List;

public class ClassifyDetailAdapter extends RvAdapter<RightBean> {

    Context context;

    public ClassifyDetailAdapter(Context context, List<RightBean> data, RvListener mListener) {
        super(context, data, mListener);
        this.context = context;
    }

    @Override
    public int getItemViewType(int position) {
        return list.get(position).isTitle() ? 0 : 1;
    }

    @Override
    protected RvHolder getHolder(View view, int viewType) {
        return new ClassifyHolder(view, viewType, listener);
    }

    @Override
    protected int getLayoutId(int type) {
        return type == 0 ? R.layout.item_titles : R.layout.item_classify_detail;
    }

    public class ClassifyHolder extends RvHolder<RightBean> {

        TextView tvTitle;
        TextView tvCity;
        ImageView avatar;

        public ClassifyHolder(View itemView, final int viewType, final RvListener mListener) {
            super(itemView, viewType, mListener);
            // Only the views for the given type are looked up and the others stay null, so a
            // holder must only be bound to rows of the type it was created for.
            switch (viewType) {
                case 0:
                    tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
                    avatar = (ImageView) itemView.findViewById(R.id.img_title);
                    break;
                case 1:
                    tvCity = (TextView) itemView.findViewById(R.id.tvCity);
                    break;
            }
        }

        @Override
        public void bindHolder(final RightBean options, final int position) {
            switch (ClassifyDetailAdapter.this.getItemViewType(position)) {
                case 0:
                    tvTitle.setText(options.getName());
                    // The name must be non-null, since equals is called on it. A name that matches
                    // neither literal falls through to the last branch, so any other title gets
                    // the third drawable.
                    if (options.getName().equals("专家领域")) {
                        avatar.setImageDrawable(context.getResources().getDrawable(R.drawable.search_expert));
                    } else {
                        if (options.getName().equals("CIO领域")) {
                            avatar.setImageDrawable(context.getResources().getDrawable(R.drawable.search_cio));
                        } else {
                            avatar.setImageDrawable(context.getResources().getDrawable(R.drawable.search_teacher));
                        }
                    }
                    break;
                case 1:
                    tvCity.setText(options.getName());
                    break;
            }
        }
    }
}
