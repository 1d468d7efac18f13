/*
 * Drives the lottery dialog inside a Robolectric activity. A draw against the local backend first
 * shows the fetching status, then delivers a lot with a non-empty di and switches to the
 * interpreting status. Pressing back closes the dialog, releases its media player and delivers
 * nothing. With no backend started, the dialog removes itself and toasts a network error. Each
 * test that starts the server stops it in finally, so the port is free for the next test.
 */
package com.solrinex.feature.draw.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.view.KeyEvent;
import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;
import backend.LocalBackend;
import com.fortuneapp.main.resources.generated.R;
import com.models.lottery.data.entity.bean.LotteryResult;
import com.sun.net.httpserver.HttpServer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class LotteryDialogFragmentTest {

    private LotteryDialogFragment show() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // ShadowMediaPlayer needs media info registered for a data source before a player can use
        // it. This gives the dialog's raw sound a 100 ms duration and no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://"
                + activity.getPackageName() + "/" + R.raw.unsigned), new ShadowMediaPlayer.MediaInfo(100, 0));
        LotteryDialogFragment dialog = new LotteryDialogFragment(activity);
        dialog.show(activity.getSupportFragmentManager(), "lottery");
        // Runs the show transaction now, so getView and getDialog are ready when show returns.
        activity.getSupportFragmentManager().executePendingTransactions();
        return dialog;
    }

    private String status(LotteryDialogFragment dialog) {
        return ((TextView) dialog.getView().findViewById(R.id.status_text)).getText().toString();
    }

    @Test
    public void drawPlaysTheLevelAnimationThenDeliversTheResult() throws Exception {
        HttpServer server = LocalBackend.start();
        try {
            // A one-element array lets the listener lambda store the result where the test can
            // read it.
            LotteryResult[] result = {null};
            LotteryDialogFragment dialog = show();
            dialog.setResultListener(lottery -> result[0] = lottery);
            assertEquals("正在为您取签", status(dialog));
            // Returns once the listener has stored a result, after which the status must already
            // have moved on from fetching to interpreting.
            LocalBackend.await(() -> result[0] != null);
            assertNotNull(result[0]);
            assertFalse(result[0].getDi().isEmpty());
            assertEquals("正在为您解签", status(dialog));
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void backClosesTheDialogReleasesItsPlayerAndNoResultArrives() throws Exception {
        HttpServer server = LocalBackend.start();
        try {
            LotteryResult[] result = {null};
            ShadowMediaPlayer[] player = {null};
            // Keeps the shadow of the player the dialog creates, so its state can be checked after
            // the dialog is gone.
            ShadowMediaPlayer.setCreateListener((created, shadow) -> player[0] = shadow);
            LotteryDialogFragment dialog = show();
            dialog.setResultListener(lottery -> result[0] = lottery);
            // Only the key-down event of back is sent to the dialog.
            dialog.getDialog().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            // The result should never arrive here, so the assertNull below passes only if await
            // returns without its condition holding; this gives a late result time to show up.
            LocalBackend.await(() -> result[0] != null);
            assertFalse(dialog.isAdded());
            assertNull(result[0]);
            // END is the state a ShadowMediaPlayer is in after release.
            assertEquals(ShadowMediaPlayer.State.END, player[0].getState());
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void emptyResultClosesTheDialogWithANetworkError() throws Exception {
        LotteryDialogFragment dialog = show();
        // No server was started in this test, so the request fails and the dialog closes itself.
        LocalBackend.await(() -> !dialog.isAdded());
        assertFalse(dialog.isAdded());
        assertEquals("网络错误", ShadowToast.getTextOfLatestToast());
    }
}
