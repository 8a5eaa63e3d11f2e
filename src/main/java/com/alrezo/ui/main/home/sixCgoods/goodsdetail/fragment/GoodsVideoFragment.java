package com.alrezo.ui.main.home.sixCgoods.goodsdetail.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.alrezo.tornado.R;
import com.alrezo.tornado.model.bean.CommodityContentBean;
import com.alrezo.tornado.view.IjkVideoView;

/**
 * The goods video of the older goods detail: it plays the goods' video (goodsVideoURL) while the video page shows,
 * and pauses when the picture page is turned to.
 */
public class GoodsVideoFragment extends Fragment {
    private static final String ARGS_GOODS = "args_goods";

    private CommodityContentBean goodsModel;
    private IjkVideoView videoView;

    public static GoodsVideoFragment newInstance(CommodityContentBean goodsModel) {
        Bundle args = new Bundle();
        args.putSerializable(ARGS_GOODS, goodsModel);
        GoodsVideoFragment fragment = new GoodsVideoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            goodsModel = (CommodityContentBean) getArguments().getSerializable(ARGS_GOODS);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_goods_video, container, false);
        videoView = view.findViewById(R.id.goods_video_view);
        if (goodsModel != null) {
            videoView.setVideoPath(goodsModel.getGoodsVideoURL());
            videoView.start();
        }
        return view;
    }

    public void replayVideo() {
        if (videoView != null && goodsModel != null) {
            videoView.setVideoPath(goodsModel.getGoodsVideoURL());
            videoView.start();
        }
    }

    public void pauseVideo() {
        if (videoView != null) videoView.pause();
    }

    /** The video plays in its page only (no full screen), so a back press is never taken here. */
    public boolean playerViewBackPressed() {
        return false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        videoView.release(true);
        videoView = null;
    }
}
