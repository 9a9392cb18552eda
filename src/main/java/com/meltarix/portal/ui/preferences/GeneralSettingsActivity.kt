/*
 * GeneralSettingsActivity places GeneralSettingsFragment in its container on a fresh start. It
 * sets up a drawer of debug modules only when a flag in the about screen's shared preferences is
 * true; otherwise the drawer is locked closed and the module list stays empty. Once the drawer is
 * set up, each module adds its view to the drawer's container and is told when the drawer opens or
 * closes. Each module also receives the activity's start, resume, pause and stop calls.
 */
package com.meltarix.portal.ui.preferences

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.drawerlayout.widget.DrawerLayout
import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.debug.AdvertisementModule
import com.meltarix.portal.debug.AlertCenterDebugModule
import com.meltarix.portal.debug.AppSettingsModule
import com.meltarix.portal.debug.BadgesModule
import com.meltarix.portal.debug.JobsModule
import com.meltarix.portal.debug.LoginWizardModule
import com.meltarix.portal.debug.OneInboxModule
import com.meltarix.portal.debug.OtherModule
import com.meltarix.portal.debug.Smadi2Module
import com.meltarix.portal.debug.Swipe2UpsellModule
import com.meltarix.portal.debug.Tracking2Module
import com.meltarix.portal.injection.ComponentProvider
import de.web.mobile.android.mail.R
import io.palaima.debugdrawer.base.DebugModule
import javax.inject.Inject

/**
 * The general settings screen. Once the debug settings are unlocked on the about screen, a drawer
 * from the end edge holds the debug modules; they are told when the drawer opens and closes and
 * follow the screen's lifecycle.
 */
class GeneralSettingsActivity : BaseMaterialSettingsActivity() {

    @Inject lateinit var tracker: Tracker
    @Inject lateinit var advertisementModule: AdvertisementModule
    @Inject lateinit var alertCenterDebugModule: AlertCenterDebugModule
    @Inject lateinit var appSettingsModule: AppSettingsModule
    @Inject lateinit var badgesModule: BadgesModule
    @Inject lateinit var jobsModule: JobsModule
    @Inject lateinit var loginWizardModule: LoginWizardModule
    @Inject lateinit var oneInboxModule: OneInboxModule
    @Inject lateinit var otherModule: OtherModule
    @Inject lateinit var smadi2Module: Smadi2Module
    @Inject lateinit var swipe2UpsellModule: Swipe2UpsellModule
    @Inject lateinit var tracking2Module: Tracking2Module

    /**
     * Empty until setupDebugDrawer fills it, so while the drawer is locked every lifecycle forward
     * below loops over nothing.
     */
    private var debugModules: List<DebugModule> = emptyList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before setupDebugDrawer, which reads the lateinit module fields.
        ComponentProvider.getApplicationComponent().inject(this)
        setContentView(R.layout.general_settings_activity)
        setupToolbar()
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        setTitle(R.string.general_settings_title)
        // On recreation the fragment manager restores the fragment itself, and replacing it again
        // would discard the restored one.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.fragment_container, GeneralSettingsFragment())
                .commit()
        }
        setupDebugDrawer()
    }

    private fun setupDebugDrawer() {
        val drawer = findViewById<DrawerLayout>(R.id.general_settings_drawer)
        if (!isDebugSettingsUnlocked()) {
            drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
            return
        }
        // The list order is the order in which the module views appear in the container and the
        // order in which the modules are notified.
        debugModules = listOf(
            appSettingsModule, otherModule, jobsModule, badgesModule, oneInboxModule, alertCenterDebugModule,
            advertisementModule, smadi2Module, tracking2Module, swipe2UpsellModule, loginWizardModule
        )
        val container = findViewById<LinearLayout>(R.id.debug_modules_container)
        debugModules.forEach { container.addView(it.onCreateView(layoutInflater, container)) }
        drawer.addDrawerListener(object : DrawerLayout.SimpleDrawerListener() {
            override fun onDrawerOpened(drawerView: View) = debugModules.forEach { it.onOpened() }

            override fun onDrawerClosed(drawerView: View) = debugModules.forEach { it.onClosed() }
        })
    }

    /**
     * A missing flag reads as false, so the drawer stays locked until the about screen has written
     * true.
     */
    private fun isDebugSettingsUnlocked(): Boolean =
        getSharedPreferences(AboutPreferenceFragment.PREFERENCES, Context.MODE_PRIVATE)
            .getBoolean(DEBUG_SETTINGS_VISIBLE, false)

    /**
     * Modules start and resume after the activity does, and they pause and stop before it does.
     * This keeps their started and resumed periods inside the activity's own.
     */
    override fun onStart() {
        super.onStart()
        debugModules.forEach { it.onStart() }
    }

    override fun onResume() {
        super.onResume()
        debugModules.forEach { it.onResume() }
    }

    override fun onPause() {
        debugModules.forEach { it.onPause() }
        super.onPause()
    }

    override fun onStop() {
        debugModules.forEach { it.onStop() }
        super.onStop()
    }

    override val screenName: String = SCREEN_NAME

    private companion object {
        /** Written by the about screen when the version is tapped often enough. */
        const val DEBUG_SETTINGS_VISIBLE = "debug_settings_visible"
        const val SCREEN_NAME = "general_settings"
    }
}
