// Stand-in for DialogAction of the renamed material-dialogs 0.9.x copy (com.rename.materialdialogs, not served).
package com.rename.materialdialogs;

public enum DialogAction {
    POSITIVE,
    NEUTRAL,
    NEGATIVE
}
