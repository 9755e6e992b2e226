/*
 * Default onSuccess for NoParamUseCase.execute; each emitted item is ignored.
 */
package app.usecase


internal object NoParamDefaultSuccessHandler : Function1<Any?, Unit>{
    override fun invoke(p1: Any?) {

    }
}
