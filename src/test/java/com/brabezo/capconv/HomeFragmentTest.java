/*
 * Drives the real activity under Robolectric by typing into the value field and clicking unit
 * buttons, then checks the three result lines, the keyboard and the error dialog. Each test gets a
 * freshly set-up activity.
 */
package com.brabezo.capconv;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {
    ActivityController<MainActivity> app = Robolectric.buildActivity(MainActivity.class).setup();

    TextView view(int id) {
        return app.get().findViewById(id);
    }

    /**
     * Opening the keyboard first means the final check proves that the click hid it.
     */
    void press(int button, String input) {
        view(R.id.value).setText(input);
        InputMethodManager keyboard = app.get().getSystemService(InputMethodManager.class);
        keyboard.showSoftInput(view(R.id.value), 0);
        view(button).performClick();
        assertFalse(shadowOf(keyboard).isSoftInputVisible());
    }

    /**
     * Lines are read in micro, nano, pico order.
     */
    void assertLines(String... lines) {
        assertArrayEquals(lines, new String[] {view(R.id.microtext).getText().toString(),
                view(R.id.nanotext).getText().toString(), view(R.id.picotext).getText().toString()});
    }

    @Test
    public void startsWithEmptyLinesAndAddsHomeOnce() {
        assertLines("", "", "");
        // Recreation restores saved state, so a count of one shows HomeFragment was not added
        // twice.
        app.recreate();
        assertEquals(1, app.get().getSupportFragmentManager().getFragments().size());
    }

    @Test
    public void convertsFromEachUnit() {
        press(R.id.bmicro, "2.5");
        // Each unit step is a factor of 1000: 2.5 micro gives 2500 nano and 2500000 pico.
        assertLines("2.5 Micro", "2500.0 Nano", "2500000.0 Pico");
        press(R.id.bnano, "5");
        assertLines("0.005 Micro", "5.0 Nano", "5000.0 Pico");
        press(R.id.bpico, "5000000");
        assertLines("5.0 Micro", "5000.0 Nano", "5000000.0 Pico");
    }

    @Test
    public void rejectsInvalidInputAndKeepsTheLines() {
        // A valid press fills the lines first, so the last check shows that bad input leaves them
        // unchanged.
        press(R.id.bmicro, "1");
        press(R.id.bpico, "x");
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Alert!!!", shadowOf(dialog).getTitle());
        assertEquals("Invalid Data", shadowOf(dialog).getMessage());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs the queued main-thread work from the click so the dismissal lands before isShowing
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertLines("1.0 Micro", "1000.0 Nano", "1000000.0 Pico");
    }
}
