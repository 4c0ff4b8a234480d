/*
 * Lists quiz items by title. A LinearLayout in each row is hidden only when the item's count is
 * "0". Rows reuse convertView through a ViewHolder stored in the view's tag.
 */
package com.cynezo.app.myschool.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cynezo.app.R;
import com.cynezo.app.myschool.bean.quiz.QuizBean;
import com.cynezo.app.newclassrooms.bean.SpecialDisscussBean;
import com.cynezo.app.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class CreateQuizAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater layoutInflater;
    /**
     * The caller's list is kept as given, and getCount and getView read it directly.
     */
    private List<QuizBean> date = new ArrayList<>();



    public CreateQuizAdapter(Context context, List<QuizBean> date){
        this.context = context;
        this.date = date;


        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return date.size();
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
        ViewHolder viewHolder;
        // A row is inflated only when there is nothing to recycle; otherwise its holder comes from
        // the tag.
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.quiz_item, null);
            viewHolder = new ViewHolder(  );
            convertView.setTag(viewHolder);
        }else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // The views are looked up again on each call, even for a recycled row whose holder already
        // held them.
        viewHolder.Text = (TextView)convertView.findViewById(R.id.check_text);
        viewHolder.liner = (LinearLayout) convertView.findViewById(R.id.liner);
        viewHolder.Text.setText(date.get(position).getTitle());
        // liner is hidden only for a count of "0"; any other count, empty included, shows it.
        if (!StringUtils.isEmpty(date.get(position).getCount())){
            if (date.get(position).getCount().equals("0")){
                // Every branch sets visibility because a recycled row may still have liner hidden
                // from an item with count "0".
                viewHolder.liner.setVisibility(View.GONE);
            }else {
                viewHolder.liner.setVisibility(View.VISIBLE);
            }
        }else {
            viewHolder.liner.setVisibility(View.VISIBLE);
        }



        return convertView;


    }
    /**
     * Holds the title text and the liner layout for a row.
     */
    static class ViewHolder {
        TextView Text;
        LinearLayout liner;
    }

    public interface OnItemClickListener {
        void onImgLinClick(SpecialDisscussBean bean);
        void onCollectLinClick(SpecialDisscussBean bean,int position);
        void onMakeLinClick(SpecialDisscussBean bean);
    }
}
