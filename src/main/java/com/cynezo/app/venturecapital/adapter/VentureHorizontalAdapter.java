/*
 * Shows CarouselListBean entries as horizontal RecyclerView cards. Each card has a rotating local
 * background, avatar, name, title, an optional company-and-position line, a start date or
 * in-progress label, and a side section shown at one position. The base adapter receives the card
 * layout and holder factory, and its binding hook passes each item and position to
 * ViewHolder.setData. Tapping a card first stores the speaker in the local UserDao contacts, then
 * builds a ClassRoomLectureBean and opens either the past-session screen or the live chat room,
 * depending on the item's status. The context given to the constructor is kept for starting those
 * screens.
 */
package com.cynezo.app.venturecapital.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cynezo.app.R;
import com.cynezo.app.huanxin.chatroom.InvestChatRoomActivity;
import com.cynezo.app.huanxin.chatroom.InvestClassRoomPastActivity;
import com.cynezo.app.huanxin.db.UserDao;
import com.cynezo.app.improve.bean.classroom.ClassRoomLectureBean;
import com.cynezo.app.need.base.BaseRecycleAdapter;
import com.cynezo.app.util.ImageLoaderUtil;
import com.cynezo.app.util.StringUtils;
import com.cynezo.app.venturecapital.bean.CarouselListBean;

import java.util.ArrayList;
import java.util.List;

public class VentureHorizontalAdapter extends BaseRecycleAdapter<CarouselListBean> {
    private List<CarouselListBean> carousel_list = new ArrayList<>();
    private Context context;

    /**
     * Position whose card shows the right section; set from allnum.
     */
    int size;
    /**
     * Created once per adapter from the constructor's context and shared by every card's click
     * handler.
     */
    UserDao userDao;
    public VentureHorizontalAdapter(Context context,List<CarouselListBean> carousel_list,int allnum) {
        super(carousel_list, context);
        this.context = context;
        this.carousel_list = carousel_list;
        this.size=allnum;
        userDao = new UserDao(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.venture_horizontal_item;
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, CarouselListBean item, int position) {
        // Only this adapter's own holders are bound; any other holder type is skipped.
        if (holder instanceof ViewHolder) {
            ((ViewHolder) holder).setData(item,position);
        }
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.title)
        TextView title;//标题
        @Bind(R.id.myinfos_ava)
        ImageView myinfosAva;//头象
        @Bind(R.id.image_back)
        ImageView imageBack;
        @Bind(R.id.name)
        TextView name;//姓名
        @Bind(R.id.zw)
        TextView zw;//职位
        @Bind(R.id.time)
        TextView time;//时间
        @Bind(R.id.lin_onclick)
        RelativeLayout linOnclick;
        @Bind(R.id.right)
        LinearLayout right;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void setData(final CarouselListBean item,int position) {

            // Positions 0 to 4 each get their own local background, and later positions cycle
            // through the same five.
            int bgIndex = position % 5;
            if (bgIndex==0){
                ImageLoaderUtil.displayFromDrawableTen(R.drawable.invest_bk1, imageBack);//加载本地图片
            }
            else if (bgIndex==1){
                ImageLoaderUtil.displayFromDrawableTen(R.drawable.invest_bk2, imageBack);//加载本地图片

            }else if (bgIndex==2){
                ImageLoaderUtil.displayFromDrawableTen(R.drawable.invest_bk3, imageBack);//加载本地图片

            }else if (bgIndex==3){
                ImageLoaderUtil.displayFromDrawableTen(R.drawable.invest_bk4, imageBack);//加载本地图片

            }else if (bgIndex==4){
                ImageLoaderUtil.displayFromDrawableTen(R.drawable.invest_bk5, imageBack);//加载本地图片

            }
            // Only the card whose position equals allnum shows the right section; for example,
            // allnum 4 shows it on the fifth card. Both branches are set so a recycled holder does
            // not keep the previous card's state.
            if (position==size) {
                right.setVisibility(View.VISIBLE);

            } else {
                right.setVisibility(View.GONE);
            }


            ImageLoaderUtil.SetImaForNetCril(item.getAvatar(), myinfosAva);//网络加载头像

            name.setText(item.getNickname());
            title.setText(item.getTitle());


            // Hidden only when company and position are both empty. Otherwise the two are joined
            // with no separator and a null part becomes "", so gs null with zy "B" shows "B".
            if (StringUtils.isEmpty(item.getGs())&&StringUtils.isEmpty(item.getZy())){
                zw.setVisibility(View.GONE);
            }else{
                zw.setText((item.getGs() == null ? "" : item.getGs()) + (item.getZy() == null ? "" : item.getZy()));
                zw.setVisibility(View.VISIBLE);
            }

            // Unlike the list adapter, this code never changes the text color, so it stays as the
            // layout sets it.
            if (item.getStatus().equals("1")){
                // begin_time is treated as seconds and multiplied by 1000 for Date, so 86400
                // becomes 86400000 ms, one day after the epoch. The date shows only month/day, in
                // the default time zone.
                Long timestamp = new Long(item.getBegin_time())*1000;
                String date = new java.text.SimpleDateFormat("MM/dd").format(new java.util.Date(Long.parseLong(String.valueOf(timestamp))));
                time.setText(date);
            }
            else
                time.setText("正在进行");


            // Setting the handler in setData means each rebind replaces the previous item's
            // handler, so a recycled card opens the item it now shows.
            linOnclick.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {//点击投资轮播图中的item 判断 哪个是正在进行 的
                    // The speaker's id, nickname and avatar are saved to the local contact store
                    // before either screen opens, whatever the item's status.
                    userDao.saveOrUpdateContact(item.getUserid(),item.getNickname(),item.getAvatar());
                    if (item.getStatus().equals("1")){//进入回顾状态
                        // Both branches fill the bean the same way: the item id and user id become
                        // strings, and the nickname is used as both nickname and user name. hx_id
                        // becomes the lecture page id, and company and post name are left empty.
                        // The branches differ only in the activity they launch.
                        ClassRoomLectureBean bean = new ClassRoomLectureBean();
                        bean.setId(item.getId() + "");
                        bean.setAvatarHeadImage(item.getAvatar());
                        bean.setTitle(item.getTitle());
                        bean.setLectureId(item.getUserid()+"");
                        bean.setLecturePageId(item.getHx_id());
                        bean.setNickname(item.getNickname());
                        bean.setUserName(item.getNickname());
                        bean.setCompanyName("");
                        bean.setPostName("");
                        InvestClassRoomPastActivity.goInto(context,bean);

                    }else
                    {
                        ClassRoomLectureBean bean =new ClassRoomLectureBean();//进入正在进行状态
                        bean.setId(item.getId() + "");
                        bean.setAvatarHeadImage(item.getAvatar());
                        bean.setTitle(item.getTitle());
                        bean.setLectureId(item.getUserid()+"");
                        bean.setLecturePageId(item.getHx_id());
                        bean.setNickname(item.getNickname());
                        bean.setUserName(item.getNickname());
                        bean.setCompanyName("");
                        bean.setPostName("");
                        // Any status other than "1" opens the live chat room with the same bean
                        // fields.
                        InvestChatRoomActivity.goInto(context,bean);

                    }
                }
            });

        }


    }

}
