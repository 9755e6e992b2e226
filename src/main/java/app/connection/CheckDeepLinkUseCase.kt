/*
 * Holds the API client that DeepLinkLauncher takes pending deep links from.
 */
package app.connection

import app.api.ApiClient

class CheckDeepLinkUseCase(val deepLinkService: ApiClient)
