package com.meltarix.portal.pcl.local

/**
 * How full an account's mail storage is, as the storage-quota message tells it: from 80 %
 * informative, from 90 % pushy, from 100 % strict. A message of one stage shows only while the
 * usage stays in its range, and is offered again after [reschedulingTimeOutInDays].
 */
enum class StorageFullStage(
    val lowerLimitPercentage: Float,
    val upperLimitPercentage: Float,
    val reschedulingTimeOutInDays: Long,
) {
    INFORMATIVE(80F, 89.99F, 14L),
    PUSHY(90F, 99.99F, 7L),
    STRICT(100F, Float.MAX_VALUE, 3L),
}
