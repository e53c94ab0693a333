/*
 * Overrides only s(int) of c_2, with an empty body, and the constructor stores nothing.
 */
package app.dice.game;

import com.zalteren.ludodice.MainActivity;

public class FullScreenAdListener extends d.d.b.a.a.c_2 {

    public FullScreenAdListener(MainActivity mainActivity) {
    }

    @Override
    public void s(int i) {
    }
}
