/*
 * Static helpers called from activities: a rate-me dialog, toolbar title setup, toasts, opening
 * another app or its store page, alert dialogs, a styled balance-check dialog, and reading a
 * bundled JSON asset into a string. The methods keep no state and do not depend on each other,
 * except that openApp falls back to moreApp when the target package has no launch intent. The
 * dialog helpers create and show windows, so they need an Activity or UI context and must run on
 * the UI thread.
 */
package com.evvalia.jiodataplans.utility;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.FragmentManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Parcel;
import android.view.Gravity;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import com.androidsx.rateme.OnRatingListener;
import com.androidsx.rateme.RateMeDialog;
import com.evvalia.jiodataplans.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.Timer;
import java.util.TimerTask;

public class CommonUtils {

    public static void showCustomRateMeDialog(Context context, FragmentManager fragmentManager) {
        // Colors come from the app's resources, and the dialog points at this app's own package,
        // name and launcher icon.
        final RateMeDialog rateMeDialog = new RateMeDialog.Builder(context.getPackageName(), context.getString(R.string.app_name))
                .setHeaderBackgroundColor(context.getResources().getColor(R.color.colorPrimary))
                .setBodyBackgroundColor(context.getResources().getColor(R.color.colorAccent))
                .setBodyTextColor(context.getResources().getColor(R.color.textColor_white))
                .enableFeedbackByEmail("feedback@mail.example")
                .showAppIcon(R.mipmap.ic_launcher)
                .setShowShareButton(true)
                .setRateButtonBackgroundColor(context.getResources().getColor(R.color.colorPrimary))
                .setRateButtonPressedBackgroundColor(context.getResources().getColor(R.color.colorPrimaryDark))
                .setOnRatingListener(new OnRatingListener() {
                    // The rating callback is empty, so the chosen action and rating are not acted
                    // on here.
                    @Override
                    public void onRating(RatingAction action, float rating) {


                    }

                    // OnRatingListener is Parcelable, so these methods must be implemented;
                    // nothing is written because the listener holds no fields.
                    @Override
                    public int describeContents() {
                        return 0;
                    }

                    @Override
                    public void writeToParcel(Parcel dest, int flags) {

                    }
                })
                .build();
        // This is set before show, so back presses and outside taps cannot dismiss the dialog; it
        // is added under the tag custom-dialog.
        rateMeDialog.setCancelable(false);
        rateMeDialog.show(fragmentManager, "custom-dialog");
    }

    public static void updateToolBar(Toolbar toolbar,
                                     Typeface typeface,
                                     ActionBar actionBar,
                                     int id) {
        // The toolbar layout must contain a toolbar_title TextView, or findViewById returns null
        // and setText throws. The id argument is a string resource id, not text.
        TextView toolbar_title = toolbar.findViewById(R.id.toolbar_title);
        toolbar_title.setText(id);
        toolbar_title.setTypeface(typeface);
        // Hides the action bar's built-in title so only the custom TextView shows one.
        actionBar.setDisplayShowTitleEnabled(false);
    }

    public static void showToast(Context context, String mesg) {
        // The toast is built on the application context rather than the caller's and stays up for
        // LENGTH_LONG.
        Toast.makeText(context.getApplicationContext(), mesg, Toast.LENGTH_LONG).show();
    }

    /**
     * link is a package name. The market URI needs an installed store app; if no activity handles
     * it, ActivityNotFoundException sends the same id to the web store page instead.
     */
    public static void moreApp(Context context, String link) {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + link)));
        } catch (android.content.ActivityNotFoundException anfe) {
            context.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" + link)));
        }
    }

    public static void openApp(Context context, String packageName) {
        PackageManager manager = context.getPackageManager();
        // This is null when the package is not installed or has no launcher activity, and then the
        // user is sent to its store page.
        Intent intent = manager.getLaunchIntentForPackage(packageName);
        if (intent != null) {
            context.startActivity(intent);
        } else {
            moreApp(context, packageName);
        }
    }

    @SuppressLint("SetTextI18n")
    public static void alertDesc(String title, String msg, Activity mActivity) {
        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(mActivity);

        alertBuilder.setTitle(title);
        alertBuilder.setMessage(msg);
        // The empty listener still adds the button, and tapping it dismisses the dialog.
        alertBuilder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
            }
        });

        AlertDialog alert = alertBuilder.create();
        alert.show();

    }

    public static void alertDescForSec(String msg, Activity mActivity) {
        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(mActivity);

        alertBuilder.setMessage(msg);

        final AlertDialog alert = alertBuilder.create();
        // show must come first: the message TextView exists only once the dialog's content is
        // built, so findViewById before show would return null.
        alert.show();
        alert.setCancelable(false);
        TextView text = alert.findViewById(android.R.id.message);
        text.setGravity(Gravity.CENTER);

        // dismiss the dialog automatically after one second
        final Timer alertTimer = new Timer();
        // The task fires once after 1000 ms, and cancel ends the Timer's background thread so it
        // does not linger after the dismiss.
        alertTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                alert.dismiss();
                alertTimer.cancel();
            }
        }, 1000);
    }

    @SuppressLint("SetTextI18n")
    public static void loadBalanceCheckDialog(Context context, Activity activity) {
        final Dialog dialog = new Dialog(context, R.style.Theme_Dialog);
        // This must come before setContentView, because window features cannot be requested once
        // content has been added. The transparent background lets the layout's own shape show
        // through.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.setContentView(R.layout.balance_check_layout);
        dialog.show();
    }

    /**
     * Reads assets/jio_plans.json into a byte buffer sized by available() and decodes it as UTF-8.
     * Returns null if opening or reading throws IOException.
     */
    public static String loadJSONFromAsset(Activity activity) {
        String json = null;
        try {
            InputStream is = activity.getAssets().open("jio_plans.json");
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, "UTF-8");
        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
        return json;
    }
}
