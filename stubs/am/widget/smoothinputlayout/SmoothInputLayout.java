// Stand-in for SmoothInputLayout (am.widget.smoothinputlayout, not served): a LinearLayout that asks its keyboard
// processor for the saved keyboard height (to size its input panel) and saves a newly seen keyboard height.
package am.widget.smoothinputlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

public class SmoothInputLayout extends LinearLayout {
    public interface KeyboardProcessor {
        void onSaveKeyboardHeight(int height);

        int getSavedKeyboardHeight(int defaultHeight);
    }

    private KeyboardProcessor keyboardProcessor;
    private int keyboardHeight;

    public SmoothInputLayout(Context context) {
        this(context, null);
    }

    public SmoothInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        ViewCompat.setOnApplyWindowInsetsListener(this, (v, insets) -> {
            int ime = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom;
            if (ime > 0 && ime != keyboardHeight) {
                keyboardHeight = ime;
                if (keyboardProcessor != null) keyboardProcessor.onSaveKeyboardHeight(ime);
            }
            return insets;
        });
    }

    public void setKeyboardProcessor(KeyboardProcessor processor) {
        keyboardProcessor = processor;
    }

    /** The keyboard height last seen, or the saved one. */
    public int getKeyboardHeight(int defaultHeight) {
        if (keyboardHeight > 0) return keyboardHeight;
        return keyboardProcessor != null ? keyboardProcessor.getSavedKeyboardHeight(defaultHeight) : defaultHeight;
    }
}
