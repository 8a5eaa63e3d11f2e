// Stand-in for XRefreshViewFooter of XRefreshView (com.andview.refreshview, not served): the "loading more" row
// that a list shows at its end while the next page loads.
package com.andview.refreshview;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

public class XRefreshViewFooter extends TextView {

    public XRefreshViewFooter(Context context) {
        super(context);
        // This footer always shows one fixed text, while the library's footer changes with its
        // load state.
        setGravity(Gravity.CENTER);
        setPadding(0, 24, 0, 24);
        setText("正在加载...");
    }
}
