// Stand-in for the rating-dialog library com.androidsx.rateme (not served here): a small working rating
// dialog and its launch/day timer, written from what the app calls.
package com.androidsx.rateme;

import android.os.Parcelable;

/**
 * Told what the user did in the rating dialog.
 */
public interface OnRatingListener extends Parcelable {
    enum RatingAction {
        /** Rated high: the store page was opened. */
        RATED,
        /** Rated low: the feedback e-mail was opened where one is set. */
        LOW_RATING,
        DISMISSED_LATER,
        DISMISSED_NEVER
    }

    void onRating(RatingAction action, float rating);
}
