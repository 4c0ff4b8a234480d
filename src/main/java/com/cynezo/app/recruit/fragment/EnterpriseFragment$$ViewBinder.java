/*
 * Binds the seven views of the enterprise-list fragment by id into the fragment's fields, with no
 * click wiring, and clears the same fields in unbind. EnterpriseFragment reaches this pair through
 * ButterKnife.bind in onCreateView and ButterKnife.unbind in onDestroyView.
 */
package com.cynezo.app.recruit.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cynezo.app.R;
import com.cynezo.app.improve.widget.RecyclerRefreshLayout;

public class EnterpriseFragment$$ViewBinder<T extends EnterpriseFragment> implements ButterKnife.ViewBinder<T>{
    
    
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
      // Each lookup throws if the id is missing from the layout, and the message names the field.
      // castView then casts to the field's declared type, so a layout view of another type fails
      // here rather than later.
      view = finder.findRequiredView(source, R.id.recruit_enterprise_more, "field 'enterpriseMore'");
    target.enterpriseMore = finder.castView(view, R.id.recruit_enterprise_more, "field 'enterpriseMore'");

      view = finder.findRequiredView(source, R.id.recruit_enterprise_list, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recruit_enterprise_list, "field 'recyclerView'");

      view = finder.findRequiredView(source, R.id.rl_forclick, "field 'rl_forclick'");
    target.rl_forclick = finder.castView(view, R.id.rl_forclick, "field 'rl_forclick'");

      view = finder.findRequiredView(source, R.id.recruit_enterprise_gridview, "field 'gridview'");
    target.gridview = finder.castView(view, R.id.recruit_enterprise_gridview, "field 'gridview'");

      view = finder.findRequiredView(source, R.id.recruit_enterprise_all_firm, "field 'allFirmLayout'");
    target.allFirmLayout = finder.castView(view, R.id.recruit_enterprise_all_firm, "field 'allFirmLayout'");

      view = finder.findRequiredView(source, R.id.recruit_enterprise_fresh, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.recruit_enterprise_fresh, "field 'mRefreshLayout'");

      view = finder.findRequiredView(source, R.id.recruit_enterprise_title, "field 'title'");
    target.title = finder.castView(view, R.id.recruit_enterprise_title, "field 'title'");
  }
    
    public void unbind(T target) {

    // With all seven fields cleared, late HTTP callbacks in EnterpriseFragment find mRefreshLayout
    // null, which is why they catch NullPointerException.
    target.enterpriseMore = null;
    target.recyclerView = null;
    target.rl_forclick = null;
    target.gridview = null;
    target.allFirmLayout = null;
    target.mRefreshLayout = null;
    target.title = null;
  }
}
