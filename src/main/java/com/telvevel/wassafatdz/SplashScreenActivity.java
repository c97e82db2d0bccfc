/*
 * Shows the splash layout and then routes the app. If the launching Intent carries a "key" extra,
 * the Obsatia collection is queried for that key, and a match opens the recipe viewer with the
 * document's fields as extras. With no key, no match or a failed lookup, MainActivity is started
 * after a one-second delay. Every route ends in finish(), so the splash activity is removed once
 * it hands off.
 */
package com.telvevel.wassafatdz;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.telvevel.wassafatdz.IxnoroViewer.FirstIxnoroViewerActivity;
import com.telvevel.wassafatdz.Models.Obsatia;

public class SplashScreenActivity extends AppCompatActivity {
    /**
     * Set in onCreate before the lookup that uses it.
     */
    public FirebaseFirestore firestore;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);

        firestore = FirebaseFirestore.getInstance();


            // hasExtra confirms the extras bundle exists before getExtras() is read on the next
            // line.
            if (getIntent() != null && getIntent().hasExtra("key")) {

                String shared = getIntent().getExtras().getString("key");

                // Only the key field is filtered, so any document whose key equals the shared
                // value is returned.
                firestore.collection("Obsatia")
                        .whereEqualTo("key" ,shared)
                        .get().addOnSuccessListener(new OnSuccessListener<QuerySnapshot>() {
                    @Override
                    public void onSuccess(QuerySnapshot queryDocumentSnapshots) {
                        if(!queryDocumentSnapshots.isEmpty()) {

                            Intent intent = new Intent(SplashScreenActivity.this, FirstIxnoroViewerActivity.class);

                            // With several matches, the extras are overwritten each pass and the
                            // last document wins.
                            for (QueryDocumentSnapshot doc : queryDocumentSnapshots) {
                                Obsatia obsatia = doc.toObject(Obsatia.class);
                                intent.putExtra("name", obsatia.getName());
                                intent.putExtra("desc", obsatia.getDesc());
                                intent.putExtra("ixnoro", obsatia.getIxnoro());
                                intent.putExtra("makadir", obsatia.getMakadir());
                                intent.putExtra("video", obsatia.getVideo());
                                intent.putExtra("chef", obsatia.getChef());
                                intent.putExtra("key", obsatia.getKey());
                                intent.putExtra("image", obsatia.getImage());
                            }
                            startActivity(intent);
                            finish();

                        }else{
                            // With no match, the app waits one second and then
                            // SplashToMainRunnable opens MainActivity and finishes this activity.
                            new Handler().postDelayed(new SplashToMainRunnable(SplashScreenActivity.this), 1000);
                        }
                    }
                }).addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        // A failed lookup (offline) takes the same route to MainActivity.
                        new Handler().postDelayed(new SplashToMainRunnable(SplashScreenActivity.this), 1000);
                    }
                });


            }else {
                // Without a key, this inline Runnable does the same hand-off as
                // SplashToMainRunnable after one second.
                new Handler().postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        Intent intent = new Intent(SplashScreenActivity.this, MainActivity.class);
                        // With CLEAR_TOP, if MainActivity already exists in the task, the
                        // activities above it are cleared, and NEW_TASK starts it in its own task
                        // as needed.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                                Intent.FLAG_ACTIVITY_CLEAR_TOP);

                        startActivity(intent);
                        finish();
                    }
                }, 1000);
            }

    }
}
