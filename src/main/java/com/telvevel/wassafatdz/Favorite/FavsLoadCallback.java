/*
 * Receives this device's favourites document, reads its "favs" id list into the activity and cuts
 * the first page window of up to 8 ids. It sets loading and queries Obsatia for the documents
 * whose key is in that window. FavResultListener handles the result.
 */
package com.telvevel.wassafatdz.Favorite;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FieldPath;
import com.google.firebase.firestore.Query;

import java.util.ArrayList;
import java.util.List;

public class FavsLoadCallback implements OnSuccessListener<DocumentSnapshot>
{
    public final FavListActivity owner;
    
    public FavsLoadCallback(FavListActivity o) 
    {
        owner = o;
    }

    @Override
    public void onSuccess(DocumentSnapshot snapshot) 
    {
        // Firestore returns null when the field is absent, which the next check handles.
        owner.favIds = (List<String>) snapshot.get("favs");
        
        // without saved favourites the list is filled with placeholder ids
        if (owner.favIds == null) 
        {
            owner.favIds = new ArrayList<String>();
            owner.favIds.add("1");owner.favIds.add("1");owner.favIds.add("1");owner.favIds.add("1");
            owner.favIds.add("1");owner.favIds.add("1");owner.favIds.add("1");
        } 
        else if (owner.favIds.isEmpty()) 
        {
            owner.favIds.add("1");owner.favIds.add("1");owner.favIds.add("1");owner.favIds.add("1");
            owner.favIds.add("1");owner.favIds.add("1");owner.favIds.add("1");
        }

        // Cuts the first page, e.g. 5 ids give subList(0, 5) and 20 ids give subList(0, 8); the
        // seven filler ids always take the first branch.
        if (owner.favIds.size() < 8) 
        {
            owner.pageIds = owner.favIds.subList(owner.pageStart, owner.favIds.size());
        } 
        else 
        {
            owner.pageIds = owner.favIds.subList(owner.pageStart, owner.pageEnd);
        }

        // Set before the query so the scroll listener, once attached, starts no overlapping
        // request.
        owner.loading = true;

        owner.firestore.collection("Obsatia") 
        .whereIn("key", owner.pageIds) 
        .orderBy(FieldPath.documentId(), Query.Direction.DESCENDING)
        .get()
        .addOnSuccessListener(new FavResultListener(this));
    }
}
