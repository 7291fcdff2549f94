/*
 * Displays painter_dialog_layout, whose close image dismisses the dialog. The constructor does not
 * show it, so the caller has to call show.
 */
package com.talrato.illustration.common.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.talrato.illustration.common.R;

public class PainterDialog extends CustomDialog {

    private ImageView closeButton;

    public PainterDialog(Activity a) {
        super(a);
        if (a == null || a.isFinishing() || a.isDestroyed()) {
            return;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.painter_dialog_layout);

        // The view lookup works only after setContentView has inflated the layout.
        closeButton = (ImageView) findViewById(R.id.img_painter_dialog_close);
        closeButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        super.onCreate(savedInstanceState);
    }
}
