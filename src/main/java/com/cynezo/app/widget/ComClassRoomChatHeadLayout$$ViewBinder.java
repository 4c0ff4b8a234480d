/*
 * Attaches the views of the classroom chat header layout to the fields of a
 * ComClassRoomChatHeadLayout and sends its clicks to onWorkClick. bind looks up each view by id
 * under source and stores it in the target's field. For the share icon, avatar, title toggle row
 * and back button it also adds a debounced click listener that calls target.onWorkClick. unbind
 * clears the fields again. The layout's initializeView reaches this binder through
 * ButterKnife.bind, so the fields are filled only after its layout has been inflated.
 */
package com.cynezo.app.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynezo.app.R;

public class ComClassRoomChatHeadLayout$$ViewBinder<T extends ComClassRoomChatHeadLayout> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView throws when the id is not found under source, and the quoted text names
        // the missing field in that error, so a layout without this id fails at construction time.
        target.tvCrChatHeadTitle = finder.castView((View) finder.findRequiredView(source, R.id.tv_cr_chat_head_title, "field 'tvCrChatHeadTitle'"), R.id.tv_cr_chat_head_title, "field 'tvCrChatHeadTitle'");
        View view;
        view = (View) finder.findRequiredView(source, R.id.iv_cr_chat_head_share, "field 'ivCrChatHeadShare' and method 'onWorkClick'");
        target.ivCrChatHeadShare = finder.castView(view, R.id.iv_cr_chat_head_share, "field 'ivCrChatHeadShare'");
        // DebouncingOnClickListener drops taps that arrive before the previous tap has been
        // handled, so a fast double tap calls onWorkClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onWorkClick(p0);
            }
        });
        target.ivCrChatHeadUp = finder.castView((View) finder.findRequiredView(source, R.id.iv_cr_chat_head_up, "field 'ivCrChatHeadUp'"), R.id.iv_cr_chat_head_up, "field 'ivCrChatHeadUp'");
        target.llCrChatContent = finder.castView((View) finder.findRequiredView(source, R.id.ll_cr_chat_head_content, "field 'llCrChatContent'"), R.id.ll_cr_chat_head_content, "field 'llCrChatContent'");
        // setLayoutData later replaces this listener on the avatar with one that opens the expert
        // detail. After that, avatar taps no longer reach onWorkClick.
        view = (View) finder.findRequiredView(source, R.id.iv_cr_chat_head_head, "field 'ivCrChatHeadHead' and method 'onWorkClick'");
        target.ivCrChatHeadHead = finder.castView(view, R.id.iv_cr_chat_head_head, "field 'ivCrChatHeadHead'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onWorkClick(p0);
            }
        });
        target.tvCrChatHeadName = finder.castView((View) finder.findRequiredView(source, R.id.tv_cr_chat_head_name, "field 'tvCrChatHeadName'"), R.id.tv_cr_chat_head_name, "field 'tvCrChatHeadName'");
        target.tvCrChatHeadGs = finder.castView((View) finder.findRequiredView(source, R.id.tv_cr_chat_head_gs, "field 'tvCrChatHeadGs'"), R.id.tv_cr_chat_head_gs, "field 'tvCrChatHeadGs'");
        target.tvCrChatHeadContent = finder.castView((View) finder.findRequiredView(source, R.id.tv_cr_chat_head_content, "field 'tvCrChatHeadContent'"), R.id.tv_cr_chat_head_content, "field 'tvCrChatHeadContent'");
        // Tapping this row is what expands or collapses the header content in onWorkClick.
        view = (View) finder.findRequiredView(source, R.id.ll_cr_chat_head_title_is_show, "field 'll_cr_chat_head_title_is_show' and method 'onWorkClick'");
        target.ll_cr_chat_head_title_is_show = finder.castView(view, R.id.ll_cr_chat_head_title_is_show, "field 'll_cr_chat_head_title_is_show'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onWorkClick(p0);
            }
        });
        // The back button is bound only for clicks and has no field, so unbind has nothing of it
        // to clear.
        view = (View) finder.findRequiredView(source, R.id.iv_cr_chat_head_back, "method 'onWorkClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onWorkClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // unbind sets only the fields to null. The click listeners stay attached to the views
        // themselves.
        target.tvCrChatHeadTitle = null;
        target.ivCrChatHeadShare = null;
        target.ivCrChatHeadUp = null;
        target.llCrChatContent = null;
        target.ivCrChatHeadHead = null;
        target.tvCrChatHeadName = null;
        target.tvCrChatHeadGs = null;
        target.tvCrChatHeadContent = null;
        target.ll_cr_chat_head_title_is_show = null;
    }
}
