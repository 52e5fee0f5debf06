package com.altezo.official.module.video_detail_impl.more

import android.content.Context
import com.tornero.altezo.official.R
import logging.AppLogger
import timer.ColorCycleDrawable
import timer.TimerOption

/** The sleep timer's choices: stop after the video, after 15 to 60 minutes, off, or a custom time. */
class TimerOptionsProvider {
    fun loadOptions(context: Context): List<TimerOption> =
        listOf(TimerOption(ColorCycleDrawable.StopAfterVideo, 0, context.getString(R.string.timer_stop_after_video))) +
            listOf(15, 30, 45, 60).map { TimerOption(ColorCycleDrawable.TimeInMinute, it, context.getString(R.string.timer_minutes, it)) } +
            TimerOption(ColorCycleDrawable.TurnOff, 0, context.getString(R.string.timer_off)) +
            TimerOption(ColorCycleDrawable.Custom, 0, context.getString(R.string.timer_custom))
}

/** Reports the sleep timer chosen: "stop", the minutes, or "off". */
object TimerReporter {
    fun report(time: String) = AppLogger.tag("sleep_timer").log("timer=%s", time)
}
