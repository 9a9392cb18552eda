package com.meltarix.android.pgp.decrypt

import androidx.fragment.app.Fragment
import io.reactivex.disposables.Disposable

/**
 * The headless fragment (tag "DecryptMailTaskFragment") that keeps a mail's decryption running
 * across configuration changes; the viewer stops it when the user pages away.
 */
class DecryptMailTaskFragment : Fragment() {

    private var decryption: Disposable? = null

    fun cancelDecryption() {
        decryption?.dispose()
        decryption = null
    }
}
