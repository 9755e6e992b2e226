package app.startup

import android.app.Application
import app.vpn.SwitchConsumerTwo
import io.reactivex.plugins.RxJavaPlugins

class ErrorHandlerInitializer() : Initializer {

    /**
     * Replaces the global reactive error handler so stray errors never crash.
     */
    override fun initialize(application: Application) {
        // Errors reaching the global handler are ignored.
        RxJavaPlugins.setErrorHandler(SwitchConsumerTwo({ _: Any? -> }, 2))
    }
}
