package com.meltarix.portal.injection.modules

import android.content.Context
import android.content.SharedPreferences

import com.meltarix.portal.cocosconfig.ConfigBlock
import com.meltarix.portal.cocosconfig.onboardingconfig.OnboardingWizardConfigDocument
import com.meltarix.portal.manager.OnBoardingWizardConfigBlock

import dagger.Module
import dagger.Provides
import javax.inject.Named
import javax.inject.Singleton

/**
 * The smart-inbox onboarding wizard's configuration: its block carries its own document type, so
 * CocosOnboardingWizardConfigHandler reads it apart from the shared set, and keeps what it read in
 * its own preference file.
 */
@Module
class OnboardingWizardCocosModule {

    @Provides
    fun provideOnBoardingUIConfigBlock(
        configBlock: OnBoardingWizardConfigBlock
    ): ConfigBlock<OnboardingWizardConfigDocument> {
        return configBlock
    }

    @Provides
    @Singleton
    @Named(ONBOARDING_WIZARD_PREFERENCES)
    fun provideOnboardingWizardConfigHandlerSharedPreferences(context: Context): SharedPreferences {
        return context.getSharedPreferences(ONBOARDING_WIZARD_PREFERENCES, Context.MODE_PRIVATE)
    }

    companion object {
        const val ONBOARDING_WIZARD_PREFERENCES = "onboarding_wizard_config_handler"
    }
}
