/*
 * Screen for message notification settings. initView attaches the presenter, requests the current
 * switch states with an empty parameter map, then sets one back-click listener and one shared
 * checked listener for four checkboxes, and shows a NotifyDialog. onNotifySwitchLoaded sets the
 * message checkbox from the entry whose type is "4". Of the ids the checked listener tests, only
 * the message checkbox's id sends its new state back, with type 4.
 */
package com.talrato.illustration.usercenterlib.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talrato.illustration.common.baseview.BKBaseFragmentActivity;
import com.talrato.illustration.common.dialog.NotifyDialog;
import com.talrato.illustration.usercenterlib.R;
import com.talrato.illustration.usercenterlib.bean.NotifySwitchBean;
import com.talrato.illustration.usercenterlib.presenter.NotifySwitchPresenter;
import com.talrato.illustration.usercenterlib.view.NotifySwitchView;

import java.util.List;
import java.util.WeakHashMap;

/**
 * 消息管理
 */
public class NoticeManageActivity extends BKBaseFragmentActivity implements NotifySwitchView {

    /**
     * Set by ButterKnife.bind at the start of initView.
     */
    ImageView mBack;
    TextView mTitle;

    //关注,收藏推送,评论,系统消息推送
    CheckBox mFollowCb;
    CheckBox mLoveCb;
    CheckBox mCommentCb;
    CheckBox mMessageCb;

    /**
     * Created and attached in initView, and every request goes through it, so updateNotifySwitch
     * must not run before then.
     */
    private NotifySwitchPresenter presenter;

    /**
     * Makes a new dialog on each call, and initView calls it once per view setup.
     */
    private void showNotifyDialog() {
        NotifyDialog dialog = new NotifyDialog(this);
        dialog.show();
    }

    /**
     * Sends notifyType 4 with switchState 1 for on or 0 for off. For example, unchecking the
     * message box sends 0.
     */
    private void updateNotifySwitch(int switchState) {
        WeakHashMap<String, Object> params = new WeakHashMap<>();
        params.put("notifyType", 4);
        params.put("switchState", switchState);
        presenter.updateNotifySwitch(params);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_notice_manage;
    }

    @Override
    protected View getLayoutView() {
        return null;
    }

    /**
     * Only the common_back id finishes the screen, and clicks from any other id are ignored.
     */
    private View.OnClickListener backClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.common_back) {
                finish();
            }
        }
    };

    /**
     * The first three id branches are empty, so only account_manage_message_checkbox sends an
     * update: 1 when checked and 0 when not.
     */
    private CompoundButton.OnCheckedChangeListener checkedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            int id = buttonView.getId();
            if (id == R.id.account_manage_qq_bind_checkbox) { } else if (id
                    == R.id.account_manage_weibo_bind_checkbox) { } else if (id == R.id.account_manage_wechat_bind_checkbox) { } else if (id == R.id.account_manage_message_checkbox) {
                updateNotifySwitch(isChecked ? 1 : 0);
            }
        }
    };

    /**
     * Binding must come first, because every later line touches a bound view. The presenter is
     * attached before the load request goes out.
     */
    @Override
    protected void initView() {
        ButterKnife.bind(this);
        presenter = new NotifySwitchPresenter();
        presenter.attachView(this);
        mBack.setOnClickListener(backClickListener);
        mTitle.setText("消息管理");
        //初始化加载数据
        WeakHashMap<String, Object> params = new WeakHashMap<>();
        presenter.loadNotifySwitch(params);
        //添加监听
        mFollowCb.setOnCheckedChangeListener(checkedChangeListener);
        mLoveCb.setOnCheckedChangeListener(checkedChangeListener);
        mCommentCb.setOnCheckedChangeListener(checkedChangeListener);
        mMessageCb.setOnCheckedChangeListener(checkedChangeListener);
        showNotifyDialog();
    }

    /**
     * Returns at once on a null bean or a null or empty list. The type is compared as the string
     * "4", while requests send the integer 4, and if several entries match, the last one wins. If
     * the listeners are already attached, a setChecked that changes the box fires
     * checkedChangeListener, which sends the same state back through updateNotifySwitch.
     */
    @Override
    public void onNotifySwitchLoaded(NotifySwitchBean bean) {
        if (bean == null || bean.getList() == null || bean.getList().size() == 0) {
            return;
        }
        List<NotifySwitchBean.NotifySwitch> list = bean.getList();
        for (int i = 0; i < list.size(); i++) {
            NotifySwitchBean.NotifySwitch notify = list.get(i);
            if ("4".equals(notify.getNotifyType())) {
                //1开启0关闭
                int switchState = notify.getSwitchState();
                mMessageCb.setChecked(switchState == 1);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

}
