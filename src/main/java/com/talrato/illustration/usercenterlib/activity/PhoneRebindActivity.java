/*
 * Lets the user change the bound phone number by entering the old and the new one. A shared
 * TextWatcher enables the next button only while both fields hold valid phone numbers. submit
 * rejects identical numbers and asks the presenter to send a code to the new number. If the server
 * answers with code 181, two confirmation dialogs can resend the request with forceBind set. A
 * sent code opens the auth-code screen with request code 349, and a RESULT_OK from that screen
 * closes this one.
 */
package com.talrato.illustration.usercenterlib.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.talrato.illustration.common.baseview.BKBaseFragmentActivity;
import com.talrato.illustration.common.dialog.CustomTextViewDialog;
import com.talrato.illustration.common.log.RouteNavigator;
import com.talrato.illustration.common.utils.CommonUtils;
import com.talrato.illustration.common.utils.PreferenceUtils;
import com.talrato.illustration.usercenterlib.R;
import com.talrato.illustration.usercenterlib.presenter.PhoneCodeResendPresenter;
import com.talrato.illustration.usercenterlib.view.CollectView;

import java.util.WeakHashMap;

@Route(path = "/usercenter/rebind")
public class PhoneRebindActivity extends BKBaseFragmentActivity implements CollectView {
  ImageView mBack;
  TextView mTitle;
  public EditText mOldNumEditText;
  public EditText mNewNumEditText;
  public View mNextBtn;

  // 之前的手机号
  private String oldNum;
  // 新手机号码
  private String newNum;

  private PhoneCodeResendPresenter presenter;

  /** 请求进行中：true，请求结束：false */
  private boolean submitting = false;

  /**
   * The same watcher is added to both fields, so an edit to either one checks both numbers again.
   */
  private TextWatcher textWatcher = new TextWatcher() {
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
      if (CommonUtils.isPhoneNumber(mOldNumEditText.getText().toString()) &&
          CommonUtils.isPhoneNumber(mNewNumEditText.getText().toString())) {
        mNextBtn.setEnabled(true);
      } else {
        mNextBtn.setEnabled(false);
      }
    }
  };

  private View.OnClickListener clickListener = new View.OnClickListener() {
    @Override
    public void onClick(View v) {
      int id = v.getId();
      if (id == R.id.common_back) {
        onBackPressed();
      }
      if (id == R.id.tv_rebind_next) {
        submit();
      }
    }
  };

  private void submit() {
    // Kept in fields because onPhoneCodeSent later passes both numbers to the auth-code screen.
    oldNum = mOldNumEditText.getText().toString();
    newNum = mNewNumEditText.getText().toString();
    // Exact text comparison: identical numbers stop here with a toast and no request is sent.
    if (oldNum.equals(newNum)) {
      CommonUtils.showToast("新旧手机号不能一样", false);
      return;
    }
    requestAuthCode(oldNum, newNum, false);
  }


  /**
   * Sends only the new number, with forceBind "1" or "0". It is ignored while a request is
   * pending; showError or onPhoneCodeSent clears submitting.
   */
  private void requestAuthCode(String oldNum, String newNum, boolean forceBind) {
    if (submitting) return;

    submitting = true;
    WeakHashMap<String, Object> params = new WeakHashMap<>();
    params.put("phoneNum", newNum);
    params.put("forceBind", forceBind ? "1" : "0");
    presenter.requestPhoneCode(params);
  }

  private void showAlreadyBoundDialog(String number) {
    // Shows the number that showError received as msg. The left button opens the second,
    // force-bind confirmation. The dialog cannot be cancelled, so only its buttons close it.
    final CustomTextViewDialog dialog = new CustomTextViewDialog(this);
    dialog.setContent(getString(R.string.phone_already_binded_msg1, "手机号", number));
    dialog.setLeftButtonText(getString(R.string.phone_already_binded_confirm1), new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        showForceBindDialog(number);
        dialog.dismiss();
      }
    });
    dialog.setRightButtonText(getString(R.string.phone_already_binded_cancel1), new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        dialog.dismiss();
      }
    });
    dialog.setCancelable(false);
    dialog.show();
  }

  private void showForceBindDialog(String number) {
    final CustomTextViewDialog dialog = new CustomTextViewDialog(this);
    dialog.setContent(getString(R.string.phone_already_binded_msg2, "手机号", number));
    dialog.setLeftButtonText(getString(R.string.phone_already_binded_confirm2), new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // The numbers are read again from the fields, and the request is resent with forceBind
        // "1".
        String oldNum = mOldNumEditText.getText().toString();
        String newNum = mNewNumEditText.getText().toString();
        requestAuthCode(oldNum, newNum, true);
        dialog.dismiss();
      }
    });
    dialog.setRightButtonText(getString(R.string.phone_already_binded_cancel1), new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        dialog.dismiss();
      }
    });
    dialog.setCancelable(false);
    dialog.show();
  }

  @Override
  public void showError(int code, String msg) {
    // Cleared first so that the force-bind request started from the dialog is not dropped by the
    // submitting guard.
    submitting = false;
    if (code == 181) {
      // 已绑定
      showAlreadyBoundDialog(msg);
    } else {
      CommonUtils.showToast(msg, false);
    }
  }

  @Override
  public void onPhoneCodeSent() {
    submitting = false;
    // Request code 349 must match the check in onActivityResult so that this activity closes after
    // verification.
    RouteNavigator.openAuthCode(this, 349, newNum, oldNum);
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_phone_rebind;
  }

  @Override
  protected View getLayoutView() {
    return null;
  }

  @Override
  protected void initView() {
    ButterKnife.bind(this);
    presenter = new PhoneCodeResendPresenter();
    presenter.attachView(this);

    mNextBtn.setOnClickListener(clickListener);
    mBack.setOnClickListener(clickListener);
    mTitle.setText("修改手机号");

    SpannableString ss1 = new SpannableString(getString(R.string.phone_rebind_old_num_hint));
    SpannableString ss2 = new SpannableString(getString(R.string.phone_rebind_new_num_hint));
    // One span object sizes both hints at 15 density-independent pixels, covering each hint from
    // its first to its last character.
    AbsoluteSizeSpan ass = new AbsoluteSizeSpan(15, true);
    ss1.setSpan(ass, 0, ss1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    ss2.setSpan(ass, 0, ss2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    mOldNumEditText.setHint(ss1);
    mNewNumEditText.setHint(ss2);
    mOldNumEditText.addTextChangedListener(textWatcher);
    mNewNumEditText.addTextChangedListener(textWatcher);

    PreferenceUtils.setValue("", null);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (requestCode == 349 && resultCode == RESULT_OK) {
      // 验证页返回后关闭页面
      finish();
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();

    // Detaches this view from the presenter once the activity is destroyed.
    if (presenter != null) presenter.detachView();
  }
}
