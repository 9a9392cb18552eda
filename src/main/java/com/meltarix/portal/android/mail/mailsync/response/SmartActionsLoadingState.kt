package com.meltarix.portal.android.mail.mailsync.response

/**
 * What the smart-inbox header knows about a mail's smart actions: still loading, nothing to show,
 * or the service's answer (SmartActionsResponse).
 */
sealed interface SmartActionsLoadingState

data object Loading : SmartActionsLoadingState

data object NotLoaded : SmartActionsLoadingState
