/*
 * Offers a choice of whom to ask a question: an expert, a CIO or a teacher. Each choice opens the
 * matching selection screen through its static getIn, passing the same "hacre" argument, and the
 * back icon closes this screen. The layout and ButterKnife bindings do all the setup, so initView
 * and initData stay empty.
 */
package com.cynezo.app.newclassrooms.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.cynezo.app.R;
import com.cynezo.app.need.base.BaseSwipeActivity;
import com.cynezo.app.ui.SelectCioActivity;
import com.cynezo.app.ui.SelectExpertDomainActivity;
import com.cynezo.app.ui.SelectTeacherActivity;

public class AskQuestionSelectActivity extends BaseSwipeActivity {

    @Bind(R.id.base_back)
    ImageView baseBack;
    @Bind(R.id.base_title)
    TextView baseTitle;
    @Bind(R.id.search_ex)
    LinearLayout searchEx;
    @Bind(R.id.imageView8)
    ImageView imageView8;
    @Bind(R.id.search_cio)
    LinearLayout searchCio;
    @Bind(R.id.search_tea)
    LinearLayout searchTea;
    @Bind(R.id.ll_logos)
    LinearLayout llLogos;

    @Override
    public void initView() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.ask_ques_activity;
    }

    @Override
    public void initData() {

    }


    /**
     * All four ids share this handler; the switch on the id picks the action, and an id not listed
     * does nothing.
     */
    @OnClick({R.id.base_back, R.id.search_ex, R.id.search_cio, R.id.search_tea})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.base_back:
                finish();
                break;
            case R.id.search_ex:
                // The screen stays open beneath the selection screen, so returning from it comes
                // back here.
                SelectExpertDomainActivity.getIn(this, "hacre");
                break;
            case R.id.search_cio:
                SelectCioActivity.getIn(this, "hacre");
                break;
            case R.id.search_tea:
                SelectTeacherActivity.getIn(this, "hacre");
                break;
        }
    }
}
