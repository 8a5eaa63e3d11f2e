// Stand-in for MDAdapter of the renamed material-dialogs 0.9.x copy (com.rename.materialdialogs, not served): an
// adapter given to Builder.adapter() that implements it is handed the dialog it is shown in.
package com.rename.materialdialogs.internal;

import com.rename.materialdialogs.MaterialDialog;

public interface MDAdapter {
    void setDialog(MaterialDialog dialog);
}
