/*
 * Works out an attachment's kind once, in the constructor, from the lowercased content type and
 * file-name extension, and exposes that kind's icon and a localized "kind, size" line. The label
 * string is resolved then with the constructor's context, so later calls only format the size.
 */
package com.meltarix.portal.android.mail.mailutils

import android.content.Context
import android.text.format.Formatter
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * What an attachment row shows for a file: its kind (from the content type, else the file name's
 * extension) as a label and an icon.
 */
class FileTypeInfoRes(context: Context, contentType: String, fileName: String) {

    private enum class Kind(@StringRes val label: Int, @DrawableRes val icon: Int) {
        IMAGE(R.string.file_type_image, R.drawable.file_type_icon_image),
        PDF(R.string.file_type_pdf, R.drawable.file_type_icon_document),
        TEXT(R.string.file_type_text, R.drawable.file_type_icon_document),
        AUDIO(R.string.file_type_audio, R.drawable.file_type_icon_generic),
        VIDEO(R.string.file_type_video, R.drawable.file_type_icon_generic),
        ARCHIVE(R.string.file_type_archive, R.drawable.file_type_icon_generic),
        OTHER(R.string.file_type_other, R.drawable.file_type_icon_generic)
    }

    /**
     * A name without a dot gives an empty extension, which matches no set, so only the content
     * type decides; "backup.tar.gz" gives "gz".
     */
    private val kind: Kind = kindOf(contentType.lowercase(), fileName.substringAfterLast('.', "").lowercase())

    @DrawableRes
    val iconRes: Int = kind.icon

    private val label: String = context.getString(kind.label)

    /** E.g. "PDF, 1.2 MB". */
    fun getFileTypeAndSizeText(context: Context, size: Long): String =
        context.getString(R.string.file_type_and_size, label, Formatter.formatShortFileSize(context, size))

    /**
     * Branches are tried top to bottom and each accepts either signal, so the first hit wins:
     * "text/plain" with "photo.JPG" becomes IMAGE, and "application/octet-stream" with
     * "report.pdf" becomes PDF.
     */
    private fun kindOf(contentType: String, extension: String): Kind = when {
        contentType.startsWith("image/") || extension in setOf("jpg", "jpeg", "png", "gif", "webp", "heic") -> Kind.IMAGE
        contentType == "application/pdf" || extension == "pdf" -> Kind.PDF
        contentType.startsWith("text/") || extension in setOf("txt", "csv", "html") -> Kind.TEXT
        contentType.startsWith("audio/") || extension in setOf("mp3", "m4a", "wav", "ogg") -> Kind.AUDIO
        contentType.startsWith("video/") || extension in setOf("mp4", "mov", "mkv", "webm") -> Kind.VIDEO
        contentType in setOf("application/zip", "application/x-7z-compressed") || extension in setOf("zip", "7z", "rar", "gz") ->
            Kind.ARCHIVE
        else -> Kind.OTHER
    }
}
