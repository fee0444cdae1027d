/*
 * Dialog with a text field and two buttons: the yes button passes the trimmed text to the
 * listener, and any other click calls its cancel callback.
 */
package com.syrania.zyy.residentapp.utils;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.EditText;

import com.syrania.zyy.residentapp.R;

/**
 * 手动输入垃圾袋码的对话框，确定和取消交给 onBindButtonClick 处理
 */
public class InputBindPackageDialog extends Dialog implements View.OnClickListener {
    /**
     * Must be set through setSetOnButtonClick before either button is tapped, because onClick
     * calls it without a null check.
     */
    private onBindButtonClick onButtonClick;
    private EditText input_code;

    public interface onBindButtonClick {
        void onYestBindClick(String pack_code);

        void onNoBindClick();
    }

    public InputBindPackageDialog(Context context) {
        super(context);
    }

    public void setSetOnButtonClick(onBindButtonClick onButtonClick) {
        this.onButtonClick = onButtonClick;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Android needs window features requested before setContentView, so this order must stay.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_input_bind_package);
        input_code = (EditText) findViewById(R.id.input_code);
        findViewById(R.id.yes_bind).setOnClickListener(this);
        findViewById(R.id.no_bind).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.yes_bind) {
            // The text is trimmed, so surrounding spaces never reach the listener; an empty field
            // gives an empty string.
            onButtonClick.onYestBindClick(input_code.getText().toString().trim());
        } else {
            onButtonClick.onNoBindClick();
        }
    }
}
