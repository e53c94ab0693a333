package com.zalteren.ludodice;

/**
 * The two-player result screen: the same screen as SystemShareActivity.
 */
public class TwoPlayerShare extends SystemShareActivity {
}
