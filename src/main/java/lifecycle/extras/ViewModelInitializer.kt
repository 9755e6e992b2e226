/*
 * Pairs a ViewModel class with a lambda that builds it from CreationExtras.
 */
package lifecycle.extras

import androidx.lifecycle.ViewModel

class ViewModelInitializer<T : ViewModel>(
    val clazz: Class<T>,
    val initializer: (CreationExtras) -> T
)
