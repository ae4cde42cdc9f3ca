package me.melvira.birthday;

/**
 * Hat's screen with the gift_cards layout: its reshaped title and a banner ad.
 */
public class GiftCards extends Hat {
    public GiftCards() {
        layout = R.layout.gift_cards;
    }
}
