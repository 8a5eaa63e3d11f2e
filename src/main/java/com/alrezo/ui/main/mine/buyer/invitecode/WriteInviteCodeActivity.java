/*
 * Hosts WriteInviteCodeFragment and passes it an optional agency UUID, carried from the launching
 * intent into the fragment's arguments.
 */
package com.alrezo.ui.main.mine.buyer.invitecode;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

import com.alrezo.ui.base.AbstractBaseActivity;

public class WriteInviteCodeActivity extends AbstractBaseActivity {

	private static final String EXTRA_AGENCY_UUID = "extra_agency_uuid";

	/**
	 * agencyUUID may be null; it is stored as given, and the fragment then starts with an empty
	 * field.
	 */
	public static Intent newIntent(Context packageContext, @Nullable String agencyUUID) {
		Intent intent = new Intent(packageContext, WriteInviteCodeActivity.class);
		intent.putExtra(EXTRA_AGENCY_UUID, agencyUUID);
		return intent;
	}

	@Override
	protected Fragment createFragment() {
		// Null when the extra was absent or null; the fragment treats that as no prefill.
		final String agencyUUID = getIntent().getStringExtra(EXTRA_AGENCY_UUID);
		return WriteInviteCodeFragment.newInstance(agencyUUID);
	}
}
