package app.dice.game;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import com.zalteren.ludodice.ThreePlayers;

/**
 * Handles the first player's dice in ThreePlayers. Each click scores the first player's next cell,
 * then one second later plays the second player's turn without a click.
 */
public class ThreePlayersRollListener implements View.OnClickListener {

    private final ThreePlayers players;

    public ThreePlayersRollListener(ThreePlayers players) {
        this.players = players;
    }

    @Override
    public void onClick(View view) {
        // firstTurn indexes firstCellOrder, which gives one cell index into cellValues, cellLabels
        // and cellButtons. Every lookup below must see the same turn.
        players.firstScore = players.firstScore + players.cellValues.get(players.firstCellOrder.get(players.firstTurn));

        players.firstDiceButton.setText("" + players.cellValues.get(players.firstCellOrder.get(players.firstTurn)));

        players.cellLabels[players.firstCellOrder.get(players.firstTurn)].setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        players.cellLabels[players.firstCellOrder.get(players.firstTurn)].setTextSize(8);
        players.cellLabels[players.firstCellOrder.get(players.firstTurn)].setBackgroundColor(Color.TRANSPARENT);

        players.cellButtons[players.firstCellOrder.get(players.firstTurn)].setBackgroundColor(Color.BLUE);
        // Advance only after all uses of the current cell above.
        players.firstTurn = players.firstTurn + 1;
        players.firstDiceButton.setClickable(false);
        players.firstDiceButton.setTextColor(Color.parseColor("#888888"));

        players.secondDiceButton.setClickable(true);
        players.secondDiceButton.setTextColor(Color.parseColor("#FFFFFF"));

        players.firstScoreText.setText("$" + players.firstScore);

        if (players.firstTurn == 18) {
            players.firstDiceButton.setClickable(false);
            players.firstDiceButton.setTextColor(Color.parseColor("#888888"));
        }

        // the second player rolls automatically one second later
        players.handler.postDelayed(new Runnable() {
            public void run() {
                players.firstDiceButton.setText("Dice");

                players.secondScore = players.secondScore + players.cellValues.get(players.secondCellOrder.get(players.secondTurn));

                players.secondDiceButton.setText("" + players.cellValues.get(players.secondCellOrder.get(players.secondTurn)));


                players.cellLabels[players.secondCellOrder.get(players.secondTurn)].setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
                players.cellLabels[players.secondCellOrder.get(players.secondTurn)].setTextSize(8);

                players.cellLabels[players.secondCellOrder.get(players.secondTurn)].setBackgroundColor(Color.TRANSPARENT);
                players.cellButtons[players.secondCellOrder.get(players.secondTurn)].setBackgroundColor(Color.RED);

                players.secondDiceButton.setClickable(false);
                players.secondDiceButton.setTextColor(Color.parseColor("#888888"));

                players.secondTurn = players.secondTurn + 1;
                players.secondScoreText.setText("$" + players.secondScore);

                // After the second player's 18th turn both dice stay greyed out. Otherwise the
                // turn passes back to the first dice.
                if (players.secondTurn == 18) {
                    players.secondDiceButton.setClickable(false);
                    players.secondDiceButton.setTextColor(Color.parseColor("#888888"));
                    players.firstDiceButton.setClickable(false);
                    players.firstDiceButton.setTextColor(Color.parseColor("#888888"));

                    // The result is shown only once both players have 18 turns. The strict
                    // less-than makes a tie count for the user.
                    if (players.secondTurn == 18 && players.firstTurn == 18) {
                        String result = players.firstScore < players.secondScore ? "System own Game" : "User own Game";
                        Toast.makeText(players, result, Toast.LENGTH_SHORT).show();

                    }
                } else {
                    players.firstDiceButton.setClickable(true);
                    players.firstDiceButton.setTextColor(Color.parseColor("#FFFFFF"));
                }

                // One second after the automatic roll, the second dice label is reset.
                players.handler.postDelayed(new ThreePlayersResetTask(players), 1000);

            }
        }, 1000);


    }


}
