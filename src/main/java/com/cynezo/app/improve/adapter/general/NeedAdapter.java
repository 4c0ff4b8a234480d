/*
 * Fills one list_cell_demand row for each Demand with its title, its content and a display time.
 * Every position uses the same layout, so the only real work is converting inputtime with
 * StringUtils.convertTime_cio.
 */
package com.cynezo.app.improve.adapter.general;

import com.cynezo.app.R;
import com.cynezo.app.adapter.ViewHolder;
import com.cynezo.app.improve.adapter.base.BaseListAdapter;
import com.cynezo.app.improve.bean.Demand;
import com.cynezo.app.util.StringUtils;

/**
 * 我的需求列表：标题、内容、时间
 */
public class NeedAdapter extends BaseListAdapter<Demand> {

    private String systemTime;

    public NeedAdapter(Callback callback) {
        super(callback);
    }

    public void setSystemTime(String systemTime) {
        this.systemTime = systemTime;
    }

    @Override
    protected void convert(ViewHolder vh, Demand demand, int position) {
        vh.setText(R.id.tv_demand_title, demand.getTitle());
        vh.setText(R.id.tv_demand_content, demand.getContent());
        // inputtime is kept as the server's String, so it is converted again each time a row is
        // bound.
        vh.setText(R.id.tv_demand_time, StringUtils.convertTime_cio(demand.getInputtime()));
    }

    @Override
    protected int getLayoutId(int position, Demand item) {
        return R.layout.list_cell_demand;
    }
}
