/*
 * Reads trusted dialog image rows for chosen mails, and lists each mail id that has at least one
 * such row.
 */
package com.meltarix.portal.android.database.room.dao

import androidx.room.Dao
import androidx.room.Query
import com.meltarix.portal.android.database.room.entities.TrustedDialogImageEntity

@Dao
interface TrustedDialogImageDao {

    @Query("select * from trusted_dialog_image_entity where mailId in (:mailIds)")
    fun getTrustedDialogImages(mailIds: List<Long>): List<TrustedDialogImageEntity>

    @Query("select distinct mailId from trusted_dialog_image_entity")
    fun getMailIdsWithTrustedImages(): List<Long>
}
