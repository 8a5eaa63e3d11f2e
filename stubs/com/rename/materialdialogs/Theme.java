// Stand-in for Theme of the renamed material-dialogs 0.9.x copy (com.rename.materialdialogs, not served).
package com.rename.materialdialogs;

public enum Theme {
    LIGHT,
    DARK
}
