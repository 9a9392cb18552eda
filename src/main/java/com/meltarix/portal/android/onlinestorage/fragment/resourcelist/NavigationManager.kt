package com.meltarix.portal.android.onlinestorage.fragment.resourcelist

/**
 * The resource list's navigation; the cloud component injects it without setting any member (the folder path
 * itself is kept by explorer.navigation.NavigationManager).
 */
class NavigationManager
