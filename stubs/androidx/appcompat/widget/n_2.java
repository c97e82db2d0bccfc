// Stand-in for the minified name of Firebase Analytics' event interceptor (in the app it sits
// under androidx.appcompat.widget); nothing is called on it.
package androidx.appcompat.widget;

public interface n_2 {}
