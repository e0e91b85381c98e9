// Stand-in for the popup library's PopupAnimation enum.
package com.lxj.xpopup.enums

enum class PopupAnimation { ScaleAlphaFromCenter }
