// Stand-in for the game SDK's activity (not to be had here): a plain Activity.
package com.tsf4g.apollo;

import android.app.Activity;

import com.tsf4g.apollo.plugin.msdk.ApolloPlatformInfo;

public class ApolloPlayerActivity extends Activity {
    public void setAppInfo(ApolloPlatformInfo info) {
    }
}
