/*
 * Robolectric tests that drive the app's activities through their lifecycles and call the static
 * AndroidHelper functions. Activity tests check log lines, finishing state and started intents.
 * Helper tests compare results with the host's /sys CPU files, faked memory info and the package
 * manager. The download test serves random bytes from a local HTTP server and reads the progress
 * callbacks back from the log through the logs helper.
 */
package com.tencent.ixnotec;

import static com.ixnotec.androidhelper.AndroidHelper.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Intent;
import android.os.Bundle;

import com.sun.net.httpserver.HttpServer;
import com.tencent.ixnotec.push.ForwardActivity;
import com.tencent.ixnotec.wxapi.WXEntryActivity;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.List;
import java.util.Random;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    /**
     * Keeps only the message text for the tag, in logging order, so assertions can compare plain
     * string lists.
     */
    static List<String> logs(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).toList();
    }

    @Test
    public void mainActivityRunsItsLifecycleFromTheLauncherEntry() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.tencent.ixnotec");
        var controller = Robolectric.buildActivity(MainActivity.class, launch).setup();
        // Only newIntent should add a log line; the assertion below expects pause and resume to
        // log nothing.
        controller.pause().resume().newIntent(new Intent());
        // Result code -1 is Activity.RESULT_OK, which the activity is expected to log as the
        // string "-1".
        shadowOf(controller.get()).callOnActivityResult(1, -1, null);
        controller.saveInstanceState(new Bundle()).pause().stop().destroy();

        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        assertEquals(List.of("ApolloTest onCreate", "onNewIntent"), logs("MainActivity"));
        assertEquals(List.of("-1"), logs("MainActivity resultCode"));
    }

    @Test
    public void wxEntryActivityTakesTheIntentAndFinishes() {
        // True right after setup means finish was called during creation.
        assertTrue(Robolectric.buildActivity(WXEntryActivity.class, new Intent()).setup().get().isFinishing());
    }

    @Test
    public void forwardActivityOpensMainActivity() {
        ForwardActivity activity = Robolectric.buildActivity(ForwardActivity.class).setup().get();
        // getNextStartedActivity pops the first recorded start request; nothing is actually
        // launched.
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void coresCountsTheCpuEntries() {
        // The pattern keeps cpu0, cpu1 and so on while dropping siblings such as cpufreq or
        // cpuidle.
        assertEquals(new File("/sys/devices/system/cpu").list((dir, name) -> name.matches("cpu[0-9]+")).length, GetCoresNum());
    }

    @Test
    public void frequencyIsCpu0sMaximumOrZero() throws Exception {
        File max = new File("/sys/devices/system/cpu/cpu0/cpufreq/cpuinfo_max_freq");
        // The file holds kHz; with no such file the helper must return 0.
        assertEquals(max.exists() ? Integer.parseInt(Files.readString(max.toPath()).trim()) : 0, GetCPUFreq());
    }

    @Test
    public void availableMemoryIsInMegabytes() {
        var activity = Robolectric.setupActivity(MainActivity.class);
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        // 300 << 20 is 314,572,800 bytes, plus 1000 gives 314,573,800; zero tolerance means the
        // sub-megabyte remainder must not show in the result.
        info.availMem = (300L << 20) + 1000;
        shadowOf(activity.getSystemService(ActivityManager.class)).setMemoryInfo(info);
        assertEquals(300f, GetAvailableMem(activity), 0f);
    }

    @Test
    public void apkPathIsTheInstalledSourceOrNull() {
        var activity = Robolectric.setupActivity(MainActivity.class);
        assertEquals(activity.getApplicationInfo().sourceDir, GetApkPath(activity));
        // Once the package is gone its info lookup fails and the helper must return null.
        shadowOf(activity.getPackageManager()).removePackage("com.tencent.ixnotec");
        assertNull(GetApkPath(activity));
    }

    @Test
    public void installAsksToViewTheArchive() {
        var activity = Robolectric.setupActivity(MainActivity.class);
        InstallApk(activity, "/sdcard/dl", "game.apk");
        Intent request = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW + " application/vnd.android.package-archive file:///sdcard/dl/game.apk",
                request.getAction() + " " + request.getType() + " " + request.getData());
    }

    @Test
    public void downloadsWriteTheFileAndReportProgressOrFailure() throws Exception {
        // Seed 7 makes the 3,000,000 bytes the same on every run.
        byte[] apk = new byte[3_000_000];
        new Random(7).nextBytes(apk);
        // Port 0 lets the system pick a free port, read back when building the site address.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/game.apk", exchange -> {
            exchange.sendResponseHeaders(200, apk.length);
            exchange.getResponseBody().write(apk);
            exchange.close();
        });
        server.start();
        String site = "http://127.0.0.1:" + server.getAddress().getPort(), dir = Files.createTempDirectory("dl").toString();
        // An unregistered path gets a 404, and a malformed URL fails before connecting; each must
        // log -1,-1,false and create no file.
        DownloadApk(site + "/missing.apk", dir, "missing.apk");
        DownloadApk("not a url", dir, "bad.apk");
        String to = "VersionCheckUI DownloadApkCallback ";
        assertEquals(List.of(to + "-1,-1,false", to + "-1,-1,false"), logs("UnityPlayer"));
        assertEquals(0, new File(dir).list().length);

        DownloadApk(site + "/game.apk", dir, "game.apk");
        assertArrayEquals(apk, Files.readAllBytes(new File(dir, "game.apk").toPath()));
        List<String> sent = logs("UnityPlayer");
        // Earlier progress messages vary, so only the last two are checked: both counts at the
        // full size, first false, then true on completion.
        assertEquals(List.of(to + "3000000,3000000,false", to + "3000000,3000000,true"), sent.subList(sent.size() - 2, sent.size()));
        // A delay of 0 stops the server at once without waiting for open exchanges.
        server.stop(0);
    }
}
