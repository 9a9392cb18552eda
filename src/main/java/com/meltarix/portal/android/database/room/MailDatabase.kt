/*
 * Lists the eight DAOs that MailDatabase_Impl implements; each getter returns one DAO per database
 * instance, built on the first call. MailDatabaseInjectionModule opens the database from mail.db
 * with main-thread queries allowed and adds the callback that creates account rows.
 */
package com.meltarix.portal.android.database.room

import androidx.room.RoomDatabase
import com.meltarix.portal.android.database.room.dao.AttachmentDao
import com.meltarix.portal.android.database.room.dao.FolderDao
import com.meltarix.portal.android.database.room.dao.MailDao
import com.meltarix.portal.android.database.room.dao.MailVirtualFolderXRefDao
import com.meltarix.portal.android.database.room.dao.SchemaOrgMailIdDao
import com.meltarix.portal.android.database.room.dao.TrustedDialogDiscountOfferDao
import com.meltarix.portal.android.database.room.dao.TrustedDialogImageDao
import com.meltarix.portal.android.database.room.dao.VirtualFolderDao

/**
 * The app's mail database: folders, mails and their attachments of all accounts. Room's generated MailDatabase_Impl
 * provides the DAOs.
 */
abstract class MailDatabase : RoomDatabase() {

    abstract fun folderDao(): FolderDao

    abstract fun mailDao(): MailDao

    abstract fun attachmentDao(): AttachmentDao

    abstract fun virtualFolderDao(): VirtualFolderDao

    /**
     * A mail's links to virtual folders live in mail_virtual_folder_xref, and a link goes away
     * when its mail or its virtual folder is deleted.
     */
    abstract fun mailVirtualFolderXRefDao(): MailVirtualFolderXRefDao

    abstract fun schemaOrgMailIdDao(): SchemaOrgMailIdDao

    abstract fun trustedDialogImageDao(): TrustedDialogImageDao

    abstract fun trustedDialogDiscountOfferDao(): TrustedDialogDiscountOfferDao
}
