/*
 * Stand-in for the unserved picker library: a dialog with a title, three linked wheels (the
 * second level follows the first, the third the first two) and a confirm button that hands the
 * chosen positions to the listener.
 */
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.List;

public class OptionsPickerView {

    private final Dialog dialog;
    private final NumberPicker[] wheels = new NumberPicker[3];
    private List options1;
    private List<List> options2;
    private List<List<List>> options3;

    public OptionsPickerView(Context context, String title, final OnOptionsSelectListener listener) {
        // The library shows its picker at the bottom of the window by default, with a cancel
        // button beside confirm; this dialog has confirm only.
        dialog = new Dialog(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView titleView = new TextView(context);
        titleView.setText(title);
        root.addView(titleView);
        LinearLayout row = new LinearLayout(context);
        for (int i = 0; i < 3; i++) {
            wheels[i] = new NumberPicker(context);
            row.addView(wheels[i], new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        root.addView(row);
        final Button confirm = new Button(context);
        confirm.setText("确定");
        root.addView(confirm);
        dialog.setContentView(root);
        wheels[0].setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fill(wheels[1], options2.get(newVal));
                fill(wheels[2], options3.get(newVal).get(0));
            }
        });
        wheels[1].setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fill(wheels[2], options3.get(wheels[0].getValue()).get(newVal));
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                listener.onOptionsSelect(wheels[0].getValue(), wheels[1].getValue(), wheels[2].getValue(), confirm);
            }
        });
    }

    /**
     * Unlike the library, which allows a null second or third level, this stub reads both at index
     * 0 once the first level has items.
     */
    public void setPicker(List options1, List options2, List options3) {
        this.options1 = options1;
        this.options2 = options2;
        this.options3 = options3;
        if (!options1.isEmpty()) {
            fill(wheels[0], options1);
            fill(wheels[1], this.options2.get(0));
            fill(wheels[2], this.options3.get(0).get(0));
        }
    }

    public void show() {
        dialog.show();
    }

    private static void fill(NumberPicker wheel, List items) {
        String[] texts = new String[Math.max(items.size(), 1)];
        texts[0] = "";
        for (int i = 0; i < items.size(); i++) {
            Object item = items.get(i);
            texts[i] = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
        }
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(texts.length - 1);
        wheel.setDisplayedValues(texts);
        wheel.setValue(0);
    }
}
