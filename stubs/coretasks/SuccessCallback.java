// Stand-in for Play Core's OnSuccessListener under a second name: a SuccessListener.
package coretasks;

import playtasks.SuccessListener;

public interface SuccessCallback<T> extends SuccessListener<T> {}
