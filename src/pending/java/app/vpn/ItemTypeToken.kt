/*
 * JsonTypeToken subclass fixed to the AdblockStats type argument.
 */
package app.vpn

import app.api.model.AdblockStats
import json.JsonTypeToken

class ItemTypeToken : JsonTypeToken<AdblockStats>()
