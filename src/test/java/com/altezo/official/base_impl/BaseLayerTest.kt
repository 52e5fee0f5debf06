/*
 * Checks three pieces of the base layer in isolation: the view model lifecycle of an MVVMActivity,
 * text updates in a generated data binding, and the drawing of GradientConstraintLayout.
 * CountingActivity plugs CountingViewModel into MVVMActivity through createMainViewModel, so
 * dispose calls can be counted before and after a recreate. The binding test sets string resources
 * and idles the looper so the binding applies them. The gradient test renders the view into a
 * bitmap and samples a pixel near each end.
 */
package com.altezo.official.base_impl

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import org.robolectric.RuntimeEnvironment
import aqn.DataBindingConfig
import aqo.MainViewModel
import com.altezo.official.base_impl.mvvm.MVVMActivity
import com.altezo.official.base_impl.mvvm.PageViewModel
import com.altezo.official.base_impl.view.GradientConstraintLayout
import com.tornero.altezo.official.R
import databinding.LayoutMainBottomTabBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
class BaseLayerTest {

    /**
     * Counts dispose calls, and the test expects exactly one right after the page is created.
     */
    class CountingViewModel : PageViewModel() {
        var disposed = 0
        override fun dispose() {
            disposed++
        }
    }

    class CountingActivity : MVVMActivity<CountingViewModel>() {
        override fun createMainViewModel(): MainViewModel = getViewModel(CountingViewModel::class.java)
        override fun createDataBindingConfig() = DataBindingConfig(R.layout.activity_internal_browser, 145)
    }

    @Test
    fun disposeRunsOnceWhenThePageIsCreatedEvenIfItIsCreatedAgain() {
        val controller = Robolectric.buildActivity(CountingActivity::class.java).setup()
        // The same model is read again after the recreate and compared with this one.
        val model = controller.get().vm
        assertEquals(1, model.disposed)
        // After the recreate, the test expects the same view model instance and no second dispose
        // call.
        controller.recreate()
        assertEquals(model, controller.get().vm)
        assertEquals(1, model.disposed)
    }

    @Test
    fun aBindingVariablesChangeReachesItsView() {
        val context = RuntimeEnvironment.getApplication()
        val binding: LayoutMainBottomTabBinding =
            DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.en, FrameLayout(context), false)
        // Pending binding changes are applied when the main looper is idled, not at the moment a
        // value is set, hence the idle after each setText.
        binding.setText(R.string.browser_back)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Back", binding.tabText.text.toString())
        binding.setText(R.string.browser_refresh)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Refresh", binding.tabText.text.toString())
        // getBinding on the root view returns the very binding object created above.
        assertEquals(binding, DataBindingUtil.getBinding<LayoutMainBottomTabBinding>(binding.root))
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aGradientLayoutDrawsItsColours() {
        val context = RuntimeEnvironment.getApplication()
        val attrs = Robolectric.buildAttributeSet()
            .addAttribute(R.attr.gradientStartColor, "#FFFF0000")
            .addAttribute(R.attr.gradientEndColor, "#FF0000FF")
            .build()
        val view = GradientConstraintLayout(context, attrs)
        // Exact measure specs of 200 by 20 px match the bitmap below, so each pixel maps one to
        // one.
        view.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(20, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 200, 20)
        val bitmap = Bitmap.createBitmap(200, 20, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        // Samples 1 px in from each edge at mid-height, and the 240 and 15 bounds allow for a
        // little blending near the ends.
        val left = bitmap.getPixel(1, 10)
        val right = bitmap.getPixel(198, 10)
        assertTrue("left is red: ${Integer.toHexString(left)}", Color.red(left) > 240 && Color.blue(left) < 15)
        assertTrue("right is blue: ${Integer.toHexString(right)}", Color.blue(right) > 240 && Color.red(right) < 15)
    }
}
