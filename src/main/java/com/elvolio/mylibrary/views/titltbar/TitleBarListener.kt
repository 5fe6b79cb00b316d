package com.elvolio.mylibrary.views.titltbar

interface TitleBarListener {
    /** The back control on the left was tapped. */
    fun onLeftClick(v: TitleBar?) {}
}
