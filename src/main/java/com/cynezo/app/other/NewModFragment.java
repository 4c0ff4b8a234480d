/*
 * Shows a flat list of products in a ListView, fetched over HTTP through CyneZoApi. getData runs
 * on creation and again on each resume. It requests the product list, whose JSON is a list of
 * lists, flattens it into one list and binds a new NewNeedAdapters to the ListView. It then
 * separately requests the product categories into productClasses. Both responses arrive through
 * TextHttpResponseHandler callbacks; parse errors are caught and logged, and request failures are
 * ignored.
 */
package com.cynezo.app.other;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.cynezo.app.R;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.base.BaseFragment;
import com.cynezo.app.other.adapter.NewNeedAdapters;
import com.cynezo.app.other.bean.ProductCat;
import com.cynezo.app.util.JsonUtil;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

/**
 * Fragment中进行网络请求
 *
 */
public class NewModFragment extends BaseFragment {

    /**
     * Category list built by classHandler: a leading 全部分类 entry with only its name set, then each
     * category from the server in response order; null until the first category response parses.
     */
    private ArrayList<ProductCat> productClasses;
    private NewNeedAdapters mAdapter;

    Activity activity;

	/**
	 * catsAll and cats both receive every flattened product of the latest response; only catsAll
	 * is passed to the adapter.
	 */
	private ArrayList<ProductCat> catsAll = new ArrayList<>();
	private ArrayList<ProductCat> cats = new ArrayList<>();

    private ListView mListView;

	@Override
    public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// getData also runs in onResume, so a newly created fragment issues both requests twice.
		getData();
	}
	@Override
	public void onResume() {
		super.onResume();
		getData();
	}
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

    	activity = getActivity();

        // Inflating with a null parent means the inflater does not apply the root view's layout_*
        // attributes.
        View contentView = inflater.inflate(R.layout.new_need_list, null);
        mListView = (ListView) contentView.findViewById(R.id.new_need_lv);

        return contentView;
    }
    private void getData() {
        CyneZoApi.getProductList(new TextHttpResponseHandler() {
            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {

            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onSuccess(int i, Header[] headers, String s) {
                try {
                    // The response is parsed as a list of lists of ProductCat; if parsing or
                    // anything after it throws, the catch logs the message and the ListView keeps
                    // its previous adapter.
                    List<List<ProductCat>> productCats = (List<List<ProductCat>>) JsonUtil.json2Bean(s, new TypeToken<List<List<ProductCat>>>() {
                    }.getType());
                    catsAll = new ArrayList<>();
                    cats = new ArrayList<>();
                    // Flattens the groups in order, e.g. [[a, b], [c]] gives [a, b, c].
                    for (List<ProductCat> cl : productCats) {
                        for (ProductCat c : cl) {
                            cats.add(c);
                            catsAll.add(c);
                        }
                    }
                    // A new adapter is built on every successful response rather than refilling
                    // the old one.
                    mAdapter = new NewNeedAdapters(activity,catsAll);
                    mListView.setAdapter(mAdapter);
                    mAdapter.notifyDataSetChanged();

                } catch (Exception e) {
                    Log.e("err", e.getMessage());
                }
            }
        });
        // The category request is sent right after the product request without waiting for it, so
        // the two responses may arrive in either order.
        CyneZoApi.getProductClass(classHandler);
    }
    TextHttpResponseHandler classHandler = new TextHttpResponseHandler() {
        @Override
        public void onFailure(int i, Header[] headers, String s, Throwable throwable) {

        }

        @Override
        public void onSuccess(int i, Header[] headers, String s) {
            try {
                List<ProductCat> productCats = (List<ProductCat>) JsonUtil.json2Bean(s, new TypeToken<List<ProductCat>>() {
                }.getType());
                productClasses = new ArrayList<>();
                ProductCat all = new ProductCat();
                all.setCatname("全部分类");
                productClasses.add(all);
                for (ProductCat productCat : productCats) {
                    productClasses.add(productCat);
                }
            } catch (Exception e) {
                Log.e("err", e.getMessage());
            }
        }
    };
}
