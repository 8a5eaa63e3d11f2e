/*
 * Binds SingleChatFragment's views by looking up each id in the inflated layout and storing the
 * view in the fragment's package-visible field. It also routes back-icon clicks to clickback.
 * unbind reverses this by nulling the fields and the click listener, and it may run only once.
 */
package com.alrezo.tornado.ui.main.mine.seller.dingchuangManager.anchorliving;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alrezo.tornado.R;

public class SingleChatFragment_ViewBinding implements Unbinder {
    private SingleChatFragment target;

    private View iviewBackView;

    public SingleChatFragment_ViewBinding(final SingleChatFragment target, View source) {
        this.target = target;

        target.rlayoutConversationListFragment = Utils.findRequiredViewAsType(source, R.id.rlayout_conversationListFragment, "field 'rlayoutConversationListFragment'", RelativeLayout.class);
        target.rlayoutSinglechat = Utils.findRequiredViewAsType(source, R.id.rlayout_singlechat, "field 'rlayoutSinglechat'", RelativeLayout.class);
        // findRequiredView throws if the id is absent, and the quoted text names the field and
        // method in that error.
        View view = Utils.findRequiredView(source, R.id.iview_back, "field 'iviewBack' and method 'clickback'");
        target.iviewBack = Utils.castView(view, R.id.iview_back, "field 'iviewBack'", ImageView.class);
        iviewBackView = view;
        // ButterKnife's debouncing listener ignores repeat taps that arrive in quick succession,
        // so one fast double tap calls clickback once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickback();
            }
        });
        target.txtUsername = Utils.findRequiredViewAsType(source, R.id.txt_username, "field 'txtUsername'", TextView.class);
        target.llayoutSingleChat = Utils.findRequiredViewAsType(source, R.id.llayout_single_chat, "field 'llayoutSingleChat'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        SingleChatFragment target = this.target;
        // A second unbind throws because target was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlayoutConversationListFragment = null;
        target.rlayoutSinglechat = null;
        target.iviewBack = null;
        target.txtUsername = null;
        target.llayoutSingleChat = null;

        // The listener is removed so the view no longer holds a reference to this binding or its
        // target.
        iviewBackView.setOnClickListener(null);
        iviewBackView = null;
    }
}
