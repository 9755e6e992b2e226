package app.auth

import app.api.model.putMetadata
import io.grpc.Metadata

/**
 * Adds one ASCII header to the call's headers (see [Metadata.putMetadata]).
 */
fun putMetadata(headers: Metadata, keyName: String, value: String) = headers.putMetadata(keyName, value)
