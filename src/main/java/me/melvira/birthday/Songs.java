/*
 * Shows a list of 17 sounds that the user can preview, share or set as the phone's ringtone.
 * onCreate wires every row's three buttons to three shared listeners, loads ring1 into the player
 * and styles the labels. The share and ringtone listeners first store the tapped row's raw
 * resource id in currentVoice and only then call sendSong or confirmToSet, which read that field.
 * Sharing and setting a ringtone both copy the raw resource to a fixed file on external storage.
 * The storage permission has to be granted already, or the tap only triggers a request and the
 * user must tap again.
 */
package me.melvira.birthday;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.AssetFileDescriptor;
import android.graphics.Color;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Screen with 17 rows of sounds. Row N ties together R.id.textN (tap to preview), R.id.voiceN
 * (share), R.id.setvoiceN (set as ringtone), R.id.liN (row highlight) and R.raw.ringN. Adding a
 * row means extending every listener, setVoice and clearBackgrounds with the same N.
 */
public class Songs extends Activity {
    int currentPlay;
    /**
     * Raw resource id picked by the last share or set-ringtone tap. It is 0 until one of those
     * taps happens, and it is read by sendSong and setAsRingTone.
     */
    int currentVoice;
    /**
     * Set in onCreate and read by sendSong to build the android.resource URI of the selected
     * sound.
     */
    static String packageName;
    /**
     * Assigned in onCreate. setAsRingTone declares a local variable with the same name, so that
     * method uses its own resolver and not this static one.
     */
    static ContentResolver mCr;
    /**
     * Replaced by setVoice on each preview tap. playVoice releases it and onPause calls stop() on
     * it, both without a null check.
     */
    MediaPlayer player = null;
    Handler handler = new Handler();

    /**
     * Font file name, looked up under the assets folder's font/ directory when onCreate builds the
     * typeface for the title and all 17 row labels.
     */
    public String fonts = "BZar.ttf";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.songs);
        packageName = getPackageName();
        mCr = getContentResolver();

        // Every preview label shares the single playVoice listener, which tells rows apart by the
        // tapped view's id.
        findViewById(R.id.text1).setOnClickListener(playVoice);
        findViewById(R.id.text2).setOnClickListener(playVoice);
        findViewById(R.id.text3).setOnClickListener(playVoice);
        findViewById(R.id.text4).setOnClickListener(playVoice);
        findViewById(R.id.text5).setOnClickListener(playVoice);
        findViewById(R.id.text6).setOnClickListener(playVoice);
        findViewById(R.id.text7).setOnClickListener(playVoice);
        findViewById(R.id.text8).setOnClickListener(playVoice);
        findViewById(R.id.text9).setOnClickListener(playVoice);
        findViewById(R.id.text10).setOnClickListener(playVoice);
        findViewById(R.id.text11).setOnClickListener(playVoice);
        findViewById(R.id.text12).setOnClickListener(playVoice);
        findViewById(R.id.text13).setOnClickListener(playVoice);
        findViewById(R.id.text14).setOnClickListener(playVoice);
        findViewById(R.id.text15).setOnClickListener(playVoice);
        findViewById(R.id.text16).setOnClickListener(playVoice);
        findViewById(R.id.text17).setOnClickListener(playVoice);

        // Each share button goes to sendVoice, which maps voiceN to R.raw.ringN.
        findViewById(R.id.voice1).setOnClickListener(sendVoice);
        findViewById(R.id.voice2).setOnClickListener(sendVoice);
        findViewById(R.id.voice3).setOnClickListener(sendVoice);
        findViewById(R.id.voice4).setOnClickListener(sendVoice);
        findViewById(R.id.voice5).setOnClickListener(sendVoice);
        findViewById(R.id.voice6).setOnClickListener(sendVoice);
        findViewById(R.id.voice7).setOnClickListener(sendVoice);
        findViewById(R.id.voice8).setOnClickListener(sendVoice);
        findViewById(R.id.voice9).setOnClickListener(sendVoice);
        findViewById(R.id.voice10).setOnClickListener(sendVoice);
        findViewById(R.id.voice11).setOnClickListener(sendVoice);
        findViewById(R.id.voice12).setOnClickListener(sendVoice);
        findViewById(R.id.voice13).setOnClickListener(sendVoice);
        findViewById(R.id.voice14).setOnClickListener(sendVoice);
        findViewById(R.id.voice15).setOnClickListener(sendVoice);
        findViewById(R.id.voice16).setOnClickListener(sendVoice);
        findViewById(R.id.voice17).setOnClickListener(sendVoice);

        // Each set-ringtone button goes to setVoiceName, which maps setvoiceN to R.raw.ringN
        // before it asks for confirmation.
        findViewById(R.id.setvoice1).setOnClickListener(setVoiceName);
        findViewById(R.id.setvoice2).setOnClickListener(setVoiceName);
        findViewById(R.id.setvoice3).setOnClickListener(setVoiceName);
        findViewById(R.id.setvoice4).setOnClickListener(setVoiceName);
        findViewById(R.id.setvoice5).setOnClickListener(setVoiceName);
        findViewById(R.id.setvoice6).setOnClickListener(setVoiceName);
        findViewById(R.id.setvoice7).setOnClickListener(setVoiceName);
        findViewById(R.id.setvoice8).setOnClickListener(setVoiceName);
        findViewById(R.id.setvoice9).setOnClickListener(setVoiceName);
        findViewById(R.id.setvoice10).setOnClickListener(setVoiceName);
        findViewById(R.id.setvoice11).setOnClickListener(setVoiceName);
        findViewById(R.id.setvoice12).setOnClickListener(setVoiceName);
        findViewById(R.id.setvoice13).setOnClickListener(setVoiceName);
        findViewById(R.id.setvoice14).setOnClickListener(setVoiceName);
        findViewById(R.id.setvoice15).setOnClickListener(setVoiceName);
        findViewById(R.id.setvoice16).setOnClickListener(setVoiceName);
        findViewById(R.id.setvoice17).setOnClickListener(setVoiceName);

        // Prepares ring1 up front so the first preview tap and onPause already have a player to
        // release or stop.
        player = MediaPlayer.create(getApplicationContext(), R.raw.ring1);

        // One Typeface instance is created here and reused for the title and all 17 labels, so the
        // asset is not loaded 18 times.
        Typeface face = Typeface.createFromAsset(getAssets(), "font/" + fonts);

        TextView tv = (TextView) findViewById(R.id.title);
        tv.setTypeface(face);
        String str_tv = tv.getText().toString();
        // The title and each label take their text from the layout and pass it through
        // PersianReshape.reshape. The result is set back after the custom typeface has been
        // applied.
        tv.setText(PersianReshape.reshape(str_tv));

        TextView text1 = (TextView) findViewById(R.id.text1);
        text1.setTypeface(face);
        String str_text1 = text1.getText().toString();
        text1.setText(PersianReshape.reshape(str_text1));

        TextView text2 = (TextView) findViewById(R.id.text2);
        text2.setTypeface(face);
        String str_text2 = text2.getText().toString();
        text2.setText(PersianReshape.reshape(str_text2));

        TextView text3 = (TextView) findViewById(R.id.text3);
        text3.setTypeface(face);
        String str_text3 = text3.getText().toString();
        text3.setText(PersianReshape.reshape(str_text3));

        TextView text4 = (TextView) findViewById(R.id.text4);
        text4.setTypeface(face);
        String str_text4 = text4.getText().toString();
        text4.setText(PersianReshape.reshape(str_text4));

        TextView text5 = (TextView) findViewById(R.id.text5);
        text5.setTypeface(face);
        String str_text5 = text5.getText().toString();
        text5.setText(PersianReshape.reshape(str_text5));

        TextView text6 = (TextView) findViewById(R.id.text6);
        text6.setTypeface(face);
        String str_text6 = text6.getText().toString();
        text6.setText(PersianReshape.reshape(str_text6));

        TextView text7 = (TextView) findViewById(R.id.text7);
        text7.setTypeface(face);
        String str_text7 = text7.getText().toString();
        text7.setText(PersianReshape.reshape(str_text7));

        TextView text8 = (TextView) findViewById(R.id.text8);
        text8.setTypeface(face);
        String str_text8 = text8.getText().toString();
        text8.setText(PersianReshape.reshape(str_text8));

        TextView text9 = (TextView) findViewById(R.id.text9);
        text9.setTypeface(face);
        String str_text9 = text9.getText().toString();
        text9.setText(PersianReshape.reshape(str_text9));

        TextView text10 = (TextView) findViewById(R.id.text10);
        text10.setTypeface(face);
        String str_text10 = text10.getText().toString();
        text10.setText(PersianReshape.reshape(str_text10));

        TextView text11 = (TextView) findViewById(R.id.text11);
        text11.setTypeface(face);
        String str_text11 = text11.getText().toString();
        text11.setText(PersianReshape.reshape(str_text11));

        TextView text12 = (TextView) findViewById(R.id.text12);
        text12.setTypeface(face);
        String str_text12 = text12.getText().toString();
        text12.setText(PersianReshape.reshape(str_text12));

        TextView text13 = (TextView) findViewById(R.id.text13);
        text13.setTypeface(face);
        String str_text13 = text13.getText().toString();
        text13.setText(PersianReshape.reshape(str_text13));

        TextView text14 = (TextView) findViewById(R.id.text14);
        text14.setTypeface(face);
        String str_text14 = text14.getText().toString();
        text14.setText(PersianReshape.reshape(str_text14));

        TextView text15 = (TextView) findViewById(R.id.text15);
        text15.setTypeface(face);
        String str_text15 = text15.getText().toString();
        text15.setText(PersianReshape.reshape(str_text15));

        TextView text16 = (TextView) findViewById(R.id.text16);
        text16.setTypeface(face);
        String str_text16 = text16.getText().toString();
        text16.setText(PersianReshape.reshape(str_text16));

        TextView text17 = (TextView) findViewById(R.id.text17);
        text17.setTypeface(face);
        String str_text17 = text17.getText().toString();
        text17.setText(PersianReshape.reshape(str_text17));

        // The ads SDK is initialized before the request is built and loaded into the adView banner
        // from the layout.
        MobileAds.initialize(getApplicationContext(), "ca-app-pub-0000000000000000~0000000000");
        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest request = new AdRequest.Builder().build();
        mAdView.loadAd(request);
    }

    /**
     * The id chain only selects which sound to send. An id matching no voiceN leaves currentVoice
     * as it was, which is 0 before any share or set tap, and sendSong still runs with that value.
     */
    View.OnClickListener sendVoice = new View.OnClickListener() {

        // Tapping voice5, for example, sets currentVoice to R.raw.ring5, and sendSong then copies
        // and shares that sound.
        public void onClick(View voiceName) {
            if (voiceName.getId() == R.id.voice1) {
                currentVoice = R.raw.ring1;
            } else if (voiceName.getId() == R.id.voice2) {
                currentVoice = R.raw.ring2;
            } else if (voiceName.getId() == R.id.voice3) {
                currentVoice = R.raw.ring3;
            } else if (voiceName.getId() == R.id.voice4) {
                currentVoice = R.raw.ring4;
            } else if (voiceName.getId() == R.id.voice5) {
                currentVoice = R.raw.ring5;
            } else if (voiceName.getId() == R.id.voice6) {
                currentVoice = R.raw.ring6;
            } else if (voiceName.getId() == R.id.voice7) {
                currentVoice = R.raw.ring7;
            } else if (voiceName.getId() == R.id.voice8) {
                currentVoice = R.raw.ring8;
            } else if (voiceName.getId() == R.id.voice9) {
                currentVoice = R.raw.ring9;
            } else if (voiceName.getId() == R.id.voice10) {
                currentVoice = R.raw.ring10;
            } else if (voiceName.getId() == R.id.voice11) {
                currentVoice = R.raw.ring11;
            } else if (voiceName.getId() == R.id.voice12) {
                currentVoice = R.raw.ring12;
            } else if (voiceName.getId() == R.id.voice13) {
                currentVoice = R.raw.ring13;
            } else if (voiceName.getId() == R.id.voice14) {
                currentVoice = R.raw.ring14;
            } else if (voiceName.getId() == R.id.voice15) {
                currentVoice = R.raw.ring15;
            } else if (voiceName.getId() == R.id.voice16) {
                currentVoice = R.raw.ring16;
            } else if (voiceName.getId() == R.id.voice17) {
                currentVoice = R.raw.ring17;
            }
            sendSong();
        }
    };

    /**
     * Uses the same id-to-sound mapping as sendVoice, but nothing is written here. The file copy
     * and ringtone change happen only after the user taps Yes in the dialog, and they read
     * currentVoice at that moment.
     */
    View.OnClickListener setVoiceName = new View.OnClickListener() {

        public void onClick(View voiceName) {
            if (voiceName.getId() == R.id.setvoice1) {
                currentVoice = R.raw.ring1;
            } else if (voiceName.getId() == R.id.setvoice2) {
                currentVoice = R.raw.ring2;
            } else if (voiceName.getId() == R.id.setvoice3) {
                currentVoice = R.raw.ring3;
            } else if (voiceName.getId() == R.id.setvoice4) {
                currentVoice = R.raw.ring4;
            } else if (voiceName.getId() == R.id.setvoice5) {
                currentVoice = R.raw.ring5;
            } else if (voiceName.getId() == R.id.setvoice6) {
                currentVoice = R.raw.ring6;
            } else if (voiceName.getId() == R.id.setvoice7) {
                currentVoice = R.raw.ring7;
            } else if (voiceName.getId() == R.id.setvoice8) {
                currentVoice = R.raw.ring8;
            } else if (voiceName.getId() == R.id.setvoice9) {
                currentVoice = R.raw.ring9;
            } else if (voiceName.getId() == R.id.setvoice10) {
                currentVoice = R.raw.ring10;
            } else if (voiceName.getId() == R.id.setvoice11) {
                currentVoice = R.raw.ring11;
            } else if (voiceName.getId() == R.id.setvoice12) {
                currentVoice = R.raw.ring12;
            } else if (voiceName.getId() == R.id.setvoice13) {
                currentVoice = R.raw.ring13;
            } else if (voiceName.getId() == R.id.setvoice14) {
                currentVoice = R.raw.ring14;
            } else if (voiceName.getId() == R.id.setvoice15) {
                currentVoice = R.raw.ring15;
            } else if (voiceName.getId() == R.id.setvoice16) {
                currentVoice = R.raw.ring16;
            } else if (voiceName.getId() == R.id.setvoice17) {
                currentVoice = R.raw.ring17;
            }
            confirmToSet();
        }
    };
    /**
     * Stops and releases the current player, then swaps in a new player for the tapped row and
     * starts it. release() must run before setVoice because setVoice overwrites the player field.
     * Called afterwards, it would release the new instance instead of the one still playing.
     */
    View.OnClickListener playVoice = new View.OnClickListener() {

        public void onClick(View voice) {
            player.release();
            setVoice(voice.getId());
            player.start();
        }
    };

    /**
     * Maps a preview label id textN to both the sound R.raw.ringN and the row container liN. The
     * player is created before the highlight changes, so by the time playVoice calls start() the
     * field already holds the new row's player.
     */
    private void setVoice(int voiceName) {
        if (voiceName == R.id.text1) {
            player = MediaPlayer.create(getApplicationContext(), R.raw.ring1);
            // clearBackgrounds has to run before the highlight is set. Otherwise the row just
            // highlighted would be reset too, and no row would stay gray.
            clearBackgrounds();
            findViewById(R.id.li1).setBackgroundColor(Color.LTGRAY);
        } else if (voiceName == R.id.text2) {
            player = MediaPlayer.create(getApplicationContext(), R.raw.ring2);
            clearBackgrounds();
            findViewById(R.id.li2).setBackgroundColor(Color.LTGRAY);
        } else if (voiceName == R.id.text3) {
            player = MediaPlayer.create(getApplicationContext(), R.raw.ring3);
            clearBackgrounds();
            findViewById(R.id.li3).setBackgroundColor(Color.LTGRAY);
        } else if (voiceName == R.id.text4) {
            player = MediaPlayer.create(getApplicationContext(), R.raw.ring4);
            clearBackgrounds();
            findViewById(R.id.li4).setBackgroundColor(Color.LTGRAY);
        } else if (voiceName == R.id.text5) {
            player = MediaPlayer.create(getApplicationContext(), R.raw.ring5);
            clearBackgrounds();
            findViewById(R.id.li5).setBackgroundColor(Color.LTGRAY);
        } else if (voiceName == R.id.text6) {
            player = MediaPlayer.create(getApplicationContext(), R.raw.ring6);
            clearBackgrounds();
            findViewById(R.id.li6).setBackgroundColor(Color.LTGRAY);
        } else if (voiceName == R.id.text7) {
            player = MediaPlayer.create(getApplicationContext(), R.raw.ring7);
            clearBackgrounds();
            findViewById(R.id.li7).setBackgroundColor(Color.LTGRAY);
        } else if (voiceName == R.id.text8) {
            player = MediaPlayer.create(getApplicationContext(), R.raw.ring8);
            clearBackgrounds();
            findViewById(R.id.li8).setBackgroundColor(Color.LTGRAY);
        } else if (voiceName == R.id.text9) {
            player = MediaPlayer.create(getApplicationContext(), R.raw.ring9);
            clearBackgrounds();
            findViewById(R.id.li9).setBackgroundColor(Color.LTGRAY);
        } else if (voiceName == R.id.text10) {
            player = MediaPlayer.create(getApplicationContext(), R.raw.ring10);
            clearBackgrounds();
            findViewById(R.id.li10).setBackgroundColor(Color.LTGRAY);
        } else if (voiceName == R.id.text11) {
            player = MediaPlayer.create(getApplicationContext(), R.raw.ring11);
            clearBackgrounds();
            findViewById(R.id.li11).setBackgroundColor(Color.LTGRAY);
        } else if (voiceName == R.id.text12) {
            player = MediaPlayer.create(getApplicationContext(), R.raw.ring12);
            clearBackgrounds();
            findViewById(R.id.li12).setBackgroundColor(Color.LTGRAY);
        } else if (voiceName == R.id.text13) {
            player = MediaPlayer.create(getApplicationContext(), R.raw.ring13);
            clearBackgrounds();
            findViewById(R.id.li13).setBackgroundColor(Color.LTGRAY);
        } else if (voiceName == R.id.text14) {
            player = MediaPlayer.create(getApplicationContext(), R.raw.ring14);
            clearBackgrounds();
            findViewById(R.id.li14).setBackgroundColor(Color.LTGRAY);
        } else if (voiceName == R.id.text15) {
            player = MediaPlayer.create(getApplicationContext(), R.raw.ring15);
            clearBackgrounds();
            findViewById(R.id.li15).setBackgroundColor(Color.LTGRAY);
        } else if (voiceName == R.id.text16) {
            player = MediaPlayer.create(getApplicationContext(), R.raw.ring16);
            clearBackgrounds();
            findViewById(R.id.li16).setBackgroundColor(Color.LTGRAY);
        } else if (voiceName == R.id.text17) {
            player = MediaPlayer.create(getApplicationContext(), R.raw.ring17);
            clearBackgrounds();
            findViewById(R.id.li17).setBackgroundColor(Color.LTGRAY);
        }
    }

    /**
     * Resets all 17 row containers to transparent. Only the row that setVoice highlights
     * afterwards stays gray, so at most one row shows as playing.
     */
    private void clearBackgrounds() {
        findViewById(R.id.li1).setBackgroundColor(Color.TRANSPARENT);
        findViewById(R.id.li2).setBackgroundColor(Color.TRANSPARENT);
        findViewById(R.id.li3).setBackgroundColor(Color.TRANSPARENT);
        findViewById(R.id.li4).setBackgroundColor(Color.TRANSPARENT);
        findViewById(R.id.li5).setBackgroundColor(Color.TRANSPARENT);
        findViewById(R.id.li6).setBackgroundColor(Color.TRANSPARENT);
        findViewById(R.id.li7).setBackgroundColor(Color.TRANSPARENT);
        findViewById(R.id.li8).setBackgroundColor(Color.TRANSPARENT);
        findViewById(R.id.li9).setBackgroundColor(Color.TRANSPARENT);
        findViewById(R.id.li10).setBackgroundColor(Color.TRANSPARENT);
        findViewById(R.id.li11).setBackgroundColor(Color.TRANSPARENT);
        findViewById(R.id.li12).setBackgroundColor(Color.TRANSPARENT);
        findViewById(R.id.li13).setBackgroundColor(Color.TRANSPARENT);
        findViewById(R.id.li14).setBackgroundColor(Color.TRANSPARENT);
        findViewById(R.id.li15).setBackgroundColor(Color.TRANSPARENT);
        findViewById(R.id.li16).setBackgroundColor(Color.TRANSPARENT);
        findViewById(R.id.li17).setBackgroundColor(Color.TRANSPARENT);
    }

    /**
     * Takes effect only through the Yes button; No is given a null listener, so that button just
     * closes the dialog. Yes passes two gates in order: the storage permission first, then
     * write-settings access on API 23 and above.
     */
    private void confirmToSet() {
        new AlertDialog.Builder(Songs.this).setMessage(R.string.ring_confirm).setPositiveButton(R.string.yes,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface arg0, int arg1) {
                        if (checkFilePermission()) {
                            // Since API 23, changing the default ringtone is a system-settings
                            // write, and that needs the user's separate approval through
                            // Settings.System.canWrite.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                if (Settings.System.canWrite(getApplicationContext())) {
                                    setAsRingTone();
                                } else {
                                    // Opens the system screen where the user grants this package
                                    // write-settings access. The ringtone is not set on this tap,
                                    // so the user has to confirm again after returning.
                                    Intent intent = new Intent(
                                            Settings.ACTION_MANAGE_WRITE_SETTINGS);
                                    intent.setData(Uri.parse(
                                            "package:" + getApplicationContext().getPackageName()));
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    startActivity(intent);
                                }
                            } else {
                                setAsRingTone();
                            }
                        } else {

                            // Shown when checkFilePermission returns false. Its permission request
                            // has already been started by then, so this message appears alongside
                            // the system prompt.
                            Toast.makeText(getApplicationContext(),
                                    "لطفا مجوز دسترسی به ذخیره فایل را فعال نمایید",
                                    Toast.LENGTH_LONG).show();
                        }

                    }
                }).setNegativeButton(R.string.no, null).show();
    }

    /**
     * Returns true only if WRITE_EXTERNAL_STORAGE is already granted. Otherwise it starts an
     * asynchronous request with request code 1 and returns false at once, without waiting for the
     * user's answer. The rationale branch and the other branch issue the same request.
     */
    private boolean checkFilePermission() {
        boolean ret = false;
        if (ContextCompat.checkSelfPermission(Songs.this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(Songs.this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                ActivityCompat.requestPermissions(Songs.this,
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        1);
            } else {
                ActivityCompat.requestPermissions(Songs.this,
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
            }
        } else {
            // permission is granted (or already granted before) or not required (apk < 6.0)
            ret = true;
        }
        // Callers rely on false to stop the current share or ringtone action. A grant given
        // afterwards does not resume it.
        return ret;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 1: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                }
                break;
            }

            case 2: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                }
                break;
            }
        }
    }

    /**
     * Copies the selected raw sound to a fixed file on external storage and offers it through the
     * system share chooser. Each share overwrites the same file, so only the latest selection is
     * kept there.
     */
    private void sendSong() {

        if (checkFilePermission()) {
            File file = new File("/sdcard/BirthDay_share.mp3");
            Uri mUri = Uri.parse("android.resource://" + packageName + "/" + currentVoice);
            AssetFileDescriptor soundFile = null;
            try {
                soundFile = getContentResolver().openAssetFileDescriptor(mUri, "r");
            } catch (FileNotFoundException e) {
            }
            // Both streams close when the block ends, even on an error; closing fis also closes
            // soundFile's descriptor.
            try (FileInputStream fis = soundFile.createInputStream();
                 FileOutputStream fos = new FileOutputStream(file)) {
                // Copies in 1024-byte chunks until read returns -1. Only i bytes are written each
                // time because the last chunk is usually short. A 2500-byte sound, for example,
                // reads 1024, 1024 and 452 bytes, then -1.
                byte[] readData = new byte[1024];
                int i = fis.read(readData);

                while (i != -1) {
                    fos.write(readData, 0, i);
                    i = fis.read(readData);
                }
                fos.close();
                Uri outputFileUri;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    outputFileUri = FileProvider.getUriForFile(getApplicationContext(),
                            getApplicationContext().getPackageName() + ".provider", file);

                } else {
                    outputFileUri = Uri.fromFile(file);

                }
                // ACTION_SEND with EXTRA_STREAM hands the copied file to whichever app the user
                // picks. The type is set to audio/mp3 so that only apps that accept audio are
                // offered.
                Intent sendIntent = new Intent(Intent.ACTION_SEND);
                sendIntent.setType("audio/mp3");
                sendIntent.putExtra(Intent.EXTRA_STREAM, outputFileUri);
                startActivity(Intent.createChooser(sendIntent, "send as"));
            } catch (IOException e) {
                // Catches errors from both opening the output file and copying, such as a missing
                // storage grant or a full disk. The chooser is then never shown.
                Toast.makeText(getApplicationContext(),
                        "خطایی رخ داده است ، لطفا مجوز دسترسی به ذخیره فایل را فعال نمایید",
                        Toast.LENGTH_LONG).show();
            }

        } else {
            Toast.makeText(getApplicationContext(), "لطفا مجوز دسترسی به ذخیره فایل را فعال نمایید",
                    Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Copies the selected raw sound to a fixed file, registers that file with MediaStore as a
     * ringtone and makes it the default ringtone. Each call overwrites the same file and replaces
     * its MediaStore entry, so only one such entry exists for it.
     */
    private void setAsRingTone() {
        File file = new File("/sdcard/BirthDay.mp3");
        Uri mUri = Uri.parse("android.resource://" + getPackageName() + "/" + currentVoice);
        ContentResolver mCr = getContentResolver();
        AssetFileDescriptor soundFile = null;
        try {
            soundFile = mCr.openAssetFileDescriptor(mUri, "r");
        } catch (FileNotFoundException e) {
        }
        // If the copy fails, the method returns after showing ring_error, so MediaStore and the
        // default ringtone are left untouched.
        try (FileInputStream fis = soundFile.createInputStream();
             FileOutputStream fos = new FileOutputStream(file)) {
            byte[] readData = new byte[1024];
            int i = fis.read(readData);

            while (i != -1) {
                fos.write(readData, 0, i);
                i = fis.read(readData);
            }
        } catch (IOException io) {
            Toast.makeText(getApplicationContext(), R.string.ring_error, Toast.LENGTH_LONG).show();
            return;
        }

        // set as ringtone
        ContentValues values = new ContentValues();
        // DATA ties the MediaStore row to the copied file's path. The IS_* flags list it as a
        // ringtone only, not as a notification, alarm or music track.
        values.put(MediaStore.MediaColumns.DATA, file.getAbsolutePath());
        values.put(MediaStore.MediaColumns.TITLE, "BirthDayTemp");
        values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/mp3");
        values.put(MediaStore.Audio.Media.ARTIST, "valentine");
        values.put(MediaStore.Audio.Media.IS_RINGTONE, true);
        values.put(MediaStore.Audio.Media.IS_NOTIFICATION, false);
        values.put(MediaStore.Audio.Media.IS_ALARM, false);
        values.put(MediaStore.Audio.Media.IS_MUSIC, false);

        // Picks the internal or external audio content URI based on where the file's path is.
        Uri uri = MediaStore.Audio.Media.getContentUriForPath(file.getAbsolutePath());
        // Deletes any earlier row whose DATA equals this path before inserting. Without this,
        // repeated taps would add one duplicate MediaStore entry per call for the same file.
        getContentResolver().delete(uri, MediaStore.MediaColumns.DATA + "=\""
                + file.getAbsolutePath() + "\"", null);
        // The URI of the newly inserted row is what the default ringtone setting below will point
        // to.
        Uri newUri = mCr.insert(uri, values);
        try {

            // Needs write-settings access on API 23+, which confirmToSet checks first. Any
            // Throwable here shows ring_error instead of ring_succes.
            RingtoneManager.setActualDefaultRingtoneUri(getApplicationContext(),
                    RingtoneManager.TYPE_RINGTONE, newUri);
            Toast.makeText(getApplicationContext(), R.string.ring_succes, Toast.LENGTH_LONG).show();
        } catch (Throwable t) {
            Toast.makeText(getApplicationContext(), R.string.ring_error, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    protected void onPause() {
        // Stops playback when the screen loses focus. The player is not released here, and
        // playVoice releases it on the next preview tap.
        player.stop();
        super.onPause();
    }
}
