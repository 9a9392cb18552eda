package com.meltarix.portal.android.inapppurchase.ui

/**
 * Intent extra keys; writer and reader must use the same strings.
 */
private const val ARG_IAPFS_DATA = "facade_data"

private const val ARG_COCOS_DATA = "entry_point_data"
