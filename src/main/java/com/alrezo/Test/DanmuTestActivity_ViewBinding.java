/*
 * Wires DanmuTestActivity's @BindView fields and @OnClick methods to its views, and unbind undoes
 * that wiring. The constructor finds each view by id in the source tree, casts it to the field's
 * type and stores it on the activity. For the two buttons it also installs listeners that call
 * clickadd and clickshow. It keeps the two button views so that unbind can clear their listeners
 * after it has nulled the target's fields.
 */
package com.alrezo.Test;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.opendanmaku.DanmakuView;
import com.alrezo.tornado.R;

import easeui.widget.EaseChatInputMenu;

public class DanmuTestActivity_ViewBinding implements Unbinder {
    private DanmuTestActivity target;

    private View addDanmuView;
    private View showWindowView;

    @UiThread
    public DanmuTestActivity_ViewBinding(DanmuTestActivity target) {
        // With only the activity given, lookups search the whole window, starting from its decor
        // view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DanmuTestActivity_ViewBinding(final DanmuTestActivity target, View source) {
        this.target = target;

        target.rlayoutDanmuContent = Utils.findRequiredViewAsType(source, R.id.rlayout_danmu_content, "field 'rlayoutDanmuContent'", RelativeLayout.class);
        // The description string goes into the exception thrown when the id is not found, naming
        // both the field and the click method that need it.
        View view = Utils.findRequiredView(source, R.id.btn_add_danmu, "field 'btnAddDanmu' and method 'clickadd'");
        target.btnAddDanmu = Utils.castView(view, R.id.btn_add_danmu, "field 'btnAddDanmu'", Button.class);
        addDanmuView=view;
        // DebouncingOnClickListener drops further clicks until the main loop has had a pass, so a
        // rapid double tap calls clickadd only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickadd();
            }
        });
        target.etxtInput = Utils.findRequiredViewAsType(source, R.id.etxt_input, "field 'etxtInput'", EaseChatInputMenu.class);
        view = Utils.findRequiredView(source, R.id.btn_show_window, "field 'btnShowWindow' and method 'clickshow'");
        target.btnShowWindow = Utils.castView(view, R.id.btn_show_window, "field 'btnShowWindow'", Button.class);
        showWindowView=view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickshow();
            }
        });
        target.danmakuView = Utils.findRequiredViewAsType(source, R.id.danmakuView, "field 'danmakuView'", DanmakuView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        DanmuTestActivity target = this.target;
        // A second unbind fails here instead of touching views that were already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlayoutDanmuContent = null;
        target.btnAddDanmu = null;
        target.etxtInput = null;
        target.btnShowWindow = null;
        target.danmakuView = null;

        addDanmuView.setOnClickListener(null);
        addDanmuView = null;
        showWindowView.setOnClickListener(null);
        showWindowView = null;
    }
}
