/*
 * Binds an EduSingleChatFragment to five views under a root view and routes clicks on the back
 * image to the fragment's clickback method. unbind clears those fields and the one listener, and
 * can be called only once per binding.
 */
package com.alrezo.tornado.ui.main.mine.seller.eduLiveManager.aduAnchorLiving;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alrezo.tornado.R;

public class EduSingleChatFragment_ViewBinding implements Unbinder {
    private EduSingleChatFragment target;

    /**
     * Only the back image gets a listener, so this is the single view unbind must detach.
     */
    private View iviewBackClickView;

    public EduSingleChatFragment_ViewBinding(final EduSingleChatFragment target, View source) {
        this.target = target;

        target.rlayoutConversationListFragment = Utils.findRequiredViewAsType(source, R.id.rlayout_conversationListFragment, "field 'rlayoutConversationListFragment'", RelativeLayout.class);
        target.rlayoutSinglechat = Utils.findRequiredViewAsType(source, R.id.rlayout_singlechat, "field 'rlayoutSinglechat'", RelativeLayout.class);
        View view;
        // If iview_back is missing from source, or castView finds it is not an ImageView, an
        // IllegalStateException naming iviewBack is thrown, and the two layout fields assigned
        // just before stay set.
        view = Utils.findRequiredView(source, R.id.iview_back, "field 'iviewBack' and method 'clickback'");
        target.iviewBack = Utils.castView(view, R.id.iview_back, "field 'iviewBack'", ImageView.class);
        iviewBackClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.clickback();
            }
        });
        target.txtUsername = Utils.findRequiredViewAsType(source, R.id.txt_username, "field 'txtUsername'", TextView.class);
        target.llayoutSingleChat = Utils.findRequiredViewAsType(source, R.id.llayout_single_chat, "field 'llayoutSingleChat'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        EduSingleChatFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlayoutConversationListFragment = null;
        target.rlayoutSinglechat = null;
        target.iviewBack = null;
        target.txtUsername = null;
        target.llayoutSingleChat = null;

        // Removing the listener drops the reference it holds to the fragment through the captured
        // target.
        iviewBackClickView.setOnClickListener(null);
        iviewBackClickView = null;
    }
}
