package nativead

import admodel.AdModel

/** A native ad whose views cannot be reused: a list card binds it afresh each time. */
abstract class NativeAdVariant : AdModel()
