package com.meltarix.portal.injection;

import android.content.Context;
import com.meltarix.portal.MailApplication;
import com.meltarix.portal.account.ObfuscatedUserIdWorker;
import com.meltarix.portal.account.ObfuscatedUserIdWorker_MembersInjector;
import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.ads.network.doubleclick.DoubleclickNetwork;
import com.meltarix.portal.ads.network.doubleclick.DoubleclickNetwork_MembersInjector;
import com.meltarix.portal.android.lib.commands.RxCommandExecutor;
import com.meltarix.portal.android.mail.tracking.MailModuleTracker;
import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.cleaning.AccountRemover;
import com.meltarix.portal.cocosconfig.iap.IAPConfigurationProvider;
import com.meltarix.portal.consents.GooglePersonalizedAdsStatusProvider;
import com.meltarix.portal.database.repositories.AttachmentRepository;
import com.meltarix.portal.database.repositories.FolderRepository;
import com.meltarix.portal.featuretoggle.FeatureManager;
import com.meltarix.portal.helper.FolderHelperWrapper;
import com.meltarix.portal.helper.refresh.MailRefresherProvider;
import com.meltarix.portal.iap.IapWrapper;
import com.meltarix.portal.injection.modules.ApplicationModule;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideAuthorizationCodeGrantHandlerFactory;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideCustomTabsLauncherFactory;
import com.meltarix.portal.injection.modules.ComposeDaggerModule;
import com.meltarix.portal.injection.modules.ComposeDaggerModule_DeleteDraftDialogPreferencesFactory;
import com.meltarix.portal.mail.maillist.helper.contacts.ContactBadgeHelper;
import com.meltarix.portal.manager.PayMailManager;
import com.meltarix.portal.modules.MailIntentResolver;
import com.meltarix.portal.modules.MailModule;
import com.meltarix.portal.modules.MailModule_MembersInjector;
import com.meltarix.portal.navigationDrawer.NavigationDrawerManager;
import com.meltarix.portal.navigationDrawer.viewmodel.NavigationDrawerFragmentViewModelFactory;
import com.meltarix.portal.navigationDrawer.viewmodel.NavigationDrawerFragmentViewModelFactory_MembersInjector;
import com.meltarix.portal.network.MailCommunicatorProvider;
import com.meltarix.portal.pcl.MailPclMessageProvider;
import com.meltarix.portal.poll.PollWorker;
import com.meltarix.portal.poll.PollWorker_MembersInjector;
import com.meltarix.portal.receiver.AndroidAccountUpdateHandlerCommand;
import com.meltarix.portal.receiver.AndroidAccountUpdateHandlerCommand_MembersInjector;
import com.meltarix.portal.smartinbox.ui.CategoryRejectionFragment;
import com.meltarix.portal.smartinbox.ui.CategoryRejectionFragment_MembersInjector;
import com.meltarix.portal.smartinbox.ui.SmartInboxHeaderFragment;
import com.meltarix.portal.smartinbox.ui.SmartInboxHeaderFragment_MembersInjector;
import com.meltarix.portal.smartinbox.ui.SmartInboxHeaderViewModelFactory;
import com.meltarix.portal.trackandtrace.ui.orders.ShoppingListFragment;
import com.meltarix.portal.trackandtrace.ui.orders.ShoppingListFragment_MembersInjector;
import com.meltarix.portal.trackandtrace.views.status.BaseStatusIndicatorItem;
import com.meltarix.portal.trackandtrace.views.status.BaseStatusIndicatorItem_MembersInjector;
import com.meltarix.portal.ui.attachment.preview.UpdateAttachmentPreviewSupportedFileTypesWorker;
import com.meltarix.portal.ui.attachment.preview.UpdateAttachmentPreviewSupportedFileTypesWorker_MembersInjector;
import com.meltarix.portal.ui.login.reenter.CorruptedAccountDialogFragment;
import com.meltarix.portal.ui.login.reenter.CorruptedAccountDialogFragment_MembersInjector;
import com.meltarix.portal.ui.login.reenter.EnterPasswordNotificationManager;
import com.meltarix.portal.ui.login.reenter.EnterPasswordViewModelFactory;
import com.meltarix.portal.ui.login.reenter.EnterPasswordViewModelFactory_MembersInjector;
import com.meltarix.portal.ui.maillist.MailListActionProvider;
import com.meltarix.portal.ui.maillist.MailListModuleAdapterImpl;
import com.meltarix.portal.ui.main.MainFragment;
import com.meltarix.portal.ui.main.MainFragment_MembersInjector;
import com.meltarix.portal.ui.permissionPlayOut.PermissionPlayOutLogicFragment;
import com.meltarix.portal.ui.permissionPlayOut.PermissionPlayOutLogicFragment_MembersInjector;
import com.meltarix.portal.ui.permissionPlayOut.PermissionPlayOutProgressFragment;
import com.meltarix.portal.ui.permissionPlayOut.PermissionPlayOutProgressFragment_MembersInjector;
import com.meltarix.portal.ui.preferences.GeneralSettingsFragment;
import com.meltarix.portal.ui.preferences.GeneralSettingsFragment_MembersInjector;
import com.meltarix.portal.ui.utils.MailTimeFormatter;
import com.meltarix.portal.worker.TracoUpdateWorker;
import com.meltarix.portal.worker.TracoUpdateWorker_MembersInjector;

import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Holds the component implementation for the live application graph. Each inject method fills the
 * dependencies of an instance the caller already built and returns that same instance.
 */
@DaggerGenerated
public final class DaggerLiveApplicationComponent {
  /**
   * Every inject method here writes members onto an object that already exists. Those dependencies
   * are therefore not available inside that object's constructor, only after the inject call
   * returns.
   */
  private static final class LiveApplicationComponentImpl implements LiveApplicationComponent {
    /**
     * The two module instances are passed to static factory calls at each injection. Each such
     * call asks the module again rather than reading a stored value.
     */
    private final ApplicationModule applicationModule;

    private final ComposeDaggerModule composeDaggerModule;

    /**
     * These Provider fields are not final, so every one must be assigned before any inject method
     * runs. Calling get() on a field that is still null throws a NullPointerException partway
     * through an injection.
     */
    private Provider<Context> provideApplicationContextProvider;

    private Provider<MailApplication> provideMailApplicationProvider;

    private Provider<RxCommandExecutor> provideCommandExecutorProvider;

    private Provider<AccountRemover> accountRemoverProvider;

    private Provider<Preferences> providePreferencesProvider;

    private Provider<CoroutineDispatcher> provideBackgroundDispatcherProvider;

    private Provider<Tracker> provideTrackerProvider;

    private Provider<MailModuleTracker> mailModuleTrackerProvider;

    private Provider<SmartInboxHeaderViewModelFactory> smartInboxHeaderViewModelFactoryProvider;

    private Provider<FeatureManager> provideFeatureManagerProvider;

    private Provider<FolderRepository> provideFolderRepositoryProvider;

    private Provider<FolderHelperWrapper> provideFolderHelperWrapperProvider;

    private Provider<GooglePersonalizedAdsStatusProvider> googlePersonalizedAdsStatusProvider;

    private Provider<PayMailManager> providePayMailManagerProvider;

    private Provider<NavigationDrawerManager> navigationDrawerManagerProvider;

    private Provider<IAPConfigurationProvider> iAPConfigurationProvider;

    private Provider<MailIntentResolver> mailIntentResolverProvider;

    private Provider<EnterPasswordNotificationManager> enterPasswordNotificationManagerProvider;

    private Provider<MailPclMessageProvider> mailPclMessageProvider;

    private Provider<MailRefresherProvider> mailRefresherProvider;

    private Provider<MailCommunicatorProvider> provideMailCommunicatorProvider;

    private Provider<AttachmentRepository> provideAttachmentRepositoryProvider;

    private Provider<MailListModuleAdapterImpl> mailListModuleAdapterImplProvider;

    private Provider<MailTimeFormatter> provideMailTimeFormatterProvider;

    private Provider<ContactBadgeHelper> contactBadgeHelperProvider;

    private Provider<MailListActionProvider> mailListActionProvider;

    /**
     * Both values are resolved at call time, one from a field Provider and one from a factory
     * method. If the second throws, the instance is left with only the first member set.
     */
    private DoubleclickNetwork injectDoubleclickNetwork(DoubleclickNetwork instance) {
      DoubleclickNetwork_MembersInjector.injectGooglePersonalizedAdsStatusProvider(instance, googlePersonalizedAdsStatusProvider.get());
      DoubleclickNetwork_MembersInjector.injectAdManagerBuilderExtension(instance, adManagerBuilderExtension());
      return instance;
    }

    /**
     * Preferences and the feature manager come from shared Provider fields. The consent updater
     * comes from a method call made on each injection.
     */
    private TracoUpdateWorker injectTracoUpdateWorker(TracoUpdateWorker instance) {
      TracoUpdateWorker_MembersInjector.injectPreferences(instance, providePreferencesProvider.get());
      TracoUpdateWorker_MembersInjector.injectFeatureManager(instance, provideFeatureManagerProvider.get());
      TracoUpdateWorker_MembersInjector.injectTracoConsentUpdater(instance, tracoConsentUpdater());
      return instance;
    }

    /**
     * The view counter is obtained through a method call each time. The tracker and view model
     * factory come from Provider fields.
     */
    private SmartInboxHeaderFragment injectSmartInboxHeaderFragment(SmartInboxHeaderFragment instance) {
      SmartInboxHeaderFragment_MembersInjector.injectTracker(instance, mailModuleTrackerProvider.get());
      SmartInboxHeaderFragment_MembersInjector.injectCounter(instance, smartInboxViewCounter());
      SmartInboxHeaderFragment_MembersInjector.injectViewModelFactory(instance, smartInboxHeaderViewModelFactoryProvider.get());
      return instance;
    }

    /**
     * Fills six members. Five come from component methods or Providers, and the draft dialog
     * preferences come straight from the compose module.
     */
    private GeneralSettingsFragment injectGeneralSettingsFragment(GeneralSettingsFragment instance) {
      GeneralSettingsFragment_MembersInjector.injectTrackerHelper(instance, mailModuleTrackerProvider.get());
      GeneralSettingsFragment_MembersInjector.injectConfirmDeletePreferences(instance, confirmDeletePreferences());
      GeneralSettingsFragment_MembersInjector.injectNotUndoableSwipesPreferences(instance, deleteNotUndoableSwipesPreferences());
      // The module factory is invoked on every injection, so each injected fragment gets whatever
      // that call returns at that moment.
      GeneralSettingsFragment_MembersInjector.injectDeleteDraftDialogPreferences(instance, ComposeDaggerModule_DeleteDraftDialogPreferencesFactory.deleteDraftDialogPreferences(composeDaggerModule));
      GeneralSettingsFragment_MembersInjector.injectAttachmentsPreviewMailListPreference(instance, attachmentsPreviewMailListPreferences());
      GeneralSettingsFragment_MembersInjector.injectDayAndNightModeHelper(instance, dayAndNightModeHelper());
      return instance;
    }

    /**
     * The view model factory is built through a method, while the tracker is a plain Tracker, not
     * the mail module tracker used elsewhere.
     */
    private PermissionPlayOutLogicFragment injectPermissionPlayOutLogicFragment(PermissionPlayOutLogicFragment instance) {
      PermissionPlayOutLogicFragment_MembersInjector.injectViewModelFactory(instance, permissionPlayOutLogicViewModelFactory());
      PermissionPlayOutLogicFragment_MembersInjector.injectTracker(instance, provideTrackerProvider.get());
      return instance;
    }

    /**
     * Injects eight members in sequence. An exception from any get() or method call leaves the
     * earlier members already assigned.
     */
    private NavigationDrawerFragmentViewModelFactory injectNavigationDrawerFragmentViewModelFactory(NavigationDrawerFragmentViewModelFactory instance) {
      NavigationDrawerFragmentViewModelFactory_MembersInjector.injectPayMailManager(instance, providePayMailManagerProvider.get());
      NavigationDrawerFragmentViewModelFactory_MembersInjector.injectPreferences(instance, providePreferencesProvider.get());
      NavigationDrawerFragmentViewModelFactory_MembersInjector.injectInAppUpdateHelper(instance, inAppUpdateHelper());
      NavigationDrawerFragmentViewModelFactory_MembersInjector.injectTrackerHelper(instance, mailModuleTrackerProvider.get());
      // A new IapWrapper is constructed on every injection, so two injected factories never share
      // the same wrapper object.
      NavigationDrawerFragmentViewModelFactory_MembersInjector.injectIapWrapper(instance, new IapWrapper());
      NavigationDrawerFragmentViewModelFactory_MembersInjector.injectBackgroundDispatcher(instance, provideBackgroundDispatcherProvider.get());
      NavigationDrawerFragmentViewModelFactory_MembersInjector.injectFeatureManager(instance, provideFeatureManagerProvider.get());
      NavigationDrawerFragmentViewModelFactory_MembersInjector.injectFolderHelperWrapper(instance, provideFolderHelperWrapperProvider.get());
      return instance;
    }

    /**
     * The single member comes from a method call, so nothing here is cached across injections.
     */
    private PermissionPlayOutProgressFragment injectPermissionPlayOutProgressFragment(PermissionPlayOutProgressFragment instance) {
      PermissionPlayOutProgressFragment_MembersInjector.injectPermissionPlayOutHelper(instance, permissionPlayOutHelper());
      return instance;
    }

    /**
     * The app context comes from the application context Provider, the same source the password
     * view model factory uses.
     */
    private MailModule injectMailModule(MailModule instance) {
      MailModule_MembersInjector.injectStepFactory(instance, mailLoginWizardStepFactory());
      MailModule_MembersInjector.injectIapConfigurationProvider(instance, iAPConfigurationProvider.get());
      MailModule_MembersInjector.injectAppContext(instance, provideApplicationContextProvider.get());
      return instance;
    }

    /**
     * Nine members are set in order, and a failure partway leaves only the earlier ones assigned.
     */
    private EnterPasswordViewModelFactory injectEnterPasswordViewModelFactory(EnterPasswordViewModelFactory instance) {
      EnterPasswordViewModelFactory_MembersInjector.injectPreferences(instance, providePreferencesProvider.get());
      EnterPasswordViewModelFactory_MembersInjector.injectRxCommandExecutor(instance, provideCommandExecutorProvider.get());
      // This is the mailRefresherProvider() method, not the Provider field of the same name. The
      // field is not read anywhere in these methods.
      EnterPasswordViewModelFactory_MembersInjector.injectMailRefresherProvider(instance, mailRefresherProvider());
      EnterPasswordViewModelFactory_MembersInjector.injectEnterPasswordNotificationManager(instance, enterPasswordNotificationManagerProvider.get());
      EnterPasswordViewModelFactory_MembersInjector.injectAccountRemover(instance, accountRemoverProvider.get());
      EnterPasswordViewModelFactory_MembersInjector.injectTracker(instance, provideTrackerProvider.get());
      EnterPasswordViewModelFactory_MembersInjector.injectCrashManager(instance, getCrashManager());
      EnterPasswordViewModelFactory_MembersInjector.injectContext(instance, provideApplicationContextProvider.get());
      // The authorization code grant handler is requested from the application module on each
      // injection rather than held in a field.
      EnterPasswordViewModelFactory_MembersInjector.injectAuthorizationCodeGrantHandler(instance, ApplicationModule_ProvideAuthorizationCodeGrantHandlerFactory.provideAuthorizationCodeGrantHandler(applicationModule));
      return instance;
    }

    /**
     * Injects four members into the account update command.
     */
    private AndroidAccountUpdateHandlerCommand injectAndroidAccountUpdateHandlerCommand(AndroidAccountUpdateHandlerCommand instance) {
      // The context member receives the MailApplication instance from its own Provider, not the
      // value of the application context Provider the other injectors use.
      AndroidAccountUpdateHandlerCommand_MembersInjector.injectContext(instance, provideMailApplicationProvider.get());
      AndroidAccountUpdateHandlerCommand_MembersInjector.injectPreferences(instance, providePreferencesProvider.get());
      AndroidAccountUpdateHandlerCommand_MembersInjector.injectAccountRemover(instance, accountRemoverProvider.get());
      AndroidAccountUpdateHandlerCommand_MembersInjector.injectCrashManager(instance, getCrashManager());
      return instance;
    }

    /**
     * This injector sets fourteen members, the largest set here. The order of the calls only
     * matters if one of them throws, since earlier assignments stay in place.
     */
    private ShoppingListFragment injectShoppingListFragment(ShoppingListFragment instance) {
      ShoppingListFragment_MembersInjector.injectMailModuleTracker(instance, mailModuleTrackerProvider.get());
      ShoppingListFragment_MembersInjector.injectContactBadgeHelper(instance, contactBadgeHelperProvider.get());
      // This is the mailPclMessageProvider() method, not the Provider field of the same name.
      ShoppingListFragment_MembersInjector.injectMailPclMessageProvider(instance, mailPclMessageProvider());
      ShoppingListFragment_MembersInjector.injectOrderConverter(instance, orderConverter());
      ShoppingListFragment_MembersInjector.injectFeatureManager(instance, provideFeatureManagerProvider.get());
      ShoppingListFragment_MembersInjector.injectMailTimeFormatter(instance, provideMailTimeFormatterProvider.get());
      // As in the password view model factory, the refresher comes from the method rather than the
      // field.
      ShoppingListFragment_MembersInjector.injectMailRefresherProvider(instance, mailRefresherProvider());
      ShoppingListFragment_MembersInjector.injectAttachmentsPreviewMailListPreferences(instance, attachmentsPreviewMailListPreferences());
      ShoppingListFragment_MembersInjector.injectPreferences(instance, providePreferencesProvider.get());
      // The custom tabs launcher is asked from the application module on every fragment injection.
      ShoppingListFragment_MembersInjector.injectCustomTabsLauncher(instance, ApplicationModule_ProvideCustomTabsLauncherFactory.provideCustomTabsLauncher(applicationModule));
      ShoppingListFragment_MembersInjector.injectMailListActionProvider(instance, mailListActionProvider.get());
      ShoppingListFragment_MembersInjector.injectBackgroundDispatcher(instance, provideBackgroundDispatcherProvider.get());
      ShoppingListFragment_MembersInjector.injectSwipeToUpsellHelper(instance, swipeToUpsellHelper());
      // The list adapter here comes from getMailListModuleAdapter(). The main fragment instead
      // receives the MailListModuleAdapterImpl Provider's value.
      ShoppingListFragment_MembersInjector.injectMailListModuleAdapter(instance, getMailListModuleAdapter());
      return instance;
    }

    private CategoryRejectionFragment injectCategoryRejectionFragment(CategoryRejectionFragment instance) {
      CategoryRejectionFragment_MembersInjector.injectTrackerHelper(instance, provideTrackerProvider.get());
      return instance;
    }

    /**
     * All members but the view model factory are read from Provider fields. The factory is built
     * through a method on each call.
     */
    private MainFragment injectMainFragment(MainFragment instance) {
      MainFragment_MembersInjector.injectTracker(instance, mailModuleTrackerProvider.get());
      MainFragment_MembersInjector.injectMailIntentResolver(instance, mailIntentResolverProvider.get());
      MainFragment_MembersInjector.injectMainFragmentViewModelFactory(instance, mainFragmentViewModelFactory());
      MainFragment_MembersInjector.injectPreferences(instance, providePreferencesProvider.get());
      // This is typed as the concrete adapter implementation, unlike the shopping list fragment,
      // which is injected through getMailListModuleAdapter().
      MainFragment_MembersInjector.injectMailListModuleAdapterImpl(instance, mailListModuleAdapterImplProvider.get());
      MainFragment_MembersInjector.injectFeatureManager(instance, provideFeatureManagerProvider.get());
      MainFragment_MembersInjector.injectFolderRepository(instance, provideFolderRepositoryProvider.get());
      MainFragment_MembersInjector.injectNavigationDrawerManager(instance, navigationDrawerManagerProvider.get());
      return instance;
    }

    /**
     * Fills the three members the supported file types worker reads: preferences, communicator and
     * attachment repository.
     */
    private UpdateAttachmentPreviewSupportedFileTypesWorker injectUpdateAttachmentPreviewSupportedFileTypesWorker(
        UpdateAttachmentPreviewSupportedFileTypesWorker instance) {
      UpdateAttachmentPreviewSupportedFileTypesWorker_MembersInjector.injectPreferences(instance, providePreferencesProvider.get());
      UpdateAttachmentPreviewSupportedFileTypesWorker_MembersInjector.injectMailCommunicatorProvider(instance, provideMailCommunicatorProvider.get());
      UpdateAttachmentPreviewSupportedFileTypesWorker_MembersInjector.injectAttachmentRepository(instance, provideAttachmentRepositoryProvider.get());
      return instance;
    }

    /**
     * The poll controller is obtained through a method call each time a worker is injected.
     */
    private PollWorker injectPollWorker(PollWorker instance) {
      PollWorker_MembersInjector.injectPollController(instance, pollController());
      return instance;
    }

    /**
     * The background dispatcher is passed to the member named coroutineContext.
     */
    private CorruptedAccountDialogFragment injectCorruptedAccountDialogFragment(
        CorruptedAccountDialogFragment instance) {
      CorruptedAccountDialogFragment_MembersInjector.injectPreferences(instance, providePreferencesProvider.get());
      CorruptedAccountDialogFragment_MembersInjector.injectTrackerHelper(instance, provideTrackerProvider.get());
      CorruptedAccountDialogFragment_MembersInjector.injectAccountRemover(instance, accountRemoverProvider.get());
      CorruptedAccountDialogFragment_MembersInjector.injectCoroutineContext(instance, provideBackgroundDispatcherProvider.get());
      CorruptedAccountDialogFragment_MembersInjector.injectCrashManager(instance, getCrashManager());
      return instance;
    }

    /**
     * The request executor comes from a method call. Preferences and the crash manager come from a
     * Provider and from getCrashManager() respectively.
     */
    private ObfuscatedUserIdWorker injectObfuscatedUserIdWorker(ObfuscatedUserIdWorker instance) {
      ObfuscatedUserIdWorker_MembersInjector.injectObfuscatedUserIdRequestExecutor(instance, obfuscatedUserIdRequestExecutor());
      ObfuscatedUserIdWorker_MembersInjector.injectPreferences(instance, providePreferencesProvider.get());
      ObfuscatedUserIdWorker_MembersInjector.injectCrashManager(instance, getCrashManager());
      return instance;
    }

    /**
     * The day and night helper is fetched through a method, the same source the general settings
     * fragment uses.
     */
    private BaseStatusIndicatorItem injectBaseStatusIndicatorItem(BaseStatusIndicatorItem instance) {
      BaseStatusIndicatorItem_MembersInjector.injectDayAndNightModeHelper(instance, dayAndNightModeHelper());
      return instance;
    }
  }
}
