package com.tornenia.atlasyazilim.metroradar;

import androidx.fragment.app.FragmentActivity;

import quavoza.com.snackbar.SnackBar;

/**
 * Base of both screens: a FragmentActivity that shows messages in the snack bar.
 */
public class BaseActivity extends FragmentActivity {

    /**
     * Type 1 is a warning, any other type an error.
     */
    public void showSnackbar(String message, int type) {
        SnackBar.show(this, message, type == 1 ? R.color.snackBarColorNotificationWaring : R.color.snackBarColorNotificationError);
    }
}
