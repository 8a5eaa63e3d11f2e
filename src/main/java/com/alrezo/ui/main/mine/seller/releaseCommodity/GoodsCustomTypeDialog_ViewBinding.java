/*
 * Binds GoodsCustomTypeDialog's list, add button and title to its layout and wires the add
 * button's clicks to clickadd; unbind reverses both.
 */
package com.alrezo.ui.main.mine.seller.releaseCommodity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alrezo.tornado.R;

public class GoodsCustomTypeDialog_ViewBinding implements Unbinder {
	private GoodsCustomTypeDialog target;

	/**
	 * Kept so unbind can remove the click listener after the dialog's own field has been nulled.
	 */
	private View txtAddTypeView;

	@UiThread
	public GoodsCustomTypeDialog_ViewBinding(final GoodsCustomTypeDialog target, View source) {
		this.target = target;

		target.rcviewContent = Utils.findRequiredViewAsType(source, R.id.rcview_content, "field 'rcviewContent'", RecyclerView.class);
		View view = Utils.findRequiredView(source, R.id.txt_add_type, "field 'txtAddType' and method 'clickadd'");
		target.txtAddType = Utils.castView(view, R.id.txt_add_type, "field 'txtAddType'", TextView.class);
		txtAddTypeView = view;
		// The debouncing listener drops repeat clicks that arrive before the main thread has
		// handled the first, so a quick double tap opens one add fragment rather than two.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.clickadd();
			}
		});
		target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		GoodsCustomTypeDialog target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.rcviewContent = null;
		target.txtAddType = null;
		target.txtTitle = null;

		// The listener is removed explicitly so the view, if it outlives this binding, no longer
		// calls clickadd on the dialog.
		txtAddTypeView.setOnClickListener(null);
		txtAddTypeView = null;
	}
}
