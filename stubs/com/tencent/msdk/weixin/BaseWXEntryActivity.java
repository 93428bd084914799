// Stand-in for MSDK's WeChat entry: takes WeChat's intent and finishes.
package com.tencent.msdk.weixin;

import android.app.Activity;
import android.os.Bundle;

public class BaseWXEntryActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
