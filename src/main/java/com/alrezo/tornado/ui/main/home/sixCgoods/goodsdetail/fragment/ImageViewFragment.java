package com.alrezo.tornado.ui.main.home.sixCgoods.goodsdetail.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;

/**
 * One page of a picture pager: the picture at the given URL, cropped to fill the page. A tap is
 * passed to the callbacks, e.g. to open the picture preview.
 */
public class ImageViewFragment extends Fragment {
    private static final String ARGS_URL = "args_url";

    private Callbacks mCallbacks;

    /**
     * The URL travels in the arguments, so it survives the system recreating the fragment. The
     * callbacks are a plain field and must be set again after that.
     */
    public static ImageViewFragment newInstance(String url) {
        ImageViewFragment fragment = new ImageViewFragment();
        Bundle args = new Bundle();
        args.putString(ARGS_URL, url);
        fragment.setArguments(args);
        return fragment;
    }

    public void setCallbacks(Callbacks callbacks) {
        mCallbacks = callbacks;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ImageView imageView = new ImageView(requireContext());
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setOnClickListener(v -> {
            // With no callbacks set, a tap does nothing.
            if (mCallbacks != null) {
                mCallbacks.onClickImage();
            }
        });
        // Glide.with(this) ties the load to this fragment's lifecycle, so the load stops when the
        // fragment goes away.
        Glide.with(this).load(requireArguments().getString(ARGS_URL)).into(imageView);
        return imageView;
    }

    public interface Callbacks {
        void onClickImage();
    }
}
