/*
 * Backs a list in which each row is one ProductCat drawn with layout item2: the category title
 * plus up to three product slots, each with a thumbnail, a title and buttons for a PDF document
 * and a video. The constructor configures and initialises the global ImageLoader singleton, and
 * its display options are used for every thumbnail. getView tags every clickable view with the
 * row's product list. The three shared click listeners read that tag back into the products field
 * before calling OpenItem, OpenPpt or OpenVideo with index 0, 1 or 2. The products field is
 * therefore shared state, overwritten by each getView and by each click.
 */
package com.cynezo.app.other.adapter;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cynezo.app.AppContext;
import com.cynezo.app.R;
import com.cynezo.app.other.bean.ProductCat;
import com.cynezo.app.other.bean.ProductItem;
import com.cynezo.app.ui.ProductBrowserActivity;
import com.cynezo.app.util.UIHelper;
import com.nostra13.universalimageloader.cache.memory.impl.UsingFreqLimitedMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;
import com.nostra13.universalimageloader.utils.StorageUtils;

import java.util.ArrayList;

public class NewNeedAdapters extends BaseAdapter {

    Context mContext;
    private ArrayList<ProductCat> catsAll;
    LayoutInflater inflater;
    private Uri uri;
    /**
     * Working list for the current bind or click; getView and the click listeners both reassign
     * it.
     */
    ArrayList<ProductItem> products;

    /**
     * configureImageLoad runs here so the ImageLoader is initialised and options is set before the
     * first getView displays a thumbnail.
     */
    public NewNeedAdapters(Context context, ArrayList<ProductCat> catsAll) {
        mContext = context;
        this.catsAll = catsAll;

        inflater = LayoutInflater.from(mContext);

        configureImageLoad();
    }

    @Override
    public int getCount() {

        // One row per category; catsAll must not be null.
        return catsAll.size();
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
    public View getView(int position, View convertView, ViewGroup parent) {

        ProductCat cat = catsAll.get(position);
        products = catsAll.get(position).getProducts();

        convertView = View.inflate(mContext, R.layout.item2, null);

        TextView group_title = (TextView) convertView.findViewById(R.id.group_title);
        ImageView product_image1 = (ImageView) convertView.findViewById(R.id.product_image1);
        ImageView product_image2 = (ImageView) convertView.findViewById(R.id.product_image2);
        ImageView product_image3 = (ImageView) convertView.findViewById(R.id.product_image3);
        TextView product_name1 = (TextView) convertView.findViewById(R.id.product_name1);
        TextView product_name2 = (TextView) convertView.findViewById(R.id.product_name2);
        TextView product_name3 = (TextView) convertView.findViewById(R.id.product_name3);
        TextView btn_ppt1 = (TextView) convertView.findViewById(R.id.btn_ppt1);
        TextView btn_ppt2 = (TextView) convertView.findViewById(R.id.btn_ppt2);
        TextView btn_ppt3 = (TextView) convertView.findViewById(R.id.btn_ppt3);
        TextView btn_video1 = (TextView) convertView.findViewById(R.id.btn_video1);
        TextView btn_video2 = (TextView) convertView.findViewById(R.id.btn_video2);
        TextView btn_video3 = (TextView) convertView.findViewById(R.id.btn_video3);
        View frame1 = convertView.findViewById(R.id.product_frame1);
        View frame2 = convertView.findViewById(R.id.product_frame2);
        View frame3 = convertView.findViewById(R.id.product_frame3);
        frame1.setOnClickListener(itemListener);
        frame2.setOnClickListener(itemListener);
        frame3.setOnClickListener(itemListener);
        btn_ppt1.setOnClickListener(pptListener);
        btn_ppt2.setOnClickListener(pptListener);
        btn_ppt3.setOnClickListener(pptListener);
        btn_video1.setOnClickListener(videoListener);
        btn_video2.setOnClickListener(videoListener);
        btn_video3.setOnClickListener(videoListener);

        // 记录本行的产品列表，点击时使用
        frame1.setTag(products);
        frame2.setTag(products);
        frame3.setTag(products);
        btn_ppt1.setTag(products);
        btn_ppt2.setTag(products);
        btn_ppt3.setTag(products);
        btn_video1.setTag(products);
        btn_video2.setTag(products);
        btn_video3.setTag(products);


        // Slots 1 and 2 read indexes 0 and 1 unconditionally, so each category needs at least two
        // products; only the third slot is checked.
        group_title.setText(cat.getCatname());
        product_name1.setText(products.get(0).getTitle());

        ImageLoader.getInstance().displayImage(products.get(0).getThumb(), product_image1, options);


        // TextUtils.isEmpty treats both null and "" as empty, so a product with no PDF link gets
        // no PDF button.
        if(TextUtils.isEmpty(products.get(0).getPpt())){
            btn_ppt1.setVisibility(View.GONE);
        }else{
            btn_ppt1.setVisibility(View.VISIBLE);
        }

        if(TextUtils.isEmpty(products.get(0).getVideo())){
            btn_video1.setVisibility(View.GONE);
        }else{
            btn_video1.setVisibility(View.VISIBLE);
        }


        product_name2.setText(products.get(1).getTitle());
        ImageLoader.getInstance().displayImage(products.get(1).getThumb(), product_image2, options);

        if(TextUtils.isEmpty(products.get(1).getPpt())){
            btn_ppt2.setVisibility(View.GONE);
        }else{
            btn_ppt2.setVisibility(View.VISIBLE);
        }

        if(TextUtils.isEmpty(products.get(1).getVideo())){
            btn_video2.setVisibility(View.GONE);
        }else{
            btn_video2.setVisibility(View.VISIBLE);
        }

        // With exactly two products the third frame becomes INVISIBLE rather than GONE, so it
        // still takes its space and the first two slots keep their width.
        if (products.size() > 2){
            product_name3.setText(products.get(2).getTitle());
            ImageLoader.getInstance().displayImage(products.get(2).getThumb(), product_image3, options);

            if(TextUtils.isEmpty(products.get(2).getPpt())){
                btn_ppt3.setVisibility(View.GONE);
            }else{
                btn_ppt3.setVisibility(View.VISIBLE);
            }

            if(TextUtils.isEmpty(products.get(2).getVideo())){
                btn_video3.setVisibility(View.GONE);
            }else{
                btn_video3.setVisibility(View.VISIBLE);
            }
        }else{
            frame3.setVisibility(View.INVISIBLE);
        }

        return convertView;
    }

    /**
     * The tag is read back because the products field may by now hold the list of whichever row
     * was bound last. The first frame also shows the first product's username as a toast before
     * opening it.
     */
    View.OnClickListener itemListener = new View.OnClickListener(){
        @Override
        public void onClick(View v) {
            products = (ArrayList<ProductItem>) v.getTag();
            switch (v.getId()){
                case R.id.product_frame1:
                    AppContext.showToast(products.get(0).getUsername());
                    OpenItem(0);
                    break;
                case R.id.product_frame2:
                    OpenItem(1);
                    break;
                case R.id.product_frame3:
                    OpenItem(2);
                    break;

            }

        }
    };
    /**
     * Maps each PDF button to its slot index in the tagged list.
     */
    View.OnClickListener pptListener = new View.OnClickListener(){
        @Override
        public void onClick(View v) {
            products = (ArrayList<ProductItem>) v.getTag();
            switch (v.getId()){
                case R.id.btn_ppt1:
                    OpenPpt(0);
                    break;
                case R.id.btn_ppt2:
                    OpenPpt(1);
                    break;
                case R.id.btn_ppt3:
                    OpenPpt(2);
                    break;

            }

        }
    };

    /**
     * Maps each video button to its slot index in the tagged list.
     */
    View.OnClickListener videoListener = new View.OnClickListener(){
        @Override
        public void onClick(View v) {
            products = (ArrayList<ProductItem>) v.getTag();
            switch (v.getId()){
                case R.id.btn_video1:
                    OpenVideo(0);
                    break;
                case R.id.btn_video2:
                    OpenVideo(1);
                    break;
                case R.id.btn_video3:
                    OpenVideo(2);
                    break;

            }

        }
    };

    /**
     * Opens ProductBrowserActivity with the product's url, id and title extras; the column extra
     * is always "2".
     */
    private void OpenItem(int index){
        ProductItem item = products.get(index);
        Intent intent = new Intent(mContext, ProductBrowserActivity.class);
        intent.putExtra("url", item.getUrl());
        intent.putExtra("id", item.getId());
        intent.putExtra("title", item.getTitle());
        intent.putExtra("column", "2");
        mContext.startActivity(intent);
    }

    /**
     * Asks the system to view the link as application/pdf. NEW_TASK allows starting from a
     * non-activity context. The parsed uri is kept in the field so the catch block can reuse it.
     * Any exception from startActivity, such as having no PDF viewer, falls back to
     * UIHelper.openDownLoadService with the same URL.
     */
    private void OpenPpt(int index){
        ProductItem item = products.get(index);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        uri = Uri.parse(item.getPpt());
        intent.setDataAndType(uri, "application/pdf");

        try {
            mContext.startActivity(intent);
        } catch (Exception e) {
            UIHelper.openDownLoadService(mContext, uri.toString(), "");
        }
    }

    /**
     * Views the link as video/mp4; only ActivityNotFoundException is caught, and it shows a toast
     * saying no video player is installed.
     */
    private void OpenVideo(int index){
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.parse(products.get(index).getVideo()), "video/mp4");
        try {
            mContext.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            AppContext.showToast("您的手机上没有视频播放器");
        }
    }

    /**
     * Built once per adapter in configureImageLoad and passed to ImageLoader.init.
     */
    private ImageLoaderConfiguration config;
    /**
     * Shared by every displayImage call in getView; it stays null until configureImageLoad has
     * run.
     */
    public DisplayImageOptions options;

    /**
     * The configuration caps decoded images in memory at 480x800 and loads on 3 threads. The
     * memory cache is 2 MB (2 * 1024 * 1024 = 2,097,152 bytes). The disk cache allows 50 MB and
     * 100 files. LIFO order loads the most recently requested thumbnails first. Downloads time out
     * after 5 s to connect and 30 s to read.
     */
    private void configureImageLoad() {
        StorageUtils.getOwnCacheDirectory(mContext, "imageloader/Cache"); //缓存文件夹路径
        config = new ImageLoaderConfiguration.Builder(mContext)
                .memoryCacheExtraOptions(480, 800) // max width, max height，即保存的每个缓存文件的最大长宽
                .threadPoolSize(3) // 线程池内线程的数量
                .threadPriority(Thread.NORM_PRIORITY - 2)
                .denyCacheImageMultipleSizesInMemory()
                .memoryCache(new UsingFreqLimitedMemoryCache(2 * 1024 * 1024)) // You can pass your own memory cache implementation/你可以通过自己的内存缓存实现
                .memoryCacheSize(2 * 1024 * 1024)
                .discCacheSize(50 * 1024 * 1024)
                .tasksProcessingOrder(QueueProcessingType.LIFO)
                .discCacheFileCount(100) //缓存的文件数量
                .defaultDisplayImageOptions(DisplayImageOptions.createSimple())
                .imageDownloader(new BaseImageDownloader(mContext, 5 * 1000, 30 * 1000)) // connectTimeout (5 s), readTimeout (30 s)超时时间
                .writeDebugLogs()
                .build();        //开始构建
        // Thumbnails are cached in memory and on disk and rotated according to their EXIF data.
        options = new DisplayImageOptions.Builder()
                .cacheInMemory(true)//设置下载的图片是否缓存在内存中
                .cacheOnDisk(true)//设置下载的图片是否缓存在SD卡中
                .considerExifParams(true)
                .build();
        ImageLoader.getInstance().init(config);
    }

}
