package com.tencent.ixnotec;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.tencent.ixnotec.push.ForwardActivity;
import com.tencent.ixnotec.wxapi.WXEntryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ActivitiesTest {
    static List<String> logs(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).toList();
    }

    @Test
    public void mainActivityRunsItsLifecycleFromTheLauncherEntry() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.tencent.ixnotec");
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());

        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, launch).setup();
        MainActivity activity = controller.get();
        Configuration turned = new Configuration(activity.getResources().getConfiguration());
        turned.orientation = Configuration.ORIENTATION_LANDSCAPE;
        controller.pause().resume().newIntent(new Intent()).configurationChange(turned);
        assertSame(activity, controller.get());
        shadowOf(activity).callOnActivityResult(1, -1, null);
        controller.saveInstanceState(new Bundle()).pause().stop().destroy();

        assertEquals(List.of("ApolloTest onCreate", "onNewIntent"), logs("MainActivity"));
        assertEquals(List.of("-1"), logs("MainActivity resultCode"));
        assertTrue(activity.isDestroyed());
    }

    @Test
    public void wxEntryActivityTakesTheIntentAndFinishes() {
        assertTrue(Robolectric.buildActivity(WXEntryActivity.class, new Intent()).setup().get().isFinishing());
    }

    @Test
    public void forwardActivityOpensMainActivity() {
        ForwardActivity activity = Robolectric.buildActivity(ForwardActivity.class).setup().get();
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
