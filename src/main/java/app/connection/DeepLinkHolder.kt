/*
 * Holds an ApiClient reference for other code to read and has no behaviour of its own.
 */
package app.connection

import app.api.ApiClient

class DeepLinkHolder(val deepLinkService: ApiClient)
