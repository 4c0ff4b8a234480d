/*
 * Binds the four views of an ExchangeFileAdapter row holder by id and clears them again. bind
 * looks up each id in the source view through the finder, casts the view to the field's type and
 * stores it on the holder; unbind sets the same fields back to null.
 */
package com.cynezo.app.newui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cynezo.app.R;

public class ExchangeFileAdapter$ViewHolder$$ViewBinder<T extends ExchangeFileAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each lookup is required, so a missing id stops binding with an error that quotes the
        // field name given here.
        view = finder.findRequiredView(source, R.id.iv_file_type, "field 'fileLogo'");
        target.fileLogo = finder.castView(view, R.id.iv_file_type, "field 'fileLogo'");
        view = finder.findRequiredView(source, R.id.tv_file_name, "field 'tvFileName'");
        target.tvFileName = finder.castView(view, R.id.tv_file_name, "field 'tvFileName'");
        view = finder.findRequiredView(source, R.id.iv_download_type, "field 'ivDownloadType'");
        target.ivDownloadType = finder.castView(view, R.id.iv_download_type, "field 'ivDownloadType'");
        view = finder.findRequiredView(source, R.id.ll_item, "field 'llItem'");
        target.llItem = finder.castView(view, R.id.ll_item, "field 'llItem'");
    }

    @Override public void unbind(T target) {
        target.fileLogo = null;
        target.tvFileName = null;
        target.ivDownloadType = null;
        target.llItem = null;
    }
}
