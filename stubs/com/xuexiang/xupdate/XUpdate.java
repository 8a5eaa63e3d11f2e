// Stand-in for XUpdate, the app update library (com.xuexiang.xupdate, not served): asks the update URL through the given HTTP
// service, parses the answer, and when there is an update shows a dialog that opens the download URL.
package com.xuexiang.xupdate;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.xuexiang.xupdate.entity.UpdateEntity;
import com.xuexiang.xupdate.proxy.IUpdateHttpService;
import com.xuexiang.xupdate.proxy.IUpdateParser;

import java.util.LinkedHashMap;
import java.util.Map;

public class XUpdate {
    private static final XUpdate INSTANCE = new XUpdate();
    private Application application;

    public static XUpdate get() {
        return INSTANCE;
    }

    public void init(Application application) {
        this.application = application;
    }

    public static Builder newBuild(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        private final Context context;
        private IUpdateHttpService httpService;
        private IUpdateParser parser;
        private String updateUrl;
        private final Map<String, Object> params = new LinkedHashMap<>();
        private int promptTopResId;
        private int promptThemeColor;

        Builder(Context context) {
            this.context = context;
        }

        public Builder updateHttpService(IUpdateHttpService service) {
            httpService = service;
            return this;
        }

        public Builder updateUrl(String url) {
            updateUrl = url;
            return this;
        }

        public Builder param(String key, Object value) {
            params.put(key, value);
            return this;
        }

        public Builder promptTopResId(int resId) {
            promptTopResId = resId;
            return this;
        }

        public Builder promptThemeColor(int color) {
            promptThemeColor = color;
            return this;
        }

        public Builder updateParser(IUpdateParser parser) {
            this.parser = parser;
            return this;
        }

        public void update() {
            if (httpService == null || parser == null || updateUrl == null) return;
            httpService.asyncPost(updateUrl, params, new IUpdateHttpService.Callback() {
                @Override
                public void onSuccess(String result) {
                    UpdateEntity entity;
                    try {
                        // This always uses the synchronous parseJson. The library uses the
                        // callback form when isAsyncParser() is true.
                        entity = parser.parseJson(result);
                    } catch (Exception e) {
                        return;
                    }
                    if (entity != null && entity.isHasUpdate()) {
                        new Handler(Looper.getMainLooper()).post(() -> prompt(entity));
                    }
                }

                @Override
                public void onError(Throwable error) {
                }
            });
        }

        private void prompt(UpdateEntity entity) {
            AlertDialog.Builder dialog = new AlertDialog.Builder(context)
                    .setTitle(entity.getVersionName())
                    .setMessage(entity.getUpdateContent())
                    .setCancelable(!entity.isForce())
                    .setPositiveButton(android.R.string.ok, (d, which) -> {
                        if (entity.getDownloadUrl() == null) return;
                        // This only opens the download URL in another app. The library downloads
                        // and installs the package itself.
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(entity.getDownloadUrl()));
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    });
            if (!entity.isForce()) dialog.setNegativeButton(android.R.string.cancel, null);
            dialog.show();
        }
    }
}
