/*
 * Lists grade or class entries for one community id and saves the entry the user taps. initView
 * reads the "cmyid" and "userid" extras, starts the ClassList request and attaches the row click
 * handler. A successful response fills bean and sets a MemberAdapter built from it on the list. A
 * tap sends SchoolEdit with that row's community and class ids plus the user id, and the screen
 * closes when the request succeeds.
 */
package com.cynezo.app.myschool.membe;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.cynezo.app.AppContext;
import com.cynezo.app.R;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.myschool.adapter.MemberAdapter;
import com.cynezo.app.myschool.bean.membe.GradeListBean;
import com.cynezo.app.recruit.Base.BaseActivity;
import com.cynezo.app.util.ToastUtils;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.lang.reflect.Type;
import java.util.List;

public class MemberList extends BaseActivity implements View.OnClickListener {


    @Bind(R.id.btn_back_close)
    Button btnBackClose;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.btn_share)
    Button btnShare;
    @Bind(R.id.rel_back)
    RelativeLayout relBack;
    @Bind(R.id.listview)
    ListView listview;
    String cmy_id;
    /**
     * Only the ClassList success callback fills this list. The adapter and the row click handler
     * both use it, so a row position is also an index into it.
     */
    List<GradeListBean> bean;
    String userid;

    @Override
    public int getLayoutId() {
        return R.layout.member_list;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        cmy_id = getIntent().getStringExtra("cmyid");
        userid = getIntent().getStringExtra("userid");
        // The request starts before the click handler is attached, but rows only exist once the
        // response has set the adapter.
        getData(cmy_id);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes bean directly; with ten rows, tapping the fourth row sends
                // the ids from bean.get(3).
                EditData(bean.get(position).getCmy_id(), userid, bean.get(position).getClass_id());
            }
        });
    }

    @Override
    @OnClick({R.id.btn_back_close})
    public void onClick(View view) {
        // Only the back-close id is handled; any other id falls through and does nothing.
        switch (view.getId()) {
            case R.id.btn_back_close:
                finish();
                break;
        }
    }

    /**
     * 加载数据
     */
    private void getData(String cmyid) {
        CyneZoApi.ClassList(cmyid, new TextHttpResponseHandler() {
            @Override
            public void onFinish() {
                super.onFinish();

            }


            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                try {
                    Type typeInformation = new TypeToken<List<GradeListBean>>() {
                    }.getType();
                    // Gson reads the body as a JSON array of GradeListBean. A body that does not
                    // fit that shape throws, and the catch below handles it.
                    bean = AppContext.createGson().fromJson(responseString, typeInformation);
                    MemberAdapter adapter = new MemberAdapter(MemberList.this, bean);
                    listview.setAdapter(adapter);
                } catch (Exception e) {
                    e.printStackTrace();
                    // A parse error goes to the same onFailure as a failed request, so the user
                    // sees the same load-failure toast either way.
                    onFailure(statusCode, headers, responseString, e);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable
                    throwable) {
                ToastUtils.showToast(MemberList.this, "加载失败！");

            }

        });
    }

    /* 修改 */
    private void EditData(String cmy, String user, String classid) {

        CyneZoApi.SchoolEdit(cmy, user, classid, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                ToastUtils.showToast(MemberList.this, "修改失败！");
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                ToastUtils.showToast(MemberList.this, "修改成功！");
                // The screen closes only after a successful save. On failure it stays open, so the
                // user can tap another row.
                finish();
            }
        });
    }
}
