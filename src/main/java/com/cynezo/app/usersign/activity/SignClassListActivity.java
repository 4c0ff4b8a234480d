/*
 * Lists the classes for the cmy_id passed in by goInto and lets the user open the sign-in settings
 * of each class. The data comes from one CyneZoNet.SignClssList request that is handed to the base
 * class's handleData; the rows shown live in the base class's mList and mAdapter. Tapping a row
 * records its position and opens SignSettingActivity for a result, which then rewrites the bean at
 * that position. The search button sets IsRefresh so the next onResume fetches the list again.
 * When the user leaves, the classes that have a unit_id go back to the caller.
 */
package com.cynezo.app.usersign.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.cynezo.app.R;
import com.cynezo.app.need.CyneZoNet;
import com.cynezo.app.need.base.BaseListActivity;
import com.cynezo.app.usersign.adapter.SignClassAdapter;
import com.cynezo.app.usersign.bean.SignClassListBean;
import com.cynezo.app.util.ErrorBeanUtil;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

public class SignClassListActivity extends BaseListActivity<SignClassListBean> implements SignClassAdapter.OnSignClassItemClick{

    /**
     * True only from the moment the search screen is opened until the next request finishes.
     */
    boolean IsRefresh=false;
    private ArrayList<SignClassListBean> list;
    /**
     * Used both as the request code for SignSettingActivity and as the result code this activity
     * sends back.
     */
    private final int SIGN_CODE = 1;

    /**
     * Position of the last tapped row; onActivityResult applies the returned settings to mList at
     * this index.
     */
    public int mPosition=0;

    public static void goInto(Activity from,String cmy_id){
        Intent intent = new Intent(from,SignClassListActivity.class);
        intent.putExtra("cmy_id",cmy_id);
        from.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        iv_right.setImageResource(R.drawable.search);
        list = new ArrayList<>();
    }

    @Override
    public RecyclerView.Adapter getRVAdapter(Context context,List list) {
        return new SignClassAdapter(list,context,this);
    }

    @Override
    public void OnLoadMore() {
        // There is no paging: the single request in getData returns the whole list, so load-more
        // is ended at once.
        recyclerviewX.loadMoreComplete();
    }

    @Override
    public String getTitleName() {
        return "班级";
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetches again only after rightClick has opened the search screen.
        if (IsRefresh){
            getData(true,"");
        }
    }

    @Override
    public void getData(boolean isRefresh,String id) {
        CyneZoNet.SignClssList(getIntent().getStringExtra("cmy_id"), new TextHttpResponseHandler() {
            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                ErrorBeanUtil.getErrorMessage(s);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Runs after both success and failure, so a failed request also clears the flag.
                IsRefresh=false;
            }

            @Override
            public void onSuccess(int i, Header[] headers, String s) {
               List<SignClassListBean> ClassBean =  JSON.parseArray(s,SignClassListBean.class);
               // The second argument is true whenever id is empty, as it is for the call from
               // onResume.
               handleData(ClassBean,TextUtils.isEmpty(id));
            }

        });
    }

    @Override
    protected void rightClick() {
        IsRefresh = true;
        SignSearchActivity.goInto(SignClassListActivity.this,getIntent().getStringExtra("cmy_id"));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Neither requestCode nor resultCode is checked; any non-null data is treated as a result
        // from SignSettingActivity.
        if (data == null){
            return;
        }
        String unit_id = data.getStringExtra("unit_id");
        String unit_name = data.getStringExtra("unit_name");
        String is_open = data.getStringExtra("is_open");

        SignClassListBean bean = mList.get(mPosition);
        // When is_open is "1" the returned unit is kept; any other value blanks unit_id and
        // unit_name, which drops this class from the list that setResult returns.
        if (is_open.equals("1")){
            bean.setUnit_id(unit_id);
            bean.setUnit_name(unit_name);
        }else {
            bean.setUnit_id("");
            bean.setUnit_name("");
        }

        bean.setIs_open(is_open);

        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void OnItemClick(SignClassListBean bean,  int position) {
        mPosition = position;

        Intent intent = new Intent(this,SignSettingActivity.class);
        intent.putExtra("class_id",bean.getClass_id());
        startActivityForResult(intent,SIGN_CODE);
    }

    @Override
    public void onBackPressed() {
        // The result is set before finish so that it reaches the caller.
        setResult();
        finish();
    }

    @Override
    protected void onFinshClick() {
        super.onFinshClick();
        setResult();
    }

    /**
     * Keeps only classes with a non-empty unit_id: with unit_ids "5", "" and "7" the caller gets
     * two beans. Clearing first stops repeated calls from adding the same beans twice.
     */
    private void setResult() {
        list.clear();
        for (SignClassListBean bean : mList) {
            if (!TextUtils.isEmpty(bean.getUnit_id())){
                list.add(bean);
            }
        }
        Intent resultIntent = new Intent();
        resultIntent.putExtra("list",list);

        setResult(SIGN_CODE,resultIntent);
    }

}
