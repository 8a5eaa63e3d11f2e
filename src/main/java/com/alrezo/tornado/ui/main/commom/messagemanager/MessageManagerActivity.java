/*
 * Hosts the message-manager fragment in a fragment activity: newIntent builds the plain launch
 * intent, and createFragment supplies the fragment created with its boolean flag set to true.
 */
package com.alrezo.tornado.ui.main.commom.messagemanager;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.alrezo.tornado.ui.base.BaseImmersionFragmentActivity;
import com.alrezo.tornado.ui.main.message.MessageManagerFragment;

public class MessageManagerActivity extends BaseImmersionFragmentActivity {
    public static Intent newIntent(Context context) {
        return new Intent(context, MessageManagerActivity.class);
    }

    @Override
    protected Fragment createFragment() {
        return MessageManagerFragment.newInstance(true);
    }

}
