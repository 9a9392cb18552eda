/*
 * Fetches a mail's RFC headers with the module adapter's download command and publishes them as a
 * list, or as a one-shot error event, through LiveData.
 */
package com.meltarix.portal.mailview.mailheader

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.meltarix.portal.mailview.MailViewModuleAdapter
import com.meltarix.portal.util.viewmodel.Event

import io.reactivex.disposables.Disposable

import timber.log.Timber

class RfcHeaderFragmentViewModel internal constructor(
    private val moduleAdapter: MailViewModuleAdapter
) :
    ViewModel() {
    val headersMapLiveData: MutableLiveData<List<RfcHeader>> = MutableLiveData()
    val errorMessageLiveData: MutableLiveData<Event<Any>> = MutableLiveData()
    private var headerDownloadDisposable: Disposable? = null

    fun loadHeaders(mailId: Long, accountId: Long) {
        // A null command means there is nothing to download: an error event is posted and loading
        // stops.
        val command = moduleAdapter.getDownloadMessageRfcHeadersCommand(accountId, mailId)
            ?: return errorMessageLiveData.postValue(Event(Any()))
        // Only one subscription is kept, so repeated loads replace the earlier one, and onCreate's
        // counterpart onCleared disposes the last.
        headerDownloadDisposable?.dispose()
        headerDownloadDisposable = command.subscribe(
            { headers ->
                headersMapLiveData.postValue(headers.map { RfcHeader(it.key, it.value) })
            },
            { error ->
                errorMessageLiveData.postValue(Event(Any()))
                Timber.e(error, "Error loading message rfc headers")
            }
        )
    }

    override fun onCleared() {
        headerDownloadDisposable?.dispose()
    }

}
