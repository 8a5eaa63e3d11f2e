/*
 * Binds the scanner screen's title bar, picture button, description text and two layouts to the
 * activity's fields, and nulls them in unbind. The one-argument constructor searches the
 * activity's window decor view. The two-argument constructor accepts any root view. Unbinding is
 * allowed only once, because the stored target is cleared on the first call.
 */
package com.alrezo.tornado.ui.zxing;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alrezo.tornado.R;
import com.alrezo.tornado.view.TemplateTitleBar;

public class ScannerCodeActivity_ViewBinding implements Unbinder {
    private ScannerCodeActivity target;

    public ScannerCodeActivity_ViewBinding(ScannerCodeActivity target) {
        // The decor view contains the activity's content, so the layout must already be set before
        // this runs, or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    public ScannerCodeActivity_ViewBinding(ScannerCodeActivity target, View source) {
        this.target = target;

        // Every view here is required, so a missing id or a wrong type fails the whole binding at
        // construction time.
        target.mTemplateTitleBar = Utils.findRequiredViewAsType(source, R.id.template_title_bar, "field 'mTemplateTitleBar'", TemplateTitleBar.class);
        target.mImageViewOpenPicture = Utils.findRequiredViewAsType(source, R.id.image_view_open_picture, "field 'mImageViewOpenPicture'", ImageView.class);
        target.mTextViewDesc = Utils.findRequiredViewAsType(source, R.id.text_view_desc, "field 'mTextViewDesc'", TextView.class);
        target.mRelativeLayout = Utils.findRequiredViewAsType(source, R.id.relative_layout, "field 'mRelativeLayout'", RelativeLayout.class);
        target.mRelativeLayoutScanning = Utils.findRequiredViewAsType(source, R.id.relative_layout_scanning, "field 'mRelativeLayoutScanning'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        ScannerCodeActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the stored target first makes a repeated unbind throw at the check above.
        this.target = null;

        target.mTemplateTitleBar = null;
        target.mImageViewOpenPicture = null;
        target.mTextViewDesc = null;
        target.mRelativeLayout = null;
        target.mRelativeLayoutScanning = null;
    }
}
