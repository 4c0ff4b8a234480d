/*
 * Shows a pull-to-refresh list of applicants (avatar, name, apply time, company, phone) for one
 * category given by the "type" argument, and lets SfshActivity open a dialog for a tapped row.
 * initView reads the type, initData attaches the adapter and fetches the list through
 * CyneZoNet.zj_pass, and each swipe refresh repeats that fetch. The parsed list is held by both
 * the fragment and the adapter, so remove edits the same list the rows show. A row tap stores its
 * position and bean in the fragment, exposed through getIndex and getSfshListBean.
 */
package com.cynezo.app.usersign;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.cynezo.app.R;
import com.cynezo.app.bean.SfshListBean;
import com.cynezo.app.need.CyneZoNet;
import com.cynezo.app.recruit.Base.BaseFragment;
import com.cynezo.app.usersign.activity.SfshActivity;
import com.cynezo.app.util.ErrorBeanUtil;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class SfrzFragment extends BaseFragment {
    @Bind(R.id.rv)
    RecyclerView rv;
    @Bind(R.id.swp)
    SwipeRefreshLayout swp;
    /**
     * Category code from the arguments; compared with "3" when binding rows and parsed with
     * Integer.valueOf on a tap, so it must be a numeric string.
     */
    private String type;
    private Adapter adapter;
    /**
     * Last parsed response; the same object is handed to the adapter, so changing it here changes
     * what the adapter shows.
     */
    private List<SfshListBean> list;
    /**
     * Position and bean of the most recently tapped row; 0 and null until the first tap.
     */
    private int index;
    private SfshListBean sfshListBean;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_sfrz;
    }

    @Override
    public void initView(View view) {
        // Both the request and the row binding depend on this value.
        type = getArguments().getString("type");
        Log.d("SfrzFragmentlog", type);
    }

    @Override
    public void initData() {
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new Adapter();
        rv.setAdapter(adapter);

        // Initial load: on success the JSON array body replaces the adapter's list; on failure the
        // body goes to ErrorBeanUtil and the list stays as it was, empty at first.
        CyneZoNet.zj_pass(type, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                ErrorBeanUtil.getErrorMessage(s);
            }

            @Override
            public void onSuccess(int i, Header[] headers, String s) {
                list = JSON.parseArray(s, SfshListBean.class);
                adapter.setListBeans(list);
            }
        });

        // A refresh repeats the same request; onFinish runs after success and failure alike, so
        // the spinner stops either way.
        swp.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                CyneZoNet.zj_pass(type, new TextHttpResponseHandler() {
                    @Override
                    public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                        ErrorBeanUtil.getErrorMessage(s);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        swp.setRefreshing(false);
                    }

                    @Override
                    public void onSuccess(int i, Header[] headers, String s) {
                        list = JSON.parseArray(s, SfshListBean.class);
                        adapter.setListBeans(list);
                    }
                });

            }
        });
    }

    class Adapter extends RecyclerView.Adapter<Adapter.Holder> {

        /**
         * Null until the first successful load; getItemCount reports 0 meanwhile.
         */
        List<SfshListBean> listBeans;

        /**
         * Replaces the whole list and redraws every row.
         */
        public void setListBeans(List<SfshListBean> listBeans) {
            this.listBeans = listBeans;
            notifyDataSetChanged();
        }

        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sfsh, parent, false);
            return new Holder(view);
        }

        @Override
        public void onBindViewHolder(Holder holder, final int position) {
            Glide.with(getActivity()).load(listBeans.get(position).getAvatar()).into(holder.civ);
            holder.nameTv.setText(listBeans.get(position).getUsername());
            // apply_time holds a count of seconds as a string; "0" means no time and leaves the
            // label blank.
            if (listBeans.get(position).getApply_time().equals("0")) {
                holder.timeTv.setText("");
            } else {
                // Seconds to milliseconds, e.g. "1500000000" becomes 1500000000000.
                Long timeLong = new Long(listBeans.get(position).getApply_time()) * 1000l;
                Date date = new Date(timeLong);
                // getYear counts from 1900 on both sides, so this compares calendar years; a time
                // in the current year omits the year, any other year puts it in front.
                if (date.getYear() + 1900 == new Date(System.currentTimeMillis()).getYear() + 1900) {
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM/dd HH:mm");
                    String res = simpleDateFormat.format(new Date(Long.parseLong(String.valueOf(timeLong))));
                    holder.timeTv.setText(res);
                } else {
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm");
                    String res = simpleDateFormat.format(new Date(Long.parseLong(String.valueOf(timeLong))));
                    holder.timeTv.setText(res);
                }
            }
            // Type "3" shows only the company; any other type appends the second field after a
            // space.
            if (type.equals("3")) {
                holder.dwzwTv.setText(listBeans.get(position).getGs());
            } else {
                holder.dwzwTv.setText(listBeans.get(position).getGs() + " " + listBeans.get(position).getZy());
            }
            holder.sjhTv.setText("手机号: " + listBeans.get(position).getTelephone());
            // position is captured when the row is bound and used later when the tap fires.
            holder.item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    setIndex(position);
                    setSfshListBean(listBeans.get(position));
                    // Passes the category to the activity's static instance as an int before the
                    // activity opens its dialog.
                    SfshActivity.instance.type = Integer.valueOf(type);
                    //显示dialog
                    SfshActivity.instance.startDialog();
                }
            });
        }

        class Holder extends RecyclerView.ViewHolder {

            @Bind(R.id.civ)
            CircleImageView civ;
            @Bind(R.id.name_tv)
            TextView nameTv;
            @Bind(R.id.time_tv)
            TextView timeTv;
            @Bind(R.id.dwzw_tv)
            TextView dwzwTv;
            @Bind(R.id.sjh_tv)
            TextView sjhTv;
            @Bind(R.id.item)
            RelativeLayout item;

            public Holder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }

        @Override
        public int getItemCount() {
            if (listBeans == null) return 0;
            return listBeans.size();
        }
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public SfshListBean getSfshListBean() {
        return sfshListBean;
    }

    public void setSfshListBean(SfshListBean sfshListBean) {
        this.sfshListBean = sfshListBean;
    }

    /**
     * index is a list position as stored by a row tap; List.remove throws
     * IndexOutOfBoundsException when it is out of range, and the adapter then redraws all rows.
     */
    public void remove(int index) {
        list.remove(index);
        adapter.setListBeans(list);
    }
}
