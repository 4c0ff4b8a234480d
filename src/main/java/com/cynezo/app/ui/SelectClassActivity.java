/*
 * Shows a fixed grid of category labels and closes itself on any touch release, so it acts as a
 * dismissible overlay that returns no choice. initView fills the grid from list and sets the slide
 * animation, and both the container click and the grid item click call finish.
 */
package com.cynezo.app.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.RelativeLayout;

import com.cynezo.app.R;

/**
 * 选择类别
 */
public class SelectClassActivity extends Activity implements View.OnClickListener {

    private GridView gv;
    private RelativeLayout rl_grid;
    private ArrayAdapter<String> simpleAdapter;
    /**
     * Fourteen labels in display order; the adapter binds each one to the item_gridview layout.
     */
    final String list[] = new String[]{"全部产品", "Saas服务", "Paas/laas服务", "大数据服务", "大数据产品", "云计算产品",
            "物联网产品", "移动化产品", "云计算方案", "大数据方案", "行业应用方案", "云安全", "区块链", "其他"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_class);
        initView();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // finish is requested on every ACTION_UP anywhere on the screen, and the event is still
        // passed to super, so the item and container click handlers can run after it.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_UP:
                finish();
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    private void initView() {
        // 设置进入和退出的动画
        overridePendingTransition(R.anim.in_from_top, R.anim.out_to_top);
        rl_grid = (RelativeLayout) findViewById(R.id.rl_grid);
        rl_grid.setOnClickListener(this);
        gv = (GridView) findViewById(R.id.gv);
        simpleAdapter = new ArrayAdapter<String>(this, R.layout.item_gridview, list);
        gv.setAdapter(simpleAdapter);
        gv.setOnItemClickListener(new MyItemClickListener());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_grid:
                finish();
                break;

            default:
                break;
        }
    }

    /**
     * The tapped position is ignored, so every item simply closes the screen.
     */
    class MyItemClickListener implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position,
                                long id) {
            SelectClassActivity.this.finish();
        }
    }
}
