package com.daldanix.ybkgm.ui.home.set

interface MusicSetTypeListener {
    fun sureSelectMusicSetType(type: Int)
}
