/*
 * Wires a ConsultationDetailsActivity to its layout: twenty-two views are looked up by id and
 * written into the activity's fields, and six views get click listeners that forward to the
 * activity's back, right, emojies, send, like and sendEmoji methods. Construction does every
 * lookup in one pass and throws at the first missing or wrongly typed view. unbind then nulls all
 * fields and detaches the six listeners, after which the binding is spent. The activity fields are
 * assigned directly, so they must be visible from this package.
 */
package com.alrezo.tornado.ui.main.mine.seller.informationManager;

import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alrezo.tornado.R;

public class ConsultationDetailsActivity_ViewBinding implements Unbinder {
    private ConsultationDetailsActivity target;

    /**
     * One entry per view that gets a listener, including btn_send_emoji, which has no activity
     * field, so unbind can detach them all.
     */
    private View titleBackClickView;
    private View titleRightClickView;
    private View emojiClickView;
    private View sendClickView;
    private View imgLikeClickView;
    private View btnSendEmojiClickView;

    /**
     * Uses the window's decor view as the root, so the activity must already have its content view
     * set; otherwise the first required lookup throws.
     */
    public ConsultationDetailsActivity_ViewBinding(ConsultationDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ConsultationDetailsActivity_ViewBinding(final ConsultationDetailsActivity target, View source) {
        this.target = target;

        View view;
        // A missing id or a view of the wrong type throws IllegalStateException carrying this
        // description, which names both the field and the click method bound to title_back.
        view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'back'");
        target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", RelativeLayout.class);
        titleBackClickView = view;
        // The debouncing listener ignores a click that comes in before the previous one has been
        // handled on the main thread, so a quick double tap reaches back only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.back();
            }
        });
        target.titleCenter = Utils.findRequiredViewAsType(source, R.id.title_center, "field 'titleCenter'", TextView.class);
        view = Utils.findRequiredView(source, R.id.title_right, "field 'titleRight' and method 'right'");
        target.titleRight = Utils.castView(view, R.id.title_right, "field 'titleRight'", RelativeLayout.class);
        titleRightClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.right();
            }
        });
        target.activityConsultationDetails = Utils.findRequiredViewAsType(source, R.id.activity_consultation_details, "field 'activityConsultationDetails'", LinearLayout.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
        target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
        view = Utils.findRequiredView(source, R.id.emoji, "field 'emoji' and method 'emojies'");
        target.emoji = Utils.castView(view, R.id.emoji, "field 'emoji'", ImageView.class);
        emojiClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.emojies();
            }
        });
        // The id is txt_send but the field and method are both named send; the description string
        // reports the field name, not the id.
        view = Utils.findRequiredView(source, R.id.txt_send, "field 'send' and method 'send'");
        target.send = Utils.castView(view, R.id.txt_send, "field 'send'", TextView.class);
        sendClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.send();
            }
        });
        // The pager and the five ImageViews img1 to img5 are bound only as fields; no click
        // handling for them is set up here.
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
        target.img1 = Utils.findRequiredViewAsType(source, R.id.img1, "field 'img1'", ImageView.class);
        target.img2 = Utils.findRequiredViewAsType(source, R.id.img2, "field 'img2'", ImageView.class);
        target.img3 = Utils.findRequiredViewAsType(source, R.id.img3, "field 'img3'", ImageView.class);
        target.img4 = Utils.findRequiredViewAsType(source, R.id.img4, "field 'img4'", ImageView.class);
        target.img5 = Utils.findRequiredViewAsType(source, R.id.img5, "field 'img5'", ImageView.class);
        target.rlayoutEmojiContent = Utils.findRequiredViewAsType(source, R.id.rlayout_emoji_content, "field 'rlayoutEmojiContent'", RelativeLayout.class);
        target.etxt_Content = Utils.findRequiredViewAsType(source, R.id.etxt_content, "field 'etxt_Content'", EditText.class);
        target.addFunction = Utils.findRequiredViewAsType(source, R.id.add_function, "field 'addFunction'", ImageView.class);
        target.number = Utils.findRequiredViewAsType(source, R.id.number, "field 'number'", TextView.class);
        target.dianzanNum = Utils.findRequiredViewAsType(source, R.id.dianzan_num, "field 'dianzanNum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.img_like, "field 'imgLike' and method 'like'");
        target.imgLike = Utils.castView(view, R.id.img_like, "field 'imgLike'", ImageView.class);
        imgLikeClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.like();
            }
        });
        target.txtComment = Utils.findRequiredViewAsType(source, R.id.txt_comment, "field 'txtComment'", TextView.class);
        // Only a click handler is bound here: btn_send_emoji has no field in the activity, so the
        // view is kept just in btnSendEmojiClickView for unbind.
        view = Utils.findRequiredView(source, R.id.btn_send_emoji, "method 'sendEmoji'");
        btnSendEmojiClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.sendEmoji();
            }
        });
    }

    @Override
    public void unbind() {
        ConsultationDetailsActivity target = this.target;
        // Clearing target before anything else means a second unbind throws here rather than
        // failing on the already nulled click views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBack = null;
        target.titleCenter = null;
        target.titleRight = null;
        target.activityConsultationDetails = null;
        target.title = null;
        target.time = null;
        target.webView = null;
        target.emoji = null;
        target.send = null;
        target.viewPager = null;
        target.img1 = null;
        target.img2 = null;
        target.img3 = null;
        target.img4 = null;
        target.img5 = null;
        target.rlayoutEmojiContent = null;
        target.etxt_Content = null;
        target.addFunction = null;
        target.number = null;
        target.dianzanNum = null;
        target.imgLike = null;
        target.txtComment = null;

        // Each listener captures the activity, so leaving them attached would let the views keep
        // the activity reachable after it is gone.
        titleBackClickView.setOnClickListener(null);
        titleBackClickView = null;
        titleRightClickView.setOnClickListener(null);
        titleRightClickView = null;
        emojiClickView.setOnClickListener(null);
        emojiClickView = null;
        sendClickView.setOnClickListener(null);
        sendClickView = null;
        imgLikeClickView.setOnClickListener(null);
        imgLikeClickView = null;
        btnSendEmojiClickView.setOnClickListener(null);
        btnSendEmojiClickView = null;
    }
}
