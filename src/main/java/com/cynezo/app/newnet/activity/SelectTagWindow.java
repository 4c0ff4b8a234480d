/*
 * Full-window course-type picker. It reads a NetSchoolBean as JSON from the "list" extra and the
 * selected index from "pos". The title shows the selected type's name, and TagRvFenLeiAdapter lays
 * the types out in a four-column grid. Choosing an item calls
 * FenLeiKeChengActivity.instance.refreshFromSelectWindow with its position and then closes; the
 * back, profile-image and view clicks only close.
 */
package com.cynezo.app.newnet.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cynezo.app.R;
import com.cynezo.app.newnet.adapter.TagRvFenLeiAdapter;
import com.cynezo.app.newui.bean.NetSchoolBean;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the adapter's listener so a tap on a grid item reaches onItemListener.
 */
public class SelectTagWindow extends Activity implements TagRvFenLeiAdapter.SelectTagWindowListener {

    @Bind(R.id.tool_back)
    ImageView toolBack;
    @Bind(R.id.tool_title)
    TextView toolTitle;
    @Bind(R.id.profile_image1)
    ImageView profileImage1;
    @Bind(R.id.tag_rv)
    RecyclerView tagRv;
    @Bind(R.id.view)
    View view;

    /**
     * Starts empty, and onCreate replaces it with the parsed course types.
     */
    private List<NetSchoolBean.CourseTypeBean> course_type = new ArrayList<>();
    private int tagPosSelect;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_tag_window);
        ButterKnife.bind(this);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);

        Intent intent = getIntent();
        String list = intent.getStringExtra("list");
        // Defaults to 0, meaning the first type, when the extra is absent. It must be a valid
        // index into course_type, because the title reads that entry.
        tagPosSelect = intent.getIntExtra("pos", 0);
        // Parses the whole NetSchoolBean, but only its course_type list is used.
        NetSchoolBean netSchoolBean = new Gson().fromJson(list, NetSchoolBean.class);
        course_type = netSchoolBean.getCourse_type();

        toolTitle.setText(course_type.get(tagPosSelect).getType_name());

        // Grid with 4 columns, so the types wrap four to a row.
        tagRv.setLayoutManager(new GridLayoutManager(SelectTagWindow.this, 4));
        TagRvFenLeiAdapter tagRvFenLeiAdapter = new TagRvFenLeiAdapter();
        // The adapter also receives tagPosSelect, so it knows which item is selected.
        tagRvFenLeiAdapter.setCourse_type(course_type, tagPosSelect);
        tagRvFenLeiAdapter.setSelectTagWindowListener(this);
        tagRv.setAdapter(tagRvFenLeiAdapter);


    }

    @OnClick({R.id.tool_back, R.id.profile_image1, R.id.view})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tool_back:
                finish();
                break;
            case R.id.profile_image1:
                finish();
                break;
            case R.id.view:
                finish();
                break;
        }
    }

    @Override
    public void onItemListener(int pos) {
        FenLeiKeChengActivity.instance.refreshFromSelectWindow(pos);
        finish();

    }
}
