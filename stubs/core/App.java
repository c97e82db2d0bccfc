// Stand-in for FirebaseApp under its renamed-package name; h9.c_2 is the app itself.
package core;

public abstract class App {}
