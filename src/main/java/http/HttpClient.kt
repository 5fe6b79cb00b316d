package http

import android.os.Handler
import android.os.Looper
import app.AppRuntime
import com.elvolio.aiquba.R
import com.google.gson.Gson
import com.google.gson.JsonObject
import java.io.IOException
import java.lang.reflect.Type
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.Executors

/**
 * The app's HTTP client. Every call POSTs a JSON object of params to baseUrl + path and reads the
 * envelope {"code": int, "msg": string, "data": ...}. The work runs on a background thread, the
 * callbacks on the main thread. A server answer passes its msg as both msg and detailMsg; a network
 * failure answers code -1 with a null detailMsg and null data.
 */
class HttpClient private constructor() {
    private val gson = Gson()
    private val executor = Executors.newCachedThreadPool()
    private val mainHandler = Handler(Looper.getMainLooper())
    private var url: String? = null

    /** The server's address; R.string.base_url unless set. */
    var baseUrl: String
        get() = url ?: AppRuntime.getInstance().getContext().getString(R.string.base_url)
        set(value) {
            url = value
        }

    fun <T : Any> request(clazz: Class<T>, path: String, callback: HttpCallback<in T?>) =
        request<T?>(clazz, path, emptyMap(), callback)

    /** [type] is the type of data: a class, or a TypeToken's type for a list. */
    fun <T> request(type: Type, path: String, params: Map<String, Any?>, callback: HttpCallback<in T>) {
        val address = baseUrl.trimEnd('/') + path
        executor.execute {
            @Suppress("UNCHECKED_CAST")
            val answer = try {
                val connection = URL(address).openConnection() as HttpURLConnection
                connection.requestMethod = "POST"
                connection.connectTimeout = 10_000
                connection.readTimeout = 15_000
                connection.doOutput = true
                connection.setRequestProperty("Content-Type", "application/json; charset=utf-8")
                connection.outputStream.use { it.write(gson.toJson(params).toByteArray(Charsets.UTF_8)) }
                val status = connection.responseCode
                if (status !in 200..299) throw IOException("HTTP $status")
                val body = connection.inputStream.use { it.readBytes().toString(Charsets.UTF_8) }
                connection.disconnect()
                val envelope = gson.fromJson(body, JsonObject::class.java)
                val element = envelope.get("data")
                val data = if (element == null || element.isJsonNull) null else gson.fromJson<Any?>(element, type)
                val msg = envelope.get("msg")?.takeUnless { it.isJsonNull }?.asString ?: ""
                val code = envelope.get("code").asInt
                Runnable { callback.onResult(code, msg, msg, data as T) }
            } catch (e: Exception) {
                val message = e.message ?: e.javaClass.simpleName
                Runnable { callback.onResult(-1, message, null, null as T) }
            }
            mainHandler.post(answer)
        }
    }

    /** For lambda callers: [cb] gets the data, or null on any error. */
    fun <T> post(type: Type, path: String, params: Map<String, Any?> = emptyMap(), cb: (T?) -> Unit) =
        request(type, path, params, object : HttpCallback<T?>() {
            override fun onResult(code: Int, msg: String?, detailMsg: String?, data: T?) =
                cb(if (code == 0) data else null)
        })

    companion object {
        private val client by lazy { HttpClient() }

        fun getInstance(): HttpClient = client
    }
}
