/*
 * Shows a single-choice list of strings in a full-width dialog and reports each tapped row to a
 * callback. The constructor only creates the dialog, and show() sets the content view, binds the
 * title and attaches the adapter, so setTitle must be called before show() for the title to
 * appear. The click handler and the adapter share the selected index, and the adapter redraws the
 * checkboxes from it so at most one row is checked.
 */
package com.cynezo.app.recruit.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.cynezo.app.R;

import java.util.List;

public class PositionTypeDialog {

	private Dialog dialog;
	private Window window;
	private ListView listView;
	private Context context;
	private List<String> data;
	/**
	 * -1 means no row is checked; setSelectedIndex can preset it before show() so the first draw
	 * checks that row.
	 */
	private int selected = -1;
	private PositionListAdapter adapter;
	private TextView titleTv;
	private String title;

	private OnItemClickListener onItemClickListener;

	public PositionTypeDialog(Context context, List<String> data, OnItemClickListener onItemClickListener) {
		this.context = context;
		this.onItemClickListener = onItemClickListener;
		dialog = new Dialog(context, R.style.SXQDialog);
		this.data = data;

	}

	public void show() {

		dialog.show();
		window = dialog.getWindow();
		window.setContentView(R.layout.dialog_position);
		// The dialog fills the width and fits its content in height.
		window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

		// These views exist only after setContentView, so the lookups must follow it.
		listView = (ListView) window.findViewById(R.id.position_dialog_listview);
		titleTv = (TextView) window.findViewById(R.id.dialog_title);
		titleTv.setText(title);
		adapter = new PositionListAdapter();
		listView.setAdapter(adapter);

		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

				((CheckBox) view.findViewById(R.id.dialog_item_checkbox)).setChecked(true);
				// Storing the position before notifyDataSetChanged makes the redraw uncheck the
				// previous row; for example, tapping row 2 after row 0 leaves only row 2 checked.
				selected = position;
				onItemClickListener.onItemClick(position);
				adapter.notifyDataSetChanged();
			}
		});

	}

	public void close() {
		dialog.dismiss();
		dialog.cancel();
	}

	public PositionTypeDialog setTitle(String title) {
		this.title = title;
		return this;
	}

	public void setSelectedIndex(int selected) {
		this.selected = selected;
	}

	class PositionListAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return data.size();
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
			// A new row is inflated on every call and convertView is ignored, so each checkbox
			// state comes only from selected.
			View itemView = LayoutInflater.from(context).inflate(R.layout.dialog_position_listitem, null);
			TextView nameTv = (TextView) itemView.findViewById(R.id.dialog_item_name);
			CheckBox box = (CheckBox) itemView.findViewById(R.id.dialog_item_checkbox);
			// When selected is -1 no position can match, so every box is unchecked.
			if (selected != -1) {
				if (selected == position)
					box.setChecked(true);
				else
					box.setChecked(false);
			} else
				box.setChecked(false);
			nameTv.setText(data.get(position));
			return itemView;
		}
	}

	public static interface OnItemClickListener {
		public void onItemClick(int position);
	}

}
