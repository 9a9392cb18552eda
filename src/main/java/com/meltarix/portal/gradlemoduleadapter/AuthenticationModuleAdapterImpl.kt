/*
 * Implements AuthenticationModuleAdapter by handing each request to the app's own account, mail,
 * push, contacts-sync and monitoring components. It builds new account objects with default
 * settings and packs tokens into AccountManager result bundles. It also derives a legacy token
 * from an address book URI, which is fetched after a REST login. doAfterLoginSteps and
 * onCompleteCommand run fixed sequences of setup calls, and an exception from an early step stops
 * the later ones. Several collaborators are dagger Lazy handles, so those objects are only
 * obtained on their first get().
 */
package com.meltarix.portal.gradlemoduleadapter

import android.accounts.Account
import android.accounts.AccountManager
import android.content.Intent
import android.os.Build
import android.os.Bundle
import com.meltarix.DavSyncInitializer
import com.meltarix.portal.MailApplication
import com.meltarix.portal.account.ObfuscatedUserIdWorker
import com.meltarix.portal.android.lib.LoginException
import com.meltarix.portal.android.lib.RequestException
import com.meltarix.portal.android.lib.appmon.events.ErrorEventName
import com.meltarix.portal.android.lib.appmon.events.MonitoringEventName
import com.meltarix.portal.android.lib.authenticator.AuthenticationException
import com.meltarix.portal.android.lib.commands.CommandException
import com.meltarix.portal.android.mail.account.AccountModule
import com.meltarix.portal.android.mail.account.data.Account2
import com.meltarix.portal.android.mail.account.data.AccountUnavailableException
import com.meltarix.portal.android.mail.account.data.processor.AccountDisplayNameResolver
import com.meltarix.portal.android.mail.account.interfaces.AccountInterfaceJava
import com.meltarix.portal.android.mail.commons.tracking.GenericBreadcrumb
import com.meltarix.portal.android.mail.compose.identities.Identity
import com.meltarix.portal.android.mail.compose.identities.IdentityRepo
import com.meltarix.portal.android.mail.emig.EmigDomainsModule
import com.meltarix.portal.android.mail.mailsync.sync.MailSyncAccount
import com.meltarix.portal.android.mail.types.FolderType
import com.meltarix.portal.android.securityverification.subscriber.SecurityPushSubscriber
import com.meltarix.portal.appmon.MailAppMonProxy
import com.meltarix.portal.authentication.AuthenticationModuleAdapter
import com.meltarix.portal.authentication.login.AutomaticAccountSetupException
import com.meltarix.portal.authorities.JsonAuthorityConfigFactoryFactory
import com.meltarix.portal.commands.login.CorrectLoginIdentityVerifier
import com.meltarix.portal.commands.mail.rest.FolderNotFoundResponseHelper
import com.meltarix.portal.commands.mail.rest.MailFolderTreeRefresher
import com.meltarix.portal.core.exception.MessagingException
import com.meltarix.portal.core.restmail.RESTStore
import com.meltarix.portal.database.repositories.FolderRepository
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.navigationDrawer.NavigationDrawerManager
import com.meltarix.portal.notifications.NotificationChannelManager
import com.meltarix.portal.push.PlayStoreAvailabilityHelper
import com.meltarix.portal.service.PersistentCommandEnqueuer
import com.meltarix.portal.service.UserActionServiceHelper
import com.meltarix.portal.trackingcrashes.CrashManager
import com.meltarix.portal.ui.login.LoginIntentHandler
import dagger.Lazy
import de.web.mobile.android.mail.R
import java.net.URI
import java.net.URISyntaxException
import timber.log.Timber

/**
 * A connecting mainly legacy code component to share internal functions with the authentication module.
 */
class AuthenticationModuleAdapterImpl(
    private val application: MailApplication,
    private val crashManager: CrashManager,
    private val playStoreAvailabilityHelper: PlayStoreAvailabilityHelper,
    private val identityRepo: Lazy<IdentityRepo>,
    private val userActionServiceHelper: UserActionServiceHelper,
    private val securityPushSubscriber: Lazy<SecurityPushSubscriber>,
    private val mailFolderTreeRefresher: Lazy<MailFolderTreeRefresher>,
    private val correctLoginIdentityVerifier: CorrectLoginIdentityVerifier,
    private val navigationDrawerManager: NavigationDrawerManager,
    private val persistentCommandEnqueuer: PersistentCommandEnqueuer,
    private val folderRepository: FolderRepository,
    private val notificationChannelManager: Lazy<NotificationChannelManager>,
    private val obfuscatedUserIdWorkerEnqueuer: ObfuscatedUserIdWorker.Enqueuer,
    private val appMonProxy: MailAppMonProxy,
    private val firebaseHelper: FirebaseHelper,
    private val commandsHelper: CommandsHelper,
    private val jsonAuthorityConfigFactoryFactory: JsonAuthorityConfigFactoryFactory,
    private val davSyncInitializer: DavSyncInitializer
) : AuthenticationModuleAdapter {

    /**
     * Kept once and reused for string lookups, the login intent and the display name resolver.
     */
    private val appContext = application.applicationContext

    override fun getAppIdentifier(): String {
        // The result is the localized app name, a dash and the device model, e.g. "<app name> -
        // <model>".
        return appContext.getString(R.string.app_name) + " - " + Build.MODEL
    }

    override fun getLoginActivityIntent(): Intent = LoginIntentHandler.getIntent(appContext)

    override fun addBreadCrumb(message: String, category: String) {
        crashManager.addBreadcrumb(GenericBreadcrumb(message = message, category = category))
    }

    @Throws(AuthenticationException::class)
    override fun getLegacyAccessToken(androidAccount: Account, mailAccount: Account2): Bundle {
        return try {
            val addressBookUri = getAddressBookUri(mailAccount)
            // The address book URI itself is delivered as the token, with an expiry of 0.
            tokenBundle(androidAccount, addressBookUri, 0)
        } catch (e: MessagingException) {
            Timber.e(e, "Error getting the legacy access token.")
            // Any MessagingException from the lookup becomes an AuthenticationException with code
            // 7. This includes a refused login and a missing URI.
            throw AuthenticationException(
                7,
                "Can't authenticate this account, legacy token not supported for $androidAccount."
            )
        }
    }

    override fun tokenBundle(account: Account, accessToken: String, tokenExpirationTime: Long): Bundle {
        return Bundle().apply {
            putString(AccountManager.KEY_ACCOUNT_NAME, account.name)
            putString(AccountManager.KEY_ACCOUNT_TYPE, account.type)
            putString(AccountManager.KEY_AUTHTOKEN, accessToken)
            putLong("android.accounts.expiry", tokenExpirationTime) // AccountManager.KEY_CUSTOM_TOKEN_EXPIRY (hidden in the SDK)
        }.also {
            Timber.i("Deliver token for %s", account)
        }
    }

    @Throws(MessagingException::class)
    private fun getAddressBookUri(account: Account2): String {
        val accountInterfaceJava = account.accountInterfaceJava
        // The cast throws ClassCastException if the account is not this concrete Account type.
        val acc = accountInterfaceJava as com.meltarix.portal.account.Account
        val store = RESTStore(acc)
        // Logs in only when the store reports that one is needed. A refused login ends here,
        // before any PAC request is made.
        if (store.isLoginNeeded && !store.doLogin()) {
            throw MessagingException("Can't authenticate")
        }

        var addressBookUri: String?

        try {
            // Asks the account's mail communicator for the PAC. A null PAC, a null URI inside it,
            // or any of the three caught failures all leave addressBookUri null.
            val pac = ComponentProvider.getApplicationComponent()
                .getMailCommunicatorProvider()
                .getMailCommunicator(account.accountId)
                .requestPAC()
            addressBookUri = pac?.addressBookUri
        } catch (e: AccountUnavailableException) {
            Timber.w(e, "Was not able to get a mail communicator")
            addressBookUri = null
        } catch (e: LoginException) {
            Timber.w(e, "Was not able to login")
            addressBookUri = null
        } catch (e: RequestException) {
            Timber.w(e, "Was not able to get context")
            addressBookUri = null
        }
        // A null URI is an error. Otherwise a trailing slash is ensured, e.g. "base/ab" becomes
        // "base/ab/", while "base/ab/" is returned unchanged.
        if (addressBookUri == null) {
            throw MessagingException("Could not load contacts, addressbookURI is null")
        } else if (!addressBookUri.endsWith("/")) {
            addressBookUri = "$addressBookUri/"
        }
        return addressBookUri
    }

    override fun addBreadCrumb(message: String, category: String, params: Map<String, String>) {
        crashManager.addBreadcrumb(GenericBreadcrumb(message = message, category = category, params = params))
    }

    @Throws(URISyntaxException::class)
    override fun createNewAccount(username: String, password: String, accountBrand: String, uriTemplate: URI): AccountInterfaceJava {

        val newAccount = com.meltarix.portal.account.Account().apply {
            // Both timestamps start at creation time.
            lastTimeUserEnteredAccount = System.currentTimeMillis()
            lastNotifiedInternalDate = System.currentTimeMillis()
            alphabeticFolderSorting = true
            resetSpecialFolderNames(this)

            val googlePlayServiceAvailable = playStoreAvailabilityHelper.isGooglePlayServiceAvailable()
            usingPush = googlePlayServiceAvailable
            // With Play services available, push is switched on and the check interval is 180
            // minutes. Without them, push is off and the check interval is 30 minutes.
            automaticCheckIntervalMinutes = if (googlePlayServiceAvailable) 180 else 30
            loginName = username
            // The username serves as both login name and email, and the display name is derived
            // from that email.
            email = username
            name = AccountDisplayNameResolver(appContext).getAccountDisplayName(email)
            euebrand = accountBrand
            // Only the scheme, host and port are taken from the template. Username and password
            // become the URI's user info, and path, query and fragment are left null. The
            // multi-argument URI constructor quotes characters that are illegal in user info.
            storeUri = URI(uriTemplate.scheme, "$username:$password", uriTemplate.host, uriTemplate.port, null, null, null).toString()
            initCapabilities()
        }

        return newAccount
    }

    private fun resetSpecialFolderNames(account: AccountInterfaceJava) {
        // Draft, trash, sent, archive and spam names start empty. Only the outbox gets a name,
        // taken from string resources.
        val emptyString = ""
        account.draftsFolderName = emptyString
        account.trashFolderName = emptyString
        account.sentFolderName = emptyString
        account.archiveFolderName = emptyString
        account.spamFolderName = emptyString
        account.outboxFolderName = appContext.getString(R.string.special_mailbox_name_outbox)
    }

    @Throws(RequestException::class, AutomaticAccountSetupException::class)
    override fun verifyCorrectIdentity(account: AccountInterfaceJava) {
        // Requires the concrete Account type; any other implementation fails the cast.
        correctLoginIdentityVerifier.verifyCorrectIdentity(account as com.meltarix.portal.account.Account)
    }

    @Throws(InterruptedException::class)
    override fun doAfterLoginSteps(account: AccountInterfaceJava) {
        // The steps run in this order. If the blocking identity insert is interrupted, the
        // InterruptedException propagates and none of the later steps run.
        seedEUEIdentity(account)
        navigationDrawerManager.setSelectedAccount(account.id)
        firebaseHelper.enableFirebaseMessagingAutoInit()
        // Command failures are logged inside CommandsHelper and do not stop the remaining steps.
        commandsHelper.runAdditionalServiceCommand(account)
        val androidAccount = account as com.meltarix.portal.account.Account
        // refreshFolders swallows CommandException, so push and security-push setup still run
        // after a failed refresh.
        refreshFolders(androidAccount)
        setupPush(androidAccount.id)
        // Security pushes are subscribed with a fresh Account2 wrapper around the same account.
        setupSecurityPushes(Account2(account))
    }

    override fun onCompleteCommand(account: Account2) {
        // Contacts sync is initialized with syncing disabled.
        initContactsSync(account, false)
        persistentCommandEnqueuer.listFolders(account.accountId.databaseId, false)

        // The inbox is looked up by account uuid. If none is stored yet, both the match check and
        // the inbox refresh are skipped.
        val inbox = folderRepository.getMailFolder(account.accountId.uuid, FolderType.ImapFolder.Inbox)

        if (inbox != null) {
            // Checks that the inbox belongs to this account before its refresh is enqueued.
            FolderNotFoundResponseHelper.verifyFolderMatchesAccount(
                crashManager,
                MailSyncAccount(account.accountId.databaseId, account.accountId.uuid),
                inbox,
                false
            )
            persistentCommandEnqueuer.refreshFolder(inbox.accountId, inbox.toImapFolder())
        }
        val accountInterfaceJava = account.accountInterfaceJava
        val acc = accountInterfaceJava as com.meltarix.portal.account.Account
        application.getModulesManager().addAccount(acc)
        EmigDomainsModule.refreshInBackground()
        // The account is registered with the modules manager before its notification channel is
        // set up.
        notificationChannelManager.get().initNotificationChannel(acc)
        obfuscatedUserIdWorkerEnqueuer.enqueueNow(true)
    }

    override fun initContactsSync(account: Account2, syncEnabled: Boolean) {
        // Maps the account id to its Android account. The brand's authority config then decides
        // which sync authorities apply.
        val androidAccount = AccountModule
            .getAccountInjectionComponent()
            .provideAccountManager()
            .getAndroidAccount(account.accountId)
        val brand = account.brand
        val factory = jsonAuthorityConfigFactoryFactory.authorityConfigFactory(brand)
        // The lambda lets the initializer ask, for each authority, whether the brand's config
        // contains it.
        davSyncInitializer.initializeContactSync(androidAccount, syncEnabled) { factory.hasAuthority(it) }
    }

    override fun sendEvent(monitoringEventName: MonitoringEventName) {
        appMonProxy.sendEvent(monitoringEventName)
    }

    override fun sendEvent(errorEventName: ErrorEventName, reason: String) {
        // An empty reason sends the error event without a reason instead of with an empty string.
        if (reason.isNotEmpty()) {
            appMonProxy.sendEvent(errorEventName, reason)
        } else {
            appMonProxy.sendEvent(errorEventName)
        }
    }

    private fun setupPush(newAccountId: Long) {
        userActionServiceHelper.setupPushing(newAccountId)
    }

    private fun setupSecurityPushes(account2: Account2) {
        securityPushSubscriber.get().subscribe(account2)
    }

    private fun refreshFolders(account: com.meltarix.portal.account.Account) {
        try {
            // Failures are logged and swallowed, so doAfterLoginSteps continues with push setup.
            mailFolderTreeRefresher.get().refreshFolders(account)
        } catch (e: CommandException) {
            Timber.e(e, "refreshFolders failed")
        }
    }

    @Throws(InterruptedException::class)
    private fun seedEUEIdentity(account: AccountInterfaceJava) {
        // Only accounts whose brand value is 3 get a local fallback identity. All other accounts
        // are left unchanged.
        if (account.brand == 3) {
            // The insert blocks the calling thread until it finishes or is interrupted.
            identityRepo.get().insertIdentitiesBlocking(
                Identity.localFallbackIdentity(
                    account.id,
                    account.name,
                    if (account.email != null) account.email else account.loginName,
                    account.signature
                )
            )
        }
    }

    /**
     * Uses the same security-push subscription that doAfterLoginSteps makes, repeated for each new
     * refresh token.
     */
    override suspend fun onNewRefreshToken(account: Account2) {
        // subscribe to security pushes again for the account
        securityPushSubscriber.get().subscribe(account)
    }
}
