/*
 * Lets the user choose a visibility of open, partial or only self, kept in type as "0", "1" or "2"
 * and shown by one visible check icon. initView reads the operator id, the current type and the
 * list of invited user ids from the starting intent and shows them. Choosing partial opens
 * EnterprisePersonnelActivity to pick users, and its result replaces the list. The back key and
 * save both write type and the list into the activity's own intent and return it with result code
 * 2. The close button finishes without setting a result.
 */
package com.cynezo.app.newclassrooms.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cynezo.app.R;
import com.cynezo.app.recruit.Base.BaseActivity;

import java.util.ArrayList;

/**
 * 可见范围
 */

public class ScopeActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.btn_back_close)
    Button btnBackClose;
    @Bind(R.id.btn_save)
    Button btnSave;
    @Bind(R.id.scope_open)
    RelativeLayout scopeOpen;
    @Bind(R.id.scope_part)
    RelativeLayout scopePart;
    @Bind(R.id.scope_oneself)
    RelativeLayout scopeOneself;
    @Bind(R.id.im_open)
    ImageView imOpen;
    @Bind(R.id.im_part)
    ImageView imPart;
    @Bind(R.id.im_oneself)
    ImageView imOneself;
    @Bind(R.id.tv_do_asks)
    TextView tvDoAsks;
    @Bind(R.id.image_nextsiz)
    ImageView imageNextsiz;

    /**
     * Request code for the personnel picker; onActivityResult accepts results only for this code.
     */
    private int PERSONNERL = 1;
    private String type;//0：公开；1：部分可见；2：仅自己
    private ArrayList<String> ansid = new ArrayList<>();//被邀请人用户ID
    private String id;//操作人用户ID

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        id = intent.getStringExtra("id");
        type = intent.getStringExtra("type");
        // ansid is replaced on the next line, so this only empties the initial list object.
        if (ansid != null) {
            ansid.clear();
        }
        ansid = intent.getStringArrayListExtra("alistid");
        // The starting intent must carry "alistid", since its size is read without a null check.
        // Example: two ids show 已选2人.
        tvDoAsks.setText("已选"+ansid.size()+"人");
        // A null or unmatched type leaves the three icons as the layout sets them.
        if (type != null) {
            switch (type) {
                case "0"://0表示公开；
                    imOpen.setVisibility(View.VISIBLE);
                    imPart.setVisibility(View.GONE);
                    imOneself.setVisibility(View.GONE);
                    break;
                case "1"://1表示部分可见；
                    imPart.setVisibility(View.VISIBLE);
                    imOpen.setVisibility(View.GONE);
                    imOneself.setVisibility(View.GONE);
                    break;
                case "2"://2表示仅自己；
                    imOneself.setVisibility(View.VISIBLE);
                    imPart.setVisibility(View.GONE);
                    imOpen.setVisibility(View.GONE);
                    break;
            }
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_scope;
    }

    @Override
    public void initData() {

    }

    /**
     * 底部返回栏按键监听
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key returns the same result as save: the current type and list, with result
        // code 2, instead of the default back behaviour.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = getIntent();
            intent.putExtra("type", type);
            intent.putStringArrayListExtra("alistid", ansid);
            setResult(2, intent);
            finish();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick({R.id.btn_back_close, R.id.scope_open, R.id.scope_part, R.id.scope_oneself, R.id.btn_save})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back_close:
                // Close returns no data; with no setResult the caller gets the default cancelled
                // result.
                finish();
                break;
            case R.id.btn_save:
                // getIntent() is reused, so the reply carries every extra the screen was started
                // with, with type and alistid overwritten.
                Intent intent = getIntent();
                intent.putExtra("type", type);
                intent.putStringArrayListExtra("alistid", ansid);
                setResult(2, intent);
                finish();
                break;
            case R.id.scope_open:
                type = "0";
                imOpen.setVisibility(View.VISIBLE);
                imPart.setVisibility(View.GONE);
                imOneself.setVisibility(View.GONE);
                break;
            case R.id.scope_part:
                // type and the icon switch at once, before the picker returns; a picker result
                // other than 1 keeps the previous list.
                type = "1";
                Intent personnelIntent = new Intent(this, EnterprisePersonnelActivity.class);
                personnelIntent.putExtra("id", id);//操作人ID
                personnelIntent.putStringArrayListExtra("ansid", ansid);
                // The picker receives the operator id and the current selection, so it can start
                // with those users already chosen.
                startActivityForResult(personnelIntent,PERSONNERL);

                imPart.setVisibility(View.VISIBLE);
                imOpen.setVisibility(View.GONE);
                imOneself.setVisibility(View.GONE);
                break;
            case R.id.scope_oneself:
                type = "2";
                imOneself.setVisibility(View.VISIBLE);
                imPart.setVisibility(View.GONE);
                imOpen.setVisibility(View.GONE);
                break;
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 1 from the picker is taken. Its "id" extra holds the new full list of
        // selected user ids, which replaces the old one.
        if(requestCode==PERSONNERL && resultCode==1){
            ansid.clear();
            ansid = data.getStringArrayListExtra("id");
            tvDoAsks.setText("已选"+ansid.size()+"人");
        }
    }
}
