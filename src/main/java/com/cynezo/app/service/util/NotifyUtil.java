package com.cynezo.app.service.util;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;

import com.cynezo.app.AppContext;
import com.cynezo.app.CenterPushActivity;
import com.cynezo.app.R;
import com.cynezo.app.huanxin.chatroom.ClassRoomChatBasePastActivity;
import com.cynezo.app.huanxin.chatroom.ClassRoomChatRoomActivity;
import com.cynezo.app.huanxin.db.UserDao;
import com.cynezo.app.improve.adapter.classroom.AllLectureActivity;
import com.cynezo.app.improve.adapter.classroom.activity.ClassRoomHTActivity;
import com.cynezo.app.improve.adapter.classroom.activity.ClassRoomWDActivity;
import com.cynezo.app.improve.adapter.classroom.activity.NewOptionLectureActivitys;
import com.cynezo.app.improve.bean.classroom.ClassRoomLectureBean;
import com.cynezo.app.improve.detail.activities.ExpertDetailActivity;
import com.cynezo.app.invest.activity.InvestProDetailActivity;
import com.cynezo.app.need.activity.NeedActivity;
import com.cynezo.app.need.activity.NeedWebActivity;
import com.cynezo.app.need.activity.NewDemandActivity;
import com.cynezo.app.need.activity.VideoDetailActivity;
import com.cynezo.app.newactivity.activity.MyActivityDNActivity;
import com.cynezo.app.newclassrooms.activity.MessDiscussActivity;
import com.cynezo.app.newclassrooms.chinatour.ChinaTourMainActivity;
import com.cynezo.app.newclassrooms.newcounselor.NewServicePacje;
import com.cynezo.app.newclassrooms.newcounselor.newServicePackgeList;
import com.cynezo.app.newclassrooms.newcounselor.webview.WebViewComActivity;
import com.cynezo.app.newservice.MainServiceActivity;
import com.cynezo.app.newservice.activity.ServiceNoticeActivity;
import com.cynezo.app.newui.activity.ActivityBrowserActivity;
import com.cynezo.app.newui.activity.CourseSpecialActivity;
import com.cynezo.app.other.NewProductBroActivity;
import com.cynezo.app.recruit.activity.RecruitMainActivity;
import com.cynezo.app.service.notice.NoticeActivity;
import com.cynezo.app.service.notice.NoticeBean;
import com.cynezo.app.ui.CioForeshowDetailActivity;
import com.cynezo.app.ui.MainActivity;
import com.cynezo.app.ui.NewsBrowserActivity;
import com.cynezo.app.ui.NewsLiveActivity;
import com.cynezo.app.ui.ProductBrowserActivity;
import com.cynezo.app.ui.QuestionDetailActivity;
import com.cynezo.app.ui.TopicDiscussListActivity;
import com.cynezo.app.ui.UnanswerQuestionActivity;
import com.cynezo.app.util.SpUtils;
import com.cynezo.app.util.StringUtils;

/**
 * Builds and posts one system notification per pushed NoticeBean, picking the screen it opens from
 * the bean's notification type.
 */
public class NotifyUtil {

    private static NotifyUtil mInstance;

    /**
     * Next id to hand out, starting above the reserved group summary id so the first notification
     * gets 2.
     */
    private static int sNotificationId = 2;

    private static final int NOTIFICATION_GROUP_SUMMARY_ID = 1;

    /**
     * Lazily creates the single shared instance on first call.
     */
    public static NotifyUtil getmInstance() {
        if (mInstance == null) {
            mInstance = new NotifyUtil();
        }
        return mInstance;
    }

    /**
     * Maps the notification type to a target screen, then posts the notification. Some types also
     * set a red-dot flag through SpUtils before the notification is shown.
     */
    public void showNotify(Context context, NoticeBean bean) {
        UserDao userDao = new UserDao(context);
        Bundle bundle = new Bundle();
        String pro_id = bean.getId();
        String title = bean.getTitle();
        String content = bean.getContent();
        String notificationType = bean.getNotification_type();
        Object push_info = bean.getInfo();
        Intent intent = new Intent();
        // Integer.parseInt throws NumberFormatException when the type is null or not a decimal
        // number, so nothing is posted for such a bean.
        switch (Integer.parseInt(notificationType)) {
            case 1:
                //消息
                SpUtils.saveBoolean(context, "notice_red_msg", true);
                intent.setClass(context, NoticeActivity.class);
                break;

            case 2:
                //推送 您的提问已回复
                SpUtils.saveBoolean(context, "un_pro_red_msg", true);
                intent.setClass(context, UnanswerQuestionActivity.class);
                break;

            case 3:
                //推送给服务商关闭答疑
                intent.setClass(context, MessDiscussActivity.class);
                break;

            case 4:
                intent.setClass(context, CenterPushActivity.class);
                intent.putExtra("cmy_id", bean.getCmy_id());
                // The target reads the company id under both keys, so both carry the same value.
                intent.putExtra("id", bean.getCmy_id());
                intent.putExtra("isNotice", true);

                break;

            case 5: {
                //讲座全部
                intent.setClass(context, AllLectureActivity.class);
                break;
            }

            case 6:
                //推送 您的提问已回复
                SpUtils.saveBoolean(context, "un_pro_red_msg", true);
                intent.setClass(context, UnanswerQuestionActivity.class);
                break;

            case 7:
                //跳转到服务定制服务主页
                intent.setClass(context, MainServiceActivity.class);
                break;

            case 8:
                //推送 跳到需求 web
                intent.setClass(context, NeedWebActivity.class);
                intent.putExtra("url", bean.getUrl());
                intent.putExtra("title", "详情");
                break;

            case 9: {
                intent.setClass(context, CioForeshowDetailActivity.class);
                intent.putExtra("type", bean.getType());
                intent.putExtra("id", bean.getId());
                intent.putExtras(bundle);
            }
            break;

            case 10:
                //讲座
                intent.setClass(context, AllLectureActivity.class);
                break;

            case 11:
                //简介详情
                intent.setClass(context, NewProductBroActivity.class);
                intent.putExtra("id", bean.getId());

                break;

            case 12: {
                //推送视频 --->视频详情
                intent.setClass(context, VideoDetailActivity.class);
                intent.putExtra("id", bean.getCourse_id());
            }
            break;

            case 13:
                //路演
                intent.setClass(context, ProductBrowserActivity.class);
                intent.putExtra("id", bean.getId());
                intent.putExtra("url", bean.getUrl());
                break;

            case 14: {
                //推送 服务商订单完成
                intent.setClass(context, ServiceNoticeActivity.class);
            }
            break;

            case 17: {
                //跳到个人中心
                intent.setClass(context, CenterPushActivity.class);
                intent.putExtra("cmy_id", bean.getCmy_id());
                intent.putExtra("id", bean.getCmy_id());
            }
            break;

            case 18: {
                intent.setClass(context, MainActivity.class);
            }
            break;

            // These types still post a notification, but its intent has no target component.
            case 19:
            case 27:
            case 32:
                //这些类型不设置跳转页面
                break;

            case 20:
                //推送
                //讲座报名成功
                intent.setClass(context, MainActivity.class);
                break;

            case 21:
                //推送
                intent.setClass(context, MainActivity.class);
                break;

            case 22:
                //跳到圆桌
                String push_channel = bean.getPush_channel();
                // A null push channel throws NullPointerException here, and an unrecognised
                // channel leaves the intent without a target.
                switch (push_channel) {
                    case "1":
                        intent.setClass(context, AllLectureActivity.class);
                        break;
                    case "2":
                        intent.setClass(context, ClassRoomWDActivity.class);
                        break;
                    case "3":
                        intent.setClass(context, ClassRoomHTActivity.class);
                        break;
                    case "4":
                        intent.setClass(context, NewOptionLectureActivitys.class);
                        break;
                    default:
                        break;
                }
                break;
            case 23:
                //推送 圆桌开讲
                ClassRoomLectureBean classRoomLectureBean = new ClassRoomLectureBean();
                classRoomLectureBean.setId(bean.getId());
                intent.setClass(context, ClassRoomChatBasePastActivity.class);
                bundle.putSerializable("chatBean", classRoomLectureBean);
                intent.putExtras(bundle);
                break;

            case 24:
                //推送
                intent.setClass(context, MainActivity.class);
                break;


            case 25:
                //推送
                //提问零回复 进入问题详情
                intent.setClass(context, QuestionDetailActivity.class);
                intent.putExtra("questionId", pro_id);
                break;

            case 26:
                //推送
                //提问零回复  进入问答列表
                intent.putExtra("questionId", pro_id);
                intent.putExtra("isCompany", false);
                intent.setClass(context, TopicDiscussListActivity.class);
                break;

            case 28:
                //推送
                //专家跳到  专家详情
                intent.putExtra("id", (Long.parseLong(pro_id)));
                intent.setClass(context, ExpertDetailActivity.class);
                break;

            case 29:
                //推送
                intent.setClass(context, MainActivity.class);
                break;
            case 30:
                //项目广场类
                String push_channels = bean.getPush_channel();
                switch (push_channels) {
                    case "5":
                        intent.setClass(context, NewDemandActivity.class);
                        break;
                    case "6":
                        intent.setClass(context, NeedActivity.class);
                        break;
                    case "7":
                        intent.setClass(context, RecruitMainActivity.class);
                        String is_cmy = AppContext.getInstance().getLoginUser().getIs_cmy();
                        // Only "1" marks a company account; null, empty or any other value falls
                        // back to personal.
                        if (!StringUtils.isEmpty(is_cmy) && is_cmy.equals("1")) {
                            intent.putExtra("flag", "firm");
                        } else {
                            intent.putExtra("flag", "personal");
                        }
                        break;
                    case "8":
                        intent.setClass(context, newServicePackgeList.class);
                        break;
                    default:
                        break;
                }
                break;

            case 31:
                //推送  服务包详情
                intent.putExtra("id", pro_id);
                // "-1" is passed as the company id for this screen.
                intent.putExtra("cmyid", "-1");
                intent.setClass(context, NewServicePacje.class);
                break;

            case 33:
                //推送专题 (进入推送的专题)
                intent.putExtra("id", pro_id);
                intent.setClass(context, CourseSpecialActivity.class);
                break;

            case 34:
                //推送投资 (进入推送的投资详情)
                intent.putExtra("project_id", pro_id);
                intent.setClass(context, InvestProDetailActivity.class);
                break;

            case 35:
                //广播
                intent.putExtra("id", pro_id);
                intent.setClass(context, NewsLiveActivity.class);
                // "0" and an empty name are passed as the company fields for this screen.
                intent.putExtra("cmyid", "0");
                intent.putExtra("cmyname", "");
                break;

            case 36:
                //资讯
                intent.putExtra("id", pro_id);
                intent.setClass(context, NewsBrowserActivity.class);
                break;

            case 37:
                //项目广场活动
                intent.putExtra("id", pro_id);
                intent.setClass(context, ActivityBrowserActivity.class);
                break;

            case 38:
                //中国游
                intent.putExtra("id", pro_id);
                intent.setClass(context, ChinaTourMainActivity.class);
                break;

            case 39:
                //我的 活动定制
                intent.putExtra("id", pro_id);
                intent.setClass(context, MyActivityDNActivity.class);
                break;

            case 40:
                //活动报名
                intent.putExtra("url", bean.getUrl());
                intent.setClass(context, WebViewComActivity.class);
                break;
            // Unknown type numbers are handled exactly like type 1, including the red-dot flag.
            default:
                SpUtils.saveBoolean(context, "notice_red_msg", true);
                intent.setClass(context, NoticeActivity.class);
                break;
        }

        NotificationManager manager = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);

        // Channels exist only from API 26, and the id created there must match the "cio" passed to
        // the builder, or the notification is not shown on those versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannel(manager);
        }

        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context, "cio");
        mBuilder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(),
                R.drawable.icon_inform));
        mBuilder.setSmallIcon(R.drawable.push_small);
        mBuilder.setContentTitle(title);
        mBuilder.setContentText(content);

        mBuilder.setWhen(System.currentTimeMillis());
        mBuilder.setTicker(title);
        // DEFAULT_ALL is sound, vibration and lights. Together with PRIORITY_MAX it governs below
        // API 26, where channel importance does not apply.
        mBuilder.setDefaults(NotificationCompat.DEFAULT_ALL);
        mBuilder.setAutoCancel(true);
        mBuilder.setPriority(NotificationCompat.PRIORITY_MAX);// 设置该通知优先级
        // Each notification gets its own request code, so FLAG_UPDATE_CURRENT does not overwrite
        // the extras of a pending intent still held by an earlier notification.
        PendingIntent pendingintent = PendingIntent.getActivity(
                context,
                getNewNotificationId(),
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT);
        mBuilder.setContentIntent(pendingintent);
        Notification notification = mBuilder.build();
        // When the manager is null nothing is posted, but two ids have already been consumed.
        if (manager != null) {
            // This second call takes a fresh id, so the notification id is one above the request
            // code used just before. For example, request code 2 goes with notification id 3, and
            // the next notification starts at 4.
            manager.notify(getNewNotificationId(), notification);
        }
    }

    @TargetApi(Build.VERSION_CODES.O)
    private void createNotificationChannel(NotificationManager manager) {
        CharSequence channelName = "cio时代推送";
        String channelId = "cio";
        int importance = NotificationManager.IMPORTANCE_HIGH;
        NotificationChannel notificationChannel = new NotificationChannel(channelId, channelName, importance);
        notificationChannel.enableLights(true);
        notificationChannel.enableVibration(true);
        notificationChannel.setLightColor(Color.RED);
        notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
        notificationChannel.setShowBadge(true);
        notificationChannel.setBypassDnd(true);
        notificationChannel.setVibrationPattern(new long[]{100, 200, 300, 400});
        manager.createNotificationChannel(notificationChannel);
    }

    private void goIntoClassroom(Context context, UserDao userDao, Bundle bundle, ClassRoomLectureBean classRoomLectureBean, Intent intent) {
        //聊天室详情
        userDao.saveOrUpdateContact(classRoomLectureBean.getLectureId(), classRoomLectureBean.getNickname(), classRoomLectureBean.getAvatarHeadImage());
        bundle.putString("userId", classRoomLectureBean.getLecturePageId());
        bundle.putInt("chatType", 3);
        bundle.putSerializable("chatBean", classRoomLectureBean);
        intent.putExtras(bundle);
        intent.setClass(context, ClassRoomChatRoomActivity.class);
    }

    /**
     * Returns the current counter and advances it, skipping 1, which is kept for the group
     * summary. Past Integer.MAX_VALUE the counter wraps to negative values and keeps counting up,
     * and 1 is skipped again when reached.
     */
    public int getNewNotificationId() {
        if (sNotificationId == NOTIFICATION_GROUP_SUMMARY_ID) {
            sNotificationId++;//消息的编号
        }
        return sNotificationId++;
    }
}
