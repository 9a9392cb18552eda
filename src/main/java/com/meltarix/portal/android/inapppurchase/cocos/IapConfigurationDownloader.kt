/*
 * Downloads in-app purchase configuration from each configured request executor, checks its
 * products against Play Store data, and replaces the stored products, entry points, highlights and
 * cross-references for that executor's module type. download runs on the IO dispatcher and handles
 * executors one at a time. For each one it turns the callback request into a suspending call,
 * collects the unique product ids and fetches their store data. The validator then drops products
 * and entry points, and persistCocosAndPlayStoreData writes what is left. An atomic flag stops
 * overlapping calls from running the loop twice, and a failure on one executor is logged without
 * stopping the rest.
 */
package com.meltarix.portal.android.inapppurchase.cocos

import com.meltarix.portal.android.cocos.CocosException
import com.meltarix.portal.android.cocos.CocosRequestCallback
import com.meltarix.portal.android.cocos.CocosRequestExecutor
import com.meltarix.portal.android.inapppurchase.billing.PlayStoreData
import com.meltarix.portal.android.inapppurchase.billing.PlayStoreDataException
import com.meltarix.portal.android.inapppurchase.billing.PlayStoreDataFetcher
import com.meltarix.portal.android.inapppurchase.cocos.entities.CocosEntryPoints
import com.meltarix.portal.android.inapppurchase.cocos.entities.IapCocosConfigDocument
import com.meltarix.portal.android.inapppurchase.cocos.entities.convertToHighlightEntityList
import com.meltarix.portal.android.inapppurchase.cocos.entities.convertToProductEntity
import com.meltarix.portal.android.inapppurchase.cocos.entities.mapToEntryPointEntity
import com.meltarix.portal.android.inapppurchase.cocos.entities.mapToXRefEntityList
import com.meltarix.portal.android.inapppurchase.di.IAPScope
import com.meltarix.portal.android.inapppurchase.persistence.ProductsDatabase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import timber.log.Timber
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

@IAPScope
class IapConfigurationDownloader internal constructor(
    private val requestExecutors: CocosRequestExecutors,
    private val database: ProductsDatabase,
    private val playStoreDataFetcher: PlayStoreDataFetcher,
    private val configValidator: ConfigValidator,
    private val ioDispatcher: CoroutineDispatcher
) {
    /**
     * DAOs are fetched once; all four are cleared and refilled together for one module type inside
     * a single transaction.
     */
    private val productsDao = database.productsDao()
    private val entryPointDao = database.entryPointDao()
    private val productHighlightsDao = database.productHighlightsDao()
    private val entryPointProductXRefDao = database.entryPointProductXRefDao()

    /**
     * Set by compareAndSet at the start of download; a caller arriving while it is true returns at
     * once rather than waiting for the running download.
     */
    private val isDownloadStarted = AtomicBoolean(false)
    private val clearDatabase = AtomicBoolean(true)

    suspend fun download() {
        withContext(ioDispatcher) {
            // With no executors the loop's finally never runs, so returning before taking the flag
            // keeps it from staying set forever.
            if (requestExecutors.cocosRequestExecutorList.isEmpty()) return@withContext
            if (!isDownloadStarted.compareAndSet(false, true)) return@withContext

            requestExecutors.cocosRequestExecutorList.forEachIndexed { index, cocosRequestExecutor ->
                try {
                    // Executors that are not IapCocosRequestExecutor get an empty module type, and
                    // their rows are cleared and stored under that value.
                    val moduleType = (cocosRequestExecutor as? IapCocosRequestExecutor)?.moduleType.orEmpty()
                    val config = requestCocosResult(cocosRequestExecutor)
                    val productIds = mutableListOf<String>().apply {
                        config.cocosProducts.forEach {
                            val ids = it.productIds
                            addAll(ids)
                        }
                    }
                    // Ids shared by several products are requested once, e.g. [a, b, a] becomes
                    // [a, b].
                    val distinctProductIds: List<String> = productIds.distinct()

                    // Fetch the PlayStore data for the product ids
                    val playStoreData: PlayStoreData = playStoreDataFetcher.fetchPlayStoreData(distinctProductIds)

                    // The keys of this map are the product ids the validator kept; they are passed
                    // as the allowed set when filtering entry points.
                    val validatedConfigProducts: Map<String, ProductUnion> = configValidator.filterOutAndValidateProducts(
                        config.cocosProducts,
                        playStoreData
                    )

                    val validatedConfigEntryPoints: List<CocosEntryPoints> = configValidator.filterOutInvalidEntryPoints(
                        config.cocosEntryPoints,
                        validatedConfigProducts.keys
                    )

                    // Persist the Cocos and PlayStore data
                    persistCocosAndPlayStoreData(
                        productIds = validatedConfigProducts,
                        entryPointDataList = validatedConfigEntryPoints,
                        moduleType = moduleType
                    )
                } catch (e: PlayStoreDataException) {
                    // Persistence is skipped for this executor only, so its previously stored rows
                    // stay in place because clearing happens inside persistence.
                    Timber.e("Error fetching PlayStoreData for productIds: ${e.message}. Skip storing IAP configuration.")
                } catch (e: Exception) {
                    // Request and persistence failures land here; the loop continues with the next
                    // executor.
                    Timber.e(e)
                } finally {
                    // Only the final iteration releases the guard, whether it succeeded or failed,
                    // so the flag stays set for the whole loop.
                    if (index >= requestExecutors.cocosRequestExecutorList.lastIndex) {
                        isDownloadStarted.set(false)
                        clearDatabase.set(true)
                    }
                }
            }
        }
    }

    /**
     * Performs the Cocos request and suspends until its result arrives.
     *
     * @param cocosRequestExecutor executor of the request
     *
     * @return the downloaded IapCocosConfigDocument
     */
    @Throws(CocosException::class)
    private suspend fun requestCocosResult(cocosRequestExecutor: CocosRequestExecutor<IapCocosConfigDocument>) =
        suspendCoroutine<IapCocosConfigDocument> { continuation ->
            cocosRequestExecutor.executeCocosRequest(object : CocosRequestCallback<IapCocosConfigDocument> {
                // The callback must call exactly one of these, once; resuming the same
                // continuation a second time throws.
                override fun onSuccess(result: IapCocosConfigDocument) {
                    continuation.resume(result)
                }

                override fun onError(exception: CocosException) {
                    continuation.resumeWithException(exception)
                }
            })
        }

    /**
     * Entity lists are built before the transaction so that the transaction itself only clears and
     * inserts.
     */
    private fun persistCocosAndPlayStoreData(
        productIds: Map<String, ProductUnion>,
        entryPointDataList: List<CocosEntryPoints>,
        moduleType: String
    ) {
        val cocosEntryPointEntities = entryPointDataList.map { it.mapToEntryPointEntity(moduleType) }

        val playStoreEntryPointProductXRefsEntities = entryPointDataList.flatMap {
            it.mapToXRefEntityList(moduleType)
        }

        val cocosProductHighlights = productIds.values.flatMap {
            // The default locale's language code, e.g. "en" for an English locale, is passed to
            // the converters together with the module type.
            it.cocos.convertToHighlightEntityList(Locale.getDefault().language, moduleType)
        }

        val playStoreProductDetailsEntities = productIds.values.map {
            val cocosProduct = it.cocos
            val playStoreDetailed = it.playStore

            cocosProduct.convertToProductEntity(playStoreDetailed, moduleType, Locale.getDefault().language)
        }

        // Clearing and inserting in one transaction means a failing insert rolls back to the old
        // rows, and the exception reaches download's catch.
        database.runInTransaction {
            productsDao.clear(moduleType)
            entryPointDao.clear(moduleType)
            productHighlightsDao.clear(moduleType)
            entryPointProductXRefDao.clear(moduleType)

            productsDao.insert(playStoreProductDetailsEntities)
            entryPointDao.insert(cocosEntryPointEntities)
            productHighlightsDao.insert(cocosProductHighlights)
            entryPointProductXRefDao.insert(playStoreEntryPointProductXRefsEntities)
        }
    }
}
