/*
 * Binds each MicrolectureBean to a row showing its title, nickname, job line, avatar, formatted
 * start time and participant count. Each bind also writes a fixed "host_avatar" contact through a
 * UserDao created in the constructor. Tapping a row converts the entry into a ClassRoomLectureBean
 * by a JSON round trip and saves that bean's lecture id, nickname and avatar as a contact. It then
 * logs an event through ZhuGeUtil and opens ClassRoomChatBasePastActivity with the converted bean.
 */
package com.cynezo.app.improve.adapter.classroom.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cynezo.app.R;
import com.cynezo.app.huanxin.chatroom.ClassRoomChatBasePastActivity;
import com.cynezo.app.huanxin.db.UserDao;
import com.cynezo.app.improve.bean.classroom.ClassRoomDemandBean;
import com.cynezo.app.improve.bean.classroom.ClassRoomLectureBean;
import com.cynezo.app.util.ImageLoaderUtil;
import com.cynezo.app.util.StringUtils;
import com.cynezo.app.util.ZhuGeUtil;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class ClassRoomJZAdapter extends RecyclerView.Adapter<ClassRoomJZAdapter.ViewHolder> {
    private Context context;
    private LayoutInflater mInflater;
    private List<ClassRoomDemandBean.MicrolectureBean> microlecture;
    private UserDao userDao;

    public ClassRoomJZAdapter(Context context, List<ClassRoomDemandBean.MicrolectureBean> microlecture) {
        mInflater = LayoutInflater.from(context);
        this.context = context;
        this.microlecture = microlecture;
        // A single UserDao per adapter is shared by every bind and every click handler.
        userDao = new UserDao(context);
    }


    @Override
    public int getItemCount() {
        // The row count is the list's size, so the list must not be null.
        return microlecture.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself.
        View view = mInflater.inflate(R.layout.class_room_item_jz, parent, false);
        ViewHolder holder = new ViewHolder(view);
            holder. title = (TextView) view.findViewById(R.id.tv_item_cr_hb_chair_content);
        holder.name = (TextView) view.findViewById(R.id.tv_item_cr_hb_chair_name);
            holder. job = (TextView) view.findViewById(R.id.tv_item_cr_hb_chair_job);
        holder. time = (TextView) view.findViewById(R.id.tv_item_cr_hb_chair_tip_time);
        holder. ava = (ImageView) view.findViewById(R.id.iv_item_cr_hb_chair_head);
        holder.  HView = (LinearLayout) view.findViewById(R.id.horizontal_view);
            holder. Item = (LinearLayout) view.findViewById(R.id.tv_item_cr_hb_chair_ll);
        holder. num_people= (TextView) view.findViewById(R.id.num_people);
        return holder;
    }


    public interface OnItemClickListener {

    }
    public class ViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout Item;
        private LinearLayout HView;
        private ImageView ava;
            private TextView time, name, job, title, num_people;

        public ViewHolder(View arg0) {
            super(arg0);
        }
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        if (microlecture == null) {
        } else {
            holder.title.setText(microlecture.get(position).getTitle());
            holder.name.setText(microlecture.get(position).getNickname());
            // When gs is non-empty, the job line is gs and zy joined by a space: gs "A" and zy "B"
            // give "A B". Otherwise only zy is shown.
            if (!StringUtils.isEmpty(microlecture.get(position).getGs())){
                holder.job.setText(microlecture.get(position).getGs()+" "+microlecture.get(position).getZy());
            }else{
                holder.job.setText(microlecture.get(position).getZy());
            }
            String begin_time = microlecture.get(position).getBegin_time();
            ImageLoaderUtil.SetImaForNetCrilTen(microlecture.get(position).getAvatar(),holder.ava);
            if (!TextUtils.isEmpty(begin_time)){
                // begin_time is in seconds
                Long timeLong = new Long(begin_time) * 1000;
                // new Long(begin_time) needs a decimal integer string, or it throws
                // NumberFormatException. The multiplication by 1000 turns seconds into
                // milliseconds: "1500" becomes 1500000. The result is formatted as month/day
                // hour:minute in the device's default time zone.
                SimpleDateFormat sdf = new SimpleDateFormat("MM/dd HH:mm");
                String date = sdf.format(new Date(Long.parseLong(String.valueOf(timeLong))));
                holder.time.setText(date);
            }else{
                // The time is cleared explicitly so a recycled holder does not keep the previous
                // row's start time.
                holder.time.setText("");
            }
            String peo_number=microlecture.get(position).getPeo_number();
           // The count goes through StringUtils.getNumberPoint and is then followed by the suffix
           // "人次" (person-times).
           holder.num_people.setText(StringUtils.getNumberPoint(peo_number) + "人次");
            // Store a fixed contact entry under the "host_avatar" key
            userDao.saveOrUpdateContact("host_avatar", "host_avatar", "http://cdn.example/FF6D92A1D93F82F0A7F7C782F20F8CB1");
            // The listener captures the bound position and reads the entry from the list again
            // when tapped.
            holder.Item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ZhuGeUtil.getmInstance().addEvent("分享首页进内容","内容类型","微讲座");
                    ClassRoomDemandBean.MicrolectureBean people=new ClassRoomDemandBean.MicrolectureBean();
                    people = microlecture.get(position);
                    // Convert to the lecture bean through a JSON round trip
                    Gson gson = new Gson();
                    // Gson copies only the fields whose JSON names match between MicrolectureBean
                    // and ClassRoomLectureBean. Fields of the target that have no match keep their
                    // default values.
                    ClassRoomLectureBean personNew = gson.fromJson(gson.toJson(people), ClassRoomLectureBean.class);
                    // The contact is saved before navigation, keyed by lecture id, using the
                    // converted bean's nickname and avatar.
                    userDao.saveOrUpdateContact(personNew.getLectureId(),personNew.getNickname(),personNew.getAvatarHeadImage());
                    // The converted ClassRoomLectureBean, not the original list entry, is what
                    // goInto receives.
                    ClassRoomChatBasePastActivity.goInto(context,personNew);
                }
            });
        }
    }


}
