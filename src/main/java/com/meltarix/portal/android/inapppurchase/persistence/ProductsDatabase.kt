/*
 * Defines the Room database for products, their highlights, entry points and the links between
 * entry points and products, and hands out one DAO per table. Schema version 2 is reached from
 * version 1 by an automatic migration whose only custom step is a table rename.
 */
package com.meltarix.portal.android.inapppurchase.persistence

import androidx.room.AutoMigration
import androidx.room.Database
import androidx.room.RenameTable
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import androidx.room.migration.AutoMigrationSpec
import com.meltarix.portal.android.inapppurchase.persistence.dao.EntryPointDao
import com.meltarix.portal.android.inapppurchase.persistence.dao.EntryPointProductXRefDao
import com.meltarix.portal.android.inapppurchase.persistence.dao.HighlightDao
import com.meltarix.portal.android.inapppurchase.persistence.dao.ProductDao
import com.meltarix.portal.android.inapppurchase.persistence.entities.EntryPointEntity
import com.meltarix.portal.android.inapppurchase.persistence.entities.EntryPointProductXRefEntity
import com.meltarix.portal.android.inapppurchase.persistence.entities.HighlightEntity
import com.meltarix.portal.android.inapppurchase.persistence.entities.ProductEntity
import com.meltarix.portal.android.inapppurchase.persistence.entities.ProductsDatabaseRoomConverter

/**
 * Room builds the step from 1 to 2 from the exported schemas and applies the spec's rename, so
 * existing rows keep their data under the new table name.
 */
@Database(
    entities = [ProductEntity::class, HighlightEntity::class, EntryPointProductXRefEntity::class, EntryPointEntity::class],
    version = 2,
    views = [],
    autoMigrations = [AutoMigration(from = 1, to = 2, spec = ProductsDatabase.RenameSkuColumnInProductsTableMigration::class)]
)
/**
 * Room uses this converter for fields it cannot store directly, such as the List<String> in
 * EntryPointEntity.
 */
@TypeConverters(ProductsDatabaseRoomConverter::class)
internal abstract class ProductsDatabase : RoomDatabase() {
    abstract fun productHighlightsDao(): HighlightDao

    abstract fun productsDao(): ProductDao

    abstract fun entryPointDao(): EntryPointDao

    abstract fun entryPointProductXRefDao(): EntryPointProductXRefDao

    @RenameTable(fromTableName = "CrossApProduct", toTableName = "ProductEntity")
    class RenameSkuColumnInProductsTableMigration : AutoMigrationSpec
}
