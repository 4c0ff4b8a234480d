/*
 * Shows a teacher one evaluation question by question and lets them delete, edit or publish it, or
 * open its statistics. initView reads the id and open extras from the launching intent and fetches
 * the evaluation. Only after the response is parsed does the pager get its adapter, so
 * studentDaTiDetailBean is already set before any page is built. The arrow buttons move the pager
 * through the position field, and a page listener keeps the page number and arrow icons in step. A
 * static instance lets other classes reach this screen, and after a delete or publish this screen
 * calls the static instances of the list, search and explanation screens to update them.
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
import com.cynezo.app.classroomtest.bean.StudentDaTiDetailBean;
import com.cynezo.app.myschool.questionnaire.utils.NoScrollViewPager;
import com.cynezo.app.myschool.util.Utils;
import com.cynezo.app.recruit.Base.BaseActivity;
import com.cynezo.app.util.ErrorBeanUtil;
import com.cynezo.app.util.SpUtils;
import com.cynezo.app.util.ToastUtils;
import com.loopj.android.http.TextHttpResponseHandler;

import java.util.List;

public class CepingTeacherDetailActivity extends BaseActivity {

    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.num)
    TextView num;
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
    @Bind(R.id.delete_survey_iv)
    ImageView delete_survey_iv;
    @Bind(R.id.edit_survey_iv)
    ImageView edit_survey_iv;
    @Bind(R.id.fabu_tongji)
    ImageView fabu_tongji;
    /**
     * Evaluation id taken from the intent's "id" extra. It is sent with the fetch, delete and
     * publish requests and passed to the edit and statistics screens.
     */
    private String id;
    private StudentDaTiDetailBean studentDaTiDetailBean;
    /**
     * Index the arrow buttons last moved to, starting at 0. Only the last and next handlers change
     * it; the page listener's parameter of the same name shadows it and does not update it.
     */
    private int position = 0;
    /**
     * Value of the "open" extra. "0" shows the release icon and leads to the publish dialog; it is
     * set to "1" in memory once publishing succeeds.
     */
    private String open;
    /**
     * Non-null from getLayoutId until onDestroy so that other classes can reach this screen
     * statically; any caller must null-check it.
     */
    public static CepingTeacherDetailActivity instance;

    @Override
    public int getLayoutId() {
        instance = this;
        return R.layout.activity_ceping_teacher_detail;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleared after super.onDestroy so the static field does not keep a destroyed activity
        // reachable.
        instance = null;
    }

    /**
     * Replaces the displayed title. The edit button passes this text on, so
     * TeacherCepingSettingActivity receives the updated title.
     */
    public void refreshTitleItem(String tt) {
        title.setText(tt);
    }

    @Override
    public void initView() {
        id = getIntent().getStringExtra("id");
        open = getIntent().getStringExtra("open");
        // Nothing but the layout is filled until this request succeeds. On failure the pager never
        // gets an adapter, studentDaTiDetailBean stays null, and the next button does nothing.
        CyneZoApi.school_evaluation_evaluation_show(id, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, cz.msebera.android.httpclient.Header[] headers, String responseString, Throwable throwable) {
                ErrorBeanUtil.getErrorMessage(responseString);
            }

            @Override
            public void onSuccess(int statusCode, cz.msebera.android.httpclient.Header[] headers, String responseString) {
                studentDaTiDetailBean = JSON.parseObject(responseString, StudentDaTiDetailBean.class);
                // sum shows the question count, for example "5" for a five-item list; num is
                // changed only by the page listener.
                sum.setText(studentDaTiDetailBean.getList().size() + "");
                title.setText(studentDaTiDetailBean.getEvaluation());

                viewpager.setFocusable(true);

                viewpager.setPageMargin(getResources().getDimensionPixelSize(R.dimen.class_room_4_nt));
                // The listener is added after setAdapter, so it reacts only to later page changes;
                // until then num and the arrow icons keep whatever the layout set.
                viewpager.setAdapter(new MyPagerAdapter());
                viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageSelected(int position) {
                        // Trace for a 3-item list: selecting page 2 shows "3" and switches last to
                        // its on icon. It switches next to its off icon because 2 == 3 - 1.
                        num.setText((position + 1) + "");
                        if (position == 0) {
                            last.setImageResource(R.drawable.last_survey_off);
                        } else {
                            last.setImageResource(R.drawable.last_survey_on);
                        }
                        if (position == studentDaTiDetailBean.getList().size() - 1) {
                            next.setImageResource(R.drawable.next_survey_off);
                        } else {
                            next.setImageResource(R.drawable.next_survey_on);
                        }
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                });
            }
        });
    }

    @Override
    public void initData() {
        // Reads open, which was taken from the intent in initView. "0" gets the release icon and
        // any other value gets the statistics icon.
        if (open.equals("0")) {
            fabu_tongji.setImageResource(R.drawable.release_survey);
        } else {
            fabu_tongji.setImageResource(R.drawable.statistics_survey);
        }
    }

    /**
     * Builds one page per question from studentDaTiDetailBean. The bean must be non-null whenever
     * the pager asks for pages, which holds because the adapter is attached only in the success
     * callback.
     */
    private class MyPagerAdapter extends PagerAdapter implements StudentMulitpleItemAdapter.SelectItemListener {

        @Override
        public int getCount() {
            return studentDaTiDetailBean.getList().size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Inflates a fresh page on every call without reuse and adds it to the container. The
            // question at this index then gets a StudentMulitpleItemAdapter, with this pager
            // adapter as its selection listener.
            View rootView = View.inflate(
                    CepingTeacherDetailActivity.this,
                    R.layout.multiple_choice_viewpager_item, null);
            RecyclerView recycel = (RecyclerView) rootView
                    .findViewById(R.id.recycel);
            container.addView(rootView);
            recycel.setLayoutManager(new LinearLayoutManager(
                    CepingTeacherDetailActivity.this));
            recycel.setAdapter(new StudentMulitpleItemAdapter(
                    studentDaTiDetailBean.getList().get(position), MyPagerAdapter.this));
            return rootView;
        }

        @Override
        public void destroyItem(View container, int position, Object object) {
            ((ViewPager) container).removeView((View) object);
        }

        /**
         * Selections reported by the item adapter are ignored.
         */
        @Override
        public void onSelectItemListener(List<StudentDaTiDetailBean.ListBean.SelectBean> selectBeen, String questionid) {

        }

        /**
         * Empty override, so any saved pager state passed in is discarded.
         */
        @Override
        public void restoreState(Parcelable state, ClassLoader loader) {

        }
    }

    @OnClick({R.id.close, R.id.last, R.id.next, R.id.delete_survey_iv, R.id.edit_survey_iv, R.id.fabu_tongji})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.close:
                finish();
                break;
            case R.id.last:
                // Moves back one page; at position 0 a toast is shown instead of moving.
                if (position > 0) {
                    position--;
                    viewpager.setCurrentItem(position);
                } else {
                    ToastUtils.showToast(CepingTeacherDetailActivity.this, "已经是第一页了");
                }
                break;
            case R.id.next:
                // Stops a tap made before the fetch returns, when there is no list to measure
                // against.
                if (studentDaTiDetailBean == null)
                    break;
                // With 5 questions the last index is 4: from position 3 the pager moves to 4, and
                // at 4 a toast is shown instead.
                if (position < studentDaTiDetailBean.getList().size() - 1) {
                    position++;
                    viewpager.setCurrentItem(position);
                } else {
                    ToastUtils.showToast(CepingTeacherDetailActivity.this, "已经是最后一页了");
                }

                break;
            case R.id.delete_survey_iv:
                // Deletion happens only after the positive button is pressed. The negative
                // button's listener is empty, so the dialog just closes.
                AlertDialog.Builder builder = new AlertDialog.Builder(CepingTeacherDetailActivity.this);
                builder.setTitle("确定删除该测评吗？").setMessage("").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Besides the evaluation id, the request sends the contract id from Utils
                        // and the school id stored in SpUtils under SCHOOLid.
                        CyneZoApi.school_evaluation_del_teacher_evaluation(id, Utils.getContractid(CepingTeacherDetailActivity.this), SpUtils.getString(CepingTeacherDetailActivity.this, SpUtils.SCHOOLid, ""), new TextHttpResponseHandler() {
                            @Override
                            public void onFailure(int statusCode, cz.msebera.android.httpclient.Header[] headers, String responseString, Throwable throwable) {
                                ErrorBeanUtil.getErrorMessage(responseString);


                            }

                            @Override
                            public void onSuccess(int statusCode, cz.msebera.android.httpclient.Header[] headers, String responseString) {
                                // The deleted id is removed from the search and list screens if
                                // they exist, and the explanation screen is closed. Then this
                                // screen finishes, since the evaluation it shows no longer exists.
                                if (TeacherCepingSearchActivity.instance != null)
                                    TeacherCepingSearchActivity.instance.deleItem(id);
                                if (TeacherCepingListActivity.instance != null)
                                    TeacherCepingListActivity.instance.deleItem(id);
                                if (TeacherShiTiShuomingActivity.instance != null) {
                                    TeacherShiTiShuomingActivity.instance.finish();
                                }
                                finish();
                            }
                        });
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
                builder.create().show();
                break;
            case R.id.edit_survey_iv:
                Intent intent = new Intent(CepingTeacherDetailActivity.this, TeacherCepingSettingActivity.class);
                intent.putExtra("id", id);
                // Passes the title currently displayed, which may differ from the fetched one
                // after refreshTitleItem.
                intent.putExtra("title", title.getText().toString());
                startActivity(intent);
                break;
            case R.id.fabu_tongji:
                // When open is "1" this opens TongJiActivity with the id; any other value asks for
                // confirmation to publish first.
                if (open.equals("1")) {
                    Intent tongji = new Intent(CepingTeacherDetailActivity.this, TongJiActivity.class);
                    tongji.putExtra("id", id);
                    startActivity(tongji);
                } else {
                    AlertDialog.Builder builder1 = new AlertDialog.Builder(CepingTeacherDetailActivity.this);
                    builder1.setTitle("确定发布?").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            CyneZoApi.school_Evaluation_evaluation_open(id, new TextHttpResponseHandler() {
                                @Override
                                public void onFailure(int statusCode, cz.msebera.android.httpclient.Header[] headers, String responseString, Throwable throwable) {
                                    ErrorBeanUtil.getErrorMessage(responseString);
                                }

                                @Override
                                public void onSuccess(int statusCode, cz.msebera.android.httpclient.Header[] headers, String responseString) {
                                    // open is updated in memory, so the next tap on this button
                                    // goes to statistics without refetching. The explanation,
                                    // search and list screens are refreshed if they exist.
                                    open = "1";
                                    fabu_tongji.setImageResource(R.drawable.statistics_survey);
                                    if (TeacherShiTiShuomingActivity.instance != null)
                                        TeacherShiTiShuomingActivity.instance.refresh();
                                    if (TeacherCepingSearchActivity.instance != null)
                                        TeacherCepingSearchActivity.instance.refresh();
                                    if (TeacherCepingListActivity.instance != null)
                                        TeacherCepingListActivity.instance.refresh();
                                }
                            });
                        }
                    }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    });
                    builder1.create().show();
                }
                break;
        }
    }

}
