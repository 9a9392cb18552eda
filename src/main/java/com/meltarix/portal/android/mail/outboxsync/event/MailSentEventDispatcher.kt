package com.meltarix.portal.android.mail.outboxsync.event

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * Hands sent and failed events to the screen of the current account. Events of other accounts
 * are dropped unless they are account independent.
 */
class MailSentEventDispatcher {
    private val subject = PublishSubject.create<MailSentEvent>().toSerialized()

    @Volatile
    private var accountId: Long? = null

    fun setAccountId(accountId: Long) {
        this.accountId = accountId
    }

    fun dispatch(event: MailSentEvent) {
        subject.onNext(event)
    }

    fun subscribe(): Observable<MailSentEvent> =
        subject.filter { event -> event.isAccountIndependent || event.accountId == accountId }
}
