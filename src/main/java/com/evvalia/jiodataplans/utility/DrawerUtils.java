/*
 * Static actions behind the navigation drawer. They restyle the menu titles with a typeface, share
 * the app's store link through a chooser, open the more-apps URL or this app's store page, and
 * swap FragmentAbout into fragment_container.
 */
package com.evvalia.jiodataplans.utility;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.TypefaceSpan;
import android.view.Menu;
import android.view.MenuItem;

import androidx.fragment.app.FragmentManager;

import com.evvalia.jiodataplans.R;
import com.evvalia.jiodataplans.fragments.FragmentAbout;
import com.google.android.material.navigation.NavigationView;

public class DrawerUtils {

    public static void changeNavigationDrawerFont(NavigationView navigationView, Typeface typeface) {
        Menu menu = navigationView.getMenu();
        // Only top-level items are visited, so items inside submenus keep their original font.
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            SpannableString title = new SpannableString(item.getTitle());
            // The span runs from 0 to the title's length, so every character takes the typeface;
            // TypefaceSpan(Typeface) needs API 28.
            title.setSpan(new TypefaceSpan(typeface), 0, title.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            item.setTitle(title);
        }
    }

    public static void shareApp(Activity activity) {
        // For package p, the shared text is the app name, a colon and a space, then PLAY_STORE_URL
        // followed by p.
        shareMenu(activity, activity.getString(R.string.app_name) + ": "
                + AppConstants.PLAY_STORE_URL + activity.getPackageName());
    }

    public static void showMoreApps(Activity activity) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(AppConstants.MORE_APPS_URL)));
    }

    public static void rateApp(Activity activity) {
        CommonUtils.moreApp(activity, activity.getPackageName());
    }

    public static void showAbout(Activity activity, FragmentManager fragmentManager) {
        // replace removes any fragment already in the container, and because the transaction is
        // not added to the back stack, Back does not undo it.
        fragmentManager.beginTransaction().replace(R.id.fragment_container, new FragmentAbout()).commit();
    }

    public static void shareMenu(Activity activity, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        activity.startActivity(Intent.createChooser(intent, "Share via"));
    }
}
