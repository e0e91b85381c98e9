package com.daldanix.ybkgm.ui.mine.list

interface DeleteConfirmListener {
    fun sureDelete()
}
