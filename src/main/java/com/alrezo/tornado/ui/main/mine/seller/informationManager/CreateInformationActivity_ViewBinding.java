/*
 * Wires a CreateInformationActivity to its layout: seventeen views are written into the activity's
 * fields, and seven of them also forward clicks to clickback, clickopenType, clickRelease,
 * clickmodernAgriculture, clickagricultureService, clickllayoutContents and clickllayoutNotices.
 * The two-argument constructor performs every lookup and listener assignment in order and stops
 * with an IllegalStateException at the first missing or wrongly typed view. unbind nulls the
 * fields and detaches the seven listeners, and may run only once per binding.
 */
package com.alrezo.tornado.ui.main.mine.seller.informationManager;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alrezo.tornado.R;

public class CreateInformationActivity_ViewBinding implements Unbinder {
    private CreateInformationActivity target;

    /**
     * Every view given a listener is kept here, since unbind must detach them after the activity's
     * own fields are nulled.
     */
    private View titleBackClickView;
    private View rlayoutOpenTypeClickView;
    private View btnReleaseClickView;
    private View cboxModernAgricultureClickView;
    private View cboxAgricultureServiceClickView;
    private View llayoutContentsClickView;
    private View llayoutNoticesClickView;

    /**
     * Roots the lookups at the window's decor view, so call it only after the activity's content
     * view is in place.
     */
    public CreateInformationActivity_ViewBinding(CreateInformationActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CreateInformationActivity_ViewBinding(final CreateInformationActivity target, View source) {
        this.target = target;

        View view;
        // Throws IllegalStateException with this description if title_back is absent under source,
        // or from castView if it is not a RelativeLayout.
        view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'clickback'");
        target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", RelativeLayout.class);
        titleBackClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.clickback();
            }
        });
        target.titleCenter = Utils.findRequiredViewAsType(source, R.id.title_center, "field 'titleCenter'", TextView.class);
        target.imgTitleRight = Utils.findRequiredViewAsType(source, R.id.img_title_right, "field 'imgTitleRight'", ImageView.class);
        // title_right is bound as a field only; unlike the title back, it gets no click listener
        // here.
        target.titleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'titleRight'", RelativeLayout.class);
        target.etxtNewsTitleName = Utils.findRequiredViewAsType(source, R.id.etxt_news_title_name, "field 'etxtNewsTitleName'", EditText.class);
        target.txtSencondType = Utils.findRequiredViewAsType(source, R.id.txt_sencond_type, "field 'txtSencondType'", TextView.class);
        // rlayout_open_type is both stored and made clickable; clickopenType receives no
        // arguments, so it must read any state it needs from the activity's fields.
        view = Utils.findRequiredView(source, R.id.rlayout_open_type, "field 'rlayoutOpenType' and method 'clickopenType'");
        target.rlayoutOpenType = Utils.castView(view, R.id.rlayout_open_type, "field 'rlayoutOpenType'", RelativeLayout.class);
        rlayoutOpenTypeClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.clickopenType();
            }
        });
        target.txtContentTip = Utils.findRequiredViewAsType(source, R.id.txt_content_tip, "field 'txtContentTip'", TextView.class);
        // Debouncing means a second tap on the release button before the first click has been
        // handled on the main thread is dropped, so clickRelease does not run twice for one double
        // tap.
        view = Utils.findRequiredView(source, R.id.btn_release, "field 'btnRelease' and method 'clickRelease'");
        target.btnRelease = Utils.castView(view, R.id.btn_release, "field 'btnRelease'", Button.class);
        btnReleaseClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.clickRelease();
            }
        });
        target.activityCreateConsultation = Utils.findRequiredViewAsType(source, R.id.activity_create_consultation, "field 'activityCreateConsultation'", LinearLayout.class);
        target.txtNoticeTip = Utils.findRequiredViewAsType(source, R.id.txt_notice_tip, "field 'txtNoticeTip'", TextView.class);
        // A CheckBox flips its checked state inside performClick before the listener runs, so
        // clickmodernAgriculture sees the new state when it reads cboxModernAgriculture.
        view = Utils.findRequiredView(source, R.id.cbox_modern_agriculture, "field 'cboxModernAgriculture' and method 'clickmodernAgriculture'");
        target.cboxModernAgriculture = Utils.castView(view, R.id.cbox_modern_agriculture, "field 'cboxModernAgriculture'", CheckBox.class);
        cboxModernAgricultureClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.clickmodernAgriculture();
            }
        });
        view = Utils.findRequiredView(source, R.id.cbox_agriculture_service, "field 'cboxAgricultureService' and method 'clickagricultureService'");
        target.cboxAgricultureService = Utils.castView(view, R.id.cbox_agriculture_service, "field 'cboxAgricultureService'", CheckBox.class);
        cboxAgricultureServiceClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.clickagricultureService();
            }
        });
        // The two LinearLayouts llayout_contents and llayout_notices are made clickable as whole
        // containers, each forwarding to its own handler.
        view = Utils.findRequiredView(source, R.id.llayout_contents, "field 'llayoutContents' and method 'clickllayoutContents'");
        target.llayoutContents = Utils.castView(view, R.id.llayout_contents, "field 'llayoutContents'", LinearLayout.class);
        llayoutContentsClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.clickllayoutContents();
            }
        });
        view = Utils.findRequiredView(source, R.id.llayout_notices, "field 'llayoutNotices' and method 'clickllayoutNotices'");
        target.llayoutNotices = Utils.castView(view, R.id.llayout_notices, "field 'llayoutNotices'", LinearLayout.class);
        llayoutNoticesClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.clickllayoutNotices();
            }
        });
        // The id rlayout_titlebar must be a LinearLayout in the layout, or findRequiredViewAsType
        // throws IllegalStateException.
        target.mRlayoutTitlebar = Utils.findRequiredViewAsType(source, R.id.rlayout_titlebar, "field 'mRlayoutTitlebar'", LinearLayout.class);
        target.mFrameLayoutPickerPicture = Utils.findRequiredViewAsType(source, R.id.frame_layout_picker_picture, "field 'mFrameLayoutPickerPicture'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        CreateInformationActivity target = this.target;
        // A null target means unbind already ran; failing here keeps the listener views below from
        // being dereferenced after they were nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBack = null;
        target.titleCenter = null;
        target.imgTitleRight = null;
        target.titleRight = null;
        target.etxtNewsTitleName = null;
        target.txtSencondType = null;
        target.rlayoutOpenType = null;
        target.txtContentTip = null;
        target.btnRelease = null;
        target.activityCreateConsultation = null;
        target.txtNoticeTip = null;
        target.cboxModernAgriculture = null;
        target.cboxAgricultureService = null;
        target.llayoutContents = null;
        target.llayoutNotices = null;
        target.mRlayoutTitlebar = null;
        target.mFrameLayoutPickerPicture = null;

        // Detaching the listeners drops the reference each anonymous listener holds to the
        // activity through its captured target.
        titleBackClickView.setOnClickListener(null);
        titleBackClickView = null;
        rlayoutOpenTypeClickView.setOnClickListener(null);
        rlayoutOpenTypeClickView = null;
        btnReleaseClickView.setOnClickListener(null);
        btnReleaseClickView = null;
        cboxModernAgricultureClickView.setOnClickListener(null);
        cboxModernAgricultureClickView = null;
        cboxAgricultureServiceClickView.setOnClickListener(null);
        cboxAgricultureServiceClickView = null;
        llayoutContentsClickView.setOnClickListener(null);
        llayoutContentsClickView = null;
        llayoutNoticesClickView.setOnClickListener(null);
        llayoutNoticesClickView = null;
    }
}
