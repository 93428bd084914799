/*
 * Push forward activity; all behavior comes from BaseForwardActivity.
 */
package com.tencent.ixnotec.push;

import com.tencent.msdk.push.BaseForwardActivity;

public class ForwardActivity extends BaseForwardActivity {
}
