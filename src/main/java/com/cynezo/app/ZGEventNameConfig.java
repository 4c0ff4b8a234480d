/*
 * Holds the custom event names for ZG as public static final strings. The Chinese value is the
 * event label itself, and the Java name is only the handle code uses to refer to it. Renaming a
 * constant therefore touches only callers, while editing a value changes the event name. The
 * Javadoc headings group the constants into login, registration, home pages, service objects and
 * course purchase. The single private, non-final field is not an event name.
 */
package com.cynezo.app;

/**
 * 描述：ZG 自定义事件名称配置
 */
public class ZGEventNameConfig {
    /**
     * @method 用户登录
     */
    public static final String LOGIN = "启动登录";
    /**
     * Failure and success outcomes that follow the login start event.
     */
    public static final String LOGIN_FAIL = "登录失败";


    public static final String LOGIN_SUCCESS = "登录成功";

    /**
     * Two ways of completing registration, by nickname alone or by verification code plus
     * nickname, and a failure event for the latter.
     */
    public static final String Registered_nickname_completed_registration = "注册昵称完成注册";

    public static final String Verification_code_nickname_completed_registration = "验证码昵称完成注册";
    public static final String Verification_code_nickname_registration_failure = "验证码昵称注册失败";

    /**
     * Although placed under the login heading, the constants from here to GO_SHARE_HOME record
     * activity pages, profile, logout, password, invites and the share home page.
     */
    public static final String GO_ACTIVITY_DETAILS = "进入活动详情页";
    public static final String GO_ACTIVITY_ALL = "进入活动列表页查看全部";
    public static final String CLICK_PERSONAL_DATA = "点击个人资料";
    public static final String CLICK_WRITE_PERSONAL = "点击完善资料";
    public static final String LOGIN_OUT = "退出登录";
    public static final String SETTING_PASSWORD = "密码设置";
    public static final String INVITE_FRIEND = "邀请好友";
    public static final String SHARE_INSIDE = "内部分享";
    public static final String GO_SHARE_HOME_SEARCH = "分享首页搜索";
    public static final String GO_SHARE_HOME_TABS = "分享首页查看全部";
    public static final String GO_SHARE_HOME_CONTENT = "分享首页进内容";
    public static final String POST_TOPIC = "发起话题";
    public static final String GO_SHARE_HOME = "查看分享首页";

    /**
     * @method 用户注册
     */
    public static final String START_REGISTER = "启动注册";
    /**
     * Registration steps in order: phone number, verification code, code registration, password,
     * then completion.
     */
    public static final String User_registered_mobile_phone_number = "用户注册手机号";
    public static final String User_registration_verifying_code = "用户注册验证码";
    public static final String User_authentication_code_registration = "用户验证码注册";
    public static final String User_registration_set_the_password = "用户注册设置密码";
    public static final String FINISH_REGISTER = "完成注册";
    /**
     * Login by verification code is kept with the registration events.
     */
    public static final String User_authentication_code_login = "用户验证码登录";
    /**
     * @method 首页
     */
    public static final String HOME_PAGE_NEWS = "查看资讯首页";
    public static final String HOME_PAGE_SERVICE = "查看服务首页";
    public static final String HOME_PAGE_SERVICE_BANNER = "服务首页banner";
    public static final String HOME_PAGE_SERVICE_TO_CONTENT = "服务首页进内容";
    public static final String HOME_PAGE_SERVICE_RECOM = "服务首页推荐位";
    public static final String HOME_PAGE_SERVICE_SEARCH = "服务首页搜索";
    public static final String HOME_PAGE_SERVICE_TO_TABS = "服务首页进频道";
    public static final String HOME_PAGE_TABS = "查看资讯栏目";
    /**
     * Views of the user's own home, service and school pages, including the school contacts and
     * notices.
     */
    public static final String HOME_MY = "查看我的首页";
    public static final String HOME_PAGE_MYSERVICE = "查看我的服务首页";
    public static final String HOME_PAGE_MYSCHOOL = "查看我的学校首页";
    public static final String HOME_PAGE_NET_SCHOOL = "查看网校首页";
    public static final String Contacts_SCHOOL = "查看我的学校通讯录";
    public static final String NOTICE_SCHOOL = "查看我的学校通知";

    /**
     * @method 服务对象
     */
    public static final String SERVICER_DETAILS = "服务对象详情页";
    public static final String GO_LIVE_DETAILS = "进入直播详情页";
    public static final String IN_TEACHER_CARD_ASK = "讲师页向讲师提问";
    public static final String GO_COURSE_NOTE = "查看课程笔记";
    public static final String GO_TEACHER_DETAILS = "进入讲师详情页";
    public static final String GO_LECTURE_DETAILS = "进入讲座详情页";
    public static final String GO_NEED_DETAILS = "进入需求详情页";
    /**
     * Requests for service, raised from the service home or the "my" pages.
     */
    public static final String POST_NEED = "服务首页发布需求";
    public static final String GO_SUPPLY_DETAILS = "进入供应详情页";
    public static final String APPLY_JOIN_SERVICE = "申请对接服务";
    public static final String APPLY_SERVICE_MY = "申请提供顾问服务";
    public static final String APPLY_SERVICE_MYSCHOOL = "申请我的学校服务";
    public static final String HOME_PAGE_COURSE_DETAILS = "进入课程详情页";
    public static final String TEST_COURSE = "试听课程";
    public static final String TEACHER_SERVICE_CONTENT = "查看第二导师服务内容";
    public static final String COURSE_Assistant = "点击课程助教";
    /**
     * @method 课程购买
     */
    public static final String FINISH_BUY_COURSE = "完成购买课程";

    public static final String SHARE_TEACHER_CARD = "分享讲师名片";
    public static final String SHARE_MY_SERVICE_CARD = "分享我的顾问名片";

    /**
     * Lecture purchase flow: buy, finish buying, then finish a question.
     */
    public static final String BUY_LECTURE = "购买讲座";
    public static final String BUY_LECTURE_finish = "完成购买讲座";
    public static final String BUY_LECTURE_Question_finish = "讲座完成提问";

    /**
     * The value means booking a lecture, and LECTURE_LOOK_CANCEL is its cancel event.
     */
    public static final String LECTURE_LOOK = "预约讲座";

    /**
     * The value is a generic "click share" label that does not name the school.
     */
    public static final String SHARE_SCHOOL = "点击分享";
    public static final String NET_SCHOOL_SEARCH = "点击网校搜索";

    public static final String SHARE_OUTSIDE = "点击内外部分享";
    public static final String AUDIO_PLAY = "点击音频播放";
    public static final String BUY_COURSE = "点击购买课程";

    /**
     * Starting and finishing a question form a pair.
     */
    public static final String GO_ASK_QUESTION = "发起提问";
    public static final String FINISH_ASK_QUESTION = "完成提问";
    /**
     * These labels are separate from LOGIN and START_REGISTER, so the two kinds of event are
     * counted apart.
     */
    public static final String LOGIN_EVENT = "操作登录";
    public static final String LECTURE_LOOK_CANCEL = "取消预约讲座";

    public static final String REGISTER_EVENT = "操作注册";
    public static final String START_APP = "启动App";
    /**
     * Holds a platform label, not an event name.
     */
    private static String Identification = "Android";


}
