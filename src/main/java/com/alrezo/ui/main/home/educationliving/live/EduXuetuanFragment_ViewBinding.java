/*
 * Binds EduXuetuanFragment's annotated view fields and click handlers to an inflated view
 * hierarchy, and releases them again. The constructor looks up each required id in source, casts
 * it to the field's declared type and assigns it to target. For the six clickable views it also
 * keeps the view in a field and installs a DebouncingOnClickListener that calls the matching
 * fragment method. unbind, reached through the fragment's Unbinder in onDestroyView, nulls every
 * field, detaches those listeners and can run only once.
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

public class EduXuetuanFragment_ViewBinding implements Unbinder {
    /**
     * The bound fragment. unbind sets it to null, which is how a second unbind is detected.
     */
    private EduXuetuanFragment target;

    /**
     * Views that carry click listeners, kept so unbind can remove them: title_back,
     * btn_apply_join_group, title_right, btn_phone, btn_tuangou and btn_map, in the order they are
     * assigned below.
     */
    private View view2131298849;
    private View view2131296610;
    private View view2131298860;
    private View view2131296650;
    private View view2131296680;
    private View view2131296642;

    /**
     * Must run on the UI thread. findRequiredView throws when an id is missing from source, so a
     * layout without any bound id fails at bind time; the description string names the field and
     * method in that error.
     */
    @UiThread
    public EduXuetuanFragment_ViewBinding(final EduXuetuanFragment target, View source) {
        this.target = target;

        View view;
        // Clickable views use findRequiredView and then castView, so the same View fills the field
        // and also receives the listener.
        view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'clickBack'");
        target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", RelativeLayout.class);
        view2131298849 = view;
        // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a double
        // tap calls clickBack once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickBack();
            }
        });
        // The join button calls apply_join_group, which sends the join request and then disables
        // itself.
        view = Utils.findRequiredView(source, R.id.btn_apply_join_group, "field 'btnApplyJoinGroup' and method 'apply_join_group'");
        target.btnApplyJoinGroup = Utils.castView(view, R.id.btn_apply_join_group, "field 'btnApplyJoinGroup'", Button.class);
        view2131296610 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.apply_join_group();
            }
        });
        // Views without handlers are found and cast in a single call.
        target.rlayoutApplyJoinGroup = Utils.findRequiredViewAsType(source, R.id.rlayout_apply_join_group, "field 'rlayoutApplyJoinGroup'", RelativeLayout.class);
        target.applyJoinImg = Utils.findRequiredViewAsType(source, R.id.apply_join_img, "field 'applyJoinImg'", ImageView.class);
        target.txtApplyJoinName = Utils.findRequiredViewAsType(source, R.id.txt_apply_join_name, "field 'txtApplyJoinName'", TextView.class);
        target.txtApplyJoinJianjie = Utils.findRequiredViewAsType(source, R.id.txt_apply_join_jianjie, "field 'txtApplyJoinJianjie'", TextView.class);
        target.titleCenter = Utils.findRequiredViewAsType(source, R.id.title_center, "field 'titleCenter'", TextView.class);
        target.imgTitleRight = Utils.findRequiredViewAsType(source, R.id.img_title_right, "field 'imgTitleRight'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.title_right, "field 'titleRight' and method 'clickRight'");
        target.titleRight = Utils.castView(view, R.id.title_right, "field 'titleRight'", RelativeLayout.class);
        view2131298860 = view;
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
        view2131296650 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickPhone();
            }
        });
        // Looked up with com.gxz.R.id.time to match the fragment's annotation.
        target.time = Utils.findRequiredViewAsType(source, com.gxz.R.id.time, "field 'time'", TextView.class);
        target.timeContent = Utils.findRequiredViewAsType(source, R.id.time_content, "field 'timeContent'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_tuangou, "field 'btnTuangou' and method 'clickTuangou'");
        target.btnTuangou = Utils.castView(view, R.id.btn_tuangou, "field 'btnTuangou'", Button.class);
        view2131296680 = view;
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
        view2131296642 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickMap();
            }
        });
        target.laodage = Utils.findRequiredViewAsType(source, R.id.laodage, "field 'laodage'", LinearLayout.class);
        // This is the container into which the fragment's onActivityCreated adds ChatFragment.
        target.rlayoutChatContent = Utils.findRequiredViewAsType(source, R.id.rlayout_chat_content, "field 'rlayoutChatContent'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EduXuetuanFragment target = this.target;
        // target is cleared before anything else, so a repeated call throws "Bindings already
        // cleared."
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling each field leaves the fragment holding no views after onDestroyView.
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

        // Removing each listener drops the view's link back to target, and nulling the field drops
        // this binding's own reference.
        view2131298849.setOnClickListener(null);
        view2131298849 = null;
        view2131296610.setOnClickListener(null);
        view2131296610 = null;
        view2131298860.setOnClickListener(null);
        view2131298860 = null;
        view2131296650.setOnClickListener(null);
        view2131296650 = null;
        view2131296680.setOnClickListener(null);
        view2131296680 = null;
        view2131296642.setOnClickListener(null);
        view2131296642 = null;
    }
}
