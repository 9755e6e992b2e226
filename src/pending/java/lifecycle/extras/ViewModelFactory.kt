package lifecycle.extras

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * Factory that creates [ViewModel] instances from the registered initializers.
 */
class ViewModelFactory(
    private vararg val initializers: ViewModelInitializer<*>,
) : ViewModelProvider.Factory {
    /**
     * Only the extras-taking overload is supported; any caller that omits CreationExtras gets this
     * exception.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        throw UnsupportedOperationException(
            "Factory.create(String) is unsupported.  This Factory requires " +
                    "`CreationExtras` to be passed into `create` method.",
        )
    }

    /**
     * Creates a new instance of the given `Class`.
     *
     * @param modelClass a `Class` whose instance is requested
     * @param extras     an additional information for this creation request
     * @param T          The type parameter for the ViewModel.
     * @return a newly created ViewModel
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        var viewModel: ViewModel? = null
        // Every initializer is scanned and a later match for the same class replaces an earlier
        // one, so the last registered initializer wins.
        initializers.forEach { entry ->
            if (entry.clazz == modelClass) {
                // A safe cast is used, so an initializer returning an incompatible instance leaves
                // this null rather than throwing here.
                viewModel = entry.initializer.invoke(extras) as? T
            }
        }

        // Thrown both when no initializer matches the class and when the matching one produced
        // null.
        if (viewModel == null) throw IllegalArgumentException("No initializer set for given class $modelClass")
        return viewModel as T
    }
}
