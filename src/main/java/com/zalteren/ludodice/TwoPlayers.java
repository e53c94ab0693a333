/*
 * Sets up a two-player screen. It shows a 6 by 6 grid of round cells numbered 1 to 36, and each
 * cell hides a label taken from a shuffled list of 0 to 999. A top row and a bottom row each hold
 * a dice button, a name and a score. onCreate also splits a shuffled 1 to 36 into two halves of
 * 18, kept in userNumbers and systemNumbers. It passes this activity to TwoPlayersRollListener and
 * TwoPlayersSecondRollListener, which handle clicks on the first and second dice buttons. Play
 * starts with only the first dice clickable, and the lifecycle methods release the two media
 * players, clear the cache directory and run the interstitial step on restart.
 */
package com.zalteren.ludodice;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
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

import d.d.b.a.a.c_2;
import app.dice.game.DiceApplication;
import app.dice.game.TwoPlayersRollListener;
import app.dice.game.TwoPlayersSecondRollListener;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class TwoPlayers extends h {

    /**
     * Holds 0 to 999 in shuffled order. Grid cell n shows the entry at index n, so only indices 1
     * to 36 are ever displayed and index 0 is never shown.
     */
    public ArrayList < Integer > numbers = new ArrayList < > ();
    /**
     * Holds 1 to 36 in shuffled order. It is the source for both userNumbers and systemNumbers.
     */
    public ArrayList < Integer > diceNumbers = new ArrayList < > ();
    /**
     * Holds the second half of diceNumbers, indices 18 to 35. It never shares a value with
     * userNumbers.
     */
    public ArrayList < Integer > systemNumbers = new ArrayList < > ();
    /**
     * Holds the first half of diceNumbers, indices 0 to 17. Together with systemNumbers it covers
     * 1 to 36 exactly once.
     */
    public ArrayList < Integer > userNumbers = new ArrayList < > ();
    public LinearLayout firstUserRow, secondUserRow, topUserButtons, bottomUserButtons;
    public TextView firstUserScore, secondUserScore, firstDiceButton, secondDiceButton;
    /**
     * Both arrays have 37 slots so a cell number from 1 to 36 can be used directly as the index.
     * Slot 0 stays null.
     */
    public TextView[] numberButtons, shuffledLabels;
    public Typeface typeface;
    public CardView firstDiceCard, secondDiceCard;
    /**
     * Filled from the color_codes resource in onCreate and then reordered in place by the shuffle.
     */
    public String[] colorCodes = null;
    /**
     * rowCount and columnCount are both set to 6 in onCreate. cellWidth and cellHeight come from
     * the same formula, so every cell is square.
     */
    public int screenWidth, cellWidth, cellHeight, rowCount, columnCount;
    public float density;
    public RelativeLayout rootLayout;
    /**
     * Each player is created on demand by the play methods and is set back to null on pause or
     * stop.
     */
    public MediaPlayer hoverPlayer, winPlayer;


    /**
     * All four counters start at zero, which matches the "0" text the two score views are given in
     * onCreate.
     */
    public int firstUserCount = 0, secondUserCount = 0, firstTurnCount = 0, secondTurnCount = 0;

    /**
     * Built with no looper argument, so it posts to the looper of the thread that constructs the
     * activity.
     */
    public Handler handler = new Handler();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The title feature has to be requested before setContentView below, because window
        // features can't be changed once content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_two_players);

        // Fills the list with the 1000 values 0 to 999. The prints before and after the shuffles
        // show the order at each point.
        for (int i = 0; i < 1000; i++) {

            numbers.add(i);
        }

        System.out.println("#### numbersGenerator " + numbers);

        // Each call reorders the whole list uniformly. Repeating the call gives the same kind of
        // result as a single call.
        Collections.shuffle(numbers);
        Collections.shuffle(numbers);
        Collections.shuffle(numbers);

        System.out.println("#### numbersGenerator " + numbers);

        // Adds 1 to 36, one value for each grid cell.
        for (int i = 1; i < 37; i++) {

            diceNumbers.add(i);
        }

        Collections.shuffle(diceNumbers);
        System.out.println("#### dice_number " + diceNumbers);

        // diceNumbers.size() / 2 is 36 / 2 = 18, so this loop copies indices 0 to 17 and the next
        // loop starts at 18.
        for (int i = 0; i < diceNumbers.size() / 2; i++) {

            userNumbers.add(diceNumbers.get(i));
        }
        System.out.println("#### user_random_selected_numbers " + userNumbers);

        // Copies indices 18 to 35, so the two halves never overlap.
        for (int i = diceNumbers.size() / 2; i < diceNumbers.size(); i++) {

            systemNumbers.add(diceNumbers.get(i));
        }
        System.out.println("#### system_random_selected_numbers " + systemNumbers);

        DisplayMetrics metrics = getResources().getDisplayMetrics();
        screenWidth = metrics.widthPixels;
        density = metrics.density;

        rootLayout = findViewById(R.id.root_layout);

        topUserButtons = findViewById(R.id.top_user_buttons);
        bottomUserButtons = findViewById(R.id.bottom_user_buttons);

        colorCodes = getResources().getStringArray(R.array.color_codes);

        // Arrays.asList wraps colorCodes without copying it, so shuffling the list reorders the
        // colorCodes array itself.
        List < String > asList = Arrays.asList(colorCodes);

        Collections.shuffle(asList);

        rowCount = 6;
        columnCount = 6;
        // Takes 15 px per column from the screen width and splits the rest six ways. For a width
        // of 1080, (1080 - 90) / 6 = 165, and 165 plus the 5 + 5 margins is 175, which fits in
        // both the 180 px row height and a 1080 / 6 = 180 px column.
        cellWidth = (screenWidth - (15 * 6)) / 6;
        cellHeight = (screenWidth - (15 * 6)) / 6;

        typeface = Typeface.createFromAsset(getAssets(), "fonts/maian.TTF");

        LinearLayout rowLayout, verticalView = new LinearLayout(getApplicationContext());
        verticalView.setOrientation(LinearLayout.VERTICAL);
        verticalView.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        // The arrays are sized for cell numbers up to 36 produced by the grid loop below.
        numberButtons = new TextView[37];
        shuffledLabels = new TextView[37];

        // number matrix, cells numbered from 1 to 36
        for (int i = 0; i < rowCount; i++) {

            rowLayout = new LinearLayout(getApplicationContext());
            rowLayout.setOrientation(LinearLayout.HORIZONTAL);
            // Each row is screenWidth / 6 px tall, for example 180 on a 1080 px screen. That
            // leaves room for a square cell plus its vertical margins.
            rowLayout.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, screenWidth / 6));

            System.out.println("#### i value " + i);

            for (int j = 1; j <= columnCount; j++) {

                System.out.println("#### j " + j);

                // Turns row i (from 0) and column j (from 1) into a cell number from 1 to 36. For
                // example, i = 2 and j = 3 give 6 * 2 + 3 = 15.
                int number = (columnCount * i) + j;

                System.out.println("#### number " + number);

                LinearLayout.LayoutParams textViewParams = new LinearLayout.LayoutParams(cellWidth, cellHeight);
                textViewParams.setMargins(5, 5, 5, 5);

                CardView textViewContainer = new CardView(getApplicationContext(), null);
                textViewContainer.setLayoutParams(textViewParams);
                // A radius of half the side on a square card makes each cell a circle. For
                // example, a 165 px cell gets a radius of 82.
                textViewContainer.setRadius(cellWidth / 2);
                textViewContainer.setCardElevation(7f);
                textViewContainer.setId(number);

                RelativeLayout buttonLayout = new RelativeLayout(getApplicationContext());
                buttonLayout.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
                buttonLayout.setId(number);

                // Shows the shuffled value for this cell. For cell 15 that is numbers.get(15).
                shuffledLabels[number] = new TextView(getApplicationContext());
                shuffledLabels[number].setText(numbers.get(number) + "");
                shuffledLabels[number].setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
                shuffledLabels[number].setGravity(Gravity.CENTER);
                shuffledLabels[number].setTextColor(getResources().getColor(R.color.white));
                shuffledLabels[number].setTextSize(17f);
                shuffledLabels[number].setShadowLayer(1,1, 1, Color.BLACK);
                shuffledLabels[number].setBackgroundColor(getResources().getColor(R.color.cyan));
                shuffledLabels[number].setId(number);
                shuffledLabels[number].setTag(number);
                // Passing null resets the grid text to the default typeface. The loaded font is
                // only used on the two player rows.
                shuffledLabels[number].setTypeface(null);

                // This view also fills the whole cell. It is added after the shuffled label, so it
                // is drawn on top and covers that label.
                numberButtons[number] = new TextView(getApplicationContext());
                numberButtons[number].setText(number + "");
                numberButtons[number].setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
                numberButtons[number].setGravity(Gravity.CENTER);
                numberButtons[number].setTextColor(getResources().getColor(R.color.white));
                numberButtons[number].setTextSize(20f);
                numberButtons[number].setShadowLayer(1,1, 1, Color.BLACK);
                numberButtons[number].setBackgroundResource(R.drawable.cyan_button);
                numberButtons[number].setId(number);
                numberButtons[number].setTag(number);
                numberButtons[number].setTypeface(null);

                // Order matters here: the label added first sits underneath the numbered button
                // added second.
                buttonLayout.addView(shuffledLabels[number]);
                buttonLayout.addView(numberButtons[number]);

                textViewContainer.addView(buttonLayout);

                rowLayout.addView(textViewContainer);

            }

            verticalView.addView(rowLayout);
        }

        rootLayout.addView(verticalView);

        firstUserRow = new LinearLayout(getApplicationContext());
        firstUserRow.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        firstUserRow.setOrientation(LinearLayout.HORIZONTAL);
        firstUserRow.setId(Integer.parseInt("1"));

        // The dice card is 60 dp square, scaled by density to pixels. The margins are plain pixels
        // with no density scaling.
        LinearLayout.LayoutParams firstUserDiceButtonParams = new LinearLayout.LayoutParams((int)(60 * density), (int)(60 * density));
        firstUserDiceButtonParams.setMargins(25, 25, 25, 25);

        firstDiceCard = new CardView(getApplicationContext(), null);
        firstDiceCard.setLayoutParams(firstUserDiceButtonParams);
        // A radius of 30 dp, half of the 60 dp side, makes the dice card round.
        firstDiceCard.setRadius(30 * density);
        firstDiceCard.setCardElevation(12f);
        firstDiceCard.setId(Integer.parseInt("1"));

        firstDiceButton = new TextView(getApplicationContext());
        firstDiceButton.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        firstDiceButton.setGravity(Gravity.CENTER);
        firstDiceButton.setTextColor(getResources().getColor(R.color.white));
        firstDiceButton.setShadowLayer(1,1, 1, Color.BLACK);
        firstDiceButton.setTextSize(18f);
        firstDiceButton.setText("Dice");
        firstDiceButton.setBackgroundResource(R.drawable.blue_button);
        firstDiceButton.setId(Integer.parseInt("1"));
        firstDiceButton.setTag(Integer.parseInt("1"));
        firstDiceButton.setTypeface(typeface);

        // The first dice passes this activity to its listener, so the listener can reach the
        // public fields and methods here.
        firstDiceButton.setOnClickListener(new TwoPlayersRollListener(TwoPlayers.this));

        firstDiceCard.addView(firstDiceButton);

        firstUserRow.addView(firstDiceCard);

        LinearLayout userInfo = new LinearLayout(getApplicationContext());
        userInfo.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        userInfo.setOrientation(LinearLayout.VERTICAL);

        TextView firstUserName = new TextView(getApplicationContext());
        firstUserName.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, (int)(30 * density)));
        firstUserName.setGravity(Gravity.BOTTOM|Gravity.LEFT);
        firstUserName.setTextColor(getResources().getColor(R.color.indigo_a_400));
        firstUserName.setTextSize(18f);
        firstUserName.setText("First User");
        firstUserName.setShadowLayer(1,1, 1, Color.BLACK);
        firstUserName.setId(Integer.parseInt("1"));
        firstUserName.setTag(Integer.parseInt("1"));
        firstUserName.setTypeface(typeface);

        // Starts at "0" and sits under the name in a vertical column beside the dice card.
        firstUserScore = new TextView(getApplicationContext());
        firstUserScore.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, (int)(30 * density)));
        firstUserScore.setGravity(Gravity.BOTTOM|Gravity.LEFT);
        firstUserScore.setTextColor(getResources().getColor(R.color.indigo_a_400));
        firstUserScore.setTextSize(16f);
        firstUserScore.setText("0");
        firstUserScore.setShadowLayer(1,1, 1, Color.BLACK);
        firstUserScore.setId(Integer.parseInt("1"));
        firstUserScore.setTag(Integer.parseInt("1"));
        firstUserScore.setTypeface(typeface);

        userInfo.addView(firstUserName);
        userInfo.addView(firstUserScore);

        firstUserRow.addView(userInfo);

        topUserButtons.addView(firstUserRow);

        secondUserRow = new LinearLayout(getApplicationContext());
        secondUserRow.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        secondUserRow.setOrientation(LinearLayout.HORIZONTAL);
        secondUserRow.setId(Integer.parseInt("2"));

        LinearLayout.LayoutParams secondUserDiceButtonParams = new LinearLayout.LayoutParams((int)(60 * density), (int)(60 * density));
        secondUserDiceButtonParams.setMargins(25, 25, 25, 25);

        secondDiceCard = new CardView(getApplicationContext(), null);
        secondDiceCard.setLayoutParams(secondUserDiceButtonParams);
        secondDiceCard.setRadius(30 * density);
        secondDiceCard.setCardElevation(12f);
        secondDiceCard.setId(Integer.parseInt("1"));

        secondDiceButton = new TextView(getApplicationContext());
        secondDiceButton.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        secondDiceButton.setGravity(Gravity.CENTER);
        secondDiceButton.setTextColor(getResources().getColor(R.color.white));
        secondDiceButton.setShadowLayer(1,1, 1, Color.BLACK);
        secondDiceButton.setTextSize(18f);
        secondDiceButton.setText("Dice");
        secondDiceButton.setBackgroundResource(R.drawable.red_button);
        secondDiceButton.setId(Integer.parseInt("2"));
        secondDiceButton.setTag(Integer.parseInt("2"));
        secondDiceButton.setTypeface(typeface);

        // The second dice gets a separate listener class, which also receives this activity.
        secondDiceButton.setOnClickListener(new TwoPlayersSecondRollListener(TwoPlayers.this));

        secondDiceCard.addView(secondDiceButton);

        secondUserRow.addView(secondDiceCard);

        // second user

        userInfo = new LinearLayout(getApplicationContext());
        userInfo.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        userInfo.setOrientation(LinearLayout.VERTICAL);

        TextView secondUserName = new TextView(getApplicationContext());
        secondUserName.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, (int)(30 * density)));
        secondUserName.setGravity(Gravity.BOTTOM|Gravity.LEFT);
        secondUserName.setTextColor(getResources().getColor(R.color.red));
        secondUserName.setTextSize(18f);
        secondUserName.setText("Second User");
        secondUserName.setShadowLayer(1,1, 1, Color.BLACK);
        secondUserName.setId(Integer.parseInt("2"));
        secondUserName.setTag(Integer.parseInt("2"));
        secondUserName.setTypeface(typeface);

        secondUserScore = new TextView(getApplicationContext());
        secondUserScore.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, (int)(30 * density)));
        secondUserScore.setGravity(Gravity.BOTTOM|Gravity.LEFT);
        secondUserScore.setTextColor(getResources().getColor(R.color.red));
        secondUserScore.setTextSize(16f);
        secondUserScore.setText("0");
        secondUserScore.setShadowLayer(1,1, 1, Color.BLACK);
        secondUserScore.setId(Integer.parseInt("2"));
        secondUserScore.setTag(Integer.parseInt("2"));
        secondUserScore.setTypeface(typeface);

        userInfo.addView(secondUserName);
        userInfo.addView(secondUserScore);

        secondUserRow.addView(userInfo);

        // The second player's row goes into the bottom container and the first player's into the
        // top one.
        bottomUserButtons.addView(secondUserRow);

        // Starting state: the second dice is greyed and not clickable until the first roll, and the
        // Tada animation plays on the first card to point at the opening roll.
        secondDiceButton.setClickable(false);
        secondDiceButton.setTextColor(Color.parseColor("#888888"));

        YoYo
                .with(Techniques.Tada)
                .duration(2000)
                .repeat(1)
                .playOn(firstDiceCard);

    }

    /**
     * Deletes depth-first. Each child is removed before its directory, because File.delete fails
     * on a directory that still has entries.
     */
    public static boolean deleteRecursively(
            File dir) {
        // A null argument, or a path that is neither a directory nor a file (for example one that
        // doesn't exist), falls through to return false.
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteRecursively(
                        new File(dir, children[i]));
                // Stops at the first child that can't be deleted and returns false. Entries
                // already removed stay deleted, and any later entries are kept.
                if (!success) {
                    return false;
                }
            }
            // The directory is removed only after every child call has succeeded.
            return dir.delete();
        } else if (dir != null && dir.isFile()) {
            return dir.delete();
        } else {
            return false;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        Context ctx = getApplicationContext();
        try {
            // Deletes the cache directory as well as its contents. The boolean result is ignored,
            // and any exception is printed rather than passed on.
            deleteRecursively(ctx.getCacheDir());

        } catch (Exception e) {
            e.printStackTrace();
        }
        // This only asks the runtime to collect garbage and does not force a collection.
        System.gc();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Players are released and nulled after stopping, so the next play call creates a fresh
        // one. onStop right after onPause then finds nothing to stop.
        if (hoverPlayer != null) {
            hoverPlayer.stop();
            hoverPlayer.release();
            hoverPlayer = null;
        }
        if (winPlayer != null) {
            winPlayer.stop();
            winPlayer.release();
            winPlayer = null;
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // The null checks make this do nothing when onPause has already released and cleared both
        // players.
        if (hoverPlayer != null) {
            hoverPlayer.stop();
            hoverPlayer.release();
            hoverPlayer = null;
        }
        if (winPlayer != null) {
            winPlayer.stop();
            winPlayer.release();
            winPlayer = null;
        }
    }

    @Override
    public void onRestart() {
        super.onRestart();

        // Any exception from the block below is caught and dropped, so onRestart still finishes.
        try {
            // show the loaded ad and load a new one once it is closed
            if (DiceApplication.interstitialAd != null && DiceApplication.interstitialAd.a()) {
                DiceApplication.interstitialAd.f();
                DiceApplication.interstitialAd.c(new c_2() {
                    @Override
                    public void o() {
                        // Builds a new DiceApplication with this activity when o is called on the
                        // c_2 object passed to c.
                        new DiceApplication(TwoPlayers.this);
                    }
                });
            }
        } catch (Exception e) {
        }
    }

    public void playHoverSound() {
        // Stops and releases any earlier player before creating a new one, so each call starts the
        // sound from the beginning and this field holds at most one player at a time.
        if (hoverPlayer != null) {
            hoverPlayer.stop();
            hoverPlayer.release();
        }
        hoverPlayer = MediaPlayer.create(TwoPlayers.this, R.raw.hover);
        hoverPlayer.start();
    }

    /**
     * Reads the "key_name" boolean from the "MusicMode" preferences file on each call rather than
     * caching it. A value stored there later takes effect on the next call.
     */
    public boolean isMusicOn() {
        // Music counts as off until the key is stored.
        return getApplicationContext().getSharedPreferences("MusicMode", Context.MODE_PRIVATE).getBoolean("key_name", false);
    }

    public void playWinSound() {
        // Uses the same replace-then-start steps as playHoverSound, so repeated wins restart the
        // win sound instead of layering copies.
        if (winPlayer != null) {
            winPlayer.stop();
            winPlayer.release();
        }
        // The new player is kept in winPlayer so onPause and onStop can stop and release it.
        winPlayer = MediaPlayer.create(TwoPlayers.this, R.raw.win);
        winPlayer.start();
    }

}
