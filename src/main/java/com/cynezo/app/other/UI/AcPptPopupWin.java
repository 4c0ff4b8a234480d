/*
 * Shows a full-screen, translucent popup that lists ACPpt items. Tapping a row opens the item's
 * file if it is already in the download folder on external storage; otherwise it downloads the
 * file with a progress dialog. The "download all" control replays item clicks for every item whose
 * file is missing, so single and bulk downloads both go through the one item-click listener.
 * Another control opens the DownManager activity and closes the popup.
 */
package com.cynezo.app.other.UI;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cynezo.app.R;
import com.cynezo.app.other.DownManager;
import com.cynezo.app.other.adapter.AcPopupWinAdapter;
import com.cynezo.app.other.bean.ACPpt;
import com.cynezo.app.other.service.DownPptService;
import com.cynezo.app.util.FileDialogUtil;

import java.io.File;
import java.util.ArrayList;

public class AcPptPopupWin extends PopupWindow {

	private View view;
	private TextView btn_cancel;
	public ListView lv;
	public Context mContext;
	private ImageView iv;
	private ProgressDialog progressDialog;

	private final TextView ac_down_all;

	private final TextView ac_file_tv;

	/**
	 * Created on the thread that builds the popup and handed to the download service; its
	 * handleMessage ignores every message.
	 */
	@SuppressLint("HandlerLeak")
	private Handler handler1 = new Handler() {
		public void handleMessage(Message msg) {

		}
	};

	@SuppressLint("InflateParams")
	@SuppressWarnings("deprecation")
	public AcPptPopupWin(final Context mContext, View.OnClickListener itemsOnClick,
			final ArrayList<ACPpt> ppt) {
		final String path = Environment.getExternalStorageDirectory()
				+ "/com.cynezo/download";
		this.mContext = mContext;
		LayoutInflater inflater = (LayoutInflater) mContext
				.getSystemService(mContext.LAYOUT_INFLATER_SERVICE);
		view = inflater.inflate(R.layout.news_ac_ppt_list, null);
		lv = (ListView) view.findViewById(R.id.ac_lv);
		ac_down_all = (TextView) view.findViewById(R.id.ac_down_all);
		ac_file_tv = (TextView) view.findViewById(R.id.ac_file_tv);

		ac_down_all.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Index i is both the ppt index and the list position, because the adapter is
				// built from the same list.
				for (int i = 0; i < ppt.size(); i++) {
					if (!new File(
							path
									+ "/"
									+ ppt.get(i)
											.getFileurl()
											.substring(
													ppt.get(i).getFileurl()
															.lastIndexOf("/") + 1))
							.exists()) {
						// ListView only holds views for visible rows, so the child index is taken
						// relative to the first visible position. For off-screen rows, getChildAt
						// returns null and a fresh row view is built from the adapter instead.
						View row = lv.getChildAt(i - lv.getFirstVisiblePosition());
						// This goes through the item-click listener below, which downloads the
						// file because its existence was just checked.
						lv.performItemClick(
								row != null ? row : lv.getAdapter().getView(i, null, lv),
								i,
								lv.getItemIdAtPosition(i));
					}
				}
			}
		});

		ac_file_tv.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Starts the download-manager screen, then dismisses the popup so it is not left
				// on top.
				Intent intent = new Intent(mContext, DownManager.class);
				mContext.startActivity(intent);
				dismiss();
			}
		});

		btn_cancel = (TextView) view.findViewById(R.id.btn_cancel);
		// 取消按钮
		btn_cancel.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// 销毁弹出框
				dismiss();
			}
		});
		// 设置弹出窗体的View
		this.setContentView(view);
		// 设置弹出窗体的高
		this.setHeight(LayoutParams.FILL_PARENT);
		// 设置弹出窗体的宽
		this.setWidth(LayoutParams.FILL_PARENT);
		// 设置弹出窗体外部可触摸
		this.setOutsideTouchable(true);
		// 设置弹出窗体可获得焦点
		this.setFocusable(true);
		// 实例化一个ColorDrawable颜色为半透明
		ColorDrawable dw = new ColorDrawable(0xb0000000);
		// 设置弹出窗体的背景
		this.setBackgroundDrawable(dw);
		// 设置弹出窗体动画效果
		this.setAnimationStyle(R.style.acppt_photo_anim);
		// Adapter positions match ppt indices, and the item listener and bulk download both rely
		// on that.
		AcPopupWinAdapter mAdapter = new AcPopupWinAdapter(ppt, mContext);
		lv.setAdapter(mAdapter);
		mAdapter.notifyDataSetChanged();
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View itemView, int position,
					long id) {
				String url = ppt.get(position).getFileurl();
				String fileName = ppt.get(position).getFilename();

				File file = new File(path
						+ "/"
						+ url.substring(url
								.lastIndexOf("/") + 1));
				// Files already present are opened; nothing is downloaded again.
				if (file.exists()) {
					FileDialogUtil.getInstance().openFiles(
							mContext,
							path
									+ "/"
									+ url.substring(url
											.lastIndexOf("/") + 1));
				} else {
					// Stored in the field before downFile because downFile passes the field, not a
					// parameter, to the service.
					iv = (ImageView) itemView.findViewById(R.id.ac_lv_iv);
					downFile(url, fileName);
				}
			}
		});
	}

	/**
	 * Each call builds a new service and dialog and overwrites progressDialog and iv, so those
	 * fields refer only to the latest download.
	 */
	void downFile(String url, String name) {
		DownPptService s = new DownPptService(mContext);
		progressDialog = new ProgressDialog(mContext);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
		// A single space replaces the default "current/max" counter text.
		progressDialog.setProgressNumberFormat(" ");
		progressDialog.setTitle("正在下载");
		progressDialog.setMessage("请稍候...");
		progressDialog.setProgress(0);
		progressDialog.setCanceledOnTouchOutside(true);// 触摸外部可取消
		s.downLoadFile(url, progressDialog, handler1, name, iv);
	}
}
