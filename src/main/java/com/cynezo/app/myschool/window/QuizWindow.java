package com.cynezo.app.myschool.window;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.cynezo.app.R;
import com.cynezo.app.myschool.adapter.QuizWinAdapter;

/**
 * 问专家：已选提问人员的弹窗。Lists the people held in the "quiz" store under "Datas"; each row can
 * be removed, and the count on top follows the removals. The screens below re-read the store when
 * this window closes.
 */
public class QuizWindow extends Activity implements QuizWinAdapter.OnItemClickListener {

    TextView num;
    LinearLayout dismissLinear;
    ListView listview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quiz_window);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        num = (TextView) findViewById(R.id.num);
        dismissLinear = (LinearLayout) findViewById(R.id.dismiss_linear);
        listview = (ListView) findViewById(R.id.listview);
        QuizWinAdapter adapter = new QuizWinAdapter(this, this);
        listview.setAdapter(adapter);
        num.setText("已经选择" + adapter.getCount() + "人");
        dismissLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void onUpdataClick(String size) {
        num.setText("已经选择" + size + "人");
        ((QuizWinAdapter) listview.getAdapter()).notifyDataSetChanged();
    }
}
