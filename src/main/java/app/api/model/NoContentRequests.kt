package app.api.model

/*
 * Requests of the backend calls that send nothing of their own: the session (in the call's
 * headers) says everything. Each class names the call it stands for.
 */

/** AccountApi.createGuestAccount. */
class CreateGuestAccountRequestApiModel

/** AccountApi.diiaLogin. */
class DiiaLoginRequestApiModel

/** AccountApi.fetchLocale: the signed-in account's profile link. */
class LocaleRequest

/** AccountApi.fetchToken: a permanent token of the signed-in session. */
class TokenRequest

/** AccountApi.logEvent: the account's email confirmation, sent again. */
class EmailConfirmationRequest

/** ServiceClient.fetchAccount: the signed-in account's profile. */
class AccountRequest

/** IpInfoSource.fetchIpInfo: where this connection comes from. */
class GeoIpRequest

/** ServiceApi.getConfig: the app's web link. */
class ConfigRequest

/** CompletableCalls.sendSettingsRequest: a ping of the backend. */
class SettingsRequest

/** ResponseFetcher.fetch: every shortcut group. */
class ShortcutsRequest
