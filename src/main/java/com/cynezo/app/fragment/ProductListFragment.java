/*
 * Shows a product catalogue as a list of category rows, each with up to three products and
 * optional PPT and video buttons. Below the rows is a footer grid of categories, and a banner
 * header appears when the server turns it on. On the first onCreateView only, initData shows a
 * cached NewProductBean at once and then fetches a fresh one over the network. setData copies the
 * bean's products into cats and rebinds the list and the grid. Each product view carries an int
 * tag holding its row and product index, and three shared click listeners decode it to open a
 * product page, a video or a PPT file.
 */
package com.cynezo.app.fragment;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.cynezo.app.AppConfig;
import com.cynezo.app.AppContext;
import com.cynezo.app.R;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.base.BaseFragment;
import com.cynezo.app.cache.CacheManager;
import com.cynezo.app.improve.app.AppOperator;
import com.cynezo.app.other.UI.MyGridView;
import com.cynezo.app.other.adapter.ProductGVadapter;
import com.cynezo.app.other.bean.NewProductBean;
import com.cynezo.app.other.bean.ProductItem;
import com.cynezo.app.other.service.DownPptService;
import com.cynezo.app.recruit.activity.RecruitMainActivity;
import com.cynezo.app.ui.ProductBrowserActivity;
import com.cynezo.app.util.FileDialogUtil;
import com.cynezo.app.util.ImageLoaderUtil;
import com.cynezo.app.util.StringUtils;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.util.TextUtils;

import java.io.File;
import java.util.List;

import org.json.JSONException;

public class ProductListFragment extends BaseFragment implements View.OnClickListener {
    private View view;
    private MyAdapter myAdapter;
    /**
     * Cleared by the first onCreateView, so a later onCreateView on the same fragment instance
     * rebinds the bean it already holds and sends no request.
     */
    boolean isFirst = true;
    /**
     * Rows behind MyAdapter, one per category; null until setData runs, so getCount returns 0
     * before the first load.
     */
    List<NewProductBean.Product> cats = null;
    private ListView expandList;
    /**
     * Banner image URL from isShowRerut; once set, getIsShow adds the header straight away on
     * later view creations without asking the server again.
     */
    private String url;
    private ImageView iv_damand, deman_mess;
    private TextView box_num;
    private RelativeLayout real_l;
    private FrameLayout progrss_deman;
    private MyGridView pro_gv;
    private ProductGVadapter adapter;
    /**
     * Last catalogue loaded from the cache or the network; it outlives the view, and setData and
     * the grid click listener both read it.
     */
    private NewProductBean newProductBean;
    private ProgressDialog progressDialog;
    private Uri uri;
    private View headview;
    /**
     * Holds the category grid; it has to be inflated before initView, which adds it as the list
     * footer.
     */
    private View footView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_product, null);
        progrss_deman = (FrameLayout) view.findViewById(R.id.progrss_deman);
        footView = inflater.inflate(R.layout.gv_product, null);
        headview = inflater.inflate(R.layout.demand_head, null);
        // initView adds footView to the list, so footView must already be inflated when it runs.
        initView(view);
        // pro_gv must be found here, after the footer exists and before initData or setData binds
        // an adapter to it.
        pro_gv = (MyGridView) footView.findViewById(R.id.pro_gv);
        if (isFirst) {
            isFirst = false;
            initData();
        } else {
            progrss_deman.setVisibility(View.GONE);
            // newProductBean can still be null here if the first load found no cache and got no
            // usable response, and setData needs a non-null bean.
            if (newProductBean != null) setData();
        }
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        expandList = (ListView) view.findViewById(R.id.product_list);
        myAdapter = new MyAdapter();
        // Only the footer is added before setAdapter; the banner header may be added later by
        // updateView once the server replies.
        expandList.addFooterView(footView);
        // A new ListView comes with each onCreateView, so the banner header has to be added again
        // each time; the cached url makes that immediate.
        getIsShow();
        expandList.setAdapter(myAdapter);
    }

    /**
     * Converts dp to pixels with the display density and rounds to nearest by adding 0.5 before
     * truncating; 33dp at density 1.5 gives 49.5 + 0.5 = 50.0, so 50 px.
     */
    public int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void initData() {
        super.initData();
        progrss_deman.setVisibility(View.VISIBLE);

        TextHttpResponseHandler handler = new TextHttpResponseHandler() {

            @Override
            public void onFinish() {
                super.onFinish();
                // onFinish runs after both success and failure, so the spinner is hidden either
                // way.
                progrss_deman.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                try {
                    // Any exception from parsing, saving or binding is caught, which leaves
                    // whatever was shown before on screen.
                    newProductBean = JSONObject.parseObject(responseString, NewProductBean.class);
                    CacheManager.saveObject(getActivity(), newProductBean, "newProductBeanObject");
                    setData();

                } catch (Exception e) {

                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
            }
        };
        // The cache is read after the handler is built but before the request is dispatched, so
        // cached data is bound first.
        newProductBean = (NewProductBean) CacheManager.readObject(getActivity(), "newProductBeanObject");
        if (newProductBean != null) {
            progrss_deman.setVisibility(View.GONE);
            setData();
        }

        // The request is started from a worker thread through AppOperator.runOnThread.
        AppOperator.runOnThread(new Runnable() {
            @Override
            public void run() {
                CyneZoApi.getProductListNew(handler);
            }
        });
    }

    private void setData() {
        // Requires a non-null newProductBean; getProduct() feeds the list rows and getCate() feeds
        // the footer grid.
        cats = newProductBean.getProduct();
        myAdapter.notifyDataSetChanged();
        // A new grid adapter is built on each call, so the grid always reflects the latest bean.
        adapter = new ProductGVadapter(getActivity(), newProductBean.getCate());
        pro_gv.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        pro_gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getActivity(), NewProductListActivity.class);
                // The category is read from newProductBean when the tap happens, so a later reload
                // changes what a tap opens.
                intent.putExtra("cat_id", newProductBean.getCate().get(position).getCatid());
                intent.putExtra("cat_name", newProductBean.getCate().get(position).getCatname());
                startActivity(intent);
            }
        });
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * One row per category in cats; getItem and getItemId return placeholders, so taps are handled
     * by listeners set on each child view rather than by an item click on the list.
     */
    class MyAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return cats == null ? 0 : cats.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // Rows are recycled through a MyHolder kept in the view tag, but each bind still looks
            // up every child view again.
            NewProductBean.Product cat = cats.get(position);
            MyHolder holder = null;
            if (convertView == null) {
                holder = new MyHolder();
                convertView = LayoutInflater.from(getActivity()).inflate(R.layout.cell_product_pair_new_list, null);
                convertView.setTag(holder);
            } else {
                holder = (MyHolder) convertView.getTag();
            }
            holder.tvTitle = (TextView) convertView.findViewById(R.id.group_title);
            holder.tvTitle.setText(cat.getCatname());
            holder.tvDetail = (TextView) convertView.findViewById(R.id.group_detail);
            // The row position is stored in the tag, and the listener reads the tag at click time
            // to find the category.
            holder.tvDetail.setTag(position);
            holder.tvDetail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = (int) v.getTag();
                    NewProductBean.Product cat = cats.get(position);
                    Intent intent = new Intent(getActivity(), NewProductListActivity.class);
                    intent.putExtra("cat_id", cat.getCatid());
                    intent.putExtra("cat_name", cat.getCatname());
                    startActivity(intent);
                }
            });

            holder.imgView1 = (ImageView) convertView.findViewById(R.id.product_image1);
            holder.imgView2 = (ImageView) convertView.findViewById(R.id.product_image2);
            holder.imgView3 = (ImageView) convertView.findViewById(R.id.product_image3);
            holder.name1 = (TextView) convertView.findViewById(R.id.product_name1);
            holder.name2 = (TextView) convertView.findViewById(R.id.product_name2);
            holder.name3 = (TextView) convertView.findViewById(R.id.product_name3);
            holder.btnPpt1 = (LinearLayout) convertView.findViewById(R.id.btn_ppt1);
            holder.btnPpt2 = (LinearLayout) convertView.findViewById(R.id.btn_ppt2);
            holder.btnPpt3 = (LinearLayout) convertView.findViewById(R.id.btn_ppt3);
            holder.btnVideo1 = (LinearLayout) convertView.findViewById(R.id.btn_video1);
            holder.btnVideo2 = (LinearLayout) convertView.findViewById(R.id.btn_video2);
            holder.btnVideo3 = (LinearLayout) convertView.findViewById(R.id.btn_video3);

            holder.frame1 = convertView.findViewById(R.id.product_frame1);
            holder.frame2 = convertView.findViewById(R.id.product_frame2);
            holder.frame3 = convertView.findViewById(R.id.product_frame3);

            // The three listeners are shared by every row; they tell products apart only by the
            // tag set below.
            holder.frame1.setOnClickListener(itemListener);
            holder.frame2.setOnClickListener(itemListener);
            holder.frame3.setOnClickListener(itemListener);
            holder.btnPpt1.setOnClickListener(pptListener);
            holder.btnPpt2.setOnClickListener(pptListener);
            holder.btnPpt3.setOnClickListener(pptListener);
            holder.btnVideo1.setOnClickListener(videoListener);
            holder.btnVideo2.setOnClickListener(videoListener);
            holder.btnVideo3.setOnClickListener(videoListener);

            // The first slot is filled unconditionally, so each category must hold at least one
            // product or get(0) throws.
            ProductItem p = cat.getProducts().get(0);
            holder.name1.setText(p.getTitle());
            // tag = category position * 10000 + product index
            holder.frame1.setTag(position * 10000 + 0);
            holder.btnPpt1.setTag(position * 10000 + 0);
            holder.btnVideo1.setTag(position * 10000 + 0);
            // Clears the old bitmap before the network load, so a recycled row does not show the
            // previous product's thumbnail in the meantime.
            holder.imgView1.setImageBitmap(null);
            ImageLoaderUtil.SetImaForNet(p.getThumb(), holder.imgView1);
            // A button is shown only when its link is non-empty; TextUtils.isEmpty also treats
            // null as empty.
            if (TextUtils.isEmpty(p.getPpt())) {
                holder.btnPpt1.setVisibility(View.GONE);
            } else {
                holder.btnPpt1.setVisibility(View.VISIBLE);
            }

            if (TextUtils.isEmpty(p.getVideo())) {
                holder.btnVideo1.setVisibility(View.GONE);
            } else {
                holder.btnVideo1.setVisibility(View.VISIBLE);
            }

            // A default ProductItem stands in for a missing second product, so the combined check
            // below can call its getters without a null test.
            ProductItem p2 = new ProductItem();
            if (1 >= cat.getProducts().size()) {
                // INVISIBLE rather than GONE keeps the slot's space, so the remaining products
                // stay in their columns.
                holder.frame2.setVisibility(View.INVISIBLE);
            } else {
                p2 = cat.getProducts().get(1);
                holder.frame2.setVisibility(View.VISIBLE);
                holder.name2.setText(p2.getTitle());
                // Row 3, second product: 3 * 10000 + 1 = 30001, which the listeners decode as row
                // 30001 / 10000 = 3 and product 30001 % 10000 = 1.
                holder.frame2.setTag(position * 10000 + 1);
                holder.btnPpt2.setTag(position * 10000 + 1);
                holder.btnVideo2.setTag(position * 10000 + 1);

                holder.imgView2.setImageBitmap(null);
                ImageLoaderUtil.SetImaForNet(p2.getThumb(), holder.imgView2);
                if (TextUtils.isEmpty(p2.getPpt())) {
                    holder.btnPpt2.setVisibility(View.GONE);
                } else {
                    holder.btnPpt2.setVisibility(View.VISIBLE);
                }

                if (TextUtils.isEmpty(p2.getVideo())) {
                    holder.btnVideo2.setVisibility(View.GONE);
                } else {
                    holder.btnVideo2.setVisibility(View.VISIBLE);
                }
            }

            ProductItem p3 = new ProductItem();
            if (2 >= cat.getProducts().size()) {
                holder.frame3.setVisibility(View.INVISIBLE);
            } else {
                holder.frame3.setVisibility(View.VISIBLE);
                p3 = cat.getProducts().get(2);
                holder.name3.setText(p3.getTitle());
                holder.frame3.setTag(position * 10000 + 2);
                holder.btnPpt3.setTag(position * 10000 + 2);
                holder.btnVideo3.setTag(position * 10000 + 2);
                holder.imgView3.setImageBitmap(null);
                ImageLoaderUtil.SetImaForNet(p3.getThumb(), holder.imgView3);
                if (TextUtils.isEmpty(p3.getPpt())) {
                    holder.btnPpt3.setVisibility(View.GONE);
                } else {
                    holder.btnPpt3.setVisibility(View.VISIBLE);
                }
                if (TextUtils.isEmpty(p3.getVideo())) {
                    holder.btnVideo3.setVisibility(View.GONE);
                } else {
                    holder.btnVideo3.setVisibility(View.VISIBLE);
                }
            }

            // When none of the row's products has a PPT or video link, all six buttons are hidden
            // at once, including those in hidden slots that may still carry settings from a
            // recycled row.
            if (TextUtils.isEmpty(p.getPpt()) && TextUtils.isEmpty(p.getVideo()) && TextUtils.isEmpty(p2.getPpt()) && TextUtils.isEmpty(p2.getVideo()) && TextUtils.isEmpty(p3.getPpt()) && TextUtils.isEmpty(p3.getVideo())) {
                holder.btnPpt3.setVisibility(View.GONE);
                holder.btnVideo3.setVisibility(View.GONE);
                holder.btnPpt1.setVisibility(View.GONE);
                holder.btnVideo1.setVisibility(View.GONE);
                holder.btnPpt2.setVisibility(View.GONE);
                holder.btnVideo2.setVisibility(View.GONE);
            }
            return convertView;
        }
    }

    /**
     * Per-row view cache: a category title, a detail link, and for each of three product slots its
     * frame, thumbnail, name, PPT button and video button.
     */
    class MyHolder {
        TextView tvTitle;
        TextView tvDetail;

        LinearLayout btnPpt1;
        LinearLayout btnPpt2;
        LinearLayout btnPpt3;

        LinearLayout btnVideo1;
        LinearLayout btnVideo2;
        LinearLayout btnVideo3;

        ImageView imgView1;
        ImageView imgView2;
        ImageView imgView3;

        TextView name1;
        TextView name2;
        TextView name3;

        View frame1;
        View frame2;
        View frame3;
    }

    View.OnClickListener pptListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            //按钮tag 是catpos + poditemindex
            int tagpos = (int) v.getTag();
            // positon/10000=cat's index ,positon%10000=product item index
            NewProductBean.Product p0 = cats.get(tagpos / 10000);
            ProductItem p1 = p0.getProducts().get(tagpos % 10000);
            // The file name is the text after the last '/'; a link ending in /files/a.ppt gives
            // a.ppt, and a link with no '/' is used whole, since lastIndexOf returns -1.
            String pptUrl = p1.getPpt();
            //截取ppt 名字，作为本地保存的名字
            String pptname = pptUrl.substring(pptUrl.lastIndexOf("/") + 1, pptUrl.length());
            // The save directory constant is joined to the name with no separator added.
            File mFile = new File(AppConfig.DEFAULT_SAVE_FILE_PATH + pptname);
            // A file already saved under that name is opened directly, and no download starts.
            if (mFile.exists()) {
                FileDialogUtil.getInstance();
                FileDialogUtil.openFiles(getActivity(), mFile.getAbsolutePath());
            } else {
                DownFile(pptUrl);
            }
        }
    };

    @SuppressLint("HandlerLeak")
    private Handler handler1 = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {

                default:
                    break;
            }
        }
    };

    View.OnClickListener videoListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            //按钮tag 是catpos + poditemindex
            int tagpos = (int) v.getTag();
            // positon/10000=cat's index ,positon%10000=product item index
            NewProductBean.Product p0 = cats.get(tagpos / 10000);
            ProductItem p1 = p0.getProducts().get(tagpos % 10000);
            // The product's video link is opened with ACTION_VIEW, and its type is set to
            // video/mp4 whatever the link's format.
            Uri uri = Uri.parse(p1.getVideo());
            Intent intent = new Intent(Intent.ACTION_VIEW);
            Log.v("URI:::::::::", uri.toString());
            intent.setDataAndType(uri, "video/mp4");
            // If no installed app can play the video, startActivity throws
            // ActivityNotFoundException, and a long toast is shown instead.
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(getActivity(), "您的手机上没有视频播放器", Toast.LENGTH_LONG).show();
            }

        }
    };

    View.OnClickListener itemListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            //按钮tag 是catpos + poditemindex
            int tagpos = (int) v.getTag();
            // positon/10000=cat's index ,positon%10000=product item index
            ProductItem p1 = cats.get(tagpos / 10000).getProducts().get(tagpos % 10000);
            // Opens the product page with its url, id and title, plus a fixed column value of "2".
            Intent intent = new Intent(getActivity(), ProductBrowserActivity.class);
            intent.putExtra("url", p1.getUrl());
            intent.putExtra("id", p1.getId());
            intent.putExtra("title", p1.getTitle());
            intent.putExtra("column", "2");
            startActivity(intent);
        }
    };

    private void getIsShow() {
        // url is non-null only after an earlier reply enabled the banner, so a known banner is
        // re-added without a request.
        if (url!=null) {
            updateView();
        } else {
            CyneZoApi.isShowRerut(new TextHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, String responseString) {
                    try {
                        org.json.JSONObject jsonObject = new org.json.JSONObject(responseString);
                        // optString returns an empty string for a missing key, so a reply without
                        // is_show adds no banner.
                        String is_show = jsonObject.optString("is_show");
                        if (is_show.equals("1")) {
                            url = jsonObject.optString("images");
                            // The header is added through postRunnable rather than directly from
                            // the response callback.
                            postRunnable(new Runnable() {
                                @Override
                                public void run() {
                                    updateView();
                                }
                            });
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                }
            });
        }
    }

    private void updateView() {
        try {
            // Builds a full-width banner 100dp tall that stretches its image with FIT_XY.
            ImageView imageView = new ImageView(getActivity());
            AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(
                    AbsListView.LayoutParams.MATCH_PARENT,
                    AbsListView.LayoutParams.WRAP_CONTENT
            );
            layoutParams.height = dip2px(getContext(), 100);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            imageView.setLayoutParams(layoutParams);

            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getActivity(), RecruitMainActivity.class);
                    // The login user is read when the banner is tapped; is_cmy equal to "1" opens
                    // recruiting with flag "firm", and any other value, empty included, opens it
                    // with "personal".
                    String is_cmy = AppContext.getInstance().getLoginUser().getIs_cmy();
                    if (!StringUtils.isEmpty(is_cmy) && is_cmy.equals("1")) {
                        intent.putExtra("flag", "firm");
                    } else {
                        intent.putExtra("flag", "personal");
                    }
                    startActivity(intent);
                }
            });
            // Any exception while building or adding the banner is caught, and the list is then
            // left without a header.
            ImageLoaderUtil.SetImaForNet(url, imageView);
            expandList.addHeaderView(imageView);
        } catch (Exception e) {

        }
    }

    // 下载ppt pdf
    private void DownFile(String down_url) {
        // Shows a horizontal progress dialog that closes on a tap outside it, then hands the URL,
        // handler1 and the dialog to DownPptService.
        DownPptService db = new DownPptService(getActivity());
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        // A blank number format replaces the dialog's default current/max count text.
        progressDialog.setProgressNumberFormat(" ");
        progressDialog.setTitle("正在下载");
        progressDialog.setMessage("请稍候...");
        progressDialog.setProgress(0);
        progressDialog.setCanceledOnTouchOutside(true);
        progressDialog.show();
        db.downLoadFiletoNeed(down_url, handler1, progressDialog);
    }

}
