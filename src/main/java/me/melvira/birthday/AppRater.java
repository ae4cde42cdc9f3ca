/*
 * Keeps two values in the private "apprater" preferences: a launch counter and a flag. Once the
 * flag is true, app_launched returns before counting, so the counter freezes from then on. Before
 * that, each call adds one, writes it back with apply() and shows the dialog once the count
 * reaches the threshold. So "Later" needs no code: the flag stays false and the next call, with a
 * higher count, prompts again. Both closing answers set the same flag, and "Rate" also opens this
 * package's store listing.
 */
package me.melvira.birthday;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

/**
 * Counts the launches of the main menu and, from LAUNCHES_UNTIL_PROMPT on, asks whether to rate the
 * app. "Rate" and "No, thanks" end the asking for good; "Later" asks again on a later launch.
 */
public class AppRater {
    private final static int LAUNCHES_UNTIL_PROMPT = 3;

    public static void app_launched(Context mContext) {
        final SharedPreferences prefs = mContext.getSharedPreferences("apprater", Context.MODE_PRIVATE);
        if (prefs.getBoolean("dontshowagain", false)) {
            return;
        }
        // A missing counter reads as 0, so the first launch stores 1 and the third stores 3, the
        // first count that prompts.
        long launch_count = prefs.getLong("launch_count", 0) + 1;
        prefs.edit().putLong("launch_count", launch_count).apply();
        if (launch_count >= LAUNCHES_UNTIL_PROMPT) {
            showRateDialog(mContext, prefs);
        }
    }

    private static void showRateDialog(final Context mContext, final SharedPreferences prefs) {
        new AlertDialog.Builder(mContext)
                .setMessage("If you enjoy this app, please take a moment to rate it.")
                .setPositiveButton("Rate", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        prefs.edit().putBoolean("dontshowagain", true).apply();
                        String id = mContext.getPackageName();
                        try {
                            // The web page is tried only when no activity takes the market scheme.
                            mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + id)));
                        } catch (ActivityNotFoundException anfe) {
                            mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + id)));
                        }
                    }
                })
                .setNeutralButton("Later", null)
                .setNegativeButton("No, thanks", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        prefs.edit().putBoolean("dontshowagain", true).apply();
                    }
                })
                .show();
    }
}
