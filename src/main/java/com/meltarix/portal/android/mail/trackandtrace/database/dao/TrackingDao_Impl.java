/*
 * Implements TrackingDao with a single INSERT OR REPLACE adapter that binds all fourteen Tracking
 * columns of each entity. Nullable text goes through bindText. Dates go through bindDate, which
 * converts them with RoomConverters and binds SQL NULL when the result is null. A whole list is
 * written in one transaction.
 */
package com.meltarix.portal.android.mail.trackandtrace.database.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.meltarix.portal.android.mail.trackandtrace.database.RoomConverters;
import com.meltarix.portal.android.mail.trackandtrace.database.entities.tables.TrackingEntity;

import java.util.Collections;
import java.util.Date;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TrackingDao_Impl extends TrackingDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<TrackingEntity> __insertionAdapterOfTrackingEntity;

  // A single converter instance that bindDate uses for every date column.
  private final RoomConverters __roomConverters = new RoomConverters();

  public TrackingDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTrackingEntity = new EntityInsertionAdapter<TrackingEntity>(__db) {
      @Override
      protected String createQuery() {
        // Parameters 1 to 14 here must match the bind indexes below.
        return "INSERT OR REPLACE INTO `Tracking` (`id`,`shipmentId`,`carrier`,`trackingId`,`timestamp`,`country`,`location`,`carrierMessage`,`commonMessage`,`trackingState`,`trackingStateDetailed`,`estimatedDeliveryDate`,`estimatedDeliveryTimeFrom`,`estimatedDeliveryTimeTo`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final TrackingEntity value) {
        // id and shipmentId use bindString directly, which throws on null; every other column goes
        // through a helper that binds null.
        stmt.bindString(1, value.getId());
        stmt.bindString(2, value.getShipmentId());
        bindText(stmt, 3, value.getCarrier());
        bindText(stmt, 4, value.getTrackingId());
        bindDate(stmt, 5, value.getTimestamp());
        bindText(stmt, 6, value.getCountry());
        bindText(stmt, 7, value.getLocation());
        bindText(stmt, 8, value.getCarrierMessage());
        bindText(stmt, 9, value.getCommonMessage());
        bindText(stmt, 10, value.getTrackingState());
        bindText(stmt, 11, value.getTrackingStateDetailed());
        bindDate(stmt, 12, value.getEstimatedDeliveryDate());
        bindDate(stmt, 13, value.getEstimatedDeliveryTimeFrom());
        bindDate(stmt, 14, value.getEstimatedDeliveryTimeTo());
      }
    };
  }

  private static void bindText(final SupportSQLiteStatement stmt, final int index, final String value) {
    if (value == null) {
      stmt.bindNull(index);
    } else {
      stmt.bindString(index, value);
    }
  }

  private void bindDate(final SupportSQLiteStatement stmt, final int index, final Date value) {
    // dateToTimestamp decides the stored number; a null result is stored as SQL NULL.
    final Long _tmp = __roomConverters.dateToTimestamp(value);
    if (_tmp == null) {
      stmt.bindNull(index);
    } else {
      stmt.bindLong(index, _tmp);
    }
  }

  @Override
  public void insertAndReplace(final List<TrackingEntity> trackings) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the statement once per entity; they commit together, and if any one throws, none of
      // them is kept.
      __insertionAdapterOfTrackingEntity.insert(trackings);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns an empty list; the converter this class uses is created in the class itself.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
