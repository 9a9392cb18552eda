package com.meltarix.portal.cocosconfig

import com.meltarix.portal.TimeRetriever
import com.meltarix.portal.commands.CocosCommandProvider
import com.meltarix.portal.manager.ConfigHandler
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import timber.log.Timber
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Downloads the app configuration when it is due (ConfigHandler's next check time has passed)
 * or when forced, on the background dispatcher. While one download runs, further requests are
 * answered at once as done. The callback is called on the background dispatcher.
 */
class ConfigUpdater(
    private val cocosCommandProvider: CocosCommandProvider,
    private val timeRetriever: TimeRetriever,
    private val configHandler: ConfigHandler,
    backgroundDispatcher: CoroutineDispatcher,
) {

    interface Callback {
        fun onSuccess()
        fun onError(throwable: Throwable)
    }

    private val scope = CoroutineScope(backgroundDispatcher + SupervisorJob())
    private val isUpdating = AtomicBoolean(false)

    @JvmOverloads
    fun updateConfig(force: Boolean, callback: Callback? = null) {
        val isDue = timeRetriever.currentTimeMillis >= configHandler.nextConfigCheckTime
        if (!force && !isDue || !isUpdating.compareAndSet(false, true)) {
            callback?.onSuccess()
            return
        }
        scope.launch {
            try {
                cocosCommandProvider.getCocosConfigCommand().doCommand()
                callback?.onSuccess()
            } catch (exception: Exception) {
                Timber.w(exception, "Config update failed")
                callback?.onError(exception)
            } finally {
                isUpdating.set(false)
            }
        }
    }
}
