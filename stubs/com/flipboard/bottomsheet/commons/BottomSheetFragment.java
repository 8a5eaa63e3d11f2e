// Stand-in for BottomSheetFragment of flipboard's bottomsheet-commons (com.flipboard.bottomsheet, not served): a
// fragment shown as a sheet; dismiss takes it away.
package com.flipboard.bottomsheet.commons;

import androidx.fragment.app.Fragment;

public class BottomSheetFragment extends Fragment {

    public void dismiss() {
        if (isAdded()) getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
    }
}
