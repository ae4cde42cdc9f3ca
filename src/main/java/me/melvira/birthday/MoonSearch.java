/*
 * Offers twelve buttons, ImgBtn1 to ImgBtn12, that share one click listener; a click opens
 * MoonFall with the button's number, as a string, in the "moon" extra. The title gets the BZar
 * font and reshaped text, and a banner ad is loaded on each onCreate.
 */
package me.melvira.birthday;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

public class MoonSearch extends Activity{
	EditText search_text;
	public String animal_name;
    public String fonts = "BZar.ttf";
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.moon_search);

        Typeface face = Typeface.createFromAsset(getAssets(),"font/" + fonts);
        TextView tv=(TextView)findViewById(R.id.title);
        tv.setTypeface(face);
        String str_tv = tv.getText().toString();
        tv.setText(PersianReshape.reshape(str_tv));

        // A button added to the layout needs both a line here and a branch in fireMenu; a button
        // wired here without a branch does nothing when clicked.
        findViewById(R.id.ImgBtn1).setOnClickListener(fireMenu);
        findViewById(R.id.ImgBtn2).setOnClickListener(fireMenu);
        findViewById(R.id.ImgBtn3).setOnClickListener(fireMenu);
        findViewById(R.id.ImgBtn4).setOnClickListener(fireMenu);
        findViewById(R.id.ImgBtn5).setOnClickListener(fireMenu);
        findViewById(R.id.ImgBtn6).setOnClickListener(fireMenu);
        findViewById(R.id.ImgBtn7).setOnClickListener(fireMenu);
        findViewById(R.id.ImgBtn8).setOnClickListener(fireMenu);
        findViewById(R.id.ImgBtn9).setOnClickListener(fireMenu);
        findViewById(R.id.ImgBtn10).setOnClickListener(fireMenu);
        findViewById(R.id.ImgBtn11).setOnClickListener(fireMenu);
        findViewById(R.id.ImgBtn12).setOnClickListener(fireMenu);

        MobileAds.initialize(getApplicationContext(), "ca-app-pub-0000000000000000~0000000000");

		AdView mAdView = (AdView) findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);
	}

/**
 * Compares the clicked view's id against each button in turn; only the first match starts
 * MoonFall, and an id that matches none builds the Intent but starts nothing.
 */
View.OnClickListener fireMenu = new View.OnClickListener() {
    @Override
    public void onClick(View v) {
        // The application context only names the package for the explicit target; the launch
        // itself goes through this activity's startActivity.
        Intent intent = new Intent(getApplicationContext(),MoonFall.class);
        	if(v.getId() == R.id.ImgBtn1){
        		// The number is sent as a String because MoonFall reads it with getString and
        		// parses it; it is the list position plus one, so ImgBtn1 selects arr[0] and m1 in
        		// MoonFall.
        		intent.putExtra("moon","1");
        		startActivity(intent);
        	}
        	else if(v.getId() == R.id.ImgBtn2){
        		intent.putExtra("moon","2");
        		startActivity(intent);
        	}
        	else if(v.getId() == R.id.ImgBtn3){
        		intent.putExtra("moon","3");
        		startActivity(intent);
        	}
        	else if(v.getId() == R.id.ImgBtn4){
        		intent.putExtra("moon","4");
        		startActivity(intent);
        	}
        	else if(v.getId() == R.id.ImgBtn5){
        		intent.putExtra("moon","5");
        		startActivity(intent);
        	}
        	else if(v.getId() == R.id.ImgBtn6){
        		intent.putExtra("moon","6");
        		startActivity(intent);
        	}
        	else if(v.getId() == R.id.ImgBtn7){
        		intent.putExtra("moon","7");
        		startActivity(intent);
        	}
        	else if(v.getId() == R.id.ImgBtn8){
        		intent.putExtra("moon","8");
        		startActivity(intent);
        	}
        	else if(v.getId() == R.id.ImgBtn9){
        		intent.putExtra("moon","9");
        		startActivity(intent);
        	}
        	else if(v.getId() == R.id.ImgBtn10){
        		intent.putExtra("moon","10");
        		startActivity(intent);
        	}
        	else if(v.getId() == R.id.ImgBtn11){
        		intent.putExtra("moon","11");
        		startActivity(intent);
        	}
        	else if(v.getId() == R.id.ImgBtn12){
        		intent.putExtra("moon","12");
        		startActivity(intent);
        	}
    }
};
}
