/*
 * ButterKnife view binder for ServiceApplyAdapter.MyHolder, run when the holder binds itself to
 * its item view. Each of the five views is a required lookup, so a missing id throws while the
 * holder is being built. No listeners are attached here, because the holder sets its own click
 * handling after binding.
 */
package com.cynezo.app.company.adapter;

import android.support.v7.widget.CardView;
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
public class ServiceApplyAdapter$MyHolder$$ViewBinder<T extends ServiceApplyAdapter.MyHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;

        // The description string only appears in the error that findRequiredView raises when the
        // id is absent.
        view = finder.findRequiredView(source, R.id.apply_tv_name, "field 'applyTvName'");
        target.applyTvName = finder.castView(view, R.id.apply_tv_name, "field 'applyTvName'");

        view = finder.findRequiredView(source, R.id.apply_tv_money, "field 'applyTvMoney'");
        target.applyTvMoney = finder.castView(view, R.id.apply_tv_money, "field 'applyTvMoney'");

        view = finder.findRequiredView(source, R.id.apply_tv_time, "field 'applyTvTime'");
        target.applyTvTime = finder.castView(view, R.id.apply_tv_time, "field 'applyTvTime'");

        view = finder.findRequiredView(source, R.id.apply_ll, "field 'applyLl'");
        target.applyLl = finder.castView(view, R.id.apply_ll, "field 'applyLl'");

        view = finder.findRequiredView(source, R.id.card_view, "field 'cardView'");
        target.cardView = finder.castView(view, R.id.card_view, "field 'cardView'");
    }

    @Override
    public void unbind(T target) {
        /**
         * 卸载时将各个成员变量设为null，能够更快速地释放内存
         */
        target.applyTvName = null;
        // Clears the holder fields so it no longer references its views.
        target.applyTvMoney = null;
        target.applyTvTime = null;
        target.applyLl = null;
        target.cardView = null;
    }
}
