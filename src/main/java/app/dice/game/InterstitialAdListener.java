/*
 * Overrides five methods of c_2 with empty bodies, so none of them does anything, and the
 * constructor ignores its DiceApplication argument.
 */
package app.dice.game;

public class InterstitialAdListener extends d.d.b.a.a.c_2 {

    public InterstitialAdListener(DiceApplication diceApplication) {
    }

    @Override
    public void B() {
    }

    @Override
    public void G() {
    }

    @Override
    public void g() {
    }

    @Override
    public void o() {
    }

    @Override
    public void s(int i) {
    }
}
