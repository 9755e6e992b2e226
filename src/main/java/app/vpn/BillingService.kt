/*
 * Connects the Play Billing client to the backend APIs: it builds the BillingClient, queries SKU
 * details and existing purchases, and sends purchases to storeApi or profileApi to register them
 * or restore an account. Results travel through Rx subjects. observeAllPurchases zips
 * purchasesSubjectSubs and purchasesSubjectIaps into one list, which performRestore and
 * acknowledgePurchase read after calling queryExistingPurchases with callbacks that get this
 * service. connectionStateSubject follows the client connection and holds launchBillingFlow back
 * until it reports Connected. close is the only shown method that assigns playStoreBillingClient,
 * so it must run before any method that uses the client.
 */
package app.vpn

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import app.api.model.GetProductsRequestApiModel as GetProductsRequest
import app.api.model.GetSupportedProductsRequestApiModel
import app.api.model.encodePurchase
import app.api.model.RegisterPurchaseRequestApiModel
import app.api.model.RenewSubscriptionRequestApiModel
import app.api.model.RestoreAccountByPurchaseRequestApiModel
import app.api.model.toCatalogModel
import app.api.model.ConfigRequest as DeviceIdRequest
import app.auth.BillingCallback
import app.auth.NetworkProfiler
import app.auth.PurchaseDispatcher
import app.auth.ServiceApi
import app.auth.SupportListCallback
import app.auth.ServiceClient
import app.bundles.JoinedProductEntity
import app.bundles.ProductEntity
import app.bundles.ProductsBundle
import app.core.EventRelay
import app.prefs.AppState
import app.support.logDebug
import app.usecase.addTo
import app.work.WorkScheduler
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.SkuDetails
import com.dorbevan.clearvpn.android.data.worker.SyncProductsWorker
import com.dorbevan.clearvpn.android.data.worker.SyncPurchasesWorker
import kotlin.math.min

class BillingService(
    val gson: com.google.gson.Gson,
    val context: Context,
    val cache: AppState,
    val storeApi: ServiceApi,
    val profileApi: ServiceClient,
    val networkProfiler: NetworkProfiler,
    val analyticsPipe: EventRelay,
    val workerComposer: WorkScheduler
) : BillingBackend {
    /**
     * Assigned only in close; each call to close replaces the previous client.
     */
    lateinit var playStoreBillingClient: BillingClient
    /**
     * Set by launchBilling for the current purchase flow.
     */
    var caller: String? = null
    var screenName: String? = null
    /**
     * Set by launchBilling and cleared by onPurchaseFlowFinished, so a finish result only resets
     * state while a flow is running.
     */
    var purchaseFlowActive: Boolean = false

    var onProgress: (() -> Unit)? = null
    /**
     * Recreated on every launchBilling call; callers get the subject for their own flow.
     */
    lateinit var purchaseSubject: io.reactivex.subjects.SingleSubject<Unit>
    val disposables = io.reactivex.disposables.CompositeDisposable()
    /**
     * Starts out already disposed so the isDisposed checks work before the first subscription.
     */
    var purchasesSyncDisposable: io.reactivex.disposables.Disposable = io.reactivex.disposables.Disposables.disposed()
    lateinit var restoreSubject: io.reactivex.subjects.SingleSubject<Unit>
    var restoreDisposable: io.reactivex.disposables.Disposable = io.reactivex.disposables.Disposables.disposed()
    /**
     * Reconnect backoff in milliseconds. scheduleReconnect doubles it up to 900_000, and a
     * successful setup resets it to 1000.
     */
    var retryDelayMs = 1000L

    lateinit var syncSubject: io.reactivex.subjects.CompletableSubject
    /**
     * getProducts and findProduct recreate these on each call. The Maybe that was returned earlier
     * keeps the subject it captured.
     */
    lateinit var allItemsSubject: io.reactivex.subjects.MaybeSubject<List<JoinedProductEntity>>
    lateinit var itemByIdSubject: io.reactivex.subjects.MaybeSubject<JoinedProductEntity>

    val itemsCache = LinkedHashMap<Any, Any>()

    val purchasesSubjectSubs: io.reactivex.subjects.PublishSubject<List<Purchase>> = io.reactivex.subjects.PublishSubject.create()
    val purchasesSubjectIaps: io.reactivex.subjects.PublishSubject<List<Purchase>> = io.reactivex.subjects.PublishSubject.create()
    /**
     * BehaviorSubject, so a new subscriber such as launchBillingFlow gets the current state at
     * once.
     */
    val connectionStateSubject: io.reactivex.subjects.BehaviorSubject<ConnectionState> = io.reactivex.subjects.BehaviorSubject.createDefault(ConnectionState.Disconnected)

    /**
     * Bound to the main looper, so reconnect attempts run on the main thread.
     */
    val mainHandler: Handler = Handler(Looper.getMainLooper())

    /**
     * Gets this service and is registered as the client's purchases-updated listener in close.
     */
    val billingListener = PurchaseDispatcher(this)

    override fun close() {
        val applicationContext = context.applicationContext
        val listener = billingListener
        if (applicationContext == null) {
            throw IllegalArgumentException("Please provide a valid Context.")
        }
        if (listener == null) {
            throw IllegalArgumentException("Please provide a valid listener for purchases updates.")
        }
        // Builds a fresh client with pending purchases enabled but does not start its connection;
        // connectIfNeeded does that.
        playStoreBillingClient = BillingClient.newBuilder(applicationContext).setListener(listener).enablePendingPurchases().build()
        // True when the last SKU sync was more than 300_000 ms (5 minutes) ago. For example, a
        // sync 200 s ago gives 200000 and no refetch.
        val currentState = (System.currentTimeMillis() - cache.getSkusSyncedAt()) > 300_000
        // Setup products items
        val productsSync: io.reactivex.Completable = if (currentState && networkProfiler.isConnected()) {
                        storeApi.getStatus(GetSupportedProductsRequestApiModel())
                            .doOnSuccess(SkusLoadedHandler(this)::invoke)
                    .ignoreElement().onErrorComplete()
                    .doOnComplete(AvailableSkusLogger)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
        } else {
            // When the data is fresh or there is no network, an already-completed Completable lets
            // StopRunnable run synchronously inside close.
            io.reactivex.Completable.complete()
        }
        // The error callback is empty because onErrorComplete turns fetch failures into
        // completion, so StopRunnable runs whether the fetch succeeded, failed or was skipped.
        val observer = io.reactivex.internal.observers.CallbackCompletableObserver({ _ -> }, StopRunnable(this))
        productsSync.subscribe(observer)
        // Kept in disposables so reset can cancel a sync that is still running.
        disposables.addTo(observer)
    }

    override fun consumePurchase(subscriptionId: String): io.reactivex.Completable {
        // Fails fast with ServiceStateException2 when offline instead of issuing the request.
        return if (networkProfiler.isConnected())
            storeApi.disconnect(RenewSubscriptionRequestApiModel(subscriptionId))
        else
            io.reactivex.Completable.error(ServiceStateException2())
    }

    override fun getProducts(): io.reactivex.Maybe<List<JoinedProductEntity>> {
        // Cached products count only when the list is non-empty; an empty list falls through to
        // the Play query result.
        val getProductsLocally = cache.getJoinedProducts(cache.getSupportedSubs()).filter { it.isNotEmpty() }
        allItemsSubject = io.reactivex.subjects.MaybeSubject.create()
        // The Play query starts even when the cache has data, so the subject is always fed but
        // only consulted if the cache is empty. This needs playStoreBillingClient to be built.
        queryProducts(
            "subs",
            cache.getSupportedSubs(), SkuSyncMode.ALL
        )
        // switchIfEmpty subscribes to allItemsSubject only when the local Maybe completes empty.
        return getProductsLocally.switchIfEmpty(allItemsSubject)
    }

    override fun getDeviceId(): io.reactivex.Single<String> {
        return if (networkProfiler.isConnected())
            storeApi.getConfig(DeviceIdRequest())
        else
            io.reactivex.Single.error(ServiceStateException2())
    }

    /**
     * subscribed is passed to ConnectionFilter, which decides what the fetchDevices result leads
     * to before StateApplier sees it.
     */
    override fun setSubscribed(subscribed: Boolean): io.reactivex.Single<Unit> {
        logDebug("BillingService -> restoreAccount $subscribed")

        // The chain runs for the single purchase that performRestore picks, and
        // PurchaseConsumeTask runs only after StateApplier has succeeded.
        return performRestore { purchase ->
            val encodedPurchase =
                purchase.encodePurchase(gson)
                profileApi.fetchDevices(RestoreAccountByPurchaseRequestApiModel(encodedPurchase))
                    .flatMap(ConnectionFilter(subscribed)::invoke)
                    .doOnSuccess(StateApplier(this)::invoke).ignoreElement()
                .doOnComplete(PurchaseConsumeTask(this, purchase))
        }
    }

    override fun reset() {
        // Emits Disconnected first, so a later launchBilling rebuilds the client through close.
        connectionStateSubject.onNext(ConnectionState.Disconnected)
        // clear, unlike dispose, keeps the CompositeDisposable usable for later subscriptions.
        disposables.clear()
        playStoreBillingClient.endConnection()
    }

    override fun findProduct(itemId: String): io.reactivex.Maybe<JoinedProductEntity> {
        val local = cache.getJoinedProduct(itemId)
        itemByIdSubject = io.reactivex.subjects.MaybeSubject.create()
        // Queries Play for this one SKU in BY_ID mode on every call, even when the cache already
        // holds it.
        queryProducts("subs", listOf(itemId), SkuSyncMode.BY_ID)
        return local.switchIfEmpty(itemByIdSubject)
    }

    override fun observeAccount(): io.reactivex.Single<Unit> {
        // Same restore selection as setSubscribed, but the chosen purchase is registered through
        // validatePurchase.
        return performRestore { purchase ->
            validatePurchase(purchase)
        }
    }


    override fun getProductDetails(itemId: String): io.reactivex.Maybe<JoinedProductEntity> {
        val cachedLocally = cache.getJoinedProduct(itemId)
        // defer builds and calls ItemSubscriptionCallable only when the cache is empty, unlike
        // findProduct, which always queries.
        return cachedLocally
            .switchIfEmpty(io.reactivex.Maybe.defer { ItemSubscriptionCallable(this, itemId).call() as io.reactivex.MaybeSource<JoinedProductEntity> })
    }

    override fun disconnect(): io.reactivex.Completable {
        // When cache.isTrialActive() is false no catalog request is made.
        return if (!cache.isTrialActive()) {
            io.reactivex.Completable.complete()
        } else {
            // The server response is mapped to a ProductsBundle before it is saved.
            val products = storeApi.observeServers(GetProductsRequest()).map { it.toCatalogModel() }
                        products.doOnSuccess { bundle: ProductsBundle? ->
                            // Persist server retrieved products
                            cache.setProductsSyncedAt(System.currentTimeMillis())
                            // The timestamp is written before the bundle, and any failure is
                            // swallowed below, so callers always see completion.
                            cache.saveAppProductsBundle(bundle!!)
                        }
                            .subscribeOn(io.reactivex.schedulers.Schedulers.io()).ignoreElement()
                        .doOnComplete(AppProductsQueryLogger).doOnError { _ -> }.onErrorComplete()
        }
    }

    override fun launchBilling(
        activity: Activity,
        sku: String,
        caller: String,
        screenName: String,
        onProgress: () -> Unit
    ): io.reactivex.Single<Unit> {
        // A fresh subject per flow. Nothing in this method completes it, so callers wait for
        // outside code to signal the result.
        purchaseSubject = io.reactivex.subjects.SingleSubject.create()
        this.onProgress = onProgress
        this.caller = caller
        this.screenName = screenName
        // Marks a flow as running so onPurchaseFlowFinished knows to clear onProgress.
        purchaseFlowActive = true

        // If the SKU is not cached, the Maybe completes empty, the observer's completion action is
        // empty and no flow is launched.
        val flowParamsSource = cache.getProduct(sku).map { product: ProductEntity ->
            logDebug("BillingService -> constructRequest $product")
            // Builds the flow parameters for a single SKU
            val details = SkuDetails(product.originalJson)
            val skuDetailsList = ArrayList<SkuDetails?>()
            skuDetailsList.add(details)
            val hasDetails = skuDetailsList.isNotEmpty()
            if (!hasDetails) {
                throw IllegalArgumentException("Details of the products must be provided.")
            }
            if (skuDetailsList.contains(null)) {
                throw IllegalArgumentException("SKU cannot be null.")
            }
            if (skuDetailsList.size > 1) {
                val first = skuDetailsList[0]!!
                val firstType = first.type
                for (index in 0 until skuDetailsList.size) {
                    val other = skuDetailsList[index]!!
                    if (firstType != "play_pass_subs" && other.type != "play_pass_subs"
                        && firstType != other.type
                    ) {
                        throw IllegalArgumentException("SKUs should have the same type.")
                    }
                }
                val firstPackage = org.json.JSONObject(first.originalJson).optString("packageName")
                for (index in 0 until skuDetailsList.size) {
                    val other = skuDetailsList[index]!!
                    if (firstType != "play_pass_subs" && other.type != "play_pass_subs"
                        && firstPackage != org.json.JSONObject(other.originalJson).optString("packageName")
                    ) {
                        throw IllegalArgumentException("All SKUs must have the same package name.")
                    }
                }
            }
            val params = BillingFlowParams.newBuilder().setSkuDetails(details).build()
            val hasOldSku = !(TextUtils.isEmpty(null) && TextUtils.isEmpty(null))
            val hasExternalTransactionId = !TextUtils.isEmpty(null)
            if (hasOldSku && hasExternalTransactionId) {
                throw IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.")
            }
            params
        }
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
        val mainScheduler = io.reactivex.android.schedulers.AndroidSchedulers.mainThread()
        val observer = io.reactivex.internal.operators.maybe.MaybeCallbackObserver<BillingFlowParams>(
            { params ->
                when (connectionStateSubject.value) {
                    // With no live connection, close builds a new client and the launch waits on
                    // connectionStateSubject for Connected.
                    null, ConnectionState.Disconnected -> {
                        close()
                        launchBillingFlow(activity, params)
                    }

                    // A connection attempt is already under way, so the launch only waits for
                    // Connected.
                    ConnectionState.Pending -> launchBillingFlow(activity, params)

                    // Already connected, so the flow launches at once without subscribing to the
                    // state.
                    ConnectionState.Connected -> playStoreBillingClient.launchBillingFlow(activity, params)
                }
            },
            { _ -> },
            io.reactivex.internal.functions.Functions.EMPTY_ACTION
        )
        // Follows the RxJava subscribe contract. A NullPointerException is rethrown as is; any
        // other non-fatal throwable is wrapped in a NullPointerException with the original as its
        // cause.
        try {
            flowParamsSource.observeOn(mainScheduler).subscribe(observer)
        } catch (e: NullPointerException) {
            throw e
        } catch (e: Throwable) {
            // Fatal errors such as VirtualMachineError are rethrown instead of being wrapped.
            io.reactivex.exceptions.Exceptions.throwIfFatal(e)
            val wrapped = NullPointerException("subscribeActual failed")
            wrapped.initCause(e)
            throw wrapped
        }
        disposables.addTo(observer)
        return purchaseSubject
    }

    override fun acknowledgePurchase(): io.reactivex.Completable {
        // When cache.isTrialActive() is false there is no purchase sync and the call completes at
        // once.
        return if (!cache.isTrialActive()) {
            io.reactivex.Completable.complete()
        } else {
            // Returned below. It is errored here when the purchase query fails; its completion is
            // left to the sync observers that get this service.
            syncSubject = io.reactivex.subjects.CompletableSubject.create()

            val purchasesObserver = io.reactivex.internal.subscribers.LambdaSubscriber<List<Purchase>>(
                { purchases ->
                    val sync: io.reactivex.Completable = if (purchases.isNotEmpty() && networkProfiler.isConnected()) {
                        logDebug("BillingService -> syncPurchases ${purchases.size}")
                        // merge registers every purchase at the same time and completes only after
                        // all succeed; the first failure errors the whole sync.
                        io.reactivex.Completable.merge(purchases.map { p -> validatePurchase(p) })
                    } else {
                        io.reactivex.Completable.complete()
                    }
                    val syncCompletable = sync
                        .doOnComplete(SyncTimestampRunnable(this))
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    val syncObserver = io.reactivex.internal.observers.CallbackCompletableObserver(SyncErrorHandler(this)::invoke, SyncRunnable(this))
                    syncCompletable.subscribe(syncObserver)
                    disposables.addTo(syncObserver)

                    // Disposes the zipped subscription after the first combined list, so later
                    // purchase updates do not trigger another sync.
                    if (!purchasesSyncDisposable.isDisposed)
                        purchasesSyncDisposable.dispose()
                },
                { th -> // onError
                    syncSubject.onError(th)

                    if (!purchasesSyncDisposable.isDisposed)
                        purchasesSyncDisposable.dispose()
                }, io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.operators.flowable.FlowableInternalHelper.RequestMax.INSTANCE
            )
            // Subscribes before querying because PublishSubjects do not replay; emissions sent
            // earlier would be lost.
            observeAllPurchases().subscribe(purchasesObserver)
            purchasesSyncDisposable = purchasesObserver

            // Starts both the subs and inapp queries that feed the zipped stream.
            queryExistingPurchases()

            return syncSubject.doOnComplete(BillingLogTask)
                .doOnError { _ -> }

        }
    }

    /**
     * Returns true only when it started a connection. Pending is emitted first so launchBilling
     * waits instead of rebuilding the client.
     */
    fun connectIfNeeded(): Boolean {
        return if (!playStoreBillingClient.isReady) {
            connectionStateSubject.onNext(ConnectionState.Pending)
            playStoreBillingClient.startConnection(billingClientStateListener)
            true
        } else {
            false
        }
    }

    fun consumePurchase(purchase: Purchase) {
        // Only products cached with type "inapp" pass the filter, so subscriptions are never
        // consumed here.
        val consumableProduct = cache.getProduct(purchase.skus[0]).filter { it.type == "inapp" }
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
        val mainScheduler = io.reactivex.android.schedulers.AndroidSchedulers.mainThread()
        val observer = io.reactivex.internal.operators.maybe.MaybeCallbackObserver<ProductEntity>(
            { _ ->
                val token = purchase.purchaseToken ?: throw IllegalArgumentException("Purchase token must be set")
                val consumeParams = ConsumeParams.newBuilder().setPurchaseToken(token).build()
                val client = playStoreBillingClient
                val listener = BillingCallback(purchase)
                client.consumeAsync(consumeParams, listener)
            },
            { _ -> },
            io.reactivex.internal.functions.Functions.EMPTY_ACTION
        )
        // Same RxJava subscribe-contract wrapping as in launchBilling.
        try {
            consumableProduct.observeOn(mainScheduler).subscribe(observer)
        } catch (e: NullPointerException) {
            throw e
        } catch (e: Throwable) {
            io.reactivex.exceptions.Exceptions.throwIfFatal(e)
            val wrapped = NullPointerException("subscribeActual failed")
            wrapped.initCause(e)
            throw wrapped
        }
        disposables.addTo(observer)
    }

    fun scheduleReconnect() {
        // Posts with the current delay, then doubles it for next time. The delays go 1 s, 2 s, 4 s
        // and so on to 512 s, after which min caps them at 900 s.
        mainHandler.postDelayed(ReconnectRunnable(this), retryDelayMs)
        retryDelayMs = min(retryDelayMs * 2, 900_000L)
    }

    fun queryExistingPurchases() {
        // The two queries are independent. observeAllPurchases needs a result from each before it
        // emits one combined list.
        playStoreBillingClient.queryPurchasesAsync(
            QueryPurchasesParams.newBuilder()
                .setProductType("subs").build(),
            ShortcutDetailHandler(this)
        )

        playStoreBillingClient.queryPurchasesAsync(
            QueryPurchasesParams.newBuilder()
                .setProductType("inapp").build(), SupportListCallback(this)
        )
    }

    fun observeAllPurchases(): io.reactivex.Flowable<List<Purchase>> {
        // zip pairs the n-th subs list with the n-th inapp list. For example, subs [A] and inapp
        // [] give [A]. LATEST keeps only the newest list if downstream falls behind.
        return io.reactivex.Flowable.zip(
            purchasesSubjectSubs.toFlowable(io.reactivex.BackpressureStrategy.LATEST),
            purchasesSubjectIaps.toFlowable(io.reactivex.BackpressureStrategy.LATEST),
            { listSubs: List<Purchase>, listIaps: List<Purchase> ->
                listSubs + listIaps
            })
    }

    fun performRestore(onPurchase: (Purchase) -> io.reactivex.Completable): io.reactivex.Single<Unit> {
        // Recreated per restore; the caller gets this instance.
        restoreSubject = io.reactivex.subjects.SingleSubject.create()

        return observeAllPurchases()
            .subscribe { purchases: List<Purchase> ->
                logDebug("BillingService -> performRestore observePurchases ${purchases.size}")

                when {
                    // Being offline is checked before emptiness, so an offline device always gets
                    // ServiceStateException2, even with no purchases.
                    networkProfiler.isConnected().not() -> {
                        restoreSubject.onError(ServiceStateException2())
                    }

                    purchases.isEmpty() -> {
                        // No purchases at all yields StateException to the caller.
                        restoreSubject.onError(StateException())
                    }

                    else -> purchases.sortedWith(PurchaseComparator())
                        .last { org.json.JSONObject(it.originalJson).optInt("purchaseState", 1) != 4 }
                        .let {
                            // Perform restore
                            disposables.addTo(
                                onPurchase.invoke(it)
                                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                                    .onErrorResumeNext { e: Throwable -> ErrorMapper(e) }
                                    .subscribe(RestoreRunnable(this), ErrorForwarder(this))
                            )
                        }
                }

                // Only the first combined purchase list is handled; the subscription then disposes
                // itself.
                if (!restoreDisposable.isDisposed)
                    restoreDisposable.dispose()
            }
            .also {
                // Assigned right after subscribing. The subjects emit only after
                // queryExistingPurchases below runs, so this is set before the handler can read
                // it.
                restoreDisposable = it
            }
            .let {
                queryExistingPurchases()

                restoreSubject
            }
    }

    /**
     * Launch Google Play checkout flow
     *
     * @param activity Context activity
     * @param flowParams Billing flow parameters
     */
    fun launchBillingFlow(
        activity: Activity,
        flowParams: BillingFlowParams
    ) {
        // Each call adds a subscription that launches the flow on a Connected state. Since
        // connectionStateSubject replays its value, an existing Connected launches at once.
        disposables.addTo(
            connectionStateSubject
                .filter { state ->
                    state == ConnectionState.Connected
                }
                .subscribe { _ ->
                    playStoreBillingClient.launchBillingFlow(activity, flowParams)
                }
        )
    }

    /**
     * Only logs and resets flow state; the purchaseSubject given to the caller is left untouched
     * here.
     */
    fun onPurchaseFlowFinished(billingResult: BillingResult) {
        logDebug("BillingService -> ${billingResult.debugMessage}")

        if (purchaseFlowActive) {
            onProgress = null
            purchaseFlowActive = false
        }
    }

    fun scheduleSyncPurchases() {
        (System.currentTimeMillis() - cache.getPurchasesSyncedAt() > 300_000).let {
            if (!it)
                return@scheduleSyncPurchases
        }

        //Initiate a sync purchases work request
        workerComposer.enqueueWork("KEY_SYNC_PURCHASES", SyncPurchasesWorker::class.java)
    }

    val billingClientStateListener = object : com.android.billingclient.api.BillingClientStateListener {
        override fun onBillingSetupFinished(billingResult: BillingResult) {
            when (billingResult.responseCode) {
                // OK
                0 -> {
                    // The BillingClient is ready. You can query purchases here.
                    retryDelayMs = 1000L

                    // Emitting Connected releases any launchBillingFlow subscription waiting on
                    // this state.
                    connectionStateSubject.onNext(ConnectionState.Connected)
                    scheduleSyncPurchases()

                    // Refreshes the SKU details of the supported subscriptions in ALL_LAZY mode
                    // after each successful setup.
                    val oldParams = cache.getSupportedSubs()
                    queryProducts(
                        "subs",
                        oldParams,
                        SkuSyncMode.ALL_LAZY
                    )

                    // The products worker is enqueued only when the cached catalog is more than 5
                    // minutes old.
                    if (((System.currentTimeMillis() - cache.getProductsSyncedAt()) > 300_000)) {
                        workerComposer.enqueueWork(
                            "KEY_SYNC_PRODUCTS",
                            SyncProductsWorker::class.java
                        )
                    }
                }

                // SERVICE_DISCONNECTED
                -1 -> {
                    connectionStateSubject.onNext(ConnectionState.Disconnected)
                    // Schedules a reconnect, using and then growing the backoff delay.
                    scheduleReconnect()
                }

                else -> {
                    when (billingResult.responseCode) {
                        // BILLING_UNAVAILABLE
                        3 -> {
                            // Marks the client disconnected without scheduling a retry; a later
                            // launchBilling rebuilds it through close.
                            connectionStateSubject.onNext(ConnectionState.Disconnected)
                            logDebug("BillingService -> ${billingResult.debugMessage}")
                        }

                        else -> logDebug("BillingService -> ${billingResult.debugMessage}")
                    }
                }
            }
        }

        override fun onBillingServiceDisconnected() {
            connectionStateSubject.onNext(ConnectionState.Disconnected)
            // Same handling as SERVICE_DISCONNECTED: mark disconnected and retry with backoff.
            scheduleReconnect()
        }
    }

    fun queryProducts(skuType: String, skus: List<String>, syncMode: SkuSyncMode) {
        // Copies the caller's list into a fresh ArrayList for the params.
        val skuList = ArrayList(skus)
        val params = SkuDetailsParams.newBuilder().setType(skuType).setSkusList(skuList).build()
        // syncMode travels with this service to SkuDetailsCallback, which handles the result: ALL
        // from getProducts, BY_ID from findProduct, ALL_LAZY after setup.
        val listener = SkuDetailsCallback(syncMode, this)
        val client = playStoreBillingClient
        client.querySkuDetailsAsync(params, listener)
    }

    fun validatePurchase(purchase: Purchase): io.reactivex.Completable {
        // Sends the gson-encoded purchase as the receipt. PurchaseAcknowledgeTask runs only after
        // the backend call completes, so a failed registration skips it.
        return storeApi.cancelConnection(
            RegisterPurchaseRequestApiModel(
                receipt = purchase.encodePurchase(gson)
            )
        ).doOnComplete(PurchaseAcknowledgeTask(this, purchase))
    }

}
