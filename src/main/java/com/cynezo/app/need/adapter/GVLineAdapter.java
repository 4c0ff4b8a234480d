/*
 * Feeds a list of NeedContentBean into an AdapterView, one row per bean, with a title,
 * introduction text and a network image. getView reuses the given convertView when there is one,
 * otherwise it inflates new_need_jxhd_item. It then builds a Jxhdholder over that view and lets
 * setData fill the views and attach the row's click listener. A tap picks its destination from the
 * bean: type "14" goes to an exhibition screen, an empty url goes to the coupon screen, and
 * anything else opens a web page with a user id parameter added.
 */
package com.cynezo.app.need.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cynezo.app.R;
import com.cynezo.app.need.activity.EncoShareWebActivity;
import com.cynezo.app.need.activity.MyCouponActivity;
import com.cynezo.app.need.bean.NeedContentBean;
import com.cynezo.app.newui.activity.ExhibitionActivity;
import com.cynezo.app.util.CyptoUtils;
import com.cynezo.app.util.ImageLoaderUtil;
import com.cynezo.app.util.SpUtils;
import com.cynezo.app.util.ZhuGeUtil;

import java.util.List;

public class GVLineAdapter extends BaseAdapter{

	List<NeedContentBean> list;
	Context context;

	public GVLineAdapter(Context context,
						 List<NeedContentBean> list) {
		this.context = context;
		this.list = list;
	}

	@Override
	public int getCount() {
		return list.size();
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
	public View getView(int position, View convertView, ViewGroup parent) {
		if(convertView==null){
			convertView = View.inflate(parent.getContext(), R.layout.new_need_jxhd_item, null);
		}
		// A new holder is built on every call, even for a recycled view, so the ButterKnife lookup
		// repeats for each row; nothing is kept with setTag.
		Jxhdholder holder = new Jxhdholder(convertView);
		NeedContentBean bean = list.get(position);
		holder.setData(bean);
		return convertView;
	}
	
	public class Jxhdholder{
		@Bind(R.id.tv_title)
		TextView tvTitle;
		@Bind(R.id.tv_des)
		TextView tvDes;
		@Bind(R.id.iv_logo)
		ImageView ivLogo;
		@Bind(R.id.ll_all)
		LinearLayout llAll;
		public Jxhdholder(View convertView) {
			ButterKnife.bind(this, convertView);
		}
		
		public void setData(final NeedContentBean bean){
			tvTitle.setText(bean.getTitle());
			tvDes.setText(bean.getIntroduce());
			ImageLoaderUtil.SetImaForNet(bean.getImage(), ivLogo);
			llAll.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					//添加诸葛统计
					ZhuGeUtil.getmInstance().addEvent("服务首页推荐位");
					// The checks run in order and each returns early. Type "14" wins even when a
					// url is set, and the coupon screen is reached only for a non-"14" bean with
					// an empty url.
					if("14".equals(bean.getType())){
						String ex_id = bean.getEx_id();
						ExhibitionActivity.goInto(context, ex_id);
						return;
					}
					if (TextUtils.isEmpty(bean.getUrl())) {
						Intent intent=new Intent(context, MyCouponActivity.class);
						context.startActivity(intent);
						return;
					}
					String url = bean.getUrl();
					// The stored user id defaults to "-1" when nothing is saved, and an empty
					// stored value is sent as "0" instead. The id is passed through
					// CyptoUtils.getBase64Enco before being appended.
					String use_currentid = SpUtils.getString(context, SpUtils.USER_RUN_ID, "-1");
					// The separator depends on the url: one without '?' gets "?userid=" appended,
					// and one that already has a query gets "&userid=".
					url +=(url.contains("?")?"&":"?")+"userid="+CyptoUtils.getBase64Enco(TextUtils.isEmpty(use_currentid)?"0":use_currentid).toString().trim();
					Intent intent = new Intent(context, EncoShareWebActivity.class);
					intent.putExtra("url", url);
					intent.putExtra("title", bean.getTitle());
					intent.putExtra("desc", bean.getShare_desc());
					intent.putExtra("img", bean.getImage());
					context.startActivity(intent);
				}
			});
		}
	}

}
