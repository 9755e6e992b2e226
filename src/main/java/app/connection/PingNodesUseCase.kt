package app.connection

import app.vpn.MainViewModel

/**
 * Hands the view models the MainViewModel whose pingNodes they call.
 */
class PingNodesUseCase(val mainViewModel: MainViewModel)
