/*
 * Presents a certification choice screen with expert, CIO and teacher entries, each opening its
 * own application screen. The layout and setup come from BaseActivity's getLayoutId, initView and
 * initData hooks, and views are bound in onCreate. goInto always sets type to "1", which hides the
 * teacher entry and bottom text and replaces the top and middle copy. The type is forwarded to the
 * expert and CIO screens.
 */
package com.cynezo.app.advance;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cynezo.app.R;
import com.cynezo.app.other.ApplyCIOSelect;
import com.cynezo.app.other.ApplyEXSelect;
import com.cynezo.app.other.ApplyTEASelect;
import com.cynezo.app.recruit.Base.BaseActivity;
import com.cynezo.app.util.StringUtils;

public class NewApproveActivity extends BaseActivity  implements View.OnClickListener{
    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.linear_expert)
    LinearLayout linearExpert;
    @Bind(R.id.textView20)
    TextView textView20;
    @Bind(R.id.linear_cio)
    LinearLayout linearCio;
    @Bind(R.id.linear_teacher)
    LinearLayout linearTeacher;
    @Bind(R.id.text_top)
    TextView textTop;
    @Bind(R.id.text_contton)
    TextView textContton;
    @Bind(R.id.text_bottom)
    TextView textBottom;

    /**
     * Taken from the "type" extra in initView; null when the screen is started without it.
     */
    String type;

    /**
     * Always passes type "1", so screens opened through here get the reduced expert-and-CIO
     * layout.
     */
    public static void goInto(Context context){
        Intent intent=new Intent(context, NewApproveActivity.class);
        intent.putExtra("type","1");
        context.startActivity(intent);
    }



    @Override
    public int getLayoutId() {
        return R.layout.new_app_layout;
    }

    @Override
    public void initView() {
        type=getIntent().getStringExtra("type");
        // Checking for empty first avoids calling equals on a null type; any value other than "1"
        // leaves the layout's default text and the teacher entry visible.
        if(!StringUtils.isEmpty(type)&&type.equals("1")){
            linearTeacher.setVisibility(View.GONE);
            textBottom.setVisibility(View.GONE);
            textTop.setText("认证成为CIO时代 专家 、 CIO 后");
            textContton.setText("即可成为投资顾问 通过对项目进行评估等方式从创投功能模块中获得收益");
        }
    }

    @Override
    public void initData() {

    }

    @Override
    @OnClick({R.id.linear_cio,R.id.linear_teacher,R.id.linear_expert,R.id.back})
    public void onClick(View view) {
        Intent intent=new Intent();
        switch (view.getId()){
            case R.id.back:
                finish();break;
            case R.id.linear_teacher:
                // Unlike the expert and CIO cases, the teacher screen is started without the type
                // extra.
                intent.setClass(this,ApplyTEASelect.class);
                startActivity(intent);
                break;
            case R.id.linear_expert:
                intent.setClass(this,ApplyEXSelect.class);
                intent.putExtra("type",type);
                startActivity(intent);
                break;
            case R.id.linear_cio:
                intent.setClass(this,ApplyCIOSelect.class);
                intent.putExtra("type",type);
                startActivity(intent);
                break;

            default:break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fields are bound only after super.onCreate has returned.
        ButterKnife.bind(this);
    }
}
