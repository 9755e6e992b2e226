/*
 * Serializes Observer signals from several threads so the downstream sees them one at a time and
 * in order. A caller that finds emitting false under the lock delivers directly; other callers
 * append to a shared queue, which the emitting onNext caller drains until it is empty or a
 * terminal signal goes out. The volatile done flag lets later signals be dropped without locking,
 * and errors after termination go to RxJavaPlugins.onError. onSubscribe must run first, since null
 * values, dispose and isDisposed all use upstream.
 */
package app.rx.observers;

import io.reactivex.Observer;

import io.reactivex.disposables.Disposable;

import io.reactivex.internal.disposables.DisposableHelper;

import io.reactivex.internal.util.AppendOnlyLinkedArrayList;

import io.reactivex.internal.util.NotificationLite;

import io.reactivex.plugins.RxJavaPlugins;

public final class SerializedObserver<T> implements Observer<T>, Disposable {
    public final Observer<? super T> downstream;
    /**
     * True while one thread is delivering to downstream; read and written only under this object's
     * monitor.
     */
    public boolean emitting;
    /**
     * Created on first need and set to null when the draining thread takes it, so new arrivals
     * start a fresh queue.
     */
    public AppendOnlyLinkedArrayList<Object> queue;
    public volatile boolean done;
    public Disposable upstream;

    public SerializedObserver(Observer<? super T> observer) {
        this.downstream = observer;
    }

    @Override
    public final void onComplete() {
        if (this.done) {
            return;
        }
        synchronized (this) {
            if (this.done) {
                return;
            }
            // With no emitter, this thread takes emitting and completes directly; otherwise
            // COMPLETE is queued for the current emitter to deliver after the values queued before
            // it.
            if (!this.emitting) {
                this.done = true;
                this.emitting = true;
            } else {
                AppendOnlyLinkedArrayList<Object> queue = this.queue;
                if (queue == null) {
                    queue = new AppendOnlyLinkedArrayList<>();
                    this.queue = queue;
                }
                queue.add(NotificationLite.COMPLETE);
                return;
            }
        }
        this.downstream.onComplete();
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
        // The helper accepts only while upstream is still null, so a second subscription is not
        // forwarded downstream.
        if (DisposableHelper.validate(this.upstream, disposable)) {
            this.upstream = disposable;
            this.downstream.onSubscribe(this);
        }
    }

    @Override
    public final void onNext(T value) {
        if (this.done) {
            return;
        }
        // A null value is treated as a protocol error: upstream is disposed and the failure goes
        // through onError.
        if (value == null) {
            this.upstream.dispose();
            onError(new NullPointerException("onNext called with null. Null values are generally not allowed in 2.x operators and sources."));
            return;
        }
        synchronized (this) {
            if (this.done) {
                return;
            }
            if (this.emitting) {
                AppendOnlyLinkedArrayList<Object> queue = this.queue;
                if (queue == null) {
                    queue = new AppendOnlyLinkedArrayList<>();
                    this.queue = queue;
                }
                queue.add(value);
                return;
            }
            this.emitting = true;
        }

        this.downstream.onNext(value);

        // Drain queued notifications until the queue is empty or a terminal one was delivered
        while (true) {
            AppendOnlyLinkedArrayList<Object> localQueue;
            // Taking the queue and clearing emitting happen under one lock, so a concurrent caller
            // either queues before this check and gets drained, or finds emitting false and emits
            // itself.
            synchronized (this) {
                localQueue = this.queue;
                if (localQueue == null) {
                    this.emitting = false;
                    return;
                }
                this.queue = null;
            }
            Observer<? super T> downstream = this.downstream;
            boolean terminated = false;
            // Each chunk holds four slots, with a link to the next chunk at index 4; a null slot
            // ends the filled entries.
            chunks:
            for (
            Object[] chunk = localQueue.head;
            chunk != null;
            chunk = (Object[]) chunk[4]) {
                for (int i = 0; i < 4; i++) {
                    Object obj = chunk[i];
                    if (obj == null) {
                        break;
                    }
                    if (obj == NotificationLite.COMPLETE) {
                        downstream.onComplete();
                        terminated = true;
                    } else {
                        if (obj instanceof NotificationLite.ErrorNotification) {
                            downstream.onError(((NotificationLite.ErrorNotification) obj).e);
                            terminated = true;
                        } else {
                            if (obj instanceof NotificationLite.DisposableNotification) {
                                downstream.onSubscribe(null);
                            } else {
                                downstream.onNext((T) obj);
                            }
                            terminated = false;
                        }
                    }
                    // After a terminal signal the drain stops and emitting stays true, so later
                    // signals only queue and never reach downstream.
                    if (terminated) {
                        break chunks;
                    }
                }
            }
            if (terminated) {
                break;
            }
        }
    }

    @Override
    public final void onError(Throwable error) {
        if (this.done) {
            RxJavaPlugins.onError(error);
            return;
        }
        // Starts true so that finding done already set under the lock sends the error to the
        // global handler.
        boolean alreadyDone = true;

        synchronized (this) {
            if (!this.done) {
                if (!this.emitting) {
                    this.done = true;
                    this.emitting = true;
                    alreadyDone = false;
                } else {
                    // While another thread emits, done is set at once so new signals are dropped.
                    // setFirst makes the error the queue's first entry, so the drainer reaches it
                    // first and stops.
                    this.done = true;
                    AppendOnlyLinkedArrayList<Object> queue = this.queue;
                    if (queue == null) {
                        queue = new AppendOnlyLinkedArrayList<>();
                        this.queue = queue;
                    }
                    queue.setFirst(new NotificationLite.ErrorNotification(error));
                    return;
                }
            }
        }

        if (alreadyDone) {
            RxJavaPlugins.onError(error);
        } else {
            this.downstream.onError(error);
        }
    }

    @Override
    public final void dispose() {
        this.upstream.dispose();
    }

    @Override
    public final boolean isDisposed() {
        return this.upstream.isDisposed();
    }
}
