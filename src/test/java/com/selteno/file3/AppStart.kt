/*
 * Drives the launch path screen by screen in a Robolectric run, using nextStarted to follow each
 * started intent, then dumps the texts of the final screen and renders its decor view to a file
 * when native graphics are on.
 */
package com.selteno.file3

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.selteno.file3.activity_uv.EmptyActivity_uv
import com.selteno.file3.activity_uv.MainActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import stubs.media.MediaStoreStandIn
import java.io.File

/**
 * The start command (README), not a test: opens the app from its launcher intent as a person does, follows each
 * screen it starts until MainActivity or a stop, prints the texts of the screen reached and writes a PNG of it to target/start-screen.png.
 */
@RunWith(RobolectricTestRunner::class)
class AppStart {
    @Test
    fun start() {
        // Registers MediaStoreStandIn under the media authority before any screen starts, so media
        // queries made during launch resolve to it.
        Robolectric.setupContentProvider(MediaStoreStandIn::class.java, "media")
        val app = RuntimeEnvironment.getApplication()
        // setup() runs create, start, post-create, resume and visible, so the first screen has
        // already tried to start its successor.
        var screen: Activity = Robolectric.buildActivity(
            EmptyActivity_uv::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)
        ).setup().get()
        println("START: ${screen.javaClass.simpleName}")
        while (screen !is MainActivity) {
            val next = nextStarted(screen)
            if (next == null) {
                println("STOP: ${screen.javaClass.simpleName} opened no next screen")
                break
            }
            @Suppress("UNCHECKED_CAST")
            val cls = Class.forName(next.component!!.className) as Class<Activity>
            try {
                screen = Robolectric.buildActivity(cls, next).setup().get()
            } catch (e: Exception) {
                println("STOP: ${cls.simpleName} cannot open: $e (a hidden value, StringDecoder.decode(\"\", \"\"), " +
                    "is \"\"; see README). Showing the last screen reached.")
                break
            }
            println("SCREEN: ${screen.javaClass.simpleName}")
        }
        // Runs posted work so the last screen's texts are filled in; a failure there is ignored so
        // the dump still happens.
        runCatching { ShadowLooper.idleMainLooper() }
        val root = screen.window.decorView
        val texts = mutableListOf<TextView>()
        collect(root, texts)
        texts.forEach { println("TEXT: \"${it.text}\"" + if (it.text.isEmpty()) "  (blank: its value is hidden)" else "") }
        if (System.getProperty("robolectric.graphicsMode") != "NATIVE") {
            return println("NO PNG: Robolectric's native graphics runtime is missing for ${System.getProperty("os.arch")}")
        }
        try {
            // createBitmap throws when the decor view has zero width or height, and the catch
            // below reports that as NO PNG.
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            val png = File(System.getProperty("user.dir"), "target/start-screen.png")
            png.parentFile.mkdirs()
            png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("PNG: $png")
        } catch (e: Exception) {
            println("NO PNG: drawing the screen stopped: $e")
        }
    }

    private fun collect(view: View, into: MutableList<TextView>) {
        // Checks only this view's own visibility, so a visible text inside a hidden group is still
        // listed.
        if (view is TextView && view.visibility == View.VISIBLE) into.add(view)
        if (view is ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i), into)
    }
}
