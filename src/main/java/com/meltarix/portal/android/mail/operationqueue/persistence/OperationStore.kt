/*
 * Keeps queued operations as rows of one SQLite table. Each row holds the type name, the data as
 * JSON written by Jackson, the priority name, the creation time and the retry count.
 * OperationQueue inserts a row when an operation is added, updates the count after a RETRY and
 * deletes the row on SUCCESS or FAILED. loadOperations reads the rows in id order and rebuilds
 * each one through the OperationFactory. The store id links an object in memory to its row, so
 * insert or loadOperations must have set it before delete or updateRetryCount can match anything.
 */
package com.meltarix.portal.android.mail.operationqueue.persistence

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.DeserializationContext
import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.JsonDeserializer
import com.fasterxml.jackson.databind.JsonSerializer
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.databind.SerializerProvider
import com.fasterxml.jackson.databind.module.SimpleModule
import com.fasterxml.jackson.module.kotlin.registerKotlinModule
import com.meltarix.portal.android.mail.operationqueue.Operation
import com.meltarix.portal.android.mail.operationqueue.OperationData
import com.meltarix.portal.android.mail.operationqueue.OperationFactory
import com.meltarix.portal.android.mail.operationqueue.OperationPriority
import com.meltarix.portal.android.mail.operationqueue.OperationType
import com.meltarix.portal.android.mail.types.FolderType
import timber.log.Timber

/**
 * Keeps the queue's operations in a database of their own (file [storeName]), so that they
 * survive the process. Operations are read back in the order they were added.
 */
class OperationStore(
    context: Context,
    storeName: String,
    private val operationFactory: OperationFactory
) {

    /**
     * SQLiteOpenHelper opens or creates the file only on the first access to writableDatabase or
     * readableDatabase, so constructing the store touches no disk.
     */
    private val helper = object : SQLiteOpenHelper(context, storeName, null, VERSION) {
        override fun onCreate(db: SQLiteDatabase) {
            // AUTOINCREMENT makes ids rise and never be reused, even after deletes, so ordering by
            // id gives the order in which rows were inserted.
            db.execSQL(
                "CREATE TABLE $TABLE ($COLUMN_ID INTEGER PRIMARY KEY AUTOINCREMENT, $COLUMN_TYPE TEXT NOT NULL, " +
                    "$COLUMN_DATA TEXT NOT NULL, $COLUMN_PRIORITY TEXT NOT NULL, $COLUMN_CREATED_AT INTEGER NOT NULL, " +
                    "$COLUMN_RETRY_COUNT INTEGER NOT NULL DEFAULT 0)"
            )
        }

        // Only version 1 exists, so there is nothing to migrate; a schema change needs VERSION
        // raised and migration code here.
        override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) = Unit
    }

    /**
     * With FAIL_ON_UNKNOWN_PROPERTIES off, properties in stored JSON that the data class does not
     * accept are skipped instead of failing the whole row.
     */
    private val objectMapper = ObjectMapper()
        .registerKotlinModule()
        .registerModule(folderTypeModule())
        .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)

    /**
     * Stores the operation and gives it its store id.
     */
    fun insert(operation: Operation<out OperationData>): Long {
        val values = ContentValues().apply {
            put(COLUMN_TYPE, operation.getType().name)
            put(COLUMN_DATA, objectMapper.writeValueAsString(operation.data))
            put(COLUMN_PRIORITY, operation.data.priority.name)
            // created_at is kept in the row but plays no part in the ordering, which follows the
            // id.
            put(COLUMN_CREATED_AT, System.currentTimeMillis())
            put(COLUMN_RETRY_COUNT, operation.retryCount)
        }
        // insertOrThrow raises an SQLException instead of returning -1, so a failed insert leaves
        // addToQueue before the operation reaches the graph.
        val id = helper.writableDatabase.insertOrThrow(TABLE, null, values)
        // An operation that was never inserted keeps storeId 0, which matches no row because
        // AUTOINCREMENT ids start at 1.
        operation.storeId = id
        return id
    }

    fun delete(operation: Operation<out OperationData>) {
        // Deleting an id that has no row changes nothing.
        helper.writableDatabase.delete(TABLE, "$COLUMN_ID = ?", arrayOf(operation.storeId.toString()))
    }

    fun updateRetryCount(operation: Operation<out OperationData>) {
        val values = ContentValues().apply { put(COLUMN_RETRY_COUNT, operation.retryCount) }
        // Only the count is rewritten; type, data and priority stay as they were inserted.
        helper.writableDatabase.update(TABLE, values, "$COLUMN_ID = ?", arrayOf(operation.storeId.toString()))
    }

    fun getEntities(): List<OperationStoreEntity> {
        val entities = mutableListOf<OperationStoreEntity>()
        // Oldest rows come first, so the graph is rebuilt in its original queue order, which its
        // dependency checks depend on.
        helper.readableDatabase.query(TABLE, null, null, null, null, null, "$COLUMN_ID ASC").use { cursor ->
            while (cursor.moveToNext()) {
                entities.add(
                    OperationStoreEntity(
                        id = cursor.getLong(cursor.getColumnIndexOrThrow(COLUMN_ID)),
                        operationType = OperationType(cursor.getString(cursor.getColumnIndexOrThrow(COLUMN_TYPE))),
                        operationData = cursor.getString(cursor.getColumnIndexOrThrow(COLUMN_DATA)),
                        priority = OperationPriority.valueOf(cursor.getString(cursor.getColumnIndexOrThrow(COLUMN_PRIORITY))),
                        createdAt = cursor.getLong(cursor.getColumnIndexOrThrow(COLUMN_CREATED_AT)),
                        retryCount = cursor.getInt(cursor.getColumnIndexOrThrow(COLUMN_RETRY_COUNT))
                    )
                )
            }
        }
        return entities
    }

    /**
     * Rebuilds every stored operation through the factory. One that cannot be rebuilt (unknown
     * type, unreadable data) would never run, so it is dropped from the store.
     */
    fun loadOperations(): List<Operation<out OperationData>> = getEntities().mapNotNull { entity ->
        try {
            // The factory names the data class from the entity's type, and Jackson reads the JSON
            // into that class; if either step throws, the catch below handles it.
            val data = objectMapper.readValue(entity.operationData, operationFactory.mapOperationDataClass(entity))
            operationFactory.createOperation(entity, data).also {
                // Carrying the row id over lets later deletes and updates hit this row, and the
                // retry count continues from its stored value.
                it.storeId = entity.id
                it.retryCount = entity.retryCount
            }
        } catch (e: Exception) {
            Timber.e(e, "Dropping stored operation %s of type %s", entity.id, entity.operationType.name)
            // Deleting the row during the load means later loads no longer meet it; returning null
            // leaves it out of the list through mapNotNull.
            helper.writableDatabase.delete(TABLE, "$COLUMN_ID = ?", arrayOf(entity.id.toString()))
            null
        }
    }

    /**
     * Folder types are singletons: they are written as their value and read back as the same
     * object.
     */
    private fun folderTypeModule() = SimpleModule().apply {
        // A folder type is written as a bare JSON number, its value.
        addSerializer(FolderType::class.java, object : JsonSerializer<FolderType>() {
            override fun serialize(value: FolderType, gen: JsonGenerator, serializers: SerializerProvider) =
                gen.writeNumber(value.value)
        })
        val deserializer = object : JsonDeserializer<FolderType>() {
            // A number for which fromValue finds no folder type becomes a Jackson mapping
            // exception, which loadOperations catches, so that row is dropped.
            override fun deserialize(p: JsonParser, ctxt: DeserializationContext): FolderType =
                FolderType.fromValue(p.intValue) ?: throw ctxt.weirdNumberException(
                    p.intValue, FolderType::class.java, "unknown folder type"
                )
        }
        addDeserializer(FolderType::class.java, deserializer)
        // Jackson chooses a deserializer by the declared type, so registering the same one under
        // ImapFolder covers properties declared with that subtype; the cast changes only the
        // generic type.
        @Suppress("UNCHECKED_CAST")
        addDeserializer(FolderType.ImapFolder::class.java, deserializer as JsonDeserializer<FolderType.ImapFolder>)
    }

    /**
     * The table and column names make up the schema inside existing store files, so renaming one
     * stops old rows from being read.
     */
    companion object {
        private const val VERSION = 1
        private const val TABLE = "operations"
        private const val COLUMN_ID = "_id"
        private const val COLUMN_TYPE = "operation_type"
        private const val COLUMN_DATA = "operation_data"
        private const val COLUMN_PRIORITY = "priority"
        private const val COLUMN_CREATED_AT = "created_at"
        private const val COLUMN_RETRY_COUNT = "retry_count"
    }
}
