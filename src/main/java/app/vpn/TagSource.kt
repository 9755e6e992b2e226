/*
 * Implementers supply a read-only list of string ids.
 */
package app.vpn

interface TagSource {

    val ids: List<String>

}
