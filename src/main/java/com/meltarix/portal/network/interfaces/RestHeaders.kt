package com.meltarix.portal.network.interfaces

/**
 * The access token (a complete Authorization header value) goes here.
 */
const val AUTHORIZATION = "Authorization"

/**
 * The traffic-control test header the app passes through to the mail service.
 */
const val TRAFFIC_CONTROL_HEADER = "X-UI-APP"
