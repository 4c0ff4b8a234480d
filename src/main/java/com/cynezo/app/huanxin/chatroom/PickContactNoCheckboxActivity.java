/*
 * Lists the user's contacts next to a letter sidebar and returns the tapped contact's username to
 * the caller. The contact map from DemoHelper is filtered of four reserved keys, sorted by initial
 * letter and then nickname, and handed to an EaseContactAdapter. A tap sets RESULT_OK with a
 * "username" extra and finishes; the back action finishes without setting a result.
 */
package com.cynezo.app.huanxin.chatroom;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.cynezo.app.R;
import com.cynezo.app.huanxin.manager.Constant;
import com.cynezo.app.huanxin.manager.DemoHelper;
import com.hyphenate.easeui.adapter.EaseContactAdapter;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.ui.EaseBaseActivity;
import com.hyphenate.easeui.widget.EaseSidebar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

@SuppressLint("Registered")
public class PickContactNoCheckboxActivity extends EaseBaseActivity {

	/**
	 * Shared with contactAdapter: getContactList fills it before the adapter is built, so rows
	 * appear in its sorted order.
	 */
	private List<EaseUser> contactList;
	protected EaseContactAdapter contactAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.em_activity_pick_contact_no_checkbox);
		ListView listView = (ListView) findViewById(R.id.list);
		
		EaseSidebar sidebar = (EaseSidebar) findViewById(R.id.sidebar);
		// The sidebar is given the list view it works with.
		sidebar.setListView(listView);
		
		//init list
		contactList = new ArrayList<EaseUser>();
		// Has to run before the adapter is created, so the adapter starts with the filtered,
		// sorted contacts.
		getContactList();
		contactAdapter = new EaseContactAdapter(this, R.layout.ease_row_contact, contactList);
		listView.setAdapter(contactAdapter);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
				onListItemClick(position);
			}
		});
	}

	/**
	 * Protected so subclasses can change what a tap does; position indexes the adapter, which
	 * follows contactList order.
	 */
	protected void onListItemClick(int position) {
		setResult(RESULT_OK, new Intent().putExtra("username", contactAdapter.getItem(position).getUsername()));
		finish();
	}
	
	/**
	 * Finishes without calling setResult, so the caller receives the activity's default cancelled
	 * result and no username.
	 */
	@Override
	public void back(View v) {
		finish();
	}
	
	private void getContactList(){
        // Clearing first lets this run again without adding duplicates.
        contactList.clear();
        Map<String, EaseUser> users = DemoHelper.getInstance().getContactList();
        for(Map.Entry<String, EaseUser> entry : users.entrySet()){
            // Entries are skipped by map key when the key equals any of the four reserved Constant
            // names; every other value is kept.
            if(!entry.getKey().equals(Constant.NEW_FRIENDS_USERNAME)
                    && !entry.getKey().equals(Constant.GROUP_USERNAME)
                    && !entry.getKey().equals(Constant.CHAT_ROOM)
                    && !entry.getKey().equals(Constant.CHAT_ROBOT)){
                contactList.add(entry.getValue());
            }
        }
        // 排序
        Collections.sort(contactList, new Comparator<EaseUser>() {

            // Entries with the same initial are ordered by nickname. Otherwise "#" sorts after
            // every other initial, and the remaining initials compare as strings. Example:
            // initials "B", "#", "A" end up in the order A, B, #.
            @Override
            public int compare(EaseUser lhs, EaseUser rhs) {
                if(lhs.getInitialLetter().equals(rhs.getInitialLetter())){
                    return lhs.getNick().compareTo(rhs.getNick());
                }else{
                    if("#".equals(lhs.getInitialLetter())){
                        return 1;
                    }else if("#".equals(rhs.getInitialLetter())){
                        return -1;
                    }
                    return lhs.getInitialLetter().compareTo(rhs.getInitialLetter());
                }

            }
        });

    }

}
