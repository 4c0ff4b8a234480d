/*
 * Builds the top area of a discussion screen: a horizontal list of topics, a discussion pager, a
 * notice bar and links to the topic and special discussion screens. The constructor inflates the
 * layout and sets up the list through initializeView(true). setLayoutData stores the pager items
 * and the notice bean, then calls initializeView(false), which fills the pager and notice from the
 * views already inflated. Topic taps open the topic list for that topic, and notice and button
 * taps start their own activities.
 */
package com.cynezo.app.widget;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cynezo.app.R;
import com.cynezo.app.improve.adapter.classroom.ClassRoomDiscussTopListAdapter;
import com.cynezo.app.improve.bean.classroom.ClassRoomDiscussBean;
import com.cynezo.app.newclassrooms.activity.MoreDissActivity;
import com.cynezo.app.newclassrooms.activity.SpecialDiscussActivity;
import com.cynezo.app.newclassrooms.util.UtilsType;
import com.cynezo.app.newclassrooms.viewpager.DiscussViewPager;
import com.cynezo.app.other.NewNotifyActivity;
import com.cynezo.app.ui.TopicDiscussListActivity;

import java.util.List;

public class ClassRoomDiscussTopLayout extends FrameLayout implements ClassRoomDiscussTopListAdapter.OnItemCilckListener, View.OnClickListener {
    /**
     * Pager items saved by setLayoutData and read by initializeView(false).
     */
    List<ClassRoomDiscussBean.DiscussListBean> DiscussListBean;
    /**
     * Holds the notice text, which is shown only when non-null and non-empty.
     */
    ClassRoomDiscussBean cioBean;
    private int classRoomType;
    private ClassRoomDiscussTopListAdapter headTopAdapter;
    private TextView isCIO;
    /**
     * Set only by the one-argument constructor; the XML constructor leaves it null.
     */
    private Context context;

    @Bind(R.id.linear_special)
    LinearLayout linearSpecial;
    @Bind(R.id.linear_topic)
    LinearLayout linearTopic;


    @Bind(R.id.lv_class_room_head_top)
    RecyclerView lvContent;

    public ClassRoomDiscussTopLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initializeView(true);
    }

    public ClassRoomDiscussTopLayout(Context context) {
        super(context);
        this.context = context;
        initializeView(true);

    }


    /**
     * The first call inflates layout_class_room_dc_top into this view. The lookups below then
     * refer to that inflated copy.
     */
    private void initializeView(boolean isfirst) {

        // With false nothing is inflated, and the lookups search the children already in this
        // frame.
        View view = isfirst ? inflate(getContext(), R.layout.layout_class_room_dc_top, this) : this;

        DiscussViewPager discussViewPager = (DiscussViewPager) view.findViewById(R.id.discuss_viewpager);
        TextView tvNum = (TextView) view.findViewById(R.id.tv_num);
        LinearLayout llNum = (LinearLayout) view.findViewById(R.id.ll_num);
        ImageView ivGone = (ImageView) view.findViewById(R.id.iv_gone);
        // Listeners are set again on every call; setOnClickListener replaces the earlier listener
        // on the same view.
        llNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), NewNotifyActivity.class);
                getContext().startActivity(intent);
            }
        });
        ivGone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The bar stays hidden until a later setLayoutData with non-empty notice text
                // makes it visible again.
                llNum.setVisibility(GONE);
            }
        });
        if (isfirst) {
            isCIO = (TextView) view.findViewById(R.id.isCIO);
            // Binding fills lvContent, so the list setup below must follow it.
            ButterKnife.bind(this, view);
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            lvContent.setLayoutManager(layoutManager);
            headTopAdapter = new ClassRoomDiscussTopListAdapter(getContext(), this);
            lvContent.setAdapter(headTopAdapter);
        } else {

            // A null or empty pager list leaves the pager as it was.
            if (DiscussListBean != null && DiscussListBean.size() != 0) {

                // The array is sized to the item count with its entries unset; the pager gets the
                // item list separately.
                String[] array = new String[DiscussListBean.size()];
                discussViewPager.setImageUrls(array);
                discussViewPager.setDataList(DiscussListBean);
                discussViewPager.startPlay();
                discussViewPager.destory();

            }
            // Missing or empty notice text leaves the bar's visibility unchanged.
            if (cioBean != null && cioBean.getText() != null && !cioBean.getText().equals("")) {
                llNum.setVisibility(View.VISIBLE);
                tvNum.setText(cioBean.getText());
                // Selection is what lets a TextView with marquee ellipsizing scroll long text.
                tvNum.setSelected(true);
            }

        }
    }

    /**
     * 加载数据
     *
     * @param headTopList
     */
    public void setLayoutData(List<ClassRoomDiscussBean.DiscussBean> headTopList, List<ClassRoomDiscussBean.DiscussListBean> listBeen, ClassRoomDiscussBean cioBean, int type) {
        // A null or empty topic list keeps the old topics, while the pager list and notice bean
        // are replaced on every call, even with null.
        if (headTopList != null && headTopList.size() > 0) {
            headTopAdapter.clear();
            headTopAdapter.addAll(headTopList);
        }
        this.DiscussListBean = listBeen;
        this.cioBean = cioBean;
        // Must come after both fields are assigned, since initializeView(false) reads them.
        initializeView(false);

    }

    @Override
    public void ItenmClick(ClassRoomDiscussBean.DiscussBean item) {
        // Clears the shared UtilsType.isStatus flag before opening the topic list, passing the
        // tapped topic's id as questionId.
        UtilsType.isStatus = false;
        Intent intent = new Intent(getContext(), TopicDiscussListActivity.class);
        intent.putExtra("questionId", item.getId());
        getContext().startActivity(intent);
    }

    @Override
    @OnClick({R.id.btn_class_room_discuss_top, R.id.linear_topic, R.id.linear_special})
    public void onClick(View v) {
        // The button and linear_topic both open MoreDissActivity; return and break act the same
        // here because nothing follows the switch.
        switch (v.getId()) {
            case R.id.btn_class_room_discuss_top://更多讨论
                Intent intent = new Intent(getContext(), MoreDissActivity.class);
                getContext().startActivity(intent);
                break;
            case R.id.linear_topic:
                Intent topicIntent = new Intent(this.getContext(), MoreDissActivity.class);
                this.getContext().startActivity(topicIntent);
                return;
            case R.id.linear_special:
                Intent specialIntent = new Intent(getContext(), SpecialDiscussActivity.class);
                getContext().startActivity(specialIntent);

                break;
        }
    }

}
