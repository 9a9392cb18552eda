package com.meltarix.android.pcl.validation

/**
 * What downloaded in-app messages are checked against: test messages count only for a test
 * client, a message naming languages only in one of them, and only within its time window
 * ([currentEpochTime] in epoch seconds).
 */
data class CocosPCLValidationTarget(
    val isTestClient: Boolean,
    val language: String,
    val currentEpochTime: Long,
)
