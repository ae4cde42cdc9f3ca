/*
 * Checks the Stickers screen's paging, the page it shows after recreation and sharing of the shown
 * sticker. Stickers.pageNumber is static and outlives each activity, so every test sets it to 1
 * first. Which sticker shows is read twice, from currentImage and from the resource the displayed
 * bitmap was decoded from, and the two must agree.
 */
package me.melvira.birthday;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.widget.ImageView;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import javax.imageio.ImageIO;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StickersTest {

    @Before
    public void firstPage() {
        Stickers.pageNumber = 1;
    }

    @Test
    public void nextAndPreviousPageThroughTheStickersAndWrap() {
        Stickers stickers = Robolectric.setupActivity(Stickers.class);
        stickers.findViewById(R.id.next).performClick();
        assertEquals(R.drawable.s2, shown(stickers));

        // From page 2, two steps back reach page 1 and then wrap to s41; one step forward wraps
        // back to s1.
        stickers.findViewById(R.id.pre).performClick();
        stickers.findViewById(R.id.pre).performClick();
        assertEquals(R.drawable.s41, shown(stickers));
        stickers.findViewById(R.id.next).performClick();
        assertEquals(R.drawable.s1, shown(stickers));
    }

    @Test
    public void thePageSurvivesRecreation() {
        ActivityController<Stickers> controller = Robolectric.buildActivity(Stickers.class).setup();
        controller.get().findViewById(R.id.next).performClick();
        controller.get().findViewById(R.id.next).performClick();
        // After two steps forward, the recreated activity must still show page 3.
        controller.recreate();
        assertEquals(R.drawable.s3, shown(controller.get()));
    }

    @Test
    public void shareSavesTheStickerOnScreenAsJpegAndOffersIt() throws IOException {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Stickers stickers = Robolectric.setupActivity(Stickers.class);
        stickers.findViewById(R.id.next).performClick();
        stickers.findViewById(R.id.btn_share).performClick();

        // The folder name is spelled "BithDay", as the app writes it.
        byte[] jpeg = Files.readAllBytes(
                new File(Environment.getExternalStorageDirectory(), "BithDay/sticker_share_pic.jpg").toPath());
        BufferedImage saved = ImageIO.read(new ByteArrayInputStream(jpeg));
        // JPEG is lossy, so one pixel at (64, 64) is compared channel by channel, blue, green then
        // red for shifts 0, 8 and 16, allowing a difference of up to 7.
        int sticker = BitmapFactory.decodeResource(stickers.getResources(), R.drawable.s2).getPixel(64, 64);
        for (int shift = 0; shift < 24; shift += 8) {
            assertTrue(Math.abs((saved.getRGB(64, 64) >> shift & 0xFF) - (sticker >> shift & 0xFF)) < 8);
        }
        Intent chooser = shadowOf(stickers).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/jpeg", send.getType());
        // The receiver needs read permission on the content URI.
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        Uri picture = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", picture.getScheme());
        assertEquals("me.melvira.birthday.provider", picture.getAuthority());
    }

    @Test
    public void withoutStoragePermissionOpeningAsksAndShareOnlyToasts() {
        Stickers stickers = Robolectric.setupActivity(Stickers.class);
        // Opening the screen without the permission asks for it at once.
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                shadowOf(stickers).getLastRequestedPermission().requestedPermissions[0]);
        // Clears the permission request's started intent, so the null check below sees only what
        // share starts.
        shadowOf(stickers).clearNextStartedActivities();

        stickers.findViewById(R.id.btn_share).performClick();
        assertNull(shadowOf(stickers).getNextStartedActivity());
        assertEquals("لطفا مجوز دسترسی به ذخیره فایل را فعال نمایید", ShadowToast.getTextOfLatestToast());
    }

    private static int shown(Stickers stickers) {
        ImageView pic = (ImageView) stickers.findViewById(R.id.pic);
        // The shown bitmap must come from the resource in currentImage.
        assertEquals(stickers.currentImage, shadowOf(((BitmapDrawable) pic.getDrawable()).getBitmap()).getCreatedFromResId());
        return stickers.currentImage;
    }
}
