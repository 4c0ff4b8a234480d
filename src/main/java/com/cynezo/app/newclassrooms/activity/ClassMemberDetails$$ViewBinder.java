/*
 * Binds the fields of a ClassMemberDetails screen to the views with matching resource ids and
 * sends clicks on fourteen of those views to the target's single onClick method. bind runs through
 * one id at a time: find the required view, cast it to the field's type, store it on the target,
 * and for clickable ids attach a listener. unbind clears all 31 fields that bind set, in the same
 * order. bind must run before the activity uses any field, and once unbind has run every field is
 * null again.
 */
package com.cynezo.app.newclassrooms.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynezo.app.R;
import com.cynezo.app.newclassrooms.util.StretchyTextView;

/**
 * The type parameter lets this binder serve ClassMemberDetails or any subclass. It can assign the
 * target's fields directly because those fields are package-private and this binder is in the same
 * package.
 */
public class ClassMemberDetails$$ViewBinder<T extends ClassMemberDetails> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup, so each listener below is attached to the view
        // found just before it. Moving a setOnClickListener call past the next findRequiredView
        // would attach it to the wrong view.
        View view;
        // findRequiredView throws if the layout has no view with this id. The quoted description
        // is only used in that error message, naming the field and method that needed the view.
        view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
        // castView checks the found view against the field's declared type (ImageView here) and
        // fails with the same kind of message if the layout holds another widget class under this
        // id.
        target.back = finder.castView(view, R.id.back, "field 'back'");
        // ButterKnife's debouncing listener drops a click that arrives while an earlier click is
        // still being handled, so a quick double tap calls onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
              // Every listener in this method forwards to the same target.onClick, which picks its
              // action by v.getId(). So the listener objects are interchangeable and only the view
              // they sit on decides the behaviour.
              target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.delete_member, "field 'deleteMember' and method 'onClick'");
        target.deleteMember = finder.castView(view, R.id.delete_member, "field 'deleteMember'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
              target.onClick(v);
            }
        });
        // The avatar, name and arrow are bound as fields only. No listener is attached to them
        // here.
        view = finder.findRequiredView(source, R.id.single_ava, "field 'singleAva'");
        target.singleAva = finder.castView(view, R.id.single_ava, "field 'singleAva'");
        view = finder.findRequiredView(source, R.id.person_name, "field 'personName'");
        target.personName = finder.castView(view, R.id.person_name, "field 'personName'");
        view = finder.findRequiredView(source, R.id.person_next, "field 'personNext'");
        target.personNext = finder.castView(view, R.id.person_next, "field 'personNext'");
        // personStatic and linerPerson both forward to onClick, and the activity handles the two
        // ids in the same way.
        view = finder.findRequiredView(source, R.id.person_static, "field 'personStatic' and method 'onClick'");
        target.personStatic = finder.castView(view, R.id.person_static, "field 'personStatic'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
              target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.liner_person, "field 'linerPerson' and method 'onClick'");
        target.linerPerson = finder.castView(view, R.id.liner_person, "field 'linerPerson'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
              target.onClick(v);
            }
        });
        // Each contact row is bound as three views: a text, an icon and a container. Only the
        // container gets a click listener here. The activity adds its own click and long-click
        // listeners to the text views after each data load.
        view = finder.findRequiredView(source, R.id.text_phone, "field 'textPhone'");
        target.textPhone = finder.castView(view, R.id.text_phone, "field 'textPhone'");
        view = finder.findRequiredView(source, R.id.img_phone, "field 'imgPhone'");
        target.imgPhone = finder.castView(view, R.id.img_phone, "field 'imgPhone'");
        view = finder.findRequiredView(source, R.id.phone, "field 'phone' and method 'onClick'");
        target.phone = finder.castView(view, R.id.phone, "field 'phone'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
              target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.text_mail, "field 'textMail'");
        target.textMail = finder.castView(view, R.id.text_mail, "field 'textMail'");
        view = finder.findRequiredView(source, R.id.img_mail, "field 'imgMail'");
        target.imgMail = finder.castView(view, R.id.img_mail, "field 'imgMail'");
        // The container is bound under the id and field name emil, and onClick handles that id as
        // the mail row.
        view = finder.findRequiredView(source, R.id.emil, "field 'emil' and method 'onClick'");
        target.emil = finder.castView(view, R.id.emil, "field 'emil'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
              target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.text_gs, "field 'textGs'");
        target.textGs = finder.castView(view, R.id.text_gs, "field 'textGs'");
        view = finder.findRequiredView(source, R.id.img_gs, "field 'imgGs'");
        target.imgGs = finder.castView(view, R.id.img_gs, "field 'imgGs'");
        // The row uses the ids text_gs, img_gs and gs and follows the same text, icon and
        // clickable-container pattern as the phone and mail rows.
        view = finder.findRequiredView(source, R.id.gs, "field 'gs' and method 'onClick'");
        target.gs = finder.castView(view, R.id.gs, "field 'gs'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
              target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.text_office, "field 'textOffice'");
        target.textOffice = finder.castView(view, R.id.text_office, "field 'textOffice'");
        view = finder.findRequiredView(source, R.id.img_office, "field 'imgOffice'");
        target.imgOffice = finder.castView(view, R.id.img_office, "field 'imgOffice'");
        view = finder.findRequiredView(source, R.id.office, "field 'office' and method 'onClick'");
        target.office = finder.castView(view, R.id.office, "field 'office'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
              target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.img_intro, "field 'imgIntro'");
        target.imgIntro = finder.castView(view, R.id.img_intro, "field 'imgIntro'");
        // The cast target is the StretchyTextView type, so the layout must use that widget for
        // spread_textview or castView fails.
        view = finder.findRequiredView(source, R.id.spread_textview, "field 'spreadTextview'");
        target.spreadTextview = finder.castView(view, R.id.spread_textview, "field 'spreadTextview'");
        view = finder.findRequiredView(source, R.id.intro, "field 'intro' and method 'onClick'");
        target.intro = finder.castView(view, R.id.intro, "field 'intro'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
              target.onClick(v);
            }
        });
        // The chat, delete-friend and add-friend buttons all forward to onClick. The activity
        // switches the two friend buttons' visibility so that at most one of them is shown after a
        // load.
        view = finder.findRequiredView(source, R.id.bt_gochat, "field 'btGochat' and method 'onClick'");
        target.btGochat = finder.castView(view, R.id.bt_gochat, "field 'btGochat'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
              target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.delete_friend, "field 'deleteFriend' and method 'onClick'");
        target.deleteFriend = finder.castView(view, R.id.delete_friend, "field 'deleteFriend'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
              target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.add_friend, "field 'addFriend' and method 'onClick'");
        target.addFriend = finder.castView(view, R.id.add_friend, "field 'addFriend'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
              target.onClick(v);
            }
        });
        // linerBottom has no listener. The activity only toggles its visibility.
        view = finder.findRequiredView(source, R.id.liner_bottom, "field 'linerBottom'");
        target.linerBottom = finder.castView(view, R.id.liner_bottom, "field 'linerBottom'");
        view = finder.findRequiredView(source, R.id.dynamic, "field 'dynamic' and method 'onClick'");
        target.dynamic = finder.castView(view, R.id.dynamic, "field 'dynamic'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
              target.onClick(v);
            }
        });
        // is_my is only used as a label, whose text the activity sets once the profile loads.
        view = finder.findRequiredView(source, R.id.is_my, "field 'is_my'");
        target.is_my = finder.castView(view, R.id.is_my, "field 'is_my'");
        // Clicks on sign_list reach onClick, and the activity shows or hides this row after each
        // profile load.
        view = finder.findRequiredView(source, R.id.sign_list, "field 'sign_list' and method 'onClick'");
        target.sign_list = finder.castView(view, R.id.sign_list, "field 'sign_list'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
              target.onClick(v);
            }
        });
        // llphone and cmpll are bound without a click listener.
        view = finder.findRequiredView(source, R.id.llphone, "field 'llphone'");
        target.llphone = finder.castView(view, R.id.llphone, "field 'llphone'");
        view = finder.findRequiredView(source, R.id.cmpll, "field 'cmpll'");
        target.cmpll = finder.castView(view, R.id.cmpll, "field 'cmpll'");
    }

    @Override
    public void unbind(T target) {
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
