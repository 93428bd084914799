// Stand-in for the game SDK's MSDK platform info.
package com.tsf4g.apollo.plugin.msdk;

public class ApolloPlatformInfo {
    public String qqAppId;
    public String qqAppKey;
    public String wxAppId;
    public String msdkKey;
    public String offerId;
}
