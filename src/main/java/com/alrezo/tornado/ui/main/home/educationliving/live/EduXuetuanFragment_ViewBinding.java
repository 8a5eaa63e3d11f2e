/*
 * Connects the views of the fragment's layout to its fields and wires its click methods. The
 * constructor looks up each ID in source and casts it to the field's type. Each of the six
 * clickable views is also kept in a field of its own and given a DebouncingOnClickListener that
 * calls the matching fragment method. unbind clears the target, nulls all of the fragment's view
 * fields and removes those six listeners, throwing if it is called a second time.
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

public class EduXuetuanFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; a null here means the bindings are already cleared.
     */
    private EduXuetuanFragment target;

    /**
     * The six clickable views are kept here because unbind nulls the fragment's fields and still
     * needs these views to remove their listeners.
     */
    private View view7f0a10dd;
    private View view7f0a01c1;
    private View view7f0a10ea;
    private View view7f0a01e6;
    private View view7f0a01ff;
    private View view7f0a01e1;

    public EduXuetuanFragment_ViewBinding(final EduXuetuanFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the ID is missing from source; the description names the
        // field and method so the error says which binding failed.
        view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'clickBack'");
        // castView checks that the found view is a RelativeLayout, and fails with the field name
        // if it is not.
        target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", RelativeLayout.class);
        view7f0a10dd = view;
        // The debouncing listener ignores a tap that comes right after another handled tap, so a
        // quick double tap calls clickBack once, not twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickBack();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_apply_join_group, "field 'btnApplyJoinGroup' and method 'apply_join_group'");
        target.btnApplyJoinGroup = Utils.castView(view, R.id.btn_apply_join_group, "field 'btnApplyJoinGroup'", Button.class);
        view7f0a01c1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.apply_join_group();
            }
        });
        // Views without a click method use findRequiredViewAsType, which does the lookup and the
        // type check in one step and needs no stored view field.
        target.rlayoutApplyJoinGroup = Utils.findRequiredViewAsType(source, R.id.rlayout_apply_join_group, "field 'rlayoutApplyJoinGroup'", RelativeLayout.class);
        target.applyJoinImg = Utils.findRequiredViewAsType(source, R.id.apply_join_img, "field 'applyJoinImg'", ImageView.class);
        target.txtApplyJoinName = Utils.findRequiredViewAsType(source, R.id.txt_apply_join_name, "field 'txtApplyJoinName'", TextView.class);
        target.txtApplyJoinJianjie = Utils.findRequiredViewAsType(source, R.id.txt_apply_join_jianjie, "field 'txtApplyJoinJianjie'", TextView.class);
        target.titleCenter = Utils.findRequiredViewAsType(source, R.id.title_center, "field 'titleCenter'", TextView.class);
        target.imgTitleRight = Utils.findRequiredViewAsType(source, R.id.img_title_right, "field 'imgTitleRight'", ImageView.class);
        // titleRight is both a bound field and the anchor that clickRight passes to
        // showPopupWindow.
        view = Utils.findRequiredView(source, R.id.title_right, "field 'titleRight' and method 'clickRight'");
        target.titleRight = Utils.castView(view, R.id.title_right, "field 'titleRight'", RelativeLayout.class);
        view7f0a10ea = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickRight();
            }
        });
        target.txtTuanzhu = Utils.findRequiredViewAsType(source, R.id.txt_tuanzhu, "field 'txtTuanzhu'", TextView.class);
        target.txtTuanzhuName = Utils.findRequiredViewAsType(source, R.id.txt_tuanzhu_name, "field 'txtTuanzhuName'", TextView.class);
        target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
        target.txtPhoneNumber = Utils.findRequiredViewAsType(source, R.id.txt_phone_number, "field 'txtPhoneNumber'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_phone, "field 'btnPhone' and method 'clickPhone'");
        target.btnPhone = Utils.castView(view, R.id.btn_phone, "field 'btnPhone'", RelativeLayout.class);
        view7f0a01e6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickPhone();
            }
        });
        target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
        target.timeContent = Utils.findRequiredViewAsType(source, R.id.time_content, "field 'timeContent'", TextView.class);
        // btnTuangou is bound and wired here even though initView later sets it to GONE.
        view = Utils.findRequiredView(source, R.id.btn_tuangou, "field 'btnTuangou' and method 'clickTuangou'");
        target.btnTuangou = Utils.castView(view, R.id.btn_tuangou, "field 'btnTuangou'", Button.class);
        view7f0a01ff = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickTuangou();
            }
        });
        target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
        target.txtAddress = Utils.findRequiredViewAsType(source, R.id.txt_address, "field 'txtAddress'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_map, "field 'btnMap' and method 'clickMap'");
        target.btnMap = Utils.castView(view, R.id.btn_map, "field 'btnMap'", RelativeLayout.class);
        view7f0a01e1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickMap();
            }
        });
        target.laodage = Utils.findRequiredViewAsType(source, R.id.laodage, "field 'laodage'", LinearLayout.class);
        target.rlayoutChatContent = Utils.findRequiredViewAsType(source, R.id.rlayout_chat_content, "field 'rlayoutChatContent'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        EduXuetuanFragment target = this.target;
        // Guards against a second unbind; EduXuetuanFragment.onDestroyView must therefore call it
        // only once per bind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before any other work, so a later call fails at the check above.
        this.target = null;

        // Nulling the fields drops the fragment's references to the destroyed view tree, so it is
        // not held while the fragment itself lives on.
        target.titleBack = null;
        target.btnApplyJoinGroup = null;
        target.rlayoutApplyJoinGroup = null;
        target.applyJoinImg = null;
        target.txtApplyJoinName = null;
        target.txtApplyJoinJianjie = null;
        target.titleCenter = null;
        target.imgTitleRight = null;
        target.titleRight = null;
        target.txtTuanzhu = null;
        target.txtTuanzhuName = null;
        target.phone = null;
        target.txtPhoneNumber = null;
        target.btnPhone = null;
        target.time = null;
        target.timeContent = null;
        target.btnTuangou = null;
        target.address = null;
        target.txtAddress = null;
        target.btnMap = null;
        target.laodage = null;
        target.rlayoutChatContent = null;

        // Removing each listener stops the views holding the anonymous listeners, which keep a
        // reference to target.
        view7f0a10dd.setOnClickListener(null);
        view7f0a10dd = null;
        view7f0a01c1.setOnClickListener(null);
        view7f0a01c1 = null;
        view7f0a10ea.setOnClickListener(null);
        view7f0a10ea = null;
        view7f0a01e6.setOnClickListener(null);
        view7f0a01e6 = null;
        view7f0a01ff.setOnClickListener(null);
        view7f0a01ff = null;
        view7f0a01e1.setOnClickListener(null);
        view7f0a01e1 = null;
    }
}
