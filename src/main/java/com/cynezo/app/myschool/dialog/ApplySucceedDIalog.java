/*
 * Shows one applicant from the given list (avatar, a line built from two fields, and nickname)
 * with a close icon that dismisses the dialog and resets UtilsIsShow.isShowllog to "0". The list
 * must hold at least one entry before the dialog is shown, because onCreate reads only element 0
 * and reads it directly.
 */
package com.cynezo.app.myschool.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cynezo.app.R;
import com.cynezo.app.myschool.bean.ApplyMessBean;
import com.cynezo.app.myschool.util.UtilsIsShow;
import com.cynezo.app.util.ImageLoaderUtil;
import com.github.siyamed.shapeimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：学校申请成功对话框
 */
public class ApplySucceedDIalog extends AlertDialog implements View.OnClickListener{

    ImageView dis;
    RoundedImageView img;
    TextView name;
    TextView zw;
    private List<ApplyMessBean.ListBean> list=new ArrayList<>();

    public ApplySucceedDIalog(Context context, int dialog_width,List<ApplyMessBean.ListBean> list) {
        // The int passed to super is used by AlertDialog as its theme resource.
        super(context, dialog_width);
        this.list=list;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.succeed_layout);
        img = (RoundedImageView) findViewById(R.id.img);
        dis = (ImageView) findViewById(R.id.dis);
        zw = (TextView) findViewById(R.id.zw);
        name = (TextView) findViewById(R.id.name);
        dis.setOnClickListener(this);
        ImageLoaderUtil.SetImaForNet(list.get(0).getAvatar(),img);
        // The two values are joined with no separator, so "A" and "B" display as "AB".
        zw.setText(list.get(0).getGs()+list.get(0).getZy());
        name.setText(list.get(0).getNickname());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.dis:
                dismiss();
                // Only this click path resets the flag; closing the dialog any other way leaves it
                // unchanged.
                UtilsIsShow.isShowllog="0";
                break;
        }
    }
}
