/*
 * ButterKnife view binder for ServiceIntegerAdapter.MyHolder, run from the holder's constructor.
 * It fills seven view fields by required id lookups: the title, answer count, two type tags, the
 * clickable row, the writer section and the name. A missing id throws during holder creation. The
 * holder sets visibility and listeners only after this binding has finished.
 */
package com.cynezo.app.company.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cynezo.app.R;

/**
 * 提供一个泛型类，提供给ButterKnife中的ButterKnife.bind()方法调用
 *这里的泛型必须一致，否则会绑定不了资源并发生错误
 *
 * @param <T> 必须和ButterKnife中ButterKnife.bind()方法中holder的类型一致
 */
public class ServiceIntegerAdapter$MyHolder$$ViewBinder<T extends ServiceIntegerAdapter.MyHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;

        // The description string is used only in the error that a failed required lookup raises.
        view = finder.findRequiredView(source, R.id.interview_com_title, "field 'interviewComTitle'");
        target.interviewComTitle = finder.castView(view, R.id.interview_com_title, "field 'interviewComTitle'");

        view = finder.findRequiredView(source, R.id.interview_com_num, "field 'interviewComNum'");
        target.interviewComNum = finder.castView(view, R.id.interview_com_num, "field 'interviewComNum'");

        view = finder.findRequiredView(source, R.id.interview_com_type, "field 'interviewComType'");
        target.interviewComType = finder.castView(view, R.id.interview_com_type, "field 'interviewComType'");

        // Row layout that the holder registers for clicks.
        view = finder.findRequiredView(source, R.id.lecture_com_ll, "field 'lectureComLl'");
        target.lectureComLl = finder.castView(view, R.id.lecture_com_ll, "field 'lectureComLl'");

        // Section that the holder shows or hides depending on the IUser flag it was given.
        view = finder.findRequiredView(source, R.id.ll_write, "field 'll_write'");
        target.ll_write = finder.castView(view, R.id.ll_write, "field 'll_write'");

        view = finder.findRequiredView(source, R.id.inter_name, "field 'inter_name'");
        target.inter_name = finder.castView(view, R.id.inter_name, "field 'inter_name'");

        // Second tag view; the holder shows either this one or interviewComType, never both.
        view = finder.findRequiredView(source, R.id.interview_com_type_com, "field 'interview_com_type_com'");
        target.interview_com_type_com = finder.castView(view, R.id.interview_com_type_com, "field 'interview_com_type_com'");

    }

    @Override
    public void unbind(T target) {
        /**
         * 卸载时将各个成员变量设为null，能够更快速地释放内存
         */
        target.interviewComTitle = null;
        // Clears all seven holder fields so it no longer references its views.
        target.interviewComNum = null;
        target.interviewComType = null;
        target.lectureComLl = null;
        target.ll_write = null;
        target.inter_name = null;
        target.interview_com_type_com = null;
    }
}
