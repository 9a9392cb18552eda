/*
 * Client master data that holds only the user's level, free or paymail.
 */
package com.meltarix.portal.android.mail.tracking2.model

data class ClientSideMasterData(val userLevel: UserLevel)
