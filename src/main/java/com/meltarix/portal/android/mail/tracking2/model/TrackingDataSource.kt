package com.meltarix.portal.android.mail.tracking2.model

/**
 * A part of an event payload that a [com.meltarix.portal.android.mail.tracking2.PayloadBuilder]
 * collects: event data, client event data, device info and visit info.
 */
interface TrackingDataSource
