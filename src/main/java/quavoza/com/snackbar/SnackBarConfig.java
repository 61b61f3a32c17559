/*
 * Holds snack bar timing constants, implicitly public static final in this annotation type.
 */
package quavoza.com.snackbar;

public @interface SnackBarConfig {
    int TIME_INTERVAL = 3500;
    int ANIMATION = 300;
}
