/*
 * Shows an ad image in an alert dialog and counts its views and clicks in Firestore under
 * Ads/InterAds/InterAds/<adId>. onCreate inflates the layout, wires the close button to
 * DismissClickListener and the image to OpenLinkClickListener, loads the image from imageUrl, and
 * adds one to visiblecount each time the dialog is created.
 */
package app.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.firebase.firestore.FieldValue;
import com.google.firebase.firestore.FirebaseFirestore;
import com.telvevel.wassafatdz.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class AdDialog extends AlertDialog {
    public String link;
    public String adId;
    public String imageUrl;

    public AdDialog(final Context context, String image, String link, String startDate, String id) {
        super(context);

        imageUrl = image;
        this.link = link;
        this.adId = id;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Calendar c = Calendar.getInstance();
        SimpleDateFormat df = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());
        String formattedDate = df.format(c.getTime());
        int curDate = Integer.parseInt(formattedDate);

        View adsDialogLayout = getLayoutInflater().inflate(R.layout.ads_alert_dialog, null);
        TextView closeImg = adsDialogLayout.findViewById(R.id.close_btn);
        ImageView adsImage = adsDialogLayout.findViewById(R.id.ads_img);
        // The view is set before super.onCreate, which installs the dialog content from it.
        setView(adsDialogLayout);
        closeImg.setOnClickListener(new DismissClickListener(this));
        // The image loads asynchronously with a null callback, so load errors are not reported
        // here.
        com.squareup.picasso.Picasso.get().load(imageUrl).into(adsImage, null);
        // The increment is applied on the server, so views from many devices are all counted; a
        // failed update goes to AdFailureListener, which ignores it, and the dialog still shows.
        FirebaseFirestore.getInstance().collection("Ads").document("InterAds").collection("InterAds").document(adId)
                .update("visiblecount", FieldValue.increment(1L))
                .addOnFailureListener(new AdFailureListener(this));
        adsImage.setOnClickListener(new OpenLinkClickListener(this, adsDialogLayout));
        super.onCreate(savedInstanceState);
    }

}
