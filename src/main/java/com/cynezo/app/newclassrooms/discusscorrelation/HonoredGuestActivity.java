/*
 * Shows the guest list passed in the "honored" extra and lets the user delete entries, add more
 * through NewClassRoomInviteActivity, or leave with or without saving. Saving assigns this
 * screen's list to the static ListHonored.honoreBeanList. Discarding clears that shared list, and
 * deleting removes the matching Userid from it. The static instance field lets
 * NewClassRoomInviteActivity finish this screen before it starts a fresh one carrying the updated
 * list.
 */
package com.cynezo.app.newclassrooms.discusscorrelation;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cynezo.app.R;
import com.cynezo.app.newclassrooms.discusscorrelation.adapter.HonoredAdapter;
import com.cynezo.app.newclassrooms.discusscorrelation.bean.HonoreBean;
import com.cynezo.app.newclassrooms.discusscorrelation.bean.ListHonored;
import com.cynezo.app.recruit.Base.BaseActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class HonoredGuestActivity extends BaseActivity implements View.OnClickListener,HonoredAdapter.ItemDeilete {

    @Bind(R.id.create_des_back)
    ImageView createDesBack;
    @Bind(R.id.add_honored)
    LinearLayout addHonored;
    @Bind(R.id.listview_hos)
    ListView listviewHos;
    @Bind(R.id.btn_save)
    Button btnSave;

    /**
     * Replaced in gethbean by the list from the intent. That same object goes to the adapter and,
     * on save, into ListHonored, so changes to it show in both places.
     */
    private List<HonoreBean> hbean = new ArrayList<>();
    private HonoredAdapter adapter;
    private String Userid;
    /**
     * Set in onCreate and read by NewClassRoomInviteActivity to finish this screen from there.
     */
    public static HonoredGuestActivity instance;
    @Override
    public void initData() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before gethbean, which uses listviewHos.
        ButterKnife.bind(this);
        instance = this;

        gethbean();
    }

    private void gethbean() {
        // The extra must be an ArrayList for this cast to succeed.
        hbean = (ArrayList<HonoreBean>) getIntent().getSerializableExtra("honored");
        Userid = getIntent().getStringExtra("Userid");
        // Passing this as the ItemDeilete listener routes the adapter's delete taps to
        // onDeleteClick.
        adapter = new HonoredAdapter(this,hbean,this);
        listviewHos.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void initView() {

    }

    @Override
    protected void onDestroy() {
        // Cleared only when it still points to this activity, so a newer instance is not wiped out
        // by an older one being destroyed.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_honored_guest;
    }


    @OnClick({R.id.create_des_back, R.id.btn_save, R.id.add_honored})
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.create_des_back:
                // The confirm button publishes hbean as the saved list. The cancel button empties
                // the shared saved list in place and then finishes.
                new AlertDialog.Builder(this).setTitle("是否保存嘉宾信息?").setPositiveButton("确定",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                //保存此时的数据..
                                ListHonored.honoreBeanList = hbean;
                                finish();
                            }
                        }
                ).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ListHonored.honoreBeanList.clear();
                        finish();
                    }
                }).show();
                break;
            case R.id.add_honored:

                // Hands the current list and Userid forward so the invite screen can append guests
                // and reopen this screen with them.
                Intent intent = new Intent(HonoredGuestActivity.this,NewClassRoomInviteActivity.class);
                intent.putExtra("honored", (Serializable) hbean);
                intent.putExtra("Userid",Userid);
                startActivity(intent);
                break;
            case R.id.btn_save:
                // Saves without asking, the same way the confirm button of the back dialog does.
                ListHonored.honoreBeanList = hbean;
                finish();
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK)
        {
            // Uses the same dialog as the back view, but cancelling here also empties hbean.
            new AlertDialog.Builder(this).setTitle("是否保存嘉宾信息?").setPositiveButton("确定",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            //保存此时的数据..
                            ListHonored.honoreBeanList = hbean;
                            finish();
                        }
                    }
            ).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    ListHonored.honoreBeanList.clear();
                    hbean.clear();
                    finish();
                }
            }).show();
        }
        return false;
    }

    @Override
    public void onDeleteClick(final int position) {
        // Confirming deletes the row at position from hbean. It then removes the first saved entry
        // whose Userid matches and stops there, and finally refreshes the adapter.
        // TextUtils.equals treats two null ids as equal.
        new AlertDialog.Builder(this).setTitle("删除该嘉宾?").setPositiveButton("确定",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        HonoreBean removed = hbean.remove(position);

                        /**
                         * 如果有保存过..就同时从保存的集合中移除
                         */
                        if (ListHonored.honoreBeanList.size()!=0){
                            for (int i = 0; i < ListHonored.honoreBeanList.size(); i++) {
                                if (TextUtils.equals(ListHonored.honoreBeanList.get(i).getUserid(), removed.getUserid())) {
                                    ListHonored.honoreBeanList.remove(i);
                                    break;
                                }
                            }
                        }

                        adapter.notifyDataSetChanged();
                    }
                }).setNegativeButton("取消",null).show();
    }

    /**
     * 获取当前选择的ID的集合
     */
    public List<String> ListId(List<HonoreBean> htem){
        // Collects the Userid of each bean in list order, so beans with ids "7" and "9" give ["7",
        // "9"]. A null argument gives an empty list, and null ids stay as null entries.
        List<String> ListId = new ArrayList<>();
        if (htem!=null){
            for (int i = 0;i<htem.size();i++){
                ListId.add(htem.get(i).getUserid());
            }
        }
        return ListId;
    }
}
