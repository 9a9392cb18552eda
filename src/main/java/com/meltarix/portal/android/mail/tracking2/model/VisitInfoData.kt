/*
 * Visit info data source that carries the id of a visit.
 */
package com.meltarix.portal.android.mail.tracking2.model

data class VisitInfoData(val visitId: String) : TrackingDataSource
