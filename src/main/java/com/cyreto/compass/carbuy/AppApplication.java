/*
 * Sets up the app's third-party services when the process starts. Share-platform keys are
 * registered in the constructor, and the rest waits for onCreate. After the base application's own
 * setup, onCreate starts crash reporting, sharing, the file downloader, push and then the
 * customer-service chat. Each service is set up once, since Android creates one Application object
 * per process.
 */
package com.cyreto.compass.carbuy;

import cn.jpush.android.api.JPushInterface;

import com.bugtags.library.Bugtags;
import com.bugtags.library.BugtagsOptions;
import com.hyphenate.chat.ChatClient;
import com.hyphenate.helpdesk.easeui.UIProvider;
import com.liulishuo.filedownloader.FileDownloader;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.UMShareAPI;
import com.cyreto.compass.znzlibray.ZnzApplication;

public class AppApplication extends ZnzApplication {
    /**
     * Runs when the Application object is built, before onCreate, so the WeChat and QQ keys are in
     * place before the share API starts.
     */
    public AppApplication() {
        PlatformConfig.setWeixin("YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET");
        PlatformConfig.setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");

    }

    @Override
    public void onCreate() {
        // The base application sets itself up first, before any service below uses this context.
        super.onCreate();
        // Starts Bugtags with the app key and invocation mode 0.
        Bugtags.start("YOUR_BUGTAGS_APP_KEY", this, 0,
                new BugtagsOptions.Builder().
                        /**
                         * 关闭登录功能
                         */
                                enableUserSignIn(false).
                        build());
        UMShareAPI.get(this);

        // FileDownloader asks to be set up from the Application's onCreate.
        FileDownloader.setupOnApplicationOnCreate(this);

        initPush();
        initKefu();
    }

    private void initPush() {
        // 设置开启日志, 发布时请关闭日志
        JPushInterface.setDebugMode(true);
        JPushInterface.init(this);
    }

    /**
     * The helpdesk UI is set up only after the chat client accepts the key and tenant id.
     */
    private void initKefu() {
        ChatClient.Options options = new ChatClient.Options();
        options.setAppkey("YOUR_KEFU_APP_KEY");
        options.setTenantId("YOUR_KEFU_TENANT_ID");

        // Kefu SDK 初始化
        if (!ChatClient.getInstance().init(this, options)) {
            // A failed init stops here, so UIProvider is never set up.
            return;
        }
        // 设置需要使用的  UI 提供类
        UIProvider.getInstance().init(this);
    }

}
