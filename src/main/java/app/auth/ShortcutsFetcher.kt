/*
 * Loads the shortcut catalogue over gRPC and converts it to API models. fetch sends an empty
 * FilterConfig through retriedCall to the stub's pickAllShortcutsV4 and maps the resulting
 * ShortcutsResponse with ShortcutsMapper. The mapper prunes the tree from the bottom up. It drops
 * clusters without a supported protocol, then shortcuts with no such cluster, then groups with no
 * such shortcut. Every group it returns therefore has at least one shortcut, and every shortcut
 * has at least one cluster.
 */
package app.auth

import app.billing.AppsServiceGrpc
import app.billing.FilterConfig
import app.billing.ProductBanner
import app.billing.ServerConfig
import app.billing.ServerLocation
import app.billing.Shortcut
import app.billing.ShortcutType
import app.billing.ShortcutsResponse
import app.api.model.ShortcutsRequest
import app.api.model.ActionApiModel
import app.api.model.ClusterApiModel
import app.api.model.GroupType
import app.api.model.LocationApiModel
import app.api.model.PickAllShortcutsV4ResponseApiModel
import app.api.model.ProtocolDataApiModel
import app.api.model.ShortcutGroupApiModel
import app.api.model.ShortcutV2ApiModel
import app.api.model.UrlApiModel
import app.api.model.hasSupportedProtocol
import app.api.model.toApiModel
import app.api.model.toAppPlan
import app.api.model.toVpnProtocol
import io.reactivex.Single

class ShortcutsFetcher(
  val retriedCall: RemoteCallHandler, val stub: AppsServiceGrpc.AppsServiceStub
) : ResponseFetcher {

  private fun fetchShortcutsV3(request: ShortcutsRequest): Single<ShortcutsResponse> =
    retriedCall.request<FilterConfig, ShortcutsResponse>(FilterConfig.newBuilder().build()) { message, observer -> stub.pickAllShortcutsV4(message, observer) }

  /**
   * The mapping runs on the Single's success value, so an error from the call passes on unmapped.
   */
  override fun fetch(request: ShortcutsRequest) = fetchShortcutsV3(request).map(ShortcutsMapper::invoke)

  /**
   * Written as an object implementing a function type, so it can be passed as
   * ShortcutsMapper::invoke or called directly.
   */
  object ShortcutsMapper : (ShortcutsResponse) -> PickAllShortcutsV4ResponseApiModel {
    override fun invoke(response: ShortcutsResponse): PickAllShortcutsV4ResponseApiModel =
        PickAllShortcutsV4ResponseApiModel(
            groups = response.shortcutGroupsList.filter {
              // A group stays if any of its shortcuts has any cluster with a supported protocol.
              // This is the same test the shortcut and cluster filters below use, so no kept group
              // ends up empty.
              it.shortcutsList.any { it.clustersList.any { it.hasSupportedProtocol() } }
            }.map {
              ShortcutGroupApiModel(
                  id = it.groupId,
                  slug = it.slug,
                  title = it.title,
                  description = it.description,
                  callToAction = it.cta.toApiModel(),
                  header = it.shortcutsHeader,
                  readMore = it.readMore,
                  images = it.images,
                  access = it.shortcutsAccess.toAppPlan(),
                  shortcuts = it.shortcutsList.filter {
                    it.clustersList.any { it.hasSupportedProtocol() }
                  }.map { shortcut -> shortcut.toShortcutV2() },
                  type = it.shortcutType.toGroupType(),
                  defaultSelectedShortcutSlug = it.payload["default_selected_shortcut_slug"]
                      ?: "",
              )
            },
            cacheTtl = response.cacheTtl,
        )

    private fun Shortcut.toShortcutV2(): ShortcutV2ApiModel = ShortcutV2ApiModel(
        id = id,
        title = titleMap,
        description = descriptionMap,
        images = imagesMap,
        access = shortcutsAccess.toAppPlan(),
        readMoreUrl = readMoreLink,
        slug = slug,
        callToAction = cta.toApiModel(),
        clusters = clustersList.filter {
          it.hasSupportedProtocol()
        }.map { it.toClusterApiModel() },
        action = action.toActionApiModel(),
    )

    // Protocols are copied as listed, with no protocol filtering at this level.
    private fun ServerConfig.toClusterApiModel() = ClusterApiModel(
        id = id,
        hostName = hostname,
        location = location.toLocationApiModel(),
        protocols = protocolsList.map {
          ProtocolDataApiModel(
              protocol = it.protocol.toVpnProtocol(),
              port = it.port,
          )
        },
        capacity = capacity,
        loadIndex = loadIndex,
    )

    private fun ServerLocation.toLocationApiModel(): LocationApiModel =
        LocationApiModel(
            longitude = longitude,
            latitude = latitude,
            countryCode = countryCode,
            city = cityMap,
        )

    private fun ProductBanner.toActionApiModel(): ActionApiModel =
        ActionApiModel(
            id = id,
            title = titleMap,
            subTitle = subtitleMap,
            imageUrl = imageUrl,
            url = UrlApiModel(
                app = url.app,
                website = url.website,
                store = url.store
            )
        )

    private fun ShortcutType.toGroupType() = when (this) {
      ShortcutType.SHORTCUTS_TYPE_DEFAULT -> GroupType.DEFAULT
      ShortcutType.SHORTCUTS_TYPE_COUNTRY_PICKER -> GroupType.PICKER
      ShortcutType.SHORTCUTS_TYPE_STREAMING -> GroupType.STREAMING
      // UNRECOGNIZED is protobuf's value for enum numbers this client does not know, so new server
      // types map to UNKNOWN.
      ShortcutType.UNRECOGNIZED -> GroupType.UNKNOWN
    }

  }
}
