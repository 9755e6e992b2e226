/*
 * Only holds a MainViewModel reference, exposed as a public read-only property.
 */
package app.connection

import app.vpn.MainViewModel

class ShortcutServiceHolder(val shortcuts: MainViewModel)
