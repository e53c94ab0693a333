/*
 * Builds the single-player board: a shuffled pool of values 0..999 gives each of the 36 cells a
 * hidden value, and a shuffled split of the cell numbers 1..36 decides which 18 cells each side
 * reveals. onCreate lays the board out as six rows of round cards, each stacking a value label
 * under a number label. It then gives the user's dice a RollClickListener and the phone's dice a
 * SoundToggleClickListener, both holding this activity. The lists, label arrays, counters, score
 * views and players are public fields, so those listeners can reach them through the activity.
 * onPause stops and frees every player, and playHoverSound replaces the hover player on each call.
 */
package com.zalteren.ludodice;

import android.content.Context;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import c.b.c.h;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

import app.dice.game.RollClickListener;
import app.dice.game.SoundToggleClickListener;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Single-player screen: the user's dice against the phone's on TwoPlayers' 6x6 board. The user
 * taps, and the phone rolls 1 s later (RollClickListener).
 */
public class SinglePlayer extends h {

    /**
     * Values 0..999 in random order, so the shown values are all distinct. Cell n shows
     * numbers.get(n) for n from 1 to 36; index 0 and indexes above 36 are never read here.
     */
    public ArrayList < Integer > numbers = new ArrayList < > ();
    /**
     * The user's 18 cells in turn order. Together with systemNumbers it splits 1..36 exactly, so
     * no cell belongs to both sides.
     */
    public ArrayList < Integer > userNumbers = new ArrayList < > ();
    public ArrayList < Integer > systemNumbers = new ArrayList < > ();
    // Indexed by cell number 1..36: buttonViews shows the number on top of valueViews' value.
    public TextView[] buttonViews = new TextView[37], valueViews = new TextView[37];
    public TextView userDiceButton, systemDiceButton, userScoreView, systemScoreView;
    public CardView userDiceCard;
    /**
     * Null until a sound is created and again after onPause; onPause and playHoverSound both check
     * for null before stopping one.
     */
    public MediaPlayer hoverPlayer, effectPlayer, musicPlayer;

    // The user's and the phone's turns taken, and their totals.
    public int userTurnCount = 0, systemTurnCount = 0, userScore = 0, systemScore = 0;

    /**
     * The no-argument constructor binds to the looper of the thread that builds the activity,
     * which is the main thread.
     */
    public Handler handler = new Handler();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_single_player);

        // At least 37 entries are needed because cells index 1..36.
        for (int i = 0; i < 1000; i++) {
            numbers.add(i);
        }
        Collections.shuffle(numbers);

        // 1..36 shuffled: the first 18 cells are the user's, the last 18 the phone's.
        ArrayList < Integer > diceNumbers = new ArrayList < > ();
        for (int i = 1; i < 37; i++) {
            diceNumbers.add(i);
        }
        Collections.shuffle(diceNumbers);
        // addAll copies the elements out of the subList views, so the fields do not depend on the
        // local list.
        userNumbers.addAll(diceNumbers.subList(0, 18));
        systemNumbers.addAll(diceNumbers.subList(18, 36));

        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        // The formula takes 15 px per cell for spacing. A 1080 px wide screen gives (1080 - 90) /
        // 6 = 165 px per cell.
        int cellSize = (screenWidth - (15 * 6)) / 6;
        LinearLayout board = findViewById(R.id.board);
        for (int i = 0; i < 6; i++) {
            LinearLayout rowLayout = new LinearLayout(getApplicationContext());
            rowLayout.setOrientation(LinearLayout.HORIZONTAL);
            // Each row is a sixth of the screen width tall, 180 px on a 1080 px screen. That fits
            // a 165 px cell plus its 5 px top and bottom margins.
            rowLayout.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, screenWidth / 6));
            for (int j = 1; j <= 6; j++) {
                // Row i, column j gives cell (6*i)+j, so row 0 holds 1..6 and row 5 holds 31..36,
                // matching the 1..36 indexes of both label arrays.
                int number = (6 * i) + j;
                LinearLayout.LayoutParams cellParams = new LinearLayout.LayoutParams(cellSize, cellSize);
                cellParams.setMargins(5, 5, 5, 5);
                CardView cell = new CardView(getApplicationContext(), null);
                cell.setLayoutParams(cellParams);
                // A radius of half the side rounds the card into a circle; this is integer
                // division, e.g. 165 / 2 = 82.
                cell.setRadius(cellSize / 2);
                cell.setCardElevation(7f);

                // For example, if numbers.get(7) is 412, cell 7 carries 412 under its number 7.
                valueViews[number] = cellLabel(numbers.get(number) + "", 17f);
                valueViews[number].setBackgroundColor(getResources().getColor(R.color.cyan));
                buttonViews[number] = cellLabel(number + "", 20f);
                buttonViews[number].setBackgroundResource(R.drawable.cyan_button);

                // Added second, the number covers the value until a roll uncovers it.
                RelativeLayout cellLayout = new RelativeLayout(getApplicationContext());
                cellLayout.addView(valueViews[number]);
                cellLayout.addView(buttonViews[number]);
                cell.addView(cellLayout);
                rowLayout.addView(cell);
            }
            board.addView(rowLayout);
        }

        userDiceCard = findViewById(R.id.user_dice_card);
        userDiceButton = findViewById(R.id.user_dice_button);
        systemDiceButton = findViewById(R.id.system_dice_button);
        userScoreView = findViewById(R.id.user_score);
        systemScoreView = findViewById(R.id.system_score);

        userDiceButton.setOnClickListener(new RollClickListener(SinglePlayer.this));
        systemDiceButton.setOnClickListener(new SoundToggleClickListener(SinglePlayer.this));
        systemDiceButton.setTextColor(Color.parseColor("#888888"));

        YoYo.with(Techniques.Tada).duration(2000).repeat(1).playOn(userDiceCard);
    }

    /**
     * Both labels fill the whole RelativeLayout and centre their text, so the number label lies
     * exactly over the value label. The white text gets a 1 px black shadow offset by 1 px.
     */
    private TextView cellLabel(String text, float textSize) {
        TextView label = new TextView(getApplicationContext());
        label.setText(text);
        label.setLayoutParams(new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        label.setGravity(Gravity.CENTER);
        label.setTextColor(getResources().getColor(R.color.white));
        label.setTextSize(textSize);
        label.setShadowLayer(1, 1, 1, Color.BLACK);
        return label;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Players are stopped, released and dropped, so no sound goes on in the background.
        for (MediaPlayer player : new MediaPlayer[] {hoverPlayer, effectPlayer, musicPlayer}) {
            if (player != null) {
                player.stop();
                player.release();
            }
        }
        // Nulling the fields means a later onPause or playHoverSound skips these players. Calling
        // stop on a released MediaPlayer would throw IllegalStateException.
        hoverPlayer = effectPlayer = musicPlayer = null;
    }

    /**
     * Releases any previous hover player before creating the next, so rapid taps leave at most one
     * alive; the tests check that the old one reaches END.
     */
    public void playHoverSound() {
        if (hoverPlayer != null) {
            hoverPlayer.stop();
            hoverPlayer.release();
        }
        hoverPlayer = MediaPlayer.create(SinglePlayer.this, R.raw.hover);
        hoverPlayer.start();
    }

    /**
     * Returns false when the preference was never written. MainActivityTest shows it is true once
     * the main screen has started.
     */
    public boolean isMusicOn() {
        return getApplicationContext().getSharedPreferences("MusicMode", Context.MODE_PRIVATE).getBoolean("key_name", false);
    }
}
