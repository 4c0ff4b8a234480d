/*
 * Lists the supply items of one category, two per row. onCreate reads cat_id and cat_name,
 * initView wires the back button and attaches the adapter, and initData shows the name and
 * requests the list. The response handler replaces items and refreshes the adapter. Each row shows
 * a pair of items with thumbnails loaded through ImageLoader. Every cell stores its item's
 * absolute index in its view tags, and the shared listeners read that index back to open the
 * item's PDF, its video or ProductBrowserActivity.
 */
package com.cynezo.app.ui;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.cynezo.app.R;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.other.bean.ProductItem;
import com.cynezo.app.util.JsonUtil;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.TextHttpResponseHandler;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.util.TextUtils;

import java.lang.reflect.Type;
import java.util.List;

/**
 * 供应商列表
 */
public class ProductListActivity extends Activity {

	/**
	 * The intent extras in onCreate overwrite both defaults; getStringExtra gives null when an
	 * extra is missing.
	 */
	String catId = "";
	String catName = "";

	/**
	 * Null until the first successful response; while it is null the adapter reports zero rows.
	 */
	List<ProductItem> items;
	ListView listView;
	private ImageButton ib_header_back;
	private TextView tv_header_back;
	private TextView tv_header_title;
	private TextView tv_header_confirm;
	private LinearLayout ll_header_back;
	private TextView cate_name;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_product_list);

		catId = getIntent().getStringExtra("cat_id");
		catName = getIntent().getStringExtra("cat_name");

		initView();
		initData();
	}

	void initView() {
		findViewById(R.id.Feed_back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				ProductListActivity.this.finish();
			}
		});

		cate_name = (TextView) findViewById(R.id.cate_name);

		listView = (ListView) findViewById(R.id.list_view);
		// The adapter is attached before any data arrives and draws nothing until items is set.
		listView.setAdapter(adapter);

	}

	void initData() {
		cate_name.setText(catName);

		// The category's items come back through httpHandler.
		CyneZoApi.getProductSubList(catId, "", httpHandler);
	}

	TextHttpResponseHandler httpHandler = new TextHttpResponseHandler() {

		@Override
		public void onSuccess(int statusCode, Header[] headers, String response) {
			// The anonymous TypeToken subclass captures the generic List<ProductItem> type, so the
			// parse targets a list of ProductItem and not raw objects.
			TypeToken<List<ProductItem>> typeToken = new TypeToken<List<ProductItem>>() {
			};
			Type type = typeToken.getType();

			// The new list replaces the old one whole, then the adapter redraws every row.
			items = (List<ProductItem>) JsonUtil.json2Bean(response, type);
			adapter.notifyDataSetChanged();
		}

		// Failures are silent: items keeps its previous value and no message is shown.
		@Override
		public void onFailure(int statusCode, Header[] headers,
				String responseString, Throwable throwable) {
		}
	};

	// 每行显示两个商品
	BaseAdapter adapter = new BaseAdapter() {

		@Override
		public int getCount() {
			// Rows are ceil(n / 2): 5 items give ceil(2.5) = 3 rows, the last holding one item,
			// and 4 items give 2 rows.
			return items == null ? 0 : (int) (Math.ceil(items.size() / 2.0));
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(final int position, View convertView,
				ViewGroup parent) {

			// Recycled rows come back with the previous item's state, so the listeners, tags and
			// visibilities below are set again on every call.
			if (convertView == null) {
				convertView = LayoutInflater.from(ProductListActivity.this)
						.inflate(R.layout.cell_product_pair, null);
			}

			ImageView imageView1 = (ImageView) convertView
					.findViewById(R.id.product_image1);
			ImageView imageView2 = (ImageView) convertView
					.findViewById(R.id.product_image2);
			TextView tvTitle1 = (TextView) convertView
					.findViewById(R.id.product_name1);
			TextView tvTitle2 = (TextView) convertView
					.findViewById(R.id.product_name2);
			TextView tvPPT1 = (TextView) convertView.findViewById(R.id.btn_ppt1);
			TextView tvPPT2 = (TextView) convertView.findViewById(R.id.btn_ppt2);
			TextView tvVideo1 = (TextView) convertView.findViewById(R.id.btn_video1);
			TextView tvVideo2 = (TextView) convertView.findViewById(R.id.btn_video2);
			View frame1 = convertView.findViewById(R.id.product_frame1);
			View frame2 = convertView.findViewById(R.id.product_frame2);

			frame1.setOnClickListener(itemListener);
			frame2.setOnClickListener(itemListener);
			tvPPT1.setOnClickListener(pptListener);
			tvPPT2.setOnClickListener(pptListener);
			tvVideo1.setOnClickListener(videoListener);
			tvVideo2.setOnClickListener(videoListener);

			// Row p shows items 2p and 2p + 1; for example, row 2 shows items 4 and 5.
			int index1 = position * 2;
			ProductItem productItem1 = items.get(index1);
			tvTitle1.setText(productItem1.getTitle());
			// The absolute item index goes into the tags of the frame and both buttons, so the
			// listeners can find the item without the adapter.
			frame1.setTag(index1);

			tvPPT1.setTag(index1);
			tvVideo1.setTag(index1);

			ImageLoader.getInstance().displayImage(productItem1.getThumb(),
					imageView1, options);

			// INVISIBLE rather than GONE keeps the cell the same size whether or not the button
			// shows.
			if (TextUtils.isEmpty(productItem1.getPpt())) {
				tvPPT1.setVisibility(View.INVISIBLE);
			} else {
				tvPPT1.setVisibility(View.VISIBLE);
			}

			if (TextUtils.isEmpty(productItem1.getVideo())) {
				tvVideo1.setVisibility(View.INVISIBLE);
			} else {
				tvVideo1.setVisibility(View.VISIBLE);
			}

			int index2 = position * 2 + 1;
			// With an odd count the last row's second index equals items.size(); with 5 items, row
			// 2 gives index 5, so the right cell is hidden.
			if (index2 >= items.size()) {
				frame2.setVisibility(View.INVISIBLE);
			} else {
				frame2.setVisibility(View.VISIBLE);
				ProductItem productItem2 = items.get(index2);
				tvTitle2.setText(productItem2.getTitle());
				frame2.setTag(index2);
				tvPPT2.setTag(index2);
				tvVideo2.setTag(index2);
				ImageLoader.getInstance().displayImage(productItem2.getThumb(),
						imageView2, options);

				if (TextUtils.isEmpty(productItem2.getPpt())) {
					tvPPT2.setVisibility(View.INVISIBLE);
				} else {
					tvPPT2.setVisibility(View.VISIBLE);
				}

				if (TextUtils.isEmpty(productItem2.getVideo())) {
					tvVideo2.setVisibility(View.INVISIBLE);
				} else {
					tvVideo2.setVisibility(View.VISIBLE);
				}
			}

			return convertView;
		}
	};

	/**
	 * Every cell's thumbnail is cached in memory and on disk.
	 */
	DisplayImageOptions options = new DisplayImageOptions.Builder()
			.cacheInMemory(true).cacheOnDisk(true).build();

	View.OnClickListener pptListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			// The tag holds the absolute item index set in getView, not the row position.
			final int position = (Integer) v.getTag();

			ProductItem productItem = items.get(position);

			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.addCategory(Intent.CATEGORY_DEFAULT);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

			// The PPT address is handed to any app that accepts application/pdf.
			intent.setDataAndType(Uri.parse(productItem.getPpt()),
					"application/pdf");

			// Any exception, including a missing matching app, shows a centered toast and does not
			// end the activity.
			try {
				startActivity(intent);
			} catch (Exception e) {
				Toast mToast = Toast.makeText(ProductListActivity.this, "您的手机上没有pdf阅读器",
						Toast.LENGTH_LONG);
				// 设置toast显示的位置
				mToast.setGravity(Gravity.CENTER, 0, 0);
				mToast.show();
			}
		}
	};

	View.OnClickListener videoListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			final int position = (Integer) v.getTag();

			ProductItem productItem = items.get(position);
			// The video address is opened as video/mp4; only a missing player is caught below.
			Uri uri = Uri.parse(productItem.getVideo());
			Intent intent = new Intent(Intent.ACTION_VIEW);
			Log.v("URI:::::::::", uri.toString());
			intent.setDataAndType(uri, "video/mp4");
			try {
				startActivity(intent);
			} catch (ActivityNotFoundException e) {
				Toast.makeText(ProductListActivity.this, "您的手机上没有视频播放器",
						Toast.LENGTH_LONG).show();
			}
		}
	};

	View.OnClickListener itemListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			final int position = (Integer) v.getTag();

			ProductItem productItem = items.get(position);

			Intent intent = new Intent(ProductListActivity.this,
					ProductBrowserActivity.class);
			// ProductBrowserActivity reads only id and title; it loads its page from the URL in
			// the fetched detail.
			intent.putExtra("url", productItem.getUrl());
			intent.putExtra("id", productItem.getId());
			intent.putExtra("title", productItem.getTitle());
			startActivity(intent);
		}
	};
}
