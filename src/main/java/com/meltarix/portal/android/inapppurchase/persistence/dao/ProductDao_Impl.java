/*
 * Reads and writes ProductEntity rows and builds an entry point's page data. Inserts and updates
 * fill all fourteen columns through one shared binder, in COLUMNS order. The read path loads the
 * EntryPoint row, then its products through the cross-reference table, then each product's
 * highlights. It does this inside one transaction, so all three queries see the same data. The
 * converter turns the productIds list into its stored text and back again.
 */
package com.meltarix.portal.android.inapppurchase.persistence.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.meltarix.portal.android.inapppurchase.data.CrownType;
import com.meltarix.portal.android.inapppurchase.persistence.entities.EntryPointEntity;
import com.meltarix.portal.android.inapppurchase.persistence.entities.EntryPointWithProduct;
import com.meltarix.portal.android.inapppurchase.persistence.entities.HighlightEntity;
import com.meltarix.portal.android.inapppurchase.persistence.entities.ProductEntity;
import com.meltarix.portal.android.inapppurchase.persistence.entities.ProductWithDetails;
import com.meltarix.portal.android.inapppurchase.persistence.entities.ProductsDatabaseRoomConverter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

/**
 * Room DAO for the ProductEntity table. Every write runs in its own transaction.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ProductDao_Impl extends ProductDao {
  // This column order fixes bind indexes 1 to 14 in __bindProductEntity and cursor indexes 0 to 13
  // in __fetchProducts. Reordering one without the others shifts every value into the wrong field.
  private static final String COLUMNS = "`idInCocos`,`playStoreProductId`,`title`,`description`,`image`,`price`,`subscriptionPeriod`,`freeTrialPeriod`,`crownType`,`hidePurchaseButton`,`contractUrl`,`moduleType`,`productIds`,`priceAmountMicros`";

  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ProductEntity> __insertionAdapterOfProductEntity;

  // One converter instance serves both directions: writing productIds in the binder and reading it
  // back in __productIdsOf and the entry point query.
  private final ProductsDatabaseRoomConverter __productsDatabaseRoomConverter = new ProductsDatabaseRoomConverter();

  private final EntityDeletionOrUpdateAdapter<ProductEntity> __deletionAdapterOfProductEntity;

  private final EntityDeletionOrUpdateAdapter<ProductEntity> __updateAdapterOfProductEntity;

  private final SharedSQLiteStatement __preparedStmtOfClear;

  public ProductDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfProductEntity = new EntityInsertionAdapter<ProductEntity>(__db) {
      @Override
      protected String createQuery() {
        // With INSERT OR IGNORE, a row whose idInCocos already exists is left unchanged, and that
        // insert reports -1 instead of a row id.
        return "INSERT OR IGNORE INTO `ProductEntity` (" + COLUMNS + ") VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, ProductEntity value) {
        __bindProductEntity(statement, value);
      }
    };
    this.__deletionAdapterOfProductEntity = new EntityDeletionOrUpdateAdapter<ProductEntity>(__db) {
      @Override
      protected String createQuery() {
        return "DELETE FROM `ProductEntity` WHERE `idInCocos` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, ProductEntity value) {
        // The delete matches on the primary key only, so every other field of the passed entity is
        // ignored.
        statement.bindString(1, value.getIdInCocos());
      }
    };
    this.__updateAdapterOfProductEntity = new EntityDeletionOrUpdateAdapter<ProductEntity>(__db) {
      @Override
      protected String createQuery() {
        return "UPDATE OR ABORT `ProductEntity` SET `idInCocos` = ?,`playStoreProductId` = ?,`title` = ?,`description` = ?,`image` = ?,`price` = ?,`subscriptionPeriod` = ?,`freeTrialPeriod` = ?,`crownType` = ?,`hidePurchaseButton` = ?,`contractUrl` = ?,`moduleType` = ?,`productIds` = ?,`priceAmountMicros` = ? WHERE `idInCocos` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, ProductEntity value) {
        __bindProductEntity(statement, value);
        // Index 15 is the WHERE clause's idInCocos, bound after the fourteen SET values. Because
        // the SET also writes idInCocos from the same entity, the row keeps its key.
        statement.bindString(15, value.getIdInCocos());
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The same compiled statement is reused across clear calls, obtained through acquire and
        // returned through release.
        final String _query = "DELETE FROM ProductEntity WHERE moduleType = ?";
        return _query;
      }
    };
  }

  private void __bindProductEntity(SupportSQLiteStatement statement, ProductEntity value) {
    statement.bindString(1, value.getIdInCocos());
    statement.bindString(2, value.getPlayStoreProductId());
    statement.bindString(3, value.getTitle());
    statement.bindString(4, value.getDescription());
    statement.bindString(5, value.getImage());
    statement.bindString(6, value.getPrice());
    statement.bindString(7, value.getSubscriptionPeriod());
    statement.bindString(8, value.getFreeTrialPeriod());
    // The crown type is stored as its enum constant name and turned back into the enum with
    // CrownType.valueOf in __fetchProducts.
    statement.bindString(9, value.getCrownType().name());
    // The Boolean is stored as 1 or 0 and read back as true for any non-zero value.
    statement.bindLong(10, value.getHidePurchaseButton() ? 1 : 0);
    if (value.getContractUrl() == null) {
      statement.bindNull(11);
    } else {
      statement.bindString(11, value.getContractUrl());
    }
    if (value.getModuleType() == null) {
      statement.bindNull(12);
    } else {
      statement.bindString(12, value.getModuleType());
    }
    // The converter turns the id list into one text value. A null result binds SQL NULL.
    final String _productIds = __productsDatabaseRoomConverter.fromStringListToString(value.getProductIds());
    if (_productIds == null) {
      statement.bindNull(13);
    } else {
      statement.bindString(13, _productIds);
    }
    statement.bindLong(14, value.getPriceAmountMicros());
  }

  @Override
  public long insert(final ProductEntity obj) {
    // Refuses to run inside a suspending Room transaction, because this blocking call opens a
    // transaction of its own.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the new row id, or -1 when the ignore rule skipped a duplicate key.
      long _result = __insertionAdapterOfProductEntity.insertAndReturnId(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insert(final List<? extends ProductEntity> obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns one id per element in input order. For example, inserting [A, B] when A already
      // exists gives [-1, id of B].
      List<Long> _result = __insertionAdapterOfProductEntity.insertAndReturnIdsList(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final List<? extends ProductEntity> obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the keyed delete once per element. An entity with no matching row simply deletes
      // nothing.
      __deletionAdapterOfProductEntity.handleMultiple(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final List<? extends ProductEntity> obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If UPDATE OR ABORT hits a constraint, it throws before setTransactionSuccessful. The
      // finally block then ends the transaction without committing any of the list.
      __updateAdapterOfProductEntity.handleMultiple(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertOrUpdate(final List<? extends ProductEntity> objList) {
    __db.beginTransaction();
    try {
      // The inherited ProductDao logic runs inside this transaction, so all of its inserts and
      // updates commit together or not at all.
      super.insertOrUpdate(objList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clear(final String moduleType) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
    int _argIndex = 1;
    // A null binds SQL NULL, and because moduleType = NULL is never true in SQL, clear(null)
    // deletes no rows.
    if (moduleType == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, moduleType);
    }
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // The statement is returned for reuse even when the delete or the transaction throws.
      __preparedStmtOfClear.release(_stmt);
    }
  }

  // The entry point row, its linked products (through the cross-ref table) and each product's
  // highlights are read in one transaction. Resumes with null when no entry point matches.
  @Override
  public Object getProductsForEntryPoint(final String entryPointName,
      final Continuation<? super EntryPointWithProduct> continuation) {
    // The selected column order matches the EntryPointEntity constructor arguments read by cursor
    // index below.
    final String _sql = "SELECT entryPointId, preSelectedProductId, bestSellerProductId, specialProductId, productIdsSorted, campaign, variant, moduleType FROM EntryPoint WHERE entryPointId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindString(1, entryPointName);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The true flag marks the work as transactional. CoroutinesRoom.execute runs the callable off
    // the calling coroutine and resumes it with the result. The cancellation signal lets coroutine
    // cancellation stop the running query.
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<EntryPointWithProduct>() {
      @Override
      public EntryPointWithProduct call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final EntryPointWithProduct _result;
            // entryPointId is the primary key, so at most one row matches. When nothing matches,
            // the result is null.
            if (_cursor.moveToFirst()) {
              final EntryPointEntity _tmpEntryPoint = new EntryPointEntity(
                  _cursor.getString(0),
                  _cursor.getString(1),
                  _cursor.getString(2),
                  _cursor.isNull(3) ? null : _cursor.getString(3),
                  __productsDatabaseRoomConverter.fromStringToStringList(_cursor.isNull(4) ? null : _cursor.getString(4)),
                  _cursor.getString(5),
                  _cursor.getString(6),
                  _cursor.isNull(7) ? null : _cursor.getString(7));
              // Products and their highlights are loaded while the transaction is still open, so
              // they belong to the same snapshot as the entry point row.
              _result = new EntryPointWithProduct(_tmpEntryPoint, __fetchProducts(_tmpEntryPoint.getEntryPointId()));
            } else {
              _result = null;
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            // The cursor is closed and the statement released in every case, including when
            // building an entity throws.
            _cursor.close();
            _statement.release();
          }
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  private List<ProductWithDetails> __fetchProducts(final String entryPointId) {
    // Prefixes each column with the alias p. For example, "`idInCocos`,`playStoreProductId`"
    // becomes "`idInCocos`,p.`playStoreProductId`", and the leading "p." covers the first column.
    // This keeps the column order of COLUMNS for the cursor reads below.
    final String _sql = "SELECT p." + COLUMNS.replace("`,`", "`,p.`") + " FROM ProductEntity p INNER JOIN EntryPointProductXRefEntity x ON p.idInCocos = x.productId WHERE x.entryPointId = ?";
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, 1);
    _stmt.bindString(1, entryPointId);
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // The list is sized from the row count, so it does not grow while filling.
      final List<ProductWithDetails> _result = new ArrayList<ProductWithDetails>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        // Cursor indexes 0 to 13 follow COLUMNS. An unknown crown name makes CrownType.valueOf
        // throw IllegalArgumentException, which ends the whole read.
        final ProductEntity _product = new ProductEntity(
            _cursor.getString(0), _cursor.getString(1), _cursor.getString(2), _cursor.getString(3),
            _cursor.getString(4), _cursor.getString(5), _cursor.getString(6), _cursor.getString(7),
            CrownType.valueOf(_cursor.getString(8)), _cursor.getInt(9) != 0,
            _cursor.isNull(10) ? null : _cursor.getString(10),
            _cursor.isNull(11) ? null : _cursor.getString(11),
            __productIdsOf(_cursor.isNull(12) ? null : _cursor.getString(12)),
            _cursor.getLong(13));
        // Each product triggers its own highlights query, so an entry point with N products costs
        // N extra queries.
        _result.add(new ProductWithDetails(_product, __fetchHighlights(_product.getIdInCocos())));
      }
      return _result;
    } finally {
      _cursor.close();
      _stmt.release();
    }
  }

  private List<HighlightEntity> __fetchHighlights(final String productId) {
    // Highlight ids are autoincrement, so ordering by id returns highlights in the order they were
    // inserted.
    final String _sql = "SELECT id, productId, text, type, moduleType FROM ProductHighlights WHERE productId = ? ORDER BY id";
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, 1);
    _stmt.bindString(1, productId);
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final List<HighlightEntity> _result = new ArrayList<HighlightEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(new HighlightEntity(_cursor.getLong(0), _cursor.getString(1), _cursor.getString(2),
            _cursor.getInt(3), _cursor.isNull(4) ? null : _cursor.getString(4)));
      }
      return _result;
    } finally {
      _cursor.close();
      _stmt.release();
    }
  }

  // Room needs no type converters for this DAO, because the converter instance is called directly.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  private List<String> __productIdsOf(final String value) {
    final List<String> _list = __productsDatabaseRoomConverter.fromStringToStringList(value);
    // A NULL stored value becomes an empty list, so a ProductEntity read here never holds a null
    // productIds list.
    return _list == null ? java.util.Collections.<String>emptyList() : _list;
  }
}
