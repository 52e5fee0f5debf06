package com.tornero.altezo.official

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File
import kotlin.system.exitProcess

/** Not a unit test (surefire's default includes skip it): the "run the app" entry point. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class LaunchApp {
    @Test
    fun launch() {
        val app = RuntimeEnvironment.getApplication()
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)
            ?: error("no launcher activity in the manifest")
        println("application: ${app.javaClass.name}, launcher: ${intent.component!!.className}")
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<Activity>
        var controller = Robolectric.buildActivity(cls, intent).setup()
        var activity = controller.get()
        repeat(50) { Thread.sleep(10); shadowOf(Looper.getMainLooper()).idle() }
        // -Dtap=a,b: taps, in turn, the views whose text or id name is a, then b, as a user would; an
        // activity that a tap starts is started and shown in turn.
        while (shadowOf(app).nextStartedActivity != null) Unit
        // name=text types the text into the field named name and presses the keyboard's action key;
        // back presses the back key.
        System.getProperty("tap").orEmpty().split(',').filter { it.isNotBlank() }.forEach { step ->
            if (step.trim() == "back") {
                println("back")
                activity.onBackPressed()
                repeat(50) { Thread.sleep(10); shadowOf(Looper.getMainLooper()).idle() }
                return@forEach
            }
            val name = step.substringBefore('=').trim()
            val target = find(front(activity), name) ?: find(activity.window.decorView, name) ?: error("nothing to tap named $name")
            println("tap: $step")
            if ('=' in step && target is TextView) {
                target.requestFocus()
                target.text = step.substringAfter('=')
                target.onEditorAction(target.imeOptions and EditorInfo.IME_MASK_ACTION)
            } else target.performClick()
            repeat(50) { Thread.sleep(10); shadowOf(Looper.getMainLooper()).idle() }
            shadowOf(app).nextStartedActivity?.let { started ->
                val component = started.component ?: app.packageManager.resolveActivity(started, 0)
                    ?.activityInfo?.let { android.content.ComponentName(it.packageName, it.name) }
                    ?: error("no activity in the manifest for $started")
                @Suppress("UNCHECKED_CAST")
                val next = Class.forName(component.className) as Class<Activity>
                println("started: ${next.name}")
                // a single-top start of the activity in front reaches it as a new intent
                if (next == activity.javaClass && started.flags and android.content.Intent.FLAG_ACTIVITY_SINGLE_TOP != 0) {
                    controller.newIntent(started)
                } else {
                    controller = Robolectric.buildActivity(next, started).setup()
                    activity = controller.get()
                }
                repeat(50) { Thread.sleep(10); shadowOf(Looper.getMainLooper()).idle() }
            }
        }
        val decor = activity.window.decorView
        dump(decor, 0)
        val bitmap = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        decor.draw(canvas)
        // a dialog in front is drawn over the page, in the middle
        front(activity).takeIf { it !== decor }?.let { dialog ->
            fun force(v: View) { v.forceLayout(); if (v is ViewGroup) for (i in 0 until v.childCount) force(v.getChildAt(i)) }
            force(dialog)
            // as wide as the screen where the dialog's window asks for it, else as its content
            val fill = (dialog.layoutParams as? WindowManager.LayoutParams)?.width == WindowManager.LayoutParams.MATCH_PARENT
            dialog.measure(View.MeasureSpec.makeMeasureSpec(decor.width, if (fill) View.MeasureSpec.EXACTLY else View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(decor.height, View.MeasureSpec.AT_MOST))
            dialog.layout(0, 0, dialog.measuredWidth, dialog.measuredHeight)
            dump(dialog, 0)
            canvas.translate((decor.width - dialog.width) / 2f, (decor.height - dialog.height) / 2f)
            dialog.draw(canvas)
        }
        val out = File(System.getProperty("screenshot", "target/app-screenshot.png"))
        out.parentFile?.mkdirs()
        out.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screenshot ${bitmap.width}x${bitmap.height}: ${out.absolutePath}")
    }

    /** The window in front: the dialog showing, else the activity's. */
    private fun front(activity: Activity): View =
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView ?: activity.window.decorView

    /** The first shown view, depth first, whose text or id name is [name]; a clickable parent takes the tap. */
    private fun find(v: View, name: String): View? {
        if (!v.isShown) return null
        val id = if (v.id > 0) runCatching { v.resources.getResourceEntryName(v.id) }.getOrNull() else null
        if (id == name || (v as? TextView)?.text?.toString() == name) {
            var target: View? = v
            while (target != null && !target.isClickable) target = target.parent as? View
            return target ?: v
        }
        if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i), name)?.let { return it }
        return null
    }

    private fun dump(v: View, depth: Int) {
        val id = if (v.id > 0) runCatching { v.resources.getResourceEntryName(v.id) }.getOrNull() else null
        val text = (v as? TextView)?.text?.let { " \"$it\"" } ?: ""
        println("  ".repeat(depth) + v.javaClass.simpleName + (id?.let { " #$it" } ?: "") +
            " [${v.left},${v.top} ${v.width}x${v.height}]" + text)
        if (v is ViewGroup) for (i in 0 until v.childCount) dump(v.getChildAt(i), depth + 1)
    }
}

object RunApp {
    @JvmStatic
    fun main(args: Array<String>) {
        val result = JUnitCore.runClasses(LaunchApp::class.java)
        result.failures.forEach { System.err.println(it.trace) }
        exitProcess(if (result.wasSuccessful()) 0 else 1)
    }
}
