/*
 * Connects the views of the ServiceMemberDetails layout to the activity's fields and sends their
 * clicks back to the activity. bind looks up each view by resource id through the Finder, casts it
 * to the field's declared type and stores it on the target. For the nine clickable views, bind
 * also installs a DebouncingOnClickListener whose doClick forwards to target.onClick, so one
 * switch in the activity handles every tap. unbind sets the same 29 fields back to null, so the
 * fields can be read only between bind and unbind.
 */
package com.cynezo.app.newservice.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynezo.app.R;

public class ServiceMemberDetails$$ViewBinder<T extends com.cynezo.app.newservice.activity.ServiceMemberDetails> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Reused for each clickable view, because both the field assignment and the listener need the
    // same looked-up instance.
    View view;
    // findRequiredView fails with an error instead of returning null when the id is absent. The
    // description names both the field and the click method, so that error says what needed the
    // view.
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    // Unlike a plain listener, the debouncing one ignores a second click that arrives before the
    // first has been handled, so a quick double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views that are only stored, and never listened to, are found and cast in one expression
    // because no listener needs the intermediate reference.
    target.singleAva = finder.castView(finder.findRequiredView(source, R.id.single_ava, "field 'singleAva'"), R.id.single_ava, "field 'singleAva'");
    target.personName = finder.castView(finder.findRequiredView(source, R.id.person_name, "field 'personName'"), R.id.person_name, "field 'personName'");
    target.personNext = finder.castView(finder.findRequiredView(source, R.id.person_next, "field 'personNext'"), R.id.person_next, "field 'personNext'");
    target.personStatic = finder.castView(finder.findRequiredView(source, R.id.person_static, "field 'personStatic'"), R.id.person_static, "field 'personStatic'");
    view = finder.findRequiredView(source, R.id.liner_person, "field 'linerPerson' and method 'onClick'");
    target.linerPerson = finder.castView(view, R.id.liner_person, "field 'linerPerson'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.textPhone = finder.castView(finder.findRequiredView(source, R.id.text_phone, "field 'textPhone'"), R.id.text_phone, "field 'textPhone'");
    target.imgPhone = finder.castView(finder.findRequiredView(source, R.id.img_phone, "field 'imgPhone'"), R.id.img_phone, "field 'imgPhone'");
    view = finder.findRequiredView(source, R.id.phone, "field 'phone' and method 'onClick'");
    target.phone = finder.castView(view, R.id.phone, "field 'phone'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.textMail = finder.castView(finder.findRequiredView(source, R.id.text_mail, "field 'textMail'"), R.id.text_mail, "field 'textMail'");
    target.imgMail = finder.castView(finder.findRequiredView(source, R.id.img_mail, "field 'imgMail'"), R.id.img_mail, "field 'imgMail'");
    view = finder.findRequiredView(source, R.id.emil, "field 'emil' and method 'onClick'");
    target.emil = finder.castView(view, R.id.emil, "field 'emil'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.imgIntro = finder.castView(finder.findRequiredView(source, R.id.img_intro, "field 'imgIntro'"), R.id.img_intro, "field 'imgIntro'");
    target.spreadTextview = finder.castView(finder.findRequiredView(source, R.id.spread_textview, "field 'spreadTextview'"), R.id.spread_textview, "field 'spreadTextview'");
    view = finder.findRequiredView(source, R.id.intro, "field 'intro' and method 'onClick'");
    target.intro = finder.castView(view, R.id.intro, "field 'intro'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_gochat, "field 'btGochat' and method 'onClick'");
    target.btGochat = finder.castView(view, R.id.bt_gochat, "field 'btGochat'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.delete_friend, "field 'deleteFriend' and method 'onClick'");
    target.deleteFriend = finder.castView(view, R.id.delete_friend, "field 'deleteFriend'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.add_friend, "field 'addFriend' and method 'onClick'");
    target.addFriend = finder.castView(view, R.id.add_friend, "field 'addFriend'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.linerBottom = finder.castView(finder.findRequiredView(source, R.id.liner_bottom, "field 'linerBottom'"), R.id.liner_bottom, "field 'linerBottom'");
    target.textType = finder.castView(finder.findRequiredView(source, R.id.text_type, "field 'textType'"), R.id.text_type, "field 'textType'");
    target.textS = finder.castView(finder.findRequiredView(source, R.id.text_s, "field 'textS'"), R.id.text_s, "field 'textS'");
    target.imgS = finder.castView(finder.findRequiredView(source, R.id.img_s, "field 'imgS'"), R.id.img_s, "field 'imgS'");
    // The s view is both stored and given a listener, matching the R.id.s entry in the activity's
    // @OnClick list.
    view = finder.findRequiredView(source, R.id.s, "field 's' and method 'onClick'");
    target.s = finder.castView(view, R.id.s, "field 's'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These six bindings come last in bind, just as their fields are declared after onResume in
    // the activity. None of them gets a listener.
    target.ll_posi = finder.castView(finder.findRequiredView(source, R.id.ll_posi, "field 'll_posi'"), R.id.ll_posi, "field 'll_posi'");
    target.text_posi = finder.castView(finder.findRequiredView(source, R.id.text_posi, "field 'text_posi'"), R.id.text_posi, "field 'text_posi'");
    target.img_posi = finder.castView(finder.findRequiredView(source, R.id.img_posi, "field 'img_posi'"), R.id.img_posi, "field 'img_posi'");
    target.ll_cio = finder.castView(finder.findRequiredView(source, R.id.ll_cio, "field 'll_cio'"), R.id.ll_cio, "field 'll_cio'");
    target.text_cio = finder.castView(finder.findRequiredView(source, R.id.text_cio, "field 'text_cio'"), R.id.text_cio, "field 'text_cio'");
    target.posi_cio = finder.castView(finder.findRequiredView(source, R.id.posi_cio, "field 'posi_cio'"), R.id.posi_cio, "field 'posi_cio'");
  }

  @Override
  public void unbind(T target) {
    target.back = null;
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
    target.imgIntro = null;
    target.spreadTextview = null;
    target.intro = null;
    target.btGochat = null;
    target.deleteFriend = null;
    target.addFriend = null;
    target.linerBottom = null;
    target.textType = null;
    target.textS = null;
    target.imgS = null;
    target.s = null;
    target.ll_posi = null;
    target.text_posi = null;
    target.img_posi = null;
    target.ll_cio = null;
    target.text_cio = null;
    target.posi_cio = null;
  }
}
