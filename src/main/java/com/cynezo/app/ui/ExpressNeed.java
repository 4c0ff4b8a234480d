/*
 * Lets the user compose a demand from a title, a body and an optional picture. initView looks up
 * the views, and initData wires the header and the picture button and builds a response handler.
 * onClick routes taps, and the picture button opens SelectPicActivity for a result.
 * onActivityResult shows the returned file through the Universal Image Loader with rounded corners
 * and a first-time fade-in. Publishing first requires both text fields to be non-empty.
 */
package com.cynezo.app.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.cynezo.app.AppContext;
import com.cynezo.app.R;
import com.cynezo.app.util.AdapterViewUtil;
import com.cynezo.app.util.UIHelper;
import com.loopj.android.http.TextHttpResponseHandler;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import cz.msebera.android.httpclient.Header;

import java.lang.reflect.Array;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

/**
 * @ClassName: ExpressNeed
 * @Description: 发表需求界面
 */
public class ExpressNeed extends Activity implements View.OnClickListener {
    private ImageButton ib_header_back;
    private LinearLayout ll_header_back, ll_header_confirm, progress_need;
    private TextView tv_header_confirm, tv_header_title, tv_header_back;
    private ImageView iv_express;
    private Array array;
    private Button btn_selectpic;
    /**
     * title and content are refreshed from the edit boxes on every publish attempt; imagePath
     * holds the path from the last successful picker result.
     */
    private String title, content, imagePath;
    private byte[] bitmapByte;
    private EditText et_title, et_content;
    public DisplayImageOptions options;
    public ImageLoader imageLoader = ImageLoader.getInstance();
    /**
     * The list is static and synchronized, so every instance shares it for as long as the class is
     * loaded. A URI fades in only on its first successful display, even though onActivityResult
     * creates a new listener each time.
     */
    protected static class AnimateFirstDisplayListener extends
            SimpleImageLoadingListener {

        static final List<String> displayedImages = Collections
                .synchronizedList(new LinkedList<String>());

        @Override
        public void onLoadingComplete(String imageUri, View view,
                                      Bitmap loadedImage) {
            // A null bitmap (a failed load) is not recorded, so a later successful load of the
            // same URI can still fade in.
            if (loadedImage != null) {
                ImageView imageView = (ImageView) view;
                boolean firstDisplay = !displayedImages.contains(imageUri);
                if (firstDisplay) {
                    // Runs a 500 ms fade on the view that received the bitmap.
                    FadeInBitmapDisplayer.animate(imageView, 500);
                    displayedImages.add(imageUri);
                }
            }
        }
    }

    public AnimateFirstDisplayListener animateFirstListener;
    TextHttpResponseHandler textHttpResponseHandler;
    View scrollContainer;
    ScrollView scrollView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_expressneed);
        scrollView = (ScrollView)findViewById(R.id.scrollView);
        scrollContainer = findViewById(R.id.scroll_container);
        View rootView = findViewById(R.id.rootView);
        progress_need = (LinearLayout) findViewById(R.id.progress_need);
        rootView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            public void onLayoutChange(View v, int oldLeft, int oldTop, int oldRight, int oldBottom, int left, int top, int right, int bottom) {

            }
        });
        // Scrolls to the bottom each time the scroll view is laid out with changed bounds, so the
        // lower part of the form stays in view.
        scrollView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            public void onLayoutChange(View v, int oldLeft, int oldTop, int oldRight, int oldBottom, int left, int top, int right, int bottom) {
                scrollView.fullScroll(ScrollView.FOCUS_DOWN);
            }
        });
        // initView must run first because initData dereferences every view field that it fills.
        initView();
        initData();
        UIHelper helper = new UIHelper();
        helper.initWindow(this);
    }

    private void initView() {
        ll_header_back = (LinearLayout) findViewById(R.id.ll_header_back);
        ll_header_confirm = (LinearLayout) findViewById(R.id.ll_header_confirm);
        ib_header_back = (ImageButton) findViewById(R.id.ib_header_back);
        tv_header_confirm = (TextView) findViewById(R.id.tv_header_confirm);
        tv_header_title = (TextView) findViewById(R.id.tv_header_title);
        tv_header_back = (TextView) findViewById(R.id.tv_header_back);
        btn_selectpic = (Button) findViewById(R.id.btn_selectpic);
        iv_express = (ImageView) findViewById(R.id.iv_express);
        et_title = (EditText) findViewById(R.id.et_title);
        et_content = (EditText) findViewById(R.id.et_content);
    }

    private void initData() {
        ll_header_back.setOnClickListener(this);
        ll_header_confirm.setOnClickListener(this);
        ib_header_back.setOnClickListener(this);
        // The right-hand header slot becomes the publish action, and the left text label is hidden
        // so only the back icon remains.
        ll_header_confirm.setVisibility(View.VISIBLE);
        btn_selectpic.setOnClickListener(this);
        tv_header_confirm.setText("发布");
        tv_header_title.setText("发表需求");
        tv_header_back.setVisibility(View.GONE);
        AdapterViewUtil.AdaptSmallView(this, ib_header_back, 66, 66,
                "LinearLayout");
        AdapterViewUtil.AdaptSmallView(this, btn_selectpic, 90, 90,
                "LinearLayout");
        // onFinish runs after both success and failure, so the progress panel that addDemand shows
        // is always hidden again. Success also closes the screen.
        textHttpResponseHandler = new TextHttpResponseHandler() {
            @Override
            public void onFailure(int arg0, Header[] arg1, String arg2, Throwable arg3) {
                AppContext.showToast("发布失败");
            }

            @Override
            public void onFinish() {
                super.onFinish();
                progress_need.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(int arg0, Header[] arg1, String arg2) {
                AppContext.showToast("发布成功");
                finish();
            }
        };
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_header_back:
                finish();
                break;
            case R.id.ll_header_back:
                finish();
                break;
            case R.id.ll_header_confirm:
                addDemand();
                break;
            case R.id.btn_selectpic:
                Intent intent = new Intent();
                intent.setClass(this, SelectPicActivity.class);
                // Request code 2 identifies the picker; onActivityResult checks only the result
                // code, not this value.
                startActivityForResult(intent, 2);
                break;
            default:
                break;
        }
    }

    private void addDemand() {
        title = et_title.getText().toString();
        content = et_content.getText().toString();
        // TextUtils.isEmpty is true only for null or zero length, so a title of " " passes the
        // check.
        if (!TextUtils.isEmpty(title) && !TextUtils.isEmpty(content)) {
            progress_need.setVisibility(View.VISIBLE);
        } else {
            Toast.makeText(ExpressNeed.this, "标题和内容都不能为空", Toast.LENGTH_SHORT)
                    .show();
        }
    }

    /**
     * The listener and options are rebuilt on every RESULT_OK; a cancelled picker leaves the
     * current image unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            animateFirstListener = new AnimateFirstDisplayListener();
            // The "kong" drawable is used as the placeholder while loading, for an empty URI and
            // on failure. Bitmaps are cached in memory but not on disk, and corners are rounded
            // with radius 20.
            options = new DisplayImageOptions.Builder()
                    .showStubImage(R.drawable.kong)
                    .showImageForEmptyUri(R.drawable.kong)
                    .showImageOnFail(R.drawable.kong).cacheInMemory(true)
                    .cacheOnDisc(false)
                    .displayer(new RoundedBitmapDisplayer(20)).build();
            imageLoader.init(ImageLoaderConfiguration.createDefault(this));
            imagePath = data.getStringExtra(SelectPicActivity.KEY_PHOTO_PATH);
            // Clearing the memory cache keeps a new picture saved at a previously used path from
            // being served as the old cached bitmap, since the options enable memory caching.
            imageLoader.clearMemoryCache();
            // An empty path leaves the image view in whatever visibility it already had.
            if (!TextUtils.isEmpty(imagePath)) {
                iv_express.setVisibility(View.VISIBLE);
                imageLoader.displayImage("file://" + imagePath, iv_express,
                        options, animateFirstListener);
            }
        }
    }
}
