/*
 * Runs the use-case base classes with the io and main-thread schedulers swapped for trampoline.
 * Subscriptions and callbacks then happen on the test thread, so values pushed into a
 * PublishProcessor arrive before the next statement. The tests cover execute on the Flowable and
 * Maybe variants and subscribeWithDefaults on the Completable one: stopping after the first value,
 * receiving every value, routing errors only to onError, and passing params through.
 */
package app.usecase

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.processors.PublishProcessor
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test

class UseCaseTest {

    @Before
    fun runOnCallingThread() {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        // Both Android hooks are set: the init handler covers the scheduler created when
        // AndroidSchedulers first loads, and the other covers later lookups.
        RxAndroidPlugins.setInitMainThreadSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
    }

    @After
    fun reset() {
        // Clears the global hooks so trampoline scheduling does not leak into other test classes.
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    @Test
    fun disposeAfterEndsTheStreamAfterTheFirstValue() {
        val source = PublishProcessor.create<Int>()
        val useCase = object : NoParamUseCase<Int>() {
            override fun createSingle(): Flowable<Int> = source
        }
        val received = mutableListOf<Int>()

        // With disposeAfter, the subscription ends after the first onSuccess. The second onNext
        // finds no subscriber, as hasSubscribers confirms below.
        val disposable = useCase.execute(onSuccess = { received += it }, disposeAfter = true)
        source.onNext(1)
        source.onNext(2)

        assertEquals(listOf(1), received)
        assertTrue(disposable.isDisposed)
        assertFalse(source.hasSubscribers())
    }

    @Test
    fun withoutDisposeAfterEveryValueArrives() {
        val source = PublishProcessor.create<String>()
        val useCase = object : SingleUseCase<String, String>() {
            // Prefixing params onto each value shows that execute passes them to createSingle:
            // "id-" + "a" gives "id-a".
            override fun createSingle(params: String): Flowable<String> = source.map { params + it }
        }
        val received = mutableListOf<String>()

        val disposable = useCase.execute("id-", onSuccess = { received += it })
        source.onNext("a")
        source.onNext("b")

        assertEquals(listOf("id-a", "id-b"), received)
        // Without disposeAfter, the subscription stays open after values arrive.
        assertFalse(disposable.isDisposed)
    }

    @Test
    fun failureGoesToOnErrorOnly() {
        val useCase = object : ObservableUseCase<String, Int>() {
            override fun createObservable(params: String): Maybe<Int> =
                Maybe.error(IllegalStateException(params))
        }
        var success = false
        var error: Throwable? = null

        // The error's message is the params, so "boom" arriving in onError proves both the routing
        // and the parameter passing.
        useCase.execute("boom", onSuccess = { success = true }, onError = { error = it })

        assertFalse(success)
        assertEquals("boom", error?.message)
    }

    @Test
    fun paramSubscriberCompletesWithItsParams() {
        val seen = mutableListOf<String>()
        val useCase = object : ParamSubscriber<String>() {
            override fun createObservable(params: String): Completable =
                Completable.fromAction { seen += params }
        }
        var completed = false

        // The action runs on subscription, which trampoline keeps on this thread, so seen and
        // completed are set when the call returns.
        useCase.subscribeWithDefaults("request", onComplete = { completed = true })

        assertEquals(listOf("request"), seen)
        assertTrue(completed)
    }
}
