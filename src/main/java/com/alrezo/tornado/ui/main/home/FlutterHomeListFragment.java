/*
 * Shows a Flutter screen inside a native fragment. onCreateView inflates a host layout and adds a
 * Flutter view opened at the route mall/home/home_list into its container. newInstance attaches an
 * empty arguments bundle.
 */
package com.alrezo.tornado.ui.main.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alrezo.tornado.R;
import com.alrezo.tornado.ui.base.BaseBroadcastImmersionBarFragment;

import io.flutter.facade.Flutter;

public class FlutterHomeListFragment extends BaseBroadcastImmersionBarFragment<HomeFullScreenFragment.Callbacks> {

    public static FlutterHomeListFragment newInstance() {
        Bundle args = new Bundle();
        FlutterHomeListFragment fragment = new FlutterHomeListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View view = inflater.inflate(R.layout.fragment_home_list_flutter, container, false);
        RelativeLayout fragmentContainer = view.findViewById(R.id.fragment_container);

        // Passing the fragment's lifecycle ties the Flutter view to it, and getActivity() is
        // non-null here because the fragment is attached while it creates its view.
        View flutterView = Flutter.createView(
                getActivity(),
                getLifecycle(),
                "mall/home/home_list"
        );
        fragmentContainer.addView(flutterView);

        return view;
    }
}
