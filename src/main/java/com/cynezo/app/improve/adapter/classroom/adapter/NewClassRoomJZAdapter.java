/*
 * Shows at most three micro-lectures as one page of a longer list. The constructor copies every
 * lecture from index cpos * 3 onward, and getItemCount caps the visible count at 3. Each row shows
 * the title, speaker name, company and role, avatar, start time and visitor count, and hides
 * horizontal_view at position 2. Tapping a row logs an analytics event and converts the
 * MicrolectureBean into a ClassRoomLectureBean through a Gson round trip. It then saves the
 * speaker to UserDao and opens ClassRoomChatBasePastActivity with the converted bean.
 */
package com.cynezo.app.improve.adapter.classroom.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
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
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class NewClassRoomJZAdapter extends RecyclerView.Adapter<NewClassRoomJZAdapter.ViewHolder> {
    private LayoutInflater mInflater;
    private Context context;
    private List<ClassRoomDemandBean.MicrolectureBean> microlecture = new ArrayList<>();
    /**
     * Contact store created once per adapter and written on every bind and on every tap.
     */
    private UserDao userDao;
    private int position;


    public NewClassRoomJZAdapter(Context context, List<ClassRoomDemandBean.MicrolectureBean> microlecture, int cpos) {
        this.mInflater = LayoutInflater.from(context);
        this.context = context;
        userDao = new UserDao(context);
        // Example: cpos 2 gives pos 6, so with eight lectures the indices 6 and 7 are copied and
        // both are shown; with six or fewer lectures nothing is copied.
        int pos = cpos * 3;
        this.position = pos;
        if (microlecture.size() > 0)
            for (int i = pos; i < microlecture.size(); i++) {
                this.microlecture.add(microlecture.get(i));
            }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.class_room_item_jz, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        viewHolder.title = (TextView) view.findViewById(R.id.tv_item_cr_hb_chair_content);
        viewHolder.name = (TextView) view.findViewById(R.id.tv_item_cr_hb_chair_name);
        viewHolder.job = (TextView) view.findViewById(R.id.tv_item_cr_hb_chair_job);
        viewHolder.time = (TextView) view.findViewById(R.id.tv_item_cr_hb_chair_tip_time);
        viewHolder.ava = (ImageView) view.findViewById(R.id.iv_item_cr_hb_chair_head);
        viewHolder.HView = (LinearLayout) view.findViewById(R.id.horizontal_view);
        viewHolder.Item = (LinearLayout) view.findViewById(R.id.tv_item_cr_hb_chair_ll);
        viewHolder.num_people = (TextView) view.findViewById(R.id.num_people);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        if (microlecture != null) {
            // Position 2 is the last slot getItemCount allows, so its horizontal_view is hidden.
            // The else branch shows the view again on a recycled holder.
            if (position == 2) {
                holder.HView.setVisibility(View.GONE);

            } else {
                holder.HView.setVisibility(View.VISIBLE);
            }
            holder.title.setText(microlecture.get(position).getTitle());

            holder.name.setText(microlecture.get(position).getNickname());
            // With a company value the job line reads gs and zy separated by a space; otherwise
            // only zy is shown.
            if (!StringUtils.isEmpty(microlecture.get(position).getGs())) {
                holder.job.setText(microlecture.get(position).getGs() + " " + microlecture.get(position).getZy());
            } else {
                holder.job.setText(microlecture.get(position).getZy());
            }
            String bTime = microlecture.get(position).getBegin_time();
            ImageLoaderUtil.SetImaForNetCrilTen(microlecture.get(position).getAvatar(), holder.ava);

            // begin_time is a string of seconds. An empty value clears the label so a recycled row
            // does not keep an old time, and non-numeric text makes new Long throw
            // NumberFormatException. Unlike LectureSpecialAdapter, the year is never shown here.
            if (!TextUtils.isEmpty(bTime)) {
                Long s = new Long(bTime) * 1000;
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM/dd HH:mm");
                String time = simpleDateFormat.format(new Date(Long.parseLong(String.valueOf(s))));
                holder.time.setText(time);
            }else {
                holder.time.setText("");
            }
            String peo_number = microlecture.get(position).getPeo_number();
            // The raw count string passes through StringUtils.getNumberPoint, and then 人次 is
            // appended.
            holder.num_people.setText(StringUtils.getNumberPoint(peo_number)+"人次");
            // Every bind rewrites the same fixed host_avatar contact with a default avatar
            // address, so each scroll repeats this write.
            userDao.saveOrUpdateContact("host_avatar","host_avatar","http://avatar-cdn.example/default_host_avatar");
            holder.Item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ZhuGeUtil.getmInstance().addEvent("分享首页进内容","内容类型", "微讲座");
                    // The new bean is replaced at once by the list element at the captured
                    // position.
                    ClassRoomDemandBean.MicrolectureBean ClassRoomDemandBean = new ClassRoomDemandBean.MicrolectureBean();
                    ClassRoomDemandBean = microlecture.get(position);
                    Gson gson = new Gson();
                    // The JSON round trip copies only the fields whose serialized names match in
                    // both bean classes; the other fields stay at their defaults.
                    ClassRoomLectureBean classRoomLectureBean = gson.fromJson(gson.toJson(ClassRoomDemandBean), ClassRoomLectureBean.class);
                    //点击进入立即刷新头像
                    userDao.saveOrUpdateContact(classRoomLectureBean.getLectureId(), classRoomLectureBean.getNickname(), classRoomLectureBean.getAvatarHeadImage());
                    // This call runs after the contact update, so the refreshed speaker record is
                    // stored before the lecture screen opens.
                    ClassRoomChatBasePastActivity.goInto(context, classRoomLectureBean);
                }
            });

        }

    }

    @Override
    public int getItemCount() {

        // Caps the count at 3: five copied lectures show 3, two show 2, and none show 0.
        return microlecture.size()<3?microlecture.size():3;
    }

    /**
     * The fields are private, but the enclosing adapter can still set them because this is an
     * inner class.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView title;
        private TextView name;
        private TextView job;
        private TextView time;
        private ImageView ava;
        private TextView num_people;
        private LinearLayout Item;
        private LinearLayout HView;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
