package com.alrezo.tornado.ui.base;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/** An activity that shows the layout its subclass names; the layout holds its own Toolbar. */
public abstract class BaseActivityWithToolbar extends AppCompatActivity {

    protected Context mContext;

    /**
     * The layout resource that onCreate sets as the content view.
     */
    protected abstract int getLayoutId();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mContext is set after super.onCreate, before the layout is set, and is null before
        // onCreate.
        mContext = this;
        setContentView(getLayoutId());
    }
}
