/*
 * Full-screen dialog that can only be closed with its button: the back key and outside touches are
 * blocked, and pressing the button dismisses it. Its text comes from a string resource, and two
 * ranges of that text become coloured, non-underlined links, each opening a web page in an in-app
 * web container activity. onCreateDialog and onStart both size the window to fill the screen, and
 * onStart also adds a transparent background and centred gravity.
 */
package com.talrato.illustration.view;

import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.pelrotix.kalimdor.kalimdor_lib.KalimdorWebContainerViewActivity;
import com.talrato.illustration.R;

public class TMPermissionDescribeDialog extends DialogFragment {
    private View.OnClickListener confirmListener;
    //点击事件
    private View.OnClickListener dismissListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Only the btn_i_know id reacts. The confirm callback, when set, runs before dismiss,
            // and the null check lets the dialog close without one.
            switch (v.getId()) {
                case R.id.btn_i_know:
                    if (null != confirmListener) {
                        confirmListener.onClick(v);
                    }
                    dismiss();
                    break;
                default:
                    break;
            }
        }
    };

    //初始化视图
    private void setupViews(View rootView) {
        // Both ids must exist in dialog_tm_permission_describe; getActivity is used below, which
        // works here because onCreateView runs while the fragment is attached.
        View ikbtn = rootView.findViewById(R.id.btn_i_know);
        ikbtn.setOnClickListener(dismissListener);

        TextView textView = (TextView) rootView.findViewById(R.id.crown_interpretaion);
        //给东西添加效果，用SpannableString实现
        SpannableString spannableString = new SpannableString(getActivity().getString(R.string.tm_permission_describle));

        // The two spans open the same activity and differ only in the url extra they pass.
        ClickableSpan clickableSpan1 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(getActivity(), KalimdorWebContainerViewActivity.class);
                intent.putExtra("url", "http://h5.example/agreement.html");
                startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Replaces the default link styling of link colour plus underline with a fixed
                // colour and no underline.
                ds.setColor(Color.parseColor("#3f99f1"));
                ds.setUnderlineText(false);
            }
        };
        ClickableSpan clickableSpan2 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(getActivity(), KalimdorWebContainerViewActivity.class);
                intent.putExtra("url", "http://h5.example/privacy.html");
                startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(Color.parseColor("#3f99f1"));
                ds.setUnderlineText(false);
            }
        };

        //设置部分文字点击事件
        spannableString.setSpan(clickableSpan1, 8, 12, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        // The first span covers characters 8 to 11 (start inclusive, end exclusive), and the
        // second runs from 13 to the end, leaving character 12 plain. The offsets therefore depend
        // on the exact wording of the string resource in each locale, and a text shorter than 13
        // characters makes setSpan throw.
        spannableString.setSpan(clickableSpan2, 13, spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        textView.setText(spannableString);
        //设置后链接文字才能响应点击
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        //设置点击后的颜色为透明,否则会一直出现高亮
        textView.setHighlightColor(Color.TRANSPARENT);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Makes the window fill the screen and stops outside taps from cancelling it; onStart
        // applies both settings again.
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(layoutParams);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.dialog_tm_permission_describe, container, false);
        setupViews(rootView);
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        getDialog().setCanceledOnTouchOutside(false);
        // Consuming every back-key event, both down and up, means the back key never closes the
        // dialog; other keys are passed on.
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // 屏蔽返回
                return event.getKeyCode() == KeyEvent.KEYCODE_BACK;
            }
        });
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Gravity and size are written to the window only by the setAttributes call below, after
        // the transparent background is set.
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        // 设置背景
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setAttributes(layoutParams);
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // Showing after the host has saved its state throws IllegalStateException. It is swallowed
        // here, so in that case the dialog simply does not appear.
        try {
            super.show(manager, tag);
        } catch (IllegalStateException ignored) {
        }
    }
}
