// Stand-in for the screen-adaptation library's CustomAdapt interface (no scaling is done here).
package me.jessyan.autosize.internal

interface CustomAdapt {
    fun isBaseOnWidth(): Boolean
    fun getSizeInDp(): Float
}
