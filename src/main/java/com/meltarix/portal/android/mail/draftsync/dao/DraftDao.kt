/*
 * Declares storage for drafts, their revisions and the revisions' attachments. The queries take
 * the highest revision id of a draft as its newest revision.
 */
package com.meltarix.portal.android.mail.draftsync.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import com.meltarix.portal.android.mail.draftsync.entities.Draft
import com.meltarix.portal.android.mail.draftsync.entities.DraftAttachment
import com.meltarix.portal.android.mail.draftsync.entities.Revision
import com.meltarix.portal.android.mail.draftsync.enums.DraftSyncState

@Dao
interface DraftDao {

    /**
     * Returns the new row id, which saveDraft uses as the draft id.
     */
    @Insert
    fun insertDraft(draft: Draft): Long

    @Query("select * from draft where id = :draftId")
    fun getDraft(draftId: Long): Draft?

    @Query("update draft set remoteUid = :remoteUid where id = :draftId")
    fun setRemoteUid(draftId: Long, remoteUid: String?)

    /** Revisions and their attachments go with the draft (foreign keys). */
    @Query("delete from draft where id = :draftId")
    fun deleteDraft(draftId: Long)

    @Insert
    fun insertRevision(revision: Revision): Long

    /**
     * Stores a revision with its attachments in one transaction and returns the revision's id.
     */
    @Transaction
    fun insertRevisionWithAttachments(revision: Revision, attachments: List<DraftAttachment>): Long {
        // Attachments arrive from DraftRepo with revisionId 0, so each copy is stamped with the
        // new revision's id first; a failure in either insert rolls both back.
        val revisionId = insertRevision(revision)
        insertAttachments(attachments.map { it.copy(revisionId = revisionId) })
        return revisionId
    }

    @Insert
    fun insertAttachments(attachments: List<DraftAttachment>)

    /**
     * Newest first, so firstOrNull gives the latest revision and drop(1) the older ones.
     */
    @Query("select * from revision where draftId = :draftId order by id desc")
    fun getRevisions(draftId: Long): List<Revision>

    /**
     * The correlated subquery keeps only each draft's highest revision id, e.g. revisions 10 and
     * 12 of one draft yield only 12; drafts are then ordered by that revision's save time.
     */
    @Query(
        "select revision.* from revision inner join draft on draft.id = revision.draftId " +
            "where draft.accountId = :accountId and revision.id = " +
            "(select max(latest.id) from revision as latest where latest.draftId = revision.draftId) " +
            "order by revision.timeSaved desc"
    )
    fun getLatestRevisions(accountId: Long): List<Revision>

    @Query("delete from revision where id = :revisionId")
    fun deleteRevision(revisionId: Long)

    @Query("update revision set syncState = :syncState where id = :revisionId")
    fun updateSyncState(revisionId: Long, syncState: DraftSyncState)
}
