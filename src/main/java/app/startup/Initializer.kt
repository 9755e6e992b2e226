/*
 * Represents one startup step that receives the Application. As a fun interface, it can also be
 * written as a lambda.
 */
package app.startup

import android.app.Application

fun interface Initializer {
    fun initialize(application: Application)
}
