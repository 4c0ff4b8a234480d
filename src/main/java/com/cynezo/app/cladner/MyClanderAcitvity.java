/*
 * Shows a calendar together with a list of memo entries for the selected day, and lets the user
 * add, edit or delete entries through a slide-in form and a popup menu. Each date change in
 * miui9Calendar stores the selected day in the date field, then calls getData, which colors the
 * calendar's marker points from all entries, and getData2, which loads that day's entries into
 * RvAdapter. The form state lives in fields shared by the click handler and the callbacks: id
 * (empty for a new entry, filled by the edit menu), startlong and endlong in seconds, and years,
 * months and days from the start picker. Submitting sends this state through CyneZoApi.addbwllist,
 * then resets it and reloads both data sets. Deleting reloads both data sets the same way.
 */
package com.cynezo.app.cladner;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bigkoo.pickerview.TimePickerView;
import com.cynezo.app.R;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.recruit.Base.BaseActivity;
import com.cynezo.app.util.ErrorBeanUtil;
import com.cynezo.app.util.PopupWindowUtil;
import com.loopj.android.http.TextHttpResponseHandler;
import com.necer.calendar.BaseCalendar;
import com.necer.calendar.Miui9Calendar;
import com.necer.entity.CalendarDate;
import com.necer.enumeration.CalendarState;
import com.necer.listener.OnCalendarChangedListener;
import com.necer.listener.OnCalendarStateChangedListener;
import com.necer.painter.InnerPainter;
import com.necer.utils.CalendarUtil;

import cz.msebera.android.httpclient.Header;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.joda.time.LocalDate;

public class MyClanderAcitvity extends BaseActivity {

    /**
     * currentyear, currentMonth and currentday are set in the calendar listener from the selected
     * day, with the month 1-based. They only feed the header text gongliTvStr.
     */
    private int currentyear;
    private int currentMonth;
    private int currentday;
    /**
     * The selected day from the calendar, null until the first onCalendarChange. getData2, the
     * start picker and the commit defaults read it directly, so a date change must have happened
     * before they run.
     */
    private Date date;
    /**
     * The selected day as yyyy-MM-dd, written in the calendar listener; this activity only logs
     * it.
     */
    private String localDateStr;
    String gongliTvStr;
    String nongliTvStr;
    /**
     * Holds the edit/delete popup currently shown, so its item handlers and the delete callback
     * can dismiss it.
     */
    private PopupWindow popupwindow;

    //获取组件
    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.add)
    ImageView add;
    @Bind(R.id.last)
    ImageView last;
    @Bind(R.id.top_tv)
    TextView topTv;
    @Bind(R.id.next)
    ImageView next;
    @Bind(R.id.jiantou)
    ImageView jiantou;
    @Bind(R.id.rv)
    RecyclerView rv;
    @Bind(R.id.miui9Calendar)
    Miui9Calendar miui9Calendar;
    @Bind(R.id.back_shadow)
    View backShadow;
    @Bind(R.id.tab_close)
    ImageView tabClose;
    @Bind(R.id.commit_tv)
    TextView commitTv;
    @Bind(R.id.start_time_tv)
    TextView startTimeTv;
    @Bind(R.id.start_rl)
    RelativeLayout startRl;
    @Bind(R.id.end_time_tv)
    TextView endTimeTv;
    @Bind(R.id.endtime_rl)
    RelativeLayout endtimeRl;
    @Bind(R.id.et)
    EditText et;
    @Bind(R.id.tab)
    LinearLayout tab;
    @Bind(R.id.tab_title)
    TextView tab_title;
    @Bind(R.id.jiantou_rl)
    RelativeLayout jiantou_rl;

    //定义数据
    List<String> redSystemList = new ArrayList<>();
    /**
     * blueUserList, together with redSystemList above and grayUserList below, is rebuilt by
     * getData on each success and handed to the calendar painter. One entry can land in both the
     * red and the blue list.
     */
    List<String> blueUserList = new ArrayList<>();
    List<String> grayUserList = new ArrayList<>();

    //即将要传的start_time（秒）
    private long startlong;
    //即将要传的end_time（秒）
    private long endlong;
    /**
     * years, months (1-based) and days hold the day chosen in the start picker, or the day derived
     * from startlong when the end row is tapped. The end picker builds its time on this day.
     */
    private int years;
    private int months;
    private int days;
    /**
     * A single adapter instance. The calendar listener reattaches it on every date change, and
     * getData2 and setToptvStr update it in place.
     */
    private RvAdapter rvAdapter= new RvAdapter();
    /**
     * Every entry from the last getData response; the list is cleared and refilled each time.
     */
    private List<BwlList> bwlLists=new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_clander_acitvity;
    }

    @Override
    public void initData() {

    }

    /**
     * Id of the entry being edited, passed as the first argument of addbwllist. It is empty while
     * adding and is reset to empty whenever the form closes or a submit finishes.
     */
    private String id="";
    /**
     * The selected day's entries. After the first setList the adapter holds this same list object,
     * so getData2 refills it in place.
     */
    List<BwlList.ListBean> listrv=new ArrayList<>();

    @Override
    public void initView() {
        //初始化日历和右边RecyclerView
        rv.setLayoutManager(new LinearLayoutManager(this));
        // Swaps the arrow image to match whether the calendar shows a month or a week; any other
        // state leaves the image unchanged.
        miui9Calendar.setOnCalendarStateChangedListener(new OnCalendarStateChangedListener() {
            @Override
            public void onCalendarStateChange(CalendarState calendarState) {
                //根据日历的周月状态切换箭头图标
                if (calendarState == CalendarState.MONTH) {
                    jiantou.setBackgroundResource(R.drawable.calendar_packup);
                } else if (calendarState == CalendarState.WEEK) {
                    jiantou.setBackgroundResource(R.drawable.calendar_unfold);
                }
            }
        });
        //日历滑动监听
        miui9Calendar.setOnCalendarChangedListener(new OnCalendarChangedListener() {
            // Runs on each change the calendar reports. It refreshes every day-dependent field
            // before starting both requests, so that getData2 sees the new date.
            @Override
            public void onCalendarChange(BaseCalendar baseCalendar, int year, int month, LocalDate localDate) {
                //显示“2016年 7月”
                topTv.setText(year + "年 " + month + "月");

                //获取选中的日期  年-月-日
                CalendarDate todayCalendarDate = CalendarUtil.getCalendarDate(localDate);
                // CalendarUtil wraps the Joda LocalDate, and toDate() gives midnight of that day
                // in the default zone as a java.util.Date, which the rest of the activity uses.
                date = todayCalendarDate.localDate.toDate();
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                localDateStr = sdf.format(date);

                Log.d("MyClanderAcitvity", localDateStr);
                //记录当前的年月日，用于列表顶部的显示
                currentyear = year;
                currentMonth = month;
                // Date.getDate() is the day of the month. getDay() below is the day of the week
                // from 0 to 6, which xqj turns into one character.
                currentday = date.getDate();

                gongliTvStr = currentyear + "年" + currentMonth + "月" + currentday + "日 周" + xqj(date.getDay());
                nongliTvStr = todayCalendarDate.lunar.chineseEra+ "年" + todayCalendarDate.lunar.lunarMonthStr + todayCalendarDate.lunar.lunarDayStr;
                // Attaches the same rvAdapter on every change. setToptvStr then stores the header
                // strings and notifies, so row 0 shows the new day.
                rv.setAdapter(rvAdapter);
                rvAdapter.setToptvStr(gongliTvStr, nongliTvStr);
                //拿到新的日期之后，重新获取数据
                getData();
                getData2();

            }
        });

    }
    /**
     * Handles every click wired by the view binder. Each case is keyed by view id, so a view whose
     * id has no case falls to default and does nothing.
     */
    @OnClick({R.id.back, R.id.add, R.id.tab_close, R.id.last, R.id.next, R.id.back_shadow, R.id.jiantou_rl, R.id.commit_tv, R.id.start_rl, R.id.endtime_rl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.add:
                //展示遮罩层
                backShadow.setVisibility(View.VISIBLE);
                tab.setVisibility(View.VISIBLE);
                tab_title.setText("新建备忘");
                commitTv.setText("添加");
                break;
            case R.id.last:
                miui9Calendar.toLastPager();
                break;
            case R.id.next:
                miui9Calendar.toNextPager();
                break;
            case R.id.jiantou_rl:
                //周月切换
                if (miui9Calendar.getCalendarState() == CalendarState.WEEK) {
                    miui9Calendar.toMonth();
                } else {
                    miui9Calendar.toWeek();
                }
                break;
            // back_shadow and tab_close run the same reset. They hide the overlay and the form,
            // clear both time texts and the content, zero startlong and endlong, hide the keyboard
            // and empty id, so the next opening starts fresh.
            case R.id.back_shadow:
                //点击遮罩层，关闭tab
                if (backShadow.getVisibility() == View.VISIBLE) {
                    backShadow.setVisibility(View.GONE);
                }
                if (tab.getVisibility() == View.VISIBLE) {
                    tab.setVisibility(View.GONE);
                }
                startTimeTv.setText("");
                endTimeTv.setText("");
                startlong = 0;
                endlong = 0;
                et.setText("");
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(et.getWindowToken(), 0);
                id = "";
                break;
            case R.id.tab_close:
                //关闭tab
                if (backShadow.getVisibility() == View.VISIBLE) {
                    backShadow.setVisibility(View.GONE);
                }
                if (tab.getVisibility() == View.VISIBLE) {
                    tab.setVisibility(View.GONE);
                }
                startTimeTv.setText("");
                endTimeTv.setText("");
                startlong = 0;
                endlong = 0;
                et.setText("");
                InputMethodManager imm2 = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm2.hideSoftInputFromWindow(et.getWindowToken(), 0);
                id = "";
                break;
            // Both adding and saving go through this case. Empty content only shows a toast and
            // leaves the form open.
            case R.id.commit_tv:
                //公用添加 or 保存
                //判断内容不为空
                if (!TextUtils.isEmpty(et.getText().toString())) {
                    //开始时间为空
                    if (TextUtils.isEmpty(startTimeTv.getText().toString())) {
                        //开始时间设置为当天的0点
                        startlong = DateToStringBeginOrEnd(date, true)/1000;
                    }
                    //结束时间为空
                    if (TextUtils.isEmpty(endTimeTv.getText().toString())) {

                        // The default end depends on whether a start was picked. With no start
                        // text it is 23:59:59 of the selected day, otherwise 23:59:59 of
                        // startlong's day. For example, a start picked at 09:30 with the end left
                        // empty gives an end at 23:59:59 of that same day.
                        if (TextUtils.isEmpty(startTimeTv.getText().toString())) {
                            //开始时间没选
                            //结束时间设置为当天的最后一秒
                            endlong = DateToStringBeginOrEnd(date, false)/1000;
                        }else {
                            // startlong is in seconds, so it is multiplied back to milliseconds
                            // before building the Date.
                            endlong = DateToStringBeginOrEnd(new Date(startlong*1000), false)/1000;
                        }

                    }

                    //收起软键盘
                    InputMethodManager imm3 = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm3.hideSoftInputFromWindow(et.getWindowToken(), 0);
                    //隐藏遮罩层和tab
                    backShadow.setVisibility(View.GONE);
                    tab.setVisibility(View.GONE);
                    // The time texts are cleared only after the emptiness checks above, because
                    // those checks read the texts to choose the defaults.
                    startTimeTv.setText("");
                    endTimeTv.setText("");
                    Log.d("test11", "startlong: "+startlong);
                    Log.d("test11", "endlong: "+endlong);
                    // The request reads et's text here, so et is cleared later in onFinish rather
                    // than before the call. startlong and endlong are sent as decimal strings of
                    // seconds.
                    CyneZoApi.addbwllist(id, et.getText().toString(), startlong + "", endlong + "", new TextHttpResponseHandler() {
                        // onFinish runs after either onSuccess or onFailure, so the form state
                        // resets whatever the outcome.
                        @Override
                        public void onFinish() {
                            super.onFinish();
                            startlong = 0;
                            endlong = 0;
                            et.setText("");
                            id = "";
                        }

                        @Override
                        public void onSuccess(int i, Header[] headers, String s) {
                            //返回之后，重新获取数据
                            getData();
                            getData2();
                        }

                        @Override
                        public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                            ErrorBeanUtil.getErrorMessage(s);
                        }

                    });
                } else {
                    Toast.makeText(this, "输入内容为空", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.start_rl:

                //开始时间
                startTimeTv.setTextColor(Color.parseColor("#FF0096FF"));
                // A fresh Calendar on each tap. set() below overwrites year through minute but
                // keeps the seconds and milliseconds from getInstance(), so startlong carries the
                // current seconds, and the division by 1000 drops the milliseconds.
                final Calendar startDate = Calendar.getInstance();
                TimePickerView tpv = new TimePickerView(MyClanderAcitvity.this, TimePickerView.Type.ALL);
                // The picker opens on the selected calendar day, which requires date to be set.
                tpv.setTime(date);
                tpv.show();
                tpv.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date) {
                        SimpleDateFormat dateformat1 = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");

                        // 年 month dayOfMonth hour minute
                        years = date.getYear() + 1900;
                        months = date.getMonth() + 1;
                        days = date.getDate();
                        int hours = date.getHours();
                        int minutes = date.getMinutes();
                        Log.d("MyClanderAcitvity", "years:" + years + "" + months + "" + days + "" + hours + "" + minutes);
                        // 按选中的时间设置日历
                        startDate.set(years, months - 1, days, hours, minutes);
                        //因为传的是秒数 所以需要 将ms转换成s  要用ms得时候 不用除以1000
                        startlong = startDate.getTime().getTime() / 1000;
                        //重新选择开始时间后清空结束时间
                        endlong = 0;
                        // The end always lies on the start's day, so picking a new start discards
                        // any earlier end.
                        endTimeTv.setText("");
                        Log.d("MyClanderAcitvity", "startlong:" + startlong);
                        startTimeTv.setText(dateformat1.format(date));
                        //被选中后变成原来的颜色
                        startTimeTv.setTextColor(Color.parseColor("#333333"));
                    }
                });
                break;
            case R.id.endtime_rl:
                //结束时间
                endTimeTv.setTextColor(Color.parseColor("#FF0096FF"));
                // The end picker offers only hours and minutes and takes its day from the start,
                // so a start must exist first.
                if (!TextUtils.isEmpty(startTimeTv.getText().toString())) {//开始时间判空
                    // Re-derives the day from startlong. This covers the edit path, where the
                    // start came from an entry and the start picker never ran.
                    if (startlong > 0) {//开始时间不为0
                        // startlong is in seconds; multiplying by 1000 gives the milliseconds that
                        // Date expects.
                        Long time = new Long(startlong) * 1000;
                        Date getDate = new Date(time);
                        // 年 month dayOfMonth hour minute
                        years = getDate.getYear() + 1900;
                        months = getDate.getMonth() + 1;
                        days = getDate.getDate();
                    }

                    final Calendar endDate = Calendar.getInstance();
                    TimePickerView tpv0h = new TimePickerView(MyClanderAcitvity.this, TimePickerView.Type.HOURS_MINS);
                    tpv0h.show();
                    tpv0h.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
                        @Override
                        public void onTimeSelect(Date date) {
                            SimpleDateFormat dateformat1 = new SimpleDateFormat("HH:mm");

                            // year month dayOfMonth hour minute
                            int hours = date.getHours();
                            int minutes = date.getMinutes();
                            // Combines the start's day with the picked hour and minute.
                            endDate.set(years, months - 1, days, hours, minutes);
                            //因为传的是秒数 所以需要 将ms转换成s
                            long picked = endDate.getTime().getTime() / 1000;
                            //如果结束时间小于开始时间 显示toast
                            if (picked < startlong) {
                                Toast.makeText(MyClanderAcitvity.this, "结束时间不能早于开始时间", Toast.LENGTH_SHORT).show();
                            } else {
                                //endtime大于开始时间 time显示endtime
                                endlong = picked;
                                //显示出完整的结束时间
                                SimpleDateFormat dateformat2 = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");
                                // Shows the full date of the accepted end, converted from endlong
                                // back to milliseconds.
                                endTimeTv.setText(dateformat2.format(new Date(endlong * 1000)));
                                endTimeTv.setTextColor(Color.parseColor("#333333"));
                            }
                        }
                    });
                } else {
                    Toast.makeText(MyClanderAcitvity.this, "请先选择开始时间", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Loads every entry, without a date argument, and sorts each entry's getYmd value into the
     * three marker lists by getHave: 0 goes to gray, 1 to red, 2 to blue, and any other value to
     * both red and blue.
     */
    public void getData() {
        CyneZoApi.bwllist(new TextHttpResponseHandler() {
            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                ErrorBeanUtil.getErrorMessage(s);
            }

            @Override
            public void onSuccess(int i, Header[] headers, String s) {
                Log.d("MyClanderAcitvity", s);
                // Clearing before addAll means each response replaces the previous one instead of
                // appending to it; the same holds for the three marker lists below.
                bwlLists.clear();
                bwlLists.addAll(JSON.parseArray(s, BwlList.class));
                redSystemList.clear();
                blueUserList.clear();
                grayUserList.clear();
                for (int i1 = 0; i1 < bwlLists.size(); i1++) {
                    if (bwlLists.get(i1).getHave().equals("0")) {
                        grayUserList.add(bwlLists.get(i1).getYmd());
                    }else if (bwlLists.get(i1).getHave().equals("1")) {
                        redSystemList.add(bwlLists.get(i1).getYmd());
                    } else if (bwlLists.get(i1).getHave().equals("2")) {
                        blueUserList.add(bwlLists.get(i1).getYmd());
                    }else{
                        redSystemList.add(bwlLists.get(i1).getYmd());
                        blueUserList.add(bwlLists.get(i1).getYmd());
                    }
                }

                //把有备忘的日期交给日历绘制标记点
                InnerPainter innerPainter = miui9Calendar.getCalendarPainter();
                innerPainter.setPointListRed(redSystemList);
                innerPainter.setPointListBlue(blueUserList);
                innerPainter.setPointListGray(grayUserList);
            }
        });

    }

    //获取备忘列表
    public void getData2() {
        // Reads the date field, so it must run after the calendar listener has set it. The day
        // goes to bwllist2 as yyyy-MM-dd.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Log.d("test11", "getData: "+sdf.format(date));
        CyneZoApi.bwllist2(sdf.format(date),new TextHttpResponseHandler() {
            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                ErrorBeanUtil.getErrorMessage(s);
            }

            @Override
            public void onSuccess(int i, Header[] headers, String s) {
                Log.d("MyClanderAcitvity", s);
                // listrv is the same object the adapter holds after the first setList, so clearing
                // it also empties the adapter's data until addAll refills it. setList then
                // notifies the view.
                listrv.clear();
                listrv.addAll(JSON.parseArray(s, BwlList.ListBean.class));
                rvAdapter.setList(listrv);
            }
        });
    }

    /**
     * Row 0 is a header showing the two date strings from setToptvStr. Rows 1 to n show list
     * entries, so row p reads list.get(p - 1). With three entries getItemCount returns 4, and row
     * 2 shows list.get(1).
     */
    class RvAdapter extends RecyclerView.Adapter {
        private final int topItem = 0;
        private final int listItem = 1;

        List<BwlList.ListBean> list;
        private String gltvStr;
        private String nonglitvStr;

        /**
         * Keeps the list by reference and redraws all rows.
         */
        public void setList(List<BwlList.ListBean> list) {
            this.list = list;
            notifyDataSetChanged();
        }

        public void setToptvStr(String gongliTvStr, String nongliTvStr) {
            gltvStr = gongliTvStr;
            nonglitvStr = nongliTvStr;
            notifyDataSetChanged();
        }
        @Override
        public int getItemCount() {
            //第一项为顶部的日期，其余为备忘列表
            if (list==null) {
                Log.d("MyClanderAcitvity", "listnull");
                return 1;
            } else
            Log.d("MyClanderAcitvity", "list.size(): " + list.size());
            return list.size() + 1;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == topItem) {
                View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rltop, parent, false);
                return new TopHolder(inflate);
            } else {
                View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rllist, parent, false);
                return new ListHolder(inflate);
            }
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            // Holders are told apart with instanceof, which matches the view type chosen in
            // getItemViewType.
            if (holder instanceof TopHolder) {
                TopHolder topHolder = (TopHolder) holder;
                topHolder.gongliTv.setText(gltvStr);
                topHolder.nongliTv.setText(nonglitvStr);
            } else if (holder instanceof ListHolder) {
                ListHolder listHolder = (ListHolder) holder;
                listHolder.colorTv.setText(list.get(position - 1).getContent());
                SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
                // getStart_time and getEnd_time are counts of seconds held as strings. new
                // Long(...) parses them, and * 1000 gives the milliseconds Date needs for the
                // HH:mm text. A non-numeric value throws NumberFormatException.
                String ssj = sdf.format(new Date(new Long(list.get(position - 1).getStart_time()) * 1000));
                String esj = sdf.format(new Date(new Long(list.get(position - 1).getEnd_time()) * 1000));
                listHolder.timeTv.setText(list.get(position-1).getStart_time_date()+"  "+ssj + " - " + esj);
                // Type 1 entries get the red style and no edit icon. Every other type gets the
                // blue style and the icon, but only type 2 opens the popup below.
                if (list.get(position - 1).getType().equals("1")) {
                    listHolder.listeditIv.setVisibility(View.GONE);
                    listHolder.colorTv.setTextColor(Color.parseColor("#FFF27A83"));
                    listHolder.colorTv.setBackgroundResource(R.drawable.redff27a83shape4);
                } else {
                    listHolder.listeditIv.setVisibility(View.VISIBLE);
                    listHolder.colorTv.setTextColor(Color.parseColor("#FF0096FF"));
                    listHolder.colorTv.setBackgroundResource(R.drawable.blue_shape_4);
                }
                // position is captured when the row is bound, so the click acts on whatever entry
                // sits at that index of list when the click happens.
                listHolder.item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only type 2 entries open the edit/delete popup. It is anchored at the
                        // row's edit icon, with the overlay shown behind it.
                        if (list.get(position-1).getType().equals("2")){
                            //展示遮罩层
                            backShadow.setVisibility(View.VISIBLE);
                            showPopupWindow(((ListHolder) holder).listeditIv, position-1,list);

                        }

                    }
                });
            }
        }

        @Override
        public int getItemViewType(int position) {
            // Only position 0 is the header. onCreateViewHolder inflates item_rltop for it and
            // item_rllist for every other position.
            if (position == 0) {
                return topItem;
            }
            return listItem;
        }

        class TopHolder extends RecyclerView.ViewHolder {
            @Bind(R.id.gongli_tv)
            TextView gongliTv;
            @Bind(R.id.nongli_tv)
            TextView nongliTv;
            public TopHolder(View inflate) {
                super(inflate);
                // Fills gongliTv and nongliTv through the TopHolder view binder.
                ButterKnife.bind(this, inflate);
            }
        }

        class ListHolder extends RecyclerView.ViewHolder {
            @Bind(R.id.time_tv)
            TextView timeTv;
            @Bind(R.id.listedit_iv)
            ImageView listeditIv;
            @Bind(R.id.color_tv)
            TextView colorTv;
            @Bind(R.id.item)
            LinearLayout item;

            public ListHolder(View inflate) {
                super(inflate);
                // Fills the four row views through the ListHolder view binder; a missing id in
                // item_rllist throws here.
                ButterKnife.bind(this, inflate);
            }
        }

    }
    /**
     * 弹出popupwindow
     */
    private void showPopupWindow(View anchorView,int position,List<BwlList.ListBean> list) {
        // The popup is focusable (the last constructor argument is true) and sized to its content.
        // The empty ColorDrawable gives it a background, which PopupWindow relies on to close on
        // an outside touch.
        View contentView = getPopupWindowContentView(position,list);
        popupwindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupwindow.setBackgroundDrawable(new ColorDrawable());
        int[] pos = PopupWindowUtil.calculatePopWindowPos(anchorView, contentView);
        // Shifts the position computed by PopupWindowUtil 20 pixels to the left, then shows the
        // popup at that absolute window position.
        pos[0]-=20;
        // Every dismissal, whether from a menu item or an outside touch, hides backShadow through
        // this listener.
        popupwindow.setOnDismissListener(new poponDismissListener());
        popupwindow.showAtLocation(anchorView, Gravity.TOP| Gravity.START, pos[0], pos[1]);
    }
    /**
     * 创建popupwindow的内容布局（编辑备忘、删除备忘）
     *
     * @return
     */
    private View getPopupWindowContentView(int position,List<BwlList.ListBean> list) {
        // initiate contentView
        final View contentView = LayoutInflater.from(this).inflate(R.layout.rili_popupwindow_new, null);
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupwindow != null) {
                    popupwindow.dismiss();
                }
            }
        };
        LinearLayout bjbw= (LinearLayout) contentView.findViewById(R.id.bjbw);
        LinearLayout scbw= (LinearLayout) contentView.findViewById(R.id.scbw);
        bjbw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // dismiss() triggers the dismiss listener, which hides backShadow, so the overlay
                // is made visible again after it and not before.
                popupwindow.dismiss();
                tab.setVisibility(View.VISIBLE);
                backShadow.setVisibility(View.VISIBLE);
                tab_title.setText("编辑备忘");
                commitTv.setText("保存");

                // Loading id puts the shared commit path into save mode. startlong and endlong are
                // loaded as seconds, and because the time texts are then non-empty, commit keeps
                // these values instead of applying the day defaults.
                id=list.get(position).getId();
                startlong=new Long(list.get(position).getStart_time());
                endlong=new Long(list.get(position).getEnd_time());
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd HH:mm");
                // DateFormat.format(Object) accepts a Number as milliseconds, so the boxed Long is
                // formatted directly.
                startTimeTv.setText(sdf.format(new Long(list.get(position).getStart_time()) * 1000));
                endTimeTv.setText(sdf.format(new Long(list.get(position).getEnd_time()) * 1000));
                et.setText(list.get(position).getContent());
            }
        });
        scbw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the menu first, which also hides the overlay through the dismiss
                // listener, then asks for confirmation. Only the 是 button sends the delete.
                popupwindow.dismiss();
                AlertDialog.Builder builder = new AlertDialog.Builder(MyClanderAcitvity.this);
                builder.setTitle("是否删除").setPositiveButton("是", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        CyneZoApi.delbwllist(list.get(position).getId(), new TextHttpResponseHandler() {
                            @Override
                            public void onFinish() {
                                super.onFinish();
                                // Runs after both outcomes. The shadow is hidden, and a failure
                                // shows its message in onFailure.
                                popupwindow.dismiss();
                                backShadow.setVisibility(View.GONE);
                            }

                            @Override
                            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                                Toast.makeText(MyClanderAcitvity.this, "删除失败", Toast.LENGTH_SHORT).show();
                                
                            }

                            @Override
                            public void onSuccess(int i, Header[] headers, String s) {
                                // A successful delete reloads both the markers and the day's list.
                                Toast.makeText(MyClanderAcitvity.this, "删除成功", Toast.LENGTH_SHORT).show();
                                getData();
                                getData2();
                            }
                        });
                    }
                }).setNegativeButton("否", new DialogInterface.OnClickListener() {
                    // The negative button adds nothing beyond the dialog's own dismissal.
                    public void onClick(DialogInterface dialog, int whichButton) {
                    }
                });
                AlertDialog alertDialog = builder.create();
                alertDialog.show();

            }
        });

        return contentView;
    }
    /**
     * Used for the popup this activity shows. Hiding the overlay on dismiss is the one place that
     * undoes the shadow shown for the menu.
     */
    class poponDismissListener implements PopupWindow.OnDismissListener {
        @Override
        public void onDismiss() {
            backShadow.setVisibility(View.GONE);
        }
    }
    /**
     * Maps the Date.getDay() values 0 to 6 to one character each, with 0 giving 日. The Integer key
     * comes from autoboxing day, and any value outside 0 to 6 returns null.
     */
    public String xqj(final int day) {
        HashMap hashMap = new HashMap();
        hashMap.put(0, "日");
        hashMap.put(1, "一");
        hashMap.put(2, "二");
        hashMap.put(3, "三");
        hashMap.put(4, "四");
        hashMap.put(5, "五");
        hashMap.put(6, "六");
        return (String) hashMap.get(day);
    }
    //传date，返回当天指定的毫秒hHead为true计算0时0分0秒，否则为计算23点59分59秒
    public long DateToStringBeginOrEnd(Date date, Boolean hHead) {
        // Both branches build the result on today, a Calendar from getInstance(). set() with six
        // fields leaves its milliseconds in place, so callers divide by 1000 to get whole seconds.
        Calendar today = Calendar.getInstance(); //今天
        // true gives 00:00:00 and false gives 23:59:59 of date's day in the default time zone. For
        // example, a date at 14:20 maps to that day's 00:00:00 or 23:59:59. A null hHead throws on
        // unboxing, and a null date throws in setTime.
        if (hHead) {
            today.setTime(date);
            today.set(today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH), 0, 0, 0); //将小时至0
            return today.getTime().getTime();
        } else {
            Calendar date1 = Calendar.getInstance();
            date1.setTime(date);
            today.set(date1.get(Calendar.YEAR), date1.get(Calendar.MONTH), date1.get(Calendar.DAY_OF_MONTH), 23, 59, 59);
            return today.getTime().getTime();
        }
    }

}
