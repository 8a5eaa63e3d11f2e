// Stand-in for the IM SDK (com.raldazo.im, not served by any registry): a plain local stand-in that
// lets the app run without an IM server; the SDK's entry point. There is no server: nothing
// connects, queries answer empty, and every operation that needs the server reports failure through
// its callback.
package com.raldazo.im;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.raldazo.im.interfaces.IConnectionManager;
import com.raldazo.im.interfaces.IConversationManager;
import com.raldazo.im.interfaces.IMessageManager;
import com.raldazo.im.interfaces.IUserInfoManager;
import com.raldazo.im.internal.OfflineConnectionManager;
import com.raldazo.im.internal.OfflineConversationManager;
import com.raldazo.im.internal.OfflineMessageManager;
import com.raldazo.im.internal.OfflineUserInfoManager;

public class JIM {

    private static final JIM INSTANCE = new JIM();

    private final IConnectionManager connectionManager = new OfflineConnectionManager();
    private final IConversationManager conversationManager = new OfflineConversationManager();
    private final IMessageManager messageManager = new OfflineMessageManager();
    private final IUserInfoManager userInfoManager = new OfflineUserInfoManager();
    private Context context;
    private String appKey;

    private JIM() {
    }

    public static JIM getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String appKey) {
        this.context = context.getApplicationContext();
        this.appKey = appKey;
    }

    public IConnectionManager getConnectionManager() {
        return connectionManager;
    }

    public IConversationManager getConversationManager() {
        return conversationManager;
    }

    public IMessageManager getMessageManager() {
        return messageManager;
    }

    public IUserInfoManager getUserInfoManager() {
        return userInfoManager;
    }

    /** Null: no user is connected without a server. */
    public String getCurrentUserId() {
        return null;
    }

    /** Callbacks reach the app on the main thread, after the call that started them has returned. */
    public static void post(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }
}
