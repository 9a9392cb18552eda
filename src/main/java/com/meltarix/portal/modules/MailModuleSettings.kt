package com.meltarix.portal.modules

import com.meltarix.portal.android.lib.moduleintegrator.module.Settings

/**
 * The mail module adds no settings screens of its own: its settings are the host's.
 */
class MailModuleSettings : Settings
