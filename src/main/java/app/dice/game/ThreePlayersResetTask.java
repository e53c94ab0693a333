/*
 * A Runnable that sets the second dice button's text back to "Dice" and plays a Tada animation on
 * the second dice card, using the ThreePlayers screen passed in.
 */
package app.dice.game;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.zalteren.ludodice.ThreePlayers;

public class ThreePlayersResetTask implements Runnable {

    private final ThreePlayers players;

    public ThreePlayersResetTask(ThreePlayers players) {
        this.players = players;
    }

    @Override
    public void run() {
        players.secondDiceButton.setText("Dice");
        YoYo.with(Techniques.Tada).duration(500).repeat(1).playOn(players.secondDiceCard);

    }
}
