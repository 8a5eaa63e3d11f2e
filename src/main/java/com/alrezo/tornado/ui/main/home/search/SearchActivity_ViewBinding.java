/*
 * Binds eight views of SearchActivity and routes three of them to activity methods: title_back
 * calls finishes, title_right calls btnSearch and txt_clear calls clearRecord. The clickable views
 * are also kept in the *Bound fields so that unbind can remove their listeners after nulling the
 * activity's fields. Clicks go through DebouncingOnClickListener, which ignores rapid repeated
 * clicks.
 */
package com.alrezo.tornado.ui.main.home.search;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alrezo.tornado.R;

public class SearchActivity_ViewBinding implements Unbinder {
    private SearchActivity target;

    /**
     * Kept only so unbind can remove the listener; each is null once unbind has run.
     */
    private View titleBackBound;
    private View titleRightBound;
    private View txtClearBound;

    public SearchActivity_ViewBinding(SearchActivity target) {
        // Searches the activity's whole window, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public SearchActivity_ViewBinding(final SearchActivity target, View source) {
        this.target = target;

        View view;
        // The view is found untyped first and then cast, because the untyped view is also stored
        // in titleBackBound for removing the listener later.
        view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'finishes'");
        target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", RelativeLayout.class);
        titleBackBound = view;
        // The listener captures the constructor's final target parameter, not this.target, so it
        // keeps pointing at the activity until unbind removes it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.finishes();
            }
        });
        target.searchImg = Utils.findRequiredViewAsType(source, R.id.search_img, "field 'searchImg'", ImageView.class);
        target.etxSsearch = Utils.findRequiredViewAsType(source, R.id.etxt_search, "field 'etxSsearch'", EditText.class);
        target.qrCodeImg = Utils.findRequiredViewAsType(source, R.id.qr_code_img, "field 'qrCodeImg'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.title_right, "field 'titleRight' and method 'btnSearch'");
        target.titleRight = Utils.castView(view, R.id.title_right, "field 'titleRight'", TextView.class);
        titleRightBound = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btnSearch();
            }
        });
        target.llayoutRecord = Utils.findRequiredViewAsType(source, R.id.llayout_record, "field 'llayoutRecord'", LinearLayout.class);
        target.rcviewSearchRecord = Utils.findRequiredViewAsType(source, R.id.rcview_search_record, "field 'rcviewSearchRecord'", RecyclerView.class);
        // The description names both the field and the handler, so a missing id reports both in
        // the exception message.
        view = Utils.findRequiredView(source, R.id.txt_clear, "field 'txtClear' and method 'clearRecord'");
        target.txtClear = Utils.castView(view, R.id.txt_clear, "field 'txtClear'", TextView.class);
        txtClearBound = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clearRecord();
            }
        });
    }

    @Override
    public void unbind() {
        SearchActivity target = this.target;
        // A second unbind throws here, because the first one already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBack = null;
        target.searchImg = null;
        target.etxSsearch = null;
        target.qrCodeImg = null;
        target.titleRight = null;
        target.llayoutRecord = null;
        target.rcviewSearchRecord = null;
        target.txtClear = null;

        // Removing each listener breaks the link from the view back to the activity through the
        // anonymous listener, and nulling the field lets this binding stop holding the view.
        titleBackBound.setOnClickListener(null);
        titleBackBound = null;
        titleRightBound.setOnClickListener(null);
        titleRightBound = null;
        txtClearBound.setOnClickListener(null);
        txtClearBound = null;
    }
}
