package login

/** Told of sign-in state changes through [ListenerRegistry]; every member is optional. */
interface LoginListener {
    fun onLogin() {}

    fun onLogout() {}

    /** A sign-in has finished: open sign-in prompts close. */
    fun onDismissRequested() {}

    /** A sign-in request has started. */
    fun onStartLoad() {}

    /** A sign-in request has ended. */
    fun onStopLoad() {}
}
