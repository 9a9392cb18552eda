package com.meltarix.portal.mail.maillist.helper.contacts

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import coil.ImageLoader
import coil.decode.SvgDecoder
import coil.request.ImageRequest
import coil.request.SuccessResult
import coil.transform.CircleCropTransformation
import com.meltarix.portal.android.lib.string.StringUtils
import com.meltarix.portal.android.lib.util.DeviceUtils
import com.meltarix.portal.android.lib.util.Optional
import com.meltarix.portal.android.mail.trusteddialog.TrustedConfiguration
import com.meltarix.portal.mail.maillist.data.MailListMailItem
import com.meltarix.portal.mail.maillist.helper.Address
import com.meltarix.portal.mail.maillist.helper.AddressWrapper
import com.meltarix.portal.mail.maillist.ui.contactview.ColorGenerator
import com.meltarix.portal.mail.maillist.ui.contactview.TextDrawable
import dagger.Reusable
import kotlinx.coroutines.runBlocking
import timber.log.Timber
import java.util.HashMap

/**
 * This class is responsible for extracting information for a contact like
 * a color, an image or an icon.
 * Data is read from local address book and a trusted configuration.
 */
@Reusable
class ContactBadgeHelper(
        private val addressWrapper: AddressWrapper,
        private val contacts: Contacts,
        private val fallbackCharacterExtractor: ContactBadgeCharacterExtractor,
        private val context: Context
) {
    companion object {
        private const val DEFAULT_CONTACT_COLOR = "Default contact color"
    }

    /**
     * Keyed by the raw identifier string. It holds only address-book photos, never trusted
     * avatars, and lives until clearCachedContactPictureUris.
     */
    private val contactPhotoUriMap: MutableMap<String, Uri?> = HashMap()

    /**
     * Create an optional with a picture for a contact.
     *
     * @param contactIdentifier Typically sender of an e-mail.
     * @return A picture contained in an Optional or an empty one.
     */
    fun createContactPictureOptional(contactIdentifier: String?, trustedConfiguration: TrustedConfiguration): Optional<Uri> {
        val contactPictureUri = createContactPicture(contactIdentifier, trustedConfiguration)
        // A null Uri becomes an empty Optional.
        return contactPictureUri?.let { Optional.ofNullable(it) } ?: Optional.empty()
    }

    /**
     * Create a Uri to a contact picture.
     *
     * @param contactIdentifier Typically sender of an e-mail.
     * @return A picture.
     */
    fun createContactPicture(contactIdentifier: String?, trustedConfiguration: TrustedConfiguration): Uri? {
        // With a trusted logo, a null identifier returns null and never falls back to the address
        // book.
        if (trustedConfiguration.shouldShowTrustedAvatarLogo()) {
            if (contactIdentifier != null) {
                val avatarUri = Uri.parse(trustedConfiguration.trustedAvatarUrl)
                Timber.d("Mail is newsletter, look up %s on CDN for a logo with uri %s", contactIdentifier, avatarUri)
                return avatarUri
            }
        } else {
            // Only the first parsed address is used. It is lowercased, so lookups and colors
            // ignore letter case.
            val addresses = addressWrapper.parseUnencoded(contactIdentifier)
            if (addresses.isNotEmpty()) {
                val mail = addresses[0].address!!.lowercase()
                contacts.getPhotoUri(mail)?.let {
                    if (contactIdentifier != null) {
                        // Only hits are cached. A missing photo is looked up again on every call.
                        contactPhotoUriMap[contactIdentifier] = it
                    }
                    return it
                }
            }
        }
        return null
    }

    /**
     * Find a contact picture Uri if it was already requested and return it.
     * The returned value might be null.
     *
     * Currently only contact pictures are cached.
     *
     * @param sender The sender of a contact.
     * @return Null if no picture is stored or the request picture.
     */
    fun findCachedContactPictureUri(sender: String?): Uri? = contactPhotoUriMap[sender]

    /**
     * Creates a consistent, unique color attached to the sender.
     * If possible the email address is used. Else a default color is used.
     */
    fun generateContactColor(sender: String?): Int {
        val color: Int
        val addresses: Array<Address> = addressWrapper.parseUnencoded(sender)
        color = if (addresses.isNotEmpty()) {
            // The same address always maps to the same color. Senders that cannot be parsed all
            // share the color of DEFAULT_CONTACT_COLOR.
            ColorGenerator.MATERIAL.getColor(addresses[0].address!!.lowercase())
        } else {
            ColorGenerator.MATERIAL.getColor(DEFAULT_CONTACT_COLOR)
        }
        return color
    }

    /**
     * Generates a circular image from a character
     * @return input character (uppercase) with a circular background in the colorGenerator
     */
    @JvmOverloads
    fun generateCharacterDrawable(sender: String?, backgroundColor: Int, textColor: Int, dimensionSize: Int = -1): Drawable {
        // Yields "?" when the sender has no usable letter or digit.
        val firstCharacter = fallbackCharacterExtractor.extract(sender)
        return TextDrawable
                .builder(context)
                .beginConfig()
                .textColor(textColor)
                .toUpperCase()
                .width(dimensionSize)
                .height(dimensionSize)
                .endConfig()
                .buildRound(firstCharacter, backgroundColor)
    }

    fun generateCharacterBitmap(sender: String?, backgroundColor: Int, textColor: Int, dimensionSize: Int): Bitmap {
        // dimensionSize is in dp here and converted to px, whereas generateCharacterDrawable takes
        // the size as given.
        return drawableToBitmap(generateCharacterDrawable(sender, backgroundColor, textColor, DeviceUtils.dpToPx(context, dimensionSize)))
    }

    private fun drawableToBitmap(drawable: Drawable): Bitmap {
        if (drawable is BitmapDrawable) {
            // The drawable's own bitmap is returned as is, not copied.
            return drawable.bitmap
        }

        // Bitmap.createBitmap throws for a width or height of zero or less, so the drawable must
        // report a positive intrinsic size.
        val bitmap = Bitmap.createBitmap(drawable.intrinsicWidth, drawable.intrinsicHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)

        return bitmap
    }

    /**
     * When the recipient is important the badge follows mail.to, otherwise mail.from; a trusted
     * logo id overrides both.
     */
    fun extractBadgeIdentifier(mail: MailListMailItem, isRecipientImportant: Boolean): String? {
        return extractBadgeIdentifier(
                mail.trustedLogoId,
                if (isRecipientImportant) {
                    mail.to
                } else {
                    mail.from
                }
        )
    }

    fun extractBadgeIdentifier(trustedLogoId: String?, sender: String?): String? {
        // Unless StringUtils reports the logo id as empty, it takes precedence over the sender.
        return if (StringUtils.isEmpty(trustedLogoId)) {
            sender
        } else {
            trustedLogoId
        }
    }

    fun clearCachedContactPictureUris() {
        contactPhotoUriMap.clear()
    }

    /**
     * Loads the image behind the Uri synchronously, cropped to a circle.
     * @return The bitmap, or null if loading failed or the result is no bitmap.
     */
    fun loadToBitmap(context: Context, uri: Uri): Bitmap? {
        // A new loader is created on every call.
        val imageLoader = ImageLoader(context)
        // Hardware bitmaps are disabled so the result can be drawn on a software Canvas and read;
        // the SVG decoder lets vector logos load.
        val request = ImageRequest.Builder(context)
            .data(uri)
            .transformations(CircleCropTransformation())
            .decoderFactory(SvgDecoder.Factory())
            .allowHardware(false)
            .build()
        // Blocks the calling thread until the request completes, so callers must not be on the
        // main thread.
        return runBlocking {
            (imageLoader.execute(request) as? SuccessResult)
                ?.drawable?.let { it as? BitmapDrawable }?.bitmap
        }
    }
}
