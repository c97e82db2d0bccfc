/*
 * Built per suggestion with either an Algolia-derived Obsatia or a Firestore document. It turns
 * the chosen source into extras for IxnoroViewerActivity and starts it. It then advances a click
 * counter kept in the given SharedPreferences.
 */
package zensania.listeners;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.google.firebase.firestore.DocumentSnapshot;
import com.telvevel.wassafatdz.IxnoroViewer.IxnoroViewerActivity;
import com.telvevel.wassafatdz.Models.Obsatia;
import com.telvevel.wassafatdz.ZensaNia.ZensaNiaActivity;

/**
 * Opens the suggested recipe in the viewer with the extras a list row sends, from the Algolia
 * object or the Firestore document, and bumps the stored click counter.
 */
public class IxnoroOpenClickListener implements View.OnClickListener {
    public final ZensaNiaActivity activity;
    public final SharedPreferences prefs;
    public final boolean isFromAlgolia;
    public final DocumentSnapshot document;
    public final Obsatia object;

    public IxnoroOpenClickListener(ZensaNiaActivity activity, SharedPreferences prefs, boolean isFromAlgolia,
                                   DocumentSnapshot document, Obsatia object) {
        this.activity = activity;
        this.prefs = prefs;
        this.isFromAlgolia = isFromAlgolia;
        this.document = document;
        this.object = object;
    }

    @Override
    public void onClick(View view) {
        // Only the source matching isFromAlgolia is used, so the other may be null.
        Obsatia item = isFromAlgolia ? object : document.toObject(Obsatia.class);
        // With no stored count, the first click passes 1 and stores 2; each later click passes the
        // stored value, then saves it plus one.
        int clickCount = prefs.getInt("KEY_CLICK_COUNT", 1);
        Intent intent = new Intent(activity, IxnoroViewerActivity.class);
        intent.putExtra("ixnoro", item.getIxnoro());
        intent.putExtra("name", item.getName());
        intent.putExtra("image", item.getImage());
        intent.putExtra("desc", item.getDesc());
        intent.putExtra("makadir", item.getMakadir());
        intent.putExtra("status", item.getStatus());
        intent.putExtra("video", item.getVideo());
        intent.putExtra("chef", item.getChef());
        intent.putExtra("key", item.getKey());
        intent.putExtra("first", "no");
        intent.putExtra("rating", item.getRatingresult());
        intent.putExtra("clickCount", clickCount);
        activity.startActivity(intent);
        // apply writes asynchronously, after the viewer has already been started with the old
        // value.
        prefs.edit().putInt("KEY_CLICK_COUNT", clickCount + 1).apply();
    }
}
