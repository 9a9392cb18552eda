package com.meltarix.portal.commands.mail.rest

/**
 * This Exception is thrown if a folder could not be found.
 */
class FolderNotFoundException(folderName: String) :
    Exception("Folder $folderName could not be found")
