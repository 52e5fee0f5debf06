/*
 * Drives a WebView's resume, pause and final destroy from a lifecycle it observes, and holds the
 * view only weakly. With resumeOnStart, the view resumes on ON_START and pauses on ON_STOP.
 * Otherwise it resumes on ON_CREATE and pauses only on ON_DESTROY.
 */
package com.altezo.official.module.webview_frame.util

import android.webkit.WebView

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

import java.lang.ref.WeakReference

class WebViewLifecycleController(
    webView: WebView,
    private val resumeOnStart: Boolean
) : LifecycleEventObserver {
    private val viewRef = WeakReference(webView)

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        viewRef.get()?.run {
            when (event) {
                Lifecycle.Event.ON_CREATE -> {
                    if (!resumeOnStart) {
                        onResume()
                    }
                }

                Lifecycle.Event.ON_START -> {
                    if (resumeOnStart) {
                        onResume()
                    }
                }

                Lifecycle.Event.ON_STOP -> {
                    if (resumeOnStart) {
                        onPause()
                    }
                }

                Lifecycle.Event.ON_DESTROY -> {
                    // Clearing the reference first makes any later event a no-op, while the
                    // receiver captured by run still points at the view for the destroy below.
                    viewRef.clear()
                    if (!resumeOnStart) {
                        onPause()
                    }
                    WebViewUtils.destroy(this)
                }

                else -> {
                    // do nothing
                }
            }
        }
    }
}
