/*
 * Runs a paged onboarding wizard that asks a user, one permission per page, to activate or skip
 * each consent for the account whose UUID arrives in the launch intent. The view model supplies
 * the page order, page count and permission state, and it emits events that this activity observes
 * to build the pager, react to activations, errors and network changes, and close the wizard. An
 * activation leads to a success dialog and a countdown, and only when the countdown ends does the
 * pager move on. After the last page the activity builds a new task stack to the parent screen. A
 * legal-detail sheet can be slid over the pager, and back or up first closes that sheet before any
 * navigation.
 */
package com.meltarix.portal.trackandtrace.ui.onboarding

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.Gravity
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ScrollView
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.app.TaskStackBuilder
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.lifecycle.ViewModelProvider
import androidx.transition.Fade
import androidx.transition.Slide
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import androidx.viewpager.widget.ViewPager
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.snackbar.Snackbar
import com.meltarix.portal.account.Account
import com.meltarix.portal.android.mail.mailutils.lazyBindView
import com.meltarix.portal.android.ui.ColoredSnackbar
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.mailview.ui.MailViewActivity
import com.meltarix.portal.trackandtrace.ui.onboarding.viewmodel.OnboardingViewModel
import com.meltarix.portal.trackandtrace.ui.onboarding.viewmodel.OnboardingViewModelFactory
import com.meltarix.portal.tracking.MailTrackerSections
import com.meltarix.portal.ui.smartinbox.PermissionData
import com.meltarix.portal.ui.smartinbox.PermissionError
import com.meltarix.portal.ui.smartinbox.PermissionType
import com.meltarix.portal.ui.smartinbox.SmartInboxAccountProvider
import com.meltarix.portal.ui.smartinbox.SmartInboxPrivacyActivity
import com.meltarix.portal.ui.smartinbox.SmartInboxSettingsData
import com.meltarix.portal.ui.smartinbox.SmartInboxSettingsDialogFragment
import com.meltarix.portal.ui.smartinbox.SmartInboxSettingsOverviewActivityCallback
import com.meltarix.portal.ui.view.IndeterminateProgressButton
import com.meltarix.portal.util.viewmodel.observeEvent
import de.web.mobile.android.mail.R
import javax.inject.Inject

class OnboardingActivity :
  AppCompatActivity(),
  ViewPager.OnPageChangeListener,
  OnboardingActivityListener,
  SmartInboxSettingsOverviewActivityCallback {

  /**
   * Injected in onCreate before any other use, so none of the injected fields may be read earlier.
   */
  @Inject
  lateinit var smartInboxAccountProvider: SmartInboxAccountProvider

  @Inject
  lateinit var onboardingFlowRepository: OnboardingFlowRepository

  @Inject
  lateinit var onboardingTrackerHelper: OnboardingTrackerHelper

  /**
   * Only created once an account was found; if none is found the activity closes before this is
   * set.
   */
  private lateinit var viewModel: OnboardingViewModel

  /**
   * Set as a side effect of extractAccount and then used by the view model factory and by each
   * page fragment.
   */
  private lateinit var accountUuid: String

  /**
   * Campaign read from the launch intent; it may stay null and is passed on as-is to the view
   * model and the fragments.
   */
  private var campaign: String? = null

  // views
  private val rootConstraintLayout: ConstraintLayout by lazyBindView(R.id.onboarding_root_view)
  private val coordinatorLayout: CoordinatorLayout by lazyBindView(R.id.onboarding_coordinator_layout)
  private val toolbar: MaterialToolbar by lazyBindView(R.id.toolbar)
  private val pager: ViewPager by lazyBindView(R.id.onboarding_viewpager)
  private val showMoreLegalTextView: TextView by lazyBindView(R.id.on_boarding_showMoreLegal_textView)
  private val moreLegalInfoScrollView: ScrollView by lazyBindView(R.id.onboarding_more_legal_info_scrollView)
  private val legalTitleTextView: TextView by lazyBindView(R.id.onboarding_more_legal_info_title_textView)
  private val legalTextTextView: TextView by lazyBindView(R.id.onboarding_more_legal_info_text_textView)
  private val legalConsentTextView: TextView by lazyBindView(R.id.onboarding_more_legal_info_consent)
  private val legalLinkTextView: Button by lazyBindView(R.id.onboarding_more_legal_info_link)
  private val activateButton: IndeterminateProgressButton by lazyBindView(R.id.onboarding_activate_button)
  private val nextButton: Button by lazyBindView(R.id.onboarding_next_button)

  /**
   * Holds only the most recently shown error snackbar, so a later dismiss affects just that one.
   */
  private var errorSnackBar: Snackbar? = null
  /**
   * When true, leaving the wizard goes straight to MailViewActivity instead of the declared parent
   * activity.
   */
  private var shouldFinishWithMailView: Boolean = false

  /**
   * Order matters: injection must come before extractAccount uses the provider, setContentView
   * before any lazily bound view is read, and extractAccount before the factory reads accountUuid.
   */
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    ComponentProvider.getApplicationComponent().inject(this)

    setContentView(R.layout.activity_tnt_onboarding)
    // Registered before the account check, so the callback exists even on the early close path.
    handleBackPress()

    val smartInboxAccount = extractAccount()
    if (smartInboxAccount == null) {
      closeOnboarding()
      return
    }

    viewModel = ViewModelProvider(this, OnboardingViewModelFactory(accountUuid, campaign))
      .get(OnboardingViewModel::class.java)

    // Keeps the root invisible until the screen order is known; onScreenOrderReady applies this
    // again once it is.
    setUpRootLayoutVisibility(viewModel.areScreensReady)
    setupLiveData()
    setupToolbar()
    setupActivateButton()
    setUpNextButton()
  }

  /**
   * Returns null when the provider has no account for the given UUID; the UUID, finish flag and
   * campaign are only read from the intent when an account is found.
   */
  private fun extractAccount(): Account? {
    val intent = intent
    return smartInboxAccountProvider
      .getAccountToSetupSmartInbox(intent.getStringExtra(KEY_ACCOUNT_UUID))
      ?.also {
        accountUuid = it.uuid
        shouldFinishWithMailView = intent.getBooleanExtra(FINISH_WITH_MAILVIEW, false)
        campaign = intent.getStringExtra("info.layer.pcl.campaign")
      }
  }

  /**
   * Each LiveData carries one-time events through observeEvent; the wizard-disabled event only
   * closes the screen when its value is true.
   */
  private fun setupLiveData() {
    viewModel.permissionErrorLiveData.observe(this, observeEvent(onPermissionError()))
    viewModel.newDataReceivedLiveData.observe(this, observeEvent(onPermissionSet()))
    viewModel.networkConnectedLiveData.observe(this, observeEvent(onNetworkConnected()))
    viewModel.countDownLiveData.observe(this, observeEvent(onSuccessCountdownEnd()))
    viewModel.screenOrderReadyLiveData.observe(this, observeEvent(onScreenOrderReady()))
    viewModel.wizardDisabledLiveData.observe(
      this,
      observeEvent<Boolean> {
        if (it) {
          closeOnboarding()
        }
      }
    )
  }

  /**
   * Back first closes the legal sheet if it is open. Otherwise it either shows the
   * missing-permission warning and stays, or resets the mandatory permissions, tracks the exit for
   * the current page and navigates away.
   */
  private fun handleBackPress() {
    onBackPressedDispatcher.addCallback(
      this,
      object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
          if (moreLegalInfoScrollView.visibility == View.VISIBLE) {
            hideMoreLegalScene()
          } else {
            val showWarningDialog = showMissingPermissionWarningDialog()

            if (!showWarningDialog) {
              viewModel.resetMandatoryPermissionsIfNecessary()
              onboardingTrackerHelper.callTracker(
                viewModel.getAccountId(),
                viewModel.permissionTypeAt(pager.currentItem),
                "event.smartinbox.wizard.%s.exit.click",
                viewModel.campaignTrackerLabel
              )
              goBack()
            } else {
              onboardingTrackerHelper.callTracker(
                viewModel.getAccountId(),
                MailTrackerSections.SMART_INBOX_ONBOARDING_DISPLAY_WARNING_DIALOG,
                viewModel.campaignTrackerLabel
              )
            }
          }
        }
      }
    )
  }

  /**
   * goBack only starts the navigation, so finish is called here to also remove this activity.
   */
  private fun closeOnboarding() {
    goBack()
    finish()
  }

  /**
   * Enables the up arrow, whose clicks arrive in onOptionsItemSelected and are routed to the back
   * callback.
   */
  private fun setupToolbar() {
    setSupportActionBar(toolbar)
    supportActionBar!!.setHomeButtonEnabled(true)
    supportActionBar!!.setDisplayHomeAsUpEnabled(true)
  }

  /**
   * The loading state stays until onSuccessCountdownEnd or onPermissionError calls hideLoading.
   */
  private fun setupActivateButton() {
    activateButton.setOnClickListener {
      activateButton.showLoading()
      viewModel.activatePermission(viewModel.permissionTypeAt(pager.currentItem), true)
      onboardingTrackerHelper.callTracker(
        viewModel.getAccountId(),
        viewModel.permissionTypeAt(pager.currentItem),
        "event.smartinbox.wizard.%s.activate.click",
        viewModel.campaignTrackerLabel
      )
    }
  }

  /**
   * Skipping advances at once, without the success dialog or the countdown.
   */
  private fun setUpNextButton() {
    nextButton.setOnClickListener {
      onboardingTrackerHelper.callTracker(
        viewModel.getAccountId(),
        viewModel.permissionTypeAt(pager.currentItem),
        "event.smartinbox.wizard.%s.skip.click",
        viewModel.campaignTrackerLabel
      )
      moveToNextPage(false)
    }
  }

  /**
   * Runs once the view model knows the page order. The adapter has to be attached before the
   * pager's current item means anything. onPageSelected(0) is invoked directly so the first page
   * gets its next button state, tracking and legal info without waiting for a page change.
   */
  private fun onScreenOrderReady(): (Any) -> Unit = {
    setupViewPager()
    setUpBottomText()
    onPageSelected(0)
    setCurrentPermissionNameAsToolbarTitle(0)
    setUpRootLayoutVisibility(viewModel.areScreensReady)
    viewModel.incrementShownCount()
  }

  private fun setupViewPager() {
    pager.adapter = OnboardingPagerAdapter(supportFragmentManager)
    pager.addOnPageChangeListener(this)
  }

  /**
   * Builds the "more legal info" line from a type-specific lead-in plus a clickable part, each
   * followed by a space. The span starts after the lead-in and stops one character before the end,
   * leaving out the trailing space: with a 5-character lead-in and a 5-character clickable part,
   * text length is 10 and the span covers 5 to 9.
   */
  private fun setUpBottomText() {

    val permissionType = viewModel.permissionTypeAt(pager.currentItem)
    val resourceId = if (permissionType == PermissionType.SI_SMART_INBOX) {
      R.string.smart_inbox_onboarding_more_legal_bottom_text_smart_inbox
    } else {
      R.string.smart_inbox_onboarding_more_legal_bottom_text_normal
    }

    val start = getString(resourceId) + " "
    val clickable = getString(R.string.smart_inbox_onboarding_more_legal_bottom_text_clickable) + " "
    val text = start + clickable
    val clickableSpan: ClickableSpan = object : ClickableSpan() {
      override fun onClick(view: View) {
        if (moreLegalInfoScrollView.visibility != View.VISIBLE) {
          showMoreLegalScene()
        }
      }
    }
    // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpan.
    showMoreLegalTextView.movementMethod = LinkMovementMethod.getInstance()
    showMoreLegalTextView.text = SpannableString(text).apply {
      setSpan(clickableSpan, start.length, text.length - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
  }

  /**
   * beginDelayedTransition must come before the visibility changes so that it records the old
   * state and animates the difference: the legal sheet slides in from below while the link text
   * slides up and fades out.
   */
  @Suppress("DEPRECATION")
  private fun showMoreLegalScene() {
    val slideFromBottom = TransitionSet()
      .addTransition(Slide(Gravity.BOTTOM).apply { addTarget(moreLegalInfoScrollView) })
      .addTransition(Slide(Gravity.TOP).apply { addTarget(showMoreLegalTextView) })
      .addTransition(Fade(Fade.OUT).apply { addTarget(showMoreLegalTextView) })

    TransitionManager.beginDelayedTransition(rootConstraintLayout, slideFromBottom)
    moreLegalInfoScrollView.visibility = View.VISIBLE
    // Hiding the coordinator also hides the pager area; getViewForSnackbar then switches snackbars
    // to the root layout.
    coordinatorLayout.visibility = View.GONE
    showMoreLegalTextView.visibility = View.GONE

    toolbar.title = getString(R.string.smart_inbox_onboarding_legal_view_toolbar_title)
    toolbar.navigationIcon = ContextCompat.getDrawable(toolbar.context, R.drawable.ic_action_close)
    onboardingTrackerHelper.callTracker(
      viewModel.getAccountId(),
      viewModel.permissionTypeAt(pager.currentItem),
      "pi.smartinbox.wizard.%s.permissiondetail.view",
      viewModel.campaignTrackerLabel
    )
  }

  @Suppress("DEPRECATION")
  private fun hideMoreLegalScene() {
    moreLegalInfoScrollView.visibility = View.GONE
    coordinatorLayout.visibility = View.VISIBLE
    showMoreLegalTextView.visibility = View.VISIBLE

    toolbar.navigationIcon = ContextCompat.getDrawable(toolbar.context, R.drawable.ic_arrow_back)
    setCurrentPermissionNameAsToolbarTitle(pager.currentItem)
  }

  private fun setUpRootLayoutVisibility(visible: Boolean) {
    // INVISIBLE rather than GONE keeps the layout measured while it is hidden.
    rootConstraintLayout.visibility = if (!visible) View.INVISIBLE else View.VISIBLE
  }

  /**
   * Pages whose permission cannot be skipped hide the next button but keep its space, so the
   * layout does not shift between pages.
   */
  private fun setNextButtonVisibility(pagerPosition: Int) {
    val permissionType = viewModel.permissionTypeAt(pagerPosition)
    nextButton.visibility =
      if (!viewModel.canBeSkipped(permissionType)) View.INVISIBLE else View.VISIBLE
  }

  private fun setCurrentPermissionNameAsToolbarTitle(position: Int) {
    // Guards against a position past the number of permissions before the type is looked up.
    if (viewModel.numberOfPermissions > position) {
      val toolbarTitleByPermissionType = getToolbarTitleByPermissionType(
        viewModel.permissionTypeAt(position)
      )
      if (toolbarTitleByPermissionType != -1) {
        toolbar.title = getString(toolbarTitleByPermissionType)
      }
    }
  }

  /**
   * The link text is visible only while the pager scene is shown, so snackbars anchor to the
   * coordinator there and to the root while the legal sheet is open.
   */
  private fun getViewForSnackbar(): ViewGroup {
    return if (showMoreLegalTextView.visibility == View.VISIBLE) {
      coordinatorLayout
    } else {
      rootConstraintLayout
    }
  }

  /**
   * Called by a page fragment. Adjacent fragments can be created while another page is current, so
   * page info is updated only when the caller's permission type matches the current page.
   */
  override fun registerBottomScrollListener(
    smartInboxPermission: PermissionData,
    onboardingPermissionFragmentInterface: OnboardingPermissionFragmentInterface
  ) {
    val permissionType = viewModel.permissionTypeAt(pager.currentItem)
    if (permissionType == onboardingPermissionFragmentInterface.permissionType) {
      setPageInfoFor(permissionType)
    }
  }

  /**
   * Fires when the success countdown started in moveToNextPage ends: the dialog is found by the
   * same tag it was shown with, dismissed, and then the pager advances.
   */
  private fun onSuccessCountdownEnd(): (Any) -> Unit = {
    activateButton.hideLoading()
    val fragmentByTag = supportFragmentManager.findFragmentByTag("FullscreenSuccessDialog")
    (fragmentByTag as? DialogFragment)?.dismiss()
    setNextPage()
  }

  /**
   * New settings data only advances the wizard when the flag for the current page's permission is
   * part of it; each flag is handed to ifTrue together with a move that shows the success screen.
   */
  private fun onPermissionSet(): (SmartInboxSettingsData) -> Unit {
    return {
      when (viewModel.permissionTypeAt(pager.currentItem)) {
        PermissionType.SI_SMART_INBOX -> ifTrue(
          it.isSmartInboxFeatureEnabled
        ) { moveToNextPage(true) }
        PermissionType.SI_TRACK_AND_TRACE -> ifTrue(
          it.isPackageTrackingFeatureEnabled
        ) { moveToNextPage(true) }
        PermissionType.SI_MANUAL -> ifTrue(
          it.isQualityOptimizationFeatureEnabled
        ) { moveToNextPage(true) }
        PermissionType.SI_INTEREST_BASED_ADS -> ifTrue(
          it.isSmartAdsFeatureEnabled
        ) { moveToNextPage(true) }
      }
    }
  }

  /**
   * Does nothing once the activity is finishing. With the success screen, the page change is
   * deferred to the countdown-end event; without it, the pager advances right away.
   */
  internal fun moveToNextPage(shouldShowSuccessScreen: Boolean) {
    if (!isFinishing) {
      hideMoreLegalScene()
      if (shouldShowSuccessScreen) {
        FullscreenSuccessDialog()
          .show(supportFragmentManager.beginTransaction(), "FullscreenSuccessDialog")
        viewModel.startSuccessTimer()
      } else {
        setNextPage()
      }
    }
  }

  /**
   * With four permissions the last index is 3, so this is true only when the current item is 3.
   */
  private fun pagerIsOnLastPosition(): Boolean {
    return pager.currentItem == viewModel.numberOfPermissions - 1
  }

  /**
   * Past the last page the wizard leaves through goUp. The bottom text is rebuilt afterwards
   * because its wording depends on the current page's permission type.
   */
  private fun setNextPage() {
    if (!pagerIsOnLastPosition()) {
      pager.setCurrentItem(pager.currentItem + 1, true)
    } else {
      goUp()
    }
    setUpBottomText()
  }

  /**
   * A non-null error with wasNetworkEnabled true only clears an earlier snackbar; otherwise a new
   * snackbar shows the error's message. In both cases the activate button leaves its loading
   * state.
   */
  private fun onPermissionError(): (PermissionError) -> Unit {
    return { permissionError ->
      if (permissionError.wasNetworkEnabled) {
        errorSnackBar?.dismiss()
      } else {
        errorSnackBar = ColoredSnackbar.make(
          getViewForSnackbar(),
          permissionError.stringRes, Snackbar.LENGTH_LONG
        )
        errorSnackBar?.show()
      }
      activateButton.hideLoading()
    }
  }

  /**
   * Connectivity changes show or clear the same snackbar slot used for permission errors.
   */
  private fun onNetworkConnected(): (Boolean) -> Unit {
    return { isNetworkEnabled ->
      if (isNetworkEnabled) {
        errorSnackBar?.dismiss()
      } else {
        errorSnackBar = ColoredSnackbar.make(
          getViewForSnackbar(),
          R.string.smart_inbox_settings_network_disabled, Snackbar.LENGTH_LONG
        )
        errorSnackBar?.show()
      }
    }
  }

  /**
   * Routing up through the back dispatcher makes the toolbar arrow follow exactly the same rules
   * as the system back key.
   */
  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    return if (item.itemId == android.R.id.home) {
      onBackPressedDispatcher.onBackPressed()
      true
    } else {
      super.onOptionsItemSelected(item)
    }
  }

  /**
   * Returns whether the warning dialog was shown, which tells the back handler to stay on this
   * screen.
   */
  private fun showMissingPermissionWarningDialog(): Boolean {
    return if (viewModel.isSmartInboxPermissionInIllegalState) {
      val alertDialog = SmartInboxSettingsDialogFragment
        .newInstance(
          R.string.smart_inbox_settings_packet_track_dialog_message,
          null,
          applicationContext
        )
      alertDialog.show(supportFragmentManager, "SmartInboxSettingsDialogFragment")
      true
    } else {
      false
    }
  }

  /**
   * Dialog callback; it only tracks the dismissal and leaves the wizard where it is.
   */
  override fun discardDialog() {
    onboardingTrackerHelper.callTracker(
      viewModel.getAccountId(),
      MailTrackerSections.SMART_INBOX_ONBOARDING_DISMISS_WARNING_DIALOG,
      viewModel.campaignTrackerLabel
    )
  }

  /**
   * Dialog callback that tracks the choice and resets the mandatory permissions without leaving
   * the screen.
   */
  override fun resetPermissions() {
    onboardingTrackerHelper.callTracker(
      viewModel.getAccountId(),
      MailTrackerSections.SMART_INBOX_ONBOARDING_DEACTIVATE_ALL,
      viewModel.campaignTrackerLabel
    )
    viewModel.resetMandatoryPermissionsIfNecessary()
  }

  /**
   * When the launch intent asked for it, this goes up to MailViewActivity; otherwise it goes up to
   * the declared parent activity.
   */
  override fun goBack() {
    if (shouldFinishWithMailView) {
      navigateUpTo(Intent(this, MailViewActivity::class.java))
    } else {
      val upIntent = parentActivityIntent
      if (shouldUpRecreateTask(upIntent) || isTaskRoot) {
        // This activity is NOT part of this app's task, so create a new task
        // when navigating up, with a synthesized back stack.
        TaskStackBuilder.create(this)
          // Add all of this activity's parents to the back stack
          .addNextIntentWithParentStack(upIntent!!)
          // Navigate up to the closest parent
          .startActivities()
      } else {
        // This activity is part of this app's task, so simply
        // navigate up to the logical parent activity.
        navigateUpTo(upIntent)
      }
    }
  }

  /**
   * Used after the last page. When the view model remembers a previous folder, that folder and the
   * previous account's id (which may be null) are added to the parent intent. Unlike goBack, this
   * always builds a fresh task stack.
   */
  private fun goUp() {
    val upIntent = parentActivityIntent?.let {
      val folder = viewModel.folderBefore
      if (folder != null) {
        val account = viewModel.accountBefore
        it.putExtra("MailListFragment.AccountId", account?.id)
        it.putExtra("MailListFragment.Folder", folder)
      }
      it
    }

    TaskStackBuilder.create(this)
      .addNextIntentWithParentStack(upIntent!!)
      .startActivities()
  }

  /**
   * Required by the listener interface; scroll progress is not used.
   */
  override fun onPageScrolled(
    position: Int,
    positionOffset: Float,
    positionOffsetPixels: Int
  ) {
  }

  /**
   * Called by the pager on each page change and once directly for page 0 from onScreenOrderReady.
   */
  override fun onPageSelected(position: Int) {
    setNextButtonVisibility(position)
    val permissionType = viewModel.permissionTypeAt(position)
    onboardingTrackerHelper.callTracker(
      viewModel.getAccountId(),
      permissionType,
      "pi.smartinbox.wizard.%s.view",
      viewModel.campaignTrackerLabel
    )
    setPageInfoFor(permissionType)
  }

  /**
   * Fills the activity title and the legal sheet for one permission. The link's URL is a string
   * resource formatted with the view model's country ISO code when it is clicked.
   */
  private fun setPageInfoFor(permissionType: PermissionType) {
    val data = extractPermissionPageData(permissionType)
    title = data.toolbarTitle
    legalTitleTextView.text = data.toolbarTitle
    legalTextTextView.text = data.legalText
    legalConsentTextView.text = data.consentText
    legalLinkTextView.setText(data.linkTextRes)
    legalLinkTextView.setOnClickListener {
      openBrowser(getString(data.linkUrl, viewModel.countryIso), permissionType)
    }
  }

  /**
   * Only the smart inbox page has an empty consent text; the track-and-trace and interest-based
   * ads pages, along with the manual page's legal text, are formatted with the brand string.
   */
  private fun extractPermissionPageData(permissionType: PermissionType): PermissionPageData =
    when (permissionType) {
      PermissionType.SI_SMART_INBOX -> PermissionPageData(
        getString(getToolbarTitleByPermissionType(permissionType)),
        getString(
          R.string
            .smart_inbox_settings_message_v1_2
        ),
        consentText = "",
        linkTextRes = R.string.smart_inbox_settings_link_text,
        linkUrl = viewModel.smartInboxSettingsHelper.getSmartInboxUrl()
      )
      PermissionType.SI_TRACK_AND_TRACE -> PermissionPageData(
        toolbarTitle = getString(getToolbarTitleByPermissionType(permissionType)),
        legalText = getString(
          R.string.smart_inbox_settings_package_tracking_message_v1_0_3,
          viewModel.smartInboxSettingsHelper.getBrandString()
        ),
        consentText = getString(
          R.string.smart_inbox_onboarding_tracking_consent,
          viewModel.smartInboxSettingsHelper.getBrandString()
        ),
        linkTextRes = R.string.smart_inbox_settings_package_tracking_link_text,
        linkUrl = viewModel.smartInboxSettingsHelper.getPrivacyUrl()
      )
      PermissionType.SI_MANUAL -> PermissionPageData(
        toolbarTitle = getString(getToolbarTitleByPermissionType(permissionType)),
        legalText = getString(
          R.string.smart_inbox_settings_quality_message_v1_0_3,
          viewModel.smartInboxSettingsHelper.getBrandString()
        ),
        consentText = getString(
          R.string
            .smart_inbox_onboarding_quality_consent
        ),
        linkTextRes = R.string.smart_inbox_settings_quality_link_text,
        linkUrl = viewModel.smartInboxSettingsHelper.getQualityUrl()
      )
      PermissionType.SI_INTEREST_BASED_ADS -> PermissionPageData(
        toolbarTitle = getString(getToolbarTitleByPermissionType(permissionType)),
        legalText = getString(
          R.string.smart_inbox_smart_ad_message_v1_1_0,
          viewModel.smartInboxSettingsHelper.getBrandString()
        ),
        consentText = getString(
          R.string.smart_inbox_onboarding_smart_ads_consent
        ),
        linkTextRes = R.string.smart_inbox_smart_ad_link_text,
        linkUrl = viewModel.smartInboxSettingsHelper.getSmartAdUrl()
      )
    }

  @StringRes
  private fun getToolbarTitleByPermissionType(permissionType: PermissionType): Int {
    return when (permissionType) {
      PermissionType.SI_SMART_INBOX -> R.string.smart_inbox_onboarding_smart_inbox_title
      PermissionType.SI_TRACK_AND_TRACE -> R.string.smart_inbox_onboarding_tracking_title
      PermissionType.SI_MANUAL -> R.string.smart_inbox_onboarding_quality_title
      PermissionType.SI_INTEREST_BASED_ADS -> R.string.smart_inbox_onboarding_smart_ads_title
    }
  }

  /**
   * Tracks the privacy click, then shows the URL inside SmartInboxPrivacyActivity instead of an
   * external browser.
   */
  private fun openBrowser(url: String, permissionType: PermissionType) {
    onboardingTrackerHelper.callTracker(
      viewModel.getAccountId(),
      permissionType,
      "event.smartinbox.wizard.%s.privacy.click",
      viewModel.campaignTrackerLabel
    )

    startActivity(
      Intent(this, SmartInboxPrivacyActivity::class.java)
        .putExtra("PRIVACY_URL", url)
        .putExtra(
          "PRIVACY_TITLE",
          getString(R.string.smart_inbox_settings_datenschutzhinweis)
        )
    )
  }

  /**
   * Required by the listener interface; scroll state changes are not used.
   */
  override fun onPageScrollStateChanged(state: Int) {
  }

  companion object {
    private const val KEY_ACCOUNT_UUID = "ACCOUNT_UUID"
    private const val FINISH_WITH_MAILVIEW = "FINISH_WITH_MAILVIEW"

    /**
     * JvmOverloads adds a Java overload without the flag, which then defaults to false.
     */
    @JvmStatic
    @JvmOverloads
    fun getIntent(context: Context, accountUuid: String, shouldFinishWithMailView: Boolean = false): Intent {
      val intent = Intent(context, OnboardingActivity::class.java)
      intent.putExtra(KEY_ACCOUNT_UUID, accountUuid)
      intent.putExtra(FINISH_WITH_MAILVIEW, shouldFinishWithMailView)
      return intent
    }
  }

  /**
   * Inner so that it can read the view model, account UUID and campaign. Only the current page's
   * fragment is moved to the resumed state.
   */
  inner class OnboardingPagerAdapter(fragmentManager: FragmentManager) :
    FragmentStatePagerAdapter(
      fragmentManager,
      BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
    ) {
    /**
     * A fresh fragment is created for each position, and only position 0 is marked as the first
     * page.
     */
    override fun getItem(position: Int): OnboardingPermissionFragment {
      return OnboardingPermissionFragment.newInstance(
        accountUuid,
        campaign,
        viewModel.permissionTypeAt(position),
        position == 0
      )
    }

    /**
     * The page count comes from the view model, so the adapter is only valid once the screen order
     * is ready.
     */
    override fun getCount(): Int = viewModel.numberOfPermissions
  }
}
