/*
 * Abstract base for the footprint list pages: subclasses supply edit mode, selection counting,
 * deletion and data updates of type T, while the item-click, delete-dialog and XRecyclerView
 * loading hooks are empty defaults that a subclass may override.
 */
package com.alrezo.tornado.ui.main.mine.buyer.myFootprint;

import android.content.Context;
import android.os.Bundle;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.alrezo.tornado.listener.ItemClickLisenter;
import com.alrezo.tornado.ui.base.BaseFragmentWithCallback;
import com.alrezo.tornado.ui.base.FragmentCallbacks;
import com.alrezo.tornado.ui.dialog.DeleteDialogFragment;

public abstract class BaseMyfootprintFragment<T> extends BaseFragmentWithCallback<BaseMyfootprintFragment.Callbacks> implements ItemClickLisenter , DeleteDialogFragment.DialogClickLisenter, XRecyclerView.LoadingListener
{

	/**
	 * Set through setCallbacks, which also hands the callbacks to the base class, where the pages
	 * read them as fragmentCallbacks.
	 */
	protected Callbacks mCallbacks;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
	}

	public BaseMyfootprintFragment()
	{
	}

	public abstract void setEditMode(boolean editMode);

	public abstract int getSelectCount();

	public abstract void deleteItems();

	public abstract void onNotiftDataChange(T t);

	@Override
	public void deleteCollect()
	{

	}

	@Override
	public void onItemLongClick(int position)
	{

	}

	@Override
	public void onItemClick(int position)
	{

	}

	@Override
	public void onRefresh()
	{

	}

	@Override
	public void onLoadMore()
	{

	}

	@Override
	public void onAttach(Context context)
	{
		super.onAttach(context);
	}

	@Override
	public void onDetach()
	{
		super.onDetach();
	}

	/**
	 * Stores the callbacks here and passes the same object to the base class, so mCallbacks and
	 * the base copy always point to one host; overriding without calling this leaves them out of
	 * step.
	 */
	public void setCallbacks(Callbacks callbacks)
	{
		mCallbacks = callbacks;
		super.setCallbacks(callbacks);
	}

	/**
	 * Fragment 回调接口
	 */
	public interface Callbacks extends FragmentCallbacks
	{

		/**
		 * Reports how many items are selected after any change, so the host can update its delete
		 * controls.
		 */
		void onSelectedChange(int selectCount);
	}
}
