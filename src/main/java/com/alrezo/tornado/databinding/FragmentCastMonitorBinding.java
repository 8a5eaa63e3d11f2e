/*
 * Binds layout R.layout.fragment_cast_monitor to typed fields. The inflate overloads create the
 * view tree and pass it to bind, which finds fifteen required descendants by id in field order and
 * throws on the first absent one. Only then does it build the instance through the private
 * constructor. The views mix framework widgets (EditText, ProgressBar, WebView), carbon widgets,
 * androidx NestedScrollView, SwipeRecyclerView and the project's TemplateTitleBar, so each field
 * type must match the class used in the layout.
 */
package com.alrezo.tornado.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import carbon.widget.ImageView;
import carbon.widget.LinearLayout;
import carbon.widget.TextView;

import com.alrezo.tornado.R;
import com.alrezo.tornado.view.TemplateTitleBar;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

/**
 * Built only from bind, so every field is non-null and final once an instance exists.
 */
public final class FragmentCastMonitorBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final EditText editTextLeCode;

    /**
     * Typed as a carbon ImageView despite its name. The element with id
     * float_action_button_back_top must be assignable to that class.
     */
    @NonNull
    public final ImageView floatActionButtonBackTop;

    @NonNull
    public final ImageView imageViewNetworkType;

    @NonNull
    public final ImageView imageViewScan;

    @NonNull
    public final LinearLayout linearLayoutBrowse;

    @NonNull
    public final LinearLayout linearLayoutScan;

    @NonNull
    public final ProgressBar processBar;

    @NonNull
    public final ProgressBar processBarWebView;

    @NonNull
    public final SwipeRecyclerView recyclerView;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final TemplateTitleBar templateBlurTitle;

    @NonNull
    public final TextView textViewBrowse;

    @NonNull
    public final TextView textViewConnectWithCode;

    @NonNull
    public final TextView textViewNetworkName;

    @NonNull
    public final WebView webView;

    /**
     * Stores the views exactly as bind resolved them. The two ProgressBars, three ImageViews and
     * three TextViews share types, so reordering those arguments would compile yet swap fields.
     */
    private FragmentCastMonitorBinding(@NonNull RelativeLayout rootView,
            @NonNull EditText editTextLeCode, @NonNull ImageView floatActionButtonBackTop,
            @NonNull ImageView imageViewNetworkType, @NonNull ImageView imageViewScan,
            @NonNull LinearLayout linearLayoutBrowse, @NonNull LinearLayout linearLayoutScan,
            @NonNull ProgressBar processBar, @NonNull ProgressBar processBarWebView,
            @NonNull SwipeRecyclerView recyclerView, @NonNull NestedScrollView scrollView,
            @NonNull TemplateTitleBar templateBlurTitle, @NonNull TextView textViewBrowse,
            @NonNull TextView textViewConnectWithCode, @NonNull TextView textViewNetworkName,
            @NonNull WebView webView) {
        this.rootView = rootView;
        this.editTextLeCode = editTextLeCode;
        this.floatActionButtonBackTop = floatActionButtonBackTop;
        this.imageViewNetworkType = imageViewNetworkType;
        this.imageViewScan = imageViewScan;
        this.linearLayoutBrowse = linearLayoutBrowse;
        this.linearLayoutScan = linearLayoutScan;
        this.processBar = processBar;
        this.processBarWebView = processBarWebView;
        this.recyclerView = recyclerView;
        this.scrollView = scrollView;
        this.templateBlurTitle = templateBlurTitle;
        this.textViewBrowse = textViewBrowse;
        this.textViewConnectWithCode = textViewConnectWithCode;
        this.textViewNetworkName = textViewNetworkName;
        this.webView = webView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the same RelativeLayout on every call, the view that was inflated or passed to
        // bind.
        return rootView;
    }

    @NonNull
    public static FragmentCastMonitorBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's XML layout params are not resolved and nothing is attached.
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, or addView throws NullPointerException
     * after inflation.
     */
    @NonNull
    public static FragmentCastMonitorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes the inflater return this layout's root instead of parent, which is
        // what bind needs. The parent, if given, still supplies layout params.
        View root = inflater.inflate(R.layout.fragment_cast_monitor, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCastMonitorBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so a missing view can be reported by name.
        int id;
        // Any failed lookup breaks out of this block to the error path. Reaching the return
        // requires all fifteen lookups to succeed.
        missingId: {
            id = R.id.edit_text_le_code;
            // The result is cast to the declared type on assignment. A view with this id but
            // another class throws ClassCastException rather than taking the break.
            EditText editTextLeCode = ViewBindings.findChildViewById(rootView, id);
            if (editTextLeCode == null) {
                break missingId;
            }

            id = R.id.float_action_button_back_top;
            ImageView floatActionButtonBackTop = ViewBindings.findChildViewById(rootView, id);
            if (floatActionButtonBackTop == null) {
                break missingId;
            }

            id = R.id.image_view_network_type;
            ImageView imageViewNetworkType = ViewBindings.findChildViewById(rootView, id);
            if (imageViewNetworkType == null) {
                break missingId;
            }

            id = R.id.image_view_scan;
            ImageView imageViewScan = ViewBindings.findChildViewById(rootView, id);
            if (imageViewScan == null) {
                break missingId;
            }

            id = R.id.linear_layout_browse;
            LinearLayout linearLayoutBrowse = ViewBindings.findChildViewById(rootView, id);
            if (linearLayoutBrowse == null) {
                break missingId;
            }

            id = R.id.linear_layout_scan;
            LinearLayout linearLayoutScan = ViewBindings.findChildViewById(rootView, id);
            if (linearLayoutScan == null) {
                break missingId;
            }

            id = R.id.process_bar;
            ProgressBar processBar = ViewBindings.findChildViewById(rootView, id);
            if (processBar == null) {
                break missingId;
            }

            id = R.id.process_bar_web_view;
            ProgressBar processBarWebView = ViewBindings.findChildViewById(rootView, id);
            if (processBarWebView == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            SwipeRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // The view with id scroll_view must be an androidx NestedScrollView, not a plain
            // ScrollView or a carbon one.
            id = R.id.scroll_view;
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.template_blur_title;
            TemplateTitleBar templateBlurTitle = ViewBindings.findChildViewById(rootView, id);
            if (templateBlurTitle == null) {
                break missingId;
            }

            id = R.id.text_view_browse;
            TextView textViewBrowse = ViewBindings.findChildViewById(rootView, id);
            if (textViewBrowse == null) {
                break missingId;
            }

            id = R.id.text_view_connect_with_code;
            TextView textViewConnectWithCode = ViewBindings.findChildViewById(rootView, id);
            if (textViewConnectWithCode == null) {
                break missingId;
            }

            id = R.id.text_view_network_name;
            TextView textViewNetworkName = ViewBindings.findChildViewById(rootView, id);
            if (textViewNetworkName == null) {
                break missingId;
            }

            id = R.id.web_view;
            WebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            // The cast requires the layout root to be a framework RelativeLayout. Any other root
            // class throws ClassCastException here, after every lookup has succeeded.
            return new FragmentCastMonitorBinding((RelativeLayout) rootView, editTextLeCode,
                    floatActionButtonBackTop, imageViewNetworkType, imageViewScan,
                    linearLayoutBrowse, linearLayoutScan, processBar, processBarWebView, recyclerView,
                    scrollView, templateBlurTitle, textViewBrowse, textViewConnectWithCode,
                    textViewNetworkName, webView);
        }
        // Reached only through a break. id still holds the first failing identifier, and
        // getResourceName converts it to its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means no caller ever holds a partially bound
        // instance.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
