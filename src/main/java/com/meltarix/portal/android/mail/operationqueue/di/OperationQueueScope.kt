/*
 * A Dagger scope for objects that exist once for each operation queue.
 */
package com.meltarix.portal.android.mail.operationqueue.di

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class OperationQueueScope
