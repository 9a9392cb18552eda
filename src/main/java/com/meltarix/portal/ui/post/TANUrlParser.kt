package com.meltarix.portal.ui.post

import javax.inject.Inject

/**
 * Part of the letter-announcement (post avise) web page; only the component builds it so far.
 */
class TANUrlParser @Inject constructor()
