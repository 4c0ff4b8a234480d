/*
 * Shows the members of one class under a header with the class name, the member count and a round
 * logo. Members are sorted and can be reached through a letter index bar. cmyid and the class
 * owner's id come from the intent. Every onResume downloads the list again, so changes made on
 * screens started from here show up on return. The add button appears only for the owner, and
 * long-press deletion is allowed only when UtilsType.isAdmin is set. Tapping the header opens the
 * class intro; tapping a member opens ClassMemberDetails.
 */
package com.cynezo.app.newclassrooms.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.cynezo.app.AppContext;
import com.cynezo.app.R;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.newclassrooms.adapter.ClassMemberAdapter;
import com.cynezo.app.newclassrooms.bean.ClassMemberBean;
import com.cynezo.app.newclassrooms.popupwindow.MemPopwindow;
import com.cynezo.app.newclassrooms.util.UtilsType;
import com.cynezo.app.other.GlideCircleTransform;
import com.cynezo.app.other.UI.QuickIndexBar;
import com.cynezo.app.widget.CioPopUpDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 班级成员列表
 */
public class ClassMemberActivity extends AppCompatActivity {
    private QuickIndexBar bar;
    private ListView lv;
    private LinearLayout none_msg;
    private TextView textTitle, tv_center, textTitles;
    /**
     * Used only to hide the big centre letter later; initData declares its own local handler with
     * the same name.
     */
    private Handler mHandler = new Handler();
    private ClassMemberAdapter mAdapter;
    /**
     * Replaced on each load. The adapter and both click listeners use it, with row positions
     * shifted by one for the header.
     */
    List<ClassMemberBean.ListBean> list = new ArrayList<ClassMemberBean.ListBean>();
    private ClassMemberBean bean;//数据
    private Context context;
    private ImageView imgLogo;
    private Button friend_search;
    /**
     * The class owner's id, from the "userid" extra; compared with the logged-in uid.
     */
    private String AdminId;
    private ImageView image_nextsiz;

    private String cmyid;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        if (getSupportActionBar() != null) {
            // The action bar is hidden because the layout brings its own back icon.
            getSupportActionBar().hide();
        }
        setContentView(R.layout.activity_class_member);
        cmyid = getIntent().getStringExtra("cmyid");
        AdminId = getIntent().getStringExtra("userid");
        // Views are found here, before onResume starts the first load that fills them.
        initView();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume refreshes the list after returning, for example from
        // MemPopwindow after adding a member.
        initData();
    }

    private void initData() {
        TextHttpResponseHandler mHandler = new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int i, Header[] headers, String s) {
                try {
                    Gson gson = AppContext.createGson();
                    Type type = new TypeToken<ClassMemberBean>() {
                    }.getType();
                    // A parse error or a missing header field throws and lands in the catch below.
                    bean = gson.fromJson(s, type);
                    if (bean != null) {
                        // The new list object goes to initAdapter, which sorts it in place. The
                        // field and the adapter therefore hold the same ordered list, and click
                        // positions match the rows.
                        list = bean.getList();
                        textTitle.setText(bean.getHeader_infos().getCmy_name());
                        textTitles.setText("成员 " + bean.getHeader_infos().getCount());
                        Glide.with(context).load(bean.getHeader_infos().getCmy_logo()).transform(new GlideCircleTransform(context)).into(imgLogo);
                        initAdapter(list);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // onFailure does nothing, so a failed load or parse leaves the screen showing
                    // what it had before.
                    onFailure(i, headers, s, e);
                }
            }

            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {

            }
        };
        CyneZoApi.ClassMemberList(cmyid, mHandler);
        // Runs on every resume, replacing the earlier listeners. They read the list field when
        // clicked, so they always see the latest loaded list.
        setListener();
    }

    private void initView() {
        tv_center = (TextView) findViewById(R.id.tv_center);
        none_msg = (LinearLayout) findViewById(R.id.none_msg);//暂无朋友
        friend_search = (Button) findViewById(R.id.friend_search);
        lv = (ListView) findViewById(R.id.lv);
        View headview = LayoutInflater.from(this).inflate(R.layout.head_membe, null, true);
        textTitle = (TextView) headview.findViewById(R.id.text_title);
        textTitles = (TextView) headview.findViewById(R.id.text_titles);
        imgLogo = (ImageView) headview.findViewById(R.id.img_logo);
        // The header is added in initView, before any setAdapter call, which older ListView
        // versions require. It takes row position 0.
        lv.addHeaderView(headview);
        bar = (QuickIndexBar) findViewById(R.id.bar);
        ImageView back = (ImageView) findViewById(R.id.Fri_back);
        //返回
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //判断是否班主
        String userid = AppContext.getInstance().getProperty("user.uid");
        // The stored "user.uid" must be non-null here, or the equals call throws.
        if (userid.equals(AdminId)) {
            friend_search.setVisibility(View.VISIBLE);
        } else {
            friend_search.setVisibility(View.GONE);
        }
        //添加成员
        friend_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hands the class id to the add-member screen.
                Intent intent = new Intent(ClassMemberActivity.this, MemPopwindow.class);
                intent.putExtra("cmyid", cmyid);
                startActivity(intent);
            }
        });
    }

    /**
     * 初始化适配器
     *
     * @param members
     */
    private void initAdapter(final List<ClassMemberBean.ListBean> members) {

        // With zero members the empty message shows, but the adapter is still set so the header
        // stays visible.
        if (members.size() == 0) {
            none_msg.setVisibility(View.VISIBLE);
        } else {
            none_msg.setVisibility(View.GONE);
        }

        // 填充及排序数据数据
        fillAndSortData(members);
        mAdapter = new ClassMemberAdapter(members, ClassMemberActivity.this);
        lv.setAdapter(mAdapter);
        //快速索引条
        bar.setOnLetterUpdateListener(new QuickIndexBar.OnLetterUpdateListener() {
            @Override
            public void onLetterUpdate(String letter) {
                //显示到当前界面上
                showLetter(letter);
                // Finds the first member whose pinyin starts with the letter. Example: letter "L"
                // with sorted [Chen, Li, Liu] matches index 1, and the selection becomes 1 + 1
                // header = row 2. If nothing matches, the list does not move.
                for (int i = 0;
                     i < members.size(); i++) {
                    ClassMemberBean.ListBean contact = members.get(i);
                    // charAt(0) needs a non-empty pinyin on every member scanned.
                    if (TextUtils.equals(letter, contact.getPinyin().charAt(0) + "")) {
                        //listview跳转到指定的位置
                        lv.setSelection(i + lv.getHeaderViewsCount());
                        break;
                    }
                }
            }
        });
    }

    private void setListener() {
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Row 0 is the header, so a member at row i is list.get(i - 1); tapping row 3
                // opens the member at index 2.
                if (i != 0) {
                    Intent intent = new Intent(ClassMemberActivity.this, ClassMemberDetails.class);
                    intent.putExtra("userid", list.get(i - 1).getUserid());
                    intent.putExtra("AdminId", AdminId);
                    intent.putExtra("cmyid", cmyid);
                    startActivity(intent);
                } else {
                    //跳转到我的班级简介
                    Intent intent = new Intent(ClassMemberActivity.this, MyEnterSetssingActivity.class);
                    // The header opens the class intro for the owner's id.
                    intent.putExtra("userid", AdminId);
                    intent.putExtra("cmyid", cmyid);
                    startActivity(intent);
                }
            }
        });
        lv.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
                //标题点击事件不做处理，添加是否班主的判断，如果长按的是自己也不会不做处理
                if (position != 0 && UtilsType.isAdmin && !list.get(position - 1).getUserid().equals(AppContext.getInstance().getProperty("user.uid"))) {
                    final ClassMemberBean.ListBean member = list.get(position - 1);
                    final CioPopUpDialog cioPopUpDialog = new CioPopUpDialog(ClassMemberActivity.this);
                    cioPopUpDialog.setContent("是否删除该成员？").setNegativeButton("确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //删除某个成员
                            CyneZoApi.DelectPersonne(member.getUserid(), cmyid, new TextHttpResponseHandler() {
                                @Override
                                public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                                    AppContext.getInstance().showToast("删除失败");
                                }

                                @Override
                                public void onSuccess(int i, Header[] headers, String s) {
                                    AppContext.getInstance().showToast("删除成功");
                                    // list is the same object the adapter was built with, so
                                    // removing the member here and notifying refreshes the rows.
                                    list.remove(member);
                                    mAdapter.notifyDataSetChanged();
                                }
                            });
                            // The dialog closes right away, without waiting for the delete request
                            // to finish.
                            cioPopUpDialog.close();
                        }
                    }).setPositiveButton("取消", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            cioPopUpDialog.close();
                        }
                    }).show();
                }
                // Returning true for every row, the header included, uses up the long press so no
                // item click follows it.
                return true;
            }
        });
    }

    /**
     * 显示字母
     *
     * @param letter
     */
    protected void showLetter(String letter) {
        // 显示
        tv_center.setText(letter);
        tv_center.setVisibility(View.VISIBLE);
        // 先移除之前要隐藏的消息，防止多次移除同一个消息
        mHandler.removeCallbacksAndMessages(null);
        // 2秒之后隐藏
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                tv_center.setVisibility(View.GONE);
            }
        }, 2000);

    }


    /**
     * 填充及排序数据数据
     *
     * @param contacts
     */
    private void fillAndSortData(List<ClassMemberBean.ListBean> contacts) {
        //排序
        Collections.sort(contacts);
    }

}
