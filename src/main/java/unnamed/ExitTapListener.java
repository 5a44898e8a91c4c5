/*
 * Counts taps on an exit button and closes the activity once enough arrive without too long a
 * pause between them. The last tap time and the remaining count live in ref holders handed in by
 * the caller, so every click reads and updates the same state. On the final tap it writes the
 * current time to a file, dismisses the dialog, clears the activity's dialog reference and
 * finishes the activity.
 */
package unnamed;

import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;

import com.zenvitix.infoboard.ui.MainActivity;

import java.io.File;
import java.io.FileOutputStream;
import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Ref.IntRef;
import kotlin.jvm.internal.Ref.LongRef;

import kotlin.text.Charsets;

public final class ExitTapListener implements View.OnClickListener {
    public final LongRef tapState;
    public final MainActivity activity;
    public final IntRef tapCounter;
    public final Button exitButton;
    public final AlertDialog dialog;

    public ExitTapListener(LongRef tapState, MainActivity activity, IntRef tapCounter, Button button, AlertDialog exitDialog) {
        this.tapState = tapState;
        this.activity = activity;
        this.tapCounter = tapCounter;
        this.exitButton = button;
        this.dialog = exitDialog;
    }

    @Override
    public final void onClick(View v) {
        int maxTaps = this.activity.maxTapCount;
        long now = System.currentTimeMillis();
        // A zero timestamp means no tap yet, so the first tap never times out. A late tap resets
        // the counter to maxTaps and does not itself count: with a 2000 ms window, a last tap at
        // 10000 and now at 12500, 2500 > 2000, so counting restarts.
        if (this.tapState.element != 0L && now - this.tapState.element > this.activity.doubleTapWindowMs) {
            this.tapCounter.element = maxTaps;
            this.exitButton.setText("Tap " + maxTaps + "× to Exit");
            this.tapState.element = now;
            if (!BuildConfig.DEBUG_LOG) return;
            AppLogger.log("[Standdown] Exit tap counter reset (timeout)");
            return;
        }
        // Each counted tap records its time, so the next tap is measured from this one. If the
        // counter starts at maxTaps = 5, five quick taps take it to 4, 3, 2, 1, 0, and the fifth
        // tap exits.
        this.tapState.element = now;
        this.tapCounter.element = this.tapCounter.element - 1;
        if (this.tapCounter.element <= 0) {
            boolean flagWritten;
            // Persist the stand-down time so the watchdog does not relaunch the app.
            try {
                FileOutputStream fos = new FileOutputStream(new File(this.activity.getFilesDir(), "watchdog_standdown.txt"));
                try {
                    fos.write(String.valueOf(System.currentTimeMillis()).getBytes(Charsets.UTF_8));
                    // sync makes sure the timestamp is on storage before the stream closes and the
                    // activity finishes.
                    fos.getFD().sync();
                }
                catch (Throwable t) {
                    // Closes the stream without hiding the original exception, then rethrows so an
                    // Exception reaches the outer handler, which logs it and reports the flag as
                    // not written.
                    CloseableKt.closeFinally(fos, t);
                    throw t;
                }
                fos.close();
                flagWritten = true;
            }
            catch (Exception e) {
                AppLogger.log("ERROR: ".concat("[Standdown] Failed to write standdown flag: " + e.getMessage()));
                flagWritten = false;
            }
            // The exit goes ahead even when the write failed; flagWritten only changes the log
            // line.
            this.dialog.dismiss();
            this.activity.exitDialog = null;
            AppLogger.log("EVENT: [Standdown] User intentional exit (5-tap complete). Flag written=" + flagWritten + ". Watchdog will not relaunch.");
            this.activity.finish();
            return;
        }
        this.exitButton.setText("Tap " + this.tapCounter.element + "× to Exit");
        // The tap number is the count of taps used so far: maxTaps 5 with counter 3 gives tap 2 of
        // 5.
        String msg = "[Standdown] Exit tap " + (maxTaps - this.tapCounter.element) + " of " + maxTaps;
        if (!BuildConfig.DEBUG_LOG) return;
        AppLogger.log(msg);
    }
}
