/*
 * Decodes Base64 text with Android's default flags into a string built from the decoded bytes.
 */
package app.vpn

import android.util.Base64
import app.prefs.AppState

class Base64Decoder(val cache: AppState) {

  fun decode(arg: String): String {
    return String(Base64.decode(arg, Base64.DEFAULT))
  }
}
