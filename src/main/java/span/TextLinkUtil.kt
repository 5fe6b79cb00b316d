package span

import android.text.method.LinkMovementMethod
import android.text.method.MovementMethod

object TextLinkUtil {
    fun getInstance(): MovementMethod = LinkMovementMethod.getInstance()
}
