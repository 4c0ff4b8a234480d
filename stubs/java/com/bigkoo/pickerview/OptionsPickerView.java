/* Stand-in for pickerview (com.bigkoo.pickerview): a dialog with two linked option wheels (the second wheel shows
   the list that belongs to the first wheel's item); confirm reports the picked positions. */
package com.bigkoo.pickerview;

import android.content.Context;
import android.widget.NumberPicker;

import java.util.ArrayList;

public class OptionsPickerView<T> extends BasePickerView {
    private final NumberPicker wheel1;
    private final NumberPicker wheel2;
    private ArrayList<ArrayList<T>> options2Items = new ArrayList<>();
    private boolean linkage;
    private OnOptionsSelectListener optionsSelectListener;

    public OptionsPickerView(Context context) {
        super(context);
        wheel1 = addWheel();
        wheel2 = addWheel();
        wheel1.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                if (linkage) {
                    fillSecondWheel(newVal);
                    wheel2.setValue(0);
                }
            }
        });
    }

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int option2, int options3);
    }

    public void setOnoptionsSelectListener(OnOptionsSelectListener optionsSelectListener) {
        this.optionsSelectListener = optionsSelectListener;
    }

    public void setPicker(ArrayList<T> options1Items, ArrayList<ArrayList<T>> options2Items, boolean linkage) {
        this.options2Items = options2Items;
        this.linkage = linkage;
        setWheelItems(wheel1, texts(options1Items));
        fillSecondWheel(0);
    }

    private void fillSecondWheel(int option1) {
        int index = linkage ? option1 : 0;
        ArrayList<T> items = options2Items != null && index < options2Items.size() ? options2Items.get(index) : new ArrayList<T>();
        setWheelItems(wheel2, texts(items));
    }

    private String[] texts(ArrayList<T> items) {
        String[] texts = new String[items == null ? 0 : items.size()];
        for (int i = 0; i < texts.length; i++) {
            texts[i] = String.valueOf(items.get(i));
        }
        return texts;
    }

    public void setCyclic(boolean cyclic1, boolean cyclic2, boolean cyclic3) {
        wheel1.setWrapSelectorWheel(cyclic1);
        wheel2.setWrapSelectorWheel(cyclic2);
    }

    public void setSelectOptions(int option1, int option2) {
        wheel1.setValue(Math.min(option1, wheel1.getMaxValue()));
        fillSecondWheel(wheel1.getValue());
        wheel2.setValue(Math.min(option2, wheel2.getMaxValue()));
    }

    @Override
    protected void onConfirm() {
        if (optionsSelectListener != null) {
            optionsSelectListener.onOptionsSelect(wheel1.getValue(), wheel2.getValue(), 0);
        }
    }
}
