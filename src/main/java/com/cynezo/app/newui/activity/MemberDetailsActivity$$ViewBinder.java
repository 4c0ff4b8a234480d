/*
 * Binds the profile screen's views into package-visible fields of a MemberDetailsActivity and
 * routes taps on three of them to the activity's onClick. Each view is located in the source by
 * resource id with Finder.findRequiredView and then cast to the field's type with castView. If any
 * id is absent from the source, or a view's class does not match its field, binding stops with an
 * exception whose message uses the quoted description string. bind has to run before the activity
 * reads any of these fields. unbind sets every field that bind assigned back to null.
 */
package com.cynezo.app.newui.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.cynezo.app.R;

/**
 * The bound T extends MemberDetailsActivity so that target can reach the activity's fields
 * directly; this works because those fields have no access modifier and this class sits in the
 * same package.
 */
public class MemberDetailsActivity$$ViewBinder<T extends MemberDetailsActivity> implements ViewBinder<T> {
  /**
   * source is the object searched for the views and target is the object that receives them; the
   * finder decides how lookup is done on source.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // The shared local view is used only for the three clickable rows, because the listener has to
    // be set on the found View after it has been cast into its field.
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    // DebouncingOnClickListener passes a tap on to doClick but ignores repeat taps that arrive too
    // quickly after it, so a double tap on back does not act twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // All three listeners forward the tapped view to the single target.onClick, which tells
        // them apart by view id.
        target.onClick(p0);
      }
    });
    // The rest of the assignments are done in one step each, because these views need only a field
    // reference and no listener.
    target.deleteMember = finder.castView(finder.findRequiredView(source, R.id.delete_member, "field 'deleteMember'"), R.id.delete_member, "field 'deleteMember'");
    target.singleAva = finder.castView(finder.findRequiredView(source, R.id.single_ava, "field 'singleAva'"), R.id.single_ava, "field 'singleAva'");
    target.personName = finder.castView(finder.findRequiredView(source, R.id.person_name, "field 'personName'"), R.id.person_name, "field 'personName'");
    target.personNext = finder.castView(finder.findRequiredView(source, R.id.person_next, "field 'personNext'"), R.id.person_next, "field 'personNext'");
    // Field only: no click listener is attached to person_static.
    target.personStatic = finder.castView(finder.findRequiredView(source, R.id.person_static, "field 'personStatic'"), R.id.person_static, "field 'personStatic'");
    // The click listener goes on liner_person, the member header row.
    view = finder.findRequiredView(source, R.id.liner_person, "field 'linerPerson' and method 'onClick'");
    target.linerPerson = finder.castView(view, R.id.liner_person, "field 'linerPerson'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The phone, mail, gs and office rows each bind three views: a text label, an icon and the
    // enclosing layout.
    target.textPhone = finder.castView(finder.findRequiredView(source, R.id.text_phone, "field 'textPhone'"), R.id.text_phone, "field 'textPhone'");
    target.imgPhone = finder.castView(finder.findRequiredView(source, R.id.img_phone, "field 'imgPhone'"), R.id.img_phone, "field 'imgPhone'");
    target.phone = finder.castView(finder.findRequiredView(source, R.id.phone, "field 'phone'"), R.id.phone, "field 'phone'");
    target.textMail = finder.castView(finder.findRequiredView(source, R.id.text_mail, "field 'textMail'"), R.id.text_mail, "field 'textMail'");
    target.imgMail = finder.castView(finder.findRequiredView(source, R.id.img_mail, "field 'imgMail'"), R.id.img_mail, "field 'imgMail'");
    target.emil = finder.castView(finder.findRequiredView(source, R.id.emil, "field 'emil'"), R.id.emil, "field 'emil'");
    target.textGs = finder.castView(finder.findRequiredView(source, R.id.text_gs, "field 'textGs'"), R.id.text_gs, "field 'textGs'");
    target.imgGs = finder.castView(finder.findRequiredView(source, R.id.img_gs, "field 'imgGs'"), R.id.img_gs, "field 'imgGs'");
    target.gs = finder.castView(finder.findRequiredView(source, R.id.gs, "field 'gs'"), R.id.gs, "field 'gs'");
    target.textOffice = finder.castView(finder.findRequiredView(source, R.id.text_office, "field 'textOffice'"), R.id.text_office, "field 'textOffice'");
    target.imgOffice = finder.castView(finder.findRequiredView(source, R.id.img_office, "field 'imgOffice'"), R.id.img_office, "field 'imgOffice'");
    target.office = finder.castView(finder.findRequiredView(source, R.id.office, "field 'office'"), R.id.office, "field 'office'");
    target.imgIntro = finder.castView(finder.findRequiredView(source, R.id.img_intro, "field 'imgIntro'"), R.id.img_intro, "field 'imgIntro'");
    target.spreadTextview = finder.castView(finder.findRequiredView(source, R.id.spread_textview, "field 'spreadTextview'"), R.id.spread_textview, "field 'spreadTextview'");
    target.intro = finder.castView(finder.findRequiredView(source, R.id.intro, "field 'intro'"), R.id.intro, "field 'intro'");
    target.btGochat = finder.castView(finder.findRequiredView(source, R.id.bt_gochat, "field 'btGochat'"), R.id.bt_gochat, "field 'btGochat'");
    target.deleteFriend = finder.castView(finder.findRequiredView(source, R.id.delete_friend, "field 'deleteFriend'"), R.id.delete_friend, "field 'deleteFriend'");
    target.addFriend = finder.castView(finder.findRequiredView(source, R.id.add_friend, "field 'addFriend'"), R.id.add_friend, "field 'addFriend'");
    target.linerBottom = finder.castView(finder.findRequiredView(source, R.id.liner_bottom, "field 'linerBottom'"), R.id.liner_bottom, "field 'linerBottom'");
    target.dynamic = finder.castView(finder.findRequiredView(source, R.id.dynamic, "field 'dynamic'"), R.id.dynamic, "field 'dynamic'");
    target.is_my = finder.castView(finder.findRequiredView(source, R.id.is_my, "field 'is_my'"), R.id.is_my, "field 'is_my'");
    target.sign_list = finder.castView(finder.findRequiredView(source, R.id.sign_list, "field 'sign_list'"), R.id.sign_list, "field 'sign_list'");
    // llphone is the third and last clickable view; it shares the same forwarding listener shape
    // as back and liner_person.
    view = finder.findRequiredView(source, R.id.llphone, "field 'llphone' and method 'onClick'");
    target.llphone = finder.castView(view, R.id.llphone, "field 'llphone'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // cmpll is the last required view; a layout without it fails here even after every earlier
    // field has already been assigned.
    target.cmpll = finder.castView(finder.findRequiredView(source, R.id.cmpll, "field 'cmpll'"), R.id.cmpll, "field 'cmpll'");
  }

  /**
   * Clears the same 31 fields that bind assigned, so the target no longer holds references to the
   * views; the views themselves, and their listeners, are left untouched.
   */
  @Override public void unbind(T target) {
    target.back = null;
    target.deleteMember = null;
    target.singleAva = null;
    target.personName = null;
    target.personNext = null;
    target.personStatic = null;
    target.linerPerson = null;
    target.textPhone = null;
    target.imgPhone = null;
    target.phone = null;
    target.textMail = null;
    target.imgMail = null;
    target.emil = null;
    target.textGs = null;
    target.imgGs = null;
    target.gs = null;
    target.textOffice = null;
    target.imgOffice = null;
    target.office = null;
    target.imgIntro = null;
    target.spreadTextview = null;
    target.intro = null;
    target.btGochat = null;
    target.deleteFriend = null;
    target.addFriend = null;
    target.linerBottom = null;
    target.dynamic = null;
    target.is_my = null;
    target.sign_list = null;
    target.llphone = null;
    target.cmpll = null;
  }
}
