/*
 * A callback that adds the token as a perm-token query parameter to the given Uri builder.
 */
package app.vpn

import android.net.Uri
import kotlin.jvm.internal.Lambda

class PermTokenAppender(val token: String) : (Uri.Builder) -> Unit, Lambda<Unit>(1) {

  override fun invoke(builder: Uri.Builder) {
    builder.appendQueryParameter("perm-token", token)
  }
}
