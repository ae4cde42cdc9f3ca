package me.melvira.birthday;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.widget.TextView;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BirthDayActivityTest {

    /** The start: the manifest's launcher entry opens the main menu with the year table seeded. */
    @Test
    public void startsFromLauncher() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity menu = Robolectric.buildActivity(launcher, launch).setup().get();

        assertEquals(108, DatabaseUtils.queryNumEntries(Globals.db, "year"));
        assertEquals(PersianReshape.reshape(app.getString(R.string.title)),
                ((TextView) menu.findViewById(R.id.tt)).getText().toString());
        int[] labels = {R.id.m1, R.id.m2, R.id.m3, R.id.m4, R.id.m5, R.id.m6, R.id.m7, R.id.m8, R.id.m9, R.id.m10};
        int[] titles = {R.string.sms_title, R.string.ensms_title, R.string.card_title, R.string.cake_title,
                R.string.rington_title, R.string.moon_title, R.string.symbol_title, R.string.year_title,
                R.string.hat_title, R.string.stickers_title};
        for (int i = 0; i < labels.length; i++) {
            TextView label = (TextView) menu.findViewById(labels[i]);
            assertEquals(PersianReshape.reshape(app.getString(titles[i])), label.getText().toString());
        }
    }
}
