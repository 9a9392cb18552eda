package com.meltarix.portal.injection.modules

import dagger.Module

/**
 * The mail search's part of the graph. Its classes are built from their own constructors, so the
 * module adds no binding of its own.
 */
@Module
class MailSearchModule
