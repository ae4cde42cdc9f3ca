/*
 * Shows one entry chosen by a number from 1 to 12 passed in the "moon" extra: the matching line of
 * the moon_fall_list string array and one of the drawables m1 to m12, as a single row in a list
 * backed by FieldsAdapterImage. The title gets the BZar font and reshaped text, and a banner ad is
 * loaded.
 */
package me.melvira.birthday;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;

public class MoonFall extends Activity{
    public String fonts = "BZar.ttf";
    public ArrayList<MainFields> mainfields = new ArrayList<MainFields>();
	public ArrayAdapter adapter;
	int symbolImageId;
    /**
     * Static, so it outlives this activity; if a launch carries no extras, the number from the
     * previous launch is used.
     */
    static String moon_num;
    @Override
    public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);

            setContentView(R.layout.moon_fall);
    		adapter = new FieldsAdapterImage(mainfields);
    		ListView lstItems = (ListView) findViewById(R.id.lstItems);
    		lstItems.setAdapter(adapter);

            Bundle extras = getIntent().getExtras();
            if (extras != null) {
            	moon_num	 = extras.getString("moon");
            }

            String[] arr = getResources().getStringArray(R.array.moon_fall_list);
            // mainfields, the list this adapter was built on, holds only the current entry.
            adapter.clear();
			MainFields field = new MainFields();
			// Needs a string holding a number from 1 up to the array's length: null or non-numeric
			// text makes Integer.valueOf throw, and 0 or a value past the end makes the array
			// access throw. For "3", moonIndex is 3, the text is arr[2] and setSymbole(2) returns
			// R.drawable.m3.
			int moonIndex = Integer.valueOf(moon_num);
			field.Item =arr[moonIndex-1];
			field.Image = setSymbole(moonIndex-1);
			mainfields.add(field);
			adapter.notifyDataSetChanged();

            Typeface face = Typeface.createFromAsset(getAssets(),"font/" + fonts);
            TextView tv=(TextView)findViewById(R.id.title);
            tv.setTypeface(face);
            String str_tv = tv.getText().toString();
            tv.setText(PersianReshape.reshape(str_tv));

            MobileAds.initialize(getApplicationContext(), "ca-app-pub-0000000000000000~0000000000");

    		AdView mAdView = (AdView) findViewById(R.id.adView);
    		AdRequest adRequest = new AdRequest.Builder().build();
    		mAdView.loadAd(adRequest);

    }

	/**
	 * Takes a zero-based position and switches on position+1; for a position outside 0 to 11 no
	 * case matches, and it returns whatever symbolImageId last held, which is 0 on the first call.
	 */
	private int setSymbole(int position) {
		switch (position+1) {
		case 1:
			symbolImageId=R.drawable.m1;
			break;
		case 2:
			symbolImageId=R.drawable.m2;
			break;
		case 3:
			symbolImageId=R.drawable.m3;
			break;
		case 4:
			symbolImageId=R.drawable.m4;
			break;
		case 5:
			symbolImageId=R.drawable.m5;
			break;
		case 6:
			symbolImageId=R.drawable.m6;
			break;
		case 7:
			symbolImageId=R.drawable.m7;
			break;
		case 8:
			symbolImageId=R.drawable.m8;
			break;
		case 9:
			symbolImageId=R.drawable.m9;
			break;
		case 10:
			symbolImageId=R.drawable.m10;
			break;
		case 11:
			symbolImageId=R.drawable.m11;
			break;
		case 12:
			symbolImageId=R.drawable.m12;
			break;
		}
		return symbolImageId;
	}
	@Override
	protected void onResume() {
		Globals.currentActivity = this;
		super.onResume();
	}
}
