/*
 * Shows a fixed screen from the hat layout, with its title set in the BZar font from assets and a
 * banner ad loaded into it.
 */
package me.melvira.birthday;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

public class Hat extends Activity{
    public String fonts = "BZar.ttf";
    /** Cake and GiftCards are this screen with their own layout. */
    int layout = R.layout.hat;

    @Override
    public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);

            setContentView(layout);

            // Loads assets/font/BZar.ttf on each onCreate; changing the fonts field before
            // onCreate picks another file from the same folder.
            Typeface face = Typeface.createFromAsset(getAssets(),"font/" + fonts);
            TextView tv=(TextView)findViewById(R.id.title);
            tv.setTypeface(face);
            String str_tv = tv.getText().toString();
            // The title's text from the layout is passed through PersianReshape.reshape and set
            // back, so the returned string is what the new typeface draws.
            tv.setText(PersianReshape.reshape(str_tv));

    		MobileAds.initialize(getApplicationContext(), "ca-app-pub-0000000000000000~0000000000");

    		AdView mAdView = (AdView) findViewById(R.id.adView);
    		AdRequest adRequest = new AdRequest.Builder().build();
    		mAdView.loadAd(adRequest);

    }
	@Override
	protected void onResume() {
		Globals.currentActivity = this;
		super.onResume();
	}
}
