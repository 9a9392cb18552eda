/*
 * Holds per-permission row states in one StateFlow map and failures in a separate stream, both fed
 * from coroutines on backgroundDispatcher. load reads the store for the listed types and merges
 * the results. setPermission checks the network and marks the row as in progress. It then sends
 * one permission through the account's mail communicator, refreshes the store on success and
 * rebuilds the row from the store.
 */
package com.meltarix.portal.ui.smartinbox

import android.view.View
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.meltarix.portal.TimeRetriever
import com.meltarix.portal.android.lib.RequestException
import com.meltarix.portal.android.mail.account.data.AccountUnavailableException
import com.meltarix.portal.navigationDrawer.NavigationDrawerManagerInterface
import com.meltarix.portal.network.MailCommunicatorProvider
import com.meltarix.portal.helper.NetworkWatcherWrapper
import com.meltarix.portal.permissions.api.model.Permission
import com.meltarix.portal.permissions.api.model.Permissions
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * The smart inbox settings of one account: what each permission row shows, and giving or
 * withdrawing a permission at the account services. A change is sent only when online; while it
 * runs its row shows progress, afterwards the stored permissions decide the row again. A change
 * that fails is reported on [changeFailed] and the row keeps its former state.
 */
class SmartInboxSettingsViewModel(
    private val accountUuid: String,
    private val smartInboxPermissionStore: SmartInboxPermissionStore,
    private val mailCommunicatorProvider: MailCommunicatorProvider,
    private val networkWatcherWrapper: NetworkWatcherWrapper,
    private val timeRetriever: TimeRetriever,
    private val navigationDrawerManager: NavigationDrawerManagerInterface,
    private val backgroundDispatcher: CoroutineDispatcher = Dispatchers.IO,
) : ViewModel() {

    /**
     * Starts empty. A type has no entry until load or setPermission puts one in, and each update
     * replaces only its own keys.
     */
    private val _states = MutableStateFlow<Map<PermissionType, State>>(emptyMap())
    val states: StateFlow<Map<PermissionType, State>> = _states

    /**
     * With no replay, failures emitted while nothing collects are dropped. The single buffer slot
     * lets tryEmit succeed without suspending while a collector is busy.
     */
    private val _changeFailed = MutableSharedFlow<PermissionType>(extraBufferCapacity = 1)
    val changeFailed: SharedFlow<PermissionType> = _changeFailed

    /** Shows the stored state of each of [types]. */
    fun load(types: Collection<PermissionType>) {
        viewModelScope.launch(backgroundDispatcher) {
            // Map plus map: entries for these types overwrite existing ones and all other entries
            // stay. An empty collection changes nothing.
            _states.update { it + types.associateWith(::storedState) }
        }
    }

    fun setPermission(type: PermissionType, granted: Boolean) {
        // The offline check comes first, so the row is never put into progress and nothing is
        // sent.
        if (!networkWatcherWrapper.isNetworkAvailable()) {
            _changeFailed.tryEmit(type)
            return
        }
        val former = _states.value[type]
        // Progress state: the two visibilities are swapped compared with storedState and the flag
        // is false. The check keeps its former value, or false for a row never loaded.
        _states.update { it + (type to State(View.VISIBLE, View.INVISIBLE, false, former?.checkBoxChecked ?: false)) }
        viewModelScope.launch(backgroundDispatcher) {
            val stored = try {
                val response = mailCommunicatorProvider.getMailCommunicator(accountUuid)
                    .setPermissions(Permissions(listOf(permissionOf(type, granted))))
                // Short-circuit: the store is refreshed only after a successful response. A
                // refresh that throws one of the caught types counts as a failure.
                response.isSuccessful && run {
                    smartInboxPermissionStore.refreshPermissions(accountUuid)
                    true
                }
            } catch (e: RequestException) {
                Timber.w(e, "Changing the permission %s failed", type)
                false
            } catch (e: IOException) {
                Timber.w(e, "Changing the permission %s failed", type)
                false
            } catch (e: AccountUnavailableException) {
                Timber.w(e, "Changing the permission %s failed", type)
                false
            }
            // Both outcomes rebuild the row from the store, which replaces the progress state set
            // before the request.
            _states.update { it + (type to storedState(type)) }
            if (!stored) {
                // Unlike tryEmit above, emit suspends when the buffer is full and a collector is
                // busy, so this failure is not dropped for that reason.
                _changeFailed.emit(type)
            } else if (type == PermissionType.SI_SMART_INBOX) {
                // The drawer's categories follow the smart inbox permission.
                navigationDrawerManager.refreshSelectedAccount()
            }
        }
    }

    private fun storedState(type: PermissionType): State {
        // A missing permission reads as null and so shows unchecked, as does any status other than
        // VALID.
        val checked = smartInboxPermissionStore.readPermission(accountUuid, type)?.state == PermissionStatus.VALID
        return State(View.GONE, View.VISIBLE, true, checked)
    }

    /**
     * Example: SI_TRACK_AND_TRACE with granted false gives permissionType SI_TRACK_AND_TRACE,
     * status REVOKED and the track-and-trace version as decimal text. A new formatter is built on
     * each call, so none is shared between coroutines.
     */
    private fun permissionOf(type: PermissionType, granted: Boolean) = Permission(
        permissionType = type.name,
        status = (if (granted) PermissionStatus.VALID else PermissionStatus.REVOKED).name,
        version = legalTextVersion(type).toString(),
        timestamp = SimpleDateFormat(TIMESTAMP_FORMAT, Locale.US)
            .apply { timeZone = TimeZone.getTimeZone("UTC") }
            .format(Date(timeRetriever.currentTimeMillis)),
    )

    /**
     * The when has no else branch, so any new PermissionType must be mapped here before this
     * compiles.
     */
    private fun legalTextVersion(type: PermissionType): Int = when (type) {
        PermissionType.SI_SMART_INBOX -> SmartInboxSettingsHelper.SI_PERMISSION_VERSION_INT
        PermissionType.SI_TRACK_AND_TRACE -> SmartInboxSettingsHelper.SI_TRACK_AND_TRACE_VERSION_INT
        PermissionType.SI_MANUAL -> SmartInboxSettingsHelper.SI_MANUAL_PERMISSION_VERSION_INT
        PermissionType.SI_INTEREST_BASED_ADS -> SmartInboxSettingsHelper.SI_INTEREST_BASED_ADS
    }

    private companion object {
        /**
         * The Z is a literal and is only correct because the formatter's zone is set to UTC.
         * Locale.US keeps the digits ASCII whatever the device locale is.
         */
        const val TIMESTAMP_FORMAT = "yyyy-MM-dd'T'HH:mm:ss'Z'"
    }
}
