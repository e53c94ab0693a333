/*
 * On each click, plays the game's hover sound when music is on, and does nothing else.
 */
package app.dice.game;

import android.view.View;

import com.zalteren.ludodice.SinglePlayer;

public class SoundToggleClickListener implements View.OnClickListener {

    public final SinglePlayer game;

    public SoundToggleClickListener(SinglePlayer game) {
        this.game = game;
    }

    @Override
    public void onClick(View v) {
        if (game.isMusicOn()) game.playHoverSound();
    }
}
