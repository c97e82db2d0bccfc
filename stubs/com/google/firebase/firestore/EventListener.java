// Stand-in for Firestore's EventListener. A snapshot listener
// gets (snapshot, null), or (null, error) while offline (stubs.Network).
package com.google.firebase.firestore;


public interface EventListener<T> {
    void onEvent(T value, FirebaseFirestoreException error);
}
