/*
 * Marks the share module as a business app initializer, with no members of its own.
 */
package com.altezo.official.module.share_impl

import com.altezo.official.modularization.appcall.IBusinessAppInitializer

class ShareApp : IBusinessAppInitializer
