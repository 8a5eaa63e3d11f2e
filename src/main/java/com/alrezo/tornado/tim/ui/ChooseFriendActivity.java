package com.alrezo.tornado.tim.ui;

import android.content.Context;
import android.content.Intent;

import com.alrezo.tornado.ui.main.home.dignchuangliving.dingchuang.InviteFriendsToWindowActivity;

/**
 * Chooses friends to invite to a window (the module named by its id, name and image): the contact
 * list with check boxes and search of InviteFriendsToWindowActivity, which sends the checked ids as
 * one invitation. Both the window pages and InviteFriendsToWindowActivity.intentThere open it.
 */
public class ChooseFriendActivity extends InviteFriendsToWindowActivity {

    public static Intent newIntent(Context context, boolean isAnchor, String moduleID, String moduleName,
                                   String moduleImg) {
        // The extras use InviteFriendsToWindowActivity's keys, which it reads at start.
        Intent intent = new Intent(context, ChooseFriendActivity.class);
        intent.putExtra(MODULEID_KEY, moduleID);
        intent.putExtra(MODULENAME_KEY, moduleName);
        intent.putExtra(MODULEIMG_KEY, moduleImg);
        intent.putExtra(ISANCHOR_KEY, isAnchor);
        return intent;
    }
}
