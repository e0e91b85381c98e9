/*
 * Receives the stages of one rewarded video shown by AdManager.
 */
package com.daldanix.ybkgm.ad

interface AdCallback {
    fun adShowSucess()
    fun adShowFail()
    fun adShowClose()
    fun adRewardSucess(reward: Boolean)
}
