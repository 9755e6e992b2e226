/*
 * Builds a Koin ViewModelProvider.Factory for ShortcutViewModel on each call. The store owner
 * comes from the supplied lambda at that moment, and dependencies resolve from the fragment's Koin
 * scope.
 */
package com.dorbevan.clearvpn.android.presentation.shortcut

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.ext.android.getViewModelFactory
import com.dorbevan.clearvpn.android.presentation.shortcut.ShortcutViewModel as ShortcutDetailViewModel

class ViewModelCreator(
    private val storeOwnerProvider: () -> ViewModelStoreOwner,
    private val fragment: Fragment,
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = getViewModelFactory(
        storeOwnerProvider(),
        ShortcutDetailViewModel::class,
        scope = fragment.getKoinScope()
    )
}
