package com.alrezo.tornado.ui.main.mine.seller.releaseCommodity.color;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

/**
 * Lets the user pick one colour from a palette of swatches. The activity that shows it receives
 * the choice through ColorCallback; the preselected colour is drawn with a ring.
 */
public class ColorChooserDialog extends DialogFragment {
    /**
     * Fragment tag used by Builder.show.
     */
    private static final String TAG = "[MD_COLOR_CHOOSER]";
    private static final String ARG_TITLE = "title";
    private static final String ARG_TITLE_SUB = "title_sub";
    private static final String ARG_PRESELECT = "preselect";
    private static final String ARG_ACCENT_MODE = "accent_mode";

    /** The primary palette, and the accent palette used in accent mode. */
    private static final int[] PRIMARY_COLORS = {
            0xFFF44336, 0xFFE91E63, 0xFF9C27B0, 0xFF673AB7, 0xFF3F51B5, 0xFF2196F3, 0xFF03A9F4, 0xFF00BCD4,
            0xFF009688, 0xFF4CAF50, 0xFF8BC34A, 0xFFCDDC39, 0xFFFFEB3B, 0xFFFFC107, 0xFFFF9800, 0xFFFF5722,
            0xFF795548, 0xFF9E9E9E, 0xFF607D8B, 0xFF000000, 0xFFFFFFFF};
    private static final int[] ACCENT_COLORS = {
            0xFFFF5252, 0xFFFF4081, 0xFFE040FB, 0xFF7C4DFF, 0xFF536DFE, 0xFF448AFF, 0xFF40C4FF, 0xFF18FFFF,
            0xFF64FFDA, 0xFF69F0AE, 0xFFB2FF59, 0xFFEEFF41, 0xFFFFFF00, 0xFFFFD740, 0xFFFFAB40, 0xFFFF6E40,
            0xFF000000, 0xFFFFFFFF};

    public interface ColorCallback {
        void onColorSelection(@NonNull ColorChooserDialog dialog, int selectedColor);

        void onColorChooserDismissed(@NonNull ColorChooserDialog dialog);
    }

    public static class Builder {
        private final FragmentActivity activity;
        private final Bundle args = new Bundle();

        /**
         * The intersection type makes callers pass an activity that implements ColorCallback,
         * which callback() casts to.
         */
        public <A extends FragmentActivity & ColorCallback> Builder(@NonNull A activity, @StringRes int title) {
            this.activity = activity;
            args.putInt(ARG_TITLE, title);
        }

        public Builder titleSub(@StringRes int titleSub) {
            args.putInt(ARG_TITLE_SUB, titleSub);
            return this;
        }

        public Builder preselect(int preselect) {
            args.putInt(ARG_PRESELECT, preselect);
            return this;
        }

        public Builder accentMode(boolean accentMode) {
            args.putBoolean(ARG_ACCENT_MODE, accentMode);
            return this;
        }

        public ColorChooserDialog build() {
            ColorChooserDialog dialog = new ColorChooserDialog();
            // A copy, so later Builder calls do not change a dialog already built.
            dialog.setArguments(new Bundle(args));
            return dialog;
        }

        public ColorChooserDialog show() {
            ColorChooserDialog dialog = build();
            dialog.show(activity.getSupportFragmentManager(), TAG);
            return dialog;
        }
    }

    private ColorCallback callback() {
        // Reads the current activity at tap time, so a recreated activity still gets the choice.
        // Throws if the fragment is detached.
        return (ColorCallback) requireActivity();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = requireArguments();
        int[] colors = args.getBoolean(ARG_ACCENT_MODE) ? ACCENT_COLORS : PRIMARY_COLORS;
        // Without a preselect no swatch gets the ring, since every palette colour is opaque and so
        // never equals transparent (0).
        int preselect = args.getInt(ARG_PRESELECT, Color.TRANSPARENT);
        float density = getResources().getDisplayMetrics().density;
        // 40 dp swatches with 6 dp margins, e.g. 80 px and 12 px at density 2.0.
        int size = (int) (40 * density);
        int margin = (int) (6 * density);

        LinearLayout root = new LinearLayout(requireContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(margin * 3, margin * 2, margin * 3, 0);
        // getInt gives 0 for a missing key, so 0 means no subtitle.
        if (args.getInt(ARG_TITLE_SUB) != 0) {
            TextView sub = new TextView(requireContext());
            sub.setText(args.getInt(ARG_TITLE_SUB));
            root.addView(sub);
        }
        GridLayout grid = new GridLayout(requireContext());
        // 21 primary colours fill four rows plus one swatch; 18 accent colours fill three rows
        // plus three.
        grid.setColumnCount(5);
        for (final int color : colors) {
            TextView swatch = new TextView(requireContext());
            GradientDrawable circle = new GradientDrawable();
            circle.setShape(GradientDrawable.OVAL);
            circle.setColor(color);
            // The preselected swatch gets a 3 dp dark-grey ring, the others a 1 dp light-grey one.
            circle.setStroke(color == preselect ? (int) (3 * density) : (int) density, color == preselect ? Color.DKGRAY : Color.LTGRAY);
            swatch.setBackground(circle);
            // A tap reports the colour but does not close the dialog.
            swatch.setOnClickListener(v -> callback().onColorSelection(this, color));
            GridLayout.LayoutParams lp = new GridLayout.LayoutParams();
            lp.width = size;
            lp.height = size;
            lp.setMargins(margin, margin, margin, margin);
            grid.addView(swatch, lp);
        }
        root.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        return new AlertDialog.Builder(requireContext())
                .setTitle(args.getInt(ARG_TITLE))
                .setView(root)
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // getActivity() is null once detached, and instanceof is false for null, so no call is
        // made then.
        if (getActivity() instanceof ColorCallback) {
            ((ColorCallback) getActivity()).onColorChooserDismissed(this);
        }
    }
}
