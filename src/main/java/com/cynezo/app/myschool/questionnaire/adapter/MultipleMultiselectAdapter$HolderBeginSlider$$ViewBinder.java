/*
 * Wires each view field of a multiselect option row holder to its layout. bind finds five required
 * views by id in the given source: the check box, title text, clickable row, edit-box container
 * and edit box. It casts each one to the field's type and stores it on the holder, and unbind
 * clears the same five fields. A missing view or a wrong type makes ButterKnife fail with a
 * message naming the field.
 */
package com.cynezo.app.myschool.questionnaire.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cynezo.app.R;

public class MultipleMultiselectAdapter$HolderBeginSlider$$ViewBinder<T extends MultipleMultiselectAdapter.HolderBeginSlider>
    implements ButterKnife.ViewBinder<T>
{

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source)
    {
        // The quoted field name is only the description used in that failure message.
        target.check = (CheckBox)finder.castView((View)finder.findRequiredView(source, R.id.check, "field 'check'"), R.id.check, "field 'check'");
        target.text = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.text, "field 'text'"), R.id.text, "field 'text'");
        target.linear = (LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.linear, "field 'linear'"), R.id.linear, "field 'linear'");
        target.linearEt = (LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.linear_et, "field 'linearEt'"), R.id.linear_et, "field 'linearEt'");
        target.etQuestion = (EditText)finder.castView((View)finder.findRequiredView(source, R.id.et_question, "field 'etQuestion'"), R.id.et_question, "field 'etQuestion'");
    }

    @Override
    public void unbind(T target)
    {
        // Clearing every bound field lets the holder drop its views once it is unbound.
        target.check = null;
        target.text = null;
        target.linear = null;
        target.linearEt = null;
        target.etQuestion = null;
    }
}
