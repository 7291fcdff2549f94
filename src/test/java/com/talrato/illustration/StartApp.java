package com.talrato.illustration;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.talrato.illustration.common.utils.PreferenceUtils;
import com.talrato.illustration.testsupport.ApiStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import apiserver.ApiServer;

/**
 * The start command (README): starts the program as Android does, under Robolectric: the
 * Application's onCreate, then an activity through its lifecycle, following the activities that it
 * starts (and back to the one under a screen that finishes). Prints the texts that the last screen
 * shows and writes a PNG of it, with the dialog that shows over it, under target/screens.
 *   -Dstart=  an activity class or a route path (/usercenter/setting); none: the launcher activity
 *   -Dextras= key=value,key:int=1,key:boolean=true,key:long=2 (the extras the route's callers pass)
 *   -Dseconds= how long the program runs (default 8)
 *   -Dtap=    ids (by name) to tap one after another, a second apart, in the dialog on top or
 *             else on the screen, e.g. csf_btn_confirm to agree to the first start's dialog;
 *             name=text types the text there instead (name=code:PHONE: the code the server sent)
 *   -Dlogin   start logged in as the seed's test user (by the server's phone code, as the tests do);
 *             -Dlogin=qq: as the QQ stand-in's user (its token as the code, as the app signs in)
 * The permissions that the manifest asks for are granted, as a person would at the prompt. Each
 * time the app's session changes, and at the end, it prints whom the server knows by it (ACCOUNT:
 * uid nickname phone).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ApiServer server = ApiStandIn.pointAppAtServer();
        if ("qq".equals(System.getProperty("login"))) {
            ApiStandIn.loginAsQqUser();
        } else if (System.getProperty("login") != null) {
            ApiStandIn.loginAsTestUser();
        }
        // the host's media: every video plays for ten seconds
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(10000, 0));
        shadowOf(app).grantPermissions(app.getPackageManager().getPackageInfo(
                app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
        String target = System.getProperty("start", "");
        Intent intent;
        if (target.isEmpty()) {
            intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        } else {
            Class<?> cls;
            if (target.startsWith("/")) {
                Postcard postcard = ARouter.getInstance().build(target);
                LogisticsCenter.completion(postcard);
                cls = postcard.getDestination();
            } else {
                cls = Class.forName(target);
            }
            intent = new Intent(app, cls);
        }
        putExtras(intent, System.getProperty("extras", ""));
        // the screens open, the last on top, each with the request code it was started with
        List<ActivityController<? extends Activity>> screens = new ArrayList<>();
        List<Integer> requestCodes = new ArrayList<>();
        screens.add(launch(intent));
        requestCodes.add(-1);
        Activity shown = screens.get(0).get();
        List<String> taps = new ArrayList<>(Arrays.asList(System.getProperty("tap", "").split(",")));
        taps.removeIf(String::isEmpty);
        String session = "";
        long start = System.currentTimeMillis();
        long end = start + 1000L * Long.getLong("seconds", 8);
        while (System.currentTimeMillis() < end) {
            if (!taps.isEmpty() && System.currentTimeMillis() - start > 1000L) {
                tap(shown, taps.remove(0), server);
                start = System.currentTimeMillis();
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
            if (!PreferenceUtils.getString("access_token", "").equals(session)) {
                session = PreferenceUtils.getString("access_token", "");
                System.out.println("ACCOUNT: " + account(server));
            }
            ShadowActivity.IntentForResult started = shadowOf(shown).getNextStartedActivityForResult();
            Intent next = started == null ? null : started.intent;
            if (next != null && next.getComponent() != null
                    && next.getComponent().getPackageName().equals(app.getPackageName())) {
                System.out.println("START: " + next.getComponent().getClassName());
                ActivityController<? extends Activity> top = screens.get(screens.size() - 1);
                if (top.get().isFinishing()) {
                    top.pause().stop().destroy();
                    screens.remove(screens.size() - 1);
                    requestCodes.remove(requestCodes.size() - 1);
                } else {
                    top.pause().stop();
                }
                screens.add(launch(next));
                requestCodes.add(started.requestCode);
                shown = screens.get(screens.size() - 1).get();
            } else if (shown.isFinishing() && screens.size() > 1) {
                shown = back(screens, requestCodes.remove(requestCodes.size() - 1));
                System.out.println("BACK: " + shown.getClass().getName());
            }
        }
        View root = shown.getWindow().getDecorView();
        System.out.println("SCREEN: " + shown.getClass().getName());
        printTexts(root);
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        Dialog dialog = dialogOn(shown);
        if (dialog != null) {
            System.out.println("DIALOG: " + dialog.getClass().getName());
            View top = dialog.getWindow().getDecorView();
            printTexts(top);
            // the dialog's window over the screen, where its gravity puts it, dimmed behind
            WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
            if ((lp.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) {
                canvas.drawColor(Color.argb((int) (255 * lp.dimAmount), 0, 0, 0));
            }
            Rect frame = new Rect();
            Gravity.apply(lp.gravity, top.getWidth(), top.getHeight(), new Rect(0, 0, root.getWidth(), root.getHeight()), frame);
            canvas.translate(frame.left, frame.top);
            top.draw(canvas);
        }
        File out = new File("target/screens/" + shown.getClass().getSimpleName() + ".png");
        out.getParentFile().mkdirs();
        try (FileOutputStream os = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        System.out.println("PNG: " + out.getAbsolutePath());
        System.out.println("ACCOUNT: " + account(server));
    }

    /** Who the app's stored session is on the server: uid, nickname and phone. */
    private static String account(ApiServer server) {
        String token = PreferenceUtils.getString("access_token", "");
        if (token.isEmpty()) return "none";
        try {
            JsonObject info = ApiStandIn.call(server, "api/users/info", "access_token=" + token);
            return info.get("uid").getAsString() + " " + info.get("nickname").getAsString()
                    + (info.has("phoneNum") && !info.get("phoneNum").isJsonNull() ? " " + info.get("phoneNum").getAsString() : "");
        } catch (IllegalStateException refused) {
            return refused.getMessage();
        }
    }

    private static ActivityController<? extends Activity> launch(Intent intent) throws ClassNotFoundException {
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls =
                (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent);
        return controller.setup();
    }

    /** The screen on top has finished: it goes, and the one under it comes back, with its result if it asked for one. */
    private static Activity back(List<ActivityController<? extends Activity>> screens, int requestCode) {
        ActivityController<? extends Activity> done = screens.remove(screens.size() - 1);
        ActivityController<? extends Activity> under = screens.get(screens.size() - 1);
        done.pause();
        under.restart();
        if (requestCode >= 0) {
            shadowOf(under.get()).callOnActivityResult(requestCode, shadowOf(done.get()).getResultCode(),
                    shadowOf(done.get()).getResultIntent());
        }
        under.resume();
        done.stop().destroy();
        return under.get();
    }

    private static void tap(Activity shown, String step, ApiServer server) {
        String idName = step.contains("=") ? step.substring(0, step.indexOf('=')) : step;
        int id = shown.getResources().getIdentifier(idName, "id", shown.getPackageName());
        Dialog dialog = dialogOn(shown);
        View view = dialog != null ? dialog.findViewById(id) : null;
        if (view == null) view = shown.findViewById(id);
        if (step.contains("=")) {
            String text = step.substring(step.indexOf('=') + 1);
            if (text.startsWith("code:")) text = server.sentCode(text.substring(5));
            if (view instanceof TextView) ((TextView) view).setText(text);
            System.out.println("TYPE: " + idName + "=" + text + (view instanceof TextView ? "" : " (not found)"));
            return;
        }
        if (view != null) view.performClick();
        System.out.println("TAP: " + idName + (view != null ? "" : " (not found)"));
    }

    /** The dialog showing on top of the screen, if any (one left by a closed screen is not). */
    private static Dialog dialogOn(Activity shown) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing()) return null;
        Context owner = dialog.getContext();
        while (owner instanceof ContextWrapper && !(owner instanceof Activity)) owner = ((ContextWrapper) owner).getBaseContext();
        return owner instanceof Activity && owner != shown ? null : dialog;
    }

    private static void putExtras(Intent intent, String extras) {
        for (String pair : extras.split(",")) {
            if (!pair.contains("=")) continue;
            String key = pair.substring(0, pair.indexOf('='));
            String value = pair.substring(pair.indexOf('=') + 1);
            String type = key.contains(":") ? key.substring(key.indexOf(':') + 1) : "string";
            key = key.contains(":") ? key.substring(0, key.indexOf(':')) : key;
            switch (type) {
                case "int": intent.putExtra(key, Integer.parseInt(value)); break;
                case "long": intent.putExtra(key, Long.parseLong(value)); break;
                case "boolean": intent.putExtra(key, Boolean.parseBoolean(value)); break;
                default: intent.putExtra(key, value);
            }
        }
    }

    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("TEXT: " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) printTexts(group.getChildAt(i));
        }
    }
}
