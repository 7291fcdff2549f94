/*
 * Bottom sheet for picking a gender from a PickerView filled with Gender.getAll(). The caller's
 * show() runs onCreate, which inflates the layout, wires Sure and Cancel and fills the picker, and
 * then moves the window to the bottom at full width. The item listener keeps selectedGender in
 * step with the picker, and Sure hands that name to the callback.
 */
package com.talrato.illustration.usercenterlib.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.talrato.illustration.common.dialog.CustomDialog;
import com.talrato.illustration.usercenterlib.R;
import com.talrato.illustration.usercenterlib.view.pickview.PickerView;

public class GenderSelectDialog extends CustomDialog {

    private PickerView pickerView;
    /**
     * Value reported if Sure is pressed before the picker reports a change; it is one of the
     * values UserInfoPresenter2 maps to gender "1".
     */
    private String selectedGender = "男";

    private GenderSelectCallback callback;

    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            // Cancel only dismisses. Sure returns without dismissing when callback is null, and
            // otherwise reports selectedGender and dismisses. Other ids are ignored.
            if (id != R.id.gender_cancel) {
                if (id != R.id.gender_sure) {
                    return;
                }
                if (callback == null)
                    return;
                callback.onGenderSelected(selectedGender);
            }
            dismiss();
        }
    };

    public GenderSelectDialog(Context context, GenderSelectCallback callback) {
        super(context);

        // A null context skips storing the callback, so Sure then does nothing.
        if (context == null) {
            return;
        }

        this.callback = callback;
    }

    private void initPicker() {
        findViewById(R.id.gender_sure).setOnClickListener(clickListener);
        findViewById(R.id.gender_cancel).setOnClickListener(clickListener);
        pickerView = (PickerView) findViewById(R.id.gender_picker);

        pickerView.setItems(Gender.getAll(), new PickerView.ItemChangeListener<Gender>() {
            @Override
            public void onItemChanged(Gender item) {
                selectedGender = item.getName();
            }
        });

        // Starts the wheel on the first item of Gender.getAll().
        pickerView.setSelectedItemPosition(0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gender_dialog_layout);

        initPicker();
        setCanceledOnTouchOutside(true);
        super.onCreate(savedInstanceState);
        //设置动画效果
        getWindow().setWindowAnimations(R.style.PopuAnimationDown);
    }

    /**
     * Same bottom placement as CitySelectDialog: the attributes change after super.show() has run
     * onCreate, and the padding is cleared for edge-to-edge width.
     */
    @Override
    public void show() {
        super.show();
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setAttributes(params);
    }

    public interface GenderSelectCallback {
        void onGenderSelected(String gender);
    }
}
