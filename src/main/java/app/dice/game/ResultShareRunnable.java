/*
 * Opens SystemShareActivity from the SinglePlayer screen with a text naming the phone as winner by
 * the given points and the icon tag phone, then finishes that screen. RollClickListener passes the
 * score margin as points.
 */
package app.dice.game;

import android.content.Intent;

import com.zalteren.ludodice.SinglePlayer;
import com.zalteren.ludodice.SystemShareActivity;

public class ResultShareRunnable implements Runnable {

    public final SinglePlayer game;
    public final int points;

    public ResultShareRunnable(SinglePlayer game, int points) {
        this.game = game;
        this.points = points;
    }

    @Override
    public void run() {
        game.startActivity(new Intent(game, SystemShareActivity.class).putExtra("result",
                "Phone won the game with " + points + " coins").putExtra("result_icon", "phone"));
        game.finish();
    }
}
