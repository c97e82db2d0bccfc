// Stand-in for Firestore's FirebaseFirestoreException: the error a failed write or transaction
// reports.
package com.google.firebase.firestore;

public class FirebaseFirestoreException extends Exception {
    /**
     * No error code is kept, unlike Firestore's exception, whose getCode() returns one.
     */
    public FirebaseFirestoreException(String detailMessage) {
        super(detailMessage);
    }
}
