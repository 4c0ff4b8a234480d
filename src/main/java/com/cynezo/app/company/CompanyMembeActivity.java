/*
 * Lists a company's members, loaded by company id, with a letter index bar for jumping and a check
 * box on each row, and returns the checked selection to the caller. onCreate reads cmyid and type
 * from the Intent, builds the list with a header showing the company name, member count and logo,
 * then initData requests the members from CyneZoApi. When the response arrives, personal entries
 * are placed ahead of company members, the combined list is sorted and handed to
 * CompanyMembeAdapter together with the caller's checkbox list, and only then do the select-all
 * box and the index bar have data to act on. Save sends the adapter's checked list and cmy_id back
 * with setResult and closes the screen.
 */
package com.cynezo.app.company;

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
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.cynezo.app.AppContext;
import com.cynezo.app.R;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.company.adapter.CompanyMembeAdapter;
import com.cynezo.app.company.bean.CompanyContactBean;
import com.cynezo.app.company.bean.CompanyMemberBean;
import com.cynezo.app.other.UI.QuickIndexBar;
import com.cynezo.app.util.ErrorBeanUtil;
import com.cynezo.app.util.ImageLoaderUtil;
import com.cynezo.app.util.ToastUtils;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CompanyMembeActivity extends AppCompatActivity implements View.OnClickListener, AdapterView.OnItemClickListener {


    private ListView lv;
    private QuickIndexBar bar;// 字母栏
    private ImageView back;
    /**小人布局*/
    private LinearLayout none_msg;



    /**
     * Used only to hide the centered letter two seconds after the last index-bar touch.
     */
    private Handler mHandler = new Handler();

    private String TAG = "EnterpeiseMembeActivity";
    private Context context;
    private String cmyid;
    private String useridCom;
    private CompanyMemberBean personnelBean;
    private TextView textTitle;
    private TextView textTitles;
    private ImageView imgLogo;

    private CompanyMembeAdapter mAdapter;
    private String type;
    private CheckBox company_ll_sure;
    private Button bt_save;



    /**
     * Backing list shared with the adapter. It is sorted in place before the adapter is created,
     * so entry i is shown at list position i + 1, behind the one header.
     */
    private List<CompanyContactBean> myFriendsBeen = new ArrayList<>();

    /**
     * Result code passed to setResult when the selection is saved.
     */
    private int INTEGER_CODE = 1;

    /**
     * Replaced in initAdapter by the Intent's checkbox list, which is null when the caller passed
     * none. The select-all listener checks for null before clearing it.
     */
    private ArrayList<String> checkbox = new ArrayList<>();

    private TextView tv_center;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        Intent intent = getIntent();
        cmyid = intent.getStringExtra("cmyid");
        useridCom = intent.getStringExtra("userid");
        // type is only passed on to the adapter.
        type = getIntent().getStringExtra("type");
        //隐藏toolbar
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        setContentView(R.layout.activity_enter_company);
        //中间界面
        tv_center = (TextView) findViewById(R.id.tv_center);
        //小人布局
        none_msg = (LinearLayout) findViewById(R.id.none_msg);
        //listview
        lv = (ListView) findViewById(R.id.lv);
        //返回
        back = (ImageView) findViewById(R.id.Fri_back);
        //加载头布局
        View view = LayoutInflater.from(this).inflate(R.layout.head_membe_new, null, true);
        //文字标题
        textTitle = (TextView) view.findViewById(R.id.text_title);
        //几名标题
        textTitles = (TextView) view.findViewById(R.id.text_titles);
        //logo图片
        imgLogo = (ImageView) view.findViewById(R.id.img_logo);
        // Adding the header makes list position 0 the header. onItemClick skips that position, and
        // onLetterUpdate offsets past it.
        lv.addHeaderView(view);
        //右边字母栏
        bar = (QuickIndexBar) findViewById(R.id.bar);
        //全选
         company_ll_sure = (CheckBox) findViewById(R.id.company_ll_sure);

        //保存
        bt_save = (Button) findViewById(R.id.bt_save);

        // initData only starts an asynchronous request, so the listeners below are set before any
        // data exists, and mAdapter stays null until the response is handled.
        initData();

        //监听
        lv.setOnItemClickListener(this);
        //保存
        bt_save.setOnClickListener(this);
        //返回
        back.setOnClickListener(this);
        //全选的checkbox监听
        company_ll_sure.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // mAdapter is created only once the member list has loaded. This listener
                // therefore does nothing until that response has arrived.
                if (mAdapter == null) {
                    return;
                }
                if (isChecked) {
                    //设置adapter的状态为ture
                    mAdapter.setCheckboxState(true);

                } else {
                    // Unchecking select-all empties the list that was passed to the adapter's
                    // constructor, before the adapter is told to deselect.
                    if (checkbox != null &&checkbox.size()>0) {
                        checkbox.clear();
                    }


                    mAdapter.setCheckboxState(false);

                }

                // Redraws the rows so their check boxes reflect the new state.
                mAdapter.notifyDataSetChanged();
            }
        });



    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void initData() {
        final TextHttpResponseHandler textHttpResponseHandler = new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                ErrorBeanUtil.getErrorMessage(responseString);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                TypeToken<CompanyMemberBean> typeToken = new TypeToken<CompanyMemberBean>() {
                };
                Type type = typeToken.getType();
                // The Gson instance from AppContext parses the whole response into
                // CompanyMemberBean. A null result leaves the list and the header untouched.
                personnelBean = AppContext.createGson().fromJson(responseString, type);
                if (personnelBean != null) {
                    textTitle.setText(personnelBean.getHeader_infos().getCmy_name());
                    textTitles.setText("成员 " + personnelBean.getHeader_infos().getCount());
                    ImageLoaderUtil.SetImaForNetCril(personnelBean.getHeader_infos().getCmy_logo(), imgLogo);

                    List<CompanyContactBean> company_members = personnelBean.getCompany_members();
                    List<CompanyContactBean> personinfos = personnelBean.getPersoninfos();
                    // Personal entries are prepended only when the list is non-empty and its first
                    // entry has a nickname. An empty or nameless first entry therefore keeps all
                    // personal entries out.
                    if (personinfos != null && personinfos.size() > 0 && !TextUtils.isEmpty(personinfos.get(0).getNickname())) {
                        myFriendsBeen.addAll(personinfos);
                    }
                    // Company members are always appended after any personal entries, although the
                    // sort in initAdapter reorders the combined list.
                    myFriendsBeen.addAll(company_members);
                    initAdapter();

                }
            }


        };
        // Requests the members of company cmyid. The handler above runs once the response or the
        // failure arrives.
        CyneZoApi.EnterPersonnelList(cmyid, null, textHttpResponseHandler);


    }


    private void initAdapter() {

        // The empty-state layout is shown only when neither personal nor company members were
        // added.
        if (myFriendsBeen.size() == 0) {
            none_msg.setVisibility(View.VISIBLE);
        } else {
            none_msg.setVisibility(View.GONE);
        }
        fillAndSortData(myFriendsBeen);
        checkbox = getIntent().getStringArrayListExtra("checkbox");
        // The adapter receives the sorted list, the entries the caller preselected, and type.
        mAdapter = new CompanyMembeAdapter(myFriendsBeen,checkbox, this,type);
        lv.setAdapter(mAdapter);
        bar.setOnLetterUpdateListener(new QuickIndexBar.OnLetterUpdateListener() {

            @Override
            public void onLetterUpdate(String letter) {
                showLetter(letter);

                // 遍历所有联系人, 获取每个联系人的首字母, 和letter比较
                for (int i = 0; i < myFriendsBeen.size(); i++) {
                    // Every entry checked must have a non-empty pinyin, since charAt(0) is read
                    // for each one. The first entry whose initial equals the letter wins; with the
                    // header in place, entry 3 is scrolled to list position 4.
                    if (TextUtils.equals(letter, "" + myFriendsBeen.get(i).getPinyin().charAt(0))) {
                        // 将listview 的第i个位置显示在屏幕的最上方
                        lv.setSelection(i + lv.getHeaderViewsCount());
                        break;
                    }
                }

            }
        });
    }

    /**
     * 显示当前字母
     *
     * @param s
     */
    protected void showLetter(String s) {
        tv_center.setText(s);
        tv_center.setVisibility(View.VISIBLE);

        // Clearing earlier posts means that when letters change quickly, the current letter stays
        // visible until two seconds after the last change.
        mHandler.removeCallbacksAndMessages(null);
        mHandler.postDelayed(new Runnable() {

            @Override
            public void run() {
                tv_center.setVisibility(View.GONE);
            }
        }, 2000);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.Fri_back:         //点击返回
                finish();
                break;
            case R.id.bt_save://保存
                // Before the member list has loaded there is no adapter, so saving is treated as
                // an empty selection.
                ArrayList<String> checkbox1 = mAdapter != null ? mAdapter.getCheckbox() : null;
                if (checkbox1 != null && checkbox1.size() > 0) {
                    //保存数据
                    Intent intent = new Intent(this,CreateInterViewActivity.class);
                    intent.putStringArrayListExtra("checkbox", checkbox1);
                    intent.putExtra("cmy_id", cmyid);
                    // The caller receives the extras with result code 1; the target class named in
                    // the Intent plays no part in delivering the result.
                    setResult(INTEGER_CODE, intent);

                    finish();
                }else{
                    ToastUtils.showToast(this, "没选呢!");
                }
                break;
        }

    }


    /**
     * 排序联系人
     */
    private void fillAndSortData(List<CompanyContactBean> checkSelectBeens) {
        // Sorting uses CompanyContactBean's natural ordering and reorders the list in place. The
        // index-bar search and the position mapping in onItemClick both depend on this order.
        Collections.sort(checkSelectBeens);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // Position 0 is the header view added in onCreate.
        if (position == 0) {
            //点击头布局不做任何操作
        } else {
            // The lookup runs inside the tapped row, so it finds the row's own check box, not the
            // select-all box that has the same id.
            CheckBox company_ll_sure = (CheckBox) view.findViewById(R.id.company_ll_sure);
            //R.id.company_ll_sure为checkbox的id
            company_ll_sure.setChecked(!company_ll_sure.isChecked());
            // With one header, list position p maps to entry p - 1. The entry's check flag is
            // flipped along with the row's check box.
            CompanyContactBean bean = myFriendsBeen.get(position - 1);
            bean.setCheck(!bean.isCheck());

        }

    }
}
