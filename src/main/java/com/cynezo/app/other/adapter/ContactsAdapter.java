/*
 * Backs a contacts ListView, showing each contact's avatar and display name. The first contact of
 * each initial also gets an index letter above it. The letter is the first character of the
 * contact's pinyin, compared with the row above. So the index only groups rows that sit next to
 * each other.
 */
package com.cynezo.app.other.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.cynezo.app.R;
import com.cynezo.app.other.GlideCircleTransform;
import com.cynezo.app.other.bean.ContactsBean;
import com.cynezo.app.util.StringUtils;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ContactsAdapter extends BaseAdapter {
	private List<ContactsBean> myFriendsBeen;
	private final Context context;

	public ContactsAdapter(List<ContactsBean> myFriendsBeen, Context context) {
		this.context = context;
		this.myFriendsBeen = myFriendsBeen;
	}
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Recycled rows are reused; the three child views are looked up again and overwritten on
		// every call.
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.item_person, null);
		}
		TextView to, tv;
		ImageView iv;

		to = (TextView) convertView.findViewById(R.id.tv_index);
		tv = (TextView) convertView.findViewById(R.id.tv_name);
		iv = (ImageView) convertView.findViewById(R.id.user_icon);

		final ContactsBean contact = myFriendsBeen.get(position);
		String currentLetter = contact.getPinyin().charAt(0) + "";
		// Row 0 is compared with an empty string, so it always shows its letter. charAt(0) needs a
		// non-empty pinyin in both rows.
		String previousLetter = position >= 1 ? myFriendsBeen.get(position - 1).getPinyin().charAt(0) + "" : "";
		String firstLetter = null;
		if (!TextUtils.equals(previousLetter, currentLetter)) {
			to.setVisibility(View.VISIBLE);
			firstLetter = currentLetter;
		} else {
			to.setVisibility(View.GONE);
		}
		// A contact named 群组 never shows the index letter and gets a fixed group icon in place of
		// an avatar.
		if(contact.getNickname().equals("群组")){
			to.setVisibility(View.GONE);
			Glide.with(context).load(R.drawable.group_contacts).transform(new GlideCircleTransform(context)).into(iv);
		}else {
			Glide.with(context).load(contact.getAvatar()).transform(new GlideCircleTransform(context)).into(iv);
		}

		if(!StringUtils.isEmpty(firstLetter)){
			// Tested against the one-character firstLetter, a digit initial such as 3 shows as #.
			// When the header is hidden, firstLetter stays null and the raw letter is set anyway.
			Pattern pattern = Pattern.compile("[0-9]*"); // 判断是否是数字
			Matcher isNum = pattern.matcher(firstLetter);
			if (isNum.matches()) { // 判断第一个字母是不是数字
				to.setText("#");
			} else {
				to.setText(currentLetter);
			}
		}else {
			to.setText(currentLetter);
		}


		String remark = contact.getRemark();
		// The display name prefers the remark and falls back to the nickname when the remark is
		// null or empty.
		if (TextUtils.isEmpty(remark)) {// 如果没有备注,展示原始昵称,如果有备注,展示备注
			tv.setText(contact.getNickname());
		}else{
			tv.setText(remark);
		}		

		return convertView;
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
	public int getCount() {
		return myFriendsBeen.size();
	}
}
