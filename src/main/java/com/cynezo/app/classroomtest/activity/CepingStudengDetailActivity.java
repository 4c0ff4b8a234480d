/*
 * Shows one student assessment as a pager of question pages and submits the chosen option ids at
 * the end. The assessment is fetched from the server using the id passed in the intent. initView
 * starts that request, and on success the parsed detail bean, which every later step reads, fills
 * the title, the question count and the pager adapter, whose pages list the options and report
 * selection changes back. The previous and next buttons move a shared position field, and next
 * only advances when the current question has an acceptable number of ticked options. On the last
 * question it opens a confirmation that leads to submit, and both a successful submit and a
 * deleted-test error close related screens through their static instance fields.
 */
package com.cynezo.app.classroomtest.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.cynezo.app.R;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.classroomtest.adapter.StudentMulitpleItemAdapter;
import com.cynezo.app.classroomtest.bean.JioaJuan;
import com.cynezo.app.classroomtest.bean.StudentDaTiDetailBean;
import com.cynezo.app.myschool.questionnaire.utils.NoScrollViewPager;
import com.cynezo.app.recruit.Base.BaseActivity;
import com.cynezo.app.util.ErrorBeanUtil;
import com.cynezo.app.util.ToastUtils;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

public class CepingStudengDetailActivity extends BaseActivity {

    /**
     * Filled by the view binder by id; each field is null before binding and after unbind.
     */
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.num)
    TextView num;
    @Bind(R.id.bias)
    TextView bias;
    @Bind(R.id.sum)
    TextView sum;
    @Bind(R.id.viewpager)
    NoScrollViewPager viewpager;
    @Bind(R.id.close)
    ImageView close;
    @Bind(R.id.last)
    ImageView last;
    @Bind(R.id.next)
    ImageView next;

    /**
     * Parsed server response. It stays null until the detail request succeeds, and the next button
     * ignores clicks until then.
     */
    private StudentDaTiDetailBean studentDaTiDetailBean;
    /**
     * Zero-based index of the page the buttons treat as current. It is changed only in
     * onViewClicked and is read by the adapter's selection callback to choose between the next and
     * finish icons.
     */
    private int position = 0;
    /**
     * Test id from the launching intent, kept so the deletion dialog can remove this test from the
     * list screens.
     */
    private String id;

    @Override
    public void initData() {

    }

    /**
     * Nothing is filled in until the request answers; until then the pager has no adapter and the
     * counters are empty.
     */
    @Override
    public void initView() {
        id = getIntent().getStringExtra("id");
        CyneZoApi.school_evaluation_evaluation_show(id, new TextHttpResponseHandler() {

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // The result of the first call is discarded; only the message string from the
                // second call is compared.
                ErrorBeanUtil.getErrorMessage(responseString);
                String errorStr =ErrorBeanUtil.getErrorMessageStr(responseString);
                // Only the exact deleted-test message from the server is handled here; any other
                // failure shows nothing to the user.
                if(errorStr.equals("该试题已被删除")){
                    AlertDialog.Builder builder1=new AlertDialog.Builder(CepingStudengDetailActivity.this);
                    builder1.setTitle("该试题已被删除").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Each static instance is null-checked because those screens may not
                            // be open. The description screen is closed, the deleted id is removed
                            // from both list screens so they stop showing it, and then this screen
                            // finishes.
                            if(ShiTiShuomingStudentActivity.instance!=null)
                            {
                                ShiTiShuomingStudentActivity.instance.finish();
                            }

                            if(KetangTestIndexActivity.instance!=null)
                            {
                                KetangTestIndexActivity.instance.deleteitem(id);
                            }
                            if(StudentCepingListSearchActivity.instance!=null)
                            {
                                StudentCepingListSearchActivity.instance.deleteitem(id);
                            }
                            finish();
                        }
                    });

                    builder1.create().show();
                }
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                // getList() holds one entry per question, and its size becomes the total shown in
                // sum.
                studentDaTiDetailBean = JSON.parseObject(responseString, StudentDaTiDetailBean.class);
                sum.setText(studentDaTiDetailBean.getList().size() + "");
                title.setText(studentDaTiDetailBean.getEvaluation());
                viewpager.setFocusable(true);
                // The gap between pages comes from a dimension resource.
                viewpager.setPageMargin(getResources().getDimensionPixelSize(R.dimen.class_room_4_nt));
                // The adapter reads the bean every time it builds a page, so it can only be
                // attached once the bean exists.
                viewpager.setAdapter(new MyPagerAdapter());
                viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }


                    @Override
                    public void onPageSelected(int position) {
                        num.setText((position + 1) + "");

                        // Counts the options whose select state is 1. Only the size of the list
                        // matters; the strings stored in it are never read.
                        List<String> selectedList = new ArrayList<String>();
                        for (int i = 0; i < studentDaTiDetailBean.getList().get(position).getSelect().size(); i++) {

                            if (studentDaTiDetailBean.getList().get(position).getSelect().get(i).getSelectState() == 1) {
                                selectedList.add(studentDaTiDetailBean.getList().get(position).getSelect().get(i).getSelectState() + "");
                            }
                        }

                        // The previous icon is dimmed only on the first page.
                        if (position == 0) {
                            last.setImageResource(R.drawable.last_survey_off);
                        } else {
                            last.setImageResource(R.drawable.last_survey_on);
                        }

                        // Type "1" is single choice: exactly one answer; otherwise more than one is required
                        if (position == studentDaTiDetailBean.getList().size() - 1) {
                            // On the last page the next button shows a finish icon instead. Blue
                            // means the ticked count meets the rule for the question type and grey
                            // means it does not. For example, a multiple-choice last question with
                            // two ticked options gives 2 > 1 and shows blue finish, while one
                            // ticked option shows grey.
                            if (studentDaTiDetailBean.getList().get(position).getType().equals("1")) {
                                if (selectedList.size() == 1) {
                                    next.setImageResource(R.drawable.finish_survey_blue);
                                } else {
                                    next.setImageResource(R.drawable.finish_survey_gary);
                                }
                            } else {

                                if (selectedList.size() > 1) {
                                    next.setImageResource(R.drawable.finish_survey_blue);
                                } else {
                                    next.setImageResource(R.drawable.finish_survey_gary);
                                }
                            }
                        } else {
                            if (studentDaTiDetailBean.getList().get(position).getType().equals("1")) {

                                if (selectedList.size() == 1) {
                                    next.setImageResource(R.drawable.next_survey_blue);
                                } else {
                                    next.setImageResource(R.drawable.next_survey_gary);
                                }

                            } else {

                                if (selectedList.size() > 1) {
                                    next.setImageResource(R.drawable.next_survey_blue);
                                } else {
                                    next.setImageResource(R.drawable.next_survey_gary);
                                }
                            }
                        }

                        selectedList.clear();
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                });
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_ceping_studeng_detail;
    }

    /**
     * Back asks for confirmation instead of leaving at once. Only the positive button finishes the
     * screen; the negative button just closes the dialog.
     */
    @Override
    public void onBackPressed() {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("您还没有完成测评确定离开吗?")
                .setMessage("")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });

        builder.create().show();
    }

    /**
     * One handler serves all three buttons and switches on the clicked view's id.
     */
    @OnClick({R.id.close, R.id.last, R.id.next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Close shows the same leave confirmation as the back key.
            case R.id.close:

                AlertDialog.Builder builder1 = new AlertDialog.Builder(this);
                builder1.setTitle("您还没有完成测评确定离开吗?")
                        .setMessage("")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                finish();
                            }
                        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });

                builder1.create().show();

                break;
            case R.id.last:
                // At index 0 position stays where it is, and a toast says this is already the
                // first page.
                if (position > 0) {
                    position--;
                    viewpager.setCurrentItem(position);
                } else {
                    ToastUtils.showToast(this, "已经是第一页了");
                    Log.d("CepingStudengDetailActi", "position:" + position);
                }
                break;
            case R.id.next:
                // Before the detail has loaded there are no questions to check, so next does
                // nothing.
                if (studentDaTiDetailBean == null) {
                    break;
                }
                // position is moved forward first, and index points back at the page being left.
                // Every failing branch below decrements it again, so position only stays advanced
                // when the pager actually moves. For example, on page 0 with one option ticked on
                // a type "1" question, position becomes 1, index 0 is checked and the pager shows
                // page 1.
                position++;

                int index = position - 1;
                List<String> selectedList = new ArrayList<String>();
                for (int i = 0; i < studentDaTiDetailBean.getList().get(index).getSelect().size(); i++) {

                    if (studentDaTiDetailBean.getList().get(index).getSelect().get(i).getSelectState() == 1) {
                        selectedList.add(studentDaTiDetailBean.getList().get(index).getSelect().get(i).getSelectState() + "");
                    }
                }
                // On the last question next never moves the pager. An acceptable answer opens the
                // submit confirmation and any other count shows a toast; either way position is
                // put back to the last index. With 5 questions, position goes from 4 to 5, index 4
                // equals size - 1, and position returns to 4.
                if (index == studentDaTiDetailBean.getList().size() - 1) {
                    if (studentDaTiDetailBean.getList().get(index).getType().equals("1")) {
                        if (selectedList.size() == 1) {
                            createDialog();
                        } else {
                            ToastUtils.showToast(this, "请选择试题答案");
                        }
                        position--;
                    } else {

                        if (selectedList.size() > 1) {
                            createDialog();
                        } else {
                            // Reached when fewer than two options are ticked, so the toast reminds
                            // the user that this question takes several answers.
                            ToastUtils.showToast(this, "本题为多选题");
                        }
                        position--;
                    }
                } else {
                    // On a middle page only an acceptable answer count lets the pager move to the
                    // incremented position.
                    if (studentDaTiDetailBean.getList().get(index).getType().equals("1")) {

                        if (selectedList.size() == 1) {
                            viewpager.setCurrentItem(position);
                        } else {
                            position--;
                            ToastUtils.showToast(this, "请选择试题答案");
                        }

                    } else {

                        if (selectedList.size() > 1) {
                            viewpager.setCurrentItem(position);
                        } else {
                            position--;
                            ToastUtils.showToast(this, "本题为多选题");
                        }
                    }
                }

                selectedList.clear();
                break;
        }
    }

    /**
     * Collects the ids of every option with select state 1, question by question and then option
     * by option, and posts them with the test id. It relies on the bean being loaded, which holds
     * because it is only reached through the next button's last-page confirmation.
     */
    public void submit(final String id) {

        List<String> idList = new ArrayList<String>();
        List<StudentDaTiDetailBean.ListBean> list = studentDaTiDetailBean.getList();
        for (int i = 0; i < list.size(); i++) {

            for (int j = 0; j < list.get(i).getSelect().size(); j++) {

                if (list.get(i).getSelect().get(j).getSelectState() == 1) {
                    idList.add(list.get(i).getSelect().get(j).getId());
                }

            }
        }

        // The failure path repeats the detail request's handling of a deleted test.
        CyneZoApi.school_evaluation_submit(id, idList, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                ErrorBeanUtil.getErrorMessage(responseString);
                String errorStr =ErrorBeanUtil.getErrorMessageStr(responseString);
                if(errorStr.equals("该试题已被删除")){
                    AlertDialog.Builder builder1=new AlertDialog.Builder(CepingStudengDetailActivity.this);
                    builder1.setTitle("该试题已被删除").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if(ShiTiShuomingStudentActivity.instance!=null)
                            {
                                ShiTiShuomingStudentActivity.instance.finish();
                            }

                            if(KetangTestIndexActivity.instance!=null)
                            {
                                KetangTestIndexActivity.instance.deleteitem(id);
                            }
                            if(StudentCepingListSearchActivity.instance!=null)
                            {
                                StudentCepingListSearchActivity.instance.deleteitem(id);
                            }
                            finish();
                        }
                    });

                    builder1.create().show();
                }
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {

                // On success the search list screen is closed and the result id from the response
                // is passed to the result screen. This screen then finishes, so back does not
                // return to the submitted test.
                if(StudentCepingListSearchActivity.instance!=null)
                {
                    StudentCepingListSearchActivity.instance.finish();
                }
                JioaJuan jioaJuan = JSON.parseObject(responseString, JioaJuan.class);
                Intent intent = new Intent(CepingStudengDetailActivity.this, CepingResultActivity.class);
                intent.putExtra("id", jioaJuan.getResult_id());
                startActivity(intent);
                finish();

            }
        });
    }

    /**
     * Shown only when next is pressed on the last question with an acceptable answer. Confirming
     * reads the test id again from the intent and submits it, while cancelling leaves the user on
     * the last question.
     */
    public void createDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("确定提交评测吗").setMessage("")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String id = getIntent().getStringExtra("id");
                        submit(id);

                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });

        builder.create().show();
    }

    /**
     * Builds one page per question, each a RecyclerView of that question's options. The pager
     * adapter is itself the selection listener, so ticking an option updates the next icon at
     * once.
     */
    private class MyPagerAdapter extends PagerAdapter implements StudentMulitpleItemAdapter.SelectItemListener {

        /**
         * Removes the page view added in instantiateItem. The object returned there is the view
         * itself, which isViewFromObject relies on.
         */
        @Override
        public void destroyItem(View container, int position, Object object) {
            ((ViewPager) container).removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The page layout is inflated without a parent and added to the container here, before
            // the view is returned as the page's key.
            View view = View.inflate(CepingStudengDetailActivity.this, R.layout.multiple_choice_viewpager_item, null);
            RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recycel);
            container.addView(view);

            recyclerView.setLayoutManager(new LinearLayoutManager(CepingStudengDetailActivity.this));
            // Each option adapter gets only its own question's entry, plus this adapter as the
            // callback for selection changes.
            recyclerView.setAdapter(new StudentMulitpleItemAdapter(studentDaTiDetailBean.getList().get(position), this));
            return view;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public int getCount() {
            // One page per question in the loaded bean.
            return studentDaTiDetailBean.getList().size();
        }

        /**
         * Left empty, so any saved pager state is ignored.
         */
        @Override
        public void restoreState(Parcelable state, ClassLoader loader) {

        }

        /**
         * Called with the current question's options and type, and applies the same icon rules as
         * the page-change listener. The activity's position field decides between the finish and
         * next icons; with 3 questions, position 2 gets the finish icon.
         */
        @Override
        public void onSelectItemListener(List<StudentDaTiDetailBean.ListBean.SelectBean> selectList, String type) {

            List<String> selectedList = new ArrayList<String>();
            for (int i = 0; i < selectList.size(); i++) {

                if (selectList.get(i).getSelectState() == 1) {
                    selectedList.add(selectList.get(i).getSelectState() + "");
                }
            }

            if (position == studentDaTiDetailBean.getList().size() - 1) {
                if (type.equals("1")) {
                    if (selectedList.size() == 1) {
                        next.setImageResource(R.drawable.finish_survey_blue);
                    } else {
                        next.setImageResource(R.drawable.finish_survey_gary);
                    }
                } else {

                    if (selectedList.size() > 1) {
                        next.setImageResource(R.drawable.finish_survey_blue);
                    } else {
                        next.setImageResource(R.drawable.finish_survey_gary);
                    }
                }
            } else {
                if (type.equals("1")) {

                    if (selectedList.size() == 1) {
                        next.setImageResource(R.drawable.next_survey_blue);
                    } else {
                        next.setImageResource(R.drawable.next_survey_gary);
                    }

                } else {

                    if (selectedList.size() > 1) {
                        next.setImageResource(R.drawable.next_survey_blue);
                    } else {
                        next.setImageResource(R.drawable.next_survey_gary);
                    }
                }
            }

            selectedList.clear();

        }
    }
}
