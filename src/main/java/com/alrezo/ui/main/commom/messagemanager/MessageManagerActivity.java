/*
 * Hosts a CircleFragment in the content container and keeps a reference to it across recreation.
 */
package com.alrezo.ui.main.commom.messagemanager;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alrezo.tornado.R;
import com.alrezo.ui.main.circle.CircleFragment;

public class MessageManagerActivity extends AppCompatActivity {
    @BindView(R.id.rlayout_content)
    RelativeLayout rlayoutContent;

    private CircleFragment mCircleFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_immessage);
        ButterKnife.bind(this);


        FragmentManager fm = getSupportFragmentManager();
        // A null bundle means first creation, so the fragment is added once; otherwise the
        // fragment manager has already restored it.
        if (savedInstanceState == null) {
            mCircleFragment = new CircleFragment();
            fm.beginTransaction().add(R.id.rlayout_content, mCircleFragment).commit();//当前展示的碎片可能为圈子
        } else {
            // The cast expects the container to hold a CircleFragment, and the reference is null
            // if nothing was restored there.
            mCircleFragment = (CircleFragment) fm.findFragmentById(R.id.rlayout_content);
        }
    }
}
