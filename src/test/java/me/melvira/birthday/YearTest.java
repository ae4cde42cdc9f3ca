/*
 * Robolectric tests for the YearSearch screen and the Year screen it opens. Pressing an animal
 * button or searching a typed year must start Year with the animal's name in the "year" extra.
 * Year then shows that animal's drawable and its reshaped name. Bad input must start nothing and
 * only raise a toast. lookUp types a year, clicks search, and returns the started intent or null.
 */
package me.melvira.birthday;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class YearTest {

    @Test
    public void animalButtonOpensYearWithThatAnimal() {
        Activity search = Robolectric.setupActivity(YearSearch.class);
        search.findViewById(R.id.ImgBtn2).performClick();
        Intent open = shadowOf(search).getNextStartedActivity();
        assertEquals("dragon", open.getStringExtra("year"));

        // Year is built from the captured intent, so it reads the same "year" extra.
        Activity year = Robolectric.buildActivity(Year.class, open).setup().get();
        ImageView picture = (ImageView) year.findViewById(R.id.year_img);
        assertEquals(R.drawable.dragon, shadowOf(picture.getDrawable()).getCreatedFromResId());
        // The shown text has gone through PersianReshape, so the expected value is reshaped the
        // same way.
        assertEquals(PersianReshape.reshape(year.getString(R.string.dragon)),
                ((TextView) year.findViewById(R.id.year_txt)).getText().toString());
    }

    @Test
    public void typedYearIsLookedUpInTheYearTable() {
        YearSearch search = Robolectric.setupActivity(YearSearch.class);
        // In a twelve-animal cycle, 1398 is 95 years after 1303, and 95 mod 12 = 11, which moves
        // from rat to pig.
        assertEquals("rat", lookUp(search, "1303").getStringExtra("year"));
        assertEquals("pig", lookUp(search, "1398").getStringExtra("year"));
    }

    @Test
    public void emptyShortOutOfRangeOrNonNumberYearsOnlyToast() {
        YearSearch search = Robolectric.setupActivity(YearSearch.class);
        String[] typed = {"", "13", "1500", "1290", "13a5"};
        // Each typed value pairs with the toast at the same index. Values out of range and
        // non-numbers share one message.
        String[] toasts = {"year is empty", "year is short", "day is invalid", "day is invalid", "day is invalid"};
        for (int i = 0; i < typed.length; i++) {
            assertNull(lookUp(search, typed[i]));
            assertEquals(toasts[i], ShadowToast.getTextOfLatestToast());
        }
    }

    /** Types a year, presses search and gives the screen it started, if any. */
    private static Intent lookUp(Activity search, String year) {
        ((EditText) search.findViewById(R.id.search_text)).setText(year);
        search.findViewById(R.id.search_btn).performClick();
        // Taking the next started intent also removes it from the queue, so each lookup sees only
        // its own.
        return shadowOf(search).getNextStartedActivity();
    }
}
