/*
 * Shares an item to a school: goInto packs the item's ids, title, icon, share type and an optional
 * school list into the launching Intent, and initData reads them back and chooses the starting
 * school. The user picks a visibility range through request 1 and, when several schools are
 * offered, a school through request 2; the results update the shared list, data_type, cmy_id and
 * contract_id fields. Pressing share runs a chain of calls: UploadFile treats data_id as a local
 * path, getToken fetches an upload token and uploads the file, and UnLoadToServer posts the
 * resulting URL with the comment text and visibility, closing the screen on success.
 */
package com.cynezo.app.newservice.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cynezo.app.R;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.classroom.SwitchSchoolAty;
import com.cynezo.app.need.CyneZoNet;
import com.cynezo.app.need.base.BaseToolbarActivity;
import com.cynezo.app.newservice.bean.SharePowerBean;
import com.cynezo.app.util.ErrorBeanUtil;
import com.cynezo.app.util.ImageLoaderUtil;
import com.cynezo.app.util.QiniuUtil;
import com.cynezo.app.util.StringUtils;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TransmitFileActivity extends BaseToolbarActivity {

    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.idea_content)
    EditText ideaContent;//编辑框
    /**
     * Filled from the "data_id" extra and later handed to UploadFile as a local file path.
     */
    private String data_id;
    private String contract_id;

    @Bind(R.id.repost_img)
    ImageView repostImg;
    @Bind(R.id.repost_content)
    TextView repostContent;

    private String title;
    private String icon;
    private String type;
    private String shareType;
    @Bind(R.id.tool_share)
    Button toolShare;

    @Bind(R.id.tv_limit)
    TextView tv_limit;//字数统计

    @Bind(R.id.create_type)
    TextView create_type;
    private String cmy_id;
    /**
     * Set from the visibility screen's result and reset to empty when the school changes; while it
     * is empty UnLoadToServer refuses to post.
     */
    private String data_type; //状态
    /**
     * Holds the selection returned by the visibility screen and is sent along with the post; it is
     * cleared together with data_type whenever another school is chosen.
     */
    private ArrayList<String> list=new ArrayList<String>();

    @Bind(R.id.set_school)
    LinearLayout set_school;
    @Bind(R.id.create_school_tv)
    TextView create_school_tv;
    /**
     * May be null when the caller passed no list; it is forwarded unchanged to the school picker.
     */
    private List<SharePowerBean.Schoollist> school_list;

    @Override
    public int getLayoutId() {
        return R.layout.transmit_activity;
    }

    @Override
    public void initData() {
        // Each key matches one written by goInto; a key the caller left out reads back as null.
        data_id = getIntent().getStringExtra("data_id");
        contract_id = getIntent().getStringExtra("contract_id");
        type=getIntent().getStringExtra("type");
        title=getIntent().getStringExtra("title");
        icon=getIntent().getStringExtra("icon");
        shareType=getIntent().getStringExtra("shareType");
        // Both the school panel and the default school come from this list; with no list the
        // caller's cmy_id is used.
        school_list= (List<SharePowerBean.Schoollist>) getIntent().getSerializableExtra("list");
        if(school_list==null || school_list.isEmpty()){
            cmy_id=getIntent().getStringExtra("cmy_id");
        }
        ImageLoaderUtil.SetImaForNet(icon,repostImg);
        repostContent.setText(title);

        // The school picker row is hidden when there is no list or exactly one school.
        if(school_list==null || school_list.size()==1){
            set_school.setVisibility(View.GONE);
        }

        // Traced by list size: null hides the row and keeps the caller's cmy_id; size 0 keeps the
        // caller's cmy_id but leaves the row visible; size 1 hides the row and takes that school's
        // cmy_id; size 3 shows the row and leaves cmy_id null until a school is picked.
        if(school_list!=null && school_list.size() ==1){
            cmy_id=school_list.get(0).getCmy_id();
        }

    }

    /**
     * The list is cast to Serializable, so the caller's List type must implement it or the cast
     * throws; a null list passes through as null.
     */
    public static void goInto(Context context, List<SharePowerBean.Schoollist> school_list, String data_id, String cmy_id, String contract_id, String type, String title, String icon, String shareType){
        Intent intent = new Intent(context, TransmitFileActivity.class);
        intent.putExtra("data_id", data_id);
        intent.putExtra("cmy_id", cmy_id);
        intent.putExtra("contract_id", contract_id);
        intent.putExtra("type", type);
        intent.putExtra("title", title);
        intent.putExtra("icon", icon);
        intent.putExtra("shareType", shareType);

        intent.putExtra("list", (Serializable) school_list);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        setSupportActionBar(mToolbar);
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setDisplayHomeAsUpEnabled(true);
        }
        setTitle("分享到我的学校");
        mToolbar.setNavigationIcon(R.drawable.back_a);
        //设置字数
        ideaContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s,int i,int n,int m) {
                // Shows the current length against 2000, for example 15 typed characters display
                // "15/2000".
                tv_limit.setText(s.length()+"/"+"2000");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request 1 is the visibility screen, and only result code 1 is accepted from it.
        if(requestCode ==1 && resultCode ==1){
            List<String> selectedList = data.getStringArrayListExtra("list");
            // An empty or absent returned list keeps the earlier selection rather than clearing
            // it.
            if (selectedList != null && selectedList.size() > 0) {
                list.clear();
                list.addAll(selectedList);
            }
            data_type =data.getStringExtra("data_type");
            if(!TextUtils.isEmpty(data_type)){
                // "1" is labelled partly visible, "0" public, and any other non-empty code
                // private.
                if(data_type.equals("1")){
                    create_type.setText("部分可见");
                }else if(data_type.equals("0")){
                    create_type.setText("公开");
                }else{
                    create_type.setText("私有");
                }

            }
        }

        // Request 2 is the school picker; a new school also replaces contract_id and resets the
        // visibility choice, so the user must pick a range again for that school.
        if(requestCode == 2 && resultCode == 2){
            cmy_id = data.getStringExtra("returncmyid");
            contract_id = data.getStringExtra("returncontraid");
            create_school_tv.setText(data.getStringExtra("returncmyname"));
            list.clear();
            data_type ="";
            create_type.setText("请选择可见范围");
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar's up arrow closes the screen.
            case android.R.id.home:
                this.finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @OnClick({R.id.tool_share, R.id.set_iscansee, R.id.set_school})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tool_share:
                posToserver();
                break;
            case R.id.set_iscansee:
                Intent intent =new Intent(this,ServiceCheckTransActivity.class);
                // The current selection and visibility code are passed so the visibility screen
                // can start from them.
                if(list!=null && list.size()>0){
                    intent.putStringArrayListExtra("list", list);
                }
                if(!TextUtils.isEmpty(data_type)){
                    intent.putExtra("data_type", data_type);
                }

                // The check runs after the intent is filled but before launching, so nothing opens
                // until a school is known.
                if(TextUtils.isEmpty(cmy_id)){
                    Toast.makeText(TransmitFileActivity.this,"请选择学校",Toast.LENGTH_SHORT).show();
                    return;
                }

                intent.putExtra("cmy_id", cmy_id);

                startActivityForResult(intent,1);
                break;
            case R.id.set_school:
                Intent schoolIntent =new Intent(this,SwitchSchoolAty.class);
                schoolIntent.putExtra("school_list", (Serializable) school_list);
                startActivityForResult(schoolIntent,2);
                break;
        }
    }
    private void posToserver(){
        UploadFile(data_id);
    }

    /**
     * 上传文件
     * @param filePath 本地文件路径
     */
    private void UploadFile(String filePath) {
        // File.length returns 0 for a file that does not exist. The name is the text after the
        // last '/', so "/sdcard/a/b.pdf" gives "b.pdf" and a path with no '/' gives the whole
        // string.
        File file =new File(filePath);
        long size =file.length();
        String openlv_url =filePath.substring(filePath.lastIndexOf('/')+1);

        // The code "4" goes unchanged to QiniuUtil.uploadFile as the upload type.
        getToken(filePath,"4",openlv_url,size);
    }

    /**
     * 获取token
     * @param path 本地文件路径
     * @param key2 上传类型
     * @param data_title 文件名
     * @param size 文件大小
     */
    private void getToken(final String path, final String key2, final String data_title, final double size) {
        // The token arrives asynchronously, and the upload and post run from the success callback.
        CyneZoApi.getQiniuAccessToken(new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String res) {
                JSONObject json = JSON.parseObject(res);
                if (json != null) {
                    String token = json.getString("upload_token");

                    // Without a non-empty token and path nothing is uploaded or posted.
                    if (!StringUtils.isEmpty(token) && !StringUtils.isEmpty(path)) {
                        // The value returned by uploadFile is turned into a file URL, and that URL
                        // is posted in place of data_id.
                        String dst = QiniuUtil.getInstance().uploadFile(path, token, key2);
                        String url2 =QiniuUtil.getInstance().getFileLocation(dst);
                        Log.d("TransmitFileActivity",url2);
                        UnLoadToServer(url2,data_title,size);
                    }
                }

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String res,
                                  Throwable error) {
            }
        });
    }

    private void UnLoadToServer(String data_id,String name,double size) {

        // Posting stops with a toast when no visibility range has been chosen.
        if(TextUtils.isEmpty(data_type)){
            ShowToast("请选择可见范围");
            return;
        }

        String ideaString =ideaContent.getText().toString();
        // Only spaces are stripped, so text of "   " falls back to the default sentence, while
        // tabs or newlines count as content.
        if(TextUtils.isEmpty(ideaString) || ideaString.replace(" ","").length()==0){
            ideaString =getContent();
        }
        // size+"" formats the double, so 2048 bytes is sent as "2048.0".
        CyneZoNet.ShareUpLoadFile(contract_id, ideaString, data_type, list, data_id, name,size+"", new TextHttpResponseHandler() {
            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onSuccess(int arg0, Header[] arg1, String arg2) {
                // A successful post shows a toast and closes the activity.
                ShowToast("转发成功");
                TransmitFileActivity.this.finish();

            }

            @Override
            public void onFailure(int arg0, Header[] arg1, String arg3,
                                  Throwable arg2) {

                ErrorBeanUtil.getErrorMessage(arg3);
            }
        });
    }


    private String getContent(){
        // Share types "7" to "13" each select a fixed sentence, and any other code gets the
        // generic one at the end.
        if(shareType.equals("7")){
            return "分享了文章";
        }else if(shareType.equals("8")){
            return "这个讲座很不错";
        }else if(shareType.equals("9")){
            return "分享了问答";
        }else if(shareType.equals("10")){
            return "大家平时多多下载知识库文件，可以在平时课程中用！";
        }else if(shareType.equals("11")){
            return "分享了直播";
        }else if(shareType.equals("12")){
            return "分享了研讨会";
        }else if(shareType.equals("13")){
            return "分享了话题讨论";
        }
        return "内容很不错";
    }


}
