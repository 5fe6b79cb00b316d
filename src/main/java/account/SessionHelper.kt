package account

import com.elvolio.xianying.main.MainActivity

object SessionHelper {
    /** A session kept from an earlier run is tied to this device's push alias again. */
    fun sync() {
        if (UserManager.getUser() != null) MainActivity.setPushAlias()
    }
}
