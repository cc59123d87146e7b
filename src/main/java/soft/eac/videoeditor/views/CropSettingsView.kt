/*
 * Inflates the crop-settings layout into this frame and defines the aspect-ratio presets that a
 * caller receives through onChangeRatio.
 */
package soft.eac.videoeditor.views

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import soft.eac.videoeditor.databinding.ViewCropSettingsBinding
import soft.eac.videoeditor.trim.EditVideoActivity

class CropSettingsView @JvmOverloads constructor(
  context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

  /**
   * Inflated with attachToParent true, so the layout becomes this frame's child.
   */
  private val binding = ViewCropSettingsBinding.inflate(
    LayoutInflater.from(context),
    this,
    true
  )
  var onChangeRatio: ((Ratio) -> Unit)? = null

  fun bind(paint: Paint) {

  }

  /**
   * Each preset wraps an EditVideoActivity.AspectRatio; the numeric presets pass their two terms
   * in the order of their names, so RATIO_9_16 is (9, 16).
   */
  enum class Ratio(val ratio: EditVideoActivity.AspectRatio) {
    FREE(EditVideoActivity.AspectRatio()),
    FIT_IMAGE(EditVideoActivity.AspectRatio(-1, -1)),
    SQUARE(EditVideoActivity.AspectRatio(1, 1)),
    RATIO_3_4(EditVideoActivity.AspectRatio(3, 4)),
    RATIO_4_3(EditVideoActivity.AspectRatio(4, 3)),
    RATIO_9_16(EditVideoActivity.AspectRatio(9, 16)),
    RATIO_16_9(EditVideoActivity.AspectRatio(16, 9));
  }

  companion object {
    private const val ADD_WIDTH = 5
  }
}
