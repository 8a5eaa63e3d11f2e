/*
 * Tracks whether the app is in the foreground and which Activity is current. One eager singleton
 * is registered through init as the app's activity lifecycle callbacks. A pause schedules a check
 * 500 ms later, and a resume in that window cancels it, so moving between activities does not
 * count as leaving the app. When the check does run while still paused, the app is marked as in
 * the background and any playing player in the two floating-window containers is paused. The next
 * resume starts those players again.
 */
package com.alrezo.tornado.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.media3.common.Player;
import androidx.media3.ui.PlayerView;

import carbon.widget.FrameLayout;

import com.imuxuan.floatingview.FloatingMagnetView;
import com.imuxuan.floatingview.FloatingView;
import com.alrezo.tornado.R;
import com.alrezo.tornado.model.bean.FirstEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Lifecycle callbacks only reach this object after init has registered it.
 */
public class Foreground implements Application.ActivityLifecycleCallbacks {
    private static final String TAG = Foreground.class.getSimpleName();
    /**
     * Created when the class loads; get and init both hand out this one object.
     */
    private static final Foreground instance = new Foreground();
    /**
     * foreground is true from a resume until a delayed check finds the app still paused; paused is
     * true between a pause and the next resume.
     */
    private boolean foreground = false, paused = true;
    /**
     * The pending delayed check, kept so a later pause or resume can remove it from the handler.
     */
    private Runnable check;
    /**
     * Built with the no-argument Handler constructor, so it posts to the Looper of the thread that
     * first loads this class.
     */
    private final Handler handler = new Handler();

    private Activity mCurrentActivity = null;
    private Activity mLastActivity = null;


    private Foreground() {
    }

    /**
     * Must run once with the Application before any lifecycle tracking happens.
     */
    public static void init(Application app) {
        app.registerActivityLifecycleCallbacks(instance);
    }

    public static Foreground get() {
        return instance;
    }


    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        LLog.d(TAG,"onActivityCreated："+activity+"\nmCurrentActivity："+mCurrentActivity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // The new activity becomes current here, before its resume.
        mCurrentActivity = activity;
        mLastActivity = activity;
        LLog.d(TAG,"onActivityStarted："+activity+"\nmCurrentActivity："+mCurrentActivity);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // A resume inside the 500 ms window removes the pending check. For example, A pauses at 0
        // ms and B resumes at 100 ms, so the app never counts as backgrounded.
        paused = false;
        foreground = true;
        if (check != null) {
            handler.removeCallbacks(check);
            check = null;
        }
        mCurrentActivity = activity;
        mLastActivity = activity;
        LLog.d(TAG,"onActivityResumed："+activity+"\nmCurrentActivity："+mCurrentActivity);
        // The floating window may not exist; then only the flags and activity fields change.
        FloatingMagnetView view = FloatingView.get().getView();
        if (view != null) {
            try {
                // Any exception in this block is printed, including one from a missing container,
                // and the second container below is still handled.
                FrameLayout frameLayout = view.findViewById(R.id.frame_layout_16);
                if(frameLayout.getChildCount() > 0){
                    View child = frameLayout.getChildAt(0);
                    if(child instanceof PlayerView){
                        Player player = ((PlayerView) child).getPlayer();
                        if(player != null && !player.isPlaying()) {
                            // Only starts players that are not already playing.
                            player.play();
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                FrameLayout frameLayout = view.findViewById(R.id.frame_layout_9);
                if(frameLayout.getChildCount() > 0){
                    View child = frameLayout.getChildAt(0);
                    // This event is posted whenever the container has a child, before the child's
                    // type is checked.
                    EventBus.getDefault().post(new FirstEvent("paused_float_live_player"));
                    if(child instanceof PlayerView){
                        Player player = ((PlayerView) child).getPlayer();
                        if(player != null && !player.isPlaying()) {
                            player.play();
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        LLog.d(TAG,"onActivityPaused："+activity+"\nmCurrentActivity："+mCurrentActivity);
        // Marked at once; the background decision waits for the delayed check below.
        paused = true;
        if (check != null) {
            handler.removeCallbacks(check);
            check = null;
        }
        // Any earlier pending check is dropped, so only the most recent pause decides.
        handler.postDelayed(check = () -> {
            // Both flags must hold: no resume since this pause, and not already marked as
            // backgrounded.
            if (foreground && paused) {
                foreground = false;
                FloatingMagnetView view = FloatingView.get().getView();
                if (view != null) {

                    try {
                        FrameLayout frameLayout = view.findViewById(R.id.frame_layout_16);
                        if(frameLayout != null && frameLayout.getChildCount() > 0){
                            View child = frameLayout.getChildAt(0);
                            if(child instanceof PlayerView){
                                Player player = ((PlayerView) child).getPlayer();
                                if(player != null && player.isPlaying()) {
                                    // This player is paused rather than stopped, so the resume
                                    // path can call play() without preparing again.
                                    player.pause();
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    try {
                        FrameLayout frameLayout = view.findViewById(R.id.frame_layout_9);
                        if(frameLayout != null && frameLayout.getChildCount() > 0){
                            View child = frameLayout.getChildAt(0);

                            // As in the resume path, the event goes out whenever the container has
                            // a child.
                            EventBus.getDefault().post(new FirstEvent("paused_float_live_player"));
                            if(child instanceof PlayerView){
                                Player player = ((PlayerView) child).getPlayer();
                                if(player != null && player.isPlaying()) {
                                    player.pause();
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                LLog.i(TAG, "went background");
            } else {
                LLog.i(TAG, "still foreground");
            }
        }, 500);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // Clears current only if it is the same activity. When A opens B, B's start and resume
        // come before A's stop, so current stays B.
        if (activity == mCurrentActivity) {
            mCurrentActivity = null;
        }
        LLog.d(TAG,"onActivityStopped："+activity+"\nmCurrentActivity："+mCurrentActivity);
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        LLog.d(TAG,"onActivityDestroyed："+activity+"\nmCurrentActivity："+mCurrentActivity);
    }

    /**
     * Goes false only after the delayed check, about 500 ms after the last pause.
     */
    public boolean isForeground() {
        return foreground;
    }

    public Activity getCurrentActivity() {
        return mCurrentActivity;
    }

    /**
     * Never cleared on stop, so it still returns the most recently started or resumed activity
     * after the app goes to the background.
     */
    public Activity getLastActivity() {
        return mLastActivity;
    }
}
