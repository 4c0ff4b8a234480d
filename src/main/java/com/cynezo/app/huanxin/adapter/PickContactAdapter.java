/*
 * Adapts a list of contacts to rows for picking people, with a checkbox on each row. Each row can
 * show a section letter, a "me" label for the signed-in user, a group-owner badge and a round
 * avatar loaded with Glide. The public isCheckedArray runs parallel to the list and holds the
 * picks, so callers read it by position after the user is done. Contacts whose nickname is in
 * existMembers are shown with the grey drawable and are held checked, so they cannot be unpicked.
 * getView restores each row's checkbox from the array, so picks survive row recycling while
 * scrolling.
 */
package com.cynezo.app.huanxin.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.cynezo.app.R;
import com.cynezo.app.other.bean.ContactsBean;
import com.cynezo.app.util.SpUtils;
import com.hyphenate.chat.EMGroup;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.utils.EaseUserUtils;

import java.util.List;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

public class PickContactAdapter extends BaseAdapter {

	private Context context;
	private List<ContactsBean> beanList;
	private LayoutInflater layoutInflater;
	/**
	 * Nicknames of people already in the group; null means nobody is pre-selected or locked.
	 */
	private List<String> existMembers;
	/**
	 * May be null; the owner badge is only set when a group is given.
	 */
	EMGroup group;
	/**
	 * 记住哪些人被点击选择
	 */
	public boolean[] isCheckedArray;

	/**
	 * Leaves every field null, so getCount and getView need the four-argument constructor to have
	 * run.
	 */
	public PickContactAdapter() {
		
	}

	public PickContactAdapter(Context context, List<ContactsBean> sortedContactList, List<String> existMembers,EMGroup group) {
		this.context = context;
		this.beanList = sortedContactList;
		this.group = group;
		this.existMembers = existMembers;
		layoutInflater = LayoutInflater.from(context);
		// The array is sized once here, so the list must not grow afterwards or later positions
		// index past its end.
		isCheckedArray = new boolean[sortedContactList.size()];
	}

	@Override
	public int getCount() {
		return beanList.size();
	}

	@Override
	public ContactsBean getItem(int i) {
		return beanList.get(i);
	}

	@Override
	public long getItemId(int i) {
		// The row position doubles as the id, so ids are not stable when the list changes.
		return i;
	}

	@Override
	public View getView(final int position, View view, ViewGroup viewGroup) {
		final ViewHolder holder;
		// A recycled row already carries its ViewHolder in its tag, so the lookups by id are
		// skipped.
		if (view == null) {
			holder = new ViewHolder();
			view = layoutInflater.inflate(R.layout.item_selector_contacts_new, null);
			holder.avatar = (ImageView) view.findViewById(R.id.select_contacts_avater);
			holder.nameView = (TextView) view.findViewById(R.id.select_contacts_name);
			holder.text_me = (TextView) view.findViewById(R.id.text_me);
			holder.checkBox = (CheckBox) view.findViewById(R.id.select_contacts_checkbox);
			holder.headerView = (TextView) view.findViewById(R.id.select_contacts_index_tv);
			holder.group_persons_owner = (Button) view.findViewById(R.id.group_persons_owner);
			view.setTag(holder);
		} else {
			holder = (ViewHolder) view.getTag();
		}
		holder.checkBox.setVisibility(View.VISIBLE);
		final ContactsBean user = getItem(position);
		if(user == null) Log.d("ContactAdapter",""+position);
		String header = user.getInitialLetter();
		// A header shows on the first row or where the initial letter changes from the previous
		// row, which relies on the list being sorted by letter. For letters A, A, B the headers
		// appear on rows 0 and 2.
		if (position == 0 || header != null && !header.equals(getItem(position - 1).getInitialLetter())) {
			if (TextUtils.isEmpty(header)) {
				holder.headerView.setVisibility(View.GONE);
			} else {
				holder.headerView.setVisibility(View.VISIBLE);
				holder.headerView.setText(header);
			}
		} else {
			holder.headerView.setVisibility(View.GONE);
		}
		if (user != null) {
			String userid = user.getUserid();
			// "-1" is the fallback when no run id is stored, so no row is marked as "me" in that
			// case.
			String userRunId = SpUtils.getString(context, SpUtils.USER_RUN_ID, "-1");
			if (userRunId.equals(userid)) {
				holder.text_me.setVisibility(View.VISIBLE);
			} else {
				holder.text_me.setVisibility(View.GONE);
			}
			if (group != null) {
				if (userid.equals(group.getOwner())) {
					holder.group_persons_owner.setVisibility(View.VISIBLE);
				}else{
					holder.group_persons_owner.setVisibility(View.GONE);
				}
			}
		}
		EaseUserUtils.setUserNick(user.getNickname(), holder.nameView, EMMessage.ChatType.Chat);

		if (user != null && user.getAvatar() != null) {
			try {
				String path = user.getAvatar();
				// A path containing "http" is loaded as a URL. Any other path is parsed as a
				// drawable resource id, and a parse failure drops to the default avatar in the
				// catch.
				if(path.contains("http")){
					Glide.with(context).load(path).bitmapTransform(new CropCircleTransformation(context)).into(holder.avatar);
				}else {
					int resId = Integer.parseInt(path);
					Glide.with(context).load(resId).bitmapTransform(new CropCircleTransformation(context)).into(holder.avatar);
				}
			} catch (Exception e) {
				//设置默认头像
				Glide.with(context).load(R.drawable.ease_default_avatar).bitmapTransform(new CropCircleTransformation(context)).into(holder.avatar);
			}
		} else {
			Glide.with(context).load(R.drawable.ease_default_avatar).bitmapTransform(new CropCircleTransformation(context)).into(holder.avatar);
		}

		if (holder.checkBox != null) {
			// Existing members are matched by nickname, not userid. They get the grey checkbox
			// drawable, and every other contact the normal one.
			holder.checkBox.setOnCheckedChangeListener(null);
			if (existMembers != null && existMembers.contains(user.getNickname())){
				isCheckedArray[position] = false;
				holder.checkBox.setChecked(false);
				holder.checkBox.setButtonDrawable(R.drawable.choose_gary);
			}else {
				holder.checkBox.setChecked(false);
				holder.checkBox.setButtonDrawable(R.drawable.checkboxs_style);
			}
			// 保证checkBox被选择的状态
			holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
				@Override
				public void onCheckedChanged(CompoundButton compoundButton,
						boolean isChecked) {
					if(existMembers != null && existMembers.contains(user.getNickname())){
						holder.checkBox.setChecked(true);
						isChecked = true;
					}
					isCheckedArray[position] = isChecked;
				}
			});

			// This is the final state: existing members end up checked with true stored, which
			// overrides the false set above. Every other contact gets the state it has in the
			// array.
			if (existMembers != null && existMembers.contains(user.getNickname())) {
				holder.checkBox.setChecked(true);
				isCheckedArray[position] = true;
			}else {
				holder.checkBox.setChecked(isCheckedArray[position]);
			}
		}

		return view;
	}

	/**
	 * Caches the row's views in the row's tag, so findViewById runs only once per inflated row.
	 */
	private static class ViewHolder {
		ImageView avatar;
		TextView nameView;
		TextView text_me;
		TextView headerView;
		CheckBox checkBox;
		Button group_persons_owner;
	}


}
