package com.meltarix.portal.android.lib.event

/**
 * Posted on the EventBus when the server ended the session of [userName]; [errorCode] is the
 * logout reason (20 password changed, 21 account locked, 22 token not decryptable).
 */
class ForceLogoutEvent(val userName: String?, val errorCode: Int)
