package eventbus

/** Delivers posted events to every registered subscriber, on the posting thread. */
class EventBus private constructor() {
    private val subscribers = LinkedHashSet<EventSubscriber>()

    fun register(subscriber: EventSubscriber) {
        subscribers.add(subscriber)
    }

    fun unregister(subscriber: EventSubscriber) {
        subscribers.remove(subscriber)
    }

    fun post(event: Event) {
        subscribers.toList().forEach { it.onEvent(event) }
    }

    companion object {
        private val instance = EventBus()

        fun get(): EventBus = instance
    }
}
