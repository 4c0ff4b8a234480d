/*
 * Lets the user create a lecture from a title, a date, an hour and minute, and a set of
 * organizations to share it with. The date comes from a TimePickerView, the time from a two-wheel
 * dialog, and the sharing targets from ShareComLCActivity. Each picker writes into fields
 * (pickDates, hounr, min, id, logo, type, classX) that the save branch checks. Save then joins the
 * date and time, converts them with TimeZoneUtil.getTime and hands the result to CreateLC.
 * CreateLC posts through CyneZoApi.createLectureCompany; the wait dialog shown before the request
 * is closed in onFinish, and success sets two SpUtils flags and finishes.
 */
package com.cynezo.app.company;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.cynezo.app.R;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.recruit.Base.BaseActivity;
import com.cynezo.app.recruit.widget.MyWheelView;
import com.cynezo.app.util.ErrorBeanUtil;
import com.cynezo.app.util.SpUtils;
import com.cynezo.app.util.StringUtils;
import com.cynezo.app.util.TimeZoneUtil;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.Date;

public class CreateLcAdvanceAc extends BaseActivity {


    @Bind(R.id.create_des_back)
    ImageView createDesBack;
    @Bind(R.id.create_lecture_title)
    EditText createLectureTitle;
    @Bind(R.id.create_lecture_tv_date)
    TextView createLectureTvDate;
    @Bind(R.id.create_lecture_select_date)
    LinearLayout createLectureSelectDate;
    @Bind(R.id.create_lecture_tv_timer)
    TextView createLectureTvTimer;
    @Bind(R.id.create_lecture_select_timer)
    LinearLayout createLectureSelectTimer;
    @Bind(R.id.tv_share)
    TextView tvShare;
    @Bind(R.id.create_lecture_select_share)
    LinearLayout createLectureSelectShare;
    @Bind(R.id.create_lecture_save)
    Button createLectureSave;
    private String cmy_id;
    /**
     * Starts from the launching intent, is replaced by the share picker's result, and is sent both
     * to that picker and to the API.
     */
    private String classX;
    private String cmy_logo;
    private InputMethodManager manager;
    /**
     * Non-empty once a sharing choice exists, either preset in initView or returned by the share
     * picker. Save refuses to run while it is empty.
     */
    private String type;
    /**
     * Request code for the share picker; onActivityResult accepts its answer only with result code
     * 200.
     */
    public final int CREATE_CODE = 100;
    @Bind(R.id.ll_create_lc)
    LinearLayout ll_create_lc;
    /**
     * Parallel lists of chosen organization ids and logos. They start empty and are seeded with
     * the launching organization when both its id and logo are given.
     */
    private ArrayList<String> id=new ArrayList<String>();
    private ArrayList<String> logo=new ArrayList<String>();
    private TimePickerView pickerView;
    @Override
    public void initData(){

    }
    @Override
    public void initView() {
        cmy_logo = getIntent().getStringExtra("cmy_logo");
        cmy_id = getIntent().getStringExtra("cmy_id");
        classX = getIntent().getStringExtra("classX");
        // Both extras must be non-empty to preset the share target. Otherwise type stays null and
        // the user must open the share picker before saving.
        if(!TextUtils.isEmpty(cmy_id)&&!TextUtils.isEmpty(cmy_logo)) {
            type = "共享到部分组织";
            tvShare.setText("共享到部分组织");
            id.add(cmy_id);
            logo.add(cmy_logo);
        }

        manager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // A date-only picker that starts on today and stops at the ends of its ranges instead of
        // wrapping.
        pickerView = new TimePickerView(CreateLcAdvanceAc.this, TimePickerView.Type.YEAR_MONTH_DAY);
        pickerView.setTime(new Date());
        pickerView.setCyclic(false);
        pickerView.setCancelable(true);
        pickerView.setTitle("选择日期");
        pickerView.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                int month = date.getMonth();
                int year = date.getYear();
                int day = date.getDay();
                long time = date.getTime();
                // Divides the milliseconds by 1000 for StringUtils.convertTime and keeps the first
                // ten characters as the date text. That text is later joined with the hour and
                // minute.
                String s = StringUtils.convertTime(time / 1000);
                pickDates=s.substring(0, 10);
                createLectureTvDate.setText(pickDates);
            }
        });
    }


    @Override
    public int getLayoutId() {
        return R.layout.create_lc_view;
    }
    /**
     * Null until a date is picked; the save branch requires it.
     */
    String pickDates;

    @OnClick({R.id.create_des_back, R.id.create_lecture_select_date, R.id.create_lecture_select_timer, R.id.create_lecture_select_share, R.id.create_lecture_save,R.id.ll_create_lc})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.create_des_back:
                finish();
                break;
            case R.id.ll_create_lc:
                // A tap on the container hides the keyboard if it was showing, otherwise shows it.
                if (!manager.hideSoftInputFromWindow(createLectureTitle.getWindowToken(), 0)) {
                    createLectureTitle.requestFocus();
                    showSoftKeyboard(createLectureTitle, this);
                }
                break;
            case R.id.create_lecture_select_share:
                Intent intent = new Intent(this, ShareComLCActivity.class);
                // The current selection is passed along so the picker receives it. The null check
                // matters because onActivityResult can replace id with a missing extra.
                if (this.id != null && this.id.size() > 0) {
                    intent.putStringArrayListExtra("selectList", this.id);
                    intent.putStringArrayListExtra("logo",this.logo);
                }
                if (!TextUtils.isEmpty(classX)) {
                    intent.putExtra("classX", classX);
                }
                startActivityForResult(intent, CREATE_CODE);
                break;
            case R.id.create_lecture_select_date:
                // getCurrentFocus can be null when no view has focus, so the keyboard is hidden
                // only when a focused window exists.
                if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
                    manager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
                pickerView.show();
                break;
            case R.id.create_lecture_select_timer:
                ShowDialog("选择时间");
                break;
            case R.id.create_lecture_save:
                // hounr and min are set only through the time dialog, so saving without opening it
                // fails here.
                if (TextUtils.isEmpty(pickDates) || TextUtils.isEmpty(hounr) || TextUtils.isEmpty(min)) {
                    ShowToast("请选择正确的日期!");
                    return;
                }
                if (TextUtils.isEmpty(type)) {
                    ShowToast("请选择共享");
                    return;
                }
                // The wait dialog stays up until the onFinish of CreateLC's handler, which runs
                // after both success and failure.
                showWaitDialog();
                if (Integer.parseInt(hounr) < 10) {
                    hounr.replace("0", "");
                }

                // Joins the parts into one string such as pickDates + " 09:15". CreateLC then
                // removes the trailing three millisecond digits from whatever TimeZoneUtil.getTime returns.
                String time = TimeZoneUtil.getTime(pickDates + " " + hounr + ":" + min);

                CreateLC(time);
                break;
            default:
                break;
        }
    }

    /**
     * Takes the converted time string and drops its last three characters. For example,
     * 1500000000000 becomes 1500000000. It then posts the trimmed title, the time, classX and the
     * id list.
     */
    private void CreateLC(String startDate) {
        String content = createLectureTitle.getText().toString().trim();
        //获取日期和时间
        double old = Double.parseDouble(startDate);
        /** 000代表毫秒，这里没用毫秒*/
        String realTime = startDate.substring(0, startDate.length() - 3);
        CyneZoApi.createLectureCompany(content, realTime, classX, id, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // On failure the response body only goes to ErrorBeanUtil.getErrorMessage; the
                // dialog is closed by onFinish.
                ErrorBeanUtil.getErrorMessage(responseString);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                hideWaitDialog();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                // Two stored flags are set before finishing: isCreateLecture and isRefreshCompany.
                SpUtils.saveBoolean(CreateLcAdvanceAc.this, "isCreateLecture", true);
                SpUtils.saveBoolean(CreateLcAdvanceAc.this, "isRefreshCompany", true);
                ShowToast("创建成功!");
                finish();
            }
        });
    }

    /**
     * The hour and minute text chosen in the time dialog; both stay null until the dialog's
     * positive button or a wheel selection sets them.
     */
    String hounr;
    String min;

    /**
     * Builds a dialog with one wheel for hours and one for minutes. The hour wheel offers "01" to
     * "09" and then "10" to "24", 24 entries in all. The minute wheel offers quarter hours "00",
     * "15", "30" and "45".
     */
    private void ShowDialog(String title) {
        ArrayList<String> hours = new ArrayList<String>();
        hours.add("01");
        hours.add("02");
        hours.add("03");
        hours.add("04");
        hours.add("05");
        hours.add("06");
        hours.add("07");
        hours.add("08");
        hours.add("09");
        for (int i = 10; i < 25; i++) {
            hours.add("" + i);
        }
        ArrayList<String> mins = new ArrayList<String>();
        mins.add("00");
        mins.add("15");
        mins.add("30");
        mins.add("45");
        View inflate = LayoutInflater.from(CreateLcAdvanceAc.this).inflate(R.layout.recruit_wheel_view, null);
        MyWheelView wheelView = (MyWheelView) inflate.findViewById(R.id.wheel_view_wv);
        MyWheelView minWheel = (MyWheelView) inflate.findViewById(R.id.wheel_view_wvs);
        minWheel.setOffset(1);
        minWheel.setItems(mins);
        minWheel.setSeletion(0);
        // The listeners copy the selected item's text into min and hounr; values not set this way
        // are filled with defaults when the dialog is confirmed.
        minWheel.setOnWheelViewListener(new MyWheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, String item) {
                min = item;
            }
        });
        wheelView.setOffset(1);
        wheelView.setItems(hours);
        wheelView.setSeletion(0);
        wheelView.setOnWheelViewListener(new MyWheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, String item) {
                hounr = item;
            }
        });
        new AlertDialog.Builder(CreateLcAdvanceAc.this)
                .setTitle(title)
                .setView(inflate)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // A missing or "0" minute becomes "00" and a missing hour becomes "01", so
                        // confirming without moving the wheels shows "01:00".
                        if (min != null && min.equals("0")) {
                            min = "00";
                        } else if (min == null) {
                            min = "00";
                        }
                        if (hounr == null) {
                            hounr = "01";
                        }
                        // For example, hour "09" and minute "15" show "09:15", the same parts the
                        // save branch joins.
                        createLectureTvTimer.setText(hounr + ":" + min);
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // All four fields are overwritten from the result, including with null if an extra is
        // absent.
        if (requestCode == CREATE_CODE && resultCode == 200) {
            id = data.getStringArrayListExtra("ids");
            logo = data.getStringArrayListExtra("logo");
            type = data.getStringExtra("type");
            classX = data.getStringExtra("classX");
            // The label is changed only when the result carries a non-empty type, so it keeps its
            // earlier text otherwise.
            if (!TextUtils.isEmpty(type)) {
                tvShare.setText(type);
            }
        }
    }

    /**
     * 隐藏软键盘
     *
     * @param editText
     */
    public void hideSoftKeyboard(EditText editText, Context context) {
        if (editText != null && context != null) {
            manager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }


    /**
     * 显示软键盘
     *
     * @param editText
     */
    public void showSoftKeyboard(EditText editText, Context context) {
        // Uses a freshly fetched InputMethodManager rather than manager. The caller first requests
        // focus on the title, so showSoftInput has a focused view to act on.
        if (editText != null && context != null) {
            InputMethodManager imm = (InputMethodManager)
                    context.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(editText, 0);
        }
    }
}
