/*
 * Handles the second player's roll on the two-player screen. It adds the value of the cell that
 * systemNumbers picks, reveals that cell with the red drawable and locks the second button. Before
 * the 18th turn it hands play back to the first button. At the 18th turn it locks both buttons. If
 * the first player also has 18 turns, it picks a winner and adds one to a stored win count in
 * SharedPreferences. After 2.5 seconds it opens TwoPlayerShare with a result message and closes
 * this screen. Every roll also resets the button label to "Dice" with a shake two seconds later.
 */
package app.dice.game;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.zalteren.ludodice.R;
import com.zalteren.ludodice.TwoPlayerShare;
import com.zalteren.ludodice.TwoPlayers;

public class TwoPlayersSecondRollListener implements View.OnClickListener {

    private final TwoPlayers players;

    public TwoPlayersSecondRollListener(TwoPlayers players) {
        this.players = players;
    }

    @Override
    public void onClick(View view) {
        if (players.isMusicOn()) {
            players.playHoverSound();
        }

        // Same indexing as the first player: secondTurnCount picks the cell through systemNumbers.
        players.secondUserCount = players.secondUserCount + players.numbers.get(players.systemNumbers.get(players.secondTurnCount));

        // The value shown is the cell's stored number, the same amount just added to the score.
        players.secondDiceButton.setText("" + players.numbers.get(players.systemNumbers.get(players.secondTurnCount)));


        players.numberButtons[players.systemNumbers.get(players.secondTurnCount)].setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        players.numberButtons[players.systemNumbers.get(players.secondTurnCount)].setTextSize(8);

        players.numberButtons[players.systemNumbers.get(players.secondTurnCount)].setBackgroundColor(Color.TRANSPARENT);
        players.numberButtons[players.systemNumbers.get(players.secondTurnCount)].setBackgroundResource(0);

        players.shuffledLabels[players.systemNumbers.get(players.secondTurnCount)].setBackgroundColor(Color.TRANSPARENT);
        // The red drawable marks the second player's cells against the first player's blue.
        players.shuffledLabels[players.systemNumbers.get(players.secondTurnCount)].setBackgroundResource(R.drawable.red_button);


        players.secondDiceButton.setClickable(false);
        players.secondDiceButton.setTextColor(Color.parseColor("#888888"));

        // The increment comes after every lookup, so all of the lookups above use the same turn.
        players.secondTurnCount = players.secondTurnCount + 1;
        players.secondUserScore.setText("" + players.secondUserCount);

        if (players.secondTurnCount == 18) {
            players.secondDiceButton.setClickable(false);
            players.secondDiceButton.setTextColor(Color.parseColor("#888888"));
            players.firstDiceButton.setClickable(false);
            players.firstDiceButton.setTextColor(Color.parseColor("#888888"));

            // If the first player has fewer than 18 turns, both buttons stay locked and no result
            // follows.
            if (players.secondTurnCount == 18 && players.firstTurnCount == 18) {
                final int countUser = players.firstUserCount;
                final int countSecond = players.secondUserCount;

                // Only a strictly larger second total wins, so a tie such as 40 against 40 takes
                // the first-user branch with a margin of 0.
                if (countUser < countSecond) {
                    Toast.makeText(players, "Second User won Game", Toast.LENGTH_SHORT).show();

                    // The margin goes into the share message, for example 55 - 48 = 7 gives
                    // "Second User won the game with 7 coins".
                    final int score = (players.secondUserCount - players.firstUserCount);
                    // Only the win sound depends on music; the counter and share screen follow
                    // either way.
                    if (players.isMusicOn()) {
                        players.playWinSound();
                    }
                    // The win count reads 0 when the key is absent and is stored back plus one;
                    // commit writes synchronously before the share screen is scheduled.
                    SharedPreferences prefs = players.getSharedPreferences("Second_user_Won", Context.MODE_PRIVATE);
                    int total = prefs.getInt("System_value", 0);
                    total = total + 1;
                    SharedPreferences.Editor editor = players.getSharedPreferences("Second_user_Won", Context.MODE_PRIVATE).edit();
                    editor.putInt("System_value", total);
                    editor.commit();

                    // After 2500 ms the share screen opens with the message and icon key, and
                    // finish() removes this screen so Back does not return to it.
                    players.handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {

                            players.startActivity(new Intent(players, TwoPlayerShare.class).putExtra("result", "Second User won the game with " + score + " coins").putExtra("result_icon", "SecondUser"));
                            players.finish();
                        }
                    }, 2500);

                } else {
                    final int score = (countUser - countSecond);
                    Toast.makeText(players, "First User won Game", Toast.LENGTH_SHORT).show();
                    if (players.isMusicOn()) {
                        players.playWinSound();
                    }
                    // The first player's wins are kept in a separate preferences file under their
                    // own key.
                    SharedPreferences prefs = players.getSharedPreferences("First_User_Won", Context.MODE_PRIVATE);
                    int total = prefs.getInt("User_value", 0);
                    total = total + 1;
                    SharedPreferences.Editor editor = players.getSharedPreferences("First_User_Won", Context.MODE_PRIVATE).edit();
                    editor.putInt("User_value", total);
                    editor.commit();

                    players.handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // This message ends with the bare margin, for example "First User won
                            // the game with 7".
                            players.startActivity(new Intent(players, TwoPlayerShare.class).putExtra("result", "First User won the game with " + score).putExtra("result_icon", "FirstUser"));
                            players.finish();
                        }
                    }, 2500);
                }

            }
        } else {
            // Before the 18th turn, the first button is re-enabled and shown white for the next
            // round.
            players.firstDiceButton.setClickable(true);
            players.firstDiceButton.setTextColor(Color.parseColor("#FFFFFF"));
        }

        // This reset also runs after the final roll, 500 ms before the share screen opens.
        players.handler.postDelayed(new Runnable() {
            public void run() {

                players.secondDiceButton.setText("Dice");
                YoYo.with(Techniques.Tada).duration(500).repeat(1).playOn(players.secondDiceCard);

            }
        }, 2000);
    }
}
