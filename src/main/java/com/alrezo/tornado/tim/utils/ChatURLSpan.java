package com.alrezo.tornado.tim.utils;

import android.text.style.URLSpan;
import android.view.View;

import com.alrezo.tornado.web.WebViewActivity;

/**
 * Link in a chat text: web links open in the app's web page, other links (phone, mail, map) go to
 * the system as a plain URLSpan does.
 */
public class ChatURLSpan extends URLSpan {

    public ChatURLSpan(String url) {
        super(url);
    }

    @Override
    public void onClick(View widget) {
        String url = getURL();
        if (url.startsWith("http://") || url.startsWith("https://")) {
            widget.getContext().startActivity(WebViewActivity.newIntent(widget.getContext(), url));
        } else {
            // A plain URLSpan hands the url to the system as an ACTION_VIEW intent.
            super.onClick(widget);
        }
    }
}
