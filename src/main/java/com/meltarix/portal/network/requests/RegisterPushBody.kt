package com.meltarix.portal.network.requests

/**
 * Request body of MailCommunicator's call of the same name. Nothing builds one yet, so it
 * carries no fields.
 */
class RegisterPushBody
