// Stand-in for Play Services' OnSuccessListener under a second name: the served listener.
package tasks;

import com.google.android.gms.tasks.OnSuccessListener;

public interface SuccessListener<T> extends OnSuccessListener<T> {}
