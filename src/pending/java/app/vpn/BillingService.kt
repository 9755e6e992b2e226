package app.vpn

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import app.api.model.GetProductsRequest
import app.api.model.GetSupportedProductsRequestApiModel
import app.api.model.PurchaseEncoder
import app.api.model.RegisterPurchaseRequestApiModel
import app.api.model.RenewSubscriptionRequestApiModel
import app.api.model.RestoreAccountByPurchaseRequestApiModel
import app.api.model.toCatalogModel
import app.async.DeviceIdRequest
import app.auth.ConsumeCallback
import app.auth.NetworkProfiler
import app.auth.PurchaseDispatcher
import app.auth.ServiceApi
import app.auth.ServiceCallback
import app.auth.ServiceClient
import app.bundles.JoinedProductEntity
import app.bundles.ProductEntity
import app.bundles.ProductsBundle
import app.core.EventRelay
import app.prefs.AppState
import app.support.logDebug
import app.usecase.addTo
import app.work.WorkScheduler
import com.android.billingclient.api.Purchase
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
    lateinit var playStoreBillingClient: com.android.billingclient.api.a_2
    var caller: String? = null
    var screenName: String? = null
    var purchaseFlowActive: Boolean = false

    var onProgress: (() -> Unit)? = null
    lateinit var purchaseSubject: io.reactivex.subjects.SingleSubject<Unit>
    val disposables = io.reactivex.disposables.CompositeDisposable()
    var purchasesSyncDisposable: io.reactivex.disposables.Disposable = yl.c_2.INSTANCE
    lateinit var restoreSubject: io.reactivex.subjects.SingleSubject<Unit>
    var restoreDisposable: io.reactivex.disposables.Disposable = yl.c_2.INSTANCE
    var retryDelayMs = 1000L

    lateinit var syncSubject: io.reactivex.subjects.CompletableSubject
    lateinit var allItemsSubject: io.reactivex.subjects.MaybeSubject<List<JoinedProductEntity>>
    lateinit var itemByIdSubject: io.reactivex.subjects.MaybeSubject<JoinedProductEntity>

    val itemsCache = LinkedHashMap<Any, Any>()

    val purchasesSubjectSubs: io.reactivex.subjects.PublishSubject<List<Purchase>> = androidx.recyclerview.widget.o_2.d("create(...)")
    val purchasesSubjectIaps: io.reactivex.subjects.PublishSubject<List<Purchase>> = androidx.recyclerview.widget.o_2.d("create(...)")
    val connectionStateSubject: io.reactivex.subjects.BehaviorSubject<ConnectionState> = io.reactivex.subjects.BehaviorSubject.L(ConnectionState.Disconnected)

    val mainHandler: Handler = Handler(Looper.getMainLooper())

    val billingListener = PurchaseDispatcher(this)

    /**
     * Rebuilds the Play billing client every time it is called, so launchPurchase can call it
     * again after a disconnect to get a fresh client.
     */
    override fun close() {
        val applicationContext = context.applicationContext
        val listener = billingListener
        // Both checks repeat the billing client's own argument rules so a missing context or
        // listener fails here with the same message.
        if (applicationContext == null) {
            throw IllegalArgumentException("Please provide a valid Context.")
        }
        if (listener == null) {
            throw IllegalArgumentException("Please provide a valid listener for purchases updates.")
        }
        playStoreBillingClient = com.android.billingclient.api.a_2(applicationContext, listener)
        // True when more than 300,000 ms (five minutes) have passed since the stored sync time,
        // e.g. a time stored six minutes ago gives 360,000 > 300,000.
        val currentState = (System.currentTimeMillis() - cache.getNextSyncAt()) > 300_000
        // Setup products items
        val productsSync: io.reactivex.Completable = if (currentState && networkProfiler.isOnline()) {
            cm.k_2(
                cm.l_2(
                    cm.i_2(
                        hm.e_2(
                            storeApi.getStatus(GetSupportedProductsRequestApiModel()),
                            SkusLoadedHandler(this)
                        )
                    )
                )
                    .h(AvailableSkusLogger.instance)
                    .p(io.reactivex.schedulers.Schedulers.c),
                io.reactivex.android.schedulers.AndroidSchedulers.a()
            )
        } else {
            cm.e_2.n
        }
        // Errors are swallowed by the empty handler; only completion reaches StopRunnable.
        val observer = bm.d_2({ _ -> }, StopRunnable(this))
        productsSync.c(observer)
        disposables.addTo(observer)
    }

    override fun consumePurchase(subscriptionId: String): io.reactivex.Completable {
        return if (networkProfiler.isOnline())
            storeApi.disconnect(RenewSubscriptionRequestApiModel(subscriptionId))
        else
            io.reactivex.Completable.i(ServiceStateException2())
    }

    override fun getProducts(): io.reactivex.Maybe<List<JoinedProductEntity>> {
        // Locally cached products are emitted only when the list is non-empty; otherwise the
        // result falls through to allItemsSubject.
        val getProductsLocally = em.g(cache.fetchProducts(cache.getDisabledApps())) { it.isNotEmpty() }
        // A new subject per call, so only the latest caller receives the product query result
        // delivered through BillingCallback.
        allItemsSubject = io.reactivex.subjects.MaybeSubject()
        queryProducts(
            "subs",
            cache.getDisabledApps(), SkuSyncMode.ALL
        )
        return getProductsLocally.o(allItemsSubject)
    }

    override fun getDeviceId(): io.reactivex.Single<String> {
        return if (networkProfiler.isOnline())
            storeApi.getConfig(DeviceIdRequest())
        else
            io.reactivex.Single.g(ServiceStateException2())
    }

    override fun setSubscribed(subscribed: Boolean): io.reactivex.Single<Unit> {
        logDebug("BillingService -> restoreAccount $subscribed")

        return performRestore { purchase ->
            val encodedPurchase =
                PurchaseEncoder.toEncodedReceipt(purchase, gson)
            cm.i_2(
                profileApi.fetchDevices(RestoreAccountByPurchaseRequestApiModel(encodedPurchase))
                    .h(ConnectionFilter(subscribed))
                    .f(StateApplier(this))
            )
                .h(PurchaseConsumeTask(this, purchase))
        }
    }

    override fun reset() {
        connectionStateSubject.c(ConnectionState.Disconnected)
        disposables.d()
        playStoreBillingClient.a()
    }

    override fun findProduct(itemId: String): io.reactivex.Maybe<JoinedProductEntity> {
        val local = cache.fetchGroupSettings(itemId)
        // Replaced on each lookup; an earlier caller still waiting on the previous subject is not
        // answered by later queries.
        itemByIdSubject = io.reactivex.subjects.MaybeSubject()
        queryProducts("subs", listOf(itemId), SkuSyncMode.BY_ID)
        return local.o(itemByIdSubject)
    }

    override fun observeAccount(): io.reactivex.Single<Unit> {
        return performRestore { purchase ->
            validatePurchase(purchase)
        }
    }


    override fun getProductDetails(itemId: String): io.reactivex.Maybe<JoinedProductEntity> {
        val cachedLocally = cache.fetchShortcut(itemId)
        return cachedLocally
            .o(em.d_2(ItemSubscriptionCallable(this, itemId)))
    }

    override fun disconnect(): io.reactivex.Completable {
        // With the trial check false, completes at once without contacting the server.
        return if (!cache.isTrialActive()) {
            cm.e_2.n
        } else {
            val products = hm.l_2(storeApi.observeServers(GetProductsRequest())) { it.toCatalogModel() }
            cm.l_2(
                cm.m_2(
                    cm.i_2(
                        hm.e_2(products) { bundle: ProductsBundle? ->
                            // Persist server retrieved products
                            cache.setExpiry(System.currentTimeMillis())
                            cache.saveSubscription(bundle!!)
                        }
                            .q(io.reactivex.schedulers.Schedulers.c)
                    )
                        .h(AppProductsQueryLogger.instance),
                    zl.a_2.d,
                    { _ -> },
                    zl.a_2.c
                )
            )
        }
    }

    override fun launchPurchase(
        activity: Activity,
        sku: String,
        caller: String,
        screenName: String,
        onProgress: () -> Unit
    ): io.reactivex.Single<Unit> {
        // Fresh purchase subject and progress callback per launch; a second launch before the
        // first finishes replaces both.
        purchaseSubject = io.reactivex.subjects.SingleSubject()
        this.onProgress = onProgress
        this.caller = caller
        this.screenName = screenName
        purchaseFlowActive = true

        val flowParamsSource = em.p_2(cache.fetchServer(sku)) { product: ProductEntity ->
            logDebug("BillingService -> constructRequest $product")
            // Builds the flow parameters for a single SKU
            val details = SkuDetails(product.skuDetailsJson)
            // The list always holds exactly one entry, so the multi-SKU type and package checks
            // below never run for this flow.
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
                val firstType = first.g()
                for (index in 0 until skuDetailsList.size) {
                    val other = skuDetailsList[index]!!
                    // Entries of type "play_pass_subs" are exempt from the same-type and
                    // same-package rules.
                    if (firstType != "play_pass_subs" && other.g() != "play_pass_subs"
                        && firstType != other.g()
                    ) {
                        throw IllegalArgumentException("SKUs should have the same type.")
                    }
                }
                val firstPackage = first.h()
                for (index in 0 until skuDetailsList.size) {
                    val other = skuDetailsList[index]!!
                    if (firstType != "play_pass_subs" && other.g() != "play_pass_subs"
                        && firstPackage != other.h()
                    ) {
                        throw IllegalArgumentException("All SKUs must have the same package name.")
                    }
                }
            }
            val params = com.android.billingclient.api.b_2(null)
            // Set only when the single SKU reports a non-empty package name.
            params.a = hasDetails && skuDetailsList[0]!!.h().isNotEmpty()
            params.b = null
            params.c = null
            // Both arguments are null, so this is always false and the conflict check below never
            // throws.
            val hasOldSku = !(TextUtils.isEmpty(null) && TextUtils.isEmpty(null))
            val hasExternalTransactionId = !TextUtils.isEmpty(null)
            if (hasOldSku && hasExternalTransactionId) {
                throw IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.")
            }
            val updateParams = com.android.billingclient.api.b_2.b_3()
            updateParams.a = null
            updateParams.c = 0
            updateParams.d = 0
            updateParams.b = null
            params.d = updateParams
            params.f = ArrayList(skuDetailsList)
            params.g = false
            params.e = x6.k4_2.x()
            params
        }
            .n(io.reactivex.schedulers.Schedulers.c)
        val mainScheduler = io.reactivex.android.schedulers.AndroidSchedulers.a()
        val observer = em.b_2<com.android.billingclient.api.b_2>(
            { params ->
                when (connectionStateSubject.M()) {
                    null, ConnectionState.Disconnected -> {
                        close()
                        launchBillingFlow(activity, params)
                    }

                    ConnectionState.Pending -> launchBillingFlow(activity, params)

                    ConnectionState.Connected -> playStoreBillingClient.f(activity, params)
                }
            },
            { _ -> },
            zl.a_2.c
        )
        // A NullPointerException is rethrown as-is; any other failure is reported and rethrown
        // wrapped in a NullPointerException with the original as its cause.
        try {
            flowParamsSource.c(em.q_2(observer, mainScheduler))
        } catch (e: NullPointerException) {
            throw e
        } catch (e: Throwable) {
            d6.k_2.a(e)
            val wrapped = NullPointerException("subscribeActual failed")
            wrapped.initCause(e)
            throw wrapped
        }
        disposables.addTo(observer)
        return purchaseSubject
    }

    override fun acknowledgePurchase(): io.reactivex.Completable {
        return if (!cache.isTrialActive()) {
            cm.e_2.n
        } else {
            syncSubject = io.reactivex.subjects.CompletableSubject()

            // Handles only the first combined purchase list, then disposes its own subscription so
            // later updates do not start another sync.
            val purchasesObserver = km.c_2<List<Purchase>>(
                { purchases ->
                    val sync: io.reactivex.Completable = if (purchases.isNotEmpty() && networkProfiler.isOnline()) {
                        logDebug("BillingService -> syncPurchases ${purchases.size}")
                        cm.c_2(purchases.map { p -> validatePurchase(p) })
                    } else {
                        cm.e_2.n
                    }
                    val syncCompletable = sync
                        .h(SyncTimestampRunnable(this))
                        .p(io.reactivex.schedulers.Schedulers.c)
                    val syncObserver = bm.d_2(SyncErrorHandler(this), SyncRunnable(this))
                    syncCompletable.c(syncObserver)
                    disposables.addTo(syncObserver)

                    if (!purchasesSyncDisposable.m())
                        purchasesSyncDisposable.k()
                },
                { th -> // onError
                    syncSubject.onError(th)

                    if (!purchasesSyncDisposable.m())
                        purchasesSyncDisposable.k()
                }
            )
            observeAllPurchases().v(purchasesObserver)
            purchasesSyncDisposable = purchasesObserver

            // The query results feed the purchase subjects that the observer above waits on, so
            // the subscription is made before the query is issued.
            queryExistingPurchases()

            return cm.m_2(
                syncSubject.h(BillingLogTask.instance),
                zl.a_2.d,
                { _ -> },
                zl.a_2.c
            )

        }
    }

    fun connectIfNeeded(): Boolean {
        // Starts a connection only when the client is not ready; returns true when a connection
        // attempt was started.
        return if (!playStoreBillingClient.e()) {
            connectionStateSubject.c(ConnectionState.Pending)
            playStoreBillingClient.d(billingClientStateListener)
            true
        } else {
            false
        }
    }

    fun consumePurchase(purchase: Purchase) {
        // Only the first SKU of the purchase is looked up, and consumption goes ahead only when
        // that product has type "inapp".
        val consumableProduct = em.g(cache.fetchServer(purchase.c()[0])) { it.type == "inapp" }
            .n(io.reactivex.schedulers.Schedulers.c)
        val mainScheduler = io.reactivex.android.schedulers.AndroidSchedulers.a()
        val observer = em.b_2<ProductEntity>(
            { _ ->
                val token = purchase.b() ?: throw IllegalArgumentException("Purchase token must be set")
                val consumeParams = a4.e_2()
                consumeParams.a = token
                val client = playStoreBillingClient
                val listener = ConsumeCallback(purchase)
                // Report the failure to the listener when the client is not ready or the request is not started
                if (!client.e()) {
                    val result = com.android.billingclient.api.e_2.j
                    client.f.a(a4.q_2.b(2, 4, result))
                    listener.c(result, consumeParams.a)
                } else if (client.k(
                        a4.e0_2(client, consumeParams, listener),
                        30000L,
                        a4.f0_2(client, listener, consumeParams),
                        client.g()
                    ) == null
                ) {
                    val result = client.i()
                    client.f.a(a4.q_2.b(25, 4, result))
                    listener.c(result, consumeParams.a)
                }
            },
            { _ -> },
            zl.a_2.c
        )
        try {
            consumableProduct.c(em.q_2(observer, mainScheduler))
        } catch (e: NullPointerException) {
            throw e
        } catch (e: Throwable) {
            d6.k_2.a(e)
            val wrapped = NullPointerException("subscribeActual failed")
            wrapped.initCause(e)
            throw wrapped
        }
        disposables.addTo(observer)
    }

    fun scheduleReconnect() {
        // Exponential backoff: 1 s, 2 s, 4 s and so on, capped at 900,000 ms (15 minutes); a
        // successful setup resets it to 1 s.
        mainHandler.postDelayed(ReconnectRunnable(this), retryDelayMs)
        retryDelayMs = min(retryDelayMs * 2, 900_000L)
    }

    fun queryExistingPurchases() {
        // Subscriptions and in-app purchases are queried separately; each handler feeds its own
        // subject.
        playStoreBillingClient.c(
            a4.j_2.a_2()
                .also { it.a = "subs" }.a(),
            ShortcutDetailHandler(this)
        )

        playStoreBillingClient.c(
            a4.j_2.a_2()
                .also { it.a = "inapp" }.a(), ServiceCallback(this)
        )
    }

    fun observeAllPurchases(): io.reactivex.Flowable<List<Purchase>> {
        // Each source gives up to five emissions, and the two are paired in order, so a combined
        // list only appears once both types have answered.
        return io.reactivex.Flowable.i(
            purchasesSubjectSubs.H(5),
            purchasesSubjectIaps.H(5),
            { listSubs: List<Purchase>, listIaps: List<Purchase> ->
                listSubs + listIaps
            })
    }

    /**
     * The restore subject is replaced per call, and the returned subject fails when the device is
     * offline or when no purchases exist.
     */
    fun performRestore(onPurchase: (Purchase) -> io.reactivex.Completable): io.reactivex.Single<Unit> {
        restoreSubject = io.reactivex.subjects.SingleSubject()

        return observeAllPurchases()
            .u { purchases: List<Purchase> ->
                logDebug("BillingService -> performRestore observePurchases ${purchases.size}")

                when {
                    networkProfiler.isOnline().not() -> {
                        restoreSubject.onError(ServiceStateException2())
                    }

                    purchases.isEmpty() -> {
                        restoreSubject.onError(StateException())
                    }

                    else -> purchases.sortedWith(PurchaseComparator())
                        .last { it.c.optInt("purchaseState", 1) != 4 }
                        .let {
                            // Perform restore
                            disposables.addTo(
                                onPurchase.invoke(it)
                                    .p(io.reactivex.schedulers.Schedulers.c)
                                    .l(io.reactivex.android.schedulers.AndroidSchedulers.a())
                                    .m(ErrorMapper)
                                    .n(RestoreRunnable(this), ErrorForwarder(this))
                            )
                        }
                }

                // Only the first combined list is processed; the subscription is then disposed.
                if (!restoreDisposable.m())
                    restoreDisposable.k()
            }
            .also {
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
        flowParams: com.android.billingclient.api.b_2
    ) {
        // Waits for the next Connected state before launching checkout; the filter does not stop
        // after the first match, so every later Connected emission launches again.
        disposables.addTo(
            connectionStateSubject
                .l { state ->
                    state == ConnectionState.Connected
                }
                .A { _ ->
                    playStoreBillingClient.f(activity, flowParams)
                }
        )
    }

    fun onPurchaseFlowFinished(billingResult: com.android.billingclient.api.c_2) {
        logDebug("BillingService -> ${billingResult.b}")

        // Clears the progress callback only for a flow started by launchPurchase.
        if (purchaseFlowActive) {
            onProgress = null
            purchaseFlowActive = false
        }
    }

    fun scheduleSyncPurchases() {
        (System.currentTimeMillis() - cache.getExpiryTime() > 300_000).let {
            if (!it)
                return@scheduleSyncPurchases
        }

        //Initiate a sync purchases work request
        workerComposer.enqueueWork("KEY_SYNC_PURCHASES", SyncPurchasesWorker::class.java)
    }

    val billingClientStateListener = object : a4.d_2 {
        override fun onBillingSetupFinished(billingResult: com.android.billingclient.api.c_2) {
            // Response codes: 0 OK, -1 service disconnected, 3 billing unavailable; other codes
            // are only logged.
            when (billingResult.a) {
                // OK
                0 -> {
                    // The BillingClient is ready. You can query purchases here.
                    retryDelayMs = 1000L

                    connectionStateSubject.c(ConnectionState.Connected)
                    scheduleSyncPurchases()

                    val oldParams = cache.getDisabledApps()
                    queryProducts(
                        "subs",
                        oldParams,
                        SkuSyncMode.ALL_LAZY
                    )

                    // Product sync work is queued only when the stored server time is more than
                    // five minutes old.
                    if (((System.currentTimeMillis() - cache.getServerTime()) > 300_000)) {
                        workerComposer.enqueueWork(
                            "KEY_SYNC_PRODUCTS",
                            SyncProductsWorker::class.java
                        )
                    }
                }

                // SERVICE_DISCONNECTED
                -1 -> {
                    connectionStateSubject.c(ConnectionState.Disconnected)
                    scheduleReconnect()
                }

                else -> {
                    when (billingResult.a) {
                        // BILLING_UNAVAILABLE
                        3 -> {
                            connectionStateSubject.c(ConnectionState.Disconnected)
                            logDebug("BillingService -> ${billingResult.b}")
                        }

                        else -> logDebug("BillingService -> ${billingResult.b}")
                    }
                }
            }
        }

        override fun onBillingServiceDisconnected() {
            connectionStateSubject.c(ConnectionState.Disconnected)
            scheduleReconnect()
        }
    }

    fun queryProducts(skuType: String, skus: List<String>, syncMode: SkuSyncMode) {
        val skuList = ArrayList(skus)
        val params = a4.k_2()
        params.a = skuType
        params.b = skuList
        val listener = BillingCallback(syncMode, this)
        val client = playStoreBillingClient
        // Report the failure to the listener when the client is not ready or the input is invalid
        if (!client.e()) {
            val result = com.android.billingclient.api.e_2.j
            client.f.a(a4.q_2.b(2, 8, result))
            listener.a(result, null)
        } else {
            val type = params.a
            val requestedSkus = params.b
            if (TextUtils.isEmpty(type)) {
                x6.x_2.e("BillingClient", "Please fix the input params. SKU type can't be empty.")
                val result = com.android.billingclient.api.e_2.e
                client.f.a(a4.q_2.b(49, 8, result))
                listener.a(result, null)
            } else if (requestedSkus == null) {
                x6.x_2.e("BillingClient", "Please fix the input params. The list of SKUs can't be empty.")
                val result = com.android.billingclient.api.e_2.d
                client.f.a(a4.q_2.b(48, 8, result))
                listener.a(result, null)
            } else if (client.k(
                    a4.b0_2(client, type, requestedSkus, listener),
                    30000L,
                    a4.g0_2(client, listener, 0),
                    client.g()
                ) == null
            ) {
                val result = client.i()
                client.f.a(a4.q_2.b(25, 8, result))
                listener.a(result, null)
            }
        }
    }

    /**
     * Registers the encoded receipt with the server; acknowledgement of the purchase follows only
     * on success.
     */
    fun validatePurchase(purchase: Purchase): io.reactivex.Completable {
        return storeApi.cancelConnection(
            RegisterPurchaseRequestApiModel(
                PurchaseEncoder.toEncodedReceipt(purchase, gson)
            )
        ).h(PurchaseAcknowledgeTask(this, purchase))
    }

}
