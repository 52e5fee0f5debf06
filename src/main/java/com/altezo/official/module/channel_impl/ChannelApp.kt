/*
 * Implements IBusinessAppInitializer for the channel module, adding no members.
 */
package com.altezo.official.module.channel_impl

import com.altezo.official.modularization.appcall.IBusinessAppInitializer

class ChannelApp : IBusinessAppInitializer
