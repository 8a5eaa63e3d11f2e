package com.alrezo.ui.main.mine.seller.releaseCommodity;

import android.content.Context;
import android.content.Intent;
import androidx.fragment.app.Fragment;

import com.alrezo.tornado.ui.base.AbstractBaseActivity;

/**
 * 商户监控列表
 */

public class MerchantMonitoringActivity extends AbstractBaseActivity implements MerchantMonitoringFragment.Callbacks {

	/**
	 * Result extra keys read by the caller when this activity finishes with RESULT_OK.
	 */
	public static final String RESULT_KEY_MONITORING_KEY_ID = "result_key_monitoring_key_id";
	public static final String RESULT_KEY_MONITORING_NAME = "result_key_monitoring_name";

	public static Intent newIntent(Context context) {
		return new Intent(context, MerchantMonitoringActivity.class);
	}

	@Override
	protected Fragment createFragment() {
		return MerchantMonitoringFragment.newInstance();
	}

	@Override
	public void onItemClick(int monitoringManageKeyID, String monitoringName) {
		// The result is written into the launching intent and sent back with it, so any extras it
		// already carried are returned too.
		getIntent().putExtra(RESULT_KEY_MONITORING_KEY_ID, monitoringManageKeyID);
		getIntent().putExtra(RESULT_KEY_MONITORING_NAME, monitoringName);
		setResult(RESULT_OK, getIntent());
		finish();
	}

}
