/*
 * Links EduTiWenFragment's fields to the views of an inflated layout and ties four clickable views
 * to its click methods. The constructor looks up every view by id and sets the target's fields,
 * while unbind clears the same fields and listeners and can run only once. The four view fields
 * keep the clickable views so unbind can take their listeners off.
 */
package com.alrezo.tornado.ui.main.home.educationliving.live;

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
     * Fragment being bound; set to null by unbind, which is how a second unbind is detected.
     */
    private EduTiWenFragment target;

    private View view7f0a10dd;
    private View view7f0a01e6;
    private View view7f0a01e1;
    private View view7f0a10ea;

    public EduTiWenFragment_ViewBinding(EduTiWenFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is not in the layout, and the description string names
        // the field and method in that error.
        view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'clickBack'");
        // castView throws if the found view is not a RelativeLayout, so the layout type must match
        // the field type.
        target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", RelativeLayout.class);
        view7f0a10dd = view;
        // DebouncingOnClickListener filters rapid repeated clicks before calling doClick, so a
        // quick double tap calls clickBack once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickBack();
            }
        });
        // findRequiredViewAsType does the lookup and the type check in one call, with the same
        // errors as above.
        target.titleCenter = Utils.findRequiredViewAsType(source, R.id.title_center, "field 'titleCenter'", TextView.class);
        target.imgTitleRight = Utils.findRequiredViewAsType(source, R.id.img_title_right, "field 'imgTitleRight'", ImageView.class);
        target.txtTuanzhu = Utils.findRequiredViewAsType(source, R.id.txt_tuanzhu, "field 'txtTuanzhu'", TextView.class);
        target.txtTuanzhuName = Utils.findRequiredViewAsType(source, R.id.txt_tuanzhu_name, "field 'txtTuanzhuName'", TextView.class);
        target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_phone, "field 'btnPhone' and method 'clickPhone'");
        target.btnPhone = Utils.castView(view, R.id.btn_phone, "field 'btnPhone'", RelativeLayout.class);
        view7f0a01e6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickPhone();
            }
        });
        target.txtPhoneNumber = Utils.findRequiredViewAsType(source, R.id.txt_phone_number, "field 'txtPhoneNumber'", TextView.class);
        target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
        target.timeContent = Utils.findRequiredViewAsType(source, R.id.time_content, "field 'timeContent'", TextView.class);
        target.btnTuangou = Utils.findRequiredViewAsType(source, R.id.btn_tuangou, "field 'btnTuangou'", Button.class);
        target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_map, "field 'btnMap' and method 'clickMap'");
        target.btnMap = Utils.castView(view, R.id.btn_map, "field 'btnMap'", RelativeLayout.class);
        view7f0a01e1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickMap();
            }
        });
        target.txtAddress = Utils.findRequiredViewAsType(source, R.id.txt_address, "field 'txtAddress'", TextView.class);
        target.laodage = Utils.findRequiredViewAsType(source, R.id.laodage, "field 'laodage'", LinearLayout.class);
        target.rlayoutChatContent2 = Utils.findRequiredViewAsType(source, R.id.rlayout_chat_content2, "field 'rlayoutChatContent2'", RelativeLayout.class);
        // title_right has no field in the fragment, only a click method, so the view is kept just
        // here for unbind.
        view = Utils.findRequiredView(source, R.id.title_right, "method 'clickRight'");
        view7f0a10ea = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickRight();
            }
        });
    }

    @Override
    public void unbind() {
        EduTiWenFragment target = this.target;
        // Calling unbind a second time throws instead of clearing fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared first, so the method cannot run again even if a later step fails.
        this.target = null;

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

        // Removing each listener ends the views' reference to the fragment through the click
        // callbacks.
        view7f0a10dd.setOnClickListener(null);
        view7f0a10dd = null;
        view7f0a01e6.setOnClickListener(null);
        view7f0a01e6 = null;
        view7f0a01e1.setOnClickListener(null);
        view7f0a01e1 = null;
        view7f0a10ea.setOnClickListener(null);
        view7f0a10ea = null;
    }
}
