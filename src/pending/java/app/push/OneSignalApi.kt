/*
 * Declares context initialization with an optional app id, two login overloads, logout, and three
 * exposed member objects.
 */
package app.push

import android.content.Context
import uh.n_2

interface OneSignalApi {
    val debug: lg.a_2
    val notifications: n_2
    val user: rj.a_2
    fun initWithContext(context: Context, appId: String?): Boolean
    fun login(userId: String, jwtToken: String?)
    fun login(externalId: String)
    fun logout()
}
