package com.altezo.official.module.channel_interface

/** Marks the activity that hosts the channel pages. */
interface ChannelHost
