/*
 * Handles a tap on a recipe row. It queues a Firestore transaction that increments visitcount for
 * the recipe in both the "Obsatia" and "WeekObsatia" collections. It then opens
 * IxnoroViewerActivity with the recipe's fields, bumps a stored click counter and logs an
 * "open_ixnoro" Analytics event. The transaction body is VisitCountTransaction, which this class
 * builds and hands to the Firestore client's queue itself. It does not wait on the transaction, so
 * the screen opens without waiting for the write.
 */
package app.adapters;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FieldValue;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.core.FirestoreClient;
import com.google.firebase.firestore.core.TransactionCallable;
import com.google.firebase.firestore.core.TransactionFunction;
import com.google.firebase.firestore.util.AsyncQueue;
import com.google.firebase.firestore.util.CallTask;
import com.google.firebase.firestore.util.Executors;
import com.telvevel.wassafatdz.IxnoroViewer.IxnoroViewerActivity;

import java.util.HashMap;
import java.util.concurrent.Executor;

public final class IxnoroClickListener implements View.OnClickListener {
    public final IxnoroAdapter adapter;
    /**
     * This is an index into adapter.items that IxnoroAdapter has already shifted past the ad rows,
     * not the adapter row.
     */
    public final int position;
    /**
     * Default shared preferences passed in by the adapter, where KEY_CLICK_COUNT is kept.
     */
    public final SharedPreferences prefs;
    public final IxnoroAdapter.IxnoroViewHolder holder;

    @Override
    public final void onClick(View view) {
        // One increment map serves both document updates in the transaction.
        HashMap updates = new HashMap<>();
        updates.put("visitcount", FieldValue.increment(1L));
        // Both references use the same recipe key, one in "Obsatia" and one in "WeekObsatia".
        DocumentReference ixnoroRef = FirebaseFirestore.getInstance().collection("Obsatia").document(adapter.items.get(position).getKey());
        DocumentReference weekIxnoroRef = FirebaseFirestore.getInstance().collection("WeekObsatia").document(adapter.items.get(position).getKey());
        FirebaseFirestore firestore = FirebaseFirestore.getInstance();

        // Runs the visit-count transaction on the Firestore client's async queue
        VisitCountTransaction updateFunction = new VisitCountTransaction(adapter, weekIxnoroRef, position, updates, ixnoroRef);
        Preconditions.checkNotNull(updateFunction, "Provided transaction update function must not be null.");
        Executor executor = Executors.BACKGROUND_EXECUTOR;
        // Called before firestore.client is read below, so the client exists when it is used.
        firestore.ensureClientConfigured();
        TransactionFunction startingOptions = new TransactionFunction(firestore, executor, updateFunction);
        FirestoreClient client = firestore.client;
        client.verifyNotTerminated();
        AsyncQueue.SynchronizedShutdownAwareExecutor queueExecutor = client.asyncQueue.executor;
        TransactionCallable callable = new TransactionCallable(client, startingOptions);
        TaskCompletionSource taskSource = new TaskCompletionSource<>();
        // onClick neither waits for nor inspects the queued task, and the steps below run straight
        // after queueing.
        queueExecutor.execute(new CallTask(callable, queueExecutor, taskSource));
        // A missing count reads as 1, so the first click passes 1 to the viewer and stores 2. The
        // viewer gets the count from before this click's increment.
        int clickCount = prefs.getInt("KEY_CLICK_COUNT", 1);
        Intent intent = new Intent(holder.itemView.getContext(), IxnoroViewerActivity.class);
        intent.putExtra("ixnoro", adapter.items.get(position).getIxnoro());
        intent.putExtra("name", adapter.items.get(position).getName());
        intent.putExtra("image", adapter.items.get(position).getImage());
        intent.putExtra("desc", adapter.items.get(position).getDesc());
        intent.putExtra("makadir", adapter.items.get(position).getMakadir());
        intent.putExtra("status", adapter.items.get(position).getStatus());
        intent.putExtra("video", adapter.items.get(position).getVideo());
        intent.putExtra("chef", adapter.items.get(position).getChef());
        intent.putExtra("key", adapter.items.get(position).getKey());
        intent.putExtra("first", "no");
        intent.putExtra("rating", adapter.items.get(position).getRatingresult());
        intent.putExtra("clickCount", clickCount);
        holder.itemView.getContext().startActivity(intent);
        // apply() writes the new count asynchronously, after the activity has been started.
        prefs.edit().putInt("KEY_CLICK_COUNT", clickCount + 1).apply();
        Bundle bundle = new Bundle();
        // The chef is sent as item_name and the recipe key as level.
        bundle.putString("item_name", adapter.items.get(position).getChef());
        bundle.putString("level", adapter.items.get(position).getKey());
        FirebaseAnalytics.getInstance(adapter.context).logEvent("open_ixnoro", bundle);
    }

    public IxnoroClickListener(IxnoroAdapter adapter, int position, SharedPreferences prefs, IxnoroAdapter.IxnoroViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.prefs = prefs;
        this.holder = holder;
    }
}
