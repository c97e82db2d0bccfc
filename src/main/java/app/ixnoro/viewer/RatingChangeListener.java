/*
 * Each rating change shows the submit button and binds a fresh RatingSubmitClickListener holding
 * the bar. The value submitted is read from the bar at click time, not taken from the rating
 * passed here.
 */
package app.ixnoro.viewer;

import android.view.View;
import android.widget.RatingBar;

public class RatingChangeListener implements RatingBar.OnRatingBarChangeListener {
    public final RatingLoadListener owner;

    public RatingChangeListener(RatingLoadListener owner) {
        this.owner = owner;
    }

    @Override
    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        owner.activity.submitButton.setVisibility(View.VISIBLE);
        owner.activity.submitButton.setOnClickListener(new RatingSubmitClickListener(this, ratingBar));
    }
}
