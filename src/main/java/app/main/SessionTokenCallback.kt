/*
 * Adapts one owner object to three RxJava callback roles by casting it to what each role needs: a
 * one-argument function whose result becomes a NavigationTarget or a Boolean, or a
 * FeatureRepository whose cached paywall config feeds a Maybe.
 */
package app.main

import app.model.NavigationTarget
import app.vpn.FeatureRepository

class SessionTokenCallback(val owner: Any) :
    io.reactivex.MaybeOnSubscribe<Any?>,
    io.reactivex.functions.Predicate<Any?>,
    io.reactivex.functions.Function<Any?, Any?> {
    override fun apply(o1: Any): NavigationTarget? {
        val mapper = owner as (Any?) -> Any?
        return mapper(o1) as NavigationTarget?
    }

    override fun subscribe(i: io.reactivex.MaybeEmitter<Any?>) {
        val repository = owner as FeatureRepository
        val config = repository.cache.getPaywallConfig()
        val emitter = i
        // A missing config completes the Maybe empty instead of signalling an error.
        if (config != null) emitter.onSuccess(config) else emitter.onComplete()
    }

    override fun test(o1: Any): Boolean {
        val function = owner as (Any?) -> Any?
        return function(o1) as Boolean
    }
}
