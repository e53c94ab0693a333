/*
 * Handles the first player's roll on the two-player screen. It plays an optional hover sound, then
 * adds the value of the cell that userNumbers picks for this turn. It reveals that cell with the
 * blue drawable and passes the turn to the second button. Two seconds later it resets the first
 * button to "Dice" with a shake animation. This listener never checks for the end of the game.
 * TwoPlayersSecondRollListener does that, and it is also the code that makes the first button
 * clickable again.
 */
package app.dice.game;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.zalteren.ludodice.R;
import com.zalteren.ludodice.TwoPlayers;

public class TwoPlayersRollListener implements View.OnClickListener {
    private final TwoPlayers players;

    public TwoPlayersRollListener(TwoPlayers players) {
        this.players = players;
    }

    @Override
    public void onClick(View view) {
        if (players.isMusicOn()) {
            players.playHoverSound();
        }

        // firstTurnCount indexes userNumbers, which gives the cell index used by numbers,
        // numberButtons and shuffledLabels; all of these lookups must run before the increment
        // below.
        players.firstUserCount = players.firstUserCount + players.numbers.get(players.userNumbers.get(players.firstTurnCount));

        players.firstDiceButton.setText("" + players.numbers.get(players.userNumbers.get(players.firstTurnCount)));


        players.numberButtons[players.userNumbers.get(players.firstTurnCount)].setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        players.numberButtons[players.userNumbers.get(players.firstTurnCount)].setTextSize(8);

        players.numberButtons[players.userNumbers.get(players.firstTurnCount)].setBackgroundColor(Color.TRANSPARENT);
        // Resource 0 clears any drawable background from the number button.
        players.numberButtons[players.userNumbers.get(players.firstTurnCount)].setBackgroundResource(0);

        players.shuffledLabels[players.userNumbers.get(players.firstTurnCount)].setBackgroundColor(Color.TRANSPARENT);
        // The blue drawable marks cells taken by the first player; the second player's listener
        // uses the red one.
        players.shuffledLabels[players.userNumbers.get(players.firstTurnCount)].setBackgroundResource(R.drawable.blue_button);

        players.firstTurnCount = players.firstTurnCount + 1;
        players.firstDiceButton.setClickable(false);
        players.firstDiceButton.setTextColor(Color.parseColor("#888888"));

        players.secondDiceButton.setClickable(true);
        players.secondDiceButton.setTextColor(Color.parseColor("#FFFFFF"));

        // Unlike the three-player screen, the score is shown without a "$" prefix.
        players.firstUserScore.setText("" + players.firstUserCount);

        if (players.firstTurnCount == 18) {
            players.firstDiceButton.setClickable(false);
            players.firstDiceButton.setTextColor(Color.parseColor("#888888"));
        }

        // The reset fires 2000 ms after the click, whether or not the second player has rolled by
        // then.
        players.handler.postDelayed(new Runnable() {
            public void run() {

                players.firstDiceButton.setText("Dice");

                YoYo.with(Techniques.Tada).duration(500).repeat(1).playOn(players.firstDiceCard);

            }
        }, 2000);


    }


}
