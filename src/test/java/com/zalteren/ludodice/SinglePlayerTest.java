/*
 * Robolectric tests for SinglePlayer and the result screens it leads to. play rigs the cell values
 * so one side wins every round. It then taps the user's dice 18 times, letting 1 s pass after each
 * tap for the phone's roll, and checks scores and cell colours along the way. Afterwards the tests
 * read the toast, the saved win count and which media player exists. After 2.5 s they read the
 * result intent, which one test feeds to SystemShareActivity.
 */
package com.zalteren.ludodice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.TextView;

import java.time.Duration;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SinglePlayerTest {

    private SinglePlayer game;

    /** Opens the single-player board as the main screen's single_user does; music is then on. */
    @Before
    public void start() {
        // Lets players that MainActivity and SinglePlayer create during setup find their sources
        // under Robolectric.
        AppStart.knowMedia();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.single_user).performClick();
        // The board is started with the exact intent MainActivity sent.
        game = Robolectric.buildActivity(SinglePlayer.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    private void idle(int millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Gives each round's higher value to the phone or the user, plays 18 taps each followed by the
     * phone's roll 1 s later, and returns the winner's margin.
     */
    private int play(boolean phoneWins) {
        int margin = 0, user = 0, phone = 0;
        for (int turn = 0; turn < 18; turn++) {
            int userCell = game.userNumbers.get(turn), phoneCell = game.systemNumbers.get(turn);
            // Swaps when the order is wrong for the wanted winner. With phoneWins true and values
            // 300 and 120 on the user's and phone's cells, the swap gives the phone 300.
            if (game.numbers.get(userCell) > game.numbers.get(phoneCell) == phoneWins) {
                Collections.swap(game.numbers, userCell, phoneCell);
            }
            // Math.abs serves either winner, e.g. rounds won by 180 and 20 give a margin of 200.
            margin += Math.abs(game.numbers.get(phoneCell) - game.numbers.get(userCell));

            game.userDiceButton.performClick();
            user += game.numbers.get(userCell);
            assertEquals("" + user, game.userScoreView.getText().toString());
            assertEquals(Gravity.TOP | Gravity.CENTER_HORIZONTAL, game.buttonViews[userCell].getGravity());
            assertEquals(R.drawable.blue_button, shadowOf(game.valueViews[userCell].getBackground()).getCreatedFromResId());
            // Right after the tap the phone's score is still the previous total; its roll lands
            // only once 1 s has passed.
            assertEquals("" + phone, game.systemScoreView.getText().toString());
            idle(1000);
            phone += game.numbers.get(phoneCell);
            assertEquals("" + phone, game.systemScoreView.getText().toString());
            assertEquals(R.drawable.red_button, shadowOf(game.valueViews[phoneCell].getBackground()).getCreatedFromResId());
        }
        return margin;
    }

    private int wins(String file, String key) {
        return game.getSharedPreferences(file, Context.MODE_PRIVATE).getInt(key, 0);
    }

    @Test
    public void phoneWinsAndTheResultScreenShowsIt() {
        int margin = play(true);
        // The toast says "System" while the result text says "Phone".
        assertEquals("System won Game", ShadowToast.getTextOfLatestToast());
        assertEquals(1, wins("System_Won", "System_value"));
        // A phone win leaves effectPlayer set and musicPlayer null; a user win is the reverse, as
        // userWins checks.
        assertNotNull(game.effectPlayer);
        assertNull(game.musicPlayer);
        assertNull(shadowOf(game).getNextStartedActivity());
        idle(2500);
        Intent result = shadowOf(game).getNextStartedActivity();
        assertEquals(SystemShareActivity.class.getName(), result.getComponent().getClassName());
        assertTrue(game.isFinishing());

        // The result intent is fed to a real SystemShareActivity to check the text and the red
        // icon that would be shown.
        SystemShareActivity screen = Robolectric.buildActivity(SystemShareActivity.class, result).setup().get();
        assertEquals("Phone won the game with " + margin + " coins",
                ((TextView) screen.findViewById(R.id.result_text)).getText().toString());
        ImageView icon = screen.findViewById(R.id.result_icon);
        assertEquals(R.drawable.red_button, shadowOf(icon.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void userWins() {
        int margin = play(false);
        assertEquals("User won Game", ShadowToast.getTextOfLatestToast());
        assertEquals(1, wins("User_Won", "User_value"));
        assertNotNull(game.musicPlayer);
        assertNull(game.effectPlayer);
        idle(2500);
        Intent result = shadowOf(game).getNextStartedActivity();
        assertEquals("User won the game with " + margin + " coins", result.getStringExtra("result"));
        // "user" is neither "phone" nor "SecondUser", so SystemShareActivity shows it in blue.
        assertEquals("user", result.getStringExtra("result_icon"));
    }

    @Test
    public void musicOffStillCountsTheWinAndOpensTheResult() {
        // With music off, both outcomes still open the result screen and save one win each, and
        // neither win sound is created.
        game.getSharedPreferences("MusicMode", Context.MODE_PRIVATE).edit().putBoolean("key_name", false).commit();
        play(true);
        idle(2500);
        assertEquals("phone", shadowOf(game).getNextStartedActivity().getStringExtra("result_icon"));
        // The second board is built without MainActivity's intent but shares the same preferences,
        // so the win counts of both games add up to 2.
        game = Robolectric.buildActivity(SinglePlayer.class).setup().get();
        play(false);
        idle(2500);
        assertEquals("user", shadowOf(game).getNextStartedActivity().getStringExtra("result_icon"));
        assertEquals(2, wins("System_Won", "System_value") + wins("User_Won", "User_value"));
        assertNull(game.effectPlayer);
        assertNull(game.musicPlayer);
    }

    @Test
    public void phoneDiceOnlyPlaysTheHoverSound() {
        // The phone's dice only replaces and plays the hover sound. After 1 s no turn has been
        // taken and the phone's score still reads 0.
        game.systemDiceButton.performClick();
        assertTrue(game.hoverPlayer.isPlaying());
        idle(1000);
        assertEquals(0, game.userTurnCount + game.systemTurnCount);
        assertEquals("0", game.systemScoreView.getText().toString());
    }

    @Test
    public void resultScreenSharesTheResultText() {
        // Built by hand with the extras TwoPlayers sends. It checks the blue icon for "FirstUser"
        // and that sharing passes the given text unchanged inside a chooser.
        Intent start = new Intent(game, TwoPlayerShare.class)
                .putExtra("result", "First User won the game with 12").putExtra("result_icon", "FirstUser");
        TwoPlayerShare screen = Robolectric.buildActivity(TwoPlayerShare.class, start).setup().get();
        ImageView icon = screen.findViewById(R.id.result_icon);
        assertEquals(R.drawable.blue_button, shadowOf(icon.getDrawable()).getCreatedFromResId());
        screen.findViewById(R.id.share_result).performClick();
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertEquals("First User won the game with 12", share.getStringExtra(Intent.EXTRA_TEXT));
    }
}
