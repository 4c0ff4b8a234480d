/*
 * Shows a screen with a back button, a hint banner and a container that holds a
 * LectureQuesFragment. On creation it binds the views, requests lecture question info for the "id"
 * extra of its intent, and puts the fragment in the container. When the response parses into a
 * QuesBean whose answer list is non-empty, the banner is shown with the unanswered count in its
 * text; otherwise it is hidden. A failed request leaves the banner as it was.
 */
package com.cynezo.app.huanxin.chatroom;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cynezo.app.AppContext;
import com.cynezo.app.R;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.huanxin.bean.QuesBean;
import com.cynezo.app.newclassrooms.LectureQuesFragment;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.lang.reflect.Type;

public class OverQuesActivity extends FragmentActivity implements View.OnClickListener {

    @Bind(R.id.group_back)
    ImageView groupBack;
    @Bind(R.id.line_top)
    LinearLayout lineTop;
    @Bind(R.id.tishi)
    TextView tishi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.over_ques_activity);
        // Binding has to come before getData, because the response callback writes to lineTop and
        // tishi.
        ButterKnife.bind(this);
        // Requests page 0 as a refresh; the id extra is passed along unchanged, even if the intent
        // has none.
        getData(true,0,getIntent().getStringExtra("id"));
        // commitAllowingStateLoss lets the fragment swap go through even if the activity state has
        // already been saved.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, new LectureQuesFragment()).commitAllowingStateLoss();
    }

    /**
     * Reached through the generated binder's debounced listener on the back view; only that id
     * closes the screen.
     */
    @Override
    @OnClick(R.id.group_back)
    public void onClick(View v) {
        if (v.getId() == R.id.group_back) {
            finish();
        }
    }

    /**
     * isRefresh and page are only forwarded to the API call, with page sent as a string ("0" for
     * page 0).
     */
    private void getData(final boolean isRefresh, final int page, String id) {
        TextHttpResponseHandler textHttpResponseHandler = new TextHttpResponseHandler() {
            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                final Type type = new TypeToken<QuesBean>() {
                }.getType();
                QuesBean quesBean = (QuesBean) AppContext.createGson().fromJson(responseString, type);
                // Example: a parsed bean with 3 answers and a no-answer count of 7 shows the
                // banner with 7 in its text; a null bean, a null list or an empty list hides it.
                if (quesBean != null && quesBean.getAnswer() != null && quesBean.getAnswer().size() != 0) {
                    lineTop.setVisibility(View.VISIBLE);
                    tishi.setText("有"+quesBean.getNoanswer_count()+"条提问待您解答，您可以从中挑选有价值的回答。");
                } else {
                    lineTop.setVisibility(View.GONE);
                }

            }

            // Nothing is done on failure, so the banner keeps its layout visibility.
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
            }
        };
        CyneZoApi.getLectureQuesInfos(isRefresh,page + "", id, textHttpResponseHandler);
    }
}
