/*
 * Runs the Songs screen on a Robolectric device with a fake media player, a writable /sdcard and,
 * unless a test denies it, the storage permission. Preview, share and set-ringtone buttons are
 * tapped by id and their effects read back: player states, row backgrounds, copied files, started
 * intents, content-resolver inserts, the default ringtone and toasts. Whether the app may change
 * system settings is set through the app-ops shadow before the screen opens. Set-ringtone answers
 * go through a confirm dialog that answer checks and clicks.
 */
package me.melvira.birthday;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Looper;
import android.os.Process;
import android.provider.MediaStore;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SongsTest {
    /**
     * The seventeen song rows, in order; only the tapped one may be highlighted.
     */
    private static final int[] ROWS = {R.id.li1, R.id.li2, R.id.li3, R.id.li4, R.id.li5, R.id.li6, R.id.li7,
            R.id.li8, R.id.li9, R.id.li10, R.id.li11, R.id.li12, R.id.li13, R.id.li14, R.id.li15, R.id.li16,
            R.id.li17};

    @Before
    public void deviceWithStorage() {
        // Gives every data source a 600 ms length and no prepare delay, so the shadow player
        // accepts any song.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(600, 0));
        // The copies are written under /sdcard, so the directory must exist first.
        new File("/sdcard").mkdirs();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Test
    public void previewPlaysTheTappedSongAndHighlightsItsRowAlone() {
        Songs songs = Robolectric.setupActivity(Songs.class);
        songs.findViewById(R.id.text2).performClick();
        // Kept to check that the second tap ended this player, not just started another.
        MediaPlayer first = songs.player;
        songs.findViewById(R.id.text5).performClick();

        assertTrue(songs.player.isPlaying());
        // END is the state after release.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());
        for (int row : ROWS) {
            int colour = ((ColorDrawable) songs.findViewById(row).getBackground()).getColor();
            assertEquals(row == R.id.li5 ? Color.LTGRAY : Color.TRANSPARENT, colour);
        }
    }

    @Test
    public void shareCopiesTheSongAndOffersItThroughTheProvider() throws IOException {
        Songs songs = Robolectric.setupActivity(Songs.class);
        songs.findViewById(R.id.voice3).performClick();

        // The shared file must hold the raw song's exact bytes.
        assertArrayEquals(raw(R.raw.ring3), Files.readAllBytes(new File("/sdcard/BirthDay_share.mp3").toPath()));
        Intent chooser = shadowOf(songs).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri song = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", song.getScheme());
        // The chooser offers a content URI from the app's provider, not a file path.
        assertEquals("me.melvira.birthday.provider", song.getAuthority());
    }

    @Test
    public void withoutStoragePermissionShareAsksAndOnlyToasts() {
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Songs songs = Robolectric.setupActivity(Songs.class);
        songs.findViewById(R.id.voice3).performClick();

        // Request code 1. In Robolectric the permission request is itself a started activity, so
        // it is the first intent and nothing follows it.
        assertEquals(1, shadowOf(songs).getLastRequestedPermission().requestCode);
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS",
                shadowOf(songs).getNextStartedActivity().getAction());
        assertNull(shadowOf(songs).getNextStartedActivity());
        assertEquals("لطفا مجوز دسترسی به ذخیره فایل را فعال نمایید", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void setRingtoneOnYesAddsTheSongAndMakesItTheDefault() throws IOException {
        writeSettings(AppOpsManager.MODE_ALLOWED);
        Songs songs = Robolectric.setupActivity(Songs.class);
        answer(songs, R.id.setvoice4, AlertDialog.BUTTON_POSITIVE);

        assertArrayEquals(raw(R.raw.ring4), Files.readAllBytes(new File("/sdcard/BirthDay.mp3").toPath()));
        // The first insert into the content resolver is the ringtone entry for the copied file.
        ShadowContentResolver.InsertStatement insert = shadowOf(songs.getContentResolver()).getInsertStatements().get(0);
        assertEquals("/sdcard/BirthDay.mp3", insert.getContentValues().getAsString(MediaStore.MediaColumns.DATA));
        assertTrue(insert.getContentValues().getAsBoolean(MediaStore.Audio.Media.IS_RINGTONE));
        Uri ringtone = RingtoneManager.getActualDefaultRingtoneUri(songs, RingtoneManager.TYPE_RINGTONE);
        // The default ringtone is a row under the inserted collection URI, checked by prefix
        // because the row id is not known.
        assertTrue(ringtone.toString().startsWith(insert.getUri() + "/"));
        assertEquals(songs.getString(R.string.ring_succes), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void setRingtoneReportsAFailedCopyAndSetsNothing() {
        writeSettings(AppOpsManager.MODE_ALLOWED);
        // A directory in place of the target file makes the copy fail; the finally removes it so
        // later tests can write the file.
        File blocked = new File("/sdcard/BirthDay.mp3");
        blocked.delete();
        blocked.mkdir();
        try {
            Songs songs = Robolectric.setupActivity(Songs.class);
            answer(songs, R.id.setvoice4, AlertDialog.BUTTON_POSITIVE);

            assertTrue(shadowOf(songs.getContentResolver()).getInsertStatements().isEmpty());
            assertEquals(songs.getString(R.string.ring_error), ShadowToast.getTextOfLatestToast());
        } finally {
            blocked.delete();
        }
    }

    @Test
    public void setRingtoneWithoutSettingsAccessOpensThatScreenAndNoOnlyCloses() {
        // With settings access refused, "No" only closes the dialog and "Yes" opens the system
        // screen for this package; neither inserts a ringtone.
        writeSettings(AppOpsManager.MODE_ERRORED);
        Songs songs = Robolectric.setupActivity(Songs.class);
        answer(songs, R.id.setvoice4, AlertDialog.BUTTON_NEGATIVE);
        assertNull(shadowOf(songs).getNextStartedActivity());

        answer(songs, R.id.setvoice4, AlertDialog.BUTTON_POSITIVE);
        Intent settings = shadowOf(songs).getNextStartedActivity();
        assertEquals("android.settings.action.MANAGE_WRITE_SETTINGS", settings.getAction());
        assertEquals("package:me.melvira.birthday", settings.getDataString());
        assertTrue(shadowOf(songs.getContentResolver()).getInsertStatements().isEmpty());
    }

    /** Sets whether this app may change system settings, which the user grants on a settings screen. */
    private static void writeSettings(int mode) {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getSystemService(AppOpsManager.class))
                .setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), app.getPackageName(), mode);
    }

    /** Taps a set-ringtone button, checks the question and answers it. */
    private static void answer(Songs songs, int button, int which) {
        songs.findViewById(button).performClick();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(songs.getString(R.string.ring_confirm), shadowOf(ask).getMessage().toString());
        ask.getButton(which).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The dialog must be closed after either answer.
        assertTrue(!ask.isShowing());
    }

    /**
     * Reads the raw resource in 1024-byte chunks until read returns -1, for comparison with the
     * copied file.
     */
    private static byte[] raw(int song) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (InputStream in = RuntimeEnvironment.getApplication().getResources().openRawResource(song)) {
            byte[] chunk = new byte[1024];
            for (int n; (n = in.read(chunk)) != -1; ) {
                bytes.write(chunk, 0, n);
            }
        }
        return bytes.toByteArray();
    }
}
