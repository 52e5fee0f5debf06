/*
 * Registers a broadcast receiver for an intent filter and returns the Intent that registration
 * hands back. When zan.zaa() holds, it goes through the ReceiverCompat helper with a flag value;
 * otherwise it calls the context's own registerReceiver.
 */
package com.google.android.gms.internal.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.annotation.Nullable;

import com.google.errorprone.annotations.ResultIgnorabilityUnspecified;

import compat.ReceiverCompat;
import shared.UtilBase;

public final class zao extends UtilBase {

  /**
   * Registers the receiver through the compat helper (flag 2) when zan.zaa() holds, otherwise
   * directly on the context.
   */
  @ResultIgnorabilityUnspecified
  @Deprecated
  @Nullable
  public static Intent
      zaa(Context context, @Nullable BroadcastReceiver receiver, IntentFilter intentFilter) {
    if (zan.zaa()) {
      // zan.zaa() is read a second time here to pick the flag. This branch is only entered when
      // the first call held, so the flag is 2 unless the second call returns false, which gives 0.
      return ReceiverCompat.registerReceiver(
          context,
          receiver,
          intentFilter,
          zan.zaa() ? 2 : 0);
    } else {
      // This two-argument call passes no flag value.
      return context.registerReceiver(receiver, intentFilter);
    }
  }
}
