package eventbus

/** Base of everything posted on [EventBus]. */
open class Event
