package com.altezo.official.module.bubble_interface

/** Marks the activity that hosts the bubble prompts. */
interface BubbleHost
