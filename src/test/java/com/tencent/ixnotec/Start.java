/*
 * Launches the app's launcher activity under Robolectric, prints the helper results, then
 * downloads an archive named by the apk.url, apk.dir and apk.name system properties. An install
 * request is made only when a completed download was logged.
 */
package com.tencent.ixnotec;

import static com.ixnotec.androidhelper.AndroidHelper.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowLog;

/** The start (README): launches the app and calls AndroidHelper, under Robolectric. */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() throws Exception {
        // Sends every log line to standard output so the download callbacks show while it runs.
        ShadowLog.stream = System.out;
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.tencent.ixnotec");
        // The activity class comes from the manifest's launch intent rather than being named here.
        Activity activity = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();

        System.out.println("cores " + GetCoresNum() + ", cpu0 max kHz " + GetCPUFreq() + ", available MB " + GetAvailableMem(activity) + ", apk " + GetApkPath(activity));
        String dir = System.getProperty("apk.dir"), name = System.getProperty("apk.name");
        DownloadApk(System.getProperty("apk.url"), dir, name);
        // A message ending in ",true" is the completion callback, as the download test in AppTest
        // shows.
        if (ShadowLog.getLogsForTag("UnityPlayer").stream().anyMatch(item -> item.msg.endsWith(",true"))) {
            InstallApk(activity, dir, name);
            // The install intent is only recorded, so it is printed rather than carried out.
            Intent request = shadowOf(activity).getNextStartedActivity();
            System.out.println("install request " + request.getAction() + " " + request.getType() + " " + request.getData());
        }
    }
}
