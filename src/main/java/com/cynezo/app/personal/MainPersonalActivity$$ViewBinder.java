/*
 * Binds MainPersonalActivity's views to its fields and sends its clicks to one handler. bind looks
 * up each view by id in source through the finder, casts it to the field's type and stores it on
 * target. For clickable views it also installs a DebouncingOnClickListener that forwards to
 * target.onViewClicked, which chooses its action by view id. unbind later clears the same fields.
 * Every lookup is required, so bind can only succeed once the activity's layout holds all these
 * ids.
 */
package com.cynezo.app.personal;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynezo.app.R;
import com.github.siyamed.shapeimageview.mask.PorterShapeImageView;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * Implements ButterKnife.ViewBinder for the activity type; the bound T lets the same binder serve
 * subclasses of MainPersonalActivity, whose inherited fields are set the same way.
 */
public class MainPersonalActivity$$ViewBinder<T extends MainPersonalActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView throws with the given description if source has no view with this id,
        // so a layout without base_back fails at bind time instead of leaving a null field; the
        // description names both the field and the click method because this one view feeds both.
        View view = (View) finder.findRequiredView(source, R.id.base_back, "field 'baseBack' and method 'onViewClicked'");
        // castView checks the view against the field's declared type and throws with the
        // description on a mismatch, so changing a widget's type in the layout needs a matching
        // change to the field.
        target.baseBack = (ImageView) finder.castView(view, R.id.base_back, "field 'baseBack'");
        // DebouncingOnClickListener ignores clicks on every view using it until a re-enable posted
        // to the main thread has run, so a double tap opens one screen rather than two; doClick
        // takes the place of onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every listener forwards to the same onViewClicked, which picks its action by
                // v.getId(); ids with no case in that switch, such as iv_right, ll_main_identity,
                // ll_empty, ll_tag and ll_tag_double, get clicks that do nothing there.
                target.onViewClicked(v);
            }
        });
        // Views that only display data use the shorter form: lookup and cast in one expression,
        // with no listener.
        target.baseTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.base_title, "field 'baseTitle'"), R.id.base_title, "field 'baseTitle'");
        target.baseTitleRight = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.base_title_right, "field 'baseTitleRight'"), R.id.base_title_right, "field 'baseTitleRight'");
        View view2 = (View) finder.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onViewClicked'");
        target.ivRight = (ImageView) finder.castView(view2, R.id.iv_right, "field 'ivRight'");
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // baseRlTitle is the header container and is looked up after its children; the order does
        // not matter because each lookup searches the whole of source on its own.
        target.baseRlTitle = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.base_rl_title, "field 'baseRlTitle'"), R.id.base_rl_title, "field 'baseRlTitle'");
        // tvAvaFirst, ivAvatar and llAvater each get a listener, and onViewClicked treats all
        // three as the same avatar action, so the hint text, the image and the row all open the
        // image sheet.
        View view3 = (View) finder.findRequiredView(source, R.id.tv_ava_first, "field 'tvAvaFirst' and method 'onViewClicked'");
        target.tvAvaFirst = (TextView) finder.castView(view3, R.id.tv_ava_first, "field 'tvAvaFirst'");
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View view4 = (View) finder.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar' and method 'onViewClicked'");
        target.ivAvatar = (ImageView) finder.castView(view4, R.id.iv_avatar, "field 'ivAvatar'");
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View view5 = (View) finder.findRequiredView(source, R.id.ll_avater, "field 'llAvater' and method 'onViewClicked'");
        target.llAvater = (LinearLayout) finder.castView(view5, R.id.ll_avater, "field 'llAvater'");
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // ivBackground is cast to PorterShapeImageView, the masked image type the activity
        // declares; a plain ImageView under this id would make castView throw.
        View view6 = (View) finder.findRequiredView(source, R.id.iv_background, "field 'ivBackground' and method 'onViewClicked'");
        target.ivBackground = (PorterShapeImageView) finder.castView(view6, R.id.iv_background, "field 'ivBackground'");
        view6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View view7 = (View) finder.findRequiredView(source, R.id.ll_background, "field 'llBackground' and method 'onViewClicked'");
        target.llBackground = (LinearLayout) finder.castView(view7, R.id.ll_background, "field 'llBackground'");
        view7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // tvNickname holds the text while llNickname, bound next, is the tappable row that the
        // activity shows or hides by role.
        target.tvNickname = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_nickname, "field 'tvNickname'"), R.id.tv_nickname, "field 'tvNickname'");
        View view8 = (View) finder.findRequiredView(source, R.id.ll_nickname, "field 'llNickname' and method 'onViewClicked'");
        target.llNickname = (LinearLayout) finder.castView(view8, R.id.ll_nickname, "field 'llNickname'");
        view8.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The views with First in their name hold the first-time bonus hints and the plain ones
        // hold the current value; only the enclosing ll rows receive click listeners.
        target.tvIdentityFirst = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_identity_first, "field 'tvIdentityFirst'"), R.id.tv_identity_first, "field 'tvIdentityFirst'");
        target.tvIdentity = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_identity, "field 'tvIdentity'"), R.id.tv_identity, "field 'tvIdentity'");
        View view9 = (View) finder.findRequiredView(source, R.id.ll_identity, "field 'llIdentity' and method 'onViewClicked'");
        target.llIdentity = (LinearLayout) finder.castView(view9, R.id.ll_identity, "field 'llIdentity'");
        view9.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvFirstCompany = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_first_company, "field 'tvFirstCompany'"), R.id.tv_first_company, "field 'tvFirstCompany'");
        target.tvCompany = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_company, "field 'tvCompany'"), R.id.tv_company, "field 'tvCompany'");
        View view10 = (View) finder.findRequiredView(source, R.id.ll_company, "field 'llCompany' and method 'onViewClicked'");
        target.llCompany = (LinearLayout) finder.castView(view10, R.id.ll_company, "field 'llCompany'");
        view10.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvFirstPosi = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_first_posi, "field 'tvFirstPosi'"), R.id.tv_first_posi, "field 'tvFirstPosi'");
        target.tvPosi = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_posi, "field 'tvPosi'"), R.id.tv_posi, "field 'tvPosi'");
        View view11 = (View) finder.findRequiredView(source, R.id.ll_posi, "field 'llPosi' and method 'onViewClicked'");
        target.llPosi = (LinearLayout) finder.castView(view11, R.id.ll_posi, "field 'llPosi'");
        view11.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvFirstIntroduce = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_first_introduce, "field 'tvFirstIntroduce'"), R.id.tv_first_introduce, "field 'tvFirstIntroduce'");
        target.tvIntroduce = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_introduce, "field 'tvIntroduce'"), R.id.tv_introduce, "field 'tvIntroduce'");
        View view12 = (View) finder.findRequiredView(source, R.id.ll_introduce, "field 'llIntroduce' and method 'onViewClicked'");
        target.llIntroduce = (LinearLayout) finder.castView(view12, R.id.ll_introduce, "field 'llIntroduce'");
        view12.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // llMainIdentity and llEmpty are the two alternative identity panels; setUserIdentity
        // shows llEmpty when sf is "0" and llMainIdentity otherwise.
        View view13 = (View) finder.findRequiredView(source, R.id.ll_main_identity, "field 'llMainIdentity' and method 'onViewClicked'");
        target.llMainIdentity = (LinearLayout) finder.castView(view13, R.id.ll_main_identity, "field 'llMainIdentity'");
        view13.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvIdentityEmptyFirst = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_identity_empty_first, "field 'tvIdentityEmptyFirst'"), R.id.tv_identity_empty_first, "field 'tvIdentityEmptyFirst'");
        target.tvIdentityEmpty = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_identity_empty, "field 'tvIdentityEmpty'"), R.id.tv_identity_empty, "field 'tvIdentityEmpty'");
        View view14 = (View) finder.findRequiredView(source, R.id.ll_identity_empty, "field 'llIdentityEmpty' and method 'onViewClicked'");
        target.llIdentityEmpty = (LinearLayout) finder.castView(view14, R.id.ll_identity_empty, "field 'llIdentityEmpty'");
        view14.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View view15 = (View) finder.findRequiredView(source, R.id.ll_empty, "field 'llEmpty' and method 'onViewClicked'");
        target.llEmpty = (LinearLayout) finder.castView(view15, R.id.ll_empty, "field 'llEmpty'");
        view15.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvIdentityIntroduce = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_identity_introduce, "field 'tvIdentityIntroduce'"), R.id.tv_identity_introduce, "field 'tvIdentityIntroduce'");
        target.tvIdentityPosi = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_identity_posi, "field 'tvIdentityPosi'"), R.id.tv_identity_posi, "field 'tvIdentityPosi'");
        target.tvIdentityCompany = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_identity_company, "field 'tvIdentityCompany'"), R.id.tv_identity_company, "field 'tvIdentityCompany'");
        target.tvTag = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_tag, "field 'tvTag'"), R.id.tv_tag, "field 'tvTag'");
        // Both TagFlowLayout fields get their adapters later from createTag, once profile data
        // arrives; binding only stores the references.
        target.tagFlowlayout = (TagFlowLayout) finder.castView((View) finder.findRequiredView(source, R.id.tag_flowlayout, "field 'tagFlowlayout'"), R.id.tag_flowlayout, "field 'tagFlowlayout'");
        View view16 = (View) finder.findRequiredView(source, R.id.ll_tag, "field 'llTag' and method 'onViewClicked'");
        target.llTag = (LinearLayout) finder.castView(view16, R.id.ll_tag, "field 'llTag'");
        view16.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvTagDouble = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_tag_double, "field 'tvTagDouble'"), R.id.tv_tag_double, "field 'tvTagDouble'");
        target.tagFlowlayoutDouble = (TagFlowLayout) finder.castView((View) finder.findRequiredView(source, R.id.tag_flowlayout_double, "field 'tagFlowlayoutDouble'"), R.id.tag_flowlayout_double, "field 'tagFlowlayoutDouble'");
        View view17 = (View) finder.findRequiredView(source, R.id.ll_tag_double, "field 'llTagDouble' and method 'onViewClicked'");
        target.llTagDouble = (LinearLayout) finder.castView(view17, R.id.ll_tag_double, "field 'llTagDouble'");
        view17.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // ivPosition is display only; the activity makes it visible just when currentPosition is
        // "-1".
        target.ivPosition = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_position, "field 'ivPosition'"), R.id.iv_position, "field 'ivPosition'");
        // rl_email gets a listener but no field, so the activity keeps no reference to that row;
        // its clicks open the email editor through onViewClicked.
        target.txtEmail = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.txt_email, "field 'txtEmail'"), R.id.txt_email, "field 'txtEmail'");
        ((View) finder.findRequiredView(source, R.id.rl_email, "method 'onViewClicked'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * unbind nulls every field that bind set, so the activity stops holding views once its layout
     * is gone; the click listeners are not removed and stay on the views themselves.
     */
    @Override
    public void unbind(T target) {
        // Keep this list in step with bind: a field bound there but not cleared here stays
        // referenced after unbinding.
        target.baseBack = null;
        target.baseTitle = null;
        target.baseTitleRight = null;
        target.ivRight = null;
        target.baseRlTitle = null;
        target.tvAvaFirst = null;
        target.ivAvatar = null;
        target.llAvater = null;
        target.ivBackground = null;
        target.llBackground = null;
        target.tvNickname = null;
        target.llNickname = null;
        target.tvIdentityFirst = null;
        target.tvIdentity = null;
        target.llIdentity = null;
        target.tvFirstCompany = null;
        target.tvCompany = null;
        target.llCompany = null;
        target.tvFirstPosi = null;
        target.tvPosi = null;
        target.llPosi = null;
        target.tvFirstIntroduce = null;
        target.tvIntroduce = null;
        target.llIntroduce = null;
        target.llMainIdentity = null;
        target.tvIdentityEmptyFirst = null;
        target.tvIdentityEmpty = null;
        target.llIdentityEmpty = null;
        target.llEmpty = null;
        target.tvIdentityIntroduce = null;
        target.tvIdentityPosi = null;
        target.tvIdentityCompany = null;
        target.tvTag = null;
        target.tagFlowlayout = null;
        target.llTag = null;
        target.tvTagDouble = null;
        target.tagFlowlayoutDouble = null;
        target.llTagDouble = null;
        target.ivPosition = null;
        target.txtEmail = null;
    }
}
