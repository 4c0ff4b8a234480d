/*
 * Screen for writing a question to an expert and sending it with a reward in points. The launch
 * helpers put the expert details, an edit type, an optional lecture id and a hide flag into the
 * intent. dealData reads these in initData and onNewIntent, then shows either the expert card or a
 * prompt to pick someone. A horizontal list offers fixed rewards plus a custom entry that opens
 * PointsDialog, whose confirm callback checks the value and adds it to the list. A throttled tap
 * on submit shows a wait dialog and sends the question through one of two API calls. The sendAble
 * flag keeps a second send from starting until the first one's success or failure callback sets it
 * again.
 */
package com.cynezo.app.ui;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.bumptech.glide.Glide;
import com.cynezo.app.AppContext;
import com.cynezo.app.R;
import com.cynezo.app.adapter.PointsAdapter;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.improve.activities.BaseActivity;
import com.cynezo.app.newclassrooms.activity.AskQuestionSelectActivity;
import com.cynezo.app.ui.dialog.PointsDialog;
import com.cynezo.app.util.DialogHelp;
import com.cynezo.app.util.GlideCircleTransform;
import com.cynezo.app.util.ZhuGeUtil;
import com.jakewharton.rxbinding.view.RxView;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

public class AskQuestionActivity extends BaseActivity implements
        DialogInterface.OnClickListener, TextWatcher, View.OnClickListener,
        PointsAdapter.OnItemClickListener, PointsDialog.PointsDialogListener {
    @Bind(R.id.btn_back_close)
    Button btnBack;
    @Bind(R.id.btn_over)
    Button btnOver;
    @Bind(R.id.recycle_points)
    RecyclerView rvPointsList;
    /**
     * Built in onCreate over mDatas, with this activity as its item-click listener.
     */
    private PointsAdapter mAdapter;

    @Bind(R.id.tv_non_user)
    TextView tvAskSomeone;
    @Bind(R.id.tv_do_ask)
    TextView tvDoAsk;
    @Bind(R.id.tv_do_ask_no_next)
    TextView tv_do_ask_no_next;
    @Bind(R.id.et_question)
    EditText editText;
    @Bind(R.id.tv_input_num)
    TextView tvInput;

    @Bind(R.id.ll_user_info)
    LinearLayout llExpertInfo;
    @Bind(R.id.iv_user_head)
    ImageView ivExpertHeader;
    @Bind(R.id.tv_user_name)
    TextView tvExpertName;
    @Bind(R.id.tv_user_sign)
    TextView tvExpertSign;
    @Bind(R.id.rl_ask)
    RelativeLayout rl_ask;


    /**
     * Selected reward in points. It starts at 5, the first list entry, which matches
     * checkedPosition 0, and resetPointsInt always restores the two together.
     */
    private long pointsInt = 5;

    private String expertId;
    private String expertName;
    private String expertTag;
    private String avatar;
    private String editType;
    /**
     * Non-empty only when the screen is opened through getLectureIn; doOver then sends with
     * askQuestionNew instead of askQuestion.
     */
    private String lectureID;
    /**
     * Reward labels shown by the list. The 自定义 label stays last, and custom values confirmed in
     * the dialog are inserted just before it.
     */
    private List<String> mDatas = new ArrayList<String>();
    private String customPointsStr;

    private PointsDialog dialog;
    private InputMethodManager imm;
    /**
     * When true, taps that open AskQuestionSelectActivity do nothing, and tv_do_ask_no_next is
     * shown in place of tvDoAsk. It is read from the intent and is false when the extra is absent.
     */
    boolean isHideAsk;

    /**
     * The id is stored as given. A null id stays null, which dealData counts as no id.
     */
    public static void getIn(Context context, String expertId,
                             String expertName, String expertTag, String avatar,
                             String editType) {
        Intent intent = new Intent(context, AskQuestionActivity.class);
        intent.putExtra("expertId", expertId);
        intent.putExtra("expertName", expertName);
        intent.putExtra("expertTag", expertTag);
        intent.putExtra("avatar", avatar);
        intent.putExtra("editType", editType);
        context.startActivity(intent);
    }
    /**
     * Same as the plain getIn, but also passes isHideAsk so the screen can block choosing another
     * expert.
     */
    public static void getIn(Context context, String expertId,
                             String expertName, String expertTag, String avatar,
                             String editType,boolean isHideAsk) {
        Intent intent = new Intent(context, AskQuestionActivity.class);
        intent.putExtra("expertId", expertId);
        intent.putExtra("expertName", expertName);
        intent.putExtra("expertTag", expertTag);
        intent.putExtra("avatar", avatar);
        intent.putExtra("editType", editType);
        intent.putExtra("isHideAsk",isHideAsk);
        context.startActivity(intent);
    }

    /**
     * Adds the lecture id under the key "lecture". dealData reads it into lectureID, and a
     * non-empty value routes the send to askQuestionNew.
     */
    public static void getLectureIn(Context context, String expertId,
                                    String expertName, String expertTag, String avatar,
                                    String lecture, String editType) {
        Intent intent = new Intent(context, AskQuestionActivity.class);
        intent.putExtra("expertId", expertId);
        intent.putExtra("expertName", expertName);
        intent.putExtra("expertTag", expertTag);
        intent.putExtra("avatar", avatar);
        intent.putExtra("editType", editType);
        intent.putExtra("lecture", lecture);
        context.startActivity(intent);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_hacer_preguntas;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be true before any wait dialog appears, because showWaitDialog and hideWaitDialog
        // do nothing while it is false.
        _isVisible = true;
        // Fills the list with the fixed rewards 5, 10, 15, 20 and 50, with the 自定义 label last.
        mDatas.clear();
        mDatas.add("5");
        mDatas.add("10");
        mDatas.add("15");
        mDatas.add("20");
        mDatas.add("50");
        mDatas.add("自定义");
        // checkedPosition is static, so it is shared by every PointsAdapter. Setting it to 0
        // matches the starting reward of 5.
        PointsAdapter.checkedPosition = 0;
        dialog = new PointsDialog(this, this,
                getString(R.string.input_points_dialog_title),
                getString(R.string.input_points_dialog_tips));
        initView();
        LinearLayoutManager linearLayoutManagerAlo = new LinearLayoutManager(
                this);
        linearLayoutManagerAlo.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvPointsList.setLayoutManager(linearLayoutManagerAlo);
        mAdapter = new PointsAdapter(this, mDatas, this);
        rvPointsList.setAdapter(mAdapter);
        // Runs after initView, so the click listener from this subscription replaces the one
        // initListener put on btnOver.
        initRxClickEvent();
    }

    private void initRxClickEvent() {
        // Throttle repeated taps on the submit button
        RxView.clicks(btnOver).throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // The dialog is shown before doOver runs, and the request's onFinish hides
                        // it.
                        showWaitDialog("提问中...");

                        doOver();
                    }
                });
    }

    @Override
    public void initData() {
        dealData(getIntent());
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onClick(View v) {
        // The three prompt views share one path to expert selection. btn_over has no case here
        // because its taps go through the Rx subscription.
        switch (v.getId()) {
            case R.id.tv_non_user:
            case R.id.tv_do_ask:
            case R.id.rl_ask:
                if(isHideAsk){
                    return;
                }
                Intent intent = new Intent(AskQuestionActivity.this,
                        AskQuestionSelectActivity.class);
                startActivity(intent);
                break;

            case R.id.btn_back_close:
                // Hides the soft keyboard tied to editText's window before closing the screen.
                InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                inputMethodManager.hideSoftInputFromWindow(
                        editText.getWindowToken(), 0);
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Set to false at the start of a send and back to true on failure, on success or on a zero
     * reward, so a second send cannot start while one is pending.
     */
    private boolean sendAble = true;

    private void doOver() {
        if (!sendAble) {
            return;
        }
        sendAble = false;
        // A zero reward is rejected with a toast before any request is made.
        if (pointsInt == 0) {
            AppContext.showToast(getString(R.string.please_input_points), 1000);
            sendAble = true;
            return;
        }
        String question = editText.getText().toString();
        // Analytics event with the expert name, the question and the reward. It is recorded before
        // the request, whatever the outcome.
        Map<String, String> map = new HashMap<>();
        map.put("回答者", expertName);
        map.put("提问内容", question);
        map.put("悬赏积分", pointsInt + "");
        ZhuGeUtil.getmInstance().addEvent("完成提问", map);
        // An empty lectureID selects the plain call. Either call needs expertId to parse as an
        // integer, because Integer.valueOf throws otherwise.
        if (TextUtils.isEmpty(lectureID)) {
            CyneZoApi.askQuestion(question, pointsInt,
                    Integer.valueOf(expertId), new TextHttpResponseHandler() {

                        @Override
                        public void onFailure(int statusCode, Header[] headers,
                                              String responseString,
                                              Throwable throwable) {
                            // Turns known codes in the reply into messages, then sets sendAble
                            // again so the user can retry.
                            getErrorString(responseString);
                            sendAble = true;
                        }

                        @Override
                        public void onSuccess(int statusCode, Header[] headers,
                                              String responseString) {
                            // On success the screen closes after the toast.
                            sendAble = true;
                            AppContext.showToast("提问成功");
                            finish();
                        }

                        @Override
                        public void onFinish() {
                            super.onFinish();
                            hideWaitDialog();

                            if (imm == null) {
                                imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                            }
                            if (imm.isActive()
                                    && getCurrentFocus() != null
                                    && getCurrentFocus().getWindowToken() != null) {
                                imm.hideSoftInputFromWindow(getCurrentFocus()
                                                .getWindowToken(),
                                        0);
                            }
                        }
                    });
        } else {

            // Same flow as askQuestion, with lectureID passed as an extra argument.
            CyneZoApi.askQuestionNew(question, pointsInt,
                    Integer.valueOf(expertId), lectureID, new TextHttpResponseHandler() {

                        @Override
                        public void onFailure(int statusCode, Header[] headers,
                                              String responseString,
                                              Throwable throwable) {
                            getErrorString(responseString);
                            sendAble = true;
                        }

                        @Override
                        public void onSuccess(int statusCode, Header[] headers,
                                              String responseString) {
                            sendAble = true;
                            AppContext.showToast("提问成功");
                            finish();
                        }

                        @Override
                        public void onFinish() {
                            super.onFinish();
                            hideWaitDialog();
                            if (imm == null) {
                                imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                            }
                            if (imm.isActive()
                                    && getCurrentFocus() != null
                                    && getCurrentFocus().getWindowToken() != null) {
                                imm.hideSoftInputFromWindow(getCurrentFocus()
                                                .getWindowToken(),
                                        0);
                            }
                        }
                    });
        }
    }
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Keeps the latest text as customPointsStr; onpointsDialogConfirm also overwrites this
        // field with the confirmed value.
        customPointsStr = "" + s;
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }

    @Override
    public void onItemClick(String point) {
        // The 自定义 label opens PointsDialog instead of setting a value, so the reward changes only
        // when the dialog is confirmed.
        if ("自定义".equals(point)) {
            if (imm == null) {
                imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            }
            if (imm.isActive()
                    && getCurrentFocus() != null
                    && getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                        0);
            }
            dialog.show();
            // Clearing FLAG_ALT_FOCUSABLE_IM lets the dialog's input take the soft keyboard, while
            // SOFT_INPUT_STATE_HIDDEN keeps the keyboard from opening when the dialog appears.
            dialog.getWindow().clearFlags(
                    WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            dialog.getWindow().setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
            // Touching outside does not close the dialog, so it ends only through confirm or
            // cancel.
            dialog.setCanceledOnTouchOutside(false);
        } else {

            // Fixed labels are numeric; for example, tapping "20" sets pointsInt to 20.
            pointsInt = Integer.valueOf(point);
        }
        // Redraws the list after every tap, custom or fixed.
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Submit starts disabled; the text watcher and dealData enable it later.
     */
    public void initView() {
        btnOver.setEnabled(false);
        initListener();
    }

    private void initListener() {
        editText.addTextChangedListener(new TextWatcher() {

            // Shows the full length of the text. For example, a first character typed into an
            // empty field gives "1". Submit stays disabled when this is 0 or no expert id is set.
            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                tvInput.setText(s.length() + "");
                if (s.length() == 0 || TextUtils.isEmpty(expertId)) {
                    btnOver.setEnabled(false);
                } else {
                    btnOver.setEnabled(true);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Registers this activity for the back button and the three views that open expert
        // selection.
        btnBack.setOnClickListener(this);
        btnOver.setOnClickListener(this);
        tvAskSomeone.setOnClickListener(this);
        tvDoAsk.setOnClickListener(this);
        rl_ask.setOnClickListener(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Re-reads the extras when the running activity receives a new intent, which refreshes the
        // expert card and the submit state.
        dealData(intent);
    }

    /**
     * The expert card is shown only for a non-empty id. Submit is enabled only when there is text
     * and a non-empty id.
     */
    private void dealData(Intent intent) {
        // With a null intent the previous field values are kept, and the view updates below use
        // them.
        if (intent != null) {
            expertId = intent.getStringExtra("expertId");
            expertName = intent.getStringExtra("expertName");
            expertTag = intent.getStringExtra("expertTag");
            avatar = intent.getStringExtra("avatar");
            editType = intent.getStringExtra("editType");
            lectureID = intent.getStringExtra("lecture");
            isHideAsk = intent.getBooleanExtra("isHideAsk",false);
        }
        if ((expertId != null) && (expertId.length() > 0)) {
            tvAskSomeone.setVisibility(View.GONE);
            llExpertInfo.setVisibility(View.VISIBLE);
            Glide.with(this).load(avatar)
                    .placeholder(R.drawable.black_background)
                    .error(R.drawable.black_background)
                    .bitmapTransform(new GlideCircleTransform(this))
                    .into(ivExpertHeader);
            tvExpertName.setText(expertName);
            tvExpertSign.setText(expertTag);
        } else {
            tvAskSomeone.setVisibility(View.VISIBLE);
            llExpertInfo.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(editText.getText().toString())
                && !TextUtils.isEmpty(expertId)) {
            btnOver.setEnabled(true);
        } else {
            btnOver.setEnabled(false);
        }

        // isHideAsk picks which of the two ask prompts is visible.
        if(isHideAsk){
            tv_do_ask_no_next.setVisibility(View.VISIBLE);
            tvDoAsk.setVisibility(View.GONE);
        }else {
            tv_do_ask_no_next.setVisibility(View.GONE);
            tvDoAsk.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onpointsDialogConfirm(String points) {

        // Checks run in order: empty text, below 5, exactly 5, then above 5. Integer.parseInt is
        // applied to the raw text each time it is compared.
        if (TextUtils.isEmpty(points)) {
            Toast.makeText(AskQuestionActivity.this, "请输入悬赏分数", Toast.LENGTH_SHORT)
                    .show();
        } else {
            if (Integer.parseInt(points) < 5) {
                Toast.makeText(AskQuestionActivity.this, "悬赏分数不能小于5",
                        Toast.LENGTH_SHORT).show();
            } else if (Integer.parseInt(points) == 5) {
                resetPointsInt();
                dialog.clearEditText();
                dialog.dismiss();
            } else {
                pointsInt = Integer.valueOf(points);
                customPointsStr = points;
                // Inserts before the last entry, the 自定义 label. With the six starting labels,
                // confirming "30" inserts at index 5, giving 5, 10, 15, 20, 50, 30 and then the
                // 自定义 label.
                mDatas.add(mDatas.size() - 1, customPointsStr);
                mAdapter.notifyDataSetChanged();
                dialog.clearEditText();
                dialog.dismiss();
            }
        }
    }

    @Override
    public void onpointsDialogCancle() {
        // Cancelling closes the dialog and returns the reward to 5, with the first entry selected.
        dialog.dismiss();
        resetPointsInt();
    }

    /**
     * Resets the static selection and the reward together. mAdapter is checked for null before the
     * list is redrawn.
     */
    private void resetPointsInt() {
        PointsAdapter.checkedPosition = 0;
        pointsInt = 5;
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every return to the screen resets the selected reward to 5, so a pick made earlier is
        // dropped, while labels already added to the list stay.
        resetPointsInt();
    }

    /**
     * Each code is tested on its own as a substring of the reply. A reply that holds two known
     * codes therefore shows two toasts, and a null reply shows none.
     */
    private void getErrorString(String responseString) {
        if (responseString == null) {
            return;
        }
        if (responseString.contains("400")) {
            AppContext.showToast("没有数据");
        }
        if (responseString.contains("3001")) {
            AppContext.showToast("回答设置积分不能为空");
        }
        if (responseString.contains("3002")) {
            AppContext.showToast("问题提出不能为空");
        }
        if (responseString.contains("3003")) {
            AppContext.showToast("不能向自己提问题");
        }
        if (responseString.contains("3004")) {
            AppContext.showToast("积分不足");
        }
        if (responseString.contains("1007")) {
            AppContext.showToast("积分不足");
        }
        if (responseString.contains("3112")) {
            AppContext.showToast("服务器错误");
        }
    }


    private boolean _isVisible;
    private ProgressDialog _waitDialog;

    public ProgressDialog showWaitDialog(String message) {
        // Creates the dialog once through DialogHelp and then reuses it, updating the message on
        // each call. Returns null when _isVisible is false.
        if (_isVisible) {
            if (_waitDialog == null) {
                _waitDialog = DialogHelp.getWaitDialog(this, message);
            }
            if (_waitDialog != null) {
                _waitDialog.setMessage(message);
                _waitDialog.show();
            }

            return _waitDialog;
        }
        return null;
    }

    public void hideWaitDialog() {
        // Nulls the dialog after dismissing it so the next showWaitDialog builds a new one. An
        // exception from dismiss is caught and printed.
        if (_isVisible && _waitDialog != null) {
            try {
                _waitDialog.dismiss();
                _waitDialog = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
