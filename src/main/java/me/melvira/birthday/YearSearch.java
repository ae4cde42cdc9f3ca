/*
 * Search screen for animal years. Each of twelve image buttons opens Year with a fixed animal name
 * through the shared fireMenu listener. The search button checks the typed year, looks up its name
 * in the "year" table of Globals.db and opens Year with that name. Invalid input shows a Toast
 * instead. The title is reshaped and drawn in the BZar font, and a banner ad is loaded.
 */
package me.melvira.birthday;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

public class YearSearch extends Activity 
{
 	EditText search_text ;
 	/**
 	 * Written by searchYear and kept between searches, so a year with no matching row returns the
 	 * name from an earlier search, or null the first time.
 	 */
 	public String animal_name;
 	   public String fonts = "BZar.ttf";

	
    @Override
public void onCreate(Bundle savedInstanceState) 
{
	super.onCreate(savedInstanceState);
	 setContentView(R.layout.year_search);
	   
	 Typeface face1=Typeface.createFromAsset(getAssets(),
	    		   "font/" + fonts);
	 TextView  tv = (TextView) findViewById(R.id.title);
			tv.setTypeface(face1);
		String str_tv=tv.getText().toString();
		tv.setText(PersianReshape.reshape(str_tv));
		
		// All twelve buttons share one listener, which chooses the animal by view id.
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
		
		search_text = (EditText) findViewById(R.id.search_text);
		ImageView ok_btn = (ImageView) findViewById(R.id.search_btn);
			ok_btn.setFocusable(true);
			ok_btn.requestFocus();
		ok_btn.setOnClickListener(showResult);
		
		MobileAds.initialize(getApplicationContext(), "ca-app-pub-0000000000000000~0000000000");
        AdView mAdView = (AdView) findViewById(R.id.adView);
		AdRequest mAdRequest = new AdRequest.Builder().build();
		mAdView.loadAd(mAdRequest);
		}
		
		View.OnClickListener showResult = new View.OnClickListener() {
			
	@Override
	public void onClick(View v) 
	{
		inputValidation();
	}
	};
	
	View.OnClickListener fireMenu = new View.OnClickListener() {
		
			@Override
			public void onClick(View v) 
			{
	       // The intent is built before the id checks, so a click from any other view starts
	       // nothing.
	       Intent k=new Intent(getApplicationContext(), Year.class);
		   if(v.getId()==R.id.ImgBtn1)
		   {
		   k.putExtra("year", "dog");
		   startActivity(k);
		   }
		   else if(v.getId()==R.id.ImgBtn2)
		   {
		    k.putExtra("year", "dragon");
		   startActivity(k);
		   }
		   else if(v.getId()==R.id.ImgBtn3)
		   {
		    k.putExtra("year", "horse");
		   startActivity(k);
		   }
		   else if(v.getId()==R.id.ImgBtn4)
		   {
		    k.putExtra("year", "monkey");
		   startActivity(k);
		   }
		   else if(v.getId()==R.id.ImgBtn5)
		   {
		    k.putExtra("year", "ox");
		   startActivity(k);
		   }
		   else if(v.getId()==R.id.ImgBtn6)
		   {
		    k.putExtra("year", "pig");
		   startActivity(k);
		   }
		   else if(v.getId()==R.id.ImgBtn7)
		   {
		    k.putExtra("year", "rabbit");
		   startActivity(k);
		   }
		   else if(v.getId()==R.id.ImgBtn8)
		   {
		    k.putExtra("year", "rat");
		   startActivity(k);
		   }
		   else if(v.getId()==R.id.ImgBtn9)
		   {
		    k.putExtra("year", "rooster");
		   startActivity(k);
		   }
		   else if(v.getId()==R.id.ImgBtn10)
		   {
		    k.putExtra("year", "sheep");
		   startActivity(k);
		   }
		   else if(v.getId()==R.id.ImgBtn11)
		   {
		    k.putExtra("year", "snake");
		   startActivity(k);
		   }
		   else if(v.getId()==R.id.ImgBtn12)
		   {
		    k.putExtra("year", "tiger");
		   startActivity(k);
		   }
			}
			};
			
			
		/**
		 * Binds the typed text as the query parameter, and if several rows match, the last row
		 * read sets the name.
		 */
		private String searchYear(final String year_txt)
		{
		Cursor cursor=Globals.db.rawQuery("SELECT * FROM year WHERE year=?", new String[] { year_txt });
		while (cursor.moveToNext())
		{
		 animal_name = cursor.getString(cursor.getColumnIndex("name"));
		}
		cursor.close();
		return animal_name;
		}
		
		/**
		 * Checks run in order: empty, then fewer than four characters, then the range 1291 to 1398
		 * inclusive. Only a year inside that range is looked up; text that is not a whole number
		 * within int's range is invalid too.
		 */
		private void inputValidation()
		{
		try {
		 // Length counts characters, not digits, so " 1300" passes the length checks but fails
		 // parseInt and shows the invalid message.
		 if ((search_text.getText()).length() == 0)
			 Toast.makeText(this, "year is empty", Toast.LENGTH_LONG).show();
		else if ((search_text.getText()).length() < 4 && (search_text.getText()).length() != 0)
			Toast.makeText(this, "year is short", Toast.LENGTH_LONG).show();
		else if (Integer.parseInt(search_text.getText().toString()) <= 1398 && Integer.parseInt(search_text.getText().toString()) >=1291)
		{
			Intent k=new Intent(getApplicationContext(), Year.class);
		 // The raw text, not the parsed number, is sent to the query, so it must equal the stored
		 // year value as text.
		 String result = searchYear(search_text.getText().toString());
		 k.putExtra("year", result);
		  startActivity(k);
		}
			else
			Toast.makeText(this, "day is invalid", Toast.LENGTH_LONG).show();	 
		} catch (NumberFormatException e) {
			// Reached for text that is not a whole number, such as "13a5", or one too large for
			// int.
			Toast.makeText(this, "day is invalid", Toast.LENGTH_LONG).show();
		}
		}
	
		}
