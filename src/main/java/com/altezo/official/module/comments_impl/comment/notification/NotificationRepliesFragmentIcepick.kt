/*
 * Writes the five @State fields of NotificationRepliesFragment to a Bundle and reads them back
 * through Icepick, keyed by field name. restore does nothing when there is no saved state;
 * otherwise it sets each field and then calls super, while save calls super first.
 */
package com.altezo.official.module.comments_impl.comment.notification

import android.os.Bundle
import icepick.Bundler
import icepick.Injector
import java.util.HashMap

open class `NotificationRepliesFragment$$Icepick`<T : NotificationRepliesFragment> : Injector.Object<T>() {
  override fun restore(target: T, state: Bundle?) {
    if (state == null) {
      return
    }
    target.url = H.getString(state, "url")
    target.showInput = H.getBoolean(state, "showInput")
    target.hasChannel = H.getBoolean(state, "hasChannel")
    target.headerThumbnail = H.getString(state, "headerThumbnail")
    target.headerText = H.getString(state, "headerText")
    super.restore(target, state)
  }

  override fun save(target: T, state: Bundle) {
    super.save(target, state)
    H.putString(state, "url", target.url)
    H.putBoolean(state, "showInput", target.showInput)
    H.putBoolean(state, "hasChannel", target.hasChannel)
    H.putString(state, "headerThumbnail", target.headerThumbnail)
    H.putString(state, "headerText", target.headerText)
  }

  companion object {
    /**
     * Never filled here, since every saved field is a String or a Boolean.
     */
    private val BUNDLERS = HashMap<String, Bundler<*>>()

    /**
     * The helper's base key is this class's qualified name followed by a dot.
     */
    private val H = Injector.Helper("com.altezo.official.module.comments_impl.comment.notification.NotificationRepliesFragment\$\$Icepick.", BUNDLERS)
  }
}
