/*
 * Adds a string header to gRPC metadata under the given key name, using the ASCII marshaller.
 */
package app.api.model

import io.grpc.Metadata

fun Metadata.putMetadata(
    keyName: String, value: String
) {
    put(Metadata.Key.of(keyName, Metadata.ASCII_STRING_MARSHALLER), value)
}
