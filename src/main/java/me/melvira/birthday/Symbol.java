/*
 * Lists the entries of the symbol_list string array, each row carrying its text and a drawable id
 * chosen by setSymbole, shown through FieldsAdapterImage. Afterwards it applies the BZar font to
 * the title, sets the reshaped title text and requests a banner ad. onResume records the screen in
 * Globals.currentActivity.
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

public class Symbol extends Activity {
    public ArrayList<MainFields> mainfields = new ArrayList<MainFields>();
    public ArrayAdapter adapter;
    public String fonts="BZar.ttf";
    /**
     * Holds the id that setSymbole last chose; it starts at 0 and is only written inside
     * setSymbole.
     */
    int symbolImageId;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.symbol);

        // The adapter is built on this screen's own mainfields, so no other list screen can change
        // its rows.
        adapter = new FieldsAdapterImage(mainfields);
        ListView lstItems=(ListView)findViewById(R.id.lstItems);
        lstItems.setAdapter(adapter);

        String[] arr = getResources().getStringArray(R.array.symbol_list);

        // Rows are added to mainfields directly, so only the notifyDataSetChanged call after the
        // loop redraws the list.
        adapter.clear();
        for (int i = 0; i < arr.length; i++) {
            MainFields field=new MainFields();
            field.Item=arr[i];
            // Row i, counting from 0, gets drawable m(i+1), so the first array entry pairs with m1
            // and the twelfth with m12.
            field.Image=setSymbole(i);
            mainfields.add(field);
        }
        adapter.notifyDataSetChanged();

        // change fonts
        Typeface face = Typeface.createFromAsset(getAssets(), "font/" + fonts);
        TextView tv = (TextView) findViewById(R.id.title);
        tv.setTypeface(face);
        String str_tv = tv.getText().toString();
        tv.setText(PersianReshape.reshape(str_tv));


        MobileAds.initialize(getApplicationContext(), "ca-app-pub-0000000000000000~0000000000");
        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
    }
    private int setSymbole(int img) {

        // Only indexes 0 to 11 match a case. For a later index the field keeps its previous value,
        // so when the array has more than 12 entries every extra row gets m12.
        switch (img+1) {
            case 1:symbolImageId=R.drawable.m1; break;
            case 2:symbolImageId=R.drawable.m2; break;
            case 3:symbolImageId=R.drawable.m3; break;
            case 4:symbolImageId=R.drawable.m4; break;
            case 5:symbolImageId=R.drawable.m5; break;
            case 6:symbolImageId=R.drawable.m6; break;
            case 7:symbolImageId=R.drawable.m7; break;
            case 8:symbolImageId=R.drawable.m8; break;
            case 9:symbolImageId=R.drawable.m9; break;
            case 10:symbolImageId=R.drawable.m10; break;
            case 11:symbolImageId=R.drawable.m11; break;
            case 12:symbolImageId=R.drawable.m12; break;
        }
        return symbolImageId;
    }
    @Override
    protected void onResume() {
        // Whenever this screen resumes it becomes Globals.currentActivity, replacing the screen
        // stored there before.
        Globals.currentActivity=this;
        super.onResume();
    }
}
