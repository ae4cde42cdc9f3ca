package me.melvira.birthday;

/**
 * Hat's screen with the cake layout: its reshaped title and a banner ad.
 */
public class Cake extends Hat {
    public Cake() {
        layout = R.layout.cake;
    }
}
