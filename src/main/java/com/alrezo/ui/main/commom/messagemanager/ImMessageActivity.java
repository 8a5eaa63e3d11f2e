/*
 * Shows a title-barred screen that hosts a conversation list fragment in the content container.
 * onCreate inflates the layout, binds the annotated views with ButterKnife, then runs initView,
 * which hides the right title button, sets the title text and attaches the fragment. The back area
 * closes the activity.
 */
package com.alrezo.ui.main.commom.messagemanager;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alrezo.tornado.R;
import com.alrezo.ui.base.BaseActivity;

import easeui.ui.ConversationListFragment;

public class ImMessageActivity extends BaseActivity {

    @BindView(R.id.title_back)
    RelativeLayout titleBack;
    @BindView(R.id.title_center)
    TextView titleCenter;
    @BindView(R.id.img_title_right)
    ImageView imgTitleRight;
    @BindView(R.id.title_right)
    RelativeLayout titleRight;
    @BindView(R.id.rlayout_titlebar)
    LinearLayout rlayoutTitlebar;
    @BindView(R.id.rlayout_content)
    RelativeLayout rlayoutContent;

    @OnClick(R.id.title_back)
    void clickBack() {
        finish();
    }

    private ConversationListFragment conversationListFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_im_message);

        // Binding must happen before initView, because initView dereferences the bound fields and
        // they are null until then.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        titleRight.setVisibility(View.GONE);
        titleCenter.setText("聊天消息");
        // On recreation the fragment manager restores the previously added fragment into this
        // container, so it is reused here instead of stacking a second copy.
        conversationListFragment = (ConversationListFragment) getSupportFragmentManager().findFragmentById(R.id.rlayout_content);
        if (conversationListFragment == null) {
            conversationListFragment = new ConversationListFragment();
            getSupportFragmentManager().beginTransaction().add(R.id.rlayout_content, conversationListFragment).commit();
        }
    }
}
