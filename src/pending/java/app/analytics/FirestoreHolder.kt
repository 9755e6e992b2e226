/*
 * Holds a lazily built Firestore instance with local persistence turned off. The settings are
 * applied before the instance is returned, because Firestore accepts settings only before the
 * instance is first used.
 */
package app.analytics

import android.content.Context
import app.prefs.AppState
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.FirebaseFirestoreSettings
import app.ui.billing.f_2

class FirestoreHolder(
    private val cache: AppState,
    context: Context,
    firebaseRemoteConfig: f_2,
) : TrackerTag {

    private val firestore by lazy {
        val settings = FirebaseFirestoreSettings.Builder().apply {
            setPersistenceEnabled(false)
        }.build()
        val firestore = FirebaseFirestore.getInstance()
        firestore.setFirestoreSettings(settings)
        firestore
    }
}
