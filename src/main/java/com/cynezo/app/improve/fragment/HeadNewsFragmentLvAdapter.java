/*
 * Feeds a ListView with news rows from a list of TopicNewsBean.ListBean, picking one of four row
 * layouts for each item from its type id. getItemViewType turns the type id string into a view
 * type from 0 to 3. getView inflates the matching layout once per new row and caches a holder in
 * the view's tag. It then binds the title, a formatted time, the comment count and any images
 * through that holder. setListDatas swaps in new data and triggers a redraw, and every other
 * method reads that same list by position.
 */
package com.cynezo.app.improve.fragment;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cynezo.app.R;
import com.cynezo.app.improve.bean.TopicNewsBean;
import com.cynezo.app.service.util.GlideLoaderUtil;
import com.cynezo.app.util.StringUtils;

import java.util.Date;
import java.util.List;

public class HeadNewsFragmentLvAdapter extends BaseAdapter {
    /**
     * Stays null until setListDatas is called, and getCount turns that null into an empty list.
     */
    private List<TopicNewsBean.ListBean> listDatas;

    /**
     * Keeps the caller's list by reference and asks the ListView to rebuild its rows. Later edits
     * made to that list show up only after another call or a notifyDataSetChanged.
     */
    public void setListDatas(List<TopicNewsBean.ListBean> listDatas) {
        this.listDatas = listDatas;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // With a null list there are zero rows, so neither getView nor getItemViewType is asked
        // for a position before data arrives.
        return (listDatas == null) ? 0 : listDatas.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns null for every position. Row data is read straight from listDatas by position
        // inside getView instead.
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        // The type, 0 to 3, selects both the layout and the holder class. Only the holder for that
        // type is non-null after the branches below.
        int type = getItemViewType(position);
        Main121Holder main121Holder = null;
        Main122Holder main122Holder = null;
        Main123Holder main123Holder = null;
        Main124Holder main124Holder = null;
        // A new row is inflated with attachToRoot false because the ListView adds it itself. Its
        // holder is stored as the tag so recycled rows skip the findViewById lookups.
        if (view == null) {
            switch (type) {
                case 0:
                    view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_list_news_121_normal, viewGroup, false);
                    main121Holder = new Main121Holder(view);
                    view.setTag(main121Holder);
                    break;
                case 1:  //122
                    view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_list_news_122_nopic, viewGroup, false);
                    main122Holder = new Main122Holder(view);
                    view.setTag(main122Holder);
                    break;
                case 2:  //123
                    view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_list_news_123_multi_pic, viewGroup, false);
                    main123Holder = new Main123Holder(view);
                    view.setTag(main123Holder);
                    break;
                case 3:  //124
                    view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_list_news_124_bigpic, viewGroup, false);
                    main124Holder = new Main124Holder(view);
                    view.setTag(main124Holder);
                    break;
            }
        } else {
            // Casting the tag holds because the ListView recycles a view only into a row with the
            // same view type, which getViewTypeCount and getItemViewType define.
            switch (type) {
                case 0:
                    main121Holder = (Main121Holder) view.getTag();
                    break;
                case 1:  //122
                    main122Holder = (Main122Holder) view.getTag();
                    break;
                case 2:  //123
                    main123Holder = (Main123Holder) view.getTag();
                    break;
                case 3:  //124
                    main124Holder = (Main124Holder) view.getTag();
                    break;
            }
        }

        switch (type) {
            case 0:
                main121Holder.tv_title.setText(listDatas.get(position).getTitle());
                // inputtime holds seconds as a string, so Long.valueOf parses it and multiplying
                // by 1000 gives the milliseconds Date expects. For example, "1500000000" becomes
                // 1500000000000 ms. A non-numeric string throws NumberFormatException.
                main121Holder.tv_time.setText(StringUtils.getDateString_cio(new Date(Long.valueOf(listDatas.get(position).getInputtime()) * 1000)));
                // The comment count view is set to GONE for this layout, while its text is still
                // filled in below.
                main121Holder.tv_comment_count.setVisibility(View.GONE);
                Log.d("HeadNewsFragmentLvAdapt",listDatas.get(position).getInputtime());
                main121Holder.tv_comment_count.setText(listDatas.get(position).getCommentnum());
                // The single thumbnail is loaded asynchronously through the shared GlideLoaderUtil
                // instance into this row's ImageView.
                GlideLoaderUtil.getmInstance().displayImage(listDatas.get(position).getThumb(), main121Holder.ll_title_img);
                break;
            case 1:  //122
                main122Holder.tv_title.setText(listDatas.get(position).getTitle());
                main122Holder.tv_time.setText(StringUtils.getDateString_cio(new Date(Long.valueOf(listDatas.get(position).getInputtime()) * 1000)));
                main122Holder.tv_comment_count.setVisibility(View.GONE);
                main122Holder.tv_comment_count.setText(listDatas.get(position).getCommentnum());
                Log.d("HeadNewsFragmentLvAdapt",listDatas.get(position).getInputtime());
                break;
            case 2:  //123
                main123Holder.tv_title.setText(listDatas.get(position).getTitle());
                main123Holder.tv_comment_count.setVisibility(View.GONE);
                main123Holder.tv_time.setText(StringUtils.getDateString_cio(new Date(Long.valueOf(listDatas.get(position).getInputtime()) * 1000)));
                main123Holder.tv_comment_count.setText(listDatas.get(position).getCommentnum());
                // All three slots are cleared first so that a recycled row does not keep pictures
                // from its previous item when the new item has fewer images.
                main123Holder.img1.setImageDrawable(null);
                main123Holder.img2.setImageDrawable(null);
                main123Holder.img3.setImageDrawable(null);
                // One image fills img1, and two images fill img1 and img2. Three or more fill all
                // three slots and ignore any extras, while an empty list leaves every slot
                // cleared.
                if (listDatas.get(position).getMulti_image().size() == 1) {
                    GlideLoaderUtil.getmInstance().displayImage(listDatas.get(position).getMulti_image().get(0), main123Holder.img1);
                }
                if (listDatas.get(position).getMulti_image().size() == 2) {
                    GlideLoaderUtil.getmInstance().displayImage(listDatas.get(position).getMulti_image().get(0), main123Holder.img1);
                    GlideLoaderUtil.getmInstance().displayImage(listDatas.get(position).getMulti_image().get(1), main123Holder.img2);
                }
                if (listDatas.get(position).getMulti_image().size() >= 3) {
                    GlideLoaderUtil.getmInstance().displayImage(listDatas.get(position).getMulti_image().get(0), main123Holder.img1);
                    GlideLoaderUtil.getmInstance().displayImage(listDatas.get(position).getMulti_image().get(1), main123Holder.img2);
                    GlideLoaderUtil.getmInstance().displayImage(listDatas.get(position).getMulti_image().get(2), main123Holder.img3);
                }
                Log.d("HeadNewsFragmentLvAdapt",listDatas.get(position).getInputtime());
                break;
            case 3:  //124
                main124Holder.tv_comment_count.setVisibility(View.GONE);
                main124Holder.tv_title.setText(listDatas.get(position).getTitle());
                main124Holder.tv_time.setText(StringUtils.getDateString_cio(new Date(Long.valueOf(listDatas.get(position).getInputtime()) * 1000)));
                main124Holder.tv_comment_count.setText(listDatas.get(position).getCommentnum());
                GlideLoaderUtil.getmInstance().displayImage(listDatas.get(position).getThumb(), main124Holder.ll_title_img);
                Log.d("HeadNewsFragmentLvAdapt",listDatas.get(position).getInputtime());
                break;
        }
        return view;
    }

    @Override
    public int getViewTypeCount() {
        // Must match the number of distinct values getItemViewType can return, which is four here:
        // 0, 1, 2 and 3.
        return 4;
    }

    @Override
    public int getItemViewType(int position) {
        // typeid is a numeric string, mapped as 121 to 0, 122 to 1, 123 to 2 and 124 to 3. Any
        // other id, such as "125", falls through to 1, the no-picture layout. Integer.valueOf
        // throws on non-numeric text.
        if (Integer.valueOf(listDatas.get(position).getTypeid()) == 121) {
            return 0;
        } else if (Integer.valueOf(listDatas.get(position).getTypeid()) == 122) {
            return 1;
        } else if (Integer.valueOf(listDatas.get(position).getTypeid()) == 123) {
            return 2;
        } else if (Integer.valueOf(listDatas.get(position).getTypeid()) == 124) {
            return 3;
        }
        return 1;
    }

    /**
     * Holds the lookups for the single-thumbnail layout, and getView reads its fields directly.
     */
    public class Main121Holder {
        TextView tv_title;
        TextView tv_time;
        ImageView ll_title_img;
        TextView tv_comment_count;

        public Main121Holder(View view) {
            ll_title_img = view.findViewById(R.id.ll_title_img);
            tv_title = view.findViewById(R.id.tv_title);
            tv_time = view.findViewById(R.id.tv_time);
            tv_comment_count = view.findViewById(R.id.tv_comment_count);
        }
    }

    public class Main122Holder {
        TextView tv_title;
        TextView tv_time;
        TextView tv_comment_count;

        public Main122Holder(View view) {
            tv_title = view.findViewById(R.id.tv_title);
            tv_time = view.findViewById(R.id.tv_time);
            tv_comment_count = view.findViewById(R.id.tv_comment_count);
        }
    }

    /**
     * Holds the lookups for the multi-picture layout, whose three image slots are filled in order
     * by getView.
     */
    public class Main123Holder {
        TextView tv_title;
        TextView tv_time;
        TextView tv_comment_count;
        ImageView img1;
        ImageView img2;
        ImageView img3;

        public Main123Holder(View view) {
            tv_title = view.findViewById(R.id.tv_title);
            tv_time = view.findViewById(R.id.tv_time);
            tv_comment_count = view.findViewById(R.id.tv_comment_count);
            img1 = view.findViewById(R.id.img1);
            img2 = view.findViewById(R.id.img2);
            img3 = view.findViewById(R.id.img3);
        }
    }

    /**
     * Has the same fields as Main121Holder but is bound to the big-picture layout.
     */
    public class Main124Holder {
        TextView tv_title;
        TextView tv_time;
        ImageView ll_title_img;
        TextView tv_comment_count;

        public Main124Holder(View view) {

            tv_title = view.findViewById(R.id.tv_title);
            tv_time = view.findViewById(R.id.tv_time);
            ll_title_img = view.findViewById(R.id.ll_title_img);
            tv_comment_count = view.findViewById(R.id.tv_comment_count);
        }
    }
}
