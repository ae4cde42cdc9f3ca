/*
 * Fills a list screen with the entries of the enSms string array, one MainFields row per entry,
 * shown through FieldsAdapter. It then sets the BZar font on the title, reshapes the title text
 * and loads a banner ad. onCreate does all of the setup in that order, and onResume only records
 * this screen in Globals.currentActivity.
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

public class SmsEn extends Activity {
    public ArrayList<MainFields> mainfields = new ArrayList<MainFields>();
    public ArrayAdapter adapter;
    public String fonts="BZar.ttf";



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sms_en);

        // The adapter is built on this screen's own mainfields, so no other list screen can change
        // its rows.
        adapter = new FieldsAdapter(mainfields);
        ListView lstItems=(ListView)findViewById(R.id.lstItems);
        lstItems.setAdapter(adapter);

        String[] arr = getResources().getStringArray(R.array.enSms);

        // Rows are added to mainfields itself rather than through the adapter, so the list is
        // redrawn once, by notifyDataSetChanged, after every row is in place, in the array's
        // order.
        adapter.clear();
        for (int i = 0; i < arr.length; i++) {
            MainFields field=new MainFields();
            field.Item=arr[i];
            mainfields.add(field);
        }
        adapter.notifyDataSetChanged();

        // change fonts
        Typeface face = Typeface.createFromAsset(getAssets(), "font/" + fonts);
        TextView tv = (TextView) findViewById(R.id.title);
        tv.setTypeface(face);
        // The title text is read back, reshaped by PersianReshape.reshape and set again, so the
        // new face is drawn on the reshaped string.
        String str_tv = tv.getText().toString();
        tv.setText(PersianReshape.reshape(str_tv));


        // Ads are initialized with the app id before the layout's adView requests its banner.
        MobileAds.initialize(getApplicationContext(), "ca-app-pub-0000000000000000~0000000000");
        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
    }
    @Override
    protected void onResume() {
        // Each time this screen comes to the front it replaces whichever screen
        // Globals.currentActivity held before.
        Globals.currentActivity=this;
        super.onResume();
    }
}
