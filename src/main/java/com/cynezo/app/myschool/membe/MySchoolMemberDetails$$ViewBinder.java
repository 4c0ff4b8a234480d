/*
 * Connects MySchoolMemberDetails to the views of its layout. bind looks up each id in source,
 * casts the view to the type of the matching field and stores it on the target. For twelve of the
 * ids it also installs a click listener that forwards to the target's single onClick(View). unbind
 * clears the twenty-five fields that bind assigned, in the same order, so a change to one method
 * needs the matching change in the other. The activity starts this through ButterKnife.bind(this)
 * in its onCreate.
 */
package com.cynezo.app.myschool.membe;

import android.view.View;

import com.cynezo.app.R;

public class MySchoolMemberDetails$$ViewBinder<T extends com.cynezo.app.myschool.membe.MySchoolMemberDetails> implements butterknife.ButterKnife.ViewBinder<T> {
  /**
   * Runs every lookup eagerly in one pass. findRequiredView throws an exception carrying the
   * description string when an id is missing from the layout, so a layout that drops any of these
   * ids breaks the screen at bind time rather than at first use.
   */
  @Override
  public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    // Holds the views that need both a field and a listener, so the same found view is cast and
    // given its listener without a second lookup.
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    // ButterKnife's debouncing listener ignores a further click that arrives before the previous
    // one has been handled, which keeps a double tap from opening the same screen twice.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View v
        ) {
          // Every listener routes to the same onClick, which tells the views apart by getId(), so
          // a new id bound here also needs a case in that switch.
          target.onClick(v);
        }
      });
    // Field-only views are found and cast in one expression. castView fails with the field name in
    // its message when the view type in the XML does not match the declared field type.
    target.singleAva = finder.castView((View) finder.findRequiredView(source, R.id.single_ava, "field 'singleAva'"), R.id.single_ava, "field 'singleAva'");
    target.personName = finder.castView((View) finder.findRequiredView(source, R.id.person_name, "field 'personName'"), R.id.person_name, "field 'personName'");
    target.personNext = finder.castView((View) finder.findRequiredView(source, R.id.person_next, "field 'personNext'"), R.id.person_next, "field 'personNext'");
    view = finder.findRequiredView(source, R.id.person_static, "field 'personStatic' and method 'onClick'");
    target.personStatic = finder.castView(view, R.id.person_static, "field 'personStatic'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.liner_person, "field 'linerPerson' and method 'onClick'");
    target.linerPerson = finder.castView(view, R.id.liner_person, "field 'linerPerson'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View v
        ) {
          target.onClick(v);
        }
      });
    target.textPhone = finder.castView((View) finder.findRequiredView(source, R.id.text_phone, "field 'textPhone'"), R.id.text_phone, "field 'textPhone'");
    target.imgPhone = finder.castView((View) finder.findRequiredView(source, R.id.img_phone, "field 'imgPhone'"), R.id.img_phone, "field 'imgPhone'");
    view = finder.findRequiredView(source, R.id.phone, "field 'phone' and method 'onClick'");
    target.phone = finder.castView(view, R.id.phone, "field 'phone'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View v
        ) {
          target.onClick(v);
        }
      });
    target.textMail = finder.castView((View) finder.findRequiredView(source, R.id.text_mail, "field 'textMail'"), R.id.text_mail, "field 'textMail'");
    target.isMy = finder.castView((View) finder.findRequiredView(source, R.id.is_my, "field 'isMy'"), R.id.is_my, "field 'isMy'");
    target.imgMail = finder.castView((View) finder.findRequiredView(source, R.id.img_mail, "field 'imgMail'"), R.id.img_mail, "field 'imgMail'");
    view = finder.findRequiredView(source, R.id.emil, "field 'emil' and method 'onClick'");
    target.emil = finder.castView(view, R.id.emil, "field 'emil'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View v
        ) {
          target.onClick(v);
        }
      });
    target.imgIntro = finder.castView((View) finder.findRequiredView(source, R.id.img_intro, "field 'imgIntro'"), R.id.img_intro, "field 'imgIntro'");
    target.spreadTextview = finder.castView((View) finder.findRequiredView(source, R.id.spread_textview, "field 'spreadTextview'"), R.id.spread_textview, "field 'spreadTextview'");
    view = finder.findRequiredView(source, R.id.intro, "field 'intro' and method 'onClick'");
    target.intro = finder.castView(view, R.id.intro, "field 'intro'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.bt_gochat, "field 'btGochat' and method 'onClick'");
    target.btGochat = finder.castView(view, R.id.bt_gochat, "field 'btGochat'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.delete_friend, "field 'deleteFriend' and method 'onClick'");
    target.deleteFriend = finder.castView(view, R.id.delete_friend, "field 'deleteFriend'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.add_friend, "field 'addFriend' and method 'onClick'");
    target.addFriend = finder.castView(view, R.id.add_friend, "field 'addFriend'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View v
        ) {
          target.onClick(v);
        }
      });
    target.linerBottom = finder.castView((View) finder.findRequiredView(source, R.id.liner_bottom, "field 'linerBottom'"), R.id.liner_bottom, "field 'linerBottom'");
    target.textType = finder.castView((View) finder.findRequiredView(source, R.id.text_type, "field 'textType'"), R.id.text_type, "field 'textType'");
    target.textS = finder.castView((View) finder.findRequiredView(source, R.id.text_s, "field 'textS'"), R.id.text_s, "field 'textS'");
    target.imgS = finder.castView((View) finder.findRequiredView(source, R.id.img_s, "field 'imgS'"), R.id.img_s, "field 'imgS'");
    view = finder.findRequiredView(source, R.id.s, "field 's' and method 'onClick'");
    target.s = finder.castView(view, R.id.s, "field 's'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.sign_list, "field 'sign_list' and method 'onClick'");
    target.sign_list = finder.castView(view, R.id.sign_list, "field 'sign_list'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View v
        ) {
          target.onClick(v);
        }
      });
    // This id gets a listener but no field, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.dynamic, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View v
        ) {
          target.onClick(v);
        }
      });
  }

  /**
   * Nulls only the fields. The listeners set in bind stay on the views and still reference the
   * target.
   */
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
    target.isMy = null;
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
    target.sign_list = null;
  }
}
