/*
 * Screen that shows one animal's picture and text, chosen by the "year" string extra. It is opened
 * from YearSearch's buttons and from its year lookup. After the text is set, the title and body
 * are passed through PersianReshape and drawn in the BZar font from assets, then a banner ad is
 * loaded.
 */
package me.melvira.birthday;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

public class Year extends Activity 
{
    public String fonts = "BZar.ttf";
    /**
     * Static, so it is shared by every instance and keeps the last name shown after this screen
     * closes.
     */
    static String year_name;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.year);
        
       Typeface face1=Typeface.createFromAsset(getAssets(),
    		   "font/" + fonts);
    	Bundle extras = getIntent().getExtras();
        ImageView year_pic=(ImageView)findViewById(R.id.year_img);
        
        TextView year_text=(TextView)findViewById(R.id.year_txt);
		// Without extras, or with a name matching none of the twelve branches, the picture and
		// text keep the values from the layout.
		if (extras != null) {
            year_name = extras.getString("year");
			// The names here must match the "year" extras that YearSearch sends, both the fixed
			// button names and the values read from the database.
			if(year_name.equals("dog"))
			{
			    year_pic.setImageResource(R.drawable.dog);
			    year_text.setText(R.string.dog);
			}
			else if(year_name.equals("dragon"))
			{
			    year_pic.setImageResource(R.drawable.dragon);
			    year_text.setText(R.string.dragon);
			}
			else if(year_name.equals("horse"))
			{
			    year_pic.setImageResource(R.drawable.horse);
			    year_text.setText(R.string.horse);
			}
			else if(year_name.equals("monkey"))
			{
			    year_pic.setImageResource(R.drawable.monkey);
			    year_text.setText(R.string.monkey);
			}
			else if(year_name.equals("ox"))
			{
			    year_pic.setImageResource(R.drawable.ox);
			    year_text.setText(R.string.ox);
			}
			else if(year_name.equals("pig"))
			{
			    year_pic.setImageResource(R.drawable.pig);
			    year_text.setText(R.string.pig);
			}
			else if(year_name.equals("rabbit"))
			{
			    year_pic.setImageResource(R.drawable.rabbit);
			    year_text.setText(R.string.rabbit);
			}
			else if(year_name.equals("rat"))
			{
			    year_pic.setImageResource(R.drawable.rat);
			    year_text.setText(R.string.rat);
			}
			else if(year_name.equals("rooster"))
			{
			    year_pic.setImageResource(R.drawable.rooster);
			    year_text.setText(R.string.rooster);
			}
			else if(year_name.equals("sheep"))
			{
			    year_pic.setImageResource(R.drawable.sheep);
			    year_text.setText(R.string.sheep);
			}
			else if(year_name.equals("snake"))
			{
			    year_pic.setImageResource(R.drawable.snake);
			    year_text.setText(R.string.snake);
			}
			else if(year_name.equals("tiger"))
			{
			    year_pic.setImageResource(R.drawable.tiger);
			    year_text.setText(R.string.tiger);
			}
		}
		
        // Reshaping runs after the branch above, so it works on the chosen animal text rather than
        // the layout default.
        TextView tv = (TextView) findViewById(R.id.title);
		tv.setTypeface(face1);
		String str_tv=tv.getText().toString();
		tv.setText(PersianReshape.reshape(str_tv));
		year_text.setTypeface(face1);
                String str_year_text=year_text.getText().toString();
		year_text.setText(PersianReshape.reshape(str_year_text));
		
		// The SDK is initialized before the ad view is found and a request is built and loaded.
		MobileAds.initialize(getApplicationContext(), "ca-app-pub-0000000000000000~0000000000");
        AdView mAdView = (AdView) findViewById(R.id.adView);
		AdRequest mAdRequest = new AdRequest.Builder().build();
		mAdView.loadAd(mAdRequest);
	}
	}
