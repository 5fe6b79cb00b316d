// Part of the drama SDK stand-in (see DJXSdk.kt): an agreement the user accepts before paying.
package com.bytedance.sdk.djx.model

data class DJXProtocol(val id: Int, val url: String?)
