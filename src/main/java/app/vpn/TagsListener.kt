/*
 * Callback contract for receiving a list of tag strings.
 */
package app.vpn

interface TagsListener {
    fun receiveTags(list: List<String>)
}
