/*
 * Shows a message bar inside the activity's content view and removes it through delayed posts on
 * that view, so each call adds and tears down its own bar with no shared state.
 */
package quavoza.com.snackbar;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

/**
 * Message bar at the top of the screen. It slides in, stays SnackBarConfig.TIME_INTERVAL ms and
 * slides out; its close button hides it at once.
 */
public final class SnackBar {
    private SnackBar() {
    }

    public static void show(Activity activity, String message, int backgroundColor) {
        final ViewGroup root = activity.findViewById(android.R.id.content);
        // attachToRoot is false, so the root supplies layout params without the bar being added
        // before its color, text and listener are set.
        final View bar = LayoutInflater.from(activity).inflate(R.layout.snackbar_top_layout, root, false);
        bar.findViewById(R.id.snack_bar_message_container).setBackgroundColor(activity.getResources().getColor(backgroundColor, null));
        ((TextView) bar.findViewById(R.id.snack_bar_tv_message)).setText(message);
        bar.findViewById(R.id.snack_bar_btn_close).setOnClickListener(view -> root.removeView(bar));
        root.addView(bar);
        bar.startAnimation(slide(-1, 0));
        // The wait covers the slide-in plus the stay; the removal below waits one more ANIMATION
        // for the slide-out.
        root.postDelayed(() -> {
            // A bar already closed with its button has no parent, so the slide-out is skipped.
            if (bar.getParent() != null) {
                bar.startAnimation(slide(0, -1));
                root.postDelayed(() -> root.removeView(bar), SnackBarConfig.ANIMATION);
            }
        }, SnackBarConfig.ANIMATION + SnackBarConfig.TIME_INTERVAL);
    }

    private static Animation slide(float fromY, float toY) {
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(SnackBarConfig.ANIMATION);
        // Keeps the bar where the animation ends, so after sliding up by its own height it stays
        // out of sight until it is removed.
        animation.setFillAfter(true);
        return animation;
    }
}
