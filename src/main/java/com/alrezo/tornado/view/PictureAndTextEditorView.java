package com.alrezo.tornado.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * A text field that also holds pictures: each inserted picture stands in the text as its file path,
 * drawn as the image, on a line of its own at the cursor.
 */
public class PictureAndTextEditorView extends AppCompatEditText {

    public PictureAndTextEditorView(Context context) {
        super(context);
    }

    public PictureAndTextEditorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PictureAndTextEditorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Inserts the picture at [path] at the cursor; a file that does not decode is left out. */
    public void insertBitmap(String path) {
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap == null) return;
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        // Wider pictures shrink to the text width with their ratio kept: 2000x1000 in a 1000px
        // field becomes 1000x500. Before layout the width is 0 and the size is kept.
        if (width > 0 && bitmap.getWidth() > width) {
            bitmap = Bitmap.createScaledBitmap(bitmap, width, bitmap.getHeight() * width / bitmap.getWidth(), true);
        }
        // The path is the span's text, so the editable text holds the path where the image shows.
        SpannableString picture = new SpannableString(path);
        picture.setSpan(new ImageSpan(getContext(), bitmap), 0, path.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        Editable text = getText();
        // With no selection the start is -1; the picture then goes at the beginning.
        int at = Math.max(getSelectionStart(), 0);
        text.insert(at, "\n");
        text.insert(at + 1, picture);
        text.insert(at + 1 + picture.length(), "\n");
        // The cursor goes after the closing newline: at + 1 + path + 1.
        setSelection(at + picture.length() + 2);
    }
}
