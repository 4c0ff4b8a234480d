/*
 * Shows a class's sign-in options, lets the user pick one, and saves that pick to the server
 * before handing it back to the caller. getData loads the rows for the class id from the launching
 * intent. The adapter reports each tap through OnSettingClick, which stores the row in mPosition.
 * The back arrow, the back key and the save button all read mPosition to choose between closing at
 * once, asking to confirm, or posting the chosen row.
 */
package com.cynezo.app.usersign.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.cynezo.app.need.CyneZoNet;
import com.cynezo.app.need.base.BaseListActivity;
import com.cynezo.app.usersign.adapter.SignSetAdapter;
import com.cynezo.app.usersign.bean.SignClassListBean;
import com.cynezo.app.util.DialogHelp;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.List;

/**
 *
 * 签到设置
 */

public class SignSettingActivity extends BaseListActivity<SignClassListBean> implements SignSetAdapter.OnSignSettingItemClick{
    /**
     * Result code passed to setResult after a successful save; it is separate from the request
     * code 1 used in goInto.
     */
    private int SIGN_CODE=1;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        base_title_right.setText("保存");
        base_title_right.setTextColor(Color.parseColor("#0096ff"));
        // Routes the title back arrow through the same check as the system back key, so a pending
        // pick is never dropped without the confirm dialog.
        baseBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mPosition!=-1){
                    confirm();
                }else{
                    finish();
                }
            }
        });
    }

    @Override
    public RecyclerView.Adapter getRVAdapter(Context mContext, List<SignClassListBean> mList) {
        return new SignSetAdapter(mList,mContext,this);
    }

    @Override
    public void OnLoadMore() {

    }

    @Override
    public void getData(final boolean isRefresh, final String maxId) {
        String class_id=getIntent().getStringExtra("class_id");
        CyneZoNet.SignIsopenList(class_id, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                ShowToast("加载失败");
                recyclerviewX.refreshComplete();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                // The body is parsed as a JSON array of option rows; the second argument is true
                // when maxId is empty, marking the list as a first load.
                List<SignClassListBean> list= JSON.parseArray(responseString,SignClassListBean.class);
                handleData(list, TextUtils.isEmpty(maxId));
            }
        });
    }

    @Override
    protected void rightClick() {
        super.rightClick();
        SaveSetting();
    }

    /**
     * With nothing tapped there is nothing to send, so it reports success and closes without a
     * request; otherwise it posts the tapped row.
     */
    private void SaveSetting(){
        if(mPosition==-1){
            ShowToast("保存成功");
            finish();
        }else if(mList!=null&&mList.size()>0&&mPosition!=-1){
            // The toast and the returned result are given only once the server accepts the save.
            //保存点选的item
            final SignClassListBean bean=mList.get(mPosition);
            //is_open 为1时代表该选项已开启
            final String is_open=bean.getIs_open();
            TextHttpResponseHandler handler= new TextHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, String responseString) {
                    ShowToast("保存成功");
                    Intent data=new Intent();
                    data.putExtra("unit_id",bean.getUnit_id());
                    data.putExtra("unit_name",bean.getUnit_name());
                    data.putExtra("is_open",is_open);
                    // The chosen row's unit id, unit name and open state go back under these keys.
                    setResult(SIGN_CODE,data);
                    finish();
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                    ShowToast("保存失败");
                }
            };
            // Only an open option ("1") sends its unit id; in any other state the unit id is an
            // empty string, while class id and is_open are sent either way.
            if(is_open.equals("1")){
                CyneZoNet.SaveSignSelect(bean.getUnit_id(),bean.getClass_id(),is_open,handler);
            }else{
                CyneZoNet.SaveSignSelect("",bean.getClass_id(),is_open,handler);
            }
        }

    }

    @Override
    public String getTitleName() {
        return "签到设置";
    }

    /**
     * Index into mList of the last tapped row, or -1 before any tap; each tap overwrites it, so
     * only the latest pick is saved.
     */
    public int mPosition=-1;
    @Override
    public void OnSettingClick(SignClassListBean bean, int position) {
        mPosition=position;

    }

    @Override
    public void onBackPressed() {
        if(mPosition!=-1){
            confirm();
        }else{
            finish();
        }
    }

    /**
     * 是否保存提示
     */
    private void confirm() {
        // Confirm runs the save, and the screen closes only if the server accepts it; cancel
        // discards the pick and closes.
        DialogHelp.getConfirmDialog(this, "提示", "是否保存修改", "确定", "取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                SaveSetting();
                dialog.dismiss();
            }
        }, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
                dialog.dismiss();
            }
        }).show();
    }

    /**
     * Started for a result with request code 1 so the calling activity receives the saved choice.
     */
    public static void goInto(Activity context, String class_id){
        Intent intent=new Intent(context,SignSettingActivity.class);
        intent.putExtra("class_id",class_id);
        context.startActivityForResult(intent,1);
    }
}
