/*
 * Connects EditDetailFragment's view fields to the views of its inflated layout, and disconnects
 * them again. The constructor looks up each field by resource ID through
 * Utils.findRequiredViewAsType, which fails if the view is absent or of another type; the quoted
 * text names the field in that error. unbind nulls every field so the fragment stops referring to
 * the old views. It clears target first, so a second call throws instead of running twice.
 */
package com.alrezo.ui.main.mine.seller.releaseCommodity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flipboard.bottomsheet.BottomSheetLayout;
import com.alrezo.tornado.R;

import jp.wasabeef.richeditor.RichEditor;

public class EditDetailFragment_ViewBinding implements Unbinder {
	/**
	 * The fragment being bound; null after unbind, which is how a repeated unbind is detected.
	 */
	private EditDetailFragment target;

	@UiThread
	public EditDetailFragment_ViewBinding(EditDetailFragment target, View source) {
		this.target = target;

		// Title bar: the back control is a RelativeLayout while the center and right entries are
		// both TextViews, so the layout must declare them with these types.
		target.mTitleBack = Utils.findRequiredViewAsType(source, R.id.title_back, "field 'mTitleBack'", RelativeLayout.class);
		target.mTitleCenter = Utils.findRequiredViewAsType(source, R.id.title_center, "field 'mTitleCenter'", TextView.class);
		target.mTitleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'mTitleRight'", TextView.class);
		// The RichEditor view; every field after it up to the scroll view is an ImageButton, and
		// each ID must be present or binding fails.
		target.mEditor = Utils.findRequiredViewAsType(source, R.id.rich_editor, "field 'mEditor'", RichEditor.class);
		target.mActionUndo = Utils.findRequiredViewAsType(source, R.id.action_undo, "field 'mActionUndo'", ImageButton.class);
		target.mActionRedo = Utils.findRequiredViewAsType(source, R.id.action_redo, "field 'mActionRedo'", ImageButton.class);
		target.mActionBold = Utils.findRequiredViewAsType(source, R.id.action_bold, "field 'mActionBold'", ImageButton.class);
		target.mActionItalic = Utils.findRequiredViewAsType(source, R.id.action_italic, "field 'mActionItalic'", ImageButton.class);
		target.mActionInsertImage = Utils.findRequiredViewAsType(source, R.id.action_insert_image, "field 'mActionInsertImage'", ImageButton.class);
		target.mActionInsertLink = Utils.findRequiredViewAsType(source, R.id.action_insert_link, "field 'mActionInsertLink'", ImageButton.class);
		target.mActionInsertCheckbox = Utils.findRequiredViewAsType(source, R.id.action_insert_checkbox, "field 'mActionInsertCheckbox'", ImageButton.class);
		target.mActionSubscript = Utils.findRequiredViewAsType(source, R.id.action_subscript, "field 'mActionSubscript'", ImageButton.class);
		target.mActionSuperscript = Utils.findRequiredViewAsType(source, R.id.action_superscript, "field 'mActionSuperscript'", ImageButton.class);
		target.mActionStrikethrough = Utils.findRequiredViewAsType(source, R.id.action_strikethrough, "field 'mActionStrikethrough'", ImageButton.class);
		target.mActionUnderline = Utils.findRequiredViewAsType(source, R.id.action_underline, "field 'mActionUnderline'", ImageButton.class);
		target.mActionTxtColor = Utils.findRequiredViewAsType(source, R.id.action_txt_color, "field 'mActionTxtColor'", ImageButton.class);
		target.mActionBgColor = Utils.findRequiredViewAsType(source, R.id.action_bg_color, "field 'mActionBgColor'", ImageButton.class);
		// Six heading buttons, one ID per level from heading1 to heading6; each must exist in the
		// layout even if unused, since every lookup here is required.
		target.mActionHeading1 = Utils.findRequiredViewAsType(source, R.id.action_heading1, "field 'mActionHeading1'", ImageButton.class);
		target.mActionHeading2 = Utils.findRequiredViewAsType(source, R.id.action_heading2, "field 'mActionHeading2'", ImageButton.class);
		target.mActionHeading3 = Utils.findRequiredViewAsType(source, R.id.action_heading3, "field 'mActionHeading3'", ImageButton.class);
		target.mActionHeading4 = Utils.findRequiredViewAsType(source, R.id.action_heading4, "field 'mActionHeading4'", ImageButton.class);
		target.mActionHeading5 = Utils.findRequiredViewAsType(source, R.id.action_heading5, "field 'mActionHeading5'", ImageButton.class);
		target.mActionHeading6 = Utils.findRequiredViewAsType(source, R.id.action_heading6, "field 'mActionHeading6'", ImageButton.class);
		target.mActionIndent = Utils.findRequiredViewAsType(source, R.id.action_indent, "field 'mActionIndent'", ImageButton.class);
		target.mActionOutdent = Utils.findRequiredViewAsType(source, R.id.action_outdent, "field 'mActionOutdent'", ImageButton.class);
		target.mActionAlignLeft = Utils.findRequiredViewAsType(source, R.id.action_align_left, "field 'mActionAlignLeft'", ImageButton.class);
		target.mActionAlignCenter = Utils.findRequiredViewAsType(source, R.id.action_align_center, "field 'mActionAlignCenter'", ImageButton.class);
		target.mActionAlignRight = Utils.findRequiredViewAsType(source, R.id.action_align_right, "field 'mActionAlignRight'", ImageButton.class);
		target.mActionInsertBullets = Utils.findRequiredViewAsType(source, R.id.action_insert_bullets, "field 'mActionInsertBullets'", ImageButton.class);
		target.mActionInsertNumbers = Utils.findRequiredViewAsType(source, R.id.action_insert_numbers, "field 'mActionInsertNumbers'", ImageButton.class);
		target.mActionBlockQuote = Utils.findRequiredViewAsType(source, R.id.action_block_quote, "field 'mActionBlockQuote'", ImageButton.class);
		// The horizontal scroll view and bottom sheet come last; as with every field above, the
		// view found may be the named class or a subclass of it.
		target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollView'", HorizontalScrollView.class);
		target.mBottomSheetLayout = Utils.findRequiredViewAsType(source, R.id.bottom_sheet_layout, "field 'mBottomSheetLayout'", BottomSheetLayout.class);
	}

	/**
	 * A subclass that overrides unbind must call this one. Reading target into a local and nulling
	 * the field before clearing the views makes a second call throw IllegalStateException rather
	 * than repeat the work.
	 */
	@Override
	@CallSuper
	public void unbind() {
		EditDetailFragment target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		// Nulling every field means the fragment no longer holds the old views; the order of these
		// assignments does not matter.
		target.mTitleBack = null;
		target.mTitleCenter = null;
		target.mTitleRight = null;
		target.mEditor = null;
		target.mActionUndo = null;
		target.mActionRedo = null;
		target.mActionBold = null;
		target.mActionItalic = null;
		target.mActionInsertImage = null;
		target.mActionInsertLink = null;
		target.mActionInsertCheckbox = null;
		target.mActionSubscript = null;
		target.mActionSuperscript = null;
		target.mActionStrikethrough = null;
		target.mActionUnderline = null;
		target.mActionTxtColor = null;
		target.mActionBgColor = null;
		target.mActionHeading1 = null;
		target.mActionHeading2 = null;
		target.mActionHeading3 = null;
		target.mActionHeading4 = null;
		target.mActionHeading5 = null;
		target.mActionHeading6 = null;
		target.mActionIndent = null;
		target.mActionOutdent = null;
		target.mActionAlignLeft = null;
		target.mActionAlignCenter = null;
		target.mActionAlignRight = null;
		target.mActionInsertBullets = null;
		target.mActionInsertNumbers = null;
		target.mActionBlockQuote = null;
		target.mScrollView = null;
		target.mBottomSheetLayout = null;
	}
}
