/*
 * Builds a debug drawer panel that lets a tester switch the alert center feature flag and send
 * alert center requests for the default account, logging each result through Timber. onCreateView
 * inflates the layout, wires four button listeners and the switch, then reads the flag's first
 * emitted value and applies it to the switch on the main thread. All requests run on one shared
 * scope. Its SupervisorJob keeps one failed request from cancelling the others, and onStop cancels
 * the requests still running.
 */
package com.meltarix.portal.debug

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.mail.alertcenter.data.network.model.UpdateAlertStateRequest
import com.meltarix.portal.android.mail.alertcenter.repository.AlertCenterRepository
import com.meltarix.portal.mail.databinding.DebugModuleAlertCenterBinding

import io.palaima.debugdrawer.base.DebugModuleAdapter

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import timber.log.Timber

@Suppress("MagicNumber")
class AlertCenterDebugModule(
    private val preferences: Preferences,
    private val alertCenterRepository: AlertCenterRepository,
    coroutineDispatcher: CoroutineDispatcher = Dispatchers.IO
) : DebugModuleAdapter() {
    /**
     * The dispatcher defaults to IO, so any view update from these coroutines must switch to
     * Dispatchers.Main.
     */
    private val scope = CoroutineScope(SupervisorJob() + coroutineDispatcher)
    private var binding: DebugModuleAlertCenterBinding? = null

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup): View {
        val viewBinding = DebugModuleAlertCenterBinding.inflate(inflater)
        onAlertCenterGetMetaInfoClick(viewBinding)
        onAlertCenterGetAlertItemsClick(viewBinding)
        onAlertCenterUpdateFirstUnarchivedItemClick(viewBinding)
        onAlertCenterArchiveButtonClick(viewBinding)

        // Each toggle launches its own repository write on the shared scope.
        viewBinding.debugEnableAlertcenter.setOnCheckedChangeListener { _, checked ->
            scope.launch {
                alertCenterRepository.setDebugDrawerAlertCenterFeatureEnabled(checked)
            }
        }
        // Takes only the first emission, so the switch shows the flag as it was when the view was
        // created. Setting isChecked after the listener is attached fires that listener when the
        // value changes, which writes the same value back.
        scope.launch {
            alertCenterRepository.debugDrawerAlertCenterFeatureEnabledFlow.first().let { isEnabled ->
                withContext(Dispatchers.Main) {
                    viewBinding.debugEnableAlertcenter.isChecked = isEnabled
                }
            }
        }
        binding = viewBinding
        return viewBinding.root
    }

    private fun onAlertCenterGetMetaInfoClick(binding: DebugModuleAlertCenterBinding) =
        with(binding) {
            alertCenterGetMetaInfo.setOnClickListener {
                // The account is read at click time. With no default account, the click does
                // nothing.
                preferences.defaultAccount?.let { account ->
                    scope.launch {
                        val response = alertCenterRepository.getMetaInfo(account.toAccountId())
                        // The response is nullable, so the log shows "null" when there is no
                        // response or no body.
                        Timber.d("Alert Center Meta info response: ${response?.body()}")
                    }
                }
            }
        }

    private fun onAlertCenterGetAlertItemsClick(binding: DebugModuleAlertCenterBinding) =
        with(binding) {
            alertCenterGetAlertItems.setOnClickListener {
                preferences.defaultAccount?.let { account ->
                    scope.launch {
                        val response = alertCenterRepository.getAlertItems(account.toAccountId())
                        Timber.d("Alert Center alert items response: ${response?.body()}")
                    }
                }
            }
        }

    private fun onAlertCenterUpdateFirstUnarchivedItemClick(binding: DebugModuleAlertCenterBinding) =
        with(binding) {
            alertCenterUpdateAlertItems.setOnClickListener {
                preferences.defaultAccount?.let { account ->
                    scope.launch {
                        val response = alertCenterRepository.getAlertItems(account.toAccountId())
                        // Content is null when the response is null, unsuccessful, or has no body.
                        val content = response
                            ?.takeIf { it.isSuccessful }
                            ?.body()
                            ?.content
                        // Needs a non-empty list with at least one item not "archived", so the
                        // first call below always finds a match. For example, states [archived,
                        // read, unread] pass the check, and the item with state "read" is picked.
                        if (content?.isNotEmpty() == true && !content.all { it.state == "archived" }) {
                            val firstUnarchivedItem = content.first { it.state != "archived" }
                            // Toggles the read state: "read" becomes "unread", and any other
                            // non-archived state, such as "unread", becomes "read".
                            val state = if (firstUnarchivedItem.state == "read") "unread" else "read"
                            val updateResponse = alertCenterRepository.updateAlertItems(
                                account.toAccountId(),
                                UpdateAlertStateRequest(firstUnarchivedItem.name, firstUnarchivedItem.target, state)
                            )
                            // Logs only the HTTP status code of the update, or "null" if there is
                            // no response.
                            Timber.d("Alert Center Meta info response: ${updateResponse?.code()}")
                        } else {
                            Timber.d("Alert Center Meta info response: content is empty or null ")
                        }
                    }
                }
            }
        }

    private fun onAlertCenterArchiveButtonClick(binding: DebugModuleAlertCenterBinding) =
        with(binding) {
            alertCenterArchiveAlertItems.setOnClickListener {
                preferences.defaultAccount?.let { account ->
                    scope.launch {
                        val response = alertCenterRepository.getAlertItems(account.toAccountId())
                        val content = response?.takeIf { it.isSuccessful }?.body()?.content
                        if (content?.isNotEmpty() == true) {
                            // Takes the first item whatever its state. For example, with
                            // [archived, read], the item that is already archived is sent
                            // "archived" again.
                            val itemToArchive = content.first()
                            val updateResponse = alertCenterRepository.updateAlertItems(
                                account.toAccountId(),
                                UpdateAlertStateRequest(itemToArchive.name, itemToArchive.target, "archived")
                            )
                            Timber.d("Alert Center Meta info response: ${updateResponse?.code()}")
                        } else {
                            Timber.d("Alert Center Meta info response: content is empty or null ")
                        }
                    }
                }
            }
        }

    override fun onStop() {
        // Cancels requests still in flight. The scope stays active, so coroutines launched on it
        // afterwards still run.
        scope.coroutineContext.cancelChildren()
    }
}
