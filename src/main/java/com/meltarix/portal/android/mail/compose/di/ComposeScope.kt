package com.meltarix.portal.android.mail.compose.di

import javax.inject.Scope

/** One instance per compose component. */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class ComposeScope
