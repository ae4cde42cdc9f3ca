/*
 * Drives the main menu through Robolectric: its launcher start, its ten buttons, two links to
 * other apps and the rate dialog from AppRater. Preferences and the started-activity queue carry
 * over between activity launches inside one test, and the rate tests rely on that to count
 * launches. Dialogs are read from ShadowAlertDialog's record of the latest one, so answer resets
 * it after each tap.
 */
package me.melvira.birthday;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.database.DatabaseUtils;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowTypeface;

@RunWith(RobolectricTestRunner.class)
public class BirthDayActivityTest {

    /** The start: the manifest's launcher entry opens the main menu with the year table seeded. */
    @Test
    public void startsFromLauncher() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The activity class comes from the package's launch intent, so the test follows the
        // manifest's launcher entry instead of naming a class.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity menu = Robolectric.buildActivity(launcher, launch).setup().get();

        // Opening the menu leaves the year table with 108 rows.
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
            // Each label must use the BFarnaz font from assets, read back from the shadow
            // typeface's family name.
            assertEquals("font/BFarnaz.ttf", ((ShadowTypeface) Shadow.extract(label.getTypeface()))
                    .getFontDescription().getFamilyName());
        }
    }

    @Test
    public void menuOpensEachScreenTheFirstThroughTheInterstitial() {
        Activity menu = Robolectric.setupActivity(BirthDayActivity.class);
        ShadowActivity shadow = shadowOf(menu);

        menu.findViewById(R.id.btn_m1).performClick();
        // The first tap starts nothing at once; the screen opens only after the queued main-looper
        // work has run.
        assertNull(shadow.getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(SmsFa.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());

        int[] buttons = {R.id.btn_m2, R.id.btn_m3, R.id.btn_m4, R.id.btn_m5, R.id.btn_m6, R.id.btn_m7,
                R.id.btn_m8, R.id.btn_m9, R.id.btn_m10};
        Class<?>[] screens = {SmsEn.class, GiftCards.class, Cake.class, Songs.class, MoonSearch.class,
                Symbol.class, YearSearch.class, Hat.class, Stickers.class};
        // The nine other buttons each start their screen straight away, with no idle needed;
        // screens[i] pairs with buttons[i].
        for (int i = 0; i < buttons.length; i++) {
            menu.findViewById(buttons[i]).performClick();
            assertEquals(screens[i].getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void otherAppsOpenTheirStoreListingOrItsWebPage() {
        Application app = RuntimeEnvironment.getApplication();
        Activity menu = Robolectric.setupActivity(BirthDayActivity.class);

        // Without checkActivities every started intent is recorded whether or not anything
        // resolves it, so the market link is what appears.
        menu.findViewById(R.id.cat5).performClick();
        assertEquals("market://details?id=example.apps.BestRingTones",
                shadowOf(menu).getNextStartedActivity().getDataString());

        // No store app: only a browser takes the listing's web page.
        Intent web = new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=example.apps.lovebox"));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(web, browser);
        // From here, starting an intent with no resolving activity throws
        // ActivityNotFoundException. Only the web URL has a resolver, so the market intent for
        // cat6 fails and the web one is recorded.
        shadowOf(app).checkActivities(true);
        menu.findViewById(R.id.cat6).performClick();
        assertEquals(web.getData(), shadowOf(menu).getNextStartedActivity().getData());
    }

    @Test
    public void asksToRateFromTheThirdLaunchUntilNoThanks() {
        // Launches one and two only count. The third shows the dialog, "Later" leaves it to show
        // again on the fourth, and after "No, thanks" the fifth shows nothing.
        Robolectric.setupActivity(BirthDayActivity.class);
        Robolectric.setupActivity(BirthDayActivity.class);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        Robolectric.setupActivity(BirthDayActivity.class);
        answer(AlertDialog.BUTTON_NEUTRAL);
        Robolectric.setupActivity(BirthDayActivity.class);
        answer(AlertDialog.BUTTON_NEGATIVE);

        Robolectric.setupActivity(BirthDayActivity.class);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void rateOpensThisAppsListingAndNeverAsksAgain() {
        for (int i = 0; i < 3; i++) {
            Robolectric.setupActivity(BirthDayActivity.class);
        }
        answer(AlertDialog.BUTTON_POSITIVE);
        // The listing is read from the application's shadow, not the menu's.
        assertEquals("market://details?id=me.melvira.birthday",
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());

        Robolectric.setupActivity(BirthDayActivity.class);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    /** Taps a button of the rate dialog, which must be showing, and forgets the dialog. */
    private static void answer(int button) {
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(ask.isShowing());
        ask.getButton(button).performClick();
        // Runs the work posted by the click before the dialog is forgotten.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowAlertDialog.reset();
    }
}
