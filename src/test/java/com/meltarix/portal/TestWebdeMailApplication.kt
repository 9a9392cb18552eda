package com.meltarix.portal

/**
 * The app as Robolectric starts it for each test (it takes the manifest's application class with "Test" before its
 * name): WorkManager keeps one instance per process, bound to the application that made it, so an earlier test's (made
 * after that test's reset, or never reset) is dropped before this application starts and makes its own.
 */
class TestWebdeMailApplication : WebdeMailApplication() {
    override fun onCreate() {
        LocalBackend.resetWorkManager()
        super.onCreate()
    }
}
