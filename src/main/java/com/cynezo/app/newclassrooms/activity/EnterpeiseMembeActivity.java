/*
 * Shows the members of one organisation, identified by the "cmyid" extra, as a letter-indexed list
 * under a header that holds the organisation's name, member count and logo. onCreate reads the
 * intent extras, builds the header and calls initData. initData requests the member list and, on
 * success, merges regular members and administrators into myFriendsBeen before initAdapter sorts
 * the list, binds it and wires the QuickIndexBar. Later onResume calls use initData2, which
 * reloads the same data into the existing adapter. Header clicks open organisation settings, row
 * clicks open a member's detail page, and admins can long-press a row to delete that member.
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
import com.cynezo.app.huanxin.db.UserDao;
import com.cynezo.app.newclassrooms.adapter.EnterpeiseMembeAdapter;
import com.cynezo.app.newclassrooms.popupwindow.MemPopwindow;
import com.cynezo.app.newclassrooms.util.UtilsType;
import com.cynezo.app.other.GlideCircleTransform;
import com.cynezo.app.other.UI.QuickIndexBar;
import com.cynezo.app.other.bean.ContactsBean;
import com.cynezo.app.other.bean.PersonnelBean;
import com.cynezo.app.ui.MainActivity;
import com.cynezo.app.util.ErrorBeanUtil;
import com.cynezo.app.widget.CioPopUpDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.json.JSONObject;

/**
 * 企业成员
 */
public class EnterpeiseMembeActivity extends AppCompatActivity {

    private ListView lv;

    private TextView tv_center;//中心显示的文本

    private EnterpeiseMembeAdapter mAdapter;

    /**
     * Holds the rows shown below the header: regular members plus any administrators appended
     * after parsing. Row i of the ListView maps to index i - 1 here, because the header takes
     * position 0.
     */
    private List<ContactsBean> myFriendsBeen = new ArrayList<ContactsBean>();

    /**
     * Holds administrator entries. It starts empty and is only replaced when the response's first
     * administrator has a userid, so initAdapter can test its size without a null check.
     */
    private List<PersonnelBean.Personinfos> pers =new ArrayList<PersonnelBean.Personinfos>();

    private ImageView imgLogo;

    private Context context;

    private TextView textTitle,textTitles;//分别是标题 成员数量

    private PersonnelBean personnelBean;//成员数据

    /**
     * Runs on the thread that creates the activity and is used only to hide the centre letter
     * after a delay.
     */
    private Handler mHandler = new Handler();

    /**
     * Requests are sent only when type is "1" or useridCom is non-empty. A type of "3" switches
     * the header label and the header-click extras to the campus variant.
     */
    private String type,id,cmyid,useridCom;//type是传递参数的时候传递过来的，useridCom是传递过来的userid,与当前用户比较决定是否显示搜索按钮

    private TextView checkboxSize;

    private TextView text;

    private QuickIndexBar bar;

    private int PERSONNERL =1;

    private LinearLayout none_msg;

    private Button friend_search;

    private ImageView image_nextsiz;

    private ArrayList<String> companyid =new ArrayList<>();

    private ArrayList<String> chid =new ArrayList<>();

    private String TAG ="EnterpeiseMembeActivity";

    private UserDao userDao;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context =this;

        // All extras are read before any view is built, because initData and the listeners read
        // these fields.
        Intent i =getIntent();
        id =i.getStringExtra("id");

        useridCom =i.getStringExtra("userid");

        type =i.getStringExtra("type");
        cmyid =i.getStringExtra("cmyid");//获取传递过来的cmyid

        if (getSupportActionBar() !=null){
            getSupportActionBar().hide();
        }

        // Every row click reuses this DAO to cache the contact's display name and avatar locally.
        userDao =new UserDao(this);
        setContentView(R.layout.activity_enter_membe);

        friend_search =(Button)findViewById(R.id.friend_search);
        tv_center = (TextView) findViewById(R.id.tv_center);
        text =(TextView) findViewById(R.id.textView13);

        // The null check keeps a missing "type" extra from throwing here, and the label then stays
        // as the layout defines it.
        if (type!=null) {
            if (type.equals("3")) {
                text.setText("成员");
            }
        }

        checkboxSize =(TextView)findViewById(R.id.checkbox_size);
        none_msg =(LinearLayout)findViewById(R.id.none_msg);

        lv =(ListView)findViewById(R.id.lv);
        // The search button is made visible only when the logged-in user's uid equals the "userid"
        // extra, meaning the viewer is that user.
        if (AppContext.getInstance().getProperty("user.uid").equals(useridCom)){
            friend_search.setVisibility(View.VISIBLE);
        }


        // This header becomes ListView position 0. The click and long-click handlers skip it, and
        // the index bar offsets by getHeaderViewsCount.
        View view = LayoutInflater.from(this).inflate(R.layout.head_membe, null, true);
         textTitle =(TextView)view.findViewById(R.id.text_title);
         textTitles =(TextView)view.findViewById(R.id.text_titles);
         imgLogo =(ImageView)view.findViewById(R.id.img_logo);
       image_nextsiz =(ImageView)view.findViewById(R.id.image_nextsiz);

        // For the viewer's own group the header arrow is hidden, and the header click handler also
        // returns early in that case.
        if (getIntent().getBooleanExtra("isMyGroup", false)){
            image_nextsiz.setVisibility(View.GONE);
        } else {
            image_nextsiz.setVisibility(View.VISIBLE);
        }

        // The header is added before setAdapter runs in initAdapter, which older ListView
        // implementations require.
        lv.addHeaderView(view);

        bar =(QuickIndexBar)findViewById(R.id.bar);


        // initData only starts an asynchronous request, so the list stays empty until the response
        // arrives. The back and search listeners are attached right after.
        initData();

        ImageView mBack =(ImageView)findViewById(R.id.Fri_back);
        mBack.setOnClickListener(new View.OnClickListener() {//返回按钮
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        //点击搜索按钮
        friend_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The search screen gets the same id and cmyid so it queries the same
                // organisation.
                Intent i =new Intent(EnterpeiseMembeActivity.this, MemPopwindow.class);
                i.putExtra("id",id);
                i.putExtra("cmyid",cmyid);
                startActivity(i);
            }
        });


    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs right after onCreate, when the list is still empty, so this check
        // keeps it from duplicating initData's first request. A reload happens only once data has
        // loaded and the user comes back to this screen.
        if (myFriendsBeen!=null) {
            if (myFriendsBeen.size() > 0) {
                initData2();
            }
        }
    }

    //回到页面时请求服务器重新加载数据
    private void initData2() {
        // Mirrors initData's handler, except that it refreshes the existing adapter instead of
        // building a new one. mAdapter is therefore expected to exist by the time this runs.
        TextHttpResponseHandler textHttpResponseHandler =new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // The body is then parsed as JSON. A "code" of "3033" sends the user to
                // MainActivity to log in again. A body that is not JSON is caught and only logged.
                ErrorBeanUtil.getErrorMessage(responseString);
                try {
                    JSONObject jsonObject =new JSONObject(responseString);
                    String code =jsonObject.getString("code");
                    if (code.equals("3033")) {
                        //实现重新登陆的代码
                        Intent intent = new Intent(EnterpeiseMembeActivity.this, MainActivity.class);
                        startActivity(intent);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                try {
                    // The TypeToken captures the generic type PersonnelBean for Gson.
                    Type getIntegral_Statistics_type = new TypeToken<PersonnelBean>() {
                    }.getType();//解析数据
                    personnelBean=AppContext.createGson().fromJson(responseString, getIntegral_Statistics_type);//解析javaabean
                    if (personnelBean!=null){

                        textTitle.setText(personnelBean.getHeader_infos().getCmy_name());
                        textTitles.setText("成员 " + personnelBean.getHeader_infos().getCount());
                        Glide.with(context).load(personnelBean.getHeader_infos().getCmy_logo()).
                                transform(new GlideCircleTransform(context)).into(imgLogo);

                        Gson gson=new Gson();
                        // Members are serialised back to JSON with Gson and re-parsed with
                        // fastjson into ContactsBean, which copies fields whose JSON names match.
                        String json = gson.toJson(personnelBean.getCompany_members());
                        // The field is replaced with a new list, not cleared and refilled, so the
                        // adapter must be handed the new list below.
                        myFriendsBeen = com.alibaba.fastjson.JSONObject.parseArray(json, ContactsBean.class);
                        //给成员列表添加管理员
                        if (personnelBean.getPersoninfos().get(0).getUserid() !=null) {
                            pers = personnelBean.getPersoninfos();
                            String json2 = gson.toJson(pers);
                            List<ContactsBean> myFriendsBeen2 = com.alibaba.fastjson.JSONObject.parseArray(json2, ContactsBean.class);
                            myFriendsBeen.addAll(myFriendsBeen2);
                        }

                        // The list is sorted before it reaches the adapter so that rows and
                        // index-bar jumps follow letter order.
                        fillAndSortData(myFriendsBeen);

                        //刷新成员列表
                        mAdapter.setMyFriendsBeen(myFriendsBeen);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Any parse or binding exception is reported through the same failure path,
                    // reusing the success body as the response string.
                    onFailure(statusCode,headers,responseString,e);
                }
            }
        };

        // Both branches send the identical request for cmyid. No request is made when type is not
        // "1" and useridCom is empty.
        if (type.equals("1")) {
            CyneZoApi.EnterPersonnelList(cmyid, null, textHttpResponseHandler);

        } else if (!TextUtils.isEmpty(useridCom) && !type.equals("1")) {


            CyneZoApi.EnterPersonnelList(cmyid, null, textHttpResponseHandler);
        }
    }


    /**
     * Performs the first load: fetches the member list, fills the header, merges administrators
     * into myFriendsBeen, then creates and binds the adapter through initAdapter.
     */
    private void initData(){
        TextHttpResponseHandler textHttpResponseHandler =new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                ErrorBeanUtil.getErrorMessage(responseString);
                try {
                    JSONObject jsonObject =new JSONObject(responseString);
                    String code =jsonObject.getString("code");
                    // Error code "3033" opens MainActivity so the user can log in again. Other
                    // codes only go through ErrorBeanUtil.
                    if (code.equals("3033")) {
                        //实现重新登陆的代码
                        Intent intent = new Intent(EnterpeiseMembeActivity.this, MainActivity.class);
                        startActivity(intent);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                try {
                    Type getIntegral_Statistics_type = new TypeToken<PersonnelBean>() {
                    }.getType();//解析数据
                    personnelBean=AppContext.createGson().fromJson(responseString, getIntegral_Statistics_type);//解析javaabean
                    if (personnelBean!=null){
                        textTitle.setText(personnelBean.getHeader_infos().getCmy_name());
                        textTitles.setText("成员 " + personnelBean.getHeader_infos().getCount());
                        Glide.with(context).load(personnelBean.getHeader_infos().getCmy_logo()).
                                transform(new GlideCircleTransform(context)).into(imgLogo);

                        Gson gson=new Gson();
                        String json = gson.toJson(personnelBean.getCompany_members());
                        myFriendsBeen = com.alibaba.fastjson.JSONObject.parseArray(json, ContactsBean.class);//成员名单
                        //给成员列表添加管理员
                        if (personnelBean.getPersoninfos().get(0).getUserid() !=null) {
                            pers = personnelBean.getPersoninfos();
                            String json2 = gson.toJson(pers);
                            List<ContactsBean> myFriendsBeen2 = com.alibaba.fastjson.JSONObject.parseArray(json2, ContactsBean.class);
                            myFriendsBeen.addAll(myFriendsBeen2);
                        }

                        // initAdapter sorts the list and creates a new adapter, so this path must
                        // run before initData2 can refresh anything.
                        initAdapter();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    onFailure(statusCode,headers,responseString,e);
                }
            }
        };

        if (type.equals("1")) {
            CyneZoApi.EnterPersonnelList(cmyid, null, textHttpResponseHandler);

        } else if (!TextUtils.isEmpty(useridCom) && !type.equals("1")) {
            CyneZoApi.EnterPersonnelList(cmyid, null, textHttpResponseHandler);
        }

        // Row listeners are attached at once, before the data arrives. They read myFriendsBeen at
        // click time, so they always see the latest list.
        setListener();//设置列表监听

    }

    /**
     * Builds the adapter from the merged list and hooks up the letter index bar. It runs once per
     * successful initData response.
     */
    private void initAdapter() {
        // The empty-state view shows only when both members and administrators are empty.
        if (myFriendsBeen.size()==0 && pers.size() == 0){
            none_msg.setVisibility(View.VISIBLE);
        }else{
            none_msg.setVisibility(View.GONE);
        }

        // Sorting must happen before the adapter and the index-bar search use the list, since the
        // search relies on rows with the same letter being next to each other.
        fillAndSortData(myFriendsBeen);
        ContactsBean contactsBean= new ContactsBean();
        mAdapter = new EnterpeiseMembeAdapter(myFriendsBeen,pers,EnterpeiseMembeActivity.this,getIntent().getBooleanExtra("isMyGroup", false));
        lv.setAdapter(mAdapter);

        //设置触摸监听
        bar.setOnLetterUpdateListener(new QuickIndexBar.OnLetterUpdateListener() {
            @Override
            public void onLetterUpdate(String letter) {
            showLetter(letter);//显示当前触摸的字母

            //根据固定的字母去集合中找到对应第一次出现的索引位置
            for (int i =0;i<myFriendsBeen.size();i++){
                String c = myFriendsBeen.get(i).getPinyin().charAt(0)+"";
                if (TextUtils.equals(letter, c)) {
                    lv.setSelection(i + lv.getHeaderViewsCount());//将具有相同拼音首字母的索引,显示在listview顶部
                    break;
                }
            }
            }
        });
    }

    //监听
    private void setListener() {
        // Position 0 is the header, and member rows map to myFriendsBeen index i - 1.
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int i, long id) {

                boolean isMyGroup = getIntent().getBooleanExtra("isMyGroup", false);
                // The header opens organisation settings unless this is the viewer's own group.
                // Campus organisations (type "3") add a "campus" extra.
                if (i==0){
                    if (isMyGroup) {
                        return;
                    }

                    if (type!=null && type.equals("3")) {
                        Intent intent = new Intent(EnterpeiseMembeActivity.this, MyEnterSetssingActivity.class);
                        intent.putExtra("userid",useridCom);
                        intent.putExtra("campus","校园");
                        intent.putExtra("cmyid",cmyid);
                        startActivity(intent);
                    }else{
                        Intent intent = new Intent(EnterpeiseMembeActivity.this, MyEnterSetssingActivity.class);
                        intent.putExtra("userid",useridCom);
                        intent.putExtra("cmyid",cmyid);
                        startActivity(intent);
                    }
                    //点击最上面的设置
                }



                // Stops header clicks from falling through to the member lookup below, which would
                // read index -1.
                if (i == 0) return;
                if (myFriendsBeen == null || myFriendsBeen.size() <= 0) return;


                String hxid =myFriendsBeen.get(i - 1).getUserid();
                String avatar =myFriendsBeen.get(i - 1).getAvatar();
                String infos = myFriendsBeen.get(i - 1).getNickname();
                String nickname = myFriendsBeen.get(i - 1).getRemark();

                //保存联系人信息到数据库
                if (!TextUtils.isEmpty(hxid) && !TextUtils.isEmpty(infos) && !TextUtils.isEmpty(avatar)) {
                    //用户备注信息不为空,则保存用户备注信息
                    if (!TextUtils.isEmpty(nickname)) {
                        userDao.saveOrUpdateContact(hxid, nickname, avatar);
                    } else {
                        //用户备注信息为空,则保存用户昵称信息
                        userDao.saveOrUpdateContact(hxid, infos, avatar);
                    }
                }

                Intent intent = new Intent(EnterpeiseMembeActivity.this, SingDetailActivitys.class);
                intent.putExtra("userId", hxid);
                intent.putExtra("myjob", myFriendsBeen.get(i - 1).getMyjob());
                intent.putExtra("office", myFriendsBeen.get(i - 1).getOffice());
                // The detail screen receives the organisation's administrator id, and "campus"
                // passes the raw type extra through.
                intent.putExtra("Ownerid",personnelBean.getAdministrator());
                intent.putExtra("type","0");
                intent.putExtra("campus",type);
                intent.putExtra("cmyid", cmyid);

                startActivity(intent);

            }
        });

            //管理员长按删除成员
            lv.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
                @Override
                public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
                    // Deletion is offered only to admins, never on the header, and never for the
                    // viewer's own row, which is matched by comparing userid with the logged-in
                    // uid.
                    if (UtilsType.isAdmin && position > 0 && !myFriendsBeen.get(position - 1).getUserid().equals(AppContext.getInstance().getProperty("user.uid"))) {
                        final CioPopUpDialog cioPopUpDialog = new CioPopUpDialog(EnterpeiseMembeActivity.this);
                        cioPopUpDialog.setContent("是否删除该成员？").
                                setNegativeButton("确定", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        CyneZoApi.DelectPersonne(myFriendsBeen.get(position - 1).getUserid(), cmyid, new TextHttpResponseHandler() {
                                            @Override
                                            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                                                AppContext.getInstance().showToast("删除失败");
                                            }

                                            @Override
                                            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                                                AppContext.getInstance().showToast("删除成功");
                                                // The row is removed locally only after the server
                                                // reports success. position is final, so the removed
                                                // index is the one long-pressed when the dialog
                                                // opened.
                                                myFriendsBeen.remove(position - 1);
                                                mAdapter.notifyDataSetChanged();
                                            }
                                        });
                                        // The dialog closes as soon as the request is sent,
                                        // without waiting for the result.
                                        cioPopUpDialog.close();
                                    }
                                })
                                .setPositiveButton("取消", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        cioPopUpDialog.close();
                                    }
                                })
                                .show();
                    }
                    // Returning true consumes every long press, so a long press never also
                    // triggers the item click.
                    return true;
                }
            });


    }

    /**
     * 显示当前字母
     *

     */
    protected void showLetter(String letter) {
        //显示当前触摸的字母
        tv_center.setText(letter);
        // Shows the touched letter in the centre of the screen.
        tv_center.setVisibility(View.VISIBLE);

        //重置哨兵
        mHandler.removeCallbacksAndMessages(null);//移出所有消息和回调

        //启动延时操作
        mHandler.postDelayed(new Runnable() {
            // Hides the letter 2000 ms after the last touch.
            @Override
            public void run() {
                //隐藏当前字母view
                tv_center.setVisibility(View.GONE);
            }
        }, 2000);
    }

    /**
     * 填充数据.并且排序
     *
     * @param myFriendsBeen
     */
    private void fillAndSortData(List<ContactsBean> myFriendsBeen) {
        // Sorts in place, so the caller's list itself is reordered.
        Collections.sort(myFriendsBeen, new Comparator<ContactsBean>() {

            @Override
            public int compare(ContactsBean lhs, ContactsBean rhs) {
                //首字母相同时比较昵称,否则比较首字母,"#"排在最后
                if (lhs.getInitialLetter().equals(rhs.getInitialLetter())) {
                    return lhs.getNick().compareTo(rhs.getNick());
                }
                // "#" is ordered after every letter. For example, "#" versus "Z" returns 1,
                // placing the "#" entry last, whereas "A" versus "B" falls through to plain string
                // comparison.
                if ("#".equals(lhs.getInitialLetter()))
                    return 1;

                if ("#".equals(rhs.getInitialLetter()))
                    return -1;

                return lhs.getInitialLetter().compareTo(rhs.getInitialLetter());
            }
        });

    }


}
