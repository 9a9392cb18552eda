package com.meltarix.portal.android.mail.tracking2.model

/**
 * Extra data a caller hands along with a pixel; the Tracking2 endpoint puts it into expose events.
 */
interface AdditionalTracking2Info
