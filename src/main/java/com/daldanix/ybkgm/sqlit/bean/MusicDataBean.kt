package com.daldanix.ybkgm.sqlit.bean

/**
 * One ringtone, as the asset lists and the music API give it. open is the row's opened state and
 * is left out of equals, so a bean stays equal to itself when its row opens.
 */
data class MusicDataBean(
    var id: String = "",
    var title: String = "",
    var singer: String = "",
    var url: String = ""
) {
    var open: Boolean = false
}
