/*
 * Robolectric tests of FilterActivity on its own: how focus clears fields, which field and type it
 * hands back, and the warning bar from SnackBar with its timing.
 */
package com.tornenia.atlasyazilim.metroradar.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.tornenia.atlasyazilim.metroradar.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import quavoza.com.snackbar.SnackBarConfig;

@RunWith(RobolectricTestRunner.class)
public class FilterActivityTest {
    private FilterActivity activity;
    private EditText plaka;
    private EditText seferNo;
    private EditText pnrNo;

    @Before
    public void open() {
        activity = Robolectric.buildActivity(FilterActivity.class).setup().get();
        plaka = activity.findViewById(R.id.txtPlaka);
        seferNo = activity.findViewById(R.id.txtSeferNo);
        pnrNo = activity.findViewById(R.id.txtPnrNo);
    }

    @Test
    public void focusingAFieldClearsTheOtherTwo() {
        plaka.setText("06 P 1");
        seferNo.setText("1");
        // Focusing pnrNo clears plaka and seferNo; after pnrNo is filled, focusing seferNo clears
        // plaka and pnrNo.
        pnrNo.requestFocus();
        pnrNo.setText("R1");
        seferNo.requestFocus();

        assertEquals("", plaka.getText().toString());
        assertEquals("", pnrNo.getText().toString());
    }

    @Test
    public void filterReturnsTheFirstFilledFieldTrimmedAndUpperCasedWithItsType() {
        // seferNo and pnrNo are both filled; seferNo comes first, so only it is returned, trimmed
        // and uppercased, with type 2.
        seferNo.setText("  ab 12 ");
        pnrNo.setText("r1");

        activity.findViewById(R.id.iv_buttonFilter).performClick();

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("AB 12", shadowOf(activity).getResultIntent().getStringExtra("filterData"));
        assertEquals(2, shadowOf(activity).getResultIntent().getIntExtra("type", 0));
    }

    @Test
    public void emptyFormShowsTheWarningBarForItsTime() {
        activity.findViewById(R.id.iv_buttonFilter).performClick();

        TextView message = activity.findViewById(R.id.snack_bar_tv_message);
        assertEquals(activity.getString(R.string.enfazlaBiralaniDoldur), message.getText().toString());
        assertEquals(activity.getColor(R.color.snackBarColorNotificationWaring),
                ((ColorDrawable) activity.findViewById(R.id.snack_bar_message_container).getBackground()).getColor());
        // After TIME_INTERVAL the bar is still shown, since the slide-out waits ANIMATION plus
        // TIME_INTERVAL; two more ANIMATION spans reach the slide-out and then the removal one
        // ANIMATION after it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(SnackBarConfig.TIME_INTERVAL));
        assertEquals(message, activity.findViewById(R.id.snack_bar_tv_message));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2 * SnackBarConfig.ANIMATION));
        assertNull(activity.findViewById(R.id.snack_bar_tv_message));
    }

    @Test
    public void closeButtonHidesTheBarAtOnce() {
        activity.findViewById(R.id.iv_buttonFilter).performClick();

        // No looper time passes here: the button's listener removes the view directly.
        activity.findViewById(R.id.snack_bar_btn_close).performClick();

        assertNull(activity.findViewById(R.id.snack_bar_tv_message));
    }
}
