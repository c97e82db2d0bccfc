// Stand-in for the minified name of Firestore's EventListener: a = onEvent. A snapshot listener
// gets (snapshot, null), or (null, error) while offline (stubs.Network).
package qa;

import com.google.firebase.firestore.FirebaseFirestoreException;

public interface f_2<T> {
    void a(T value, FirebaseFirestoreException error);
}
