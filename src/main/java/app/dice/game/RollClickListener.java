/*
 * Runs one round of a dice duel per click. The user's roll is scored and shown at once, and one
 * second later a posted runnable scores the system's roll. Rolls come from lists prepared on
 * SinglePlayer and are read by the two turn counters. The user button stays greyed and unclickable
 * from the click until the system's turn re-enables it, so the two counters advance in step. After
 * the 18th system roll the higher score wins, a per-winner count in shared preferences rises by
 * one, and a share screen opens 2.5 seconds later.
 */
package app.dice.game;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import com.zalteren.ludodice.R;
import com.zalteren.ludodice.SinglePlayer;

public class RollClickListener implements View.OnClickListener {

    public final SinglePlayer game;

    public RollClickListener(SinglePlayer game) {
        this.game = game;
    }

    @Override
    public void onClick(View v) {
        if (game.isMusicOn()) game.playHoverSound();

        // userNumbers.get(userTurnCount) is one index shared by numbers, buttonViews and valueViews.
        // userScore adds up the user's rolls and is shown in userScoreView.
        game.userScore = game.userScore + game.numbers.get(game.userNumbers.get(game.userTurnCount));
        // Worked example: if userNumbers.get(3) is 7 and numbers.get(7) is 5, the button reads 5,
        // userScore grows by 5, and cell 7 of both arrays is restyled.
        game.userDiceButton.setText("" + (game.numbers.get(game.userNumbers.get(game.userTurnCount))));
        // The rolled cell's label moves to the top and shrinks to size 8. Calling
        // setBackgroundResource(0) after the colour call leaves the button with no background at
        // all.
        game.buttonViews[game.userNumbers.get(game.userTurnCount)].setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        game.buttonViews[game.userNumbers.get(game.userTurnCount)].setTextSize(8);
        game.buttonViews[game.userNumbers.get(game.userTurnCount)].setBackgroundColor(Color.TRANSPARENT);
        game.buttonViews[game.userNumbers.get(game.userTurnCount)].setBackgroundResource(0);
        // The paired value view gets blue_button to mark a user roll, while the system turn below
        // uses red_button.
        game.valueViews[game.userNumbers.get(game.userTurnCount)].setBackgroundColor(Color.TRANSPARENT);
        game.valueViews[game.userNumbers.get(game.userTurnCount)].setBackgroundResource(R.drawable.blue_button);
        // The increment comes after every read of userTurnCount in this handler.
        game.userTurnCount += 1;

        // Greying the user button before the posted system turn runs stops a second click from
        // scoring again before the system has rolled.
        game.userDiceButton.setClickable(false);
        game.userDiceButton.setTextColor(Color.parseColor("#888888"));

        game.systemDiceButton.setClickable(true);
        game.systemDiceButton.setTextColor(Color.parseColor("#FFFFFF"));

        game.userScoreView.setText("" + game.userScore);

        // After 18 user rolls the button is not re-enabled, because the system's 18th turn takes
        // the branch that disables both buttons.
        if (game.userTurnCount == 18) {
            game.userDiceButton.setClickable(false);
            game.userDiceButton.setTextColor(Color.parseColor("#888888"));
        }

        // Runs 1000 ms later on game.handler and reads systemTurnCount at that moment. Since one
        // runnable is posted per click, the system's roll count trails the user's by at most one.
        game.handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                game.userDiceButton.setText("Dice");
                // systemScore adds up the system's rolls and is shown in systemScoreView.
                game.systemScore = game.systemScore + game.numbers.get(game.systemNumbers.get(game.systemTurnCount));
                game.systemDiceButton.setText("" + (game.numbers.get(game.systemNumbers.get(game.systemTurnCount))));
                game.buttonViews[game.systemNumbers.get(game.systemTurnCount)].setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
                game.buttonViews[game.systemNumbers.get(game.systemTurnCount)].setTextSize(8);
                game.buttonViews[game.systemNumbers.get(game.systemTurnCount)].setBackgroundColor(Color.TRANSPARENT);
                game.buttonViews[game.systemNumbers.get(game.systemTurnCount)].setBackgroundResource(0);
                game.valueViews[game.systemNumbers.get(game.systemTurnCount)].setBackgroundColor(Color.TRANSPARENT);
                game.valueViews[game.systemNumbers.get(game.systemTurnCount)].setBackgroundResource(R.drawable.red_button);
                // disable click for System
                game.systemDiceButton.setClickable(false);

                // Set textColor for "roll" dice button
                game.systemDiceButton.setTextColor(Color.parseColor("#888888"));
                game.systemTurnCount += 1;
                game.systemScoreView.setText("" + game.systemScore);
                if (game.systemTurnCount == 18) { // игра заканчивается после 18 бросков
                    game.systemDiceButton.setClickable(false);
                    game.systemDiceButton.setTextColor(Color.parseColor("#888888"));
                    game.userDiceButton.setClickable(false);
                    game.userDiceButton.setTextColor(Color.parseColor("#888888"));
                    // By the system's 18th turn the user has made 18 rolls. Ties fall to the else
                    // branch: scores of 60 and 60 show User won Game with a margin of 0.
                    if (game.systemTurnCount == 18 && game.userTurnCount == 18) {
                        // now we calculate the difference of score from system and user
                        if (game.userScore < game.systemScore) {
                            // The margin, not the winner's total, goes to the share screen: system
                            // 70 and user 62 share 8 coins.
                            int difference = game.systemScore - game.userScore;
                            Toast.makeText(game, "System won Game", Toast.LENGTH_SHORT).show();
                            // play wrong music
                            if (game.isMusicOn()) {
                                // stop existing music if any
                                if (game.effectPlayer != null) {
                                    game.effectPlayer.stop();
                                    game.effectPlayer.release();
                                }
                                game.effectPlayer = MediaPlayer.create(game, R.raw.wrong_answer);
                                game.effectPlayer.start();
                            }

                            // update global system won pref by 1
                            int userValue = game.getSharedPreferences("System_Won",
                                    Context.MODE_PRIVATE).getInt("System_value", 0);
                            // A missing key reads as 0, so the first win stores 1, and commit
                            // writes synchronously on the calling thread.
                            userValue = userValue + 1;
                            SharedPreferences.Editor preferencesEditor
                                    = game.getSharedPreferences("System_Won", Context.MODE_PRIVATE).edit();
                            preferencesEditor.putInt("System_value", userValue);
                            preferencesEditor.commit();
                            // The 2500 ms delay lets the toast and sound start first, and the
                            // runnable then opens the share screen and finishes this activity.
                            game.handler.postDelayed(new ResultShareRunnable(game, difference), 2500);

                        } else {
                            int difference = game.userScore - game.systemScore;
                            Toast.makeText(game, "User won Game", Toast.LENGTH_SHORT).show();
                            // update global user won pref by 1
                            int userValue = game.getSharedPreferences("User_Won",
                                    Context.MODE_PRIVATE).getInt("User_value", 0);
                            userValue = userValue + 1;
                            SharedPreferences.Editor preferencesEditor
                                    = game.getSharedPreferences("User_Won", Context.MODE_PRIVATE).edit();
                            preferencesEditor.putInt("User_value", userValue);
                            preferencesEditor.commit();
                            // play victory
                            if (game.isMusicOn()) {
                                // stop existing music if any
                                if (game.musicPlayer != null) {
                                    game.musicPlayer.stop();
                                    game.musicPlayer.release();
                                }
                                // The win sound goes through musicPlayer rather than effectPlayer,
                                // so whatever musicPlayer held is stopped and released first.
                                game.musicPlayer = MediaPlayer.create(game, R.raw.win);
                                game.musicPlayer.start();
                            }
                            game.handler.postDelayed(new UserResultShareRunnable(game, difference), 2500);
                        }
                    }
                } else {
                    // игра продолжается: кнопка пользователя снова доступна
                    game.userDiceButton.setClickable(true);
                    game.userDiceButton.setTextColor(Color.parseColor("#FFFFFF"));
                }
                // Posted in every case, the final round included, so one second after each system
                // roll the system button reads Dice again and the user card animates.
                game.handler.postDelayed(new TadaRunnable(game), 1000);
            }
        }, 1000);
    }
}
