/*
 * Opens SystemShareActivity from the SinglePlayer screen with a text naming the user as winner by
 * the given points and the icon tag user, then finishes that screen. RollClickListener passes the
 * score margin as points.
 */
package app.dice.game;

import android.content.Intent;

import com.zalteren.ludodice.SinglePlayer;
import com.zalteren.ludodice.SystemShareActivity;

public class UserResultShareRunnable implements Runnable {

    public final SinglePlayer game;
    public final int points;

    public UserResultShareRunnable(SinglePlayer game, int points) {
        this.game = game;
        this.points = points;
    }

    @Override
    public void run() {
        game.startActivity(new Intent(game, SystemShareActivity.class).putExtra("result",
                "User won the game with " + points + " coins").putExtra("result_icon", "user"));
        game.finish();
    }
}
