/*
 * Plays a commodity's video at the top of a goods detail page, with a cover image and a play
 * button laid over the player while it is not playing. onCreateView binds the layout, and only
 * when the model from the arguments has a video URL does it load the cover, trim the player
 * controls and build an ExoPlayer attached to the PlayerView. A player listener shows or hides the
 * cover and play button as playback starts and stops. pauseVideo and replayVideo drive the player
 * from the play button, from the host's back handling and from onPause. onDestroyView releases the
 * player, and a new one is built the next time the view is created.
 */
package com.alrezo.tornado.ui.main.home.sixCgoods.goodsdetail.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.PlayerControlView;
import androidx.media3.ui.PlayerView;

import com.bumptech.glide.Glide;
import com.alrezo.tornado.R;
import com.alrezo.tornado.databinding.SimplePlayerViewPlayerBinding;
import com.alrezo.tornado.model.SupermarketCommodityModel;
import com.alrezo.tornado.model.bean.CommodityContentGroupModel;
import com.alrezo.tornado.provider.ParseQiniuUrlKt;
import com.alrezo.tornado.ui.base.BaseFragment;
import com.alrezo.tornado.utils.ExoPlayerHelperKt;

public class GoodsVideoMergeFragment extends BaseFragment {
    /**
     * onCreate reads both keys, so whichever factory was not used leaves its field null, and the
     * code reads the supermarket model whenever mContentBean is null.
     */
    private static final String ARGS_SUPERMARKET_MODEL = "args_supermarket_model";
    private static final String BEAN = "COMMODITY_CONTENT_BEAN";
    private static final String TAG = "GoodsVideoMergeFragment";

    /**
     * Set in onCreateView, and onPause and onDestroyView read it, so they rely on the view having
     * been created.
     */
    private SimplePlayerViewPlayerBinding mBinding;

    private CommodityContentGroupModel mContentBean;

    private SupermarketCommodityModel mSupermarketCommodityModel;

    public static GoodsVideoMergeFragment newInstance(CommodityContentGroupModel data) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(BEAN, data);

        GoodsVideoMergeFragment fragment = new GoodsVideoMergeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
   public static GoodsVideoMergeFragment newInstance(SupermarketCommodityModel SupermarketCommodityModek) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(ARGS_SUPERMARKET_MODEL, SupermarketCommodityModek);
        GoodsVideoMergeFragment fragment = new GoodsVideoMergeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mContentBean = (CommodityContentGroupModel) getArguments().getSerializable(BEAN);
            mSupermarketCommodityModel=(SupermarketCommodityModel)getArguments().getSerializable(ARGS_SUPERMARKET_MODEL);
        }
    }

    /**
     * Always returns false after pausing the video.
     */
    public boolean onBackPressed() {
        pauseVideo();
        return false;
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = SimplePlayerViewPlayerBinding.inflate(inflater, container, false);
        // The play button acts only once a player exists, which happens only when the model has a
        // video URL.
        mBinding.imageViewPlay.setOnClickListener(
                v -> {
                if (mBinding.videoPlayer.getPlayer() != null) {
                    mBinding.videoPlayer.hideController();
                    replayVideo();
                }
            }
        );

        if (!TextUtils.isEmpty(mContentBean == null ? mSupermarketCommodityModel.getGoodsVideoURL() :
                mContentBean.getContent().getCommodityDetailsModel().getGoodsVideoURL())) {
            // The cover is the first entry of the comma-separated image list, which is the same
            // picture GoodsTopPicturePagerFragment drops when a video is present.
            String[] list = (mContentBean == null ?
                    mSupermarketCommodityModel.getGoodsImgs().split(",") :
                    mContentBean.getContent().getCommodityDetailsModel().getGoodsImgs().split(","));


            String pic;
            // split yields an empty array only for a string of commas alone, such as ",,", and
            // then the single goodsImg is used. An empty string instead gives one empty entry,
            // which becomes the cover URL.
            if (list.length == 0) {
                pic = mContentBean == null ? mSupermarketCommodityModel.getGoodsImg()  : mContentBean.getContent().getCommodityDetailsModel().getGoodsImg();
            } else {
                pic = list[0];
            }

            Glide.with(requireContext())
                    .load(pic)
                    .placeholder(R.drawable.nong)
                    .into(mBinding.imageViewCover);

            PlayerControlView playerControlView = mBinding.videoPlayer.findViewById(R.id.exo_controller);
            // The settings, fullscreen and overflow buttons are hidden only when the player view
            // has a controller, and these lookups expect those buttons to exist inside it.
            if (playerControlView != null) {
                mBinding.videoPlayer.findViewById(R.id.exo_settings).setVisibility(View.GONE);
                mBinding.videoPlayer.findViewById(R.id.exo_fullscreen).setVisibility(View.GONE);
                mBinding.videoPlayer.findViewById(R.id.exo_overflow_show).setVisibility(View.GONE);
            }

            // Hide next and previous buttons for Exo
            mBinding.videoPlayer.setShowNextButton(false);
            mBinding.videoPlayer.setShowPreviousButton(false);

            // Set exo error message to display mediaItem playback errors
            mBinding.videoPlayer.setErrorMessageProvider(e -> new Pair<>(0, e.getMessage()));

            // A fresh binding has no player, so a new one is built on each view creation after
            // onDestroyView released the previous one.
            if (mBinding.videoPlayer.getPlayer() == null) {
                ExoPlayer player = ExoPlayerHelperKt.buildDefaultExoPlayer(requireContext());
                // add player listener for video playback
                player.addListener(new Player.Listener() {
                    @Override
                    public void onIsPlayingChanged(boolean isPlaying) {
                        // The cover and play button are hidden exactly while the player is
                        // playing. They reappear on pause, buffering or end, so the user can
                        // restart from the button.
                        Player.Listener.super.onIsPlayingChanged(isPlaying);
                        try {
                            mBinding.imageViewCover.setVisibility(isPlaying ?
                                    View.GONE :
                                    View.VISIBLE);


                            mBinding.imageViewPlay.setVisibility(isPlaying ?
                                    View.GONE :
                                    View.VISIBLE);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                // load video uri and prepare the player
                player.setMediaItem(MediaItem.fromUri(ParseQiniuUrlKt.parse2Qiniu4video(mContentBean == null ? mSupermarketCommodityModel.getGoodsVideoURL() : mContentBean.getContent().getCommodityDetailsModel().getGoodsVideoURL())));
                // prepare loads the media, but nothing here calls play; playback starts from
                // replayVideo through the play button.
                player.prepare();
                // set player instance to player view
                mBinding.videoPlayer.setPlayer(player);
            }
        }
        return mBinding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // The player is released while the binding still references the player view, and the next
        // onCreateView builds a new one.
        if (mBinding.videoPlayer.getPlayer() != null)
            mBinding.videoPlayer.getPlayer().release();
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        // PlayerView.onPause is the view's own pause hook, and the player itself is paused
        // separately by pauseVideo.
        mBinding.videoPlayer.onPause();
        pauseVideo();
        super.onPause();
    }

    public void pauseVideo() {
        // Pauses only a player that is currently playing, and does nothing when there is no
        // player.
        if (mBinding.videoPlayer != null && mBinding.videoPlayer.getPlayer() != null) {
            if (mBinding.videoPlayer.getPlayer().isPlaying()) {
                mBinding.videoPlayer.getPlayer().pause();
            }
        }
    }

    public void replayVideo() {
        // Resumes only when not already playing; a player that has reached its end is first moved
        // back to the start.
        if (mBinding.videoPlayer != null && mBinding.videoPlayer.getPlayer() != null) {
            if (!mBinding.videoPlayer.getPlayer().isPlaying()) {
                if (mBinding.videoPlayer.getPlayer().getPlaybackState() == Player.STATE_ENDED) {
                    mBinding.videoPlayer.getPlayer().seekTo(0);
                }
                mBinding.videoPlayer.getPlayer().play();
            }
        }
    }

    public void showMinVideoDialog() {
        PlayerView videoPlayer = mBinding.videoPlayer;
    }

    public void hideMinVideoDialog() {
        PlayerView videoPlayer = mBinding.videoPlayer;

    }

    public void setVideoPlayCallbacks(VideoPlayCallbacks videoPlayCallbacks) {}


    public interface VideoPlayCallbacks {
        void onPlay();

        void onPause();
    }

}
