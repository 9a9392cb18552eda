package com.meltarix.portal.android.database.room.entities

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey

/**
 * Marks a stored mail that carries schema.org markup; the row goes with its mail.
 */
@Entity(
    tableName = "schema_org_mail_id_entity",
    foreignKeys = [
        ForeignKey(
            entity = MailEntity::class,
            parentColumns = ["id"],
            childColumns = ["mailId"],
            onUpdate = ForeignKey.CASCADE,
            onDelete = ForeignKey.CASCADE
        )
    ]
)
data class SchemaOrgMailIdEntity(
    @PrimaryKey
    val mailId: Long
)
