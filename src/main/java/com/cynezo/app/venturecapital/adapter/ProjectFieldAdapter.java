/*
 * Lets the user pick up to three fields from a list of FieldBean rows. Each choice is recorded in
 * the bean's own check flag, and IdList holds ids that start out selected. Binding a row ticks it
 * if its id is in IdList, and a tap toggles the flag but refuses a fourth pick. getCheckbox and
 * getCheckboxs read the flags back as ids and as titles.
 */
package com.cynezo.app.venturecapital.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cynezo.app.AppContext;
import com.cynezo.app.R;
import com.cynezo.app.need.base.BaseRecycleAdapter;
import com.cynezo.app.venturecapital.bean.FieldBeans;
import com.cynezo.app.venturecapital.util.SingleLineZoomTextView;

import java.util.ArrayList;
import java.util.List;

public class ProjectFieldAdapter extends BaseRecycleAdapter<FieldBeans.FieldBean> {
	private Paint mTextPaint;
	private float maxTextSize;
	private float minTextSize;
	private Context context;
	private List<FieldBeans.FieldBean> carousel_list = new ArrayList<FieldBeans.FieldBean>();//列表内容
	private ArrayList<String> IdList=new ArrayList<>();

	public ProjectFieldAdapter(Context activit, List<FieldBeans.FieldBean> carousel_list,ArrayList<String> IdList) {
		super(carousel_list, activit);
		this.context = activit;
		this.carousel_list = carousel_list;
		// Stores the caller's list itself, not a copy, so ids removed on deselect also disappear
		// from the caller's list.
		this.IdList=IdList;
	}

	@Override
	public int getLayoutId() {
		return R.layout.project_field_item;
	}

	@Override
	public RecyclerView.ViewHolder createHolder(View view) {
		return new ProjectFieldAdapter.ViewHolder(view);
	}

	@Override
	protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, FieldBeans.FieldBean carouselBean, int position) {
		if (holder instanceof ProjectFieldAdapter.ViewHolder) {
			((ProjectFieldAdapter.ViewHolder) holder).setData(carouselBean, position);
		}
	}
	//获取已点击选中项的ID
	public ArrayList<String> getCheckbox(){
		ArrayList<String> checkbox=new ArrayList<String>();
		// Walks the whole list in order, so results follow row order. With nothing checked it
		// returns an empty list, and each call builds a new list.
		for(int i=0;i<carousel_list.size();i++){
			if(carousel_list.get(i).isCheck()){
				checkbox.add(carousel_list.get(i).getId());
			}
		}
		return checkbox;
	}
	//获取已点击选中项的标题
	public ArrayList<String> getCheckboxs(){
		ArrayList<String> checkbox=new ArrayList<String>();
		for(int i=0;i<carousel_list.size();i++){
			if(carousel_list.get(i).isCheck()){
				checkbox.add(carousel_list.get(i).getField_title());
			}
		}
		return checkbox;
	}
	public class ViewHolder extends RecyclerView.ViewHolder {
		@Bind(R.id.linear)
		LinearLayout Linear;
		@Bind(R.id.text)
		SingleLineZoomTextView Text;

		ViewHolder(View view) {
			super(view);
			ButterKnife.bind(this, view);
		}

		/**
		 * Reads the row from carousel_list by position instead of using the carouselBean argument.
		 */
		public void setData(FieldBeans.FieldBean carouselBean, final int position) {
			Text.setText(carousel_list.get(position).getField_title());
			// A matching id only sets the flag to true. A bean whose id is not in IdList keeps
			// whatever flag it already had.
			for(int i=0;i<IdList.size();i++) {
				if (IdList.get(i).equals(carousel_list.get(position).getId())) {
					carousel_list.get(position).setCheck(true);
				}
			}
			if(carousel_list.get(position).isCheck()){
				Linear.setBackground(context.getResources().getDrawable(R.drawable.project_item_button_on));
				Text.setTextColor(context.getResources().getColor(R.color.white));
			}else{
				Linear.setBackground(context.getResources().getDrawable(R.drawable.project_item_button_up));
				Text.setTextColor(context.getResources().getColor(R.color.common_black));
			}
			Linear.setOnClickListener(new View.OnClickListener() {//切换选中状态和背景
				@Override
				public void onClick(View v) {
					if(carousel_list.get(position).isCheck()==false){//选中
						//判断是否满三个
						if(getCheckbox().size()<3){
							carousel_list.get(position).setCheck(true);
							Linear.setBackground(context.getResources().getDrawable(R.drawable.project_item_button_on));
							Text.setTextColor(context.getResources().getColor(R.color.white));
						}else{
							//满三个
							AppContext.showToast("最多选择3项", 1000, 0, Gravity.CENTER);
						}
					}else{//取消选中
						carousel_list.get(position).setCheck(false);
						// The id must be removed because setData re-checks any bean whose id is
						// still in IdList, so without this the row would turn selected again when
						// it is rebound.
						IdList.remove(carousel_list.get(position).getId());
						Linear.setBackground(context.getResources().getDrawable(R.drawable.project_item_button_up));
						Text.setTextColor(context.getResources().getColor(R.color.common_black));
					}
				}
			});
		}
	}

}
