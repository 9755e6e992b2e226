/*
 * Reads the language stored in the properties model and falls back to the device language when
 * none is stored; setting it writes to the model.
 */
package app.analytics.properties

import dk.PropertiesModelStore
import yf.LanguageContext

class PropertiesLanguageSource(private val _propertiesModelStore: PropertiesModelStore) :
    LanguageContext {

    private var deviceLanguageProvider = DeviceLanguageProvider()

    override var language:String
        get() {
            // Only null triggers the fallback; an empty stored string is returned as it is.
            return _propertiesModelStore.model.language
                ?: deviceLanguageProvider.language
        }
        set(value) {
            _propertiesModelStore.model.language = value
        }
}
