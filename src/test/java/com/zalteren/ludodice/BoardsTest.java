/*
 * Robolectric tests for the TwoPlayers board, opened through MainActivity's two_users button, and
 * for ThreePlayers. Each test reads the board's public lists to know which cell each roll reveals
 * and what it scores. Some rearrange numbers before playing to force a winner or a tie. Rolls are
 * clicks on the dice views. Results come from toasts, saved win counts and the next started
 * activity, once the main looper has run for 2.5 s.
 */
package com.zalteren.ludodice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;

import app.dice.game.DiceApplication;

import d.d.b.a.a.l;

import java.io.File;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BoardsTest {

    /**
     * Kept so tests can drive pause, stop, destroy and restart on the same board.
     */
    private ActivityController<TwoPlayers> controller;
    private TwoPlayers game;

    /** Opens the two-player board as the main screen's two_users does; music is then on. */
    @Before
    public void start() {
        AppStart.knowMedia();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.two_users).performClick();
        // Replays the intent MainActivity started, so the board gets the same extras it would on a
        // device.
        controller = Robolectric.buildActivity(TwoPlayers.class, shadowOf(main).getNextStartedActivity()).setup();
        game = controller.get();
    }

    /**
     * Runs main-looper tasks due within the given time; idle(0) runs only what is due now.
     */
    private void idle(int millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * A cell's score is its entry in numbers, e.g. cell 5 scores numbers.get(5).
     */
    private int value(int cell) {
        return game.numbers.get(cell);
    }

    /**
     * Returns 0 when the file or key was never written, so a count of 1 proves exactly one win was
     * saved.
     */
    private int wins(String file, String key) {
        return game.getSharedPreferences(file, Context.MODE_PRIVATE).getInt(key, 0);
    }

    /** Plays 18 alternating rolls each; every roll reveals the player's next cell and scores it. */
    private void play() {
        int first = 0, second = 0;
        for (int turn = 0; turn < 18; turn++) {
            // userNumbers and systemNumbers give the cell each side reveals on its turn-th roll.
            int cell = game.userNumbers.get(turn);
            // Captured before the click because the click replaces hoverPlayer; the old player
            // must then be in END, that is, released.
            MediaPlayer hover = game.hoverPlayer;
            game.firstDiceButton.performClick();
            if (hover != null) {
                assertEquals(ShadowMediaPlayer.State.END, shadowOf(hover).getState());
            }
            first += value(cell);
            // After a roll the number label moves to the top and loses its background. That
            // uncovers the value below, which turns blue for the first player.
            assertEquals(Gravity.TOP | Gravity.CENTER_HORIZONTAL, game.numberButtons[cell].getGravity());
            assertNull(game.numberButtons[cell].getBackground());
            assertEquals(R.drawable.blue_button, shadowOf(game.shuffledLabels[cell].getBackground()).getCreatedFromResId());
            assertEquals("" + first, game.firstUserScore.getText().toString());

            // The second player's click comes after the first's, so each pair of clicks is one
            // round.
            cell = game.systemNumbers.get(turn);
            game.secondDiceButton.performClick();
            second += value(cell);
            assertEquals(R.drawable.red_button, shadowOf(game.shuffledLabels[cell].getBackground()).getCreatedFromResId());
            assertEquals("" + second, game.secondUserScore.getText().toString());
        }
    }

    /** Gives each round's higher value to the second player and returns the winning margin. */
    private int secondWinsEachRound() {
        int margin = 0;
        for (int turn = 0; turn < 18; turn++) {
            int firstCell = game.userNumbers.get(turn), secondCell = game.systemNumbers.get(turn);
            // Values are distinct, so after the swap the second player wins every round outright.
            // For example, 40 against 25 becomes 25 against 40, adding 15 to the margin.
            if (value(firstCell) > value(secondCell)) {
                java.util.Collections.swap(game.numbers, firstCell, secondCell);
            }
            margin += value(secondCell) - value(firstCell);
        }
        return margin;
    }

    /** A finger's tap, which a view that is not clickable ignores. */
    private void tap(View view) {
        // DOWN then UP at point (1,1) go through the view's own touch handling, whereas
        // performClick calls the listener directly. The click the view posts on release runs in
        // the idle(0) that follows.
        long now = SystemClock.uptimeMillis();
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 1, 1, 0));
        }
        idle(0);
    }

    @Test
    public void secondPlayerWaitsForTheFirstRoll() {
        // Before any first roll, the second dice does nothing, so its turn count stays 0.
        tap(game.secondDiceButton);
        assertEquals(0, game.secondTurnCount);
        tap(game.firstDiceButton);
        tap(game.secondDiceButton);
        assertEquals(1, game.secondTurnCount);
    }

    @Test
    public void wholeGameWonBySecondPlayerOpensTheShareScreen() {
        // Values must be rearranged before any roll, because play reads them as the cells are
        // revealed.
        int margin = secondWinsEachRound();
        play();
        assertEquals("Second User won Game", ShadowToast.getTextOfLatestToast());
        assertEquals(1, wins("Second_user_Won", "System_value"));
        // No result screen yet; it opens only after a delay, reached by idling 2.5 s.
        assertNull(shadowOf(game).getNextStartedActivity());
        idle(2500);
        Intent share = shadowOf(game).getNextStartedActivity();
        assertEquals(TwoPlayerShare.class.getName(), share.getComponent().getClassName());
        // The margin is the sum of each round's difference, e.g. rounds won by 15 and 30 give "...
        // with 45 coins".
        assertEquals("Second User won the game with " + margin + " coins", share.getStringExtra("result"));
        assertEquals("SecondUser", share.getStringExtra("result_icon"));
        // The board finishes itself once it has started the share screen.
        assertTrue(game.isFinishing());
    }

    @Test
    public void tieGoesToTheFirstPlayer() {
        // Every cell worth 7 makes both totals 18 * 7 = 126. The board gives that tie to the first
        // player, with a margin of 0 and no " coins" suffix.
        for (int cell = 1; cell <= 36; cell++) {
            game.numbers.set(cell, 7);
        }
        play();
        assertEquals("First User won Game", ShadowToast.getTextOfLatestToast());
        assertEquals(1, wins("First_User_Won", "User_value"));
        idle(2500);
        Intent share = shadowOf(game).getNextStartedActivity();
        assertEquals("First User won the game with 0", share.getStringExtra("result"));
        assertEquals("FirstUser", share.getStringExtra("result_icon"));
    }

    @Test
    public void musicOffStillCountsTheWinAndDestroyClearsTheCache() throws Exception {
        // commit writes synchronously, so the board reads music as off from the first roll on.
        game.getSharedPreferences("MusicMode", Context.MODE_PRIVATE).edit().putBoolean("key_name", false).commit();
        secondWinsEachRound();
        play();
        idle(2500);
        assertEquals("SecondUser", shadowOf(game).getNextStartedActivity().getStringExtra("result_icon"));
        assertEquals(1, wins("Second_user_Won", "System_value"));
        // With music off no win sound was created, yet the win was still counted.
        assertNull(game.winPlayer);

        File cache = game.getCacheDir();
        // The cache must hold a file; after destroy the whole cache directory is gone, not just
        // its contents.
        assertTrue(new File(cache, "a.tmp").createNewFile());
        controller.pause().stop().destroy();
        assertFalse(cache.exists());

        // A new board built without MainActivity's intent. Its first-player win count starts at 0
        // because only the second player had won so far.
        game = Robolectric.buildActivity(TwoPlayers.class).setup().get();
        for (int cell = 1; cell <= 36; cell++) {
            game.numbers.set(cell, 7);
        }
        play();
        idle(2500);
        assertEquals("FirstUser", shadowOf(game).getNextStartedActivity().getStringExtra("result_icon"));
        assertEquals(1, wins("First_User_Won", "User_value"));
    }

    @Test
    public void restartShowsTheInterstitialAndLoadsTheNext() {
        // Built with the board before DiceApplication.interstitialAd is read and held.
        new DiceApplication(game);
        l shown = DiceApplication.interstitialAd;
        controller.pause().stop().restart();
        idle(0);
        // Across the restart, the held instance's a() turns false, and a different instance whose
        // a() is true replaces it.
        assertFalse(shown.a());
        assertNotSame(shown, DiceApplication.interstitialAd);
        assertTrue(DiceApplication.interstitialAd.a());
    }

    @Test
    public void threePlayersSecondRollsByItself() {
        ThreePlayers three = Robolectric.buildActivity(ThreePlayers.class).setup().get();
        int first = 0, second = 0;
        for (int turn = 0; turn < 18; turn++) {
            // Tapping the second dice first never adds a turn: its count stays at the number of
            // rounds already played.
            three.secondDiceButton.performClick();
            assertEquals(turn, three.secondTurnCount);
            three.firstDiceButton.performClick();
            first += three.numbers.get(three.userNumbers.get(turn));
            // Scores here carry a "$" prefix, unlike the plain numbers on the two-player board.
            assertEquals("$" + first, three.firstUserScore.getText().toString());
            assertEquals(turn, three.secondTurnCount);
            // The second side's roll lands during this second. The next round's first check then
            // sees its count one higher.
            idle(1000);
            second += three.numbers.get(three.systemNumbers.get(turn));
            assertEquals("$" + second, three.secondUserScore.getText().toString());
        }
        // Equal totals count as the user's win, since only first < second gives the system toast.
        assertEquals(first < second ? "System own Game" : "User own Game", ShadowToast.getTextOfLatestToast());
    }
}
