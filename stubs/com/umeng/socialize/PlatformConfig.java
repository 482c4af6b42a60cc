// Stand-in for the Umeng share SDK (com.umeng.socialize, outside code not served here): keeps the
// platform keys it is given; no platform is contacted with them.
package com.umeng.socialize;

public final class PlatformConfig {

    private static String weixinAppId;
    private static String weixinSecret;
    private static String qqZoneAppId;
    private static String qqZoneKey;

    private PlatformConfig() {
    }

    public static void setWeixin(String appId, String secret) {
        weixinAppId = appId;
        weixinSecret = secret;
    }

    public static void setQQZone(String appId, String key) {
        qqZoneAppId = appId;
        qqZoneKey = key;
    }
}
