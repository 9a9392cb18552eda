package com.meltarix.portal.android.onlinestorage.account.events

/**
 * Posted sticky on the default EventBus whenever the cloud accounts or the selected one change, so
 * screens registering later still get the last change and re-read the account manager.
 */
class GenericAccountEvent
