package com.meltarix.android.pcl.local

import android.content.Context
import com.meltarix.android.pcl.model.PCLMessage
import com.meltarix.android.pcl.persistance.PclDatabase
import com.meltarix.android.pcl.persistance.PclDatabaseProvider

/**
 * Saves, reads and deletes the PCL messages the app creates itself, in the same database the
 * downloaded ones are kept in.
 */
class LocalPCLManager(context: Context, databaseName: String) {

    private val pclDatabase: PclDatabase = PclDatabaseProvider.getInstance().getPclDatabase(context, databaseName)

    /**
     * Replaces any stored message with the same id.
     */
    fun saveLocalPclMessage(message: PCLMessage) {
        pclDatabase.save(message)
    }

    fun deleteLocalPCLMessage(idProvider: LocalPclIdProvider) {
        pclDatabase.delete(idProvider.getLocalPclId())
    }

    fun queryPclMessageById(idProvider: LocalPclIdProvider): PCLMessage? {
        return pclDatabase.queryById(idProvider.getLocalPclId())
    }

    /**
     * Clears the user's reaction, so the message may be displayed again.
     */
    fun resetUserAction(message: PCLMessage) {
        message.userAction = null
        pclDatabase.save(message)
    }
}
