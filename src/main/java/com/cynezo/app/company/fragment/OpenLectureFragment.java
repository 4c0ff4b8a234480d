/*
 * Shows a company's lectures in a pull-to-refresh list that can load more pages. Every request
 * goes through getData. Its handler joins the begun, upcoming and past lectures from one
 * AllLectureBean and passes them to handleData, which either replaces the adapter's list or
 * appends to it. Refresh and load-more both wait 500 ms before requesting, and load-more sends the
 * last listed lecture's id as the paging cursor. The shared-preference flag "isRefreshCompany"
 * decides whether the first load happens in initData or in onResume; this fragment reads the flag
 * but never writes it. Choices returned from the share screen are kept in fields and reused by
 * later shares.
 */
package com.cynezo.app.company.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import butterknife.Bind;

import com.cynezo.app.AppContext;
import com.cynezo.app.R;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.company.CompanyForeshowDetailActivity;
import com.cynezo.app.company.NewShareKnowLCActivity;
import com.cynezo.app.company.adapter.ComLectureAdapter;
import com.cynezo.app.company.animation.ScaleInAnimation;
import com.cynezo.app.company.bean.AllLectureBean;
import com.cynezo.app.company.bean.ComLogoBean;
import com.cynezo.app.huanxin.chatroom.ClassRoomCRCompanyActivity;
import com.cynezo.app.huanxin.chatroom.CompanyChatBasePastActivity;
import com.cynezo.app.improve.bean.classroom.ClassRoomLectureBean;
import com.cynezo.app.recruit.Base.BaseFragment;
import com.cynezo.app.util.ErrorBeanUtil;
import com.cynezo.app.util.SpUtils;
import com.google.gson.reflect.TypeToken;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class OpenLectureFragment extends BaseFragment implements ComLectureAdapter.OnItemClickListener, ComLectureAdapter.OnItemLongClickListener {


    /**
     * Created in initView; every later use of the adapter assumes initView has already run.
     */
    ComLectureAdapter mAdapter;
    @Bind(R.id.recyclerview_x)
    XRecyclerView recyclerView;
    boolean isFirstAdd = true;

    /**
     * Company ids returned by the share screen. The list starts empty, and onActivityResult
     * replaces it, possibly with null. When it holds at least one id, it overrides each lecture's
     * own company list in onShareClick.
     */
    private ArrayList<String> id = new ArrayList<>();// 所有的企业
    /**
     * Logo URLs returned alongside the ids; null until the first accepted result.
     */
    private ArrayList<String> logo;
    private String type;
    /**
     * classX from the last accepted share result; when non-empty it takes precedence over the
     * lecture's own classX.
     */
    private String classX;
    /**
     * Request code for the share screen; onActivityResult ignores results with any other code.
     */
    public final int CREATE_CODE = 100;

    @Override
    protected int getLayoutId() {
        return R.layout.my_bill_fragment_list;
    }

    /**
     * ref true means a refresh that replaces the list, and false means a page appended to it. id
     * is the paging cursor: 0 for the first page, otherwise the id of the last lecture shown. It
     * is sent as its decimal string, so 0 becomes "0".
     */
    private void getData(final boolean ref, int id) {
        TextHttpResponseHandler textHttpResponseHandler = new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // On failure only the response body is given to ErrorBeanUtil; the indicators are
                // reset in onFinish.
                ErrorBeanUtil.getErrorMessage(responseString);
            }

            @Override
            public void onFinish() {
                // onFinish runs after both success and failure, so the header and refresh spinner
                // are cleared either way. The null check covers a response that arrives after
                // unbind has cleared recyclerView.
                super.onFinish();

                mAdapter.hideHeader();
                if (recyclerView != null) {
                    recyclerView.refreshComplete();
                }


            }

            @Override
            public void onSuccess(int i, Header[] headers, String s) {
                // Concatenates begun, then upcoming, then past lectures, skipping any group that
                // is null. For example, 2 begun, a null upcoming group and 3 past give 5 items
                // with the past ones last. The load-more cursor therefore comes from the last
                // group that is present.
                List<ClassRoomLectureBean> listBeans = new ArrayList<>();
                Type type = new TypeToken<AllLectureBean>() {
                }.getType();
                AllLectureBean allLectureBean = AppContext.createGson().fromJson(s, type);
                if (allLectureBean.getBegin_lecture() != null) {
                    listBeans.addAll(allLectureBean.getBegin_lecture());
                }
                if (allLectureBean.getSoon_lecture() != null) {
                    listBeans.addAll(allLectureBean.getSoon_lecture());
                }
                if (allLectureBean.getPast_lecture() != null) {
                    listBeans.addAll(allLectureBean.getPast_lecture());
                }

                handleData(listBeans, ref);


            }
        };
        // The ref flag is passed to the API together with the cursor string.
        CyneZoApi.getComOpenLecture(ref, "" + id, textHttpResponseHandler);
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // If the flag is set, the list reloads on every resume until other code clears it.
        boolean isRefresh = SpUtils.getBoolean(getActivity(), "isRefreshCompany", false);
        if (isRefresh) {
            onRefreshData();
        }
    }

    /**
     * Always requests the first page (ref true, id 0) 500 ms later, posted on the list view's
     * message queue.
     */
    private void onRefreshData() {
        isFirstAdd = true;
        recyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                getData(true, 0);
            }
        }, 500);
    }


    /**
     * On refresh the list is cleared and refilled, so an empty response leaves it empty without
     * marking "no more". On load-more an empty page sets the "no more" footer; otherwise the page
     * is appended. For example, 10 items plus a page of 5 gives 15, and loadMoreComplete stops the
     * footer spinner.
     */
    private void handleData(List<ClassRoomLectureBean> datas, boolean refresh) {
        if (refresh) {
            mAdapter.getList().clear();
            mAdapter.appendToList(datas);
            mAdapter.hideHeader();
            mAdapter.notifyDataSetChanged();
        } else {
            if (datas.size() == 0) {
                if (recyclerView != null) {
                    recyclerView.setNoMore(true);
                }
            } else {
                mAdapter.appendToList(datas);
                mAdapter.notifyDataSetChanged();
                if (recyclerView != null) {
                    recyclerView.loadMoreComplete();
                }
            }
        }
    }


    @Override
    public void initView(View mView) {
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        mAdapter = new ComLectureAdapter(getActivity(), this, this);
        recyclerView.setAdapter(mAdapter);
        mAdapter.openLoadAnimation(new ScaleInAnimation());
        recyclerView.setRefreshProgressStyle(3);
        recyclerView.setLoadingMoreProgressStyle(5);
        recyclerView.setArrowImageView(R.drawable.arrow_down);
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {

            @Override
            public void onRefresh() {
                onRefreshData();
            }

            @Override
            public void onLoadMore() {

                recyclerView.scrollToPosition(mAdapter.getItemCount() - 1);
                recyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // With an empty list there is no cursor, so no request is sent. The last
                        // item's id must parse as an int, because Integer.valueOf throws
                        // NumberFormatException otherwise.
                        if (mAdapter.getList().size() != 0) {
                            getData(false, Integer.valueOf(mAdapter.getList().get(mAdapter.getList().size() - 1).getId()));
                        }
                    }
                }, 500);

            }
        });
    }

    @Override
    public void initData() {
        // The header stays visible until onFinish hides it. The first load is skipped when the
        // flag is set, because onResume then performs a refresh, which avoids a second request.
        mAdapter.showHeader();
        boolean isRefresh = SpUtils.getBoolean(getActivity(), "isRefreshCompany", false);
        if (!isRefresh) {
            getData(true, 0);
        }

    }


    /**
     * Long presses are ignored.
     */
    @Override
    public void onItemLongClick(int postion) {

    }


    /**
     * If a previous share result left company ids, those ids and their logos are sent. Otherwise
     * the lecture's own companies and logo URLs are sent, but only when it has at least one logo.
     * With no logo, neither selectList nor logo is added.
     */
    @Override
    public void onShareClick(ClassRoomLectureBean bean) {
        ArrayList<String> logoUrls = new ArrayList<>();
        Intent shareIntent = new Intent(getActivity(), NewShareKnowLCActivity.class);
        shareIntent.putExtra("file_id", bean.getId());
        if (id != null && id.size() > 0) {
            shareIntent.putStringArrayListExtra("selectList", id);
            shareIntent.putStringArrayListExtra("logo", logo);
        } else {
            List<ComLogoBean> logo = bean.getLogo();
            if (logo != null && logo.size() > 0) {
                for (ComLogoBean item : logo) {
                    logoUrls.add(item.getCmy_logo());
                }
                shareIntent.putStringArrayListExtra("selectList", bean.getCompany());
                shareIntent.putStringArrayListExtra("logo", logoUrls);
            }
        }
        if (!TextUtils.isEmpty(classX)) {
            shareIntent.putExtra("classX", classX);
        } else {

            shareIntent.putExtra("classX", bean.getClassX());
        }


        // The result comes back to onActivityResult under CREATE_CODE.
        startActivityForResult(shareIntent, CREATE_CODE);

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 200 is accepted. getStringArrayListExtra returns null for a missing
        // extra, which is why onShareClick checks id for null.
        if (requestCode == CREATE_CODE && resultCode == 200) {
            id = data.getStringArrayListExtra("ids");
            logo = data.getStringArrayListExtra("logo");
            type = data.getStringExtra("type");
            classX = data.getStringExtra("classX");
        }
    }

    @Override
    public void onItemClick(ClassRoomLectureBean bean) {
        // Status "2" opens the detail page, and "0" saves contacts and enters the live room. Any
        // other value opens the past-lecture screen. A null status throws NullPointerException
        // here.
        String status=bean.getStatus();
        if(status.equals("2")){
            CompanyForeshowDetailActivity.getIn(getActivity(),bean,"expertCard");
        }else if(status.equals("0")){
            // Stores the lecturer's id, nickname and avatar, plus a fixed host_avatar entry,
            // through userDao before the room opens.
            userDao.saveOrUpdateContact(bean.getLectureId(), bean.getNickname(), bean.getAvatarHeadImage());
            userDao.saveOrUpdateContact("host_avatar", "host_avatar", "http://cdn.example/FF6D92A1D93F82F0A7F7C782F20F8CB1");
            ClassRoomCRCompanyActivity.goInto(getActivity(),bean);
        }else {
            CompanyChatBasePastActivity.goInto(getActivity(),bean);
        }
    }

}
