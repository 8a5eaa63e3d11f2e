/*
 * Shows a product's pictures as a paging carousel that moves forward by itself every five seconds.
 * When the view is created, initViewpage takes the image string from the hosting
 * CommodityDetailsActivity2's commodityDetailsBean, makes each entry a page in datasList and posts
 * SHOWVIEW. The handler then passes the list to the adapter and queues the first tick. Ticks, page
 * selections and visibility changes share one handler, each restart clears every pending message
 * before queuing a new five-second tick, and onDestroyView removes them all.
 */
package com.alrezo.ui.main.home.sixCgoods.goodsdetail.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alrezo.tornado.adapter.GoodsTopPicFragmentAdapter;
import com.alrezo.tornado.model.bean.DataInfoBean;
import com.alrezo.tornado.model.bean.commoditydetail.CommodityDetailsBean;
import com.alrezo.tornado.R;
import com.alrezo.ui.main.home.sixCgoods.goodsdetail.CommodityDetailsActivity2;
import com.alrezo.view.CirclePageIndicator;
import com.alrezo.tornado.view.MyViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品详情顶部轮播图
 */
@Deprecated
public class GoodsTopPicFragment extends Fragment implements GoodsTopPicFragmentAdapter.IviewClickCallback {
	
	@BindView(R.id.viewpager)
	MyViewPager viewpager;
	@BindView(R.id.indicator)
	CirclePageIndicator indicator;

	Unbinder unbinder;
	private Thread thread;
	private GoodsTopPicFragmentAdapter goodsTopPicFragmentAdapter;
	public interface Callbacks{
	}
	
	private List<DataInfoBean> datasList = new ArrayList<>();
	
	private CommodityDetailsBean commodityDetailsBean;
	private static final int CAROUSEL_HANDLER = 100;
	private static final int SHOWVIEW = 200;
	private static final int CAROUSEL_TIME = 5000;
	
	/**
	 * Created with the no-argument Handler constructor, so it runs messages on the Looper of the
	 * thread that builds the fragment.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
				case CAROUSEL_HANDLER:
					if(datasList.size()>1){
						// Advances one page and wraps after the last: with three images on page 2,
						// 2 + 1 equals 3, so it goes back to 0. The next tick is not queued here;
						// the page change fires onPageSelected, which queues it. With one image
						// nothing moves, so no further tick follows.
						if(viewpager.getCurrentItem()+1 == datasList.size()){
							viewpager.setCurrentItem(0);
						}else{
							viewpager.setCurrentItem(viewpager.getCurrentItem()+1);
						}
					}
					break;
				case SHOWVIEW:
					goodsTopPicFragmentAdapter.notifyDataChange(datasList);
					handler.sendEmptyMessageDelayed(CAROUSEL_HANDLER,CAROUSEL_TIME);
					break;
			}
		}
	};
	
	public GoodsTopPicFragment() {
	}
	
	/**
	 * The bean given here is used only when initViewpage finds no activity; otherwise it is
	 * replaced by the activity's bean.
	 */
	@SuppressLint("ValidFragment")
	public GoodsTopPicFragment(CommodityDetailsBean commodityDetailsBean) {
		this.commodityDetailsBean = commodityDetailsBean;
	}
	
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_goods_top_pic, container, false);
		unbinder = ButterKnife.bind(this, view);
		initViewpage();
		return view;
	}
	
	
	
	
	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}
	
	
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// unbind sets viewpager to null, and removing the queued messages keeps a pending tick
		// from reaching the nulled viewpager afterwards.
		unbinder.unbind();
		handler.removeCallbacksAndMessages(null);
	}

	/**
	 * 初始化轮播图
	 */
	public void initViewpage() {
		if(getActivity()!=null) {
			// Casts the host to CommodityDetailsActivity2, so under any other activity this throws
			// ClassCastException.
			commodityDetailsBean = ((CommodityDetailsActivity2) getActivity()).commodityDetailsBean;
		}
		if (goodsTopPicFragmentAdapter == null) {
			goodsTopPicFragmentAdapter = new GoodsTopPicFragmentAdapter(getActivity());
		}
		viewpager.setPagingEnabled(true);
		// ViewPager treats a limit below 1 as its default of 1, so the neighbouring pages are
		// still kept.
		viewpager.setOffscreenPageLimit(0);
		viewpager.setCurrentItem(0);
		viewpager.setAdapter(goodsTopPicFragmentAdapter);
		indicator.setViewPager(viewpager);
		goodsTopPicFragmentAdapter.setIviewClickListener(this);
		viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
				
			}
			
			@Override
			public void onPageSelected(int i) {
				// Clearing the queue first gives every page change, manual or automatic, a fresh
				// full five seconds and keeps at most one tick pending.
				handler.removeCallbacksAndMessages(null);
				handler.sendEmptyMessageDelayed(CAROUSEL_HANDLER,CAROUSEL_TIME);
			}
			
			@Override
			public void onPageScrollStateChanged(int i) {
				
			}
		});
		String imron = commodityDetailsBean.getContent().getGoodsDetails().getGoodsImgs();
		// Image URLs come as one comma-separated string, and each entry becomes one page. datasList
		// is cleared first, so a recreated view does not show the pages twice.
		String[] imgs = imron.split(",");
		datasList.clear();
		for (String s : imgs) {
			DataInfoBean dataInfoBean = new DataInfoBean();
			dataInfoBean.setImgUrl(s);
			datasList.add(dataInfoBean);
		}
		
		handler.sendEmptyMessage(SHOWVIEW);
	}
	
	@Override
	public void galleryIviewClick(int position) {
	
	}
	
	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		visibleToUser(isVisibleToUser);
	}
	
	private void visibleToUser(boolean scroll) {
		if (viewpager != null) {
			// Each visibility change returns to the first picture. Becoming visible restarts the
			// five-second countdown, and becoming hidden cancels all pending ticks so the carousel
			// stops while off screen.
			viewpager.setCurrentItem(0);
			if (scroll) {
				handler.removeCallbacksAndMessages(null);
				handler.sendEmptyMessageDelayed(CAROUSEL_HANDLER, CAROUSEL_TIME);
			} else {
				handler.removeCallbacksAndMessages(null);
			}
		}
	}
	
}
