/*
 * Receives every Event that EventBus posts while it is registered.
 */
package eventbus;

public interface EventSubscriber {
    void onEvent(Event event);
}
