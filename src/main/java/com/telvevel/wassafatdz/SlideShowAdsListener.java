/*
 * Fills MainActivity's slide show from the query of slide-show ads. Each document whose
 * startday-to-endday range, both ends inclusive, contains today's yyyyMMdd number adds one entry
 * to each of the activity's four parallel slide lists. The slider is then refreshed and given
 * change and click listeners that receive this object. The slider is hidden when the query is
 * empty or no ad falls within its dates.
 */
package com.telvevel.wassafatdz;

import android.annotation.SuppressLint;
import android.view.View;

import com.denzcoskun.imageslider.models.SlideModel;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import app.ui.FirestoreFields;

public class SlideShowAdsListener implements OnSuccessListener<QuerySnapshot> {
    public final MainActivity mainActivity;

    public SlideShowAdsListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onSuccess(QuerySnapshot queryDocumentSnapshots) {
        if (!queryDocumentSnapshots.getDocuments().isEmpty() ) {
            mainActivity.imageSlider.setImageList(mainActivity.slideImages, 2);
            mainActivity.calendar = Calendar.getInstance();
            @SuppressLint("SimpleDateFormat")
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());
            // yyyyMMdd numbers have a fixed width, so comparing them as integers follows calendar
            // order.
            mainActivity.today = Integer.parseInt(sdf.format(mainActivity.calendar.getTime()));

            for ( QueryDocumentSnapshot snapshot : queryDocumentSnapshots) {
                // Both bounds are read with toString and parseInt, so a missing field or a
                // non-numeric value throws here.
                if (Integer.parseInt(snapshot.get("endday").toString()) >= mainActivity.today && Integer.parseInt(snapshot.get("startday").toString()) <= mainActivity.today) {

                    mainActivity.slideImages.add(new SlideModel(FirestoreFields.getStringField(snapshot, "image"), 1));
                    mainActivity.slideUrls.add(new String(FirestoreFields.getStringField(snapshot, "url")));
                    mainActivity.slideNames.add(new String(FirestoreFields.getStringField(snapshot, "name")));
                    mainActivity.slideKeys.add(new String(FirestoreFields.getStringField(snapshot, "key")));
                }
            }
            mainActivity.imageSlider.setImageList(mainActivity.slideImages, 2);
            // Hidden when no ad is in range, although the listeners below are still installed.
            if (mainActivity.slideImages.isEmpty()) {
                mainActivity.imageSlider.setVisibility(View.GONE);
            }
            mainActivity.imageSlider.setItemChangeListener(new SlideChangeListener(this));
            mainActivity.imageSlider.setItemClickListener(new SlideClickListener(this));
        } else {
            // An empty query result hides the slider without touching the lists.
            mainActivity.imageSlider.setVisibility(View.GONE);
        }
    }
}
