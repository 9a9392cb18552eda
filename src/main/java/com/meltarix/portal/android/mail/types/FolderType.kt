/*
 * Models mail folder kinds as a sealed hierarchy of singleton objects, each carrying an integer
 * code, split into special views, IMAP folders and virtual folders, which are further divided into
 * smart folders and filters. Each branch keeps a lazily built list of its members, and the root
 * companion indexes its combined list by code. The branch-level fromValue lookups all delegate to
 * that root index and narrow the result with a safe cast. Virtual folders add a second lookup by
 * their string name.
 */
package com.meltarix.portal.android.mail.types

sealed class FolderType(val value: Int) {
    companion object {

        /**
         * Lazy, so the list is built on first access rather than while the companion itself
         * initialises.
         */
        val all by lazy { allFolderTypes() }

        @JvmOverloads
        fun fromValue(value: Int, type: FolderType? = null) = allById[value] ?: type

        /**
         * Built on first lookup from all; if two entries shared a code, associateBy would keep the
         * later one.
         */
        private val allById by lazy { all.associateBy { it.value } }
    }

    sealed class Special(value: Int) : FolderType(value) {
        companion object {
            const val UNIFIED_INBOX_VALUE = -1

            val all by lazy { allSpecialFolders() }

            /**
             * The safe cast turns a code that resolves to a folder of another branch into null
             * rather than an exception.
             */
            fun fromValue(value: Int) = FolderType.fromValue(value) as? Special
        }

        object UnifiedInbox : Special(UNIFIED_INBOX_VALUE)

        object Search : Special(15)
    }

    sealed class ImapFolder(value: Int) : FolderType(value) {
        companion object {
            const val INBOX_VALUE = 0
            const val DRAFTS_VALUE = 1
            const val SENT_VALUE = 2
            const val TRASH_VALUE = 3
            const val OUTBOX_VALUE = 4
            const val SPAM_VALUE = 5
            const val UNKNOWN_VALUE = 6
            const val DEFAULT_VALUE = 7
            const val ARCHIVE_VALUE = 8

            val all by lazy { allImapFolders() }

            /**
             * Values of all [ImapFolder] subclasses that are declared as `object`.
             */
            val allValues by lazy {
                // objectInstance is null for any subclass that is not an object, and mapNotNull
                // drops those, so with the objects below the set is 0 through 8 plus -100.
                ImapFolder::class.sealedSubclasses.mapNotNull { it.objectInstance?.value }.toSet()
            }

            /**
             * Folders included in the Unified Inbox.
             */
            val unifiedInboxFolders: Set<FolderType.ImapFolder> by lazy { setOf(Inbox, Unknown) }

            fun fromValue(value: Int) = FolderType.fromValue(value) as? ImapFolder
        }

        object Inbox : ImapFolder(INBOX_VALUE)

        object Drafts : ImapFolder(DRAFTS_VALUE)

        object Sent : ImapFolder(SENT_VALUE)

        object Trash : ImapFolder(TRASH_VALUE)

        object Outbox : ImapFolder(OUTBOX_VALUE)

        object Spam : ImapFolder(SPAM_VALUE)

        object Unknown : ImapFolder(UNKNOWN_VALUE)

        object Default : ImapFolder(DEFAULT_VALUE)

        object Archive : ImapFolder(ARCHIVE_VALUE)

        object Undefined : ImapFolder(-100)
    }

    sealed class VirtualFolder(value: Int, val name: String) : FolderType(value) {
        companion object {
            val all by lazy { allVirtualFolders() }

            private val allByName by lazy { all.associateBy { it.name } }

            fun fromValue(value: Int) = FolderType.fromValue(value) as? VirtualFolder

            /**
             * Exact, case-sensitive match on the constructor name, so Orders is keyed by
             * "shopping"; an unmatched name gives null.
             */
            fun fromName(name: String) = allByName[name]
        }
    }

    sealed class SmartFolder(value: Int, name: String) : VirtualFolder(value, name) {
        companion object {
            const val GENERAL_VALUE = 12

            val all by lazy { allSmartFolders() }

            val allValues by lazy {
                // Same reflection approach as ImapFolder.allValues, giving 10, 11, 12, 14, 16 and
                // 17 here.
                SmartFolder::class.sealedSubclasses.mapNotNull { it.objectInstance?.value }.toSet()
            }

            fun fromValue(value: Int) = FolderType.fromValue(value) as? SmartFolder
        }

        object General : SmartFolder(GENERAL_VALUE, "general")

        object Newsletter : SmartFolder(10, "newsletter")

        object Orders : SmartFolder(11, "shopping")

        object Social : SmartFolder(14, "social")

        object Contracts : SmartFolder(17, "contracts")

        object UndefinedSmartFolder : SmartFolder(16, "undefined")
    }

    sealed class Filter(value: Int, name: String) : VirtualFolder(value, name) {
        companion object {
            const val FAVORITES_VALUE = 9

            val all by lazy { allFilters() }

            fun fromValue(value: Int) = FolderType.fromValue(value) as? Filter
        }

        object Unread : Filter(18, "unread")

        object Favorites : Filter(FAVORITES_VALUE, "favorites")
    }
}
