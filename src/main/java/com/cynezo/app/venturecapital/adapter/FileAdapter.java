/*
 * Shows a list of files as rows with a check box, a type icon and a name, by overriding the
 * layout, holder and bind hooks of BaseRecycleAdapter. Binding copies the bean's name, selection
 * flag and type into the row's views. Taps on the check area do not change any state here. They
 * only report the row position to the OnItemClickListener given at construction, which leaves
 * selection changes to the caller.
 */
package com.cynezo.app.venturecapital.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cynezo.app.R;
import com.cynezo.app.need.base.BaseRecycleAdapter;
import com.cynezo.app.venturecapital.bean.FileListBean;

import java.util.ArrayList;
import java.util.List;

public class FileAdapter extends BaseRecycleAdapter<FileListBean> {
	private Context context;
	private List<FileListBean> carousel_list = new ArrayList<FileListBean>();//列表内容
	OnItemClickListener listener;//回调接口

	public interface OnItemClickListener {
		void onItemClick(int j);
	}

	public FileAdapter(Context activit, List<FileListBean> carousel_list,OnItemClickListener listener) {
		super(carousel_list,activit);
		this.context = activit;
		this.carousel_list = carousel_list;
		this.listener=listener;
	}

	@Override
	public int getLayoutId() {
		return R.layout.project_file_item;
	}

	@Override
	public RecyclerView.ViewHolder createHolder(View view) {
		return new FileAdapter.ViewHolder(view);
	}

	@Override
	protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, FileListBean item, int position) {
		// Holders of any other class are left untouched.
		if(holder instanceof FileAdapter.ViewHolder){
			((FileAdapter.ViewHolder) holder).setData(item,listener,position);
		}
	}

	public class ViewHolder extends RecyclerView.ViewHolder {
		OnItemClickListener listener;
		@Bind(R.id.check)//是否被选中
		CheckBox Check;
		@Bind(R.id.file_logo)//文件类型图片
		ImageView fileLogo;
		@Bind(R.id.file_name)//文件名称
		TextView fileName;
		@Bind(R.id.linear_check)
		LinearLayout linearCheck;

		ViewHolder(View view) {
			super(view);
			ButterKnife.bind(this,view);
		}

		/**
		 * Every branch sets the check box explicitly because holders are reused across rows, and a
		 * recycled row would otherwise keep the previous file's tick. The box is ticked only for
		 * the exact string "1"; null, "0" or anything else leaves it unticked.
		 */
		public void setData(final FileListBean item, final OnItemClickListener listener,final int position) {
			fileName.setText(item.getFile_name());
			setType(item.getType());//文件类型图片设置
			if(item.getSelected()!=null){
				if(item.getSelected().equals("1")){
					//被选中
					Check.setChecked(true);
				}else{
					Check.setChecked(false);
				}
			}else{
				Check.setChecked(false);
			}
			// position is captured when the row is bound, so the click reports the index from that
			// bind. The listener argument, not the field, is the one called.
			linearCheck.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (listener != null) {
						listener.onItemClick(position);
					}
				}
			});
		}
		/**
		 * type must not be null. The pdf and video types match in any case, the others only in
		 * lower case.
		 */
		private void setType(String type){
			// Checks run in the order word, excel, pdf, ppt, txt, video. Anything unmatched, such
			// as "png" or "DOCX", gets the unknown icon.
			if(type.equals("docx")||type.equals("doc")){
				//word
				fileLogo.setImageResource(R.drawable.atta_word);
			}else{
				if(type.equals("xlsx")||type.equals("xls")){
					//excel
					fileLogo.setImageResource(R.drawable.atta_excel);
				}else{
					if(type.equalsIgnoreCase("pdf")){
						fileLogo.setImageResource(R.drawable.atta_pdf);
					}else{
						if(type.equals("pptx")||type.equals("ppt")){
							fileLogo.setImageResource(R.drawable.atta_ppt);
						}else{
							if(type.equals("txt")){
								fileLogo.setImageResource(R.drawable.atta_txt);
							}else{
								if(type.equalsIgnoreCase("mp4")||type.equalsIgnoreCase("WMV")||type.equalsIgnoreCase("3GP")||type.equalsIgnoreCase("AVI")||type.equalsIgnoreCase("rmvb")){
									fileLogo.setImageResource(R.drawable.atta_video);
								}else{
									fileLogo.setImageResource(R.drawable.atta_unknown);
								}
							}
						}
					}
				}
			}
		}

	}


}
