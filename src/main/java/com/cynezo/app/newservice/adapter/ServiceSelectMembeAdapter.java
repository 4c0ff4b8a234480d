/*
 * Lists CompanyContactBean contacts with a letter header before each run of contacts that share a
 * pinyin initial, plus job, office, a check box and an avatar. getView works out the row's
 * initial, folding digits and non-word characters into "#", and compares it with the previous
 * row's initial; the header shows only when the two differ. The list must therefore already be
 * sorted by pinyin for each letter to appear once. Check state lives on the beans: getView
 * switches on beans whose ids are in the preset list, setCheckboxState sets every bean, and
 * getCheckbox reads the ids back.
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
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ServiceSelectMembeAdapter extends BaseAdapter {
	private List<CompanyContactBean> myFriendsBeen = new ArrayList<>();
	private final Context context;
	ArrayList<String> checkbox = new ArrayList<>();
	private HashMap<Integer, CheckBox> map;

    public ServiceSelectMembeAdapter(List<CompanyContactBean> myFriendsBeen, ArrayList<String> checkbox, Context context) {
        this.context = context;
        this.myFriendsBeen = myFriendsBeen;
        this.checkbox = checkbox;
        map = new HashMap<>();
    }

	@Override
	public View getView(final int positions, View arg1, ViewGroup arg2) {

		View view = View.inflate(context, R.layout.item_membe_company, null);
		TextView tv_index = view.findViewById(R.id.tv_index);
		TextView tv_name = view.findViewById(R.id.tv_name);
		ImageView touxiang = view.findViewById(R.id.user_icon);
		CheckBox checkBox = view.findViewById(R.id.company_ll_sure);
		LinearLayout ll_userinfo = view.findViewById(R.id.ll_user_infos);
		Button bt_type = view.findViewById(R.id.bt_type);
		TextView tv_posi = view.findViewById(R.id.tv_posi);
		map.put(positions, checkBox);

		final CompanyContactBean bean = myFriendsBeen.get(positions);
		String position = bean.getMyjob();
		String office = bean.getOffice();
		if (TextUtils.isEmpty(position) || position.length() < 1) {
			tv_posi.setVisibility(View.GONE);
		} else {
			tv_posi.setText(position);
		}

		if (TextUtils.isEmpty(office) || office.length() < 1) {
			bt_type.setVisibility(View.GONE);
		} else {
			bt_type.setText(office);
		}

		if (checkbox != null && checkbox.size() > 0) {
			for (String s : checkbox) {
				if (s.equals(bean.getUserid())) {
					bean.setCheck(true);
				}
			}
		}
		//根据Position获取拼音首字母，数字或符号归为#
		String curName = ""
				+ bean.getPinyin().toUpperCase().charAt(0);
		// Each row needs a non-null, non-empty pinyin, since its first character is taken. Matched
		// against that one character, p accepts a digit and q any non-word character, so "li"
		// gives "L" and "8ball" gives "#", while a leading underscore stays "_".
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
		// The previous row's initial is folded the same way. For row 0 previousName stays null,
		// which never equals curName, so the first row always has a header.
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
		// For example, initials A, A, B give headers on rows 0 and 2 only.
		if(TextUtils.equals(previousName, curName)){
			indexName = null;
		}
		tv_index.setVisibility(indexName!=null?View.VISIBLE:View.GONE);
	    setTextInfos(tv_index,tv_name,touxiang,bean,curName,indexName);

		return view;
	}

	private void setTextInfos(TextView tv_index, TextView tv_name, ImageView touxiang, CompanyContactBean bean, String curName, String indexName) {
		ImageLoaderUtil.SetImaForNetCril(bean.getAvatar(),touxiang);
		// indexName is either null or equal to curName, which is already folded to a letter or
		// "#", so every branch here ends up showing curName.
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

	public ArrayList<String> getCheckbox() {
		ArrayList<String> list = new ArrayList<>();
		for (int i = 0; i < myFriendsBeen.size(); i++) {
			if (myFriendsBeen.get(i).isCheck()) {
				list.add(myFriendsBeen.get(i).getUserid());
			}
		}
		return list;
	}

	/**
	 * Sets the flag on every bean, and rows show it once the ListView rebuilds them. getView
	 * switches preset ids back on whenever their rows are built.
	 */
	public void setCheckboxState(boolean isCheck){
		for (int i = 0; i < myFriendsBeen.size(); i++) {
			myFriendsBeen.get(i).setCheck(isCheck);
		}
	}
}
