package app.connection

import app.model.ConnectionState2
import app.model.VpnState
import app.usecase.NoParamUseCase
import app.vpn.MainViewModel
import app.api.model.ConnectionState
import app.api.model.toStatus
import io.reactivex.Flowable

/**
 * Maps raw connection status to a VpnState, looking up the node for active connections.
 */
class ConnectionStatusFlow(private val shortcutService: MainViewModel) : NoParamUseCase<VpnState>() {
    override fun createSingle(): Flowable<VpnState> {
        return shortcutService.observeStatusMessages()
            .map(StatusPairMapper::invoke)
            .switchMap { status -> // когда пришел статус, берем id и host
                val (activeNodeId, activeVpnHost, newConnectionState) = status
                // Если id пустой или соединение не установлено, активного подключения нет.
                if (activeNodeId.isEmpty() || newConnectionState == ConnectionState2.Initial || newConnectionState == ConnectionState2.Disconnected) {
                    // An empty id or an Initial or Disconnected state means no active connection.
                    return@switchMap Flowable.just(VpnState.Inactive) // значит пока приложение не видит активного подключения
                }

                // Иначе по host ищем ноду; если она не пришла — считаем подключение неактивным.
                shortcutService.observeNode(activeVpnHost)
                    .map(SettingFilterMapper(status, shortcutService)::invoke)
                    .switchIfEmpty(Flowable.just(VpnState.Inactive))
            }
    }

    /**
     * Converts only the third element to ConnectionState2; id and host pass through unchanged.
     */
    private object StatusPairMapper : (Triple<String, String, ConnectionState>) -> Triple<String, String, ConnectionState2> by { (nodeId, host, state) ->
        Triple(nodeId, host, state.toStatus()) // Преобразуем статус соединения
    }
}
