/*
 * Inflates the header layout into itself at construction and caches its image and text views,
 * giving a RecyclerView an empty-state or header view whose parts callers reach through the
 * getters.
 */
package com.alrezo.tornado.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alrezo.tornado.R;

/**
 * Describe:RecyclerView空视图、头部视图
 */
public class EmptyTipView extends LinearLayout {


    ImageView mImageViewHeader;
    TextView mTextView;

    public EmptyTipView(Context context) {
        this(context, null);
    }

    public EmptyTipView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_recycler_view_header, this);
        initView();
    }

    /**
     * Runs after inflation, so both lookups find children of this layout.
     */
    private void initView() {
        mImageViewHeader = (ImageView) findViewById(R.id.image_view_header);
        mTextView = (TextView) findViewById(R.id.text_view);

    }

    public ImageView getImageViewHeader() {
        return mImageViewHeader;
    }

    /**
     * Only replaces the cached reference the getter returns; the view already inflated into this
     * layout stays in place.
     */
    public void setImageViewHeader(ImageView imageViewHeader) {
        mImageViewHeader = imageViewHeader;
    }

    public TextView getTextView() {
        return mTextView;
    }

    public void setTextView(TextView textView) {
        mTextView = textView;
    }
}
