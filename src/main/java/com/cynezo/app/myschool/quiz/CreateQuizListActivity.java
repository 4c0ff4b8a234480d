/*
 * Lists quiz categories fetched from CyneZoApi.Createlist and shows how many members are already
 * selected. The count is read from the same "quiz" store key "Datas" that
 * CreateQuizAllListActivity writes, once in initView and again in every onResume. Tapping a
 * category opens QuizMemberActivity with that row's type and title. The bottom bar opens
 * QuizWindow, and the close and commit buttons end the screen.
 */
package com.cynezo.app.myschool.quiz;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cynezo.app.AppContext;
import com.cynezo.app.R;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.myschool.adapter.CreateQuizAdapter;
import com.cynezo.app.myschool.bean.quiz.QuizBean;
import com.cynezo.app.myschool.bean.quiz.QuizListBean;
import com.cynezo.app.myschool.util.ListDataSave;
import com.cynezo.app.myschool.util.Utils;
import com.cynezo.app.myschool.window.QuizWindow;
import com.cynezo.app.recruit.Base.BaseActivity;
import com.cynezo.app.util.ToastUtils;
import com.google.gson.reflect.TypeToken;
import com.hitomi.cslibrary.CrazyShadow;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.lang.reflect.Type;
import java.util.List;

public class CreateQuizListActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

    @Bind(R.id.btn_back_close)
    Button btnBackClose;
    @Bind(R.id.view_hen)
    View viewHen;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.btn_commit)
    Button btnCommit;
    @Bind(R.id.top)
    RelativeLayout top;
    @Bind(R.id.listview)
    ListView listview;
    @Bind(R.id.quiz_linear_bottom)
    LinearLayout quizLinearBottom;
    @Bind(R.id.num)
    TextView num;
    /**
     * Categories from the last successful getData, null until then. onItemClick indexes this list
     * by row position.
     */
    private List<QuizBean> bean;
    private CreateQuizAdapter adapter;
    private CrazyShadow drawCrazyShadow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Bind fields and wires onClick through the generated binder.
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.create_quiz_list;
    }

    @Override
    public void initView() {
        // Same shadow setup as the member list screen: 8 dp radius and corner around the bottom
        // bar.
        drawCrazyShadow = new CrazyShadow.Builder()
                .setContext(this)
                .setDirection(4096)
                .setShadowRadius(dip2Px(8))
                .setCorner(dip2Px(8))
                .setBaseShadowColor(getResources().getColor(R.color.common_bg))
                .setImpl("wrapper")
                .action(quizLinearBottom);
        listview.setOnItemClickListener(this);
        save = new ListDataSave(this, "quiz");
        Type listType = new TypeToken<List<QuizListBean>>() {
        }.getType();
        // The stored list is read as QuizListBean items, but only its size is used, e.g. two saved
        // members show "已选2人".
        Datas = AppContext.createGson().fromJson(save.getDataList("Datas"), listType);
        num.setText("已选" + Datas.size() + "人");

        btnCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }


    @Override
    public void initData() {
        // Starts the fetch; the list stays empty until the response arrives.
        getData();
    }


    private void getData() {
        TextHttpResponseHandler handler = new TextHttpResponseHandler() {

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                // The body is expected to be a JSON array of QuizBean. A null result keeps the
                // previous adapter, and a parse error shows a toast and goes to onFailure, which
                // does nothing.
                try {
                    Type setType = new TypeToken<List<QuizBean>>() {
                    }.getType();
                    bean = AppContext.createGson().fromJson(
                            responseString, setType);
                    if (bean != null) {
                        adapter = new CreateQuizAdapter(CreateQuizListActivity.this, bean);
                        listview.setAdapter(adapter);

                    }
                } catch (Exception e) {
                    ToastUtils.showToast(CreateQuizListActivity.this,
                            "没有更多了");
                    e.printStackTrace();
                    onFailure(statusCode, headers, responseString, e);
                }

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

            }

        };
        CyneZoApi.Createlist(Utils.getCmyid(this), Utils.getContractid(this), handler);
    }

    /**
     * Converts dp to pixels with the same rounding as the member list screen: add 0.5, then
     * truncate.
     */
    public int dip2Px(float dp) {
        float density = this.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5F);
    }

    /**
     * ButterKnife binds this to the close button and the bottom bar, and the view id picks the
     * action.
     */
    @OnClick({R.id.btn_back_close, R.id.quiz_linear_bottom})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back_close:
                finish();
                break;
            case R.id.quiz_linear_bottom:
                startActivity(new Intent(this, QuizWindow.class));
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes bean directly because the list has no header rows, so row n is bean
        // item n.
        Intent ii = new Intent(this, QuizMemberActivity.class);
        ii.putExtra("type", bean.get(position).getType());
        ii.putExtra("title", bean.get(position).getTitle());
        startActivity(ii);
    }

    private List<QuizListBean> Datas;
    private ListDataSave save;

    @Override
    protected void onResume() {
        super.onResume();
        // Re-reads the shared selection so the count includes members added elsewhere, e.g. by
        // CreateQuizAllListActivity's add buttons, before this screen came back.
        save = new ListDataSave(this, "quiz");
        Type listType = new TypeToken<List<QuizListBean>>() {
        }.getType();
        Datas = AppContext.createGson().fromJson(save.getDataList("Datas"), listType);
        num.setText("已选" + Datas.size() + "人");
    }
}
