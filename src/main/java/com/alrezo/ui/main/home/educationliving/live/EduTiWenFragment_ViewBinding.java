/*
 * Connects an EduTiWenFragment to its inflated layout. The constructor looks up each required view
 * by id, casts it into the fragment's fields, and attaches debounced click listeners that forward
 * to the fragment's click methods. The binding keeps the four clickable views itself so that
 * unbind can later detach their listeners. unbind runs after the constructor and clears the
 * fragment's view fields and listeners; a second call throws.
 */
package com.alrezo.ui.main.home.educationliving.live;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alrezo.tornado.R;

public class EduTiWenFragment_ViewBinding implements Unbinder {
    /**
     * The bound fragment. unbind sets this to null, which marks the binding as cleared.
     */
    private EduTiWenFragment target;

    /**
     * Views holding click listeners, kept so that unbind can remove each listener.
     */
    private View titleBackView;
    private View btnPhoneView;
    private View btnMapView;
    private View titleRightView;

    @UiThread
    public EduTiWenFragment_ViewBinding(final EduTiWenFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails if the id is absent from source, and the description string names
        // the field and method in that error. The same view is then cast for the field and reused
        // for the click listener.
        view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'clickBack'");
        target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", RelativeLayout.class);
        titleBackView = view;
        // The listener captures target, so it keeps the fragment reachable until unbind removes
        // it. Debouncing drops rapid repeat clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickBack();
            }
        });
        target.titleCenter = Utils.findRequiredViewAsType(source, R.id.title_center, "field 'titleCenter'", TextView.class);
        target.imgTitleRight = Utils.findRequiredViewAsType(source, R.id.img_title_right, "field 'imgTitleRight'", ImageView.class);
        target.txtTuanzhu = Utils.findRequiredViewAsType(source, R.id.txt_tuanzhu, "field 'txtTuanzhu'", TextView.class);
        target.txtTuanzhuName = Utils.findRequiredViewAsType(source, R.id.txt_tuanzhu_name, "field 'txtTuanzhuName'", TextView.class);
        target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_phone, "field 'btnPhone' and method 'clickPhone'");
        target.btnPhone = Utils.castView(view, R.id.btn_phone, "field 'btnPhone'", RelativeLayout.class);
        btnPhoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickPhone();
            }
        });
        target.txtPhoneNumber = Utils.findRequiredViewAsType(source, R.id.txt_phone_number, "field 'txtPhoneNumber'", TextView.class);
        // This id is taken from the com.gxz R class rather than the app's own, so the layout must
        // contain a view with that id.
        target.time = Utils.findRequiredViewAsType(source, com.gxz.R.id.time, "field 'time'", TextView.class);
        target.timeContent = Utils.findRequiredViewAsType(source, R.id.time_content, "field 'timeContent'", TextView.class);
        target.btnTuangou = Utils.findRequiredViewAsType(source, R.id.btn_tuangou, "field 'btnTuangou'", Button.class);
        target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_map, "field 'btnMap' and method 'clickMap'");
        target.btnMap = Utils.castView(view, R.id.btn_map, "field 'btnMap'", RelativeLayout.class);
        btnMapView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickMap();
            }
        });
        target.txtAddress = Utils.findRequiredViewAsType(source, R.id.txt_address, "field 'txtAddress'", TextView.class);
        target.laodage = Utils.findRequiredViewAsType(source, R.id.laodage, "field 'laodage'", LinearLayout.class);
        target.rlayoutChatContent2 = Utils.findRequiredViewAsType(source, R.id.rlayout_chat_content2, "field 'rlayoutChatContent2'", RelativeLayout.class);
        // title_right is bound only for clicks, so the fragment gets no field for it and unbind
        // has only its listener to clear.
        view = Utils.findRequiredView(source, R.id.title_right, "method 'clickRight'");
        titleRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickRight();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copying target into a local before nulling the field lets the rest of unbind use the
        // fragment. Any later call then fails the null check.
        EduTiWenFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing these fields drops the fragment's references to views of a layout that is being
        // discarded.
        target.titleBack = null;
        target.titleCenter = null;
        target.imgTitleRight = null;
        target.txtTuanzhu = null;
        target.txtTuanzhuName = null;
        target.phone = null;
        target.btnPhone = null;
        target.txtPhoneNumber = null;
        target.time = null;
        target.timeContent = null;
        target.btnTuangou = null;
        target.address = null;
        target.btnMap = null;
        target.txtAddress = null;
        target.laodage = null;
        target.rlayoutChatContent2 = null;

        // Removing each listener breaks the view-to-fragment link held by the anonymous class.
        // These calls rely on the constructor having set all four views.
        titleBackView.setOnClickListener(null);
        titleBackView = null;
        btnPhoneView.setOnClickListener(null);
        btnPhoneView = null;
        btnMapView.setOnClickListener(null);
        btnMapView = null;
        titleRightView.setOnClickListener(null);
        titleRightView = null;
    }
}
