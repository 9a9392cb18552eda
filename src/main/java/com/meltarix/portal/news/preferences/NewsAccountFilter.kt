package com.meltarix.portal.news.preferences

import android.app.Application
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.manager.PayMailManager
import javax.inject.Inject

/**
 * Picks the accounts the news section is offered for. The component builds it for the news push
 * account manager, token provider and header provider; nothing reads a member of it yet.
 */
class NewsAccountFilter @Inject constructor(
    application: Application,
    preferences: Preferences,
    payMailManager: PayMailManager,
)
