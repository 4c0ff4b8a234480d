/*
 * Shows a product catalogue fetched from CyneZoApi. Each category becomes an always-expanded group
 * in an ExpandableListView, and that group's single child row shows up to three products; a grid
 * in the list footer lists the categories themselves. onCreateView inflates the footer before
 * initView attaches it, then initData requests the data. Its success callback fills the shared
 * fields cats and newProductBean, which the adapter and the click listeners read. Each product
 * cell carries a tag that packs its group and index, and three shared listeners decode it to open
 * the product page, a PDF or a video.
 */
package com.cynezo.app.fragment;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.cynezo.app.R;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.base.BaseFragment;
import com.cynezo.app.other.UI.MyGridView;
import com.cynezo.app.other.adapter.ProductGVadapter;
import com.cynezo.app.other.bean.NewProductBean;
import com.cynezo.app.other.bean.ProductItem;
import com.cynezo.app.ui.ProductBrowserActivity;
import com.cynezo.app.util.ImageLoaderUtil;
import com.cynezo.app.util.UIHelper;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.util.TextUtils;

import java.util.List;

public class ProductFragment extends BaseFragment implements OnClickListener {

	private View view;
	private MyGridView pro_gv;
	private View headview, footView;
	private ExpandableListView expandList;
	/**
	 * Categories from the last successful response. This stays null until then, so the adapter
	 * reports zero groups and no product rows exist to click.
	 */
	List<NewProductBean.Product> cats = null;
	private FrameLayout progrss_deman;
	private NewProductBean newProductBean;
	private TextView box_num;
	private ImageView deman_mess, iv_damand;
	private RelativeLayout real_l;
	private ProductGVadapter adapter;
	/**
	 * Last PDF URI built by pptListener, reused in its fallback branch.
	 */
	private Uri uri;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {

		view = inflater.inflate(R.layout.fragment_product, null);
		progrss_deman = (FrameLayout) view.findViewById(R.id.progrss_deman);
		// The grid lives in a separate layout and must exist before initView, which adds it as the
		// list footer.
		footView = inflater.inflate(R.layout.gv_product, null);
		pro_gv = (MyGridView) footView.findViewById(R.id.pro_gv);
		initView(view);
		// initData runs after initView because its callback notifies expandAdapter and expands
		// groups of expandList.
		initData();
		return view;
	}

	@Override
	public void initView(View view) {
		super.initView(view);
		expandList = (ExpandableListView) view.findViewById(R.id.product_list);
		// Hides the default expand/collapse arrow on group headers.
		expandList.setGroupIndicator(null);
		// The footer is attached before the adapter is set.
		expandList.addFooterView(footView);
		expandList.setAdapter(expandAdapter);
	}

	@Override
	public void onResume() {
		super.onResume();

	}

	@Override
	public void initData() {

		super.initData();

		// 查看资料
		progrss_deman.setVisibility(View.VISIBLE);
		// The progress frame shown above is hidden in onFinish, which runs after either success or
		// failure. onFailure changes nothing else, so the list keeps whatever it showed before.
		CyneZoApi.getProductListNew(new TextHttpResponseHandler() {

			@Override
			public void onFinish() {
				super.onFinish();
				progrss_deman.setVisibility(View.GONE);
			}

			@Override
			public void onSuccess(int statusCode, Header[] headers,
								  String responseString) {

				// fastjson replaces the whole model on each success, and cats then points at its
				// product list, which the adapter and listeners share.
				newProductBean = JSONObject.parseObject(responseString,
						NewProductBean.class);
				cats = newProductBean.getProduct();
				expandAdapter.notifyDataSetChanged();
				// Every group is expanded so each category's product row shows without a tap. This
				// runs after notifyDataSetChanged, so getGroupCount already sees the new cats.
				for (int i = 0; i < expandAdapter.getGroupCount(); i++) {
					expandList.expandGroup(i);
				}
				// The footer grid gets the category list, and the click handler indexes that same
				// list by position, so tapping cell p opens the category drawn in cell p.
				adapter = new ProductGVadapter(getActivity(),
						newProductBean.getCate());
				pro_gv.setAdapter(adapter);
				pro_gv.setOnItemClickListener(new OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> parent, View view,
											int position, long id) {
						Intent intent = new Intent(getActivity(),
								NewProductListActivity.class);
						intent.putExtra("cat_id",
								newProductBean.getCate().get(position)
										.getCatid());
						intent.putExtra("cat_name",
								newProductBean.getCate().get(position)
										.getCatname());
						startActivity(intent);
					}
				});
				adapter.notifyDataSetChanged();
			}

			@Override
			public void onFailure(int statusCode, Header[] headers,
								  String responseString, Throwable throwable) {

			}
		});

	}

	OnClickListener pptListener = new OnClickListener() {
		@Override
		public void onClick(View v) {
			// getChildView packs each tag as 10000 * group + product index. For example, group 3,
			// product 2 is 30002, giving rowIndex 3 and itemIndex 2. The packing holds only while
			// a category has fewer than 10000 products.
			int position = (Integer) v.getTag();
			int rowIndex = position / 10000;
			int itemIndex = position % 10000;
			ProductItem item = cats.get(rowIndex).getProducts().get(itemIndex);

			Intent intent = new Intent(Intent.ACTION_VIEW);

			intent.addCategory(Intent.CATEGORY_DEFAULT);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

			// The product's ppt value is treated as a local file path and offered to viewers as a
			// PDF.
			String path = item.getPpt();
			uri = Uri.parse("file://" + path);
			intent.setDataAndType(uri, "application/pdf");
			// Any exception, not only a missing viewer, falls back to passing the same file URI
			// string to UIHelper.openDownLoadService.
			try {
				getActivity().startActivity(intent);
			} catch (Exception e) {
				Log.e("lalala", "onClick: " + e.getMessage());
				UIHelper.openDownLoadService(getActivity(), uri.toString(), "");
			}
		}
	};

	OnClickListener videoListener = new OnClickListener() {
		@Override
		public void onClick(View v) {
			// Same tag decoding as pptListener.
			int position = (Integer) v.getTag();
			int rowIndex = position / 10000;
			int itemIndex = position % 10000;
			ProductItem item = cats.get(rowIndex).getProducts().get(itemIndex);

			// The video string is used as the URI unchanged and typed video/mp4 so that a video
			// player handles it.
			Uri uri = Uri.parse(item.getVideo());
			Intent intent = new Intent(Intent.ACTION_VIEW);
			Log.v("URI:::::::::", uri.toString());
			String type = "video/mp4";
			intent.setDataAndType(uri, type);
			try {
				// Only ActivityNotFoundException is caught, and in that case the tap is just
				// logged.
				startActivity(intent);
			} catch (ActivityNotFoundException e) {
				Log.e("lalala", "onClick: " + e.getMessage());
			}
		}
	};

	OnClickListener itemListener = new OnClickListener() {
		@Override
		public void onClick(View v) {
			// Same tag decoding as pptListener.
			int position = (Integer) v.getTag();
			int rowIndex = position / 10000;
			int itemIndex = position % 10000;
			ProductItem item = cats.get(rowIndex).getProducts().get(itemIndex);
			Intent newProductsIntent = new Intent(getActivity(),
					ProductBrowserActivity.class);
			// Opens the product in ProductBrowserActivity with its url, id and title; column is
			// always "2".
			newProductsIntent.putExtra("url", item.getUrl());
			newProductsIntent.putExtra("id", item.getId());
			newProductsIntent.putExtra("title", item.getTitle());
			newProductsIntent.putExtra("column", "2");
			startActivity(newProductsIntent);
		}
	};

	BaseExpandableListAdapter expandAdapter = new BaseExpandableListAdapter() {
		@Override
		public boolean isEmpty() {
			// Reports the adapter as non-empty even when there are zero groups.
			return false;
		}

		@Override
		public int getGroupCount() {
			// Zero groups until the first successful response sets cats.
			if (cats == null)
				return 0;

			return cats.size();
		}

		@Override
		public int getChildrenCount(int groupPosition) {
			if (cats == null)
				return 0;
			// Each non-empty group has exactly one child row, so only the first three products of a
			// category are shown here.
			return cats.get(groupPosition).getProducts().isEmpty() ? 0 : 1;
		}

		@Override
		public Object getGroup(int groupPosition) {
			return cats.get(groupPosition);
		}

		@Override
		public Object getChild(int groupPosition, int childPosition) {
			NewProductBean.Product category = cats.get(groupPosition);

			// Returns the single product at childPosition, not the row of three that getChildView
			// draws.
			return category.getProducts().get(childPosition);
		}

		@Override
		public long getGroupId(int groupPosition) {
			// All ids are 0 and hasStableIds returns false, so the list does not rely on ids to
			// track rows.
			return 0;
		}

		@Override
		public long getChildId(int groupPosition, int childPosition) {
			return 0;
		}

		@Override
		public boolean hasStableIds() {
			return false;
		}

		@Override
		public View getGroupView(int groupPosition, boolean isExpanded,
								 View convertView, ViewGroup parent) {
			NewProductBean.Product category = cats.get(groupPosition);

			// Reuses a recycled header view when given. Its text, tag and listener are all reset
			// below, so nothing from the previous group remains.
			if (convertView == null)
				convertView = LayoutInflater.from(getActivity()).inflate(
						R.layout.cell_product_group_title, null);

			TextView groupTitle = (TextView) convertView
					.findViewById(R.id.group_title);
			groupTitle.setText(category.getCatname());

			TextView groupDetail = (TextView) convertView
					.findViewById(R.id.group_detail);
			// The listener reads the group from this tag at click time, so a recycled header opens
			// the group it currently shows.
			groupDetail.setTag(groupPosition);
			groupDetail.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					int position = (Integer) v.getTag();
					NewProductBean.Product category = cats.get(position);
					Intent newProductsIntent = new Intent(getActivity(),
							NewProductListActivity.class);
					newProductsIntent.putExtra("cat_id", category.getCatid());
					newProductsIntent
							.putExtra("cat_name", category.getCatname());
					startActivity(newProductsIntent);
				}
			});

			return convertView;
		}

		@Override
		public View getChildView(final int groupPosition,
								 final int childPosition, boolean isLastChild, View convertView,
								 ViewGroup parent) {
			NewProductBean.Product category = cats.get(groupPosition);

			if (convertView == null)
				convertView = LayoutInflater.from(getActivity()).inflate(
						R.layout.cell_product_pair_new, null);

			ImageView productImage1 = (ImageView) convertView
					.findViewById(R.id.product_image1);
			ImageView productImage2 = (ImageView) convertView
					.findViewById(R.id.product_image2);
			ImageView productImage3 = (ImageView) convertView
					.findViewById(R.id.product_image3);

			TextView productName1 = (TextView) convertView
					.findViewById(R.id.product_name1);
			TextView productName2 = (TextView) convertView
					.findViewById(R.id.product_name2);
			TextView productName3 = (TextView) convertView
					.findViewById(R.id.product_name3);

			LinearLayout ppt1 = (LinearLayout) convertView
					.findViewById(R.id.btn_ppt1);
			LinearLayout ppt2 = (LinearLayout) convertView
					.findViewById(R.id.btn_ppt2);
			LinearLayout ppt3 = (LinearLayout) convertView
					.findViewById(R.id.btn_ppt3);
			LinearLayout video1 = (LinearLayout) convertView
					.findViewById(R.id.btn_video1);
			LinearLayout video2 = (LinearLayout) convertView
					.findViewById(R.id.btn_video2);
			LinearLayout video3 = (LinearLayout) convertView
					.findViewById(R.id.btn_video3);

			View fram1 = convertView.findViewById(R.id.product_frame1);
			View fram2 = convertView.findViewById(R.id.product_frame2);
			View fram3 = convertView.findViewById(R.id.product_frame3);

			// The listeners are shared by all rows, and which product a tap means comes only from
			// the view's tag set below.
			fram1.setOnClickListener(itemListener);
			fram2.setOnClickListener(itemListener);
			fram3.setOnClickListener(itemListener);
			ppt1.setOnClickListener(pptListener);
			ppt2.setOnClickListener(pptListener);
			ppt3.setOnClickListener(pptListener);
			video1.setOnClickListener(videoListener);
			video2.setOnClickListener(videoListener);
			video3.setOnClickListener(videoListener);

			// With the single child row, childPosition is 0, so the slots show products 0, 1 and
			// 2. rightIndex is incremented later to reach the third slot.
			int leftIndex = childPosition * 2;
			int rightIndex = childPosition * 2 + 1;
			// The first slot is always filled, because getChildrenCount creates this row only when
			// the category's product list is non-empty.
			ProductItem pro1 = category.getProducts().get(leftIndex);
			productName1.setText(pro1.getTitle());

			fram1.setTag(10000 * groupPosition + leftIndex);
			ppt1.setTag(10000 * groupPosition + leftIndex);
			video1.setTag(10000 * groupPosition + leftIndex);
			// Clearing the image before the network load keeps a recycled cell from showing the
			// previous product's thumbnail while the new one loads.
			productImage1.setImageBitmap(null);

			ImageLoaderUtil.SetImaForNet(pro1.getThumb(), productImage1);
			if (TextUtils.isEmpty(pro1.getPpt())) {
				ppt1.setVisibility(View.GONE);
			} else {
				ppt1.setVisibility(View.VISIBLE);
			}
			if (TextUtils.isEmpty(pro1.getVideo())) {
				video1.setVisibility(View.GONE);
			} else {
				video1.setVisibility(View.VISIBLE);
			}

			// A placeholder item stands in when this slot is empty, so the combined check at the
			// end still has an object to read.
			ProductItem pro2 = new ProductItem();

			// INVISIBLE rather than GONE keeps the slot's space, so the remaining cells stay
			// aligned. Its tags are left as they were, since an invisible view takes no clicks.
			if (rightIndex >= category.getProducts().size()) {
				fram2.setVisibility(View.INVISIBLE);
			} else {
				pro2 = category.getProducts().get(rightIndex);
				fram2.setVisibility(View.VISIBLE);
				productName2.setText(pro2.getTitle());
				fram2.setTag(10000 * groupPosition + rightIndex);
				ppt2.setTag(10000 * groupPosition + rightIndex);
				video2.setTag(10000 * groupPosition + rightIndex);
				productImage2.setImageBitmap(null);
				ImageLoaderUtil.SetImaForNet(pro2.getThumb(), productImage2);

				if (TextUtils.isEmpty(pro2.getPpt())) {
					ppt2.setVisibility(View.GONE);
				} else {
					ppt2.setVisibility(View.VISIBLE);
				}
				if (TextUtils.isEmpty(pro2.getVideo())) {
					video2.setVisibility(View.GONE);
				} else {
					video2.setVisibility(View.VISIBLE);
				}
			}

			// Moves to the third product, index 2 for row 0.
			rightIndex++;
			// Placeholder for an empty third slot, for the same reason as pro2.
			ProductItem pro3 = new ProductItem();

			if (rightIndex >= category.getProducts().size()) {
				fram3.setVisibility(View.INVISIBLE);
			} else {
				fram3.setVisibility(View.VISIBLE);
				pro3 = category.getProducts().get(rightIndex);
				productName3.setText(pro3.getTitle());
				fram3.setTag(10000 * groupPosition + rightIndex);
				ppt3.setTag(10000 * groupPosition + rightIndex);
				video3.setTag(10000 * groupPosition + rightIndex);
				productImage3.setImageBitmap(null);

				ImageLoaderUtil.SetImaForNet(pro3.getThumb(), productImage3);
				if (TextUtils.isEmpty(pro3.getPpt())) {
					ppt3.setVisibility(View.GONE);
				} else {
					ppt3.setVisibility(View.VISIBLE);
				}
				if (TextUtils.isEmpty(pro3.getVideo())) {
					video3.setVisibility(View.GONE);
				} else {
					video3.setVisibility(View.VISIBLE);
				}
			}

			// 都没有则隐藏按钮
			if (TextUtils.isEmpty(pro1.getPpt())
					&& TextUtils.isEmpty(pro1.getVideo())
					&& TextUtils.isEmpty(pro2.getPpt())
					&& TextUtils.isEmpty(pro2.getVideo())
					&& TextUtils.isEmpty(pro3.getPpt())
					&& TextUtils.isEmpty(pro3.getVideo())) {
				// This overrides the per-slot visibility set above, so a row with no PDF or video
				// at all shows no buttons even in filled slots.
				ppt3.setVisibility(View.GONE);
				video3.setVisibility(View.GONE);
				ppt1.setVisibility(View.GONE);
				video1.setVisibility(View.GONE);
				ppt2.setVisibility(View.GONE);
				video2.setVisibility(View.GONE);
			}

			return convertView;
		}

		@Override
		public boolean isChildSelectable(int groupPosition, int childPosition) {
			// Rows are not selectable; taps are handled only by the frame and button listeners set
			// in getChildView.
			return false;
		}

		@Override
		public long getCombinedChildId(long groupId, long childId) {
			return 0;
		}

		@Override
		public long getCombinedGroupId(long groupId) {
			return 0;
		}
	};

	@Override
	public void onClick(View v) {

	}

}
