package com.meltarix.portal.injection.modules

import dagger.Module

/**
 * Kept for the component's builder, which still accepts it; the mail viewer's classes take nothing
 * from it any more.
 */
@Module
class MailViewDaggerModule
