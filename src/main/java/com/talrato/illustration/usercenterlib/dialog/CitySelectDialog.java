/*
 * Bottom sheet for picking a region from a DivisionPickerView filled with areas from AreaLoader.
 * The constructor only stores the context and callback. The caller's show() runs onCreate, which
 * inflates the layout, wires Sure and Cancel and loads the picker, and then moves the window to
 * the bottom at full width. The picker listener keeps selectedCity current, and Sure passes it to
 * the callback.
 */
package com.talrato.illustration.usercenterlib.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.talrato.illustration.common.dialog.CustomDialog;
import com.talrato.illustration.usercenterlib.R;
import com.talrato.illustration.usercenterlib.view.pickview.DivisionPickerView;
import com.talrato.illustration.usercenterlib.view.pickview.PickerItem;

import java.util.List;

public class CitySelectDialog extends CustomDialog {

    private DivisionPickerView pickerView;
    private String selectedCity;
    private Context context;
    private CitySelectCallback callback;

    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            // Cancel goes straight to dismiss. Sure returns without dismissing when callback is
            // null, reports the city only when one is set, then dismisses. Clicks from any other
            // view are ignored.
            if (id != R.id.city_cancel) {
                if (id != R.id.city_sure) {
                    return;
                }
                if (callback == null)
                    return;
                if (!TextUtils.isEmpty(selectedCity)) {
                    callback.onCitySelected(selectedCity);
                }
            }
            dismiss();
        }
    };

    public CitySelectDialog(Context context, CitySelectCallback callback) {
        super(context);

        // A null context leaves callback null as well, so a Sure click then does nothing.
        if (context == null) {
            return;
        }

        this.context = context;
        this.callback = callback;
    }

    private void initPicker() {
        findViewById(R.id.city_sure).setOnClickListener(clickListener);
        findViewById(R.id.city_cancel).setOnClickListener(clickListener);
        pickerView = (DivisionPickerView) findViewById(R.id.city_picker);
        //设置类型
        pickerView.setType(DivisionPickerView.TYPE_ALL);
        // Areas are loaded with the context stored by the constructor, and the picker receives
        // them only after its listener is attached.
        List<Area> areas = AreaLoader.getAreas(context);
        //设置选择监听
        pickerView.setOnSelectedDateChangedListener(new DivisionPickerView.DivisionSelectedListener() {
            @Override
            public void onDivisionSelected(PickerItem pickerItem) {
                // Only this listener sets selectedCity. It is attached before setDivisions, so the
                // city first shown is reported by a Sure without scrolling.
                selectedCity = PickerItem.Formatter.format(pickerItem);

            }
        });
        pickerView.setDivisions(areas);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.city_dialog_layout);

        initPicker();
        // Tapping outside the sheet closes it without reporting a city.
        setCanceledOnTouchOutside(true);
        super.onCreate(savedInstanceState);
        //设置动画效果
        getWindow().setWindowAnimations(R.style.PopuAnimationDown);
    }

    /**
     * The first super.show() runs onCreate; only after that are the window attributes changed to
     * bottom gravity, full width and a height that wraps the content.
     */
    @Override
    public void show() {
        super.show();
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Clearing the decor view's padding lets the content reach both screen edges instead of
        // keeping the window's default inset.
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setAttributes(params);
    }

    public interface CitySelectCallback {
        void onCitySelected(String city);
    }
}
