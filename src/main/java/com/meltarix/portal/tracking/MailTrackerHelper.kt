package com.meltarix.portal.tracking

import com.meltarix.portal.android.mail.tracking.TrackerSection
import com.meltarix.portal.android.mail.types.FolderType
import com.meltarix.portal.modules.ModuleType

object MailTrackerHelper {

    @JvmStatic
    fun getClickPixelForTab(tabName: ModuleType): TrackerSection {
        // Every module other than news reader and online storage falls back to the mail pixel.
        return when (tabName) {
            ModuleType.NEWS_READER -> MailTrackerSections.HOSTACTIVITY_TAB_CLICK_NEWS
            ModuleType.ONLINE_STORAGE -> MailTrackerSections.HOSTACTIVITY_TAB_CLICK_FILE
            else -> MailTrackerSections.HOSTACTIVITY_TAB_CLICK_MAIL
        }
    }

    @JvmStatic
    fun getSelectedPixelForTab(tabName: ModuleType): TrackerSection {
        return when (tabName) {
            ModuleType.NEWS_READER -> MailTrackerSections.HOSTACTIVITY_TAB_SELECTED_NEWS
            ModuleType.ONLINE_STORAGE -> MailTrackerSections.HOSTACTIVITY_TAB_SELECTED_FILE
            else -> MailTrackerSections.HOSTACTIVITY_TAB_SELECTED_MAIL
        }
    }

    /**
     * Return pixel param value for the UI variant.
     *
     * @param dismissedAttentionMessage true if the attention message was dismissed.
     */
    @JvmStatic
    fun clickSelectionPixelLabel(dismissedAttentionMessage: Boolean): String {
        // Gives "uivariant=with_dot" when true and "uivariant=default" when false.
        return "uivariant=${if (dismissedAttentionMessage) "with_dot" else "default"}"
    }

    /**
     * Converts the FolderType of a Folder to a pixel label.
     *
     * @param folderType FolderType of the Folder.
     * @param accountId Id of the account the Folder belongs to.
     * @return Pixel label of the Folder.
     */
    @JvmStatic
    fun folderTypeToPixelLabel(folderType: FolderType, accountId: Long): String {
        return MailListTrackerHelper.folderTypeToPixelLabel(folderType, accountId)
    }

    /**
     * Converts variable number of foldertype to pixel label
     *
     * @param folderTypes     One or many Folder Types
     * @param accountId       Id of the account the Folders belong to.
     * @return Pixel label of the Folder, or an empty String if there is not exactly one Folder Type.
     */
    fun folderTypesToPixelLabel(folderTypes: List<FolderType>, accountId: Long): String {
        // An empty list or more than one folder type gives an empty label, so mixed selections
        // carry no folder label.
        return if (folderTypes.size == 1) {
            MailListTrackerHelper.folderTypeToPixelLabel(folderTypes.first(), accountId)
        } else {
            ""
        }
    }

    /**
     * Create a tracker section out of a String value and its possible arguments
     *
     * @param pixelValue    format String of the pixel value
     * @param substitutions arguments for the format String
     */
    @JvmStatic
    fun createTrackerSectionFromFormat(pixelValue: String?, vararg substitutions: Any?): TrackerSection {

        // A null pixelValue throws NullPointerException here. String.format uses the default
        // locale, extra substitutions are ignored, and too few throw
        // MissingFormatArgumentException. For example, "a_%s_%d" with "b" and 3 gives "a_b_3".
        val formattedPixelValue = String.format(pixelValue!!, *substitutions)
        return TrackerSection(formattedPixelValue)
    }
}
