// Stand-in for the support library's ActivityCompat, which ARouter calls to start activities: hands the calls on to androidx, as Jetifier would. The served com.android.support:support-compat 28.0.0 can't join the build: its resources clash with androidx core's (aapt: attribute "fontStyle" already defined).
package android.support.v4.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.core.content.ContextCompat;

public class ActivityCompat {

    public static void startActivity(Context context, Intent intent, Bundle options) {
        ContextCompat.startActivity(context, intent, options);
    }

    public static void startActivityForResult(Activity activity, Intent intent, int requestCode, Bundle options) {
        androidx.core.app.ActivityCompat.startActivityForResult(activity, intent, requestCode, options);
    }
}
