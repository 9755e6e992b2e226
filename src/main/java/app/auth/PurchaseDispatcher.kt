/*
 * Carries three behaviours, each chosen by what target holds. accept treats target as an
 * AccountApiClient and starts the unary SignUp gRPC call, building the shared descriptor on first
 * use; apply treats target as a function that must return a CompletableSource. onPurchasesUpdated
 * treats target as a BillingService and branches on the billing response code. On OK with a
 * purchase list it picks the last purchased item after sorting, starts a product tracking chain
 * and a validation chain for it, and subscribes sync completion and error handlers on the main
 * thread, adding both observers to the service's disposables. Error and cancel codes fail
 * purchaseSubject and finish the purchase flow.
 */
package app.auth

import com.android.billingclient.api.PurchasesUpdatedListener as PurchasesListener
import io.reactivex.internal.observers.CallbackCompletableObserver
import io.reactivex.internal.operators.completable.CompletableEmpty
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import io.reactivex.exceptions.Exceptions
import io.reactivex.internal.operators.single.SingleFlatMapCompletable
import io.grpc.MethodDescriptor
import app.usecase.DisposableUtils as DisposableExtensions
import app.billing.AppsServiceGrpc
import app.billing.SignUpRequest
import app.billing.AuthTokens3 as SignUpResponse
import java.util.Objects
import io.grpc.protobuf.lite.ProtoLiteUtils
import io.reactivex.plugins.RxJavaPlugins
import io.grpc.stub.ClientCalls
import io.grpc.stub.StreamObserver
import io.reactivex.schedulers.Schedulers
import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.android.schedulers.AndroidSchedulers
import app.support.logDebug
import io.reactivex.functions.BiConsumer
import io.reactivex.functions.Function
import app.vpn.BillingService
import app.vpn.ConnectionState
import app.bundles.ProductEntity
import app.vpn.ProductPurchaseMapper
import app.vpn.PurchaseComparator
import app.vpn.PurchaseTrackingAction
import app.vpn.PurchasesSyncCompleteAction
import app.vpn.PurchaseErrorHandler as PurchasesSyncErrorHandler
import app.vpn.ServiceStateException2 as ServiceUnavailableException
import app.vpn.UserCanceledException
import app.vpn.BillingErrorException

class PurchaseDispatcher(@JvmField val target: Any?) : BiConsumer<Any?, Any?>, PurchasesListener,
    Function<Any?, Any?> {

    /**
     * The first argument must be a SignUpRequest and the second its StreamObserver; the result
     * arrives later on that observer.
     */
    override fun accept(first: Any?, second: Any?) {
        val client = target as AccountApiClient
        val request = first as SignUpRequest
        val observer = second as StreamObserver<SignUpResponse>
        val stub = client.stub
        val channel = stub.channel
        // Double-checked lazy init: the static descriptor is read without a lock, then read again
        // under the class lock, so only the first caller to find it null builds and stores it.
        var method = AppsServiceGrpc.signUpMethod
        if (method == null) {
            synchronized(AppsServiceGrpc::class.java) {
                method = AppsServiceGrpc.signUpMethod
                if (method == null) {
                    val builder = MethodDescriptor.newBuilder<SignUpRequest, SignUpResponse>()
                    builder.setType(MethodDescriptor.MethodType.UNARY)
                    builder.setFullMethodName(
                        MethodDescriptor.generateFullMethodName("clearvpn.apps.AppsService", "SignUp"))
                    builder.setSampledToLocalTracing(true)
                    val requestPrototype = SignUpRequest.getDefaultInstance()
                    builder.setRequestMarshaller(ProtoLiteUtils.marshaller(requestPrototype))
                    // Default instances are the prototypes the lite marshallers use to parse each
                    // message type.
                    val responsePrototype = SignUpResponse.getDefaultInstance()
                    builder.setResponseMarshaller(ProtoLiteUtils.marshaller(responsePrototype))
                    method = builder.build()
                    AppsServiceGrpc.signUpMethod = method
                }
            }
        }
        // The stub's call options, such as its deadline, apply to this call.
        ClientCalls.asyncUnaryCall(channel.newCall(method, stub.callOptions), request, observer)
    }

    /**
     * The function's result is cast to CompletableSource, so any other return type throws
     * ClassCastException.
     */
    override fun apply(input: Any): Any? {
        val function = target as Function1<Any?, Any?>
        return function.invoke(input) as CompletableSource
    }

    override fun onPurchasesUpdated(
        result: BillingResult,
        purchases: MutableList<Purchase>?
    ) {
        val service = target as BillingService
        // The purchase list is logged for every response code, before any branch runs.
        logDebug("BillingService -> purchasesUpdatedListener purchases: $purchases")

        when (result.responseCode) {
            // A dropped connection publishes Disconnected and schedules a reconnect; the purchase
            // list is ignored.
            BillingResponseCode.SERVICE_DISCONNECTED -> {
                service.connectionStateSubject.onNext(ConnectionState.Disconnected)
                service.scheduleReconnect()
            }
            BillingResponseCode.OK -> {
                // OK with a null list does nothing: no progress callback and no subscription.
                if (purchases != null) {
                    val onProgress = service.onProgress
                    onProgress?.invoke()
                    val disposables = service.disposables
                    val completable: Completable
                    // Offline is checked first, so even a non-empty list ends in
                    // ServiceUnavailableException reaching the error handler; an empty list
                    // completes at once and goes to PurchasesSyncCompleteAction.
                    if (!service.networkProfiler.isConnected()) {
                        completable = Completable.error(ServiceUnavailableException())
                    } else if (purchases.isEmpty()) {
                        completable = CompletableEmpty.INSTANCE
                    } else {
                        // Walks backward from the end of the sorted list; for sorted [A pending, B
                        // purchased, C pending] it picks B. If nothing is PURCHASED,
                        // NoSuchElementException is thrown out of this listener.
                        val sortedWith = purchases.sortedWith(PurchaseComparator())
                        val iterator = sortedWith.listIterator(sortedWith.size)
                        // Last purchase in sorted order that is in the purchased state
                        var lastPurchased: Purchase
                        do {
                            if (!iterator.hasPrevious()) {
                                throw NoSuchElementException("List contains no element matching the predicate.")
                            }
                            lastPurchased = iterator.previous()
                        } while (lastPurchased.purchaseState != Purchase.PurchaseState.PURCHASED)

                        val purchaseDisposables = service.disposables
                        val productRepository = service.cache
                        // Only the purchase's first product id is looked up.
                        val productId = lastPurchased.products[0]
                        val product = productRepository.getProduct(productId).toSingle()
                        val mapper = ProductPurchaseMapper(service, lastPurchased)
                        val function = Function<ProductEntity, CompletableSource> { mapper(it) }
                        Objects.requireNonNull(product)
                        // The product lookup and mapper run on the io scheduler; completion is
                        // observed on the main thread, where PurchaseTrackingAction runs.
                        val purchaseSource: CompletableSource =
                            SingleFlatMapCompletable(product, function).subscribeOn(Schedulers.io())
                        val purchaseScheduler = AndroidSchedulers.mainThread()
                        val purchaseTracker = PurchaseTrackingAction(lastPurchased)
                        // Errors in the tracking chain are swallowed, so they never reach the sync
                        // error handler.
                        val ignoreError = io.reactivex.functions.Consumer<Throwable> { }
                        val purchaseObserver = CallbackCompletableObserver(ignoreError, purchaseTracker)
                        Objects.requireNonNull(purchaseObserver, "observer is null")
                        // Same guard as RxJava's own subscribe: a NullPointerException is rethrown
                        // as is, while any other non-fatal throwable is reported to RxJavaPlugins
                        // and rethrown inside a NullPointerException with it as the cause.
                        try {
                            Completable.wrap(purchaseSource).observeOn(purchaseScheduler).subscribe(
                                purchaseObserver
                            )
                        } catch (e: NullPointerException) {
                            throw e
                        } catch (e: Throwable) {
                            Exceptions.throwIfFatal(e)
                            RxJavaPlugins.onError(e)
                            val wrapped = NullPointerException("Actually not, but can't pass out an exception otherwise...")
                            wrapped.initCause(e)
                            throw wrapped
                        }
                        // Adding the observer to the service's disposables lets it be disposed
                        // along with the service's other subscriptions.
                        DisposableExtensions.add(purchaseDisposables, purchaseObserver)
                        // The tracking chain runs on its own; sync completion waits only on
                        // validatePurchase.
                        completable = service.validatePurchase(lastPurchased)
                    }
                    // Whichever completable was chosen runs on io and is observed on the main
                    // thread: completion goes to PurchasesSyncCompleteAction and errors go to
                    // PurchasesSyncErrorHandler.
                    val source: CompletableSource = completable.subscribeOn(Schedulers.io())
                    val scheduler = AndroidSchedulers.mainThread()
                    val onSuccess = PurchasesSyncCompleteAction(service)
                    val errorHandler = PurchasesSyncErrorHandler(service)
                    val onError = io.reactivex.functions.Consumer<Throwable> { errorHandler(it) }
                    val observer = CallbackCompletableObserver(onError, onSuccess)
                    Objects.requireNonNull(observer, "observer is null")
                    try {
                        Completable.wrap(source).observeOn(scheduler).subscribe(observer)
                    } catch (e: NullPointerException) {
                        throw e
                    } catch (e: Throwable) {
                        Exceptions.throwIfFatal(e)
                        RxJavaPlugins.onError(e)
                        val wrapped = NullPointerException("Actually not, but can't pass out an exception otherwise...")
                        wrapped.initCause(e)
                        throw wrapped
                    }
                    // Registered after subscribing, like the tracking observer above.
                    DisposableExtensions.add(disposables, observer)
                }
            }
            BillingResponseCode.USER_CANCELED -> {
                // The waiting purchase ends unpaid with the cancel error.
                service.purchaseSubject.onError(UserCanceledException())
                // Runs after the error is pushed, so purchaseSubject subscribers see the failure
                // before the flow is finished with the same result.
                service.onPurchaseFlowFinished(result)
            }
            BillingResponseCode.ERROR -> {
                // A generic billing error follows the cancel pattern, but with
                // BillingErrorException.
                service.purchaseSubject.onError(BillingErrorException())
                service.onPurchaseFlowFinished(result)
            }
            BillingResponseCode.ITEM_ALREADY_OWNED -> {
                logDebug("BillingService -> ${result.debugMessage}")
                // Already-owned only logs the debug message and resets the service;
                // purchaseSubject gets no signal here.
                service.reset()
            }
            else -> logDebug("BillingService -> ${result.debugMessage}")
        }
    }
}
