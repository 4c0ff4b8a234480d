/*
 * Shows a course's slide images as rows, with an optional note header at the top and a download
 * area for the course slide file on the first content row. getItemViewType, getItemCount and
 * onBindViewHolder share one layout rule: when note is non-empty, position 0 is a HeaderHolder
 * showing the first note and every later position is shifted back by one into ppt. Otherwise every
 * position is a content row. When ppt is null or empty, content rows get only their index and hide
 * the slide image. Tapping a slide opens a full-screen viewer over all slides, and tapping the
 * download area goes to the DownPPtListener.
 */
package com.cynezo.app.need.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cynezo.app.R;
import com.cynezo.app.need.activity.NoteWebShareActivity;
import com.cynezo.app.need.bean.CourseInfoBean;
import com.cynezo.app.need.bean.CourseWareBean;
import com.cynezo.app.need.bean.ShopDetailBean;
import com.cynezo.app.newactivity.activity.ViewBigImageActivity;
import com.cynezo.app.util.ImageLoaderUtil;
import com.cynezo.app.util.ZhuGeUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class CourseWareAdapter extends RecyclerView.Adapter {

    /**
     * These view type codes are returned by getItemViewType and checked in onCreateViewHolder; any
     * code other than Header inflates a content row.
     */
    private final int Header = 1;
    private final int Content = 2;

    /**
     * ppt may be null or empty, which switches content rows to index-only binding. note is read
     * with size() without a null check, so it must not be null.
     */
    List<CourseWareBean.PptBean> ppt;
    List<CourseWareBean.NoteBean> note;
    Context context;

    /**
     * Must be set through setDownPPtListener before the user can tap a visible download area,
     * because both click handlers call it without a null check.
     */
    DownPPtListener downPPtListener;

    public interface DownPPtListener {
        void clickdownPPt();
    }

    private ShopDetailBean shopDetailBean;

    public CourseWareAdapter(ShopDetailBean shopDetailBean, Context context, List<CourseWareBean.PptBean> ppt, List<CourseWareBean.NoteBean> note) {
        this.context = context;
        this.ppt = ppt;
        this.note = note;
        this.shopDetailBean = shopDetailBean;
    }

    public void setDownPPtListener(DownPPtListener downPPtListener) {
        this.downPPtListener = downPPtListener;
        // notifyDataSetChanged rebinds every visible row after the listener is stored.
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        if (viewType == Header) {
            View view = layoutInflater.inflate(R.layout.course_ware_header, parent, false);
            return new HeaderHolder(view);
        } else {
            View view = layoutInflater.inflate(getLayoutId(), parent, false);
            return new ViewHolder(view);
        }

    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolder) {
            if (note.size() == 0) {
                if (ppt != null && ppt.size() > 0) {
                    ((ViewHolder) holder).setData(ppt.get(position), position);
                } else {
                    ((ViewHolder) holder).setData(position);
                }
            } else {
                if (ppt != null && ppt.size() > 0) {
                    ((ViewHolder) holder).setData(ppt.get(position - 1), position - 1);
                } else {
                    ((ViewHolder) holder).setData(position - 1);
                }
            }
        } else if (holder instanceof HeaderHolder) {
            // Only the first note is ever shown, and the guard keeps an empty list from being
            // indexed.
            if (note != null && note.size() > 0) {
                ((HeaderHolder) holder).setData(note.get(0));
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (note.size() == 0) {
            return Content;
        } else {
            if (position == 0) {
                return Header;
            } else {
                return Content;
            }
        }
    }

    @Override
    public int getItemCount() {
        // Without slides the count is note.size() + 1. Two notes give 3 rows: a header (showing
        // only note 0) and two index-only content rows. No notes give a single content row
        // carrying just the download area. With slides, the header adds a row only when there are
        // notes.
        if (ppt == null || ppt.size() == 0) {
            return note.size() + 1;
        } else {
            return ppt.size() + (note.size() > 0 ? 1 : 0);
        }
    }


    public int getLayoutId() {
        return R.layout.course_ware_item;
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.iv_course)
        ImageView ivCourse;
        @Bind(R.id.v_line)
        View v_line;
        @Bind(R.id.pptrl)
        RelativeLayout pptrl;
        @Bind(R.id.downiv)
        ImageView downiv;
        @Bind(R.id.downtv)
        TextView downtv;

        ViewHolder(View convertView) {
            super(convertView);
            ButterKnife.bind(this, convertView);
        }

        /**
         * position is already the index into ppt, so index 0 is the first slide. That row alone
         * shows the divider and may show the download area.
         */
        public void setData(CourseWareBean.PptBean bean, final int position) {
            if (position == 0) {
                v_line.setVisibility(View.VISIBLE);
                // Reads course_info entry 0, so shopDetailBean must have at least one course info
                // entry whenever row 0 is bound.
                String course_ppt = shopDetailBean.getCourse_info().get(0).getCourse_ppt();
                if (TextUtils.isEmpty(course_ppt)) {
                    pptrl.setVisibility(View.GONE);
                } else {
                    pptrl.setVisibility(View.VISIBLE);
                    String parent = Environment.getExternalStorageDirectory() + "/com.cynezo/download";  //parent path
                    // The extension is everything after the last dot, so "x/lesson.pptx" gives
                    // "pptx". With no dot, lastIndexOf returns -1 and the whole string is used.
                    String extens = course_ppt.substring(course_ppt.lastIndexOf(".") + 1);
                    String absolutePah = parent + "/" + shopDetailBean.getCourse_info().get(0
                    ).getCourse_name() + "." + extens;

                    // The file counts as downloaded only if it exists at <external
                    // storage>/com.cynezo/download/<course name>.<extension>.
                    File file = new File(absolutePah);
                    if (file.exists()) {
                        downiv.setImageResource(R.drawable.download_on);
                        downtv.setText("已下载完整课件/查看");
                    } else {
                        downiv.setImageResource(R.drawable.download_off);
                        downtv.setText("下载完整课件");
                    }

                }
            } else {
                v_line.setVisibility(View.GONE);
                pptrl.setVisibility(View.GONE);
            }


            // Collects every slide URL on each bind so the viewer receives the whole list, with
            // code giving this slide's index in it.
            final List<String> imgList=new ArrayList<>();
            for (int i=0;i<ppt.size();i++){
                imgList.add(ppt.get(i).getUrl());
            }

            ImageLoaderUtil.SetImaForNet(bean.getUrl(), ivCourse);
            ivCourse.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ZhuGeUtil.getmInstance().addEvent("查看课程笔记","页面类型","详情页");
                    final Bundle b = new Bundle();
                    b.putInt("selet", 2);
                    b.putInt("code", position);
                    // The cast holds because imgList is created as an ArrayList above.
                    b.putStringArrayList("imageuri", (ArrayList<String>) imgList);
                    Intent intent = new Intent(context, ViewBigImageActivity.class);
                    intent.putExtras(b);
                    context.startActivity(intent);
                }
            });
            // The listener is attached even when pptrl is hidden; a view set to GONE is not shown
            // and so cannot be tapped.
            pptrl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    downPPtListener.clickdownPPt();
                }
            });

        }


        /**
         * Index-only binding used when there are no slides. The image and divider are always
         * hidden, and only row 0 can show the download area, using the same file-existence check
         * as the slide version.
         */
        public void setData(int position) {

            if (position == 0) {
                String course_ppt = shopDetailBean.getCourse_info().get(0).getCourse_ppt();
                if (TextUtils.isEmpty(course_ppt)) {
                    pptrl.setVisibility(View.GONE);
                } else {
                    pptrl.setVisibility(View.VISIBLE);
                    String parent = Environment.getExternalStorageDirectory() + "/com.cynezo/download";  //parent path
                    String extens = course_ppt.substring(course_ppt.lastIndexOf(".") + 1);
                    String absolutePah = parent + "/" + shopDetailBean.getCourse_info().get(0
                    ).getCourse_name() + "." + extens;
                    File file = new File(absolutePah);
                    if (file.exists()) {
                        downiv.setImageResource(R.drawable.download_on);
                        downtv.setText("已下载完整课件/查看");
                    } else {
                        downiv.setImageResource(R.drawable.download_off);
                        downtv.setText("下载完整课件");
                    }

                }
            } else {
                pptrl.setVisibility(View.GONE);

            }
            v_line.setVisibility(View.GONE);
            ivCourse.setVisibility(View.GONE);
            pptrl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    downPPtListener.clickdownPPt();
                }
            });


        }

    }

    public class HeaderHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.tv_title)
        TextView tvTitle;
        @Bind(R.id.iv_logo)
        ImageView ivLogo;
        @Bind(R.id.tv_desc)
        TextView tvDesc;
        @Bind(R.id.ll_all)
        LinearLayout llAll;

        HeaderHolder(View convertView) {
            super(convertView);
            ButterKnife.bind(this, convertView);
        }

        /**
         * Shows the first note's title, avatar and description. Tapping the container opens
         * NoteWebShareActivity with the note URL, a prefixed title and the description.
         */
        public void setData(final CourseWareBean.NoteBean noteBean) {
            tvTitle.setText("笔记 · " + noteBean.getTitle());
            ImageLoaderUtil.SetImaForNet(noteBean.getAvatar(), ivLogo);
            tvDesc.setText(noteBean.getNote_desc());
            llAll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, NoteWebShareActivity.class);
                    intent.putExtra("url", noteBean.getUrl());
                    intent.putExtra("title", "笔记：" + noteBean.getTitle());
                    intent.putExtra("desc", noteBean.getNote_desc());
                    context.startActivity(intent);
                }
            });

        }

    }
}
