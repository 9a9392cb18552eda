package com.meltarix.portal.android.mail.trackandtrace.paging

import com.meltarix.portal.android.lib.RequestException
import com.meltarix.portal.android.mail.trackandtrace.TrackAndTraceModuleAdapter
import com.meltarix.portal.android.mail.trackandtrace.TrackAndTraceRepo
import com.meltarix.portal.android.mail.trackandtrace.network.AttachmentsFilter
import com.meltarix.portal.android.mail.trackandtrace.network.Filter
import com.meltarix.portal.android.mail.trackandtrace.network.UnreadFilter
import com.meltarix.portal.android.mail.trackandtrace.network.responses.GenericOrdersListResponse
import java.util.concurrent.Executor
import timber.log.Timber

/**
 * Fetches generic orders page by page from the network and hands them over to be persisted
 * in the DB.
 *
 * @param moduleAdapter Interface to get access to network
 */
class GenericOrdersBoundaryCallback(private val accountUuid: String,
									private val moduleAdapter: TrackAndTraceModuleAdapter,
									private val handleResponse: (String, GenericOrdersListResponse, Boolean) -> Unit,
									private val filters: () -> Set<Filter>,
									private val ioExecutor: Executor) {

	var isEndReached = false
	val helper = PagingRequestHelper(ioExecutor)
	var currentOffset = 0

	// LiveData of the network state of the paging requests
	val networkState = helper.createStatusLiveData()

	/**
	 * Loads the first page from the network
	 */
	fun onZeroItemsLoaded() {
		ioExecutor.execute {
			// Both loads use the AFTER type, so a load is skipped while another one is still
			// running.
			helper.runIfNotRunning(PagingRequestHelper.RequestType.AFTER) { callback: PagingRequestHelper.Request.Callback ->
				Timber.v("onZeroItemsLoaded: %s", currentOffset)
				// The first page always starts at offset 0 with 30 items, whatever currentOffset
				// holds.
				requestGenericOrders(callback, 0, TrackAndTraceRepo.FIRST_PAGE_SIZE)
			}
		}
	}

	/**
	 * Loads the next page from the network unless the end was already reached
	 */
	fun onItemAtEndLoaded() {
		ioExecutor.execute {
			// Only the next-page path checks the end flag. The first page is fetched regardless.
			if (!isEndReached) {
				helper.runIfNotRunning(PagingRequestHelper.RequestType.AFTER) { callback: PagingRequestHelper.Request.Callback ->
					Timber.v("onItemAtEndLoaded: %s", currentOffset)
					requestGenericOrders(callback, currentOffset, TrackAndTraceRepo.DEFAULT_PAGE_SIZE)
				}
			}
		}
	}

	/**
	 * Using moduleAdapter get access to network and fetch data. Insert this data to DB
	 * Do this in order to support pagination from network and persist this into DB.
	 *
	 * @param callback to deliver success or failure of getting data from network
	 * @param offset offset which needs to be fetched from network
	 * @param pageSize pageSize for page which needs to be fetched from network
	 */
	private fun requestGenericOrders(callback: PagingRequestHelper.Request.Callback, offset: Int, pageSize: Int) {
		try {
			//Get attachments filter
			val filters = filters()
			// A filter missing from the set falls back to ALL.
			val attachmentsFilter: AttachmentsFilter = if (filters.contains(AttachmentsFilter.ATTACHMENT)) {
				AttachmentsFilter.ATTACHMENT
			} else {
				AttachmentsFilter.ALL
			}

			//Get unread filter
			val unreadFilter: UnreadFilter = if (filters.contains(UnreadFilter.UNREAD)) {
				UnreadFilter.UNREAD
			} else {
				UnreadFilter.ALL
			}

			val response = moduleAdapter.getTrackAndTraceCommunicator(accountUuid)
					.requestGenericOrders(offset, pageSize, attachmentsFilter, unreadFilter)

			if (response.isSuccessful()) {
				response.body()?.let{
					insertItemsIntoDb(it)
					// Advances by the requested page size, not the number of items received. For
					// example, a first page of 30 and then one of 20 gives next offsets of 30,
					// then 50.
					currentOffset += pageSize

					// Fewer items than requested means the end of the list is reached
					if (it.size < pageSize) {
						isEndReached = true
					}
					callback.recordSuccess()
				} ?: callback.recordFailure(RequestException(response.message()))
			} else {
				// An unsuccessful HTTP response is reported with its status message.
				callback.recordFailure(RequestException(response.message()))
			}
		} catch (e: Exception) {
			// Any exception is recorded as a failure, including one thrown while persisting, so
			// the request does not stay in the running state.
			callback.recordFailure(e)
		}
	}

	/**
	 * Insert items in database
	 *
	 * @param response containing list of orders
	 */
	private fun insertItemsIntoDb(response: GenericOrdersListResponse) {
		handleResponse.invoke(accountUuid, response, false)
	}
}
