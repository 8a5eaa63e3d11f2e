/*
 * Shows a full-screen ViewPager of images, given as one comma-separated URL string and opened at a
 * chosen index; tapping an image closes the screen. intentThere builds and starts the launch
 * intent, and onCreate splits the string into datasList, which feeds BrowseUserPhotoAdapter.
 */
package com.alrezo.ui.commomview;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alrezo.adapter.BrowseUserPhotoAdapter;
import com.alrezo.tornado.R;
import com.alrezo.ui.base.BaseActivity;
import com.alrezo.utils.LLog;

import java.util.ArrayList;
import java.util.List;

public class ViewPhotosActivity extends BaseActivity {
    @BindView(R.id.vpage_view_myphotos)
    ViewPager vpageViewMyphotos;
    private List<String> datasList = new ArrayList<>();
    private String strUrl;
    private BrowseUserPhotoAdapter browseUserPhotoAdapter;

    /**
     * strUrl must be non-null because onCreate splits it; position is the index of the first page
     * shown.
     */
    public static void intentThere(Context context, String strUrl, int position) {
        Intent intent = new Intent(context, ViewPhotosActivity.class);
        intent.putExtra("strUrl_key", strUrl);
        intent.putExtra("position_key", position);
        context.startActivity(intent);
    }

    private Context context;
    private int position;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The full-screen flag is set before super.onCreate and setContentView, so the window
        // starts without a status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_my_photos);
        ButterKnife.bind(this);
        context = this;
        Intent intent = getIntent();
        strUrl = intent.getStringExtra("strUrl_key");
        position = intent.getIntExtra("position_key", 0);
        LLog.d("ViewPhotosActivity", "position" + position);
        // Each comma-separated piece becomes one page. Example: "a,b,c" with position 1 opens on
        // b.
        String[] split = strUrl.split(",");
        for (String str : split) {
            datasList.add(str);
        }
        browseUserPhotoAdapter = new BrowseUserPhotoAdapter(this, datasList);
        // Keeping as many offscreen pages as there are images means no page is destroyed while
        // swiping.
        vpageViewMyphotos.setOffscreenPageLimit(datasList.size());
        vpageViewMyphotos.setAdapter(browseUserPhotoAdapter);
        vpageViewMyphotos.setCurrentItem(position);
        browseUserPhotoAdapter.setClickLisenter(new BrowseUserPhotoAdapter.ClickLisenter() {
            @Override
            public void clickImage() {
                // Tapping any image finishes the activity and returns to the caller.
                finish();
            }
        });

    }
}
