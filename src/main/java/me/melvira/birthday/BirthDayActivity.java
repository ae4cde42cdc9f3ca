/*
 * Builds the main menu screen. It loads a font from assets and applies it to eleven text views,
 * passing each view's text through PersianReshape.reshape. It wires ten menu buttons to one shared
 * click listener and loads a banner ad and an interstitial ad. The first menu click that finds the
 * interstitial loaded, while Globals.IsFullAdsShow is false, shows the ad and stores the clicked
 * view in menu_view, and the ad's close callback then opens that button's screen. Every other
 * click goes straight to goToNextActivity, which maps the button id to an activity class. Two
 * further views open store listings, trying the market scheme first and falling back to a web URL.
 */
package me.melvira.birthday;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

public class BirthDayActivity extends Activity {

    /**
     * File name under the assets "font/" folder. It is loaded once in onCreate, and the resulting
     * Typeface is shared by every label.
     */
    public String fonts = "BFarnaz.ttf";
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById call below, or those lookups would return
        // null.
        setContentView(R.layout.main);
        AppRater.app_launched(this);
        Typeface face = Typeface.createFromAsset(getAssets(), "font/" + fonts);
        TextView tt = (TextView) this.findViewById(R.id.tt);
        tt.setTypeface(face);
        // Each label's text is read from the freshly inflated layout, reshaped and written back.
        // Because the layout is inflated again whenever the activity is recreated, the reshape
        // always starts from the layout text and never from already reshaped text. The blocks for
        // m1 to m10 repeat this pattern.
        String str_tt = tt.getText().toString();
        tt.setText(PersianReshape.reshape(str_tt));


        TextView m1 = (TextView) this.findViewById(R.id.m1);
        m1.setTypeface(face);
        String str_m1 = m1.getText().toString();
        m1.setText(PersianReshape.reshape(str_m1));

        TextView m2 = (TextView) this.findViewById(R.id.m2);
        m2.setTypeface(face);
        String str_m2 = m2.getText().toString();
        m2.setText(PersianReshape.reshape(str_m2));

        TextView m3 = (TextView) this.findViewById(R.id.m3);
        m3.setTypeface(face);
        String str_m3 = m3.getText().toString();
        m3.setText(PersianReshape.reshape(str_m3));

        TextView m4 = (TextView) this.findViewById(R.id.m4);
        m4.setTypeface(face);
        String str_m4 = m4.getText().toString();
        m4.setText(PersianReshape.reshape(str_m4));

        TextView m5 = (TextView) this.findViewById(R.id.m5);
        m5.setTypeface(face);
        String str_m5 = m5.getText().toString();
        m5.setText(PersianReshape.reshape(str_m5));

        TextView m6 = (TextView) this.findViewById(R.id.m6);
        m6.setTypeface(face);
        String str_m6 = m6.getText().toString();
        m6.setText(PersianReshape.reshape(str_m6));

        TextView m7 = (TextView) this.findViewById(R.id.m7);
        m7.setTypeface(face);
        String str_m7 = m7.getText().toString();
        m7.setText(PersianReshape.reshape(str_m7));

        TextView m8 = (TextView) this.findViewById(R.id.m8);
        m8.setTypeface(face);
        String str_m8 = m8.getText().toString();
        m8.setText(PersianReshape.reshape(str_m8));

        TextView m9 = (TextView) this.findViewById(R.id.m9);
        m9.setTypeface(face);
        String str_m9 = m9.getText().toString();
        m9.setText(PersianReshape.reshape(str_m9));

        TextView m10 = (TextView) this.findViewById(R.id.m10);
        m10.setTypeface(face);
        String str_m10 = m10.getText().toString();
        m10.setText(PersianReshape.reshape(str_m10));

        // All ten buttons share one listener, and goToNextActivity tells them apart by view id. A
        // new button therefore also needs a matching branch there.
        findViewById(R.id.btn_m1).setOnClickListener(fireMenu);
        findViewById(R.id.btn_m2).setOnClickListener(fireMenu);
        findViewById(R.id.btn_m3).setOnClickListener(fireMenu);
        findViewById(R.id.btn_m4).setOnClickListener(fireMenu);
        findViewById(R.id.btn_m5).setOnClickListener(fireMenu);
        findViewById(R.id.btn_m6).setOnClickListener(fireMenu);
        findViewById(R.id.btn_m7).setOnClickListener(fireMenu);
        findViewById(R.id.btn_m8).setOnClickListener(fireMenu);
        findViewById(R.id.btn_m9).setOnClickListener(fireMenu);
        findViewById(R.id.btn_m10).setOnClickListener(fireMenu);

        // The SDK is initialized before either ad below starts loading.
        MobileAds.initialize(getApplicationContext(), "ca-app-pub-0000000000000000~0000000000");
        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // init the interstitial ad
        mInterstitialAd = new InterstitialAd(this);
        // The ad unit id has to be set before the first loadAd call on the next line.
        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

        mInterstitialAd.loadAd(new AdRequest.Builder().build());


        // listener for back from interstitial

        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // Loading the next interstitial right away lets a later isLoaded check in fireMenu
                // succeed.
                mInterstitialAd.loadAd(new AdRequest.Builder().build());

                // fireMenu stored the clicked view just before showing the ad, so closing the ad
                // continues to the screen the user chose.
                goToNextActivity(menu_view);
            }
        });


        findViewById(R.id.cat5).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // If no app handles the market scheme, startActivity throws
                    // ActivityNotFoundException and the catch opens the same listing through the
                    // https URL instead.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=example.apps.BestRingTones")));
                } catch (android.content.ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=example.apps.BestRingTones")));
                }

            }
        });

        findViewById(R.id.cat6).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=example.apps.lovebox")));
                } catch (android.content.ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=example.apps.lovebox")));
                }

            }
        });

    }

    /**
     * Example: on the first click with the ad loaded and the flag false, the ad is shown, the flag
     * becomes true, and navigation waits for onAdClosed. On a second click the flag is true, so
     * navigation is immediate. If the ad has not finished loading, the click navigates directly
     * and leaves the flag false, so a later click can still show the ad.
     */
    View.OnClickListener fireMenu = new View.OnClickListener() {
        public void onClick(View view) {

            if (mInterstitialAd.isLoaded() && !Globals.IsFullAdsShow) {
                mInterstitialAd.show();
                Globals.setIsFullAdsShow(true);
                // The close callback reads this field, so it must hold the clicked view before the
                // ad is dismissed.
                menu_view = view;

            } else {

                goToNextActivity(view);
            }


        }
    };
    private InterstitialAd mInterstitialAd;
    /**
     * Static, and null until a click triggers the interstitial. After that it keeps the last view
     * that did so.
     */
    static View menu_view = null;
    public void goToNextActivity(View view){
        // The view must not be null, since only its id selects the target. An id matching none of
        // the ten buttons starts nothing.
        if (view.getId() == R.id.btn_m1){

            // Each intent is built with the application context and names the target class
            // explicitly.
            Intent intent = new Intent(getApplicationContext(),SmsFa.class);
            startActivity(intent);

        }
        else if (view.getId() == R.id.btn_m2){

            Intent intent = new Intent(getApplicationContext(),SmsEn.class);
            startActivity(intent);
        }
        else if (view.getId() == R.id.btn_m3){

            Intent intent = new Intent(getApplicationContext(),GiftCards.class);
            startActivity(intent);
        }
        else if (view.getId() == R.id.btn_m4){

            Intent intent = new Intent(getApplicationContext(),Cake.class);
            startActivity(intent);
        }
        else if (view.getId() == R.id.btn_m5){
            Intent intent = new Intent(getApplicationContext(),Songs.class);
            startActivity(intent);
        }
        else if (view.getId() == R.id.btn_m6){
            Intent intent = new Intent(getApplicationContext(),MoonSearch.class);
            startActivity(intent);
        }
        else if (view.getId() == R.id.btn_m7){
            Intent intent = new Intent(getApplicationContext(),Symbol.class);
            startActivity(intent);
        }
        else if (view.getId() == R.id.btn_m8){
            Intent intent = new Intent(getApplicationContext(),YearSearch.class);
            startActivity(intent);
        }
        else if (view.getId() == R.id.btn_m9){
            Intent intent = new Intent(getApplicationContext(),Hat.class);
            startActivity(intent);
        }
        else if (view.getId() == R.id.btn_m10){
            Intent intent = new Intent(getApplicationContext(),Stickers.class);
            startActivity(intent);
        }

    }


}
