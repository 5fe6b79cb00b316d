package http;

/**
 * The answer of one {@link HttpClient} call, delivered on the main thread. Every member has a
 * default body: override {@link #onResult} and call super, or override onSuccess / onError.
 */
public abstract class HttpCallback<T> {

    public HttpCallback() {
    }

    /** Code 0 of the server's envelope, with its data. */
    public void onSuccess(T result) {
    }

    /** Any other code; -1 when the server could not be reached or its answer not read. */
    public void onError(int code, String message) {
    }

    /** Every answer. detailMsg may be null; data is null unless the server sent it. */
    public void onResult(int code, String msg, String detailMsg, T data) {
        if (code == 0) {
            onSuccess(data);
        } else {
            onError(code, msg);
        }
    }
}
