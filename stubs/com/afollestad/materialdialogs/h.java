// Stand-in for the material-dialogs library's Theme: light (a) or dark (b).
package com.afollestad.materialdialogs;

public enum h {
    a, b
}
