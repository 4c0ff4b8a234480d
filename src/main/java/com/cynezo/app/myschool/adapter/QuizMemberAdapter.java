/*
 * Lists the candidate members in date, each with an add button, and records the chosen ones in a
 * ListDataSave store named "quiz" under the key "Datas". QuizWinAdapter reads the same store and
 * key. The selection is loaded once in the constructor. getView marks members that are already
 * stored as added, and a click appends a member and writes the whole list back, up to five
 * members.
 */
package com.cynezo.app.myschool.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.cynezo.app.AppContext;
import com.cynezo.app.R;
import com.cynezo.app.myschool.bean.quiz.QuizListBean;
import com.cynezo.app.myschool.util.ListDataSave;
import com.cynezo.app.newclassrooms.bean.SpecialDisscussBean;
import com.cynezo.app.util.ImageLoaderUtil;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

// 问专家   ---   选择专家
public class QuizMemberAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater layoutInflater;
    /**
     * Holds the rows to display. getCount and getView index into it by position.
     */
    private List<QuizListBean> date = new ArrayList<>();
    /**
     * Holds the members chosen so far, as read back from storage. It can be null, and both getView
     * and the click handler test for that before using it.
     */
    private List<QuizListBean> Datas = new ArrayList<>();
    ListDataSave save;

    public QuizMemberAdapter(Context context, List<QuizListBean> date) {
        this.context = context;
        save = new ListDataSave(context, "quiz");
        Type type = new TypeToken<List<QuizListBean>>() {
        }.getType();
        // The store is read only here, so changes that another adapter writes to "Datas" later are
        // not seen until a new QuizMemberAdapter is built.
        Datas = AppContext.createGson().fromJson(save.getDataList("Datas"), type);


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
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view = layoutInflater.inflate(R.layout.quiz_member_item, null);
        TextView name = (TextView) view.findViewById(R.id.name);
        TextView zw = (TextView) view.findViewById(R.id.zw);
        final Button btn = (Button) view.findViewById(R.id.classroom_invite_bt);
        ImageView avatar = (ImageView) view.findViewById(R.id.avatar);

        ImageLoaderUtil.SetImaForNetCril(date.get(position).getAvatar(), avatar);
        name.setText(date.get(position).getNickname());
        // The second line joins getGs() and getZy() directly, with no separator between them.
        zw.setText(date.get(position).getGs() + date.get(position).getZy());
        // Members are matched on userid. For example, if the stored selection holds userid "7",
        // the row whose member has userid "7" starts with a disabled button showing the added
        // label and the gray background.
        if (Datas != null) {
            for (int y = 0; y < Datas.size(); y++) {
                if (Datas.get(y).getUserid().equals(date.get(position).getUserid())) {
                    btn.setText("已添加");
                    btn.setBackgroundResource(R.drawable.gray_bg_search);
                    btn.setEnabled(false);
                }
            }
        }

        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The limit check runs before the add. With four stored, a click adds a fifth and
                // saves it. With five stored, or with no list loaded, the toast about the
                // five-person limit appears and nothing changes.
                if (Datas != null && Datas.size() < 5) {
                    btn.setEnabled(false);
                    btn.setText("已添加");
                    btn.setBackgroundResource(R.drawable.gray_bg_search);
                    Datas.add(date.get(position));
                    // The whole updated list replaces the stored value, so the store always holds
                    // the full selection.
                    save.setDataList("Datas", Datas);
                } else {
                    AppContext.showToast("一次提问最多只能选择5人为您解答", 1000, 0, Gravity.CENTER);
                }
            }
        });
        return view;
    }

    public interface OnItemClickListener {
        void onMakeLinClick(SpecialDisscussBean spe);

        void onCollectLinClick(SpecialDisscussBean spe, int id);

        void onImgLinClick(SpecialDisscussBean spe);
    }
}
