// Stand-in for the rating-dialog library com.androidsx.rateme (not served here): a small working rating
// dialog and its launch/day timer, written from what the app calls.
package com.androidsx.rateme;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

/**
 * Asks for a 1-5 star rating. Four stars or more open the app's store page; fewer open the
 * feedback e-mail when one is set. Later starts the timer again; Never stops asking.
 */
public class RateMeDialog extends DialogFragment {
    private static final String STORE_PAGE = "https://play.google.com/store/apps/details?id=";
    private OnRatingListener listener;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = getArguments();
        Context context = getActivity();
        String packageName = args.getString("package");

        LinearLayout header = new LinearLayout(context);
        header.setBackgroundColor(args.getInt("headerColor"));
        header.setPadding(24, 24, 24, 24);
        if (args.getInt("icon") != 0) {
            ImageView icon = new ImageView(context);
            icon.setImageResource(args.getInt("icon"));
            header.addView(icon);
        }
        TextView title = new TextView(context);
        title.setText("Rate " + args.getString("appName"));
        title.setTextColor(args.getInt("bodyTextColor"));
        title.setTextSize(20);
        header.addView(title);

        LinearLayout body = new LinearLayout(context);
        body.setOrientation(LinearLayout.VERTICAL);
        body.setBackgroundColor(args.getInt("bodyColor"));
        body.setPadding(24, 24, 24, 24);
        TextView message = new TextView(context);
        message.setText("If you enjoy " + args.getString("appName") + ", please take a moment to rate it.");
        message.setTextColor(args.getInt("bodyTextColor"));
        body.addView(message);
        RatingBar ratingBar = new RatingBar(context);
        ratingBar.setNumStars(5);
        ratingBar.setStepSize(1);
        body.addView(ratingBar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        Button rate = new Button(context);
        rate.setText("Rate");
        StateListDrawable rateBackground = new StateListDrawable();
        rateBackground.addState(new int[]{android.R.attr.state_pressed}, new ColorDrawable(args.getInt("ratePressedColor")));
        rateBackground.addState(new int[]{}, new ColorDrawable(args.getInt("rateColor")));
        rate.setBackground(rateBackground);
        rate.setOnClickListener(v -> rate(ratingBar.getRating(), packageName, args.getString("email")));
        body.addView(rate);

        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setCustomTitle(header)
                .setView(body)
                .setNegativeButton("Later", (dialog, which) -> {
                    RateMeDialogTimer.resetTimer(context);
                    notifyListener(OnRatingListener.RatingAction.DISMISSED_LATER, 0);
                })
                .setNeutralButton("Never", (dialog, which) -> {
                    RateMeDialogTimer.setOptOut(context, true);
                    notifyListener(OnRatingListener.RatingAction.DISMISSED_NEVER, 0);
                });
        if (args.getBoolean("share")) {
            builder.setPositiveButton("Share", (dialog, which) -> startActivity(Intent.createChooser(
                    new Intent(Intent.ACTION_SEND).setType("text/plain")
                            .putExtra(Intent.EXTRA_TEXT, STORE_PAGE + packageName), "Share")));
        }
        return builder.create();
    }

    private void rate(float rating, String packageName, String email) {
        if (rating == 0) {
            return;
        }
        RateMeDialogTimer.setOptOut(getActivity(), true);
        if (rating >= 4) {
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
            } catch (ActivityNotFoundException e) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(STORE_PAGE + packageName)));
            }
            notifyListener(OnRatingListener.RatingAction.RATED, rating);
        } else {
            if (email != null) {
                startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + email))
                        .putExtra(Intent.EXTRA_SUBJECT, "Feedback: " + getArguments().getString("appName")));
            }
            notifyListener(OnRatingListener.RatingAction.LOW_RATING, rating);
        }
        dismiss();
    }

    private void notifyListener(OnRatingListener.RatingAction action, float rating) {
        if (listener != null) {
            listener.onRating(action, rating);
        }
    }

    public static class Builder {
        private final Bundle args = new Bundle();
        private OnRatingListener listener;

        public Builder(String packageName, String appName) {
            args.putString("package", packageName);
            args.putString("appName", appName);
        }

        public Builder setHeaderBackgroundColor(int color) {
            args.putInt("headerColor", color);
            return this;
        }

        public Builder setBodyBackgroundColor(int color) {
            args.putInt("bodyColor", color);
            return this;
        }

        public Builder setBodyTextColor(int color) {
            args.putInt("bodyTextColor", color);
            return this;
        }

        public Builder enableFeedbackByEmail(String email) {
            args.putString("email", email);
            return this;
        }

        public Builder showAppIcon(int icon) {
            args.putInt("icon", icon);
            return this;
        }

        public Builder setShowShareButton(boolean show) {
            args.putBoolean("share", show);
            return this;
        }

        public Builder setRateButtonBackgroundColor(int color) {
            args.putInt("rateColor", color);
            return this;
        }

        public Builder setRateButtonPressedBackgroundColor(int color) {
            args.putInt("ratePressedColor", color);
            return this;
        }

        public Builder setOnRatingListener(OnRatingListener onRatingListener) {
            listener = onRatingListener;
            return this;
        }

        public RateMeDialog build() {
            RateMeDialog dialog = new RateMeDialog();
            dialog.setArguments(args);
            dialog.listener = listener;
            return dialog;
        }
    }
}
