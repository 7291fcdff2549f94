/*
 * Runs the app's one-time startup in onCreate. It sets the locale, fills AppConfig with hosts, ids
 * and the install channel, then starts routing, chat storage, the OAID lookup, analytics and the
 * image loader. The stored flag PREF_KEY_PERMISSION_DIALOG_SHOWN gates two steps. Kalimdor page
 * routing starts only if the flag is already true. Full Umeng setup either runs at once or is
 * retried on the main-thread handler until the flag turns true.
 */
package com.talrato.illustration.application;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.pelrotix.kalimdor.kalimdor_lib.KalimdorManager;
import com.pelrotix.kalimdor.kalimdor_lib.model.KalimdorListener;
import com.example.thqaidsdk.OaidHelper;
import com.talrato.illustration.cache.SqliteHelper;
import com.talrato.illustration.common.imageloader.GlideImageLoader;
import com.talrato.illustration.common.imageloader.ImageLoader;
import com.talrato.illustration.common.manager.ActivityManager2;
import com.talrato.illustration.common.utils.AppConfig;
import com.talrato.illustration.common.utils.LocaleUtils;
import com.talrato.illustration.common.utils.PreferenceUtils;
import com.talrato.illustration.easeui.ChatHelper;
import com.talrato.illustration.easeui.EaseConstants;
import com.talrato.illustration.publishlib.activity.ImageSelectorActivity;
import com.meituan.android.walle.WalleChannelReader;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

public class IllApplication extends Application {
    /**
     * Bound to the main looper, so each delayed retry of permissionCheckTask runs on the UI
     * thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    // Retries the Umeng initialization every 10 seconds until the permission dialog has been shown.
    private Runnable permissionCheckTask = new Runnable() {
        @Override
        public void run() {
            if (PreferenceUtils.getBoolean("PREF_KEY_PERMISSION_DIALOG_SHOWN", false)) {
                initUmeng();
            } else {
                // Posts a method reference to run, a new Runnable object rather than
                // permissionCheckTask itself. The chain stops re-posting as soon as the flag reads
                // true, so initUmeng runs once per chain.
                handler.postDelayed(this::run, 10 * 1000L);
            }
        }
    };

    private void initPlaceholder() {
    }

    private void initBusinessConfig() {
        String channel;
        try {
            channel = WalleChannelReader.getChannel(getApplicationContext());
        } catch (Exception e) {
            e.printStackTrace();
            // If reading the channel throws, the channel falls back to the empty string and
            // startup goes on.
            channel = "";
        }
        AppConfig.setWechatAppId("YOUR_WECHAT_APP_ID");
        AppConfig.setQqAppId("YOUR_TENCENT_APP_ID");
        AppConfig.setTestHost("https://api.example");
        AppConfig.setBaseUrl("https://api.example");
        // The channel read above is stored here. initAnalytics and initUmeng pass
        // AppConfig.getChannel() to Umeng as its channel argument.
        AppConfig.setChannel(channel);
        AppConfig.setAppId("101");
        AppConfig.setOaid("https://report.example");
        AppConfig.setReportBaseUrl("https://report.example");
        ChatHelper.setVersionTag(AppConfig.buildTag());
    }

    private void initStorage() {
        ChatHelper.getInstance().init(this);
        SqliteHelper.setmContext(this);
    }

    /**
     * Only onCreate calls this, and only when the flag is already set. permissionCheckTask never
     * calls it, so a launch that starts before the dialog was shown runs without Kalimdor for the
     * rest of the process.
     */
    private void initKalimdor() {
        KalimdorManager.getInstance().init(this);
        KalimdorManager.getInstance().removePage("lwby:");
        KalimdorManager.getInstance().registerPage("createProject", ImageSelectorActivity.class);
        KalimdorManager.getInstance().registerListener(new KalimdorListener() {
        });
    }

    private void initLanguage() {
        LocaleUtils.applyLanguage(this, "_ZH");
    }

    private void initOaid() {
        try {
            OaidHelper aiDsDkInterface = new OaidHelper(new OaidHelper.OaidCallback() {
                @Override
                public void onOaidReceived(String oaid) {
                    // Null or empty results are not written, so an OAID stored on an earlier
                    // launch is kept.
                    if (!TextUtils.isEmpty(oaid)) {
                        PreferenceUtils.putString("KEY_ANDROID_Q_OAID", oaid);
                    }
                }
            });
            // The value arrives later through the callback above. An exception while creating or
            // requesting stops only the OAID lookup, not onCreate.
            aiDsDkInterface.requestOaid(this);
        } catch (Exception e) {
        }
    }

    private void initThirdPartySdk() {
        ARouter.init(this);
    }


    /**
     * Reached either directly from initAnalytics or later from permissionCheckTask. Key and
     * message secret come from this package's manifest meta-data, and page views are then
     * collected automatically in the normal scenario type.
     */
    private void initUmeng() {
        try {
            ApplicationInfo info = getPackageManager().getApplicationInfo(
                    getPackageName(),
                    PackageManager.GET_META_DATA);
            String umengKey = info.metaData.getString("UMENG_APPKEY");
            String umengSecret = info.metaData.getString("UMENG_MESSAGE_SECRET");
            UMConfigure.init(this, umengKey, AppConfig.getChannel(), UMConfigure.DEVICE_TYPE_PHONE, umengSecret);
            MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
            MobclickAgent.setScenarioType(this, MobclickAgent.EScenarioType.E_UM_NORMAL);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    protected void initAnalytics() {
        try {
            ApplicationInfo info = getPackageManager().getApplicationInfo(
                    getPackageName(),
                    PackageManager.GET_META_DATA);
            String umengKey = info.metaData.getString("UMENG_APPKEY");
            // preInit runs on every launch whatever the flag says. Only the full init is held back
            // until the permission dialog has been shown.
            UMConfigure.preInit(this, umengKey, AppConfig.getChannel());

            if (PreferenceUtils.getBoolean("PREF_KEY_PERMISSION_DIALOG_SHOWN", false)) {
                initUmeng();
            } else {
                // Starts one check chain per onCreate. It re-posts itself every 10 seconds until
                // the flag is true, for as long as the process lives.
                handler.postDelayed(permissionCheckTask, 10 * 1000L);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Order matters: initBusinessConfig must run before initAnalytics, which reads
        // AppConfig.getChannel() that it sets. The context holder comes first: buildTag, in
        // initBusinessConfig, reads it.
        EaseConstants.getInstance().init(this);
        initLanguage();
        initPlaceholder();
        initBusinessConfig();
        initThirdPartySdk();
        ActivityManager2.register(this);
        if (PreferenceUtils.getBoolean("PREF_KEY_PERMISSION_DIALOG_SHOWN", false)) {
            initKalimdor();
        }
        initStorage();
        initOaid();
        initAnalytics();
        ImageLoader.getInstance().setImageLoader(new GlideImageLoader());
    }
}
