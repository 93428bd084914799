/*
 * WX entry activity; all behavior is inherited from BaseWXEntryActivity.
 */
package com.tencent.ixnotec.wxapi;

import com.tencent.msdk.weixin.BaseWXEntryActivity;

public class WXEntryActivity extends BaseWXEntryActivity {
}
