// Stand-in for the Umeng share SDK (com.umeng.socialize, outside code not served here): the
// platforms the app signs in with or shares to.
package com.umeng.socialize.bean;

/**
 * Umeng's enum has many more platforms.
 */
public enum SHARE_MEDIA {
    QQ,
    WEIXIN,
    WEIXIN_CIRCLE
}
