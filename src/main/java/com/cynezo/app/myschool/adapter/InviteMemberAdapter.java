/*
 * Lists members to invite to a discussion, each with an avatar, a name, a combined description and
 * an invite button. Each row's is_invite value sets the button's label and background. A tap
 * disables the button and sends an invite request for that member's user id and discuss_id. The
 * response then either marks the bean invited or puts the button back.
 */
package com.cynezo.app.myschool.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.cynezo.app.R;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.myschool.bean.quiz.QuizListBean;
import com.cynezo.app.myschool.util.ListDataSave;
import com.cynezo.app.newclassrooms.bean.SpecialDisscussBean;
import com.cynezo.app.util.ErrorBeanUtil;
import com.cynezo.app.util.ImageLoaderUtil;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

public class InviteMemberAdapter extends BaseAdapter {
    ListDataSave save;
    private Context context;
    private LayoutInflater layoutInflater;
    /**
     * The caller's member list, read directly by getCount and getView.
     */
    private List<QuizListBean> date = new ArrayList<>();
    private List<QuizListBean> Datas = new ArrayList<>();
    /**
     * The discussion id sent with every invite request from this adapter.
     */
    String discuss_id;

    public InviteMemberAdapter(Context context, List<QuizListBean> Data, String discuss_id) {
        this.context = context;
        save = new ListDataSave(context, "quiz");

        save = new ListDataSave(context, "quiz");


        java.lang.reflect.Type type = new TypeToken<List<QuizListBean>>() {
        }.getType();
        this.date = Data;
        this.discuss_id = discuss_id;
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
        // A new row is inflated on each call, so the button state always starts from the bean and
        // not from a recycled view.
        View view = layoutInflater.inflate(R.layout.quiz_member_item_inview, null);
        TextView name = (TextView) view.findViewById(R.id.name);
        TextView zw = (TextView) view.findViewById(R.id.zw);
        final Button btn = (Button) view.findViewById(R.id.classroom_invite_bt);
        final ImageView avatar = (ImageView) view.findViewById(R.id.avatar); //初始化
        final QuizListBean quizListBean = date.get(position);

        ImageLoaderUtil.SetImaForNetCril(quizListBean.getAvatar(), avatar);
        name.setText(quizListBean.getNickname());   //人名
        // The two parts are joined with no separator.
        zw.setText(quizListBean.getGs() + quizListBean.getZy());

        // Only the exact string "1" counts as invited; any other value shows the invite button.
        if (quizListBean.getIs_invite().equals("1")) {



            btn.setText("已邀请");
            btn.setBackgroundResource(R.drawable.gray_bg_search);
        } else {
            btn.setText("邀请");
            btn.setBackgroundResource(R.drawable.blue_bg);
        }
        // Rows shown as already invited still get this listener, so a tap on them sends the
        // request again.
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The button switches to the invited state before the request is sent, which
                // blocks repeat taps while it runs. A failure restores it.
                btn.setEnabled(false);
                btn.setText("已邀请");
                btn.setClickable(false);
                btn.setBackgroundResource(R.drawable.gray_bg_search);

                // The request is asynchronous, so the button stays disabled until one of the
                // callbacks below runs.
                CyneZoApi.InviteDiscussCompanyS(quizListBean.getUserid(), discuss_id, "1", new TextHttpResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers, String responseString) {
                        // The bean is marked, so a redrawn row shows the invited label too.
                        quizListBean.setIs_invite("1");
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                        // A failure shows the server's message and gives the row its invite
                        // button back. quizListBean is left unchanged.
                        ErrorBeanUtil.getErrorMessage(responseString);
                        btn.setEnabled(true);
                        btn.setText("邀请");
                        btn.setClickable(true);
                        btn.setBackgroundResource(R.drawable.blue_bg);

                    }
                });


            }
        });


        return view;
    }



    /**
     * Declares callbacks that take SpecialDisscussBean values.
     */
    public interface OnItemClickListener {
        void onImgLinClick(SpecialDisscussBean bean);

        void onCollectLinClick(SpecialDisscussBean bean, int position);

        void onMakeLinClick(SpecialDisscussBean bean);
    }
}
