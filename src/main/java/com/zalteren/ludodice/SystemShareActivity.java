/*
 * Reads the result text and an icon name from its starting intent and shows them. The share button
 * sends the same text as a plain-text SEND intent wrapped in a system chooser. result is kept in a
 * field so the click listener reads it when the button is pressed.
 */
package com.zalteren.ludodice;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import c.b.c.h;

/**
 * Result screen: shows the "result" text and the picture for "result_icon" it is started with,
 * and shares the text.
 */
public class SystemShareActivity extends h {

    public String result;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_share);

        // A missing extra gives null. The text view then shows nothing, and the icon falls back to
        // blue because the literal-first equals calls never throw on null.
        result = getIntent().getStringExtra("result");
        String icon = getIntent().getStringExtra("result_icon");
        ((TextView) findViewById(R.id.result_text)).setText(result);
        // The first player (and the user) win in blue, the second player (and the phone) in red.
        ((ImageView) findViewById(R.id.result_icon)).setImageResource(
                "phone".equals(icon) || "SecondUser".equals(icon) ? R.drawable.red_button : R.drawable.blue_button);

        findViewById(R.id.share_result).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.putExtra(Intent.EXTRA_TEXT, result);
                startActivity(Intent.createChooser(shareIntent, "Share"));
            }
        });
    }
}
