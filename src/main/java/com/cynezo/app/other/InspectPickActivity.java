/*
 * Shows one image full screen in a zoomable view and lets the user either close it or ask for it
 * to be deleted. The image path arrives as the "imgurl" intent extra and is loaded in initView.
 * initView also registers this activity as the click listener for the image, the back arrow and
 * the delete button. Tapping the image or the back arrow just finishes. The delete button opens an
 * action sheet whose single item reports the deletion back to the caller through the activity
 * result.
 */
package com.cynezo.app.other;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Bind;

import com.cynezo.app.R;
import com.cynezo.app.base.BaseActivity;
import com.cynezo.app.util.ImageLoaderUtil;
import com.cynezo.app.widget.ActionSheetDialog;
import com.cynezo.app.widget.TouchImageView;

public class InspectPickActivity extends BaseActivity {

    @Bind(R.id.photoview)
    TouchImageView photoview;
    @Bind(R.id.demand_back)
    ImageView demandBack;
    @Bind(R.id.delete_btn)
    Button deleteBtn;
    public DeleteImgListener deleteImgListener;
    private String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.touch_iv_item;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.photoview:
                finish();
                break;
            case R.id.demand_back:
                finish();
                break;
            case R.id.delete_btn:
                buildDialog();
                break;
        }
    }

    @Override
    public void initView() {
        demandBack.setOnClickListener(this);
        deleteBtn.setOnClickListener(this);
        photoview.setOnClickListener(this);
        String imgUrl = getIntent().getStringExtra("imgurl");
        url = imgUrl;
        ImageLoaderUtil.displayFromSDCard(url, photoview);
    }

    @Override
    public void initData() {
    }

    private void buildDialog() {
        new ActionSheetDialog(this).builder().setCancelable(true).setCanceledOnTouchOutside(true).addSheetItem("删除",
                ActionSheetDialog.SheetItemColor.Red, new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        // Result code 200 together with the launching intent hands the caller back
                        // its own extras, including "imgurl", so it can tell which image to
                        // remove.
                        setResult(200, getIntent());
                        finish();
                    }
                }).show();
    }

    public interface DeleteImgListener {
        void Deleted(String url);
    }

    public void SetDeleteImgListener(DeleteImgListener deleteImgListener) {
        this.deleteImgListener = deleteImgListener;
    }
}
