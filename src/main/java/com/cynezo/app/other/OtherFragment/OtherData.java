/*
 * Fills the expert profile tab from the ExpertDetail passed under "user": the introduction text, a
 * heading chosen from the user's group id, and one or two tag rows in TagFlowLayouts. The main tag
 * row always comes from getTag. The second row, built from getTags, is shown only for identity
 * values "1" and "2", with its own heading. Both tag adapters inflate each tag from tagview_filter
 * using the inflater saved in onCreateView.
 */
package com.cynezo.app.other.OtherFragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cynezo.app.R;
import com.cynezo.app.improve.bean.Expert;
import com.cynezo.app.improve.bean.ExpertDetail;
import com.cynezo.app.improve.bean.Tag;
import com.cynezo.app.improve.bean.Tags;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 专家主页个人资料：简介和标签
 */
public class OtherData extends Fragment {
    private TagFlowLayout mFlowLayout;
    private TextView other_inter, goodat;
    private TextView goodat_other_double;
    private TagFlowLayout tag_flowlayout_double;
    /**
     * Saved so the tag adapters can inflate tag views when the flow layouts ask for them.
     */
    LayoutInflater inflate;
    private LinearLayout layout_profession_field_double;
    ExpertDetail expertDetail;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflate, ViewGroup container, Bundle savedInstanceState) {
        View v = inflate.inflate(R.layout.other_data, null);
        goodat = (TextView) v.findViewById(R.id.goodat_other);
        this.inflate = inflate;
        Bundle arguments = getArguments();
        ExpertDetail user = (ExpertDetail) arguments.getSerializable("user");
        other_inter = (TextView) v.findViewById(R.id.other_inter);
        mFlowLayout = (TagFlowLayout) v.findViewById(R.id.tag_flowlayout);
        layout_profession_field_double = (LinearLayout) v.findViewById(R.id.layout_profession_field_double);
        tag_flowlayout_double = (TagFlowLayout) v.findViewById(R.id.tag_flowlayout_double);
        other_inter.setText(user.getUsers().getIntroduction());
        goodat_other_double = (TextView) v.findViewById(R.id.goodat_other_double);
        // Group "4" gets the industry heading, "10" the major heading, and any other value the
        // areas-of-expertise heading; a null group id would throw here.
        if(user.getUsers().getGroupid().equals("4")){
            goodat.setText("所属行业");
        }else if(user.getUsers().getGroupid().equals("10")){
            goodat.setText("所属专业");
        }else{
            goodat.setText("擅长领域");
        }
        // Identity "1" and "2" fill and show the second tag row with the industry or major
        // heading; any other value hides that row.
        if (user.getUsers().getLdentity().equals("1")) {
            compactViewDouble(user);
            goodat_other_double.setText("所属行业");
            layout_profession_field_double.setVisibility(View.VISIBLE);
        } else if (user.getUsers().getLdentity().equals("2")) {
            compactViewDouble(user);
            goodat_other_double.setText("所属专业");
            layout_profession_field_double.setVisibility(View.VISIBLE);
        } else {
            layout_profession_field_double.setVisibility(View.GONE);
        }
        compactView(user);
        return v;
    }

    //数据回填
    public void compactView(ExpertDetail expert) {
        // Copies each tag name into a string list in order, so three tags give three text views; a
        // null tag list leaves mFlowLayout without an adapter.
        Expert users = expert.getUsers();
        List<String> datas = new ArrayList();
        if (users.getTag() != null) {
            for (Tag tag : users.getTag()) {
                datas.add(tag.getTag_name());
            }
            TagAdapter adapter = new TagAdapter<String>(datas) {
                @Override
                public View getView(FlowLayout parent, int position, String o) {
                    // attachToRoot is false, so the view gets mFlowLayout's layout params and is
                    // returned unattached for the flow layout to place.
                    TextView tv = (TextView) inflate.inflate(R.layout.tagview_filter, mFlowLayout, false);
                    tv.setText(o);
                    return tv;
                }
            };
            mFlowLayout.setAdapter(adapter);
        }
    }

    //所属专业或行业的标签回填
    public void compactViewDouble(ExpertDetail expert) {
        Expert users = expert.getUsers();
        List<String> datas = new ArrayList();
        // Works like compactView but reads getTags into tag_flowlayout_double; a null list leaves
        // that row without an adapter even when it is shown.
        if (users.getTags() != null) {

            for (Tags tag : users.getTags()) {
                datas.add(tag.getTag_name());
            }
            TagAdapter adapter = new TagAdapter<String>(datas) {
                @Override
                public View getView(FlowLayout parent, int position, String o) {
                    TextView tv = (TextView) inflate.inflate(R.layout.tagview_filter, tag_flowlayout_double, false);
                    tv.setText(o);
                    return tv;
                }
            };
            tag_flowlayout_double.setAdapter(adapter);
        }
    }
}
