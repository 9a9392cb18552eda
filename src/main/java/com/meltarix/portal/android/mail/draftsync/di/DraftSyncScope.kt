package com.meltarix.portal.android.mail.draftsync.di

import javax.inject.Scope

/** One instance per draft sync component. */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class DraftSyncScope
