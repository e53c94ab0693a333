/*
 * Sets the system dice button's label back to Dice and plays a 500 ms Tada animation with
 * repeat(1) on the user dice card. RollClickListener posts it one second after each system roll.
 */
package app.dice.game;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.zalteren.ludodice.SinglePlayer;

public class TadaRunnable implements Runnable {

    public final SinglePlayer game;

    public TadaRunnable(SinglePlayer game) {
        this.game = game;
    }

    @Override
    public void run() {
        game.systemDiceButton.setText("Dice");

        YoYo.with(Techniques.Tada).duration(500).repeat(1).playOn(game.userDiceCard);
    }
}
