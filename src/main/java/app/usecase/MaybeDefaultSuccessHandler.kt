/*
 * Default onSuccess for MaybeUseCase.execute; the emitted value is ignored entirely.
 */
package app.usecase


internal object MaybeDefaultSuccessHandler : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {

    }
}
