package com.daldanix.ybkgm.ui.play

interface PlayerListener {
    fun onPause()
    fun onDuration(totalTimeStr: String, i: Int)
    fun onPrepare()
    fun onPlay(totalTimeStr: String, i: Int)
    fun onStop()
    fun onProgress(currentTimeStr: String, i: Int)
    fun onComplete()
}
