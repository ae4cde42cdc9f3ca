/*
 * Pages through 41 sticker images, s1 to s41, in one ImageView and shares the one on screen as a
 * JPEG file. The static pageNumber selects the page: the next and previous buttons change it with
 * wrap-around, and setPicAndText turns it into a drawable, shown downsampled through
 * decodeSampledBitmapFromResource and kept in currentImage. The share button hands currentImage to
 * sendPic, which needs the write-storage permission that checkFilePermission requests, writes the
 * full-size picture to a fixed file and opens a share chooser on it. Because pageNumber is static
 * it outlives the activity object, which is how a recreated screen returns to its page.
 */
package me.melvira.birthday;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class Stickers extends Activity {


    static String key;

    public String fonts="BZar.ttf";
    ImageView pic;


    /**
     * Static, so every Stickers instance in the process shares it; it runs from 1 to
     * maxPageNumber, and setPicAndText has a case for each of those values.
     */
    static int pageNumber = 1;
    /**
     * Equal to the last case in setPicAndText; a page above the last case would leave the picture
     * and currentImage unchanged.
     */
    int maxPageNumber = 41;
    /**
     * Drawable id of the picture on screen, updated together with the image so the share button
     * sends what the user sees.
     */
    int currentImage;
    /**
     * Set on every onCreate; being static, they hold the values from the most recently created
     * Stickers.
     */
    static ContentResolver mCr;
    static String packageName;
    static String mode;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.stickers);

        packageName = getPackageName();
        mCr = getContentResolver();

        // create link to picture
        pic = (ImageView) findViewById(R.id.pic);
        // create link to button and add click listener for change picture
        ImageView next = (ImageView) findViewById(R.id.next);
        ImageView pre = (ImageView) findViewById(R.id.pre);
        // Both arrows share one listener, which tells them apart by view id.
        next.setOnClickListener(slide);
        pre.setOnClickListener(slide);
        // show picture on main page; a fresh screen starts its paging at s1 too, while a recreated
        // one keeps its page for onRestoreInstanceState
        if (savedInstanceState == null) pageNumber = 1;
        // s1 is shown even on recreation; onRestoreInstanceState later swaps in the image for the
        // kept pageNumber.
        setImage(R.drawable.s1);
        currentImage = R.drawable.s1;

        // share the current picture
        ImageButton btn_send = (ImageButton) findViewById(R.id.btn_share);
        btn_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the field currentImage, the page's drawable at the moment of the tap.
                sendPic(currentImage);

            }
        });

        // change fonts
        Typeface face = Typeface.createFromAsset(getAssets(), "font/" + fonts);
        TextView tv = (TextView) findViewById(R.id.title);
        tv.setTypeface(face);
        String str_tv = tv.getText().toString();
        tv.setText(PersianReshape.reshape(str_tv));

        // Asking here lets the permission prompt appear when the screen opens, before the first
        // share.
        checkFilePermission();

        MobileAds.initialize(getApplicationContext(), "ca-app-pub-0000000000000000~0000000000");
        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
    }

    // for requested file permission
    private boolean checkFilePermission() {
        // Returns true only when WRITE_EXTERNAL_STORAGE is already granted. Otherwise it requests
        // it under request code 1, in the rationale branch and the plain branch alike, and returns
        // false at once; the user's answer arrives later in onRequestPermissionsResult, so a share
        // tapped before granting shows a toast and must be tapped again.
        int permissionCheck = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                return false;
            } else {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                return false;
            }
        } else {
            return true;
        }
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Code 1 matches the request from checkFilePermission; the outcome is not stored, so a
        // grant takes effect through the next checkFilePermission call in sendPic.
        switch (requestCode) {
            case 1: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                } else {
                }
                break;
            }
        }
    }

    // share image functions
    public void sendPic(int currentImage){
        // chechk permissions for save file in sd
        if (checkFilePermission()) {
            // create sd address
            File file;
            // The picture is written to a BithDay folder on external storage under one fixed name,
            // so each share overwrites the file from the previous one.
            File root = Environment.getExternalStorageDirectory();
            final File dir = new File(root.getAbsolutePath() + "/BithDay");
            dir.mkdirs();
            String fileName = "sticker_share_pic.jpg";
            file = new File(dir, fileName);
            // delete last file is exist
            if (file.exists ()) file.delete ();
            FileOutputStream outStream = null;
            try {
                // open file in sd
                outStream = new FileOutputStream(file);
                // read pic to stream
                InputStream is = getResources().openRawResource(
                        currentImage);
                // copy stream to bitmap
                Bitmap bitmap = BitmapFactory.decodeStream(is);
                // The resource stream is closed as soon as the bitmap is decoded; a failing close
                // is ignored because the bitmap is already in memory.
                try {
                    is.close();
                } catch (IOException e) {
                }
                // save to file in sd
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outStream);
                // The JPEG comes from the full-size resource at quality 100, not from the
                // downsampled bitmap on screen; flush and close finish before the file is offered
                // to another app.
                outStream.flush();
                outStream.close();
                // set sharing parm
                Uri outputFileUri;
                // From Android N, giving another app a file URI throws FileUriExposedException, so
                // a content URI from FileProvider with authority packageName plus ".provider" is
                // used there; older versions get a plain file URI.
                if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.N)
                    outputFileUri = FileProvider.getUriForFile(getApplicationContext(), getApplicationContext().getPackageName() + ".provider", file);
                else
                    outputFileUri = Uri.fromFile( file );
                Intent intent = new Intent(Intent.ACTION_SEND);
                // Lets the chosen app read the content URI handed out on Android N and later.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.setType("image/jpeg");
                intent.putExtra(Intent.EXTRA_STREAM, outputFileUri);
                // The chooser is titled with the share string, and the user picks the receiving
                // app.
                startActivity(Intent.createChooser(intent, getResources().getText(R.string.share)));
            } catch (IOException e) {
                e.printStackTrace();
                // On a write failure the partly written file is removed and a long toast is shown.
                file.delete();
                Toast.makeText(getApplicationContext(),
                        "خطایی رخ داده است ، لطفا مجوز دسترسی به ذخیره فایل را فعال نمایید", Toast.LENGTH_LONG).show();
            }
        }else{
            // Reached when checkFilePermission returned false; the request it just made is still
            // waiting for the user.
            Toast.makeText(getApplicationContext(),
                    "لطفا مجوز دسترسی به ذخیره فایل را فعال نمایید", Toast.LENGTH_LONG).show();
        }
    }

    // Change image to screen functions
    public static int calculateInSampleSize(
            BitmapFactory.Options options, int reqWidth, int reqHeight) {
        // Doubles the factor while both halved sides, divided by it, stay above the request. For
        // an 800 by 600 image and a 200 by 200 request: the halves are 300 and 400, a factor of 1
        // passes so it becomes 2, then 150 is not above 200, so 2 is returned and the image
        // decodes at about 400 by 300. An image within the request on either side keeps 1.
        int inSampleSize = 1;
        final int height = options.outHeight;
        final int width = options.outWidth;
        if (height > reqHeight || width > reqWidth) {
            final int halfHeight = height / 2;
            final int halfWidth = width / 2;
            while ((halfHeight / inSampleSize) > reqHeight
                    && (halfWidth / inSampleSize) > reqWidth) {
                inSampleSize *= 2;
            }
        }
        return inSampleSize;
    }

    public static Bitmap decodeSampledBitmapFromResource(Resources res,
                                                         int resId, int reqWidth, int reqHeight) {
        // Two passes over the same resource: the first, with inJustDecodeBounds, only fills
        // outWidth and outHeight for calculateInSampleSize; the second clears that flag so it
        // returns a bitmap, decoded at 1/inSampleSize of each side.
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(res, resId, options);
        options.inSampleSize = calculateInSampleSize(options, reqWidth,
                reqHeight);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeResource(res, resId, options);
    }
    private void setImage(int  img) {
        // Every page is shown through a 200 by 200 request, so large stickers are held in memory
        // at reduced size.
        pic.setImageBitmap(decodeSampledBitmapFromResource(getResources(),img, 200, 200));
    }
    private void setPicAndText() {
        // Each case shows page n's drawable s followed by n and keeps currentImage in step; a
        // pageNumber outside 1 to 41 leaves both unchanged.
        switch (pageNumber) {
            case 1:setImage(R.drawable.s1);currentImage = R.drawable.s1;break;
            case 2:setImage(R.drawable.s2);currentImage = R.drawable.s2;break;
            case 3:setImage(R.drawable.s3);currentImage = R.drawable.s3;break;
            case 4:setImage(R.drawable.s4);currentImage = R.drawable.s4;break;
            case 5:setImage(R.drawable.s5);currentImage = R.drawable.s5;break;
            case 6:setImage(R.drawable.s6);currentImage = R.drawable.s6;break;
            case 7:setImage(R.drawable.s7);currentImage = R.drawable.s7;break;
            case 8:setImage(R.drawable.s8);currentImage = R.drawable.s8;break;
            case 9:setImage(R.drawable.s9);currentImage = R.drawable.s9;break;
            case 10:setImage(R.drawable.s10);currentImage = R.drawable.s10;break;
            case 11:setImage(R.drawable.s11);currentImage = R.drawable.s11;break;
            case 12:setImage(R.drawable.s12);currentImage = R.drawable.s12;break;
            case 13:setImage(R.drawable.s13);currentImage = R.drawable.s13;break;
            case 14:setImage(R.drawable.s14);currentImage = R.drawable.s14;break;
            case 15:setImage(R.drawable.s15);currentImage = R.drawable.s15;break;
            case 16:setImage(R.drawable.s16);currentImage = R.drawable.s16;break;
            case 17:setImage(R.drawable.s17);currentImage = R.drawable.s17;break;
            case 18:setImage(R.drawable.s18);currentImage = R.drawable.s18;break;
            case 19:setImage(R.drawable.s19);currentImage = R.drawable.s19;break;
            case 20:setImage(R.drawable.s20);currentImage = R.drawable.s20;break;
            case 21:setImage(R.drawable.s21);currentImage = R.drawable.s21;break;
            case 22:setImage(R.drawable.s22);currentImage = R.drawable.s22;break;
            case 23:setImage(R.drawable.s23);currentImage = R.drawable.s23;break;
            case 24:setImage(R.drawable.s24);currentImage = R.drawable.s24;break;
            case 25:setImage(R.drawable.s25);currentImage = R.drawable.s25;break;
            case 26:setImage(R.drawable.s26);currentImage = R.drawable.s26;break;
            case 27:setImage(R.drawable.s27);currentImage = R.drawable.s27;break;
            case 28:setImage(R.drawable.s28);currentImage = R.drawable.s28;break;
            case 29:setImage(R.drawable.s29);currentImage = R.drawable.s29;break;
            case 30:setImage(R.drawable.s30);currentImage = R.drawable.s30;break;
            case 31:setImage(R.drawable.s31);currentImage = R.drawable.s31;break;
            case 32:setImage(R.drawable.s32);currentImage = R.drawable.s32;break;
            case 33:setImage(R.drawable.s33);currentImage = R.drawable.s33;break;
            case 34:setImage(R.drawable.s34);currentImage = R.drawable.s34;break;
            case 35:setImage(R.drawable.s35);currentImage = R.drawable.s35;break;
            case 36:setImage(R.drawable.s36);currentImage = R.drawable.s36;break;
            case 37:setImage(R.drawable.s37);currentImage = R.drawable.s37;break;
            case 38:setImage(R.drawable.s38);currentImage = R.drawable.s38;break;
            case 39:setImage(R.drawable.s39);currentImage = R.drawable.s39;break;
            case 40:setImage(R.drawable.s40);currentImage = R.drawable.s40;break;
            case 41:setImage(R.drawable.s41);currentImage = R.drawable.s41;break;
        }
    }

    // slide on click functions
    View.OnClickListener slide = new View.OnClickListener() {
        @Override
        public void onClick(View btn) {
            // Next wraps from 41 back to 1, and any other view counts as previous, which wraps
            // from 1 to 41; for example, previous on page 1 shows s41.
            if (btn.getId() == R.id.next) {
                if (pageNumber < maxPageNumber) {
                    pageNumber++;
                    setPicAndText();
                } else {
                    pageNumber = 1;
                    setPicAndText();
                }
            } else {
                if (pageNumber > 1) {
                    pageNumber--;
                    setPicAndText();
                } else {
                    pageNumber = maxPageNumber;
                    setPicAndText();
                }
            }
        }
    };

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        // No page number goes into the bundle; the static pageNumber carries it across recreation.
        super.onSaveInstanceState(savedInstanceState);
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        // Always call the superclass so it can restore the view hierarchy
        super.onRestoreInstanceState(savedInstanceState);
        // Runs after onCreate has shown s1, replacing it with the image for the kept pageNumber
        // and setting currentImage to match.
        setPicAndText();
    }


}
