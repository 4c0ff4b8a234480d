/*
 * Shows either the organisation's members for removal or the user's friends for inviting, chosen
 * by the org_type extra ("delete" or any other value). The user ticks entries and then sends the
 * chosen ids. onCreate reads org_id and org_type, finds the views and calls initData. initData
 * picks the list endpoint; the response fills myFriendsBeen, which initAdapter sorts and hands to
 * OrgMembeAdapter. Item taps toggle entries and update the count. The save button checks that 1 to
 * 60 entries are chosen, asks for confirmation before a delete, and sends the request. A
 * successful add or delete sets the "refreshOrgMember" preference to true and closes the screen.
 */
package com.cynezo.app.origanzition.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.cynezo.app.R;
import com.cynezo.app.api.CyneZoDataApi;
import com.cynezo.app.company.bean.CompanyContactBean;
import com.cynezo.app.origanzition.adapter.OrgMembeAdapter;
import com.cynezo.app.other.UI.QuickIndexBar;
import com.cynezo.app.util.DialogHelp;
import com.cynezo.app.util.ErrorBeanUtil;
import com.cynezo.app.util.SpUtils;
import com.cynezo.app.util.ToastUtils;
import com.cynezo.app.util.ZhuGeUtil;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 公用类：添加好友以及删除好友，你唯一需要传入的东东有：org_id，org_type
 */

public class OrgEditMembeActivity extends AppCompatActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

    private ListView lv;
    private ImageView back;
    private QuickIndexBar bar;
    private TextView tv_center, tv_title;
    /**
     * Created on the main thread; used only to hide the letter overlay after a delay.
     */
    private Handler mHandler = new Handler();
    private LinearLayout none_msg;
    private OrgMembeAdapter mAdapter;
    private String TAG = "EnterpeiseMembeActivity";
    /**
     * Rows of the list. Item taps and index-bar jumps use positions in this list, so it must stay
     * in the sorted order the adapter was built with.
     */
    private List<CompanyContactBean> myFriendsBeen = new ArrayList<>();
    private int INTEGER_CODE = 1;
    /**
     * Replaced in initAdapter by the intent's "checkbox" string list; goInto puts no such extra.
     */
    private ArrayList<String> checkbox = new ArrayList<>();
    private Button bt_save;
    private ProgressDialog waitDialog;
    /**
     * org_type--操作类型（delete删除成员，invite邀请好友），org_id--组织id
     */
    private String org_type;
    private String org_id;
    private TextView tv_num;

    public static void goInto(Context context, String org_id, String org_type) {
        Intent intent = new Intent(context, OrgEditMembeActivity.class);
        intent.putExtra("org_id", org_id);
        intent.putExtra("org_type", org_type);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getSupportActionBar can return null, hence the check before hiding it.
        if (null != getSupportActionBar()) {
            getSupportActionBar().hide();
        }
        setContentView(R.layout.activity_enter_org_edit);
        // Built before initData, which shows it straight away.
        waitDialog = DialogHelp.getWaitDialog(this, "加载中...");
        org_type = getIntent().getStringExtra("org_type");
        org_id = getIntent().getStringExtra("org_id");
        tv_center = (TextView) findViewById(R.id.tv_center);
        none_msg = (LinearLayout) findViewById(R.id.none_msg);
        lv = (ListView) findViewById(R.id.lv);
        back = (ImageView) findViewById(R.id.Fri_back);
        bar = (QuickIndexBar) findViewById(R.id.bar);
        bt_save = (Button) findViewById(R.id.bt_save);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_num = (TextView) findViewById(R.id.tv_num);
        // org_type must be non-null: initData and the checks below call equals on it.
        initData();
        // For any value other than these two, the layout's own texts remain, while initData still
        // loads the invite list.
        if (org_type.equals("delete")) {
            tv_title.setText("删除成员");
            bt_save.setText("删除");
        } else if (org_type.equals("invite")) {
            tv_title.setText("邀请好友");
            bt_save.setText("邀请");
        }
        lv.setOnItemClickListener(this);
        bt_save.setOnClickListener(this);
        back.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void initData() {
        waitDialog.show();
        // "delete" loads the current members; anything else loads the friends who can be invited.
        boolean equals = org_type.equals("delete");
        TextHttpResponseHandler handler = new TextHttpResponseHandler() {
            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                ErrorBeanUtil.getErrorMessage(s);
                waitDialog.dismiss();
            }

            @Override
            public void onSuccess(int i, Header[] headers, String s) {
                try {
                    List<CompanyContactBean> infor = JSON.parseArray(s, CompanyContactBean.class);
                    // An empty response keeps the current list, which starts out empty.
                    // initAdapter still runs, so the empty-state view is shown.
                    if (infor.size() > 0) {
                        myFriendsBeen.clear();
                        myFriendsBeen.addAll(infor);
                    }
                    initAdapter();
                } catch (Exception e) {
                    e.printStackTrace();
                    waitDialog.dismiss();
                }
            }
        };
        /*
        得到好友列表
         */
        if (equals) {
            CyneZoDataApi.getDeleteMemberInfos(org_id, handler);
        } else {
            CyneZoDataApi.getAddMemberInfos(org_id, handler);
        }
    }


    private void initAdapter() {
        if (myFriendsBeen.size() == 0) {
            none_msg.setVisibility(View.VISIBLE);
        } else {
            none_msg.setVisibility(View.GONE);
        }
        // Sorting before the adapter and index bar are set up makes later positions match what is
        // shown on screen.
        fillAndSortData(myFriendsBeen);//排序
        checkbox = getIntent().getStringArrayListExtra("checkbox");
        mAdapter = new OrgMembeAdapter(myFriendsBeen, checkbox, this);
        lv.setAdapter(mAdapter);
        waitDialog.dismiss();
        bar.setOnLetterUpdateListener(new QuickIndexBar.OnLetterUpdateListener() {
            @Override
            public void onLetterUpdate(String letter) {
                showLetter(letter);
                for (int i = 0; i < myFriendsBeen.size(); i++) {
                    // Compares the letter with the first character of each entry's pinyin and
                    // scrolls to the first match. For example, letter "B" with pinyin ["anna",
                    // "bob", "bill"] selects index 1. With no match the list does not move.
                    if (TextUtils.equals(letter, myFriendsBeen.get(i).getPinyin().charAt(0) + "")) {
                        //将当前条目置顶
                        lv.setSelection(i);
                        break;
                    }
                }
            }
        });
    }


    protected void showLetter(String letter) {
        tv_center.setText(letter);
        tv_center.setVisibility(View.VISIBLE);
        // Dropping the pending hide means quick letter changes keep the overlay visible until two
        // seconds after the last one.
        mHandler.removeCallbacksAndMessages(null);
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                tv_center.setVisibility(View.GONE);
            }
        }, 2000);//2秒后隐藏
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.Fri_back:
                finish();
                break;
            case R.id.bt_save:
                // This local list shadows the field and is taken from the adapter's current
                // selection.
                final ArrayList<String> checkbox = mAdapter.getCheckbox();
                if (checkbox == null || checkbox.size() <= 0) {
                    if ("delete".equals(org_type)) {
                        ToastUtils.showToast(this, "请选择要删除的成员!");
                    } else {
                        ToastUtils.showToast(this, "请选择要邀请的好友!");
                    }
                    return;
                }
                // 60 selections are allowed; 61 or more are rejected before any request is made.
                if (checkbox.size() > 60) {
                    ToastUtils.showToast(this, "不能超过60人");
                    return;
                }
                // A delete waits for the confirm button, while an invite is sent at once.
                if ("delete".equals(org_type)) {
                    DialogHelp.getConfirmDialog(this, "确定删除吗", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            deletePeople(checkbox);
                            dialog.dismiss();
                        }
                    }, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).show();
                } else {
                    addPeople(checkbox);
                }
                break;
        }
    }

    /**
     * 组织添加人的网络请求
     */
    private void addPeople(ArrayList<String> addlist) {
        TextHttpResponseHandler handler = new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int i, Header[] headers, String s) {
                // The "refreshOrgMember" preference is set only on success. onFailure only
                // shows a message, so the screen stays open.
                SpUtils.saveBoolean(OrgEditMembeActivity.this, "refreshOrgMember", true);
                //添加组织成员
                ZhuGeUtil.getmInstance().addEvent("添加组织成员", "添加方式", "从好友中添加");
                ToastUtils.showToast(OrgEditMembeActivity.this, "邀请成功！");
                finish();
            }

            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                ToastUtils.showToast(OrgEditMembeActivity.this, "邀请失败！");
            }
        };
        // Only the handler decides whether the screen closes; on failure the selection stays as it
        // is.
        CyneZoDataApi.addPeople(org_id, addlist, handler);
    }

    /**
     * 组织删除人的网络请求
     */
    private void deletePeople(ArrayList<String> checkbox) {
        final Map<String, String> map = new HashMap<>();
        // Builds the analytics map keyed by the nickname of each selected member. Every value is
        // the same, so members who share a nickname end up as a single entry.
        for (CompanyContactBean bean : myFriendsBeen) {
            for (String x : checkbox) {
                if (x.equals(bean.getUserid())) {
                    map.put(bean.getNickname(), "删除人员姓名");
                }
            }
        }
        TextHttpResponseHandler handler = new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int i, Header[] headers, String response) {
                // The same flag as after a successful invite.
                SpUtils.saveBoolean(OrgEditMembeActivity.this, "refreshOrgMember", true);
                ZhuGeUtil.getmInstance().addEvent("删除组织成员", map);
                ToastUtils.showToast(OrgEditMembeActivity.this, "删除成功！");
                OrgEditMembeActivity.this.finish();
            }


            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                ToastUtils.showToast(OrgEditMembeActivity.this, "删除失败！");
            }
        };
        CyneZoDataApi.deletePeople(org_id, checkbox, handler);
    }

    /**
     * 给集合排序
     *
     * @param sourceDateList 要排序的好友列表
     */
    private void fillAndSortData(List<CompanyContactBean> sourceDateList) {
        // Sorts in place, so myFriendsBeen itself is reordered; this needs CompanyContactBean to
        // be Comparable.
        Collections.sort(sourceDateList);//给数据，即：给好友按字母顺序排序
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        CompanyContactBean companyContactBean = myFriendsBeen.get(position);
        // Entries whose isset_org is "1" cannot be toggled; the tap is ignored.
        if (("1").equals(companyContactBean.getIsset_org())) {
            return;
        }
        CheckBox cb = (CheckBox) view.findViewById(R.id.company_ll_sure);
        // Both the visible checkbox and the bean's flag are flipped, and the count is read back
        // from the adapter afterwards.
        cb.setChecked(!cb.isChecked());
        companyContactBean.setCheck(!companyContactBean.isCheck());
        int size = mAdapter.getCheckbox().size();
        // Both branches show the same number; for example, size 0 shows "0".
        if (size == 0) {
            tv_num.setText("0");
        } else {
            tv_num.setText(size + "");
        }
    }
}
