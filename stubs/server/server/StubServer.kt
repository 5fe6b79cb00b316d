/*
 * Stands in for the app's backend, which is not here. One process holding one user's state in
 * memory, seeded from seed.json (system property `seed`, default stubs/server/seed.json), and
 * answering every path that http.HttpClient calls with the envelope {"code", "msg", "data"}.
 * Writes change the state that later reads return; no business rules beyond that.
 * Run: StubServer.start() in a test (fresh state, free port), or main [port] (default 8765).
 */
package server

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.math.BigDecimal
import java.net.InetAddress
import java.net.InetSocketAddress
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Random

class StubServer private constructor(private val http: HttpServer, private val state: JsonObject) {
    private val gson = Gson()
    private val random = Random()

    val baseUrl: String = "http://127.0.0.1:${http.address.port}"

    fun stop() = http.stop(0)

    private class Reply(val code: Int, val msg: String, val data: JsonElement?)

    private fun ok(data: JsonElement?) = Reply(0, "ok", data)
    private fun fail(msg: String) = Reply(1, msg, null)

    private fun obj(key: String): JsonObject = state.getAsJsonObject(key)
    private fun user() = obj("user")
    private fun str(p: JsonObject, key: String) = p.get(key)?.takeUnless { it.isJsonNull }?.asString ?: ""

    private fun handle(exchange: HttpExchange) {
        if (exchange.requestURI.path.startsWith("/static/")) {
            // Files (the user's avatar) from stubs/server/static/<path>; 404 when there is none.
            val file = File("stubs/server/static", exchange.requestURI.path.removePrefix("/static/"))
            if (!file.isFile) {
                exchange.sendResponseHeaders(404, -1)
                exchange.close()
                return
            }
            exchange.sendResponseHeaders(200, file.length())
            exchange.responseBody.use { it.write(file.readBytes()) }
            return
        }
        val body = exchange.requestBody.use { it.readBytes().toString(Charsets.UTF_8) }
        val params = runCatching { gson.fromJson(body, JsonObject::class.java) }.getOrNull() ?: JsonObject()
        val json = synchronized(state) {
            val reply = answer(exchange.requestURI.path, params)
            gson.toJson(JsonObject().apply {
                addProperty("code", reply.code)
                addProperty("msg", reply.msg)
                add("data", reply.data ?: JsonNull.INSTANCE)
            })
        }
        val bytes = json.toByteArray(Charsets.UTF_8)
        exchange.responseHeaders.set("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(200, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    private fun answer(path: String, p: JsonObject): Reply = when (path) {
        "/v1/app/config" -> ok(obj("app"))
        "/v1/user/info" -> ok(profile())
        "/v1/user/login" -> if (str(p, "code").isEmpty()) fail("授权失败") else ok(profile())
        "/v1/sms/send" -> ok(JsonPrimitive("验证码已发送"))
        "/v1/user/real_name" ->
            if (str(p, "code") != state.get("sms_code").asString) fail("验证码错误")
            else {
                obj("user_info").addProperty("mobile", str(p, "phone"))
                ok(JsonObject().apply { add("user", user()); add("user_info", obj("user_info")) })
            }
        "/v1/user/bind" -> {
            val id = obj("invite_codes").get(str(p, "code"))
            if (id == null) fail("口令无效") else {
                user().addProperty("third_user_id", id.asInt)
                ok(user())
            }
        }
        "/v1/user/nickname" -> {
            user().addProperty("nickname", str(p, "nickname"))
            ok(JsonPrimitive(str(p, "nickname")))
        }
        "/v1/user/pure" -> {
            user().addProperty("is_pure", p.get("is_pure")?.asInt ?: 0)
            ok(JsonPrimitive("设置成功"))
        }
        "/v1/withdrawal/list" -> ok(obj("withdrawal_list"))
        "/v1/withdrawal/apply" -> withdraw(p.get("red_packet")?.asLong ?: 0L)
        "/v1/withdrawal/log" -> {
            val rows = state.getAsJsonArray("withdrawal_log")
            val size = p.get("page_size")?.asInt ?: 20
            val from = maxOf(0, ((p.get("page")?.asInt ?: 1) - 1) * size)
            val page = JsonArray()
            for (i in from until minOf(from + size, rows.size())) page.add(rows[i])
            ok(JsonObject().apply { add("list", page) })
        }
        "/v1/share/info" -> ok(obj("share"))
        "/v1/invite/share" -> ok(obj("invite_share"))
        "/v1/lottery/list" -> ok(state.get("lottery_items"))
        "/v1/lottery/draw" -> {
            val items = state.getAsJsonArray("lottery_items")
            val item = items[random.nextInt(items.size())].asJsonObject
            val title = item.get("title").asString
            ok(obj("lottery").deepCopy().apply {
                addProperty("id", item.get("id").asInt)
                addProperty("lottery_message", if (item.get("withdrawal_amount").asInt > 0) "恭喜抽中$title" else title)
                add("user_challenge", state.get("user_challenge"))
                add("user_withdrawal", state.get("user_withdrawal"))
            })
        }
        "/v1/pay/list" -> ok(obj("pay_list"))
        "/v1/pay/order" -> {
            val id = p.get("combo_id")?.asInt ?: 0
            if (obj("pay_list").getAsJsonArray("list").none { it.asJsonObject.get("combo_id").asInt == id }) fail("套餐不存在")
            else ok(JsonObject().apply { addProperty("sign", "stub-sign-combo-$id") })
        }
        "/v1/challenge/list" -> ok(obj("challenge_list"))
        "/v1/reward/list" -> ok(obj("reward_list"))
        "/v1/challenge/ad_video" -> moveDaily(setOf(10, 15), 20)
        "/v1/challenge/report" -> moveDaily(setOf(20), 25)
        "/v1/challenge/submit" -> submit()
        "/v1/ad/ecpm" -> ok(null)
        else -> Reply(404, "not found: $path", null)
    }

    private fun profile() = JsonObject().apply {
        listOf("user", "user_info", "user_challenge", "user_withdrawal").forEach { add(it, state.get(it)) }
    }

    private fun moveDaily(from: Set<Int>, to: Int): Reply {
        val challenge = obj("user_challenge")
        if (challenge.get("daily_status").asInt in from) challenge.addProperty("daily_status", to)
        return ok(challenge)
    }

    /** The challenge's amount goes to the withdrawal totals and the next challenge begins. */
    private fun submit(): Reply {
        val amount = BigDecimal(str(obj("user_challenge"), "amount").ifEmpty { "0" })
        val withdrawal = obj("user_withdrawal")
        for (key in listOf("month_rmb", "total_rmb")) {
            withdrawal.addProperty(key, BigDecimal(str(withdrawal, key).ifEmpty { "0" }).add(amount).toPlainString())
        }
        state.add("user_challenge", obj("next_challenge").deepCopy())
        return ok(JsonObject().apply {
            addProperty("message", "挑战成功，${amount.toPlainString()}元已提现")
            add("user_withdrawal", withdrawal)
            add("next_challenge", state.get("user_challenge"))
        })
    }

    private fun withdraw(redPacket: Long): Reply {
        val item = obj("withdrawal_list").getAsJsonArray("list").map { it.asJsonObject }
            .firstOrNull { it.get("red_packet").asLong == redPacket } ?: return fail("提现档位不存在")
        val user = user()
        if (user.get("red_packet").asLong < redPacket) return fail("红包余额不足")
        val rmb = item.get("red_packet_amount").asBigDecimal
        user.addProperty("red_packet", user.get("red_packet").asLong - redPacket)
        user.addProperty("red_packet_amount", user.get("red_packet_amount").asBigDecimal.subtract(rmb).toDouble())
        val rmbText = rmb.stripTrailingZeros().toPlainString()
        val log = JsonArray()
        log.add(JsonObject().apply {
            addProperty("status", "已到账")
            addProperty("created_at", SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date()))
            addProperty("withdrawal_rmb_amount", rmbText)
        })
        log.addAll(state.getAsJsonArray("withdrawal_log"))
        state.add("withdrawal_log", log)
        return ok(JsonObject().apply {
            add("user", user)
            addProperty("withdrawal_amount", redPacket)
            addProperty("withdrawal_rmb_amount", rmbText)
        })
    }

    companion object {
        /** Starts on [port] (0: a free one) with a fresh state read from the seed. */
        @JvmStatic
        fun start(port: Int = 0): StubServer {
            val seed = File(System.getProperty("seed", "stubs/server/seed.json")).readText(Charsets.UTF_8)
            val http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
            val server = StubServer(http, Gson().fromJson(seed, JsonObject::class.java))
            http.createContext("/") { exchange ->
                try {
                    server.handle(exchange)
                } finally {
                    exchange.close()
                }
            }
            http.start()
            return server
        }
    }
}

/** Starts the stand-in on args[0] or 8765 and blocks. */
fun main(args: Array<String>) {
    val server = StubServer.start(args.getOrNull(0)?.toInt() ?: 8765)
    println("StubServer at ${server.baseUrl}")
    Thread.currentThread().join()
}
