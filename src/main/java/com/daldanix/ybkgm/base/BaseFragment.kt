package com.daldanix.ybkgm.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

/**
 * framentBinding is set in onCreateView; reading it earlier throws
 * UninitializedPropertyAccessException.
 */
abstract class BaseFragment<F : ViewBinding> : Fragment() {

    lateinit var framentBinding : F

    protected abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?) : F

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        framentBinding = createBinding(inflater, container)
        return framentBinding.root
    }

}
