/*
 * Shows a name and an image taken from the "name" and "img" extras. initView hands the image
 * string and view to ImageLoaderUtil and sets the name text. The back button closes the screen.
 */
package com.cynezo.app.myschool.membe;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.cynezo.app.R;
import com.cynezo.app.recruit.Base.BaseActivity;
import com.cynezo.app.util.ImageLoaderUtil;

public class SchoolLogNameActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.set_back)
    ImageView setBack;
    @Bind(R.id.name)
    TextView name;
    @Bind(R.id.img)
    ImageView img;

    @Override
    public int getLayoutId() {
        return R.layout.school_log_name;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {

        ImageLoaderUtil.SetImaForNetCril(getIntent().getStringExtra("img"),img);
        name.setText(getIntent().getStringExtra("name"));
    }

    @Override
    @OnClick({R.id.set_back})
    public void onClick(View view) {
        // Only set_back is handled; any other id is ignored.
        switch (view.getId()) {
            case R.id.set_back:
                finish();

                break;

        }
    }
}
