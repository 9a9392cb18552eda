/*
 * Detects whether an opened mail carries a PGP public key, then drives the key-import widget and
 * the key's download. handlePGPInvite must run first. On a background thread it stores the mail,
 * finds the first attachment whose name ends in .asc, remembers that attachment and publishes a
 * widget item. acceptInvite and startAttachmentDownloadCommand then use the stored mail and
 * attachment. They post download events through the module adapter's event bus. Widget states,
 * downloaded attachments and toast message ids go out through three relays, which callers reach
 * through the getters. Every subscription is added to one composite that clearDisposables
 * disposes.
 */
package com.meltarix.portal.mailview.ui;

import com.jakewharton.rxrelay2.PublishRelay;
import com.meltarix.portal.android.lib.util.Optional;
import com.meltarix.portal.android.mail.commons.core.Mail;
import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.mail.maillist.R;
import com.meltarix.portal.mailview.MailViewModuleAdapter;
import com.meltarix.portal.mailview.model.AttachmentEvent;
import com.meltarix.portal.mailview.model.MailViewAttachment;
import com.meltarix.portal.mailview.tracking.MailViewTrackerSections;
import com.meltarix.portal.mailview.viewitem.PublicKeyImportWidgetItem;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Collections;
import java.util.Map;

import timber.log.Timber;

public class PgpInviteDelegate {

    private final Tracker trackerHelper;

    private final MailViewModuleAdapter moduleAdapter;

    /**
     * Carries string resource ids for messages the UI should show; only the no-connection toast id
     * is pushed here.
     */
    private final PublishRelay<Integer> messageProcessor = PublishRelay.create();

    /**
     * Emits import widget states from detection and from each download start, success and failure.
     */
    private final PublishRelay<PublicKeyImportWidgetItem> importWidgetItemProcessor = PublishRelay.create();

    private final PublishRelay<MailViewAttachment> publicKeyAttachmentDownloadProcessor = PublishRelay.create();

    /**
     * Set only inside handlePGPInvite's stream when a key attachment is found; while null,
     * acceptInvite does nothing.
     */
    private MailViewAttachment publicKeyAttachment;

    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    /**
     * Mail last passed to handlePGPInvite; its sender labels every widget item and its account id
     * goes to the tracker.
     */
    private Mail currentMail;

    public PgpInviteDelegate(final Tracker trackerHelper, final MailViewModuleAdapter moduleAdapter) {
        this.trackerHelper = trackerHelper;
        this.moduleAdapter = moduleAdapter;
    }

    public void handlePGPInvite(final Mail mail) {
        // The callable reads this field, not the parameter, when it runs on the computation
        // scheduler, so the assignment must come first.
        currentMail = mail;
        // The filters turn the Single into a Maybe. A mail whose PGP type is null or lacks
        // pgp/keys completes without emitting, and so does one with no .asc attachment. In both
        // cases no widget item is published. The singleton map carries the mail and its attachment
        // together to the last step.
        compositeDisposable.add(Single.fromCallable(() -> currentMail)
                                     .subscribeOn(Schedulers.computation())
                                     .filter(loadedMail -> loadedMail.getPgpType() != null
                                                      && loadedMail.getPgpType().contains("pgp/keys"))
                                     .map((loadedMail) -> Collections.singletonMap(loadedMail, getPublicKeyAttachment(loadedMail)))
                                     .filter(mailAndKey -> !mailAndKey.containsValue(null))
                                     .map(map -> {
                                         Map.Entry<Mail, MailViewAttachment> next = map.entrySet().iterator().next();
                                         // Side effect inside the stream that makes the attachment
                                         // available to acceptInvite; the item's second flag
                                         // mirrors whether the attachment's status is 3.
                                         publicKeyAttachment = next.getValue();
                                         // status 3: key attachment already downloaded
                                         return new PublicKeyImportWidgetItem(true, next.getValue().getStatus() == 3, next.getKey().getSender());

                                     })
                                     .subscribe(importWidgetItemProcessor,
                                             throwable -> Timber.d(throwable, "Something went wrong detecting public key")));
    }

    /**
     * Returns the first attachment, in the adapter's order, whose name ends with .asc. The match
     * is case-sensitive, so key.ASC is skipped. Returns null when nothing matches, which the
     * caller's value filter relies on.
     */
    private MailViewAttachment getPublicKeyAttachment(Mail mail) {
        for (MailViewAttachment attachment : moduleAdapter.getAllAttachmentsToView(mail.getId())) {
            if (attachment.getName().endsWith(".asc")) {
                return attachment;
            }
        }
        return null;
    }

    public void acceptInvite() {
        if (publicKeyAttachment != null && publicKeyAttachment.getStatus() != 3) {
            // Status 2 bypasses the connectivity check. Any other status needs a connection;
            // without one, a toast id is emitted instead of starting a download.
            if (publicKeyAttachment.getStatus() == 2 || moduleAdapter.isConnectedToInternet()) {
                // Marks the attachment's action before the download starts.
                publicKeyAttachment.setAction(1);
                startAttachmentDownloadCommand(publicKeyAttachment, true);
                trackerHelper.callTracker(currentMail.getAccountId(), MailViewTrackerSections.INSTANCE.getATTACHMENT_OPENED());
            } else {
                messageProcessor.accept(R.string.toast_no_connection);
            }
        }

    }

    /**
     * Posts DownloadStarted, then subscribes to the adapter's download command. With
     * importPublicKey true, the widget is set to its second-flag-true state first and back to
     * false when the download ends, on success or error. A null command ends the method after
     * those first emissions.
     */
    public void startAttachmentDownloadCommand(final MailViewAttachment mailViewAttachment, boolean importPublicKey) {
        if (importPublicKey) {
            importWidgetItemProcessor.accept(new PublicKeyImportWidgetItem(true, true,currentMail.getSender()));
        }
        moduleAdapter.postEventToEventBus(new AttachmentEvent.DownloadStarted(mailViewAttachment));
        Observable<Optional<MailViewAttachment>> createDownloadAttachmentCommand =
                moduleAdapter.createDownloadAttachmentCommand(mailViewAttachment);
        if (createDownloadAttachmentCommand != null) {
            // An empty Optional emits nothing, so in that case the widget reset and the Downloaded
            // event are both skipped.
            compositeDisposable.add(createDownloadAttachmentCommand.subscribe(optionalAttachment -> optionalAttachment.ifPresent(attachment -> {
                if (importPublicKey) {
                    importWidgetItemProcessor.accept(new PublicKeyImportWidgetItem(true, false, currentMail.getSender()));
                }
                // On success the order is: relay the downloaded attachment, then post Action, then
                // post Downloaded.
                publicKeyAttachmentDownloadProcessor.accept(attachment);
                moduleAdapter.postEventToEventBus(new AttachmentEvent.Action(attachment));
                moduleAdapter.postEventToEventBus(new AttachmentEvent.Downloaded(attachment));
            }), throwable -> {
                Timber.e(throwable, "Error downloading attachment");
                if (importPublicKey) {
                    importWidgetItemProcessor.accept(new PublicKeyImportWidgetItem(true, false, currentMail.getSender()));
                }
                // The error event carries the attachment passed in, since no downloaded one
                // exists.
                moduleAdapter.postEventToEventBus(new AttachmentEvent.DownloadError(mailViewAttachment));
            }));
        }
    }


    public PublishRelay<Integer> getMessageProcessor() {
        return messageProcessor;
    }

    public PublishRelay<PublicKeyImportWidgetItem> getImportWidgetItemProcessor() {
        return importWidgetItemProcessor;
    }

    public PublishRelay<MailViewAttachment> getPublicKeyAttachmentDownloadProcessor() {
        return publicKeyAttachmentDownloadProcessor;
    }

    /**
     * A disposed CompositeDisposable disposes anything added later, so after this call further
     * handlePGPInvite or download subscriptions on this instance are cancelled at once.
     */
    void clearDisposables() {
        if (!compositeDisposable.isDisposed()) {
            compositeDisposable.dispose();
        }
    }

}
