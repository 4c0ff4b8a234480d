/*
 * Shows one person's profile card above a paged list of their answers. initData reads the intent
 * extras and picks the title, domain label and certificate icon from editType, then makes the
 * first request through CyneZoApi with the inherited mHandler. setHeaderData fills the card from
 * each JSON response and records the id of the last answer in max_id. requestData sends that id as
 * the cursor for the next page, and onRefreshing clears it so paging starts over. The ask button
 * works only after user has been set from a response.
 */
package com.cynezo.app.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.bumptech.glide.Glide;
import com.cynezo.app.R;
import com.cynezo.app.adapter.ExpertCardAdapter;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.bean.ExpertCardBean;
import com.cynezo.app.improve.adapter.base.BaseListAdapter;
import com.cynezo.app.improve.bean.base.PageBean;
import com.cynezo.app.improve.bean.base.ResultBean;
import com.cynezo.app.improve.fragments.classroom.ClassRoomVpFragment;
import com.cynezo.app.util.UIHelper;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 专家卡片
 */
public class ExpertCardActivity extends AbstractExpertCardActivity<ExpertCardBean.AnswerEntity> implements View.OnClickListener {

    private ExpertCardBean expertCardBean;
    private boolean isFirst = true;
    private ExpertCardAdapter adapter;
    private ExpertCardBean.UserEntity user;
    private List<ExpertCardBean.AnswerEntity> answerList;
    /**
     * Paging cursor, set to the id of the last answer received; empty or null means the first page
     * is requested next.
     */
    private String max_id;
    private ExpertCardBean.AnswerEntity answerEntity;
    /**
     * Number of answers in the most recent response, kept from setHeaderData.
     */
    private int size;
    private String expertId;
    private String editType;
    private boolean isShowAskArea = false;


    @Override
    protected void initData() {
        super.initData();
        // setData must run before initListener because it reads expertId and editType, which
        // onClick and setHeaderData use later.
        setData();
        initListener();
    }

    private void setData() {
        Intent inData = getIntent();
        expertId = inData.getStringExtra("expertId");
        editType = inData.getStringExtra("editType");
        isShowAskArea = inData.getBooleanExtra("isShowAskArea", false);
        // editType must be present in the intent, because equals is called on it directly; a value
        // other than the three card kinds leaves the default title, label and icon.
        if (editType.equals("cioCard")) {
            tv_header_back.setText(R.string.cio_card);
            tvDomain.setText(R.string.domain);
            Glide.with(getApplicationContext()).load(R.drawable.certification_cio_blue).into(ivexpertcardcertificate);

        } else if (editType.equals("expertCard")) {
            tv_header_back.setText(R.string.expert_card);
            tvDomain.setText(R.string.good_at);
            Glide.with(getApplicationContext()).load(R.drawable.certification_expert_blue).into(ivexpertcardcertificate);

        } else if (editType.equals("teacherCard")) {
            tv_header_back.setText(R.string.teacher_card);
            tvDomain.setText(R.string.teacher_domain);
            Glide.with(getApplicationContext()).load(R.drawable.certification_teacher_blue).into(ivexpertcardcertificate);
        }

        if (isShowAskArea) {
            mAskLayout.setVisibility(View.VISIBLE);
        } else {
            mAskLayout.setVisibility(View.GONE);
        }
        // Sends the first request; max_id is still unset here, so the null cursor branch of
        // requestData is taken.
        requestData();
    }

    private void initListener() {
        tvexpertdetail.setOnClickListener(this);
        mAskLayout.setOnClickListener(this);
        ib_expert_back.setOnClickListener(this);
        tv_header_back.setOnClickListener(this);
        llCard.setOnClickListener(this);
    }

    @Override
    protected void requestData() {
        // With no cursor the API is called with null and starts from the first page.
        if (TextUtils.isEmpty(max_id)) {
            CyneZoApi.getExpertCardData(null, expertId, mHandler);
            Log.i("max_id-->", max_id + "-- ;first_size-->" + size);
        } else {
            // Otherwise the request asks for answers after max_id, so each call continues from the
            // last answer of the previous response.
            if (size < 0) {
                return;
            }
            CyneZoApi.getExpertCardData(max_id, expertId, mHandler);
            Log.i("max_id-->", max_id + "--;size-->" + size);
        }
    }


    @Override
    public void onClick(View v) {
        // expertId must be numeric, because Long.parseLong throws on any other non-empty value.
        if (v.getId() == R.id.card_layout) {
            if (!TextUtils.isEmpty(expertId)) {
                UIHelper.showExpertDetail(this, Long.parseLong(expertId));
            }
        } else if (v.getId() == R.id.ll_ask_for_expert) {
            // user is null until setHeaderData has parsed a response, so taps before then do
            // nothing; the position text passed on is gs and zy joined with no separator.
            if (user != null) {
                AskQuestionActivity.getIn(this, user.getUserid(), user.getNickname(), user.getGs() + user.getZy(), user.getAvatar(), ClassRoomVpFragment.editType);
            }
        } else if (v.getId() == R.id.ib_expert_back) {
            onBackPressed();
        } else if (v.getId() == R.id.tv_expert_back) {
            onBackPressed();
        }
    }

    @Override
    protected BaseListAdapter<ExpertCardBean.AnswerEntity> getListAdapter() {
        adapter = new ExpertCardAdapter(this);
        return adapter;
    }


    @Override
    protected Type getType() {
        // Gson needs the full generic type, a result wrapping a page of answers, which a plain
        // Class object cannot carry because of type erasure.
        return new TypeToken<ResultBean<PageBean<ExpertCardBean.AnswerEntity>>>() {
        }.getType();
    }

    @Override
    public void onRefreshing() {
        // Clearing the cursor before the base refresh makes the following request take the
        // first-page branch of requestData.
        max_id = "";
        super.onRefreshing();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The answer index is one less than the list position, so position 0 has no answer; for
        // example position 3 opens adapter item 2.
        if (position > 0) {
            mListView.setEnabled(true);
            ExpertCardBean.AnswerEntity answerEntity = mAdapter.getItem(position - 1);
            if (answerEntity != null) {
                QuestionDetailActivity.getIn(this, answerEntity.getId());
            }
        }
    }

    @Override
    protected void onRequestFinish() {
        super.onRequestFinish();

    }

    @Override
    protected void setListData(ResultBean<PageBean<ExpertCardBean.AnswerEntity>> resultBean) {
        super.setListData(resultBean);
    }

    @Override
    protected void setHeaderData(String json) {
        super.setHeaderData(json);
        // Empty JSON leaves the header, user and max_id exactly as they were.
        if (TextUtils.isEmpty(json)) {
            Log.e("expert_activity_data", "---is null");
            return;
        }
        Gson mGson = new Gson();
        expertCardBean = mGson.fromJson(json, new TypeToken<ExpertCardBean>() {
        }.getType());
        user = expertCardBean.getUser();
        answerList = expertCardBean.getAnswer();
        size = answerList.size();
        // With three answers, size is 3 and max_id becomes the id of answerList.get(2); with no
        // answers max_id keeps its previous value.
        if (size > 0) {
            answerEntity = answerList.get(size - 1);
            max_id = answerEntity.getId();
            Log.i("max_id-->", max_id + "-- ;then_size-->" + size);
        }
        Glide.with(getApplicationContext()).load(user.getAvatar()).bitmapTransform(new CropCircleTransformation(this)).into(ivexpertportrait);
        tvexpertcardname.setText(user.getUsername());
        tvexpertcardposition.setText(user.getGs() + user.getZy());
        List<ExpertCardBean.TagEntity> tagEntity = expertCardBean.getTagEntity();
        List<String> textlist = new ArrayList<>();

        // Only tag names go to the tag cloud; every other tag field is dropped.
        for (ExpertCardBean.TagEntity bean : tagEntity) {
            textlist.add(bean.getTag_name());
        }
        tagCloudView.setTags(textlist);
        tvexpertbrief.setText(user.getIntroduction());
        try {
            // The same JSON is parsed a second time with org.json to read the "ldentity" value of
            // "user", which ExpertCardBean is not used for here.
            JSONObject jsonObject = new JSONObject(json);
            JSONObject user = new JSONObject(jsonObject.opt("user").toString());
            String userId = user.opt("ldentity").toString();
            // Values "1" and "2" switch the title to the generic card text and load a second
            // certificate into ivexpertcardcertificate1, chosen from editType; any other value
            // changes neither.
            if (userId.equals("1")) {
                tv_header_back.setText(R.string.card);
                if (editType.equals("cioCard")) {
                    Glide.with(getApplicationContext()).load(R.drawable.certification_expert_blue).into(ivexpertcardcertificate1);
                } else {
                    Glide.with(getApplicationContext()).load(R.drawable.certification_cio_blue).into(ivexpertcardcertificate1);
                }
            } else if (userId.equals("2")) {
                tv_header_back.setText(R.string.card);
                if (editType.equals("teacherCard")) {
                    Glide.with(getApplicationContext()).load(R.drawable.certification_expert_blue).into(ivexpertcardcertificate1);
                } else {
                    Glide.with(getApplicationContext()).load(R.drawable.certification_teacher_blue).into(ivexpertcardcertificate1);
                }
            }

        } catch (JSONException e) {
            // A JSONException only skips the identity step; the header views filled above keep
            // their values.
            e.printStackTrace();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        finish();
    }
}
