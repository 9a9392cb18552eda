/*
 * Reads the discount offer rows stored for a set of mail ids, matched through an SQL IN clause on
 * mailId.
 */
package com.meltarix.portal.android.database.room.dao

import androidx.room.Dao
import androidx.room.Query
import com.meltarix.portal.android.database.room.entities.TrustedDialogDiscountOfferEntity

@Dao
interface TrustedDialogDiscountOfferDao {

    @Query("select * from trusted_dialog_discount_offer_entity where mailId in (:mailIds)")
    fun getTrustedDialogDiscountOffers(mailIds: List<Long>): List<TrustedDialogDiscountOfferEntity>
}
