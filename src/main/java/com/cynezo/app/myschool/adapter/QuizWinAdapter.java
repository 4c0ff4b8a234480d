/*
 * Shows the members saved in the "quiz" ListDataSave store under the key "Datas" as quiz_win_item
 * rows with a delete icon. This is the same store and key that QuizMemberAdapter writes to. The
 * list is read once when the adapter is created. A delete removes the member from memory, rewrites
 * the store, and reports the new count to the OnItemClickListener so its owner can react.
 */
package com.cynezo.app.myschool.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cynezo.app.AppContext;
import com.cynezo.app.R;
import com.cynezo.app.myschool.bean.group.DataBean;
import com.cynezo.app.myschool.util.ListDataSave;
import com.cynezo.app.util.ImageLoaderUtil;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

// 问专家   ---   选择提问人员
public class QuizWinAdapter extends BaseAdapter {
    private ListDataSave save;
    private Context context;
    private LayoutInflater layoutInflater;
    /**
     * Parsed as DataBean items from the same JSON that QuizMemberAdapter writes. It is null when
     * nothing was read, and getCount treats that as zero rows.
     */
    private List<DataBean> Datas = new ArrayList<>();

    public QuizWinAdapter(Context context, OnItemClickListener listener) {
        this.context = context;
        this.listener = listener;

        save = new ListDataSave(context, "quiz");
        Type type = new TypeToken<List<DataBean>>() {
        }.getType();
        Datas = AppContext.createGson().fromJson(save.getDataList("Datas"), type);

        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // When the count is zero, because the list is null or empty, getView is never asked for a
        // row, so the Datas.get calls below never see a null list.
        if (Datas != null && Datas.size() > 0) {
            return Datas.size();
        } else {
            return 0;
        }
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view = layoutInflater.inflate(R.layout.quiz_win_item, null);
        LinearLayout linear_bottom = (LinearLayout) view.findViewById(R.id.linear_bottom);
        TextView name = (TextView) view.findViewById(R.id.name);
        ImageView delete = (ImageView) view.findViewById(R.id.delete);
        ImageView avatar = (ImageView) view.findViewById(R.id.avatar);

        // Only the first row shows linear_bottom, and every other row hides it.
        if (position == 0) {
            linear_bottom.setVisibility(View.VISIBLE);
        } else {
            linear_bottom.setVisibility(View.GONE);
        }


        ImageLoaderUtil.SetImaForNetCril(Datas.get(position).getAvatar(), avatar);
        name.setText(Datas.get(position).getNickname());

        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The removal uses the position captured when the row was built. The adapter does
                // not redraw here, which leaves that to the listener's owner.
                Datas.remove(position);

                // An empty selection is stored as null instead of an empty list. Otherwise the new
                // list replaces the old entry.
                save.Delete("Datas");
                if (Datas.size() == 0) {
                    save.setDataList("Datas", null);
                } else {
                    save.setDataList("Datas", Datas);
                }

                if (listener != null) {
                    // The new size is sent as a string. For example, removing one of three members
                    // sends "2".
                    listener.onUpdataClick(Datas.size() + "");
                }
            }
        });

        return view;
    }

    /**
     * Set from the constructor and possibly null. The delete handler checks it before calling
     * back.
     */
    private OnItemClickListener listener;

    public interface OnItemClickListener {
        void onUpdataClick(String size);
    }

}
