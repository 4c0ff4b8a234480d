/*
 * Searches the teacher's questionnaires by keyword and lists them, with pull-to-refresh and
 * load-more paging. A search, a refresh and a load-more all go through getData. It sends the
 * keyword and an add_time cursor to CyneZoApi.TeacherSearch, parses the JSON reply into
 * MultipleTeacherBean rows and hands them to handleData, which replaces or extends past_lecture.
 * Row taps store the row index in utils.potions before opening other screens. Those screens report
 * back through flags in utils, and onResume applies them to the matching row.
 */
package com.cynezo.app.myschool.questionnaire.teacher;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cynezo.app.AppContext;
import com.cynezo.app.R;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.improve.widget.RecyclerRefreshLayout;
import com.cynezo.app.myschool.questionnaire.MultipleTeacherActivity;
import com.cynezo.app.myschool.questionnaire.adapter.MultipleTeacherListAdapter;
import com.cynezo.app.myschool.questionnaire.bean.MultipleTeacherBean;
import com.cynezo.app.myschool.questionnaire.bean.UrlBean;
import com.cynezo.app.myschool.questionnaire.utils.utils;
import com.cynezo.app.myschool.questionnaire.window.TeacherWindow;
import com.cynezo.app.myschool.util.Utils;
import com.cynezo.app.recruit.Base.BaseActivity;
import com.cynezo.app.ui.dialog.EditTextWithDel;
import com.cynezo.app.util.DialogHelp;
import com.cynezo.app.util.ErrorBeanUtil;
import com.cynezo.app.util.ToastUtils;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class MultipleTeacherSearchActivity extends BaseActivity implements View.OnClickListener, MultipleTeacherListAdapter.OnItemClickListener {

    @Bind(R.id.input_search)
    EditTextWithDel textInput;
    @Bind(R.id.view_line)
    View viewLine;
    @Bind(R.id.linearLayout2)
    LinearLayout linearLayout2;
    @Bind(R.id.txt_search)
    TextView txtSearch;
    @Bind(R.id.imageView1)
    ImageView imageView1;
    @Bind(R.id.view_pager_line)
    View viewPagerLine;
    @Bind(R.id.common_lv)
    RecyclerView recycelLv;
    @Bind(R.id.common_rv)
    RecyclerRefreshLayout swipeLv;
    /**
     * Rows currently shown, in the order received. The load-more cursor comes from its last entry,
     * and onResume indexes into it with utils.potions.
     */
    private List<MultipleTeacherBean> past_lecture = new ArrayList<MultipleTeacherBean>();
    MultipleTeacherListAdapter mAdapter;
    /**
     * Keyword of the last search started from the search button or the keyboard. Refresh, load-more
     * and the reload after a delete all reuse it, so it stays null until a search is started.
     */
    private String text;

    @Override
    public void initView() {
        textInput.setImeOptions(EditorInfo.IME_ACTION_SEARCH);//设置软键盘的搜索按钮
        textInput.setInputType(InputType.TYPE_CLASS_TEXT);//设置输入类型
        textInput.setSingleLine(true);//单行
        textInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
                // Soft keyboard actions arrive with the search or done id and may carry a null
                // event, while a hardware Enter key comes as an event, so all three start a
                // search. Returning true marks the action as handled.
                if (actionId == EditorInfo.IME_ACTION_SEARCH//修改回车键功能
                        || actionId == EditorInfo.IME_ACTION_DONE
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {

                    Search();
                    return true;
                }
                return false;
            }
        });
        txtSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                text = textInput.getText().toString();
                getData("", true, text);
            }
        });
        swipeLv.setColorSchemeResources(R.color.swiperefresh_color1, R.color.swiperefresh_color2, R.color.swiperefresh_color3, R.color.swiperefresh_color4);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recycelLv.setLayoutManager(linearLayoutManager);
        // This activity is passed as the row listener, so it receives onItemClick, onIssueClick
        // and onMoreClick.
        mAdapter = new MultipleTeacherListAdapter(this, past_lecture, this);
        recycelLv.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
        swipeLv.setSuperRefreshLayoutListener(new RecyclerRefreshLayout.SuperRefreshLayoutListener() {
            @Override
            public void onRefreshing() {
                // A pull-down reloads the first page with an empty cursor and the stored keyword.
                // Before any search, that keyword is null.
                getData("", true, text);
            }

            @Override
            public void onLoadMore() {
                // The add_time of the last row shown is the paging cursor. For example, if the
                // last row has add_time T, the request carries T and handleData appends the
                // returned rows after it.
                String addTime = past_lecture.get(past_lecture.size() - 1).getAdd_time();
                getData(addTime,false, text);
            }
        });

        // Posted so it runs once the layout is attached. It shows the refresh indicator and calls
        // the layout's onRefresh when the screen opens, before any keyword has been stored.
        swipeLv.post(new Runnable() {
            @Override
            public void run() {
                swipeLv.setRefreshing(true);
                swipeLv.onRefresh();
            }
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {

    }

    /**
     * Keyboard search path. It stores the box's text, so later refreshes and pages use the same
     * keyword.
     */
    void Search() {
        text = textInput.getText().toString();
        getData("", true, text);
    }
    /**
     * isRefresh chooses between replacing and appending in handleData, and it is final so the
     * response handler can read it. The text parameter hides the field of the same name, so the
     * keyword sent is the one passed in.
     */
    private void getData(String addTime,final boolean isRefresh, String text) {
        TextHttpResponseHandler response = new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int i, Header[] headers, String s) {
                try {
                    Type type=new TypeToken<List<MultipleTeacherBean>>(){}.getType();
                    // Gson turns the reply into the row list. A reply that is not such a list
                    // throws, which shows a 'no more' toast and is passed on to onFailure with the
                    // same status and body.
                    List<MultipleTeacherBean> list = (List<MultipleTeacherBean>) AppContext.createGson().fromJson(s, type);
                    handleData(list, isRefresh);
                } catch (Exception e) {
                    ToastUtils.showToast(MultipleTeacherSearchActivity.this, "没有更多了");
                    e.printStackTrace();
                    onFailure(i, headers, s, e);
                }
            }

            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                // Only a failed load-more shows this toast. A failed refresh leaves the list as it
                // is and shows nothing here.
                if (!isRefresh) {
                    AppContext.showToast("没有相关内容", 1000, 0, Gravity.CENTER);
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Runs after either success or failure, so the refresh or load-more indicator
                // stops in both cases.
                swipeLv.onComplete();
            }
        };
        // The contract and company ids are read through Utils for this context. addTime is empty
        // for a first page.
        CyneZoApi.TeacherSearch(addTime,Utils.getContractid(this), Utils.getCmyid(this), text, response);
    }

    private void handleData(List<MultipleTeacherBean> list, boolean isRefresh) {
        // A refresh replaces the rows, while a load-more only appends.
        if (isRefresh) {
            // An empty refresh clears the rows already shown and shows a toast.
            if (list.size() == 0) {
                past_lecture.clear();
                mAdapter.notifyDataSetChanged();
                AppContext.showToast("没有相关内容", 1000, 0, Gravity.CENTER);
            } else {
                past_lecture.clear();
                past_lecture.addAll(list);
                // A non-empty refresh rebuilds the adapter and layout manager over the same list
                // instead of only notifying the existing adapter.
                mAdapter = new MultipleTeacherListAdapter(this, past_lecture, this);
                recycelLv.setLayoutManager(new LinearLayoutManager(this));
                recycelLv.setAdapter(mAdapter);
                mAdapter.notifyDataSetChanged();
            }
        } else {
            // An empty page leaves the list as it is and only reports that there is nothing more.
            if (list.size() == 0) {
               ToastUtils.showToast(this, "没有更多了");
            } else {

                past_lecture.addAll(list);
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.multiple_srarch_layout;
    }

    @OnClick(R.id.imageView1)
    @Override
    public void onClick(View v) {
        // Only the back image is handled, and it closes the screen.
        switch (v.getId()) {
            case R.id.imageView1:
                finish();
                break;
        }
    }

    @Override
    public void onItemClick(MultipleTeacherBean bean, int potions) {
        // Records the tapped row so onResume can apply what the opened screen reports. For
        // example, tapping row 2 sets potions to 2. If that screen then sets isSave to 1 with a
        // new title, row 2 is renamed on return.
        utils.potions = potions;
        Intent intent = new Intent(this, MultipleTeacherActivity.class);
        intent.putExtra("id", bean.getId());
        intent.putExtra("title", bean.getTitle());
        // The open flag is sent as text, so 0 becomes "0".
        intent.putExtra("open", bean.getOpen() + "");
        startActivity(intent);
    }

    @Override
    public void onIssueClick(MultipleTeacherBean bean) {
        // An unpublished questionnaire (open 0) is published. Any other value fetches its
        // statistics link instead.
        if (bean.getOpen() == 0) {
            CyneZoApi.publishQuestion(bean.getId(), Utils.getCmyid(this), Utils.getContractid(this), new TextHttpResponseHandler() {
                @Override
                public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                    ErrorBeanUtil.getErrorMessage(s);
                }

                @Override
                public void onSuccess(int i, Header[] headers, String s) {
                    AppContext.showToast("发布成功", 1000, 0, Gravity.CENTER);
                }
            });
        } else {
            CyneZoApi.questionStat(bean.getId(), Utils.getCmyid(this), new TextHttpResponseHandler() {
                @Override
                public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                    ErrorBeanUtil.getErrorMessage(s);
                }

                @Override
                public void onSuccess(int i, Header[] headers, String s) {
                    try {
                        Type type=new TypeToken<UrlBean>(){}.getType();
                        // The reply is read as a UrlBean, and its num and url are handed to
                        // WebViewTeacher. A reply that cannot be parsed goes to onFailure.
                        UrlBean bean = (UrlBean) AppContext.createGson().fromJson(s,type);
                        Intent intent=new Intent(MultipleTeacherSearchActivity.this, WebViewTeacher.class);
                        intent.putExtra("num",bean.getNum());
                        intent.putExtra("url",bean.getUrl());
                        startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                        onFailure(i, headers, s, e);
                    }
                }
            });
        }
    }

    @Override
    public void onMoreClick(MultipleTeacherBean bean, int potions) {
        // Stores the row index for onResume, as onItemClick does, then opens TeacherWindow with
        // the id and title but no open flag.
        utils.potions = potions;
        Intent intent = new Intent(this, TeacherWindow.class);
        intent.putExtra("id", bean.getId());
        intent.putExtra("title", bean.getTitle());
        startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Flags in utils are set by the screens opened from this list. Each branch applies one
        // change to the row at utils.potions, then resets its flag and the index so it runs only
        // once. The branches run in order, and after one resets potions to -1 the later ones are
        // skipped.
        if (utils.isSave == 1&&utils.potions>=0) {
            past_lecture.get(utils.potions).setTitle(utils.title);
            mAdapter.notifyDataSetChanged();
            utils.isSave = 0;
            utils.title="";
            utils.potions=-1;
        }  if (utils.isOpen == 1&&utils.potions>=0) {
            // Marking the row open means a later issue click on it takes the statistics path
            // instead of publishing.
            past_lecture.get(utils.potions).setOpen(1);
            mAdapter.notifyDataSetChanged();
            utils.isOpen = 0;
            utils.potions=-1;
        } if (utils.isDel == 1&&utils.potions>=0) {
            // This branch only asks for confirmation. The row leaves the list when the delete
            // succeeds and the list is reloaded.
            showDialog(past_lecture.get(utils.potions).getId());
            utils.isDel=0;
            utils.potions=-1;
        } if (utils.isDels == 1&&utils.potions>=0) {
            // Removes the row locally, and no request is sent from this branch.
            past_lecture.remove(utils.potions);
            mAdapter.notifyDataSetChanged();
            utils.isDels=0;
            utils.potions=-1;
        }

    }

    /**
     * Asks before deleting the questionnaire with this id. On confirm the delete request is sent.
     * On success, the first page is reloaded with the stored keyword, so the list is rebuilt from
     * the server's reply and the row is not removed locally. Cancel only dismisses the dialog.
     */
    private void showDialog(final String id){
        DialogHelp.getConfirmDialog(this, "确认删除该问卷?", "删除后将不能再更改", "确定", "取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                CyneZoApi.DelQuestion(id, Utils.getCmyid(MultipleTeacherSearchActivity.this), new TextHttpResponseHandler() {
                    @Override
                    public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                        ErrorBeanUtil.getErrorMessage(s);
                    }
                    @Override
                    public void onSuccess(int i, Header[] headers, String s) {
                        AppContext.showToast("删除成功", 1000, 0, Gravity.CENTER);
                        getData("", true, text);
                    }
                });
            }
        }, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).show();
    }
}
