/*
 * Centered, full-width popup asking the user to confirm a deletion, with a title picked by type: 0
 * asks about deleting favorites and 1 about deleting downloads. Cancel only dismisses the popup.
 * Confirm dismisses it and then calls deleteListener.sureDelete().
 */
package com.daldanix.ybkgm.ui.mine.list

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.lxj.xpopup.animator.PopupAnimator
import com.lxj.xpopup.animator.ScaleAlphaAnimator
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.enums.PopupAnimation
import com.daldanix.ybkgm.R

class MusicDeleteTipFragment(
	context: Context,
	var type: Int,var deleteListener: DeleteConfirmListener
): CenterPopupView(context) {
	
	override fun getPopupWidth() = ViewGroup.LayoutParams.MATCH_PARENT
	
	override fun getImplLayoutId() = R.layout.dialog_delete_confirm_layout
	
	override fun getPopupAnimator(): PopupAnimator? {
		// Scales and fades the content in from the center over the popup's standard duration.
		return ScaleAlphaAnimator(getPopupContentView(), getAnimationDuration(), PopupAnimation.ScaleAlphaFromCenter)
	}
	
	override fun getMaxWidth(): Int {
		return ViewGroup.LayoutParams.MATCH_PARENT
	}
	
	override fun onCreate() {
		super.onCreate()
		findViewById<TextView>(R.id.btnCancel).setOnClickListener(::onCancelClick)
		findViewById<TextView>(R.id.btnConfirm).setOnClickListener(::onConfirmClick)
		// Any type other than 0 or 1 keeps the title text from the layout.
		if (type == 0) {
			findViewById<TextView>(R.id.tvTitle).text = "您确定要删除收藏的铃声吗？"
		}
		if(type==1){
			findViewById<TextView>(R.id.tvTitle).text = "您确定要删除下载的铃声吗？"
		}
	}
	
	private fun onCancelClick(v: View) {
		dismiss()
	}
	
	private fun onConfirmClick(v: View) {
		dismiss()
		deleteListener.sureDelete()
	}
}
