/*
 * Full-screen pager that shows pictures taken from one comma-separated string, opening at a given
 * index and closing when an image is tapped. intentThere packs the string and the index into the
 * intent. onCreate splits the string into the list that BrowseUserPhotoAdapter pages through.
 */
package com.alrezo.tornado.ui.commomview;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.viewpager.widget.ViewPager;

import com.alrezo.tornado.R;
import com.alrezo.tornado.adapter.BrowseUserPhotoAdapter;
import com.alrezo.tornado.ui.base.BaseDartBarActivity;
import com.alrezo.tornado.utils.LLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ViewPhotosActivity extends BaseDartBarActivity {


    ViewPager vpageViewMyphotos;


    private Context context;
    private List<String> datasList = new ArrayList<>();
    private BrowseUserPhotoAdapter browseUserPhotoAdapter;
    private String strUrl;
    private int position;

    /**
     * These extra keys must match the ones read in onCreate.
     */
    public static void intentThere(Context context, String strUrl, int position) {
        Intent intent = new Intent(context, ViewPhotosActivity.class);
        intent.putExtra("strUrl_key", strUrl);
        intent.putExtra("position_key", position);
        context.startActivity(intent);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The fullscreen flag is set before super.onCreate and setContentView, so the window is
        // already fullscreen when the layout is attached.
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_my_photos);
        initViews();

        context = this;
        Intent intent = getIntent();
        strUrl = intent.getStringExtra("strUrl_key");
        position = intent.getIntExtra("position_key", 0);
        LLog.d("ViewPhotosActivity", "position" + position);
        // A missing strUrl makes split throw; the exception is caught and the pager stays empty.
        // For example, "a.jpg,b.jpg" gives two pages.
        try {
            Collections.addAll(datasList, strUrl.split(","));

        } catch (Exception e) {
            e.printStackTrace();
        }
        browseUserPhotoAdapter = new BrowseUserPhotoAdapter(this, datasList);

        // Keeps every page alive off screen, so none is destroyed while swiping.
        vpageViewMyphotos.setOffscreenPageLimit(datasList.size());

        vpageViewMyphotos.setAdapter(browseUserPhotoAdapter);
        // Uses the index from the intent, or 0 when none was passed.
        vpageViewMyphotos.setCurrentItem(position);
        browseUserPhotoAdapter.setClickLisenter(new BrowseUserPhotoAdapter.ClickLisenter() {
            @Override
            public void clickImage() {
                ViewPhotosActivity.this.finish();

            }
        });
    }

    private void initViews() {
        vpageViewMyphotos = (ViewPager) findViewById(R.id.vpage_view_myphotos);
    }
}
