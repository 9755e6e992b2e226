package app.di

import com.dorbevan.clearvpn.android.presentation.shortcut.nodes.NodesController
import org.koin.dsl.module

/**
 * Factory for [NodesController]
 */

val nodesController = module { factory { NodesController() } }
