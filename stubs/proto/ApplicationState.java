// Stand-in for Firebase Performance's ApplicationProcessState.
package proto;

public enum ApplicationState {
    FOREGROUND, BACKGROUND
}
