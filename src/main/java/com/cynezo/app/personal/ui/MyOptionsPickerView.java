package com.cynezo.app.personal.ui;

import android.content.Context;

import com.bigkoo.pickerview.OptionsPickerView;

/**
 * Two-level picker of text options (province, then city) used by the recruit forms.
 */
public class MyOptionsPickerView extends OptionsPickerView<String> {

    public MyOptionsPickerView(Context context) {
        super(context);
    }
}
