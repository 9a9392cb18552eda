/*
 * Signals that opening a file URI failed, naming that URI in the exception message.
 */
package com.meltarix.portal.mailview.helper

class FileUriOpeningException(fileUri: String): Exception("Opening $fileUri failed")
