// Stand-in for Play Services' OnCompleteListener under a second name: the served listener.
package tasks;

import com.google.android.gms.tasks.OnCompleteListener;

public interface CompletionListener<T> extends OnCompleteListener<T> {}
