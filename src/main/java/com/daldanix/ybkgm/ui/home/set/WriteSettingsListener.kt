package com.daldanix.ybkgm.ui.home.set

interface WriteSettingsListener {
    fun onCancel()
    fun onConfirm()
}
