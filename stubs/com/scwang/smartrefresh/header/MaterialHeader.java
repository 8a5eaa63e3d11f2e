// Stand-in for MaterialHeader of SmartRefreshLayout 1.x headers (com.scwang.smartrefresh.header, not served):
// a round progress header whose colors can be set.
package com.scwang.smartrefresh.header;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;

public class MaterialHeader extends ProgressBar implements RefreshHeader, RefreshFooter {
    public MaterialHeader(Context context) {
        this(context, null);
    }

    public MaterialHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        setIndeterminate(true);
    }

    public MaterialHeader setColorSchemeResources(@ColorRes int... colorIds) {
        // Only colorIds[0] is used; the library cycles through all colors.
        if (colorIds.length > 0) {
            setIndeterminateTintList(ColorStateList.valueOf(ContextCompat.getColor(getContext(), colorIds[0])));
        }
        return this;
    }

    @NonNull
    @Override
    public View getView() {
        return this;
    }
}
