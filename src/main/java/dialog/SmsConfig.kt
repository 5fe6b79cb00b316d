package dialog

/** Where RealNameDialog keeps its sms countdown, and how long it runs. */
object SmsConfig {
    val timerConfig = TimerConfig()

    class TimerConfig {
        fun sendTimeKey() = "key_sms_send_time"

        fun phoneKey() = "key_sms_phone"

        fun countdownMillis() = 60_000L
    }
}
