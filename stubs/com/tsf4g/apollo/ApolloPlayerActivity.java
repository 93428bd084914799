// Stand-in for the game SDK's activity (the SDK can't be had here): a plain Activity
// that keeps the platform info it is handed.
package com.tsf4g.apollo;

import android.app.Activity;

import com.tsf4g.apollo.plugin.msdk.ApolloPlatformInfo;

public class ApolloPlayerActivity extends Activity {
    protected ApolloPlatformInfo appInfo;

    public void setAppInfo(ApolloPlatformInfo info) {
        appInfo = info;
    }
}
