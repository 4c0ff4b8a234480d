/*
 * Builds a titled list of practice-job entries and opens a resume detail screen for the tapped
 * entry. The constructor inflates the layout, attaches the adapter and then passes the list to
 * LvHeightUtil, so beanList must already hold its data at that point. Each row shows the job name,
 * a salary range in K, and the experience with an education name looked up by index.
 */
package com.cynezo.app.recruit.widget;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.cynezo.app.R;
import com.cynezo.app.recruit.activity.ResumeDetailActivity;
import com.cynezo.app.recruit.bean.CompanyInfosBean;
import com.cynezo.app.util.LvHeightUtil;
import com.cynezo.app.widget.MyListView;

import java.util.ArrayList;
import java.util.List;

public class RecruitTypeView {
	private TextView title;
	private Context context;
	private ListView listView;
	private View view;
	// Education level names, indexed by education_id
	private static final String[] PLANETS = new String[]{"不限", "大专","本科","硕士","博士" ,"Uranus", "Neptune", "Pluto"};
	/**
	 * The constructor replaces this list with its argument, which the adapter and the click
	 * handler read directly without copying it.
	 */
	private List<CompanyInfosBean.PracticeJobBean> beanList=new ArrayList<CompanyInfosBean.PracticeJobBean>();

	public RecruitTypeView(final Context context,  List<CompanyInfosBean.PracticeJobBean> beanlist) {
		this.beanList=beanlist;
		this.context = context;
		view = LayoutInflater.from(context).inflate(R.layout.recruit_type_view, null);
		title=(TextView)view.findViewById(R.id.recruit_type_title);
		listView=(MyListView)view.findViewById(R.id.recruit_type_listview);
		listView.setAdapter(new RecruitTypeAdapter());
		LvHeightUtil.setListViewHeightBasedOnChildren(listView);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent intent = new Intent();
				intent.setClass(context, ResumeDetailActivity.class);
				// The tapped position indexes beanList directly, and that bean's id is sent to
				// ResumeDetailActivity under the extra key ResumeID.
				intent.putExtra("ResumeID",beanList.get(position).getId());
				context.startActivity(intent);
			}
		});
	}

	public void setTitle(String title) {

		this.title.setText(title);

	}

	public View getView() {
		return view;
	}

	class RecruitTypeAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return beanList.size();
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
			// A new row is inflated on each call and convertView is never reused.
			View itemView = LayoutInflater.from(context).inflate(R.layout.recruit_com_item, null);
			TextView nameTv = (TextView) itemView.findViewById(R.id.recruit_type_item_name);
			TextView moneyTv = (TextView) itemView.findViewById(R.id.recruit_type_item_money);
			TextView desTv = (TextView) itemView.findViewById(R.id.recruit_type_item_des);
			nameTv.setText(beanList.get(position).getJob_name());
			// Prices are joined as they stand with a K suffix; for example, a low of 5 and a high
			// of 8 display as 5K-8K.
			moneyTv.setText(beanList.get(position).getJob_low_price()+"K-"+beanList.get(position).getJob_high_price()+"K");
			// education_id is parsed to an int and used as the array index, so "2" yields 本科, a
			// non-numeric id throws NumberFormatException, and an index outside 0 to 7 throws
			// ArrayIndexOutOfBoundsException.
			String educationName = PLANETS[Integer.parseInt(beanList.get(position).getEducation_id())];
			desTv.setText("工作经验: "+beanList.get(position).getJob_experience()+"年     学历:"+educationName);
			return itemView;
		}
	}

}
