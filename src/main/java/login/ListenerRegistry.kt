package login

object ListenerRegistry {
    private val listeners = LinkedHashSet<LoginListener>()

    fun register(listener: LoginListener) {
        listeners.add(listener)
    }

    fun unregister(listener: LoginListener) {
        listeners.remove(listener)
    }

    /** Calls [action] on each listener; a listener may unregister itself meanwhile. */
    fun dispatch(action: (LoginListener) -> Unit) {
        listeners.toList().forEach(action)
    }
}
