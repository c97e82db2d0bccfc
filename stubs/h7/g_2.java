// Stand-in for the minified name of Play Services' Task: a real gms Task under both name sets.
package h7;

import android.app.Activity;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.Executor;

public class g_2<T> extends Task<T> {
    final Task<T> task;

    g_2(Task<T> task) {
        this.task = task;
    }

    /** Wraps a served Task, so that the minified names reach it too. */
    public static <T> t_2<T> of(Task<T> task) {
        return task instanceof t_2 ? (t_2<T>) task : new t_2<>(task);
    }

    @Override public boolean isComplete() { return task.isComplete(); }
    @Override public boolean isSuccessful() { return task.isSuccessful(); }
    @Override public boolean isCanceled() { return task.isCanceled(); }
    @Override public T getResult() { return task.getResult(); }
    @Override public <X extends Throwable> T getResult(Class<X> type) throws X { return task.getResult(type); }
    @Override public Exception getException() { return task.getException(); }
    @Override public t_2<T> addOnSuccessListener(OnSuccessListener<? super T> l) { task.addOnSuccessListener(l); return (t_2<T>) this; }
    @Override public t_2<T> addOnSuccessListener(Executor e, OnSuccessListener<? super T> l) { task.addOnSuccessListener(e, l); return (t_2<T>) this; }
    @Override public t_2<T> addOnSuccessListener(Activity a, OnSuccessListener<? super T> l) { task.addOnSuccessListener(a, l); return (t_2<T>) this; }
    @Override public t_2<T> addOnFailureListener(OnFailureListener l) { task.addOnFailureListener(l); return (t_2<T>) this; }
    @Override public t_2<T> addOnFailureListener(Executor e, OnFailureListener l) { task.addOnFailureListener(e, l); return (t_2<T>) this; }
    @Override public t_2<T> addOnFailureListener(Activity a, OnFailureListener l) { task.addOnFailureListener(a, l); return (t_2<T>) this; }
    @Override public t_2<T> addOnCompleteListener(OnCompleteListener<T> l) { task.addOnCompleteListener(l); return (t_2<T>) this; }
    @Override public t_2<T> addOnCompleteListener(Executor e, OnCompleteListener<T> l) { task.addOnCompleteListener(e, l); return (t_2<T>) this; }
    @Override public t_2<T> addOnCanceledListener(OnCanceledListener l) { task.addOnCanceledListener(l); return (t_2<T>) this; }
    @Override public t_2<T> addOnCanceledListener(Executor e, OnCanceledListener l) { task.addOnCanceledListener(e, l); return (t_2<T>) this; }
    @Override public t_2<T> addOnCanceledListener(Activity a, OnCanceledListener l) { task.addOnCanceledListener(a, l); return (t_2<T>) this; }
    @Override public t_2<T> addOnCompleteListener(Activity a, OnCompleteListener<T> l) { task.addOnCompleteListener(a, l); return (t_2<T>) this; }
    @Override public <R> t_2<R> continueWith(Continuation<T, R> c) { return of(task.continueWith(c)); }
    @Override public <R> t_2<R> continueWith(Executor e, Continuation<T, R> c) { return of(task.continueWith(e, c)); }
    @Override public <R> t_2<R> continueWithTask(Continuation<T, Task<R>> c) { return of(task.continueWithTask(c)); }
    @Override public <R> t_2<R> continueWithTask(Executor e, Continuation<T, Task<R>> c) { return of(task.continueWithTask(e, c)); }
    @Override public <R> t_2<R> onSuccessTask(SuccessContinuation<T, R> c) { return of(task.onSuccessTask(c)); }
    @Override public <R> t_2<R> onSuccessTask(Executor e, SuccessContinuation<T, R> c) { return of(task.onSuccessTask(e, c)); }

    // The minified names.
    public boolean s() { return isSuccessful(); }
    public T o() { return getResult(); }
    public Exception n() { return getException(); }
    public t_2<T> b(c_2<T> l) { return addOnCompleteListener(l); }
    public t_2<T> e(OnFailureListener l) { return addOnFailureListener(l); }
    public t_2<T> h(OnSuccessListener<? super T> l) { return addOnSuccessListener(l); }
    public t_2<T> g(Activity a, OnSuccessListener<? super T> l) { return addOnSuccessListener(a, l); }
    public t_2<T> d(Activity a, OnFailureListener l) { return addOnFailureListener(a, l); }
    public t_2<T> i(Executor e, OnSuccessListener<? super T> l) { return addOnSuccessListener(e, l); }
    public t_2<T> f(Executor e, OnFailureListener l) { return addOnFailureListener(e, l); }
    public <R> t_2<R> j(a_2<T, R> c) { return continueWith(c); }
    public <R> t_2<R> l(Continuation<T, Task<R>> c) { return continueWithTask(c); }
    public <R> t_2<R> t(SuccessContinuation<T, R> c) { return onSuccessTask(c); }
    public <R> t_2<R> u(Executor e, SuccessContinuation<T, R> c) { return onSuccessTask(e, c); }
}
