/*
 * Contact list screen: sets the title bar text and add icon, and places a ContactFragment in the
 * llayout_contact container, reusing one already restored there. The right title button calls the
 * fragment's showMoveDialog with the tapped view. The back area finishes the activity through a
 * ButterKnife click binding.
 */
package com.alrezo.tornado.tim.ui;

import android.content.Context;
import android.content.Intent;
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
import com.alrezo.tornado.ui.base.BaseDartBarActivity;

public class ContactActivity extends BaseDartBarActivity {

    @BindView(R.id.llayout_contact)
    RelativeLayout llayoutContact;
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

    /**
     * Starts this screen with no extras.
     */
    public static Intent newIntent(Context context) {
        Intent intent = new Intent(context, ContactActivity.class);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact);
        ButterKnife.bind(this);
        // Looked up before the click listener is set, so the listener always targets the fragment
        // actually shown, whether new or restored.
        final ContactFragment existing =
                (ContactFragment) getSupportFragmentManager().findFragmentById(R.id.llayout_contact);
        final ContactFragment fragment = existing != null ? existing : new ContactFragment();
        titleCenter.setText("通讯录");
        imgTitleRight.setImageResource(R.drawable.ic_action_add);
        titleRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fragment.showMoveDialog(v);
            }
        });
        // The fragment is added only when none exists yet; after a configuration change the
        // restored one is reused.
        if (existing == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.llayout_contact, fragment).commit();
        }

    }


    /**
     * Wired to title_back when ButterKnife.bind runs in onCreate.
     */
    @OnClick(R.id.title_back)
    void clickback() {
        this.finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }
}
