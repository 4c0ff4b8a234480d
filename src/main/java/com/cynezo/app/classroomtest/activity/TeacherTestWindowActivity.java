/*
 * Shows a small popup for one teacher evaluation, identified by the "id" and "title" extras, with
 * three actions: delete it, close, or open its settings screen. Delete first asks for
 * confirmation. It then sends a delete request with the evaluation id, the contract id and the
 * stored school id. On success it removes the item from the search and list screens through their
 * static instances. The popup closes once the request finishes, whatever the outcome, and it also
 * closes after opening settings.
 */
package com.cynezo.app.classroomtest.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.cynezo.app.R;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.myschool.util.Utils;
import com.cynezo.app.util.ErrorBeanUtil;
import com.cynezo.app.util.SpUtils;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

/**
 * Acts as its own click listener for the three action rows, so onClick dispatches on the clicked
 * view's id.
 */
public class TeacherTestWindowActivity extends Activity implements View.OnClickListener {

    private LinearLayout check_linear;
    private LinearLayout fin_linear;
    private LinearLayout dismiss_linear;
    private String id;
    private TextView Title;
    private String title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.teacher_window);
        // Width fills the screen and height wraps the content, so the popup is a strip sized to
        // its rows rather than a full-screen page.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        dismiss_linear = (LinearLayout) this.findViewById(R.id.dismiss_linear);
        fin_linear = (LinearLayout) this.findViewById(R.id.fin_linear);
        check_linear = (LinearLayout) this.findViewById(R.id.check_linear);
        Title = (TextView) this.findViewById(R.id.title);

        dismiss_linear.setOnClickListener(this);
        check_linear.setOnClickListener(this);
        fin_linear.setOnClickListener(this);

        // Both extras are kept in fields because the delete request and the settings intent read
        // them later; if an extra is missing the field is null and is passed on as is.
        id = getIntent().getStringExtra("id");
        title = getIntent().getStringExtra("title");
        Title.setText(title);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        this.finish();
        return true;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dismiss_linear://删除测评
                // The delete request is wired to the negative button, which carries the confirm
                // label; the positive button carries the cancel label and only lets the dialog
                // close.
                AlertDialog.Builder dialog = new AlertDialog.Builder(this);
                dialog.setTitle("确定删除该测评吗")
                        .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                // The school id comes from shared preferences with an empty
                                // default and the contract id comes from Utils; neither is checked
                                // before sending.
                                CyneZoApi.school_evaluation_del_teacher_evaluation(id, Utils.getContractid(TeacherTestWindowActivity.this), SpUtils.getString(TeacherTestWindowActivity.this,SpUtils.SCHOOLid,"") , new TextHttpResponseHandler() {
                                    @Override
                                    public void onSuccess(int i, Header[] headers, String s) {
                                        //删除相应item
                                        if(TeacherCepingSearchActivity.instance != null){
                                            TeacherCepingSearchActivity.instance.deleItem(id);
                                        }
                                        // Each list screen is updated independently, so the item
                                        // is removed from whichever of the two is currently alive,
                                        // and nothing happens when neither is.
                                        if(TeacherCepingListActivity.instance != null){
                                            TeacherCepingListActivity.instance.deleItem(id);
                                        }
                                    }

                                    @Override
                                    public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                                        // On failure the list screens are left untouched. The
                                        // window still closes in onFinish. The server's message is
                                        // shown by getErrorMessage; without one a plain notice is.
                                        if (ErrorBeanUtil.getErrorMessage(s).isEmpty()) {
                                            Toast.makeText(TeacherTestWindowActivity.this, "删除失败", Toast.LENGTH_SHORT).show();
                                        }
                                    }

                                    @Override
                                    public void onFinish() {
                                        super.onFinish();
                                        TeacherTestWindowActivity.this.finish();
                                    }
                                });
                            }
                        }).setPositiveButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {

                    }
                });
                dialog.create().show();
                break;
            case R.id.fin_linear:
                finish();
                break;
            case R.id.check_linear:
                Intent intent=new Intent(this, TeacherCepingSettingActivity.class);
                intent.putExtra("id",id);
                intent.putExtra("title",title);
                // The settings screen gets the same id and title, and the popup finishes so that
                // back navigation does not return to it.
                startActivity(intent);
                finish();
                break;
        }
    }
}
