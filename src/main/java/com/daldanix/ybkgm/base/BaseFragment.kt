/*
 * Base fragment whose view is the root of a binding that each subclass inflates through
 * createBinding.
 */
package com.daldanix.ybkgm.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

/**
 * binding is set in onCreateView; reading it earlier throws
 * UninitializedPropertyAccessException.
 */
abstract class BaseFragment<F : ViewBinding> : Fragment() {

    lateinit var binding : F

    protected abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?) : F

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Each time the view is recreated, a new binding replaces the old one, so binding follows
        // the current view.
        binding = createBinding(inflater, container)
        return binding.root
    }

}
