// Stand-in for MSDK's push forward: opens the launcher activity and finishes.
package com.tencent.msdk.push;

import android.app.Activity;
import android.os.Bundle;

public class BaseForwardActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivity(getPackageManager().getLaunchIntentForPackage(getPackageName()));
        finish();
    }
}
