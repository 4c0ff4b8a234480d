/*
 * Shows the school contact list inside a host activity. initData reads cmy_id and contract_id from
 * the host's launch intent, asks the remote API for the list, parses the JSON array and installs a
 * new adapter on the RecyclerView. The back icon closes the host activity and the search icon
 * opens the classmate search screen with the same cmy_id. Each time the page becomes visible to
 * the user, an analytics event is recorded.
 */
package com.cynezo.app.myschool.fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.cynezo.app.R;
import com.cynezo.app.adapter.NewAdressAdapter;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.bean.NewAdressListBean;
import com.cynezo.app.myschool.SeacrhScoolClassmateActivity;
import com.cynezo.app.myschool.bean.address.AddressBean;
import com.cynezo.app.myschool.util.Utils;
import com.cynezo.app.recruit.Base.BaseFragment;
import com.cynezo.app.util.ZhuGeUtil;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.List;

public class AddressFragment extends BaseFragment implements View.OnClickListener {

    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.search_iv)
    ImageView search_iv;
    @Bind(R.id.rv)
    RecyclerView rv;


    private String cmy_id;

    AddressBean bean;


    @Override
    public void initView(View view) {
        cmy_id = getActivity().getIntent().getStringExtra("cmy_id");

        if (Utils.getNewtCmyid(getContext()).equals(getActivity().getIntent().getStringExtra("cmy_id"))) {

        }
    }

    @Override
    public void initData() {
        // A missing extra is passed on as null.
        newGetData(getActivity().getIntent().getStringExtra("cmy_id"), getActivity().getIntent().getStringExtra("contract_id"), true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_address;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // Fires on every switch to this page, not once per fragment, so repeated visits log
            // repeated events.
            ZhuGeUtil.getmInstance().addEvent("查看我的学校通讯录");
        }

    }

    //新的请求
    private void newGetData(final String cmy_id, String contract_id, boolean is) {
        // cmy_id is final so the callback can hand it to the adapter along with the parsed list.
        CyneZoApi.SchoolAddress_new(cmy_id, contract_id, new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                Log.d("AddressFragmentss", responseString);
                // rv is null once the fragment's view has been unbound, so a response that arrives
                // after onDestroyView is dropped instead of touching a destroyed view.
                if (rv == null) {
                    return;
                }
                // Each success builds a new layout manager and adapter, replacing any earlier ones
                // rather than updating them.
                List<NewAdressListBean> list = JSON.parseArray(responseString, NewAdressListBean.class);
                rv.setLayoutManager(new LinearLayoutManager(getActivity()));
                NewAdressAdapter adapter = new NewAdressAdapter();
                adapter.setList(list, cmy_id);
                rv.setAdapter(adapter);
            }

            // A failed request shows nothing, and the list keeps whatever it showed before, or
            // stays empty.
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
            }
        });
    }


    @OnClick({R.id.back, R.id.search_iv})
    public void onClick(View view) {
        // Both icons share this handler, so the view id picks the action.
        switch (view.getId()) {
            case R.id.back:
                getActivity().finish();
                break;
            case R.id.search_iv:
                Intent intent = new Intent(getContext(), SeacrhScoolClassmateActivity.class);
                // The cmy_id is read again from the host intent, so it matches the one used for
                // the list request.
                intent.putExtra("cmy_id", getActivity().getIntent().getStringExtra("cmy_id"));
                getActivity().startActivity(intent);
                break;

        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields; this is what the null check on rv in the response callback
        // relies on.
        ButterKnife.unbind(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
