/*
 * Lists CompanyContactBean contacts with a letter header before each run of rows sharing a pinyin
 * initial, plus a nickname, an avatar, position text and a check box that mirrors the bean's own
 * flag. getView folds the initials of the current and previous rows to a letter or "#" and shows
 * the header only when they differ. It then hands the views to setTextInfos to fill in. Each
 * letter's header appears once only if the list is sorted by pinyin.
 */
package com.cynezo.app.newservice.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cynezo.app.R;
import com.cynezo.app.company.bean.CompanyContactBean;
import com.cynezo.app.util.ImageLoaderUtil;
import com.cynezo.app.util.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ServiceSelectMembeAdaptersch extends BaseAdapter {
	private List<CompanyContactBean> myFriendsBeen = new ArrayList<>();
	private final Context context;
	ArrayList<String> checkbox = new ArrayList<>();

	public ServiceSelectMembeAdaptersch(List<CompanyContactBean> myFriendsBeen, ArrayList<String> checkbox, Context context) {
		this.context = context;
		this.myFriendsBeen = myFriendsBeen;
		this.checkbox = checkbox;
	}

	@Override
	public View getView(final int positions, View arg1, ViewGroup arg2) {

		// A new row is inflated on every call and the recycled arg1 is ignored.
		View view = View.inflate(context, R.layout.item_membe_company_sch_v2, null);
		TextView tv_index = view.findViewById(R.id.tv_index);
		TextView tv_name = view.findViewById(R.id.tv_name);
		ImageView touxiang = view.findViewById(R.id.user_icon);
		CheckBox checkBox = view.findViewById(R.id.company_ll_sure);
		LinearLayout ll_userinfo = view.findViewById(R.id.ll_user_infos);
		Button bt_type = view.findViewById(R.id.bt_type);
		TextView tv_posi = view.findViewById(R.id.tv_posi);

		final CompanyContactBean bean = myFriendsBeen.get(positions);
		TextView tv_pos = view.findViewById(R.id.tv_pos);
		//根据Position获取拼音首字母，数字或符号归为#
		String curName = ""
				+ bean.getPinyin().toUpperCase().charAt(0);
		// The pinyin must be non-null and non-empty. Matched against one character, p accepts a
		// digit and q a non-word character, so "wang" gives "W" and "2x" gives "#".
		Pattern p = Pattern.compile("[0-9]*");
	    Pattern q = Pattern.compile("\\W+");
	    Matcher isPun = q.matcher(curName);
	    Matcher isNum = p.matcher(curName);
	    
	    if(isNum.matches() || isPun.matches()){
	    	curName = "#";
	    }

		checkBox.setChecked(bean.isCheck());

		//与上一项首字母不同，则认为是该分类第一次出现
		String previousName = null;
		// Row 0 has no predecessor, and the null previousName never equals curName, so that row
		// always gets a header. For example, initials A, A, B show headers on rows 0 and 2.
		if(positions!=0){
			 String c = ""+myFriendsBeen.get(positions - 1).getPinyin().toUpperCase().charAt(0);
		     Matcher matcher2 = q.matcher(c);
		     Matcher m = p.matcher(c);
		     if(matcher2.matches() || m.matches()){
		    	 c = "#";
		     }
			previousName = c;
		}
		String indexName = curName;
		if(TextUtils.equals(previousName, curName)){
			indexName = null;
		}
		tv_index.setVisibility(indexName!=null?View.VISIBLE:View.GONE);
	    setTextInfos(tv_pos,tv_index,tv_name,touxiang,bean,curName,indexName);

		return view;
	}

	private void setTextInfos(TextView tv_pos, TextView tv_index, TextView tv_name, ImageView touxiang, CompanyContactBean bean, String curName, String indexName) {
		// The header text always ends up as curName, since indexName is null or equal to it and
		// curName is already folded.
		tv_pos.setText(bean.getPosition());
		ImageLoaderUtil.SetImaForNetCril(bean.getAvatar(),touxiang);
		if(!StringUtils.isEmpty(indexName)) {
			Pattern p = Pattern.compile("[0-9]*");
			Pattern q = Pattern.compile("\\W+");
			Matcher isPun = q.matcher(indexName);
			Matcher isNum = p.matcher(indexName);
			if(isNum.matches() || isPun.matches()){
				tv_index.setText("#");
			}else {
				tv_index.setText(curName);
			}
		}else{
			tv_index.setText(curName);
		}
		tv_name.setText(bean.getNickname());
	}

	@Override
	public int getCount() {
		return myFriendsBeen.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}
}
