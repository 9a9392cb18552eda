package com.meltarix.portal.modules

import com.meltarix.portal.android.lib.moduleintegrator.module.Settings

/**
 * The mail module adds no settings screens of its own to the host's settings: the host's settings
 * are the mail settings.
 */
class MailModuleSettings : Settings
