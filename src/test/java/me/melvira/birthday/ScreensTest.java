/*
 * Opens the content screens through Robolectric and checks each list against its string array, row
 * by row, by asking the list's adapter for fresh views. Titles and list texts are compared after
 * PersianReshape.reshape, so the screens must reshape everything they show. Moon search is
 * followed across screens: the intent its button starts is fed straight into MoonFall.
 */
package me.melvira.birthday;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    /**
     * Entry i is the picture for month i + 1, so month 3 uses index 2.
     */
    private static final int[] MONTH_PICTURES = {R.drawable.m1, R.drawable.m2, R.drawable.m3, R.drawable.m4,
            R.drawable.m5, R.drawable.m6, R.drawable.m7, R.drawable.m8, R.drawable.m9, R.drawable.m10,
            R.drawable.m11, R.drawable.m12};

    @Test
    public void giftCardsCakeAndHatOpenWithTheirTitles() {
        Class<?>[] screens = {GiftCards.class, Cake.class, Hat.class};
        int[] titles = {R.string.card_title, R.string.cake_title, R.string.hat_title};
        for (int i = 0; i < screens.length; i++) {
            Activity screen = Robolectric.setupActivity(screens[i].asSubclass(Activity.class));
            assertEquals(PersianReshape.reshape(screen.getString(titles[i])),
                    ((TextView) screen.findViewById(R.id.title)).getText().toString());
            // Each opened screen becomes Globals.currentActivity.
            assertEquals(screen, Globals.currentActivity);
        }
    }

    @Test
    public void smsFaListsThePersianMessages() {
        assertRows(Robolectric.setupActivity(SmsFa.class), R.array.faSms);
    }

    @Test
    public void smsEnAndSmsFaOpenOverEachOtherKeepTheirOwnRows() {
        Activity fa = Robolectric.setupActivity(SmsFa.class);
        // Opening SmsEn on top of SmsFa must not change the rows SmsFa's list shows.
        Activity en = Robolectric.setupActivity(SmsEn.class);
        assertRows(en, R.array.enSms);
        assertRows(fa, R.array.faSms);
    }

    @Test
    public void symbolListsTheTwelveSignsWithTheirPictures() {
        Activity symbol = Robolectric.setupActivity(Symbol.class);
        assertRows(symbol, R.array.symbol_list);
        ListView list = (ListView) symbol.findViewById(R.id.lstItems);
        for (int i = 0; i < 12; i++) {
            assertEquals(MONTH_PICTURES[i], picture(list, i));
        }
    }

    @Test
    public void moonSearchOpensMoonFallForTheTappedMonth() {
        Activity search = Robolectric.setupActivity(MoonSearch.class);
        int[] buttons = {R.id.ImgBtn3, R.id.ImgBtn12};
        int[] months = {3, 12};
        String[] text = search.getResources().getStringArray(R.array.moon_fall_list);
        for (int i = 0; i < buttons.length; i++) {
            search.findViewById(buttons[i]).performClick();
            Intent open = shadowOf(search).getNextStartedActivity();
            // The month goes in the "moon" extra as a decimal string, "3" or "12".
            assertEquals(String.valueOf(months[i]), open.getStringExtra("moon"));

            Activity fall = Robolectric.buildActivity(MoonFall.class, open).setup().get();
            ListView list = (ListView) fall.findViewById(R.id.lstItems);
            // MoonFall shows only the tapped month, as a single row.
            assertEquals(1, list.getAdapter().getCount());
            // The month is 1-based while both the array and MONTH_PICTURES are 0-based, so month
            // 12 reads index 11.
            assertEquals(PersianReshape.reshape(text[months[i] - 1]), item(list, 0));
            assertEquals(MONTH_PICTURES[months[i] - 1], picture(list, 0));
        }
    }

    /** The screen's list shows each entry of the array, reshaped, and nothing else. */
    private static void assertRows(Activity screen, int array) {
        String[] items = screen.getResources().getStringArray(array);
        ListView list = (ListView) screen.findViewById(R.id.lstItems);
        assertEquals(items.length, list.getAdapter().getCount());
        for (int i = 0; i < items.length; i++) {
            assertEquals(PersianReshape.reshape(items[i]), item(list, i));
        }
    }

    private static View row(ListView list, int position) {
        // A null convertView makes the adapter build a new row each time, so no view is reused
        // between positions.
        return list.getAdapter().getView(position, null, list);
    }

    private static String item(ListView list, int position) {
        return ((TextView) row(list, position).findViewById(R.id.tvItem)).getText().toString();
    }

    private static int picture(ListView list, int position) {
        ImageView image = (ImageView) row(list, position).findViewById(R.id.image);
        // The drawable's shadow gives the resource id it was created from, compared with the
        // expected R.drawable id.
        return shadowOf(image.getDrawable()).getCreatedFromResId();
    }
}
