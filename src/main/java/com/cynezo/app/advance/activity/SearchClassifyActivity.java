/*
 * Shows a grid of categories fetched from the server and opens a listing screen for the one
 * tapped. The "type" intent extra picks the mode. "1" loads product categories and opens
 * NewProductListActivity with catid and catname; any other value loads the combined project and
 * product list and opens SearchClassIfyAC with typeid and name. Both response handlers store the
 * parsed list in the shared list field, and the item click listeners later index it by grid
 * position.
 */
package com.cynezo.app.advance.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.cynezo.app.R;
import com.cynezo.app.advance.adapter.SearchClassifyAdapter;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.fragment.NewProductListActivity;
import com.cynezo.app.need.base.BaseSwipeActivity;
import com.cynezo.app.other.bean.ProductCat;
import com.cynezo.app.util.JsonUtil;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.lang.reflect.Type;
import java.util.List;

public class SearchClassifyActivity extends BaseSwipeActivity {
    @Bind(R.id.create_des_back)
    ImageView createDesBack;
    @Bind(R.id.gv_classify)
    GridView gvClassify;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    /**
     * Filled only when a server response arrives; the click listeners read it by position, so its
     * order must match the adapter's items.
     */
    private List<ProductCat> list;

    @Override
    public void initData() {
        // 产品分类
        TextHttpResponseHandler productClassHandler = new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                // The anonymous TypeToken subclass captures the generic List<ProductCat> type, so
                // the JSON helper can build a typed list rather than untyped maps.
                Type type = new TypeToken<List<ProductCat>>() {
                }.getType();
                list = JsonUtil.json2Bean(responseString, type);
                // A new adapter is created for each response and replaces any previous one on the
                // grid.
                SearchClassifyAdapter searchClassifyAdapter = new SearchClassifyAdapter(list, SearchClassifyActivity.this);
                gvClassify.setAdapter(searchClassifyAdapter);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

            }
        };
        // 项目和产品分类
        TextHttpResponseHandler allDemandHandler = new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                Type type = new TypeToken<List<ProductCat>>() {
                }.getType();
                // Parsed into the same ProductCat type as the product branch, but this mode reads
                // typeid and name from each item instead of catid and catname.
                list = JsonUtil.json2Bean(responseString, type);
                SearchClassifyAdapter searchClassifyAdapter = new SearchClassifyAdapter(list, SearchClassifyActivity.this);
                gvClassify.setAdapter(searchClassifyAdapter);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

            }
        };
        // The "type" extra is required: it is dereferenced directly, so the launching intent must
        // carry it.
        String type = getIntent().getStringExtra("type");
        if (type.equals("1")) {
            // 分类
            CyneZoApi.getProductClass(productClassHandler);
            gvClassify.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    //产品分类跳转
                    Intent intent = new Intent(SearchClassifyActivity.this, NewProductListActivity.class);
                    // position indexes the list directly because the adapter was built from that
                    // same list in the same order.
                    intent.putExtra("cat_id", list.get(position).getCatid());
                    intent.putExtra("cat_name", list.get(position).getCatname());
                    startActivity(intent);
                }
            });
        } else {
            // 项目和产品
            CyneZoApi.getAllDemand(allDemandHandler);
            gvClassify.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Intent intent = new Intent(SearchClassifyActivity.this, SearchClassIfyAC.class);
                    // This mode puts typeid under the "cat_id" key, so both modes hand over their
                    // id and name under the same two keys.
                    intent.putExtra("cat_id", list.get(position).getTypeid());
                    intent.putExtra("cat_name", list.get(position).getName());
                    startActivity(intent);
                }
            });
        }
    }

    @Override
    public void initView() {
        String title = getIntent().getStringExtra("title");
        // An absent or empty title leaves whatever text the layout defines.
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.search_classify_view;
    }

    @OnClick(R.id.create_des_back)
    public void onViewClicked() {
        finish();
    }
}
