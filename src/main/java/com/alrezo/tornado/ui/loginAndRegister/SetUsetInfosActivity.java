/*
 * Shows the user-info screen by inflating its layout on creation, after the base activity's own
 * setup runs.
 */
package com.alrezo.tornado.ui.loginAndRegister;

import android.os.Bundle;

import com.alrezo.tornado.R;
import com.alrezo.tornado.ui.base.BaseDartBarActivity;

public class SetUsetInfosActivity extends BaseDartBarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_uset_infos);
    }

}
