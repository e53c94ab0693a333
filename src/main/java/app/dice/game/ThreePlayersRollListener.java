/*
 * Plays one full round on the three-player screen from a single click. The click scores and
 * reveals the first player's next cell in blue, then locks the first button. A Runnable posted one
 * second later plays the second player's turn from systemNumbers and reveals that cell in red.
 * After the second player's 18th turn, that Runnable locks both buttons. If both players have 18
 * turns, it shows a toast naming the winner. All state (counters, lists and views) lives on the
 * shared ThreePlayers object, so both steps read and change the same fields.
 */
package app.dice.game;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import com.zalteren.ludodice.ThreePlayers;

public class ThreePlayersRollListener implements View.OnClickListener {

    private final ThreePlayers players;

    public ThreePlayersRollListener(ThreePlayers players) {
        this.players = players;
    }

    @Override
    public void onClick(View view) {
        // firstTurnCount indexes userNumbers, which gives one cell index into numbers, numberButtons
        // and shuffledLabels. Every lookup below must see the same turn.
        players.firstUserCount = players.firstUserCount + players.numbers.get(players.userNumbers.get(players.firstTurnCount));

        // The face shown is the cell's stored value, not a random roll: if userNumbers.get(0) is 5
        // and numbers.get(5) is 4, the button reads 4 and the score rises by 4.
        players.firstDiceButton.setText("" + players.numbers.get(players.userNumbers.get(players.firstTurnCount)));

        // Top-aligned small text and a transparent background are what mark the cell as revealed.
        players.numberButtons[players.userNumbers.get(players.firstTurnCount)].setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        players.numberButtons[players.userNumbers.get(players.firstTurnCount)].setTextSize(8);
        players.numberButtons[players.userNumbers.get(players.firstTurnCount)].setBackgroundColor(Color.TRANSPARENT);

        players.shuffledLabels[players.userNumbers.get(players.firstTurnCount)].setBackgroundColor(Color.BLUE);
        // The increment comes after every lookup for this turn; moving it earlier would score one
        // cell and reveal another.
        players.firstTurnCount = players.firstTurnCount + 1;
        players.firstDiceButton.setClickable(false);
        players.firstDiceButton.setTextColor(Color.parseColor("#888888"));

        // The second button is shown enabled here, but the delayed Runnable below greys and
        // disables it again after playing the second turn itself.
        players.secondDiceButton.setClickable(true);
        players.secondDiceButton.setTextColor(Color.parseColor("#FFFFFF"));

        players.firstUserScore.setText("$" + players.firstUserCount);

        // After 18 turns the first button stays locked, and the Runnable only re-enables it while
        // secondTurnCount is below 18.
        if (players.firstTurnCount == 18) {
            players.firstDiceButton.setClickable(false);
            players.firstDiceButton.setTextColor(Color.parseColor("#888888"));
        }

        // the second player rolls automatically one second later
        players.handler.postDelayed(new Runnable() {
            public void run() {
                players.firstDiceButton.setText("Dice");

                // secondTurnCount picks the second player's cell through systemNumbers in the same
                // way that firstTurnCount works for the first player.
                players.secondUserCount = players.secondUserCount + players.numbers.get(players.systemNumbers.get(players.secondTurnCount));

                players.secondDiceButton.setText("" + players.numbers.get(players.systemNumbers.get(players.secondTurnCount)));


                players.numberButtons[players.systemNumbers.get(players.secondTurnCount)].setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
                players.numberButtons[players.systemNumbers.get(players.secondTurnCount)].setTextSize(8);

                players.numberButtons[players.systemNumbers.get(players.secondTurnCount)].setBackgroundColor(Color.TRANSPARENT);
                players.shuffledLabels[players.systemNumbers.get(players.secondTurnCount)].setBackgroundColor(Color.RED);

                players.secondDiceButton.setClickable(false);
                players.secondDiceButton.setTextColor(Color.parseColor("#888888"));

                players.secondTurnCount = players.secondTurnCount + 1;
                players.secondUserScore.setText("$" + players.secondUserCount);

                // At the second player's 18th turn both buttons are locked, which ends play; any
                // other turn hands the button back to the first player.
                if (players.secondTurnCount == 18) {
                    players.secondDiceButton.setClickable(false);
                    players.secondDiceButton.setTextColor(Color.parseColor("#888888"));
                    players.firstDiceButton.setClickable(false);
                    players.firstDiceButton.setTextColor(Color.parseColor("#888888"));

                    // A result appears only when the first player has also reached 18 turns.
                    if (players.secondTurnCount == 18 && players.firstTurnCount == 18) {
                        // Equal totals give "User own Game", because only a strictly larger second
                        // total gives the system the win; for example, 50 against 50 goes to the
                        // user.
                        String result = players.firstUserCount < players.secondUserCount ? "System own Game" : "User own Game";
                        Toast.makeText(players, result, Toast.LENGTH_SHORT).show();

                    }
                } else {
                    players.firstDiceButton.setClickable(true);
                    players.firstDiceButton.setTextColor(Color.parseColor("#FFFFFF"));
                }

                // The reset runs one second after this turn, about two seconds after the click,
                // including after the last turn.
                players.handler.postDelayed(new ThreePlayersResetTask(players), 1000);

            }
        }, 1000);


    }


}
