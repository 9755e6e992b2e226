/*
 * Resolves NodesViewModel from the owner returned at call time, passing the fragment's container;
 * the owner function is evaluated on each invoke, not at construction.
 */
package com.dorbevan.clearvpn.android.presentation.nodes

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import com.dorbevan.clearvpn.android.presentation.shortcut.nodes.NodesViewModel
import viewmodels.resolveViewModel
import di.koinOf

class NodesViewModelProvider(
    private val owner: () -> ViewModelStoreOwner,
    private val fragment: Fragment
) : () -> NodesViewModel {
    override fun invoke(): NodesViewModel {
        return owner.invoke().resolveViewModel(NodesViewModel::class, fragment.koinOf())
    }
}
