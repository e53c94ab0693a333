/*
 * Runs TwoPlayers' onCreate first, so the dice views already exist. It then replaces the listeners
 * set there. The tests show the second side's roll arriving 1 s after the first side's tap.
 */
package com.zalteren.ludodice;

import android.os.Bundle;

import app.dice.game.ThreePlayersNoOpListener;
import app.dice.game.ThreePlayersRollListener;

/**
 * TwoPlayers' board where the second player rolls by itself: only the first dice takes taps.
 */
public class ThreePlayers extends TwoPlayers {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        firstDiceButton.setOnClickListener(new ThreePlayersRollListener(ThreePlayers.this));
        secondDiceButton.setOnClickListener(new ThreePlayersNoOpListener(ThreePlayers.this));
    }
}
