/*
 * Shows a company's lectures in a RecyclerView, with a delayed full refresh and paged load-more.
 * refresh and the scroll listener both go through getData, which calls CyneZoApi.getCompanyDetail
 * with the host activity's contract_id. The response's three lecture groups are merged and handed
 * to handleData, which either replaces or appends to the adapter list. The SpUtils flag
 * "isNeedRefreshKnow" is cleared after every request; if it is true when the fragment becomes
 * visible, the list reloads. Tapping an item opens a live or past chat room by status, and the
 * blue action opens a sharing sheet.
 */
package com.cynezo.app.company.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.cynezo.app.AppContext;
import com.cynezo.app.R;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.company.adapter.ServiceKnowAdapter;
import com.cynezo.app.company.animation.ScaleInAnimation;
import com.cynezo.app.company.bean.AllLectureBean;
import com.cynezo.app.huanxin.chatroom.ClassRoomCRCompanyActivity;
import com.cynezo.app.huanxin.chatroom.CompanyChatBasePastActivity;
import com.cynezo.app.improve.bean.classroom.ClassRoomLectureBean;
import com.cynezo.app.newclassrooms.refresh.OnRecycleViewScrollListener;
import com.cynezo.app.newservice.activity.NewServiceDNActivity;
import com.cynezo.app.newservice.activity.ServiceCheckBoxActivity;
import com.cynezo.app.recruit.Base.BaseFragment;
import com.cynezo.app.util.SpUtils;
import com.cynezo.app.widget.ActionSheetDialog;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class ServiceKnowFragment extends BaseFragment implements ServiceKnowAdapter.OnItemClickListener, ServiceKnowAdapter.OnItemLongClickListener{

    @Bind(R.id.fragment_recyclerview)
    RecyclerView recyclerView;
    @Bind(R.id.line_null)
    LinearLayout line_null;
    @Bind(R.id.iv_null)
    ImageView iv_null;
    @Bind(R.id.tv_null)
    TextView tv_null;
    ServiceKnowAdapter mAdapter;
    NewServiceDNActivity mActivity;
    private String id;
    /**
     * idList, logo, type and classX are filled only from the result extras in onActivityResult.
     */
    private ArrayList<String> idList=new ArrayList<String>();
    private ArrayList<String> logo;
    private String type;
    private String classX;
    /**
     * onActivityResult stores extras only for this request code, combined with a result code of
     * 200.
     */
    public final int CREATE_CODE = 100;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recyclerview2;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView(View view) {

    }

    // get list data from server，and set to mAdapter
    private void getData(boolean isRefresh, String beginTime) {
        // onFinish runs after success or failure: it hides the adapter header and resets the
        // refresh flag to false.
        TextHttpResponseHandler handler = new TextHttpResponseHandler() {

            @Override
            public void onFinish() {
                super.onFinish();
                mAdapter.hideHeader();
                SpUtils.saveBoolean(getActivity(),"isNeedRefreshKnow",false);
            }

            @Override
            public void onSuccess(int i, Header[] headers, String s) {
                // Groups are merged in the order begin, soon, past, and a null group is skipped.
                // For example, 2 begin, null soon and 3 past give 5 items with the begin ones
                // first.
                List<ClassRoomLectureBean> list = new ArrayList<ClassRoomLectureBean>();
                Type type = new TypeToken<AllLectureBean>() {
                }.getType();
                // The TypeToken gives Gson the target type for parsing the response body into an
                // AllLectureBean.
                AllLectureBean bean = AppContext.createGson().fromJson(s, type);

                if(bean.getBegin_lecture()!=null){
                    list.addAll(bean.getBegin_lecture());
                }
                if(bean.getSoon_lecture()!=null){
                    list.addAll(bean.getSoon_lecture());
                }
                if(bean.getPast_lecture()!=null){
                    list.addAll(bean.getPast_lecture());
                }

                handleData(list, isRefresh);

            }

            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                // On failure the load-more footer is hidden and no data changes; a toast asks the
                // user to retry later.
                mAdapter.setHasFooter(false);
                // The response can arrive after the fragment has left its activity, so the toast
                // is shown only while one is attached.
                if (getActivity() != null) {
                    Toast.makeText(getActivity(), "加载失败，请稍后重试", Toast.LENGTH_SHORT).show();
                }
            }
        };
        // Without the host activity no request is sent, so neither callback runs and the header is
        // not hidden.
        if (mActivity!= null)
        CyneZoApi.getCompanyDetail(isRefresh, "" + beginTime,mActivity.contract_id, handler);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The cast requires the host to be a NewServiceDNActivity; its contract_id is the value
        // getData sends.
        mActivity = (NewServiceDNActivity) getActivity();
        Intent intent = getActivity().getIntent();
        id = intent.getStringExtra("contract_id");

        recyclerView.setHasFixedSize(true);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(mLayoutManager);
        mAdapter = new ServiceKnowAdapter(getActivity(),this,this);
        recyclerView.setAdapter(mAdapter);
        // The adapter starts out assuming more pages exist; handleData switches this off when a
        // load-more page comes back empty.
        mAdapter.setHasMoreData(true);

        mAdapter.openLoadAnimation(new ScaleInAnimation());

        recyclerView.addOnScrollListener(new OnRecycleViewScrollListener() {

            /**
             * load data when onLoadMore is called
             */
            @Override
            public void onLoadMore() {
                // The footer is shown and the list scrolled to its last position so the footer is
                // visible during the 500 ms wait before loading.
                mAdapter.setHasFooter(true);
                recyclerView.scrollToPosition(mAdapter.getItemCount() - 1);
                recyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The begin time of the last loaded item is the cursor for the next page;
                        // with an empty list no request is made.
                        if (mAdapter.getList().size() != 0) {
                            getData(false, mAdapter.getList().get(mAdapter.getList().size() - 1).getBeginTime());
                        }
                    }
                }, 500);

            }
        });
        refresh();
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // setUserVisibleHint can be called before onViewCreated has bound the views, so the null
        // check prevents refresh from touching an unbound recyclerView.
        if(isVisibleToUser && recyclerView != null &&SpUtils.getBoolean(getActivity(),"isNeedRefreshKnow",false)){
            refresh();
        }
    }

    // reload the list from the start after a short delay
    @Override
    public void refresh(){
        // The empty begin time with isRefresh true asks for the list from its start, 500 ms after
        // the call.
        recyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                getData(true, "");
            }
        }, 500);
    }

    // handle data returned
    private void handleData(List<ClassRoomLectureBean> list, boolean isRefresh) {
        // A refresh clears and replaces the whole list, then redraws everything.
        if (isRefresh) {
            // if is refresh
            mAdapter.getList().clear();
            mAdapter.appendToList(list);
            mAdapter.notifyDataSetChanged();

        } else {
            // loading more: an empty page means there is no more data
            if (list.size() == 0) {
                // An empty load-more page marks the data as exhausted while keeping the footer
                // flag on.
                mAdapter.setHasMoreDataAndFooter(false, true);
            } else {
                mAdapter.appendToList(list);
                mAdapter.setHasMoreDataAndFooter(true, true);
                // The insert range starts at the item count minus the page size. For example, if
                // getItemCount returns 12 after 5 items are appended, items 7 to 11 are announced.
                mAdapter.notifyItemRangeInserted(mAdapter.getItemCount() - list.size(), list.size());
            }
        }
    }

    @Override
    public void onItemClick(ClassRoomLectureBean bean) {
        // Status "0" opens the live classroom; any other status opens the past-lecture chat.
        if (bean.getStatus().equals("0")) {
            // Before entering, contact entries are saved for the lecturer (id, nickname, avatar)
            // and for a fixed host avatar key.
            userDao.saveOrUpdateContact(bean.getLectureId(), bean.getNickname(), bean.getAvatarHeadImage());
            userDao.saveOrUpdateContact("host_avatar", "host_avatar", "http://cdn.example/host_avatar");
            ClassRoomCRCompanyActivity.goInto(getActivity(), bean);
        } else {
            CompanyChatBasePastActivity.goInto(getActivity(), bean);
        }
    }


    @Override
    public void onItemLongClick(int position) {

    }


    @Override
    public void onItemBlueClick(ClassRoomLectureBean bean, int position) {
        // The blue action only opens the sharing sheet for that lecture.
        ShowDialog(bean, position);

    }


    // 获取分享后的结果
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // The result code checked is 200, not Activity.RESULT_OK, so only a caller returning 200
        // is accepted.
        if (requestCode == CREATE_CODE && resultCode == 200) {
            idList = data.getStringArrayListExtra("ids");
            logo = data.getStringArrayListExtra("logo");
            type = data.getStringExtra("type");
            classX = data.getStringExtra("classX");
        }
    }

    /**
     * 展示是否分享
     *
     * @param bean the lecture to share
     */
    private void ShowDialog(ClassRoomLectureBean bean, int position) {
        // The sheet offers a single "设置共享" (set sharing) item, cancellable by touching outside. It
        // opens ServiceCheckBoxActivity with the lecture's id as file_id, data_type "2" and its
        // class type.
        new ActionSheetDialog(getActivity())
                .builder()
                .setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .addSheetItem("设置共享", ActionSheetDialog.SheetItemColor.Blue,
                        new ActionSheetDialog.OnSheetItemClickListener() {

                            @Override
                            public void onClick(int which) {
                                Intent intent = new Intent(getActivity(), ServiceCheckBoxActivity.class);
                                intent.putExtra("file_id", bean.getId());
                                intent.putExtra("data_type", "2");
                                intent.putExtra("classtype",bean.getClassX());
                                startActivity(intent);
                            }
                        }).show();
    }

    // show the empty-state view instead of the list, or the other way round
    protected void setNullInfos(boolean isNull, String text, int imageRes) {
        // The empty-state layout and the list are shown alternately, never both; the image and
        // text are set in either case.
        iv_null.setImageResource(imageRes);
        line_null.setVisibility(isNull ? View.VISIBLE : View.GONE);
        recyclerView.setVisibility(!isNull ? View.VISIBLE : View.GONE);
        tv_null.setText(text);
    }


}
