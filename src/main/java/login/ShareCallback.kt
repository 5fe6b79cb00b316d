package login

interface ShareCallback {
    fun onShareSuccess() {}

    /** A share that did not go out counts as cancelled unless told apart. */
    fun onShareFail() = onShareCancel()

    fun onShareCancel() {}
}
