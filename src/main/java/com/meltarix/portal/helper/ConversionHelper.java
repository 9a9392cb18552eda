package com.meltarix.portal.helper;

import android.content.Context;

import com.meltarix.portal.database.repositories.FolderRepository;
import com.meltarix.portal.database.repositories.MailRepository;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Shared by the virtual folder syncs (FavoritesSync) to turn the service's mail headers into the
 * app's mail rows; it reads the mail and folder tables. Only the component names it so far, so it
 * holds what the component gives it (constructor and members alike).
 * Parked: MailRepository and FolderRepository are not in the build yet.
 */
@Singleton
public class ConversionHelper {
    @Inject
    protected MailRepository mailRepository;
    @Inject
    protected FolderRepository folderRepository;
    @Inject
    protected Context context;

    @Inject
    public ConversionHelper(Context context, MailRepository mailRepository, FolderRepository folderRepository) {
        this.context = context;
        this.mailRepository = mailRepository;
        this.folderRepository = folderRepository;
    }
}
