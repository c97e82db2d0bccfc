// Stand-in for Play Core's StateUpdatedListener.
package updates;

public interface StateUpdatedListener<StateT> {
    void onStateUpdate(StateT state);
}
