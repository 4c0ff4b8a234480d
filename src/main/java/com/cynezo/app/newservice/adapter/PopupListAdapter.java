/*
 * Lists ServiceIngBean entries in a plain BaseAdapter. getView inflates service_list_content only
 * when no recycled view is supplied, keeps that view's ViewHolder in its tag, and rebinds the
 * holder to the item at the given position. Tapping a row opens NewServiceDNActivity with that
 * row's entry as the contract. Company fields come from the single ListScerviceBean passed to the
 * constructor.
 */
package com.cynezo.app.newservice.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cynezo.app.R;
import com.cynezo.app.newservice.activity.NewServiceDNActivity;
import com.cynezo.app.newservice.bean.ListScerviceBean;
import com.cynezo.app.newservice.bean.ServiceIngBean;
import com.cynezo.app.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class PopupListAdapter extends BaseAdapter{

    Context context;
    List<ServiceIngBean> mList = new ArrayList<>();
    /**
     * Shared by every row; it supplies the project, user, company and type extras for each click.
     */
    ListScerviceBean beanMain;
    public PopupListAdapter(Context context, List<ServiceIngBean> temp,ListScerviceBean bean){
        this.context = context;
        mList = temp;
        this.beanMain = bean;
    }
    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        LayoutInflater mInflater = LayoutInflater.from(context);
        // A reused view already carries its holder in the tag, so inflation and view lookup happen
        // only once per recycled row.
        if (convertView == null) {
            convertView = mInflater.inflate(getLayoutId(), parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.setData(mList.get(position));



        return convertView;
    }
    private int getLayoutId() {
        return R.layout.service_list_content;
    }
    public class ViewHolder {
        @Bind(R.id.tv_title)
        TextView tvTitle;
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.ll_all)
        LinearLayout ll_all;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
        public void setData(final ServiceIngBean bean) {
            // The listener is replaced on every bind, so a recycled row opens the item it
            // currently shows, not the one it was created for.
            ll_all.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, NewServiceDNActivity.class);
                    intent.putExtra("bean",bean);
                    intent.putExtra("project",beanMain.getProject());
                    intent.putExtra("userid",beanMain.getUserid());
                    intent.putExtra("contract_id",bean.getId());
                    intent.putExtra("name",beanMain.getCmy_name());
                    intent.putExtra("logo",beanMain.getCmy_logo());
                    intent.putExtra("cmy_id",beanMain.getCmy_id());
                    intent.putExtra("type",beanMain.getType());
                    intent.putExtra("cmy_back",beanMain.getCmy_background());

                    context.startActivity(intent);
                }
            });
            tvTitle.setText(bean.getName());
            // The line reads begin-end, with each date formatted by convertTimeStyle. Status "0"
            // puts the text meaning "in progress" in front of it, and any other status the text
            // meaning "completed".
            String time = StringUtils.convertTimeStyle(bean.getBegin_date()) +"-"+ StringUtils.convertTimeStyle(bean.getEnd_date());
            if(bean.getStatus().equals("0")){
                tvName.setText("正在进行  "+time);
            }else{
                tvName.setText("已完成  "+time);
            }


        }
    }
}
