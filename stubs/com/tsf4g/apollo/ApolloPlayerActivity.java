// Stand-in for the game SDK's activity: a plain Activity.
package com.tsf4g.apollo;

import android.app.Activity;

import com.tsf4g.apollo.plugin.msdk.ApolloPlatformInfo;

public class ApolloPlayerActivity extends Activity {
    public void setAppInfo(ApolloPlatformInfo info) {
    }
}
