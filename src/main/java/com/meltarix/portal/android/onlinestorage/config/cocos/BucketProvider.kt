/*
 * Draws a random bucket from 0.0 to 99.999 in 0.001 steps.
 */
package com.meltarix.portal.android.onlinestorage.config.cocos

class BucketProvider {
    fun getRandomBucket(): Float {
        return ((Math.random() * 100000).toInt() / 1000f)
    }
}
