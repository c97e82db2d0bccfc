/*
 * Passes each name and value on to the event sink of the wrapped AdEventHub, looked up at call
 * time.
 */
package ads;

public final class ListenerForwarder implements EventSink {

    public final AdEventHub delegate;

    public ListenerForwarder(final AdEventHub hub) {
        this.delegate = hub;
    }

    @Override
    public final void forwardEvent(final String name, final String value){
        this.delegate.eventSink.forwardEvent(name, value);
    }
}
