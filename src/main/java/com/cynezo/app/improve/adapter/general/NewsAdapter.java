/*
 * Binds News items to rows whose layout depends on typeid. Each row gets its title, body, time and
 * comment count, and then either one title image or up to three images. If the item is on
 * AppContext's read list, stored under HISTORY_NEWS, the title and description are greyed.
 * getLayoutId and convert branch on the same typeid values, so a new type must be handled in both.
 * The constructor's Callback supplies the Context used to look up colors.
 */
package com.cynezo.app.improve.adapter.general;

import android.widget.ImageView;
import android.widget.TextView;

import com.cynezo.app.AppContext;
import com.cynezo.app.R;
import com.cynezo.app.adapter.ViewHolder;
import com.cynezo.app.improve.adapter.base.BaseListAdapter;
import com.cynezo.app.improve.bean.News;
import com.cynezo.app.util.ImageLoaderUtil;
import com.cynezo.app.util.StringUtils;

import java.util.List;

/**
 * 资讯列表，按typeid选择行布局：121小图、122无图、123三图、124大图
 */
public class NewsAdapter extends BaseListAdapter<News> {

    /**
     * Key of the read-post list. The lookup passes the id as a String, so id 42 is checked as
     * "42".
     */
    public static final String HISTORY_NEWS = "history_news";

    private String systemTime;

    public NewsAdapter(Callback callback) {
        super(callback);
    }

    public void setSystemTime(String systemTime) {
        this.systemTime = systemTime;
    }

    @Override
    protected void convert(ViewHolder vh, News news, int position) {
        // 读过的资讯标题变灰
        if (AppContext.isOnReadedPostList(HISTORY_NEWS, news.getId() + "")) {
            vh.setTextColor(R.id.tv_title, mCallback.getContext().getResources().getColor(R.color.count_text_color_light));
            vh.setTextColor(R.id.tv_description, mCallback.getContext().getResources().getColor(R.color.count_text_color_light));
        } else {
            // Both branches set both colors, so a row view reused for another item never keeps the
            // previous item's text colors.
            vh.setTextColor(R.id.tv_title, mCallback.getContext().getResources().getColor(R.color.blog_title_text_color_light));
            vh.setTextColor(R.id.tv_description, mCallback.getContext().getResources().getColor(R.color.ques_bt_text_color_dark));
        }
        TextView title = vh.getView(R.id.tv_title);
        title.setText(news.getTitle());
        vh.setText(R.id.tv_description, news.getBody());
        vh.setText(R.id.tv_time, StringUtils.convertTime_cio(news.getInputtime()));
        vh.setText(R.id.tv_comment_count, String.valueOf(news.getCommentnum()));

        // Only typeid 121 and 124 fill ll_title_img. If thumb is empty, the drawable is cleared so
        // the view shows no earlier picture.
        if (news.getTypeid() == 121 || news.getTypeid() == 124) {
            ImageView img = vh.getView(R.id.ll_title_img);
            if (!StringUtils.isEmpty(news.getThumb())) {
                ImageLoaderUtil.SetImaForNet(news.getThumb(), img);
            } else {
                img.setImageDrawable(null);
            }
        }
        if (news.getTypeid() == 123) {
            List<String> urls = news.getMulti_image();
            // The slots are filled in order from multi_image. Two URLs fill img1 and img2 and
            // clear img3, a null list clears all three, and entries past the third are ignored.
            int[] ids = {R.id.img1, R.id.img2, R.id.img3};
            for (int i = 0; i < ids.length; i++) {
                ImageView img = vh.getView(ids[i]);
                if (urls != null && i < urls.size()) {
                    ImageLoaderUtil.SetImaForNet(urls.get(i), img);
                } else {
                    img.setImageDrawable(null);
                }
            }
        }
    }

    @Override
    protected int getLayoutId(int position, News item) {
        switch (item.getTypeid()) {
            case 122:
                return R.layout.item_list_news_122_nopic;
            case 123:
                return R.layout.item_list_news_123_multi_pic;
            case 124:
                return R.layout.item_list_news_124_bigpic;
            // typeid 121 and any value not listed above fall back to the normal layout.
            default:
                return R.layout.item_list_news_121_normal;
        }
    }
}
