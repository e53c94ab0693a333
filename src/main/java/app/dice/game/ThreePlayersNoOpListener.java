/*
 * A click listener that does nothing on any click; its constructor accepts a ThreePlayers screen
 * but keeps no reference to it.
 */
package app.dice.game;

import android.view.View;

import com.zalteren.ludodice.ThreePlayers;

public class ThreePlayersNoOpListener implements View.OnClickListener {

    public ThreePlayersNoOpListener(ThreePlayers players) {
    }

    @Override
    public void onClick(View view) {
        // do nothing
    }
}
