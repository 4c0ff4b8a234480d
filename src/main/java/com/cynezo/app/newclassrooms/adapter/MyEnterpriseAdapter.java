/*
 * Shows an enterprise page as a RecyclerView of at most two rows: position 0 is a header with the
 * company name, a member count and a horizontal member gallery, and position 1 is a section
 * holding a nested vertical list of contracts. The constructor takes all data once, and each bind
 * hands the stored values to the holder, which builds fresh nested adapters from them. The string
 * mytype decides which controls appear: "0" and "1" show the header's content button, "1" also
 * swaps its icon and label, and only "0" shows the consultant row. Header clicks go to
 * OnItemClickListener, and contract-row clicks go to the ContractAdapter listener passed through
 * to the nested list.
 */
package com.cynezo.app.newclassrooms.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.cynezo.app.R;
import com.cynezo.app.need.activity.NeedWebShareActivity;
import com.cynezo.app.newclassrooms.bean.ContractInfoBean;
import com.cynezo.app.newclassrooms.bean.MyEnterpriseBean;
import com.cynezo.app.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class MyEnterpriseAdapter extends RecyclerView.Adapter {

    private final OnItemClickListener listener;
    private RequestManager reqManager;
    private Context context;
    private List<ContractInfoBean> InfoBean = new ArrayList<ContractInfoBean>();
    private MyEnterpriseBean.HerderInfosBean herderInfosBean = new MyEnterpriseBean.HerderInfosBean();
    private List<MyEnterpriseBean.MemberInfosBean> member_infos;
    private String name;
    private String type;
    private String campus;
    /**
     * Not used by this adapter itself; it is passed through each ReplyViewHolder to the nested
     * ContractAdapter so that contract rows report their clicks to the caller.
     */
    private ContractAdapter.OnItemClickListener listeners;
    private String count;
    private String cmyid;
    private String mytype;

    /**
     * Only the ordinals are used, as view-type ids: ITEM1 is 0 (header) and ITEM2 is 1 (contract
     * section).
     */
    private enum ITEM_TYPE{
        ITEM1,
        ITEM2
    }

    /**
     * Keeps the passed list and bean references as they are rather than copying them, so changes a
     * caller makes to them appear on the next bind. mytype must not be null, because both holders
     * call equals on it when binding.
     */
    public MyEnterpriseAdapter(Context cx, List<ContractInfoBean> infos, MyEnterpriseBean.HerderInfosBean herderInfos, String name, List<MyEnterpriseBean.MemberInfosBean> member_infos, String count, String campus, String cmyid, String mytype, OnItemClickListener listener, ContractAdapter.OnItemClickListener listeners) {
        this.context = cx;
        this.reqManager = Glide.with(cx);
        this.InfoBean = infos;
        this.herderInfosBean = herderInfos;
        this.member_infos = member_infos;
        this.name = name;
        this.campus = campus;
        this.listener = listener;
        this.listeners = listeners;
        this.count = count;
        this.cmyid = cmyid;
        this.mytype = mytype;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        // Pairs each view type with its holder class; onBindViewHolder casts on the same view
        // type, so the two methods must stay in step.
        if (viewType == ITEM_TYPE.ITEM1.ordinal()){
            View view = LayoutInflater.from(context).inflate(R.layout.my_toolbar_header, viewGroup, false);
            viewHolder = new DiscussViewHolder(view, listener,context);
        }else {
            View view = LayoutInflater.from(context).inflate(R.layout.my_enter_bottom_item, viewGroup, false);
            viewHolder = new ReplyViewHolder(view,listener,listeners);
        }

        return viewHolder;
    }

    @Override
    public int getItemViewType(int position) {
        // Only the first row is the header; every other position is a contract section, although
        // getItemCount never reports more than two rows.
        if (position == 0){
            return ITEM_TYPE.ITEM1.ordinal();
        }else {
            return ITEM_TYPE.ITEM2.ordinal();
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {

        // Comparing with 0 is comparing with ITEM1.ordinal(), so position 0 binds the header and
        // any other position binds the contract section.
        if (getItemViewType(position) == 0){
            ((DiscussViewHolder)viewHolder).setdisView(herderInfosBean,name,context,member_infos,count,campus,cmyid,mytype,position);
        }else {
            ((ReplyViewHolder)viewHolder).setView(context,InfoBean,count,campus,mytype,position);
        }

    }

    @Override
    public int getItemCount() {
        // Two rows when a contract list exists, one otherwise. For example, a null list gives 1
        // and shows only the header, while an empty list gives 2 and still shows the section, with
        // an empty nested list.
        return InfoBean != null ? 2: 1;
    }



    public void refreshDataList(int id) {
    }

    /**
     * Header row. It fills its views from the header bean and forwards clicks on the member area
     * and the content button to the adapter's listener.
     */
    private static class DiscussViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        private GallersAdapter mAdapter;
        LinearLayout linearItem;
        MyEnterpriseBean.HerderInfosBean herderInfosBean;
        TextView conterTitle;
        TextView conterCount;
        Context context;
        String dateTime;
        String status;
        RecyclerView recycler;
        String name,campus,id,cmyid,mytype,count;
        TextView text;
        LinearLayout contentButton;
        ImageView img;
        private List<MyEnterpriseBean.MemberInfosBean> member_infos;
        OnItemClickListener listener;

        public DiscussViewHolder(View view, OnItemClickListener listener ,Context context) {
            super(view);
            this.context = context;
            img = (ImageView) view.findViewById(R.id.img);
            text = (TextView) view.findViewById(R.id.text);
            conterTitle = (TextView) view.findViewById(R.id.my_conter_title);
            conterCount = (TextView) view.findViewById(R.id.my_conter_count);
            contentButton = (LinearLayout) view.findViewById(R.id.content_button);
            linearItem = (LinearLayout) view.findViewById(R.id.liner_item);
            recycler = (RecyclerView) view.findViewById(R.id.recycler_horizontal);
            contentButton.setOnClickListener(this);
            linearItem.setOnClickListener(this);
            this.listener = listener;

        }

        /**
         * Runs on every bind. It creates a new horizontal layout manager and a new GallersAdapter
         * each time instead of updating an existing one, and passes the header's user id, or null
         * when there is no header bean.
         */
        public void setdisView(MyEnterpriseBean.HerderInfosBean herderInfosBean, String name, Context context, List<MyEnterpriseBean.MemberInfosBean> member_infos, String count, String campus, String cmyid, String mytype, int index) {

            this.herderInfosBean  = herderInfosBean;
            this.context = context;
            this.name = name;
            this.member_infos = member_infos;
            this.count = count;
            this.campus = campus;
            this.cmyid = cmyid;
            this.mytype = mytype;

            // The content button is visible for types "0" and "1" and gone for any other value.
            if(mytype.equals("0")|| mytype.equals("1")){
                contentButton.setVisibility(View.VISIBLE);
            }else {
                contentButton.setVisibility(View.GONE);
            }
            // For type "1" the button's icon and label are replaced with a fixed study-hours
            // search drawable and label; other types keep the layout's defaults.
            if(mytype.equals("1")){
                img.setImageDrawable(context.getResources().getDrawable(R.drawable.search_study));
                text.setText("学时查询");
            }

            LinearLayoutManager ms = new LinearLayoutManager(context);
            ms.setOrientation(LinearLayoutManager.HORIZONTAL);
            recycler.setLayoutManager(ms);
            mAdapter= new GallersAdapter(context,member_infos,null != herderInfosBean ? herderInfosBean.getUserid() : null,campus,cmyid,mytype);
            recycler.setAdapter(mAdapter);
            // Without a header bean the title and count keep whatever the layout holds. With one,
            // a non-empty name passed in takes priority over the bean's company name, and the
            // count gets a fixed suffix.
            if(null != herderInfosBean) {
                if(!StringUtils.isEmpty(name)){
                    conterTitle.setText(name);
                }else {
                    conterTitle.setText(herderInfosBean.getCmy_name());
                }
                conterCount.setText(herderInfosBean.getCount() + "人");

            }

        }

        @Override
        public void onClick(View v) {

            // Dispatches by view id, because this holder is the click listener for both the member
            // area and the content button.
            switch (v.getId()){

                case R.id.liner_item:
                    if(null != listener) {
                        listener.onMembeClick();
                    }
                    break;
                case R.id.content_button:
                    if(listener != null){
                        listener.onConClick();
                    }
                    break;
            }
        }
    }



    /**
     * Contract section row: a nested vertical list of contracts plus a consultant entry that opens
     * the service-introduction share page.
     */
    private static class ReplyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        int index;
        String campus,mytype;
        ContractAdapter adapter;
        RecyclerView Myenter;
        LinearLayout guwen;
        Context context;
        List<ContractInfoBean> contractInfosBean;
        OnItemClickListener listener;
        private ContractAdapter.OnItemClickListener listeners;

        public ReplyViewHolder(View view, OnItemClickListener listener,ContractAdapter.OnItemClickListener listeners) {
            super(view);
            this.listener = listener;
            this.listeners = listeners;
            Myenter = (RecyclerView) view.findViewById(R.id.my_enter_rv);
            guwen = (LinearLayout) view.findViewById(R.id.guwen);
            // The intent uses a fixed title, description and page address. sharetitle is the name
            // of the first contract, added only when the list is non-empty. context and contractInfosBean
            // are read at click time from the values stored by setView.
            guwen.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, NeedWebShareActivity.class);
                    intent.putExtra("title", "示例APP企业顾问服务介绍");
                    intent.putExtra("desc", "让信息化领域的顾问服务变得更及时、更方便、更有效！");
                    intent.putExtra("url", "http://www.portal.example/service_introduce.html");
                    if (contractInfosBean != null && !contractInfosBean.isEmpty()) {
                        intent.putExtra("sharetitle", contractInfosBean.get(0).getName());
                    }
                    context.startActivity(intent);
                }
            });
        }

        /**
         * The index received here is the adapter position. This holder is only bound at position
         * 1, so index is 1 in practice. Like the header, it builds a new ContractAdapter on each
         * bind.
         */
        public void setView(Context context, List<ContractInfoBean> contractInfosBean,String count,String campus,String mytype,int index) {

            this.contractInfosBean = contractInfosBean;
            this.context = context;
            this.campus = campus;
            this.mytype = mytype;
            this.index = index;

            // The consultant row shows only when mytype is exactly "0"; every other value hides
            // it.
            if(!mytype.equals("0")){
                guwen.setVisibility(View.GONE);
            }else {
                guwen.setVisibility(View.VISIBLE);
            }

            LinearLayoutManager layout = new LinearLayoutManager(context);
            Myenter.setLayoutManager(layout);
            adapter = new ContractAdapter(context,contractInfosBean,count,campus,listeners);
            Myenter.setAdapter(adapter);

        }

        @Override
        public void onClick(View v) {

            switch (v.getId()){
                case R.id.guwen:
                    // The guard needs the list to hold more than index items; with index 1, at
                    // least two contracts are needed before onDiscussClick fires, and it then
                    // reports the second contract.
                    if(null != listener && index < contractInfosBean.size()) {
                        listener.onDiscussClick(contractInfosBean.get(index));
                    }
                    break;
            }
        }
    }


    /**
     * Callbacks for the owning screen. onDiscussClick receives the contract at the section's
     * position, and onMembeClick and onConClick carry no data.
     */
    public interface OnItemClickListener{
        void onDiscussClick(ContractInfoBean contractInfo);
        void onMembeClick();
        void onConClick();
        void onTopClick(String cmyid,String status, String campus);
    }

}
