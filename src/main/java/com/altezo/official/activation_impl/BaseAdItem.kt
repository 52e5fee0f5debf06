package com.altezo.official.activation_impl

/** The activation module's ad entry, registered with the app callbacks when the module starts. */
class BaseAdItem
