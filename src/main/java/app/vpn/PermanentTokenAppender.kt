/*
 * Works like PermTokenAppender, but writes the token under the permanent_token query parameter;
 * the builder encodes the value.
 */
package app.vpn

import android.net.Uri
import kotlin.jvm.internal.Lambda

class PermanentTokenAppender(val token: String) : (Uri.Builder) -> Unit, Lambda<Unit>(1) {

  override fun invoke(builder: Uri.Builder) {
    builder.appendQueryParameter("permanent_token", token)
  }
}
