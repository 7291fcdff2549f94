/*
 * Bottom sheet holding a PickerView of GenderOption.defaultOptions(). Each selection stores the
 * item's label in selectedLabel, and the sure and cancel buttons both just close the sheet. The
 * full-width bottom window layout is applied on every show.
 */
package com.talrato.illustration.common.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.talrato.illustration.common.R;
import com.talrato.illustration.common.view.pickerView.PickerView;

public class ClassifySelectDialog extends CustomDialog {

    private PickerView pickerView;
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Sure and cancel both close the sheet; the chosen label stays in selectedLabel.
            dismiss();
        }
    };
    /**
     * Null until the picker's listener first fires.
     */
    private String selectedLabel;

    /**
     * Protected, so only subclasses and classes in this package can create it.
     */
    protected ClassifySelectDialog(Context context) {
        super(context);
    }

    private void initViews() {
        findViewById(R.id.gender_sure).setOnClickListener(clickListener);
        findViewById(R.id.gender_cancel).setOnClickListener(clickListener);
        pickerView = (PickerView) findViewById(R.id.gender_picker);
        pickerView.setItems(GenderOption.defaultOptions(), new PickerView.OnItemSelectedListener<GenderOption>() {
            @Override
            public void onItemSelected(GenderOption selectedItem) {
                selectedLabel = selectedItem.getLabel();
            }
        });
        // Starts the picker on the first option.
        pickerView.setSelectedItemPosition(0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be in place before initViews looks up the buttons and the picker.
        setContentView(R.layout.gender_dialog_classify_layout);
        initViews();
        //点击外部消失
        setCanceledOnTouchOutside(true);
        super.onCreate(savedInstanceState);
        getWindow().setWindowAnimations(R.style.PopuAnimationDown);
    }

    @Override
    public void show() {
        super.show();
        // Applied on each show: bottom gravity, full width, content height and zero decor padding
        // so the sheet reaches the screen edges.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setAttributes(params);
    }

}
