/*
 * Attaches ServiceContentFragment's view fields to the views of an inflated layout and sends
 * clicks on some of those views to the fragment's single click handler. bind asks the Finder for
 * each id inside source, casts the result to the field's type and stores it on target. For each
 * clickable id it keeps the found view in a local so it can also receive a
 * DebouncingOnClickListener that passes the clicked view to target.onViewClicked. unbind sets the
 * same 32 fields back to null, so the fragment can use them only between bind and unbind.
 */
package com.cynezo.app.newservice.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynezo.app.R;

/**
 * The type bound lets one binder fill any ServiceContentFragment subclass, and it can assign the
 * fields directly because they are package-private and in the same package.
 */
public class ServiceContentFragment$$ViewBinder<T extends ServiceContentFragment> implements ButterKnife.ViewBinder<T> {
    /**
     * Binds 32 fields and wires 17 of their views to onViewClicked. If the layout lacks one of
     * these ids, or holds a view of the wrong type, bind fails at that point instead of finishing
     * with a null field.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Reused for every clickable view: it holds the found view between the cast into the field
        // and the setOnClickListener call on that same view.
        View view;
        // findRequiredView throws if source has no view with this id. The quoted text names the
        // field and the method, and it is used only to build that error message.
        view = (View) finder.findRequiredView(source, R.id.tool_back, "field 'toolBack' and method 'onViewClicked'");
        // castView throws if the found view is not an ImageView, so a changed view type in the
        // layout fails at bind time rather than at first use.
        target.toolBack = (ImageView) finder.castView(view, R.id.tool_back, "field 'toolBack'");
        // DebouncingOnClickListener shares one enabled flag across all its instances and
        // re-enables it by posting to the view. A second tap on this or any other bound view
        // before that post runs is therefore ignored.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Passes the clicked view itself, so onViewClicked can pick its action from
                // view.getId(); every listener in this binder calls the same method.
                target.onViewClicked(p0);
            }
        });
        // Views without a click handler are found and cast in one expression, because the view is
        // not needed again after the cast.
        target.ivAva = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_ava, "field 'ivAva'"), R.id.iv_ava, "field 'ivAva'");
        view = (View) finder.findRequiredView(source, R.id.tv_apply, "field 'tvApply' and method 'onViewClicked'");
        // tv_apply's handler logs an event and then opens the service application screen.
        target.tvApply = (TextView) finder.castView(view, R.id.tv_apply, "field 'tvApply'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.topName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.top_name, "field 'topName'"), R.id.top_name, "field 'topName'");
        view = (View) finder.findRequiredView(source, R.id.top_share, "field 'topShare' and method 'onViewClicked'");
        target.topShare = (ImageView) finder.castView(view, R.id.top_share, "field 'topShare'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These five top counters are display-only; refreshData rewrites their text after each
        // successful server response.
        target.topApplyService = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.top_apply_service, "field 'topApplyService'"), R.id.top_apply_service, "field 'topApplyService'");
        target.topIngService = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.top_ing_service, "field 'topIngService'"), R.id.top_ing_service, "field 'topIngService'");
        target.topFinishedService = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.top_finished_service, "field 'topFinishedService'"), R.id.top_finished_service, "field 'topFinishedService'");
        target.topCompanyService = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.top_company_service, "field 'topCompanyService'"), R.id.top_company_service, "field 'topCompanyService'");
        target.topSchoolService = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.top_school_service, "field 'topSchoolService'"), R.id.top_school_service, "field 'topSchoolService'");
        // The avatar is both a field that initView loads an image into and a click target that
        // opens the enlarged image.
        view = (View) finder.findRequiredView(source, R.id.service_content_ava, "field 'serviceContentAva' and method 'onViewClicked'");
        target.serviceContentAva = (ImageView) finder.castView(view, R.id.service_content_ava, "field 'serviceContentAva'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The im and notice rows are clickable containers; their click cases also hide the red
        // dots that are bound further down.
        view = (View) finder.findRequiredView(source, R.id.service_content_im, "field 'serviceContentIm' and method 'onViewClicked'");
        target.serviceContentIm = (LinearLayout) finder.castView(view, R.id.service_content_im, "field 'serviceContentIm'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.service_content_notice, "field 'serviceContentNotice' and method 'onViewClicked'");
        target.serviceContentNotice = (LinearLayout) finder.castView(view, R.id.service_content_notice, "field 'serviceContentNotice'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // From here on, each label TextView is bound as a field only, and the LinearLayout bound
        // right after it is the view that receives clicks.
        target.tvContentLec = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_content_lec, "field 'tvContentLec'"), R.id.tv_content_lec, "field 'tvContentLec'");
        view = (View) finder.findRequiredView(source, R.id.service_content_lec, "field 'serviceContentLec' and method 'onViewClicked'");
        target.serviceContentLec = (LinearLayout) finder.castView(view, R.id.service_content_lec, "field 'serviceContentLec'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvContentFile = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_content_file, "field 'tvContentFile'"), R.id.tv_content_file, "field 'tvContentFile'");
        view = (View) finder.findRequiredView(source, R.id.service_content_file, "field 'serviceContentFile' and method 'onViewClicked'");
        target.serviceContentFile = (LinearLayout) finder.castView(view, R.id.service_content_file, "field 'serviceContentFile'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvContentQues = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_content_ques, "field 'tvContentQues'"), R.id.tv_content_ques, "field 'tvContentQues'");
        view = (View) finder.findRequiredView(source, R.id.service_content_question, "field 'serviceContentQuestion' and method 'onViewClicked'");
        target.serviceContentQuestion = (LinearLayout) finder.castView(view, R.id.service_content_question, "field 'serviceContentQuestion'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // tvContentDiscuss is paired with serviceContentDiscuss just below, which onViewClicked
        // sends to its own screen.
        target.tvContentDiscuss = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_content_discuss, "field 'tvContentDiscuss'"), R.id.tv_content_discuss, "field 'tvContentDiscuss'");
        view = (View) finder.findRequiredView(source, R.id.service_content_discuss, "field 'serviceContentDiscuss' and method 'onViewClicked'");
        target.serviceContentDiscuss = (LinearLayout) finder.castView(view, R.id.service_content_discuss, "field 'serviceContentDiscuss'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvContentInter = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_content_inter, "field 'tvContentInter'"), R.id.tv_content_inter, "field 'tvContentInter'");
        view = (View) finder.findRequiredView(source, R.id.service_content_interview, "field 'serviceContentInterview' and method 'onViewClicked'");
        target.serviceContentInterview = (LinearLayout) finder.castView(view, R.id.service_content_interview, "field 'serviceContentInterview'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // This field has a snake_case name, and the description strings repeat it exactly so that
        // a failure message names the real field.
        view = (View) finder.findRequiredView(source, R.id.service_content_share, "field 'service_content_share' and method 'onViewClicked'");
        target.service_content_share = (LinearLayout) finder.castView(view, R.id.service_content_share, "field 'service_content_share'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvContentBill = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_content_bill, "field 'tvContentBill'"), R.id.tv_content_bill, "field 'tvContentBill'");
        view = (View) finder.findRequiredView(source, R.id.service_content_bill, "field 'serviceContentBill' and method 'onViewClicked'");
        target.serviceContentBill = (LinearLayout) finder.castView(view, R.id.service_content_bill, "field 'serviceContentBill'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // ll_company and ll_sch are clickable containers; onViewClicked opens a different list
        // screen for each of them.
        view = (View) finder.findRequiredView(source, R.id.ll_company, "field 'll_company' and method 'onViewClicked'");
        target.ll_company = (LinearLayout) finder.castView(view, R.id.ll_company, "field 'll_company'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.ll_sch, "field 'll_sch' and method 'onViewClicked'");
        target.ll_sch = (LinearLayout) finder.castView(view, R.id.ll_sch, "field 'll_sch'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // tv_red_radius is wired for clicks, while tv_red_radius_group below is bound without a
        // listener. refreshData sets the visibility of both.
        view = (View) finder.findRequiredView(source, R.id.tv_red_radius, "field 'tv_red_radius' and method 'onViewClicked'");
        target.tv_red_radius = (TextView) finder.castView(view, R.id.tv_red_radius, "field 'tv_red_radius'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tv_red_radius_group = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_red_radius_group, "field 'tv_red_radius_group'"), R.id.tv_red_radius_group, "field 'tv_red_radius_group'");
        // ll_card is bound for field access only, and no click listener is attached to it.
        target.ll_card = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_card, "field 'll_card'"), R.id.ll_card, "field 'll_card'");
        // service_share is the last binding; its click case in the fragment calls setShare.
        view = (View) finder.findRequiredView(source, R.id.service_share, "field 'service_share' and method 'onViewClicked'");
        target.service_share = (TextView) finder.castView(view, R.id.service_share, "field 'service_share'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Clears every field set in bind, in the same order, so the fragment no longer holds the
     * views. The listeners stay on the views themselves, and any fragment code that reads one of
     * these fields afterwards gets null.
     */
    @Override
    public void unbind(T target) {
        target.toolBack = null;
        target.ivAva = null;
        target.tvApply = null;
        target.topName = null;
        target.topShare = null;
        target.topApplyService = null;
        target.topIngService = null;
        target.topFinishedService = null;
        target.topCompanyService = null;
        target.topSchoolService = null;
        target.serviceContentAva = null;
        target.serviceContentIm = null;
        target.serviceContentNotice = null;
        target.tvContentLec = null;
        target.serviceContentLec = null;
        target.tvContentFile = null;
        target.serviceContentFile = null;
        target.tvContentQues = null;
        target.serviceContentQuestion = null;
        target.tvContentDiscuss = null;
        target.serviceContentDiscuss = null;
        target.tvContentInter = null;
        target.serviceContentInterview = null;
        target.service_content_share = null;
        target.tvContentBill = null;
        target.serviceContentBill = null;
        target.ll_company = null;
        target.ll_sch = null;
        target.tv_red_radius = null;
        target.tv_red_radius_group = null;
        target.ll_card = null;
        target.service_share = null;
    }
}
