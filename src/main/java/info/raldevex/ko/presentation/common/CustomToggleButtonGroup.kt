/*
 * Builds a single-choice toggle row: each Button model becomes a radio button, and all radio
 * buttons get equal width inside rdContainer. The constructor reads the styling attributes once
 * into fixed fields. After that, initDesign applies the checked or unchecked look to a radio
 * button whenever its state changes. Two structures must stay in the same order: the buttons list,
 * which holds titles and callbacks, and the container's radio-button children. Clicks and select
 * calls resolve a position in the children and then use that position to index buttons. Call
 * setButtons before any select method, because selection only works on buttons that already exist.
 */
package info.raldevex.ko.presentation.common

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.LinearLayout
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatRadioButton
import info.raldevex.ko.R
import info.raldevex.ko.databinding.CustomToggleButtonGroupViewBinding
import soft.eac.appmvptemplate.common.childViews
import soft.eac.appmvptemplate.views.ABaseView

/**
 * Кастомная группа кнопок.
 *
 * Для работы с группой кнопок удобно начинать с вызова установки кнопок.
 *
 * Пример:
 * ```
 * binding.rdBlood.setButtons(
 *     listOf("Кровь их носа", "Из ушей топорок").mapIndexed { i, it ->
 *         CustomToggleButtonGroup.Button(it, (it) ->{ }, i)
 *     },
 * )
 * binding.rdBlood.selectById(0)
 * ```
 **/
@Deprecated("Заменить на ToggleSelectorGroup")
class CustomToggleButtonGroup @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null,
	defStyle: Int = 0
) : ABaseView<CustomToggleButtonGroupViewBinding>(
	CustomToggleButtonGroupViewBinding::class.java,
	context,
	attrs,
	defStyle
) {

	/**
	 * Holds the Button models, in the same order as the radio-button children of rdContainer.
	 */
	private val buttons = ArrayList<Button>()

	private val textCheckedColor: Int
	private val textUncheckedColor: Int

	private val checkedElevation: Float
	private val textCheckedSize: Float
	private val textUncheckedSize: Float

	/** Индекс выбранной кнопки. Индексация с 0. */
	var selectedIndex: Int = 0

	private val styleChecked: Drawable?
	private val styleUnchecked: Drawable?

	private var isInitCheckedState: Boolean = false


	/**
	 * When true, addButton leaves a new radio button's isChecked alone instead of matching it
	 * against selectedIndex.
	 */
	var isIgnoreSetCheckedState: Boolean = false
	/**
	 * When true, clicking the already selected button clears the selection through unselect.
	 */
	var enableUnchecked: Boolean = false

	private val binding: CustomToggleButtonGroupViewBinding
		get() = viewBinding


	class Button(
		var title: String,
		private val call: (Button) -> Unit,
		val id: Int = 0
	) {
		/**
		 * addButton sets this to a lambda that replaces the text of that button's radio button.
		 */
		var titleProvider: ((String) -> Unit)? = null

		fun call() = call(this)
	}


	init {
		context.obtainStyledAttributes(attrs, R.styleable.CustomToggleButtonGroup).apply {

			// The finally block recycles the TypedArray even if reading an attribute throws.
			try {
				getDrawable(R.styleable.CustomToggleButtonGroup_style_round_background)?.let {
					binding.rdContainer.background = it
				}

				textCheckedColor = getColor(R.styleable.CustomToggleButtonGroup_style_text_checked_color, Color.WHITE)
				textUncheckedColor = getColor(R.styleable.CustomToggleButtonGroup_style_text_unchecked_color, Color.BLACK)

				checkedElevation = getDimension(R.styleable.CustomToggleButtonGroup_style_checked_elevation, 0f)

				// An unset size stays at DEFAULT as a float, so initDesign can tell that it was
				// never given and keep the widget's own text size.
				textCheckedSize = getDimension(R.styleable.CustomToggleButtonGroup_style_text_checked_size, DEFAULT.toFloat())
				textUncheckedSize = getDimension(R.styleable.CustomToggleButtonGroup_style_text_unchecked_size, DEFAULT.toFloat())

				styleChecked = getDrawable(R.styleable.CustomToggleButtonGroup_style_checked)
					?: AppCompatResources.getDrawable(context, R.drawable.radio_button_checked)

				styleUnchecked = getDrawable(R.styleable.CustomToggleButtonGroup_style_unchecked)
					?: AppCompatResources.getDrawable(context, R.drawable.radio_button_unchecked)

				(binding.rdContainer.layoutParams as ViewGroup.MarginLayoutParams).let { params ->
					var setParams = false
					// The margins start from the current layout params, so a side with no
					// attribute keeps its existing margin.
					var l = params.leftMargin
					var t = params.topMargin
					var r = params.rightMargin
					var b = params.bottomMargin

					getDimensionPixelSize(R.styleable.CustomToggleButtonGroup_style_margin_left, DEFAULT).apply {
						// DEFAULT is Int.MIN_VALUE, so any supplied dimension, including 0, passes
						// this check and overrides the margin.
						if (this > DEFAULT) {
							l = this
							setParams = true
						}
					}

					getDimensionPixelSize(R.styleable.CustomToggleButtonGroup_style_margin_top, DEFAULT).apply {
						if (this > DEFAULT) {
							t = this
							setParams = true
						}
					}

					getDimensionPixelSize(R.styleable.CustomToggleButtonGroup_style_margin_right, DEFAULT).apply {
						if (this > DEFAULT) {
							r = this
							setParams = true
						}
					}

					getDimensionPixelSize(R.styleable.CustomToggleButtonGroup_style_margin_bottom, DEFAULT).apply {
						if (this > DEFAULT) {
							b = this
							setParams = true
						}
					}

					// A height is applied only when it is positive. A missing attribute or 0
					// leaves the height unchanged.
					val customHeight = getDimensionPixelSize(R.styleable.CustomToggleButtonGroup_style_height, 0)
					if (customHeight > 0) {
						setParams = true
						params.height = customHeight
					}

					// The start and end margins are set too, so the start/end margins agree with
					// the new left and right values.
					if (setParams) {
						params.setMargins(l, t, r, b)
						params.marginStart = l
						params.marginEnd = r
						binding.rdContainer.layoutParams = params
					}
				}
			} finally {
				recycle()
			}
		}

		// Styles the radio buttons that childViews returns for this view at construction time.
		childViews(AppCompatRadioButton::class.java).forEach {
			initDesign(it)
		}
	}

	/**
	 * Установить кнопки.
	 *
	 * Пример:
	 * ```
	 * binding.rdBlood.setButtons(
	 *     listOf("Кровь их носа", "Из ушей топорок").mapIndexed { i, it ->
	 *         CustomToggleButtonGroup.Button(it, (it) ->{ }, i)
	 *     },
	 * )
	 * ```
	 **/
	fun setButtons(buttons: List<Button>) {
		binding.rdContainer.removeAllViews()
		this.buttons.clear()

		// While this flag is set, addButton does not shift selectedIndex. Buttons added here
		// therefore keep the current selectedIndex, and the button at that position is shown as
		// checked.
		isInitCheckedState = true

		buttons.forEachIndexed { i, it ->
			addButton(it, i)
		}

		isInitCheckedState = false
		post { invalidate() }
	}

	/**
	 * Добавить кнопку.
	 *
	 * Позиционирование кнопки определяется параметром [inIndex].
	 *
	 * Пример:
	 * ```
	 * binding.rdBlood.addButton(
	 *     CustomToggleButtonGroup.Button("Из ушей топорок", (it) ->{ }, 1)
	 * 	   1,
	 * )
	 * ```
	 **/
	@JvmOverloads
	fun addButton(button: Button, inIndex: Int = -1) {
		val curButtons = getButtons()
		val toIndex = when {
			inIndex > -1 -> inIndex
			else -> curButtons.size
		}

		// Inserting at or before the selected position moves the selection right to keep it on the
		// same button. For example, with selectedIndex 1, inserting at 0 makes it 2. The default
		// inIndex of -1 appends at the end.
		if (!isInitCheckedState && toIndex <= selectedIndex) {
			post { invalidate() }
			selectedIndex += 1
		}

		buttons.add(toIndex, button)
		binding.rdContainer.apply {
			addView(
				AppCompatRadioButton(context).apply {
					setOnClickListener {
						// A click on a different button selects it and runs its callback. A click
						// on the selected button does nothing unless enableUnchecked is true.
						if (selectedIndex != index(it)) {
							select(it, invokeCallback = true)
						} else if (enableUnchecked) {
							unselect(it)
						}
					}
					text = button.title
					button.titleProvider = {
						text = it
					}

					if (!isIgnoreSetCheckedState) {
						isChecked = selectedIndex == toIndex
					}
					initDesign(this)
					gravity = Gravity.CENTER
				},
				toIndex,
				LinearLayout.LayoutParams(0, MATCH_PARENT).apply {
					weight = 1f
				}
			)
		}
	}

	/**
	 * Выбрать кнопку по индексу.
	 *
	 * Пример:
	 * ```
	 * binding.rdBlood.selectByIndex(0)
	 * ```
	 **/
	@JvmOverloads
	fun selectByIndex(value: Int, invokeCallback: Boolean = false) {
		// getOrNull makes an out-of-range index a silent no-op.
		getButtons().getOrNull(value)?.let {
			select(it, invokeCallback)
		}
	}

	/**
	 * Выбрать кнопку по id.
	 *
	 * Пример:
	 * ```
	 * binding.rdBlood.selectById(0)
	 * ```
	 **/
	@JvmOverloads
	fun selectById(value: Int, invokeCallback: Boolean = false) {
		// The id is looked up in the models list, and the resulting position is used as a view
		// index.
		val index = buttons.indexOfFirst { it.id == value }
		if (index > -1) {
			selectByIndex(index, invokeCallback)
		}
	}


	/** Сбросить текущий выбор. */
	fun resetSelect() {
		// -1 means no selection, and it matches no index in addButton's checks.
		selectedIndex = -1
		binding.rdContainer.childViews(AppCompatRadioButton::class.java).forEach {
			it.isChecked = false
		}
		post { invalidate() }
	}

	/**
	 * Checks only the matching view and records its position in selectedIndex. The callback is
	 * taken from buttons at that same position.
	 */
	private fun select(view: View, invokeCallback: Boolean = false) {
		getButtons().forEachIndexed { i, it ->
			it.isChecked = it == view
			if (it.isChecked) {
				selectedIndex = i
				if (invokeCallback) {
					buttons[i].call()
				}
			}
			initDesign(it)
		}
	}

	/**
	 * Clears every button and selectedIndex, but runs the callback only for the clicked view.
	 */
	private fun unselect(view: View) {
		getButtons().forEachIndexed { i, it ->
			it.isChecked = false
			selectedIndex = -1
			if (it == view) {
				buttons[i].call()
			}
			initDesign(it)
		}
	}

	private fun initDesign(view: AppCompatRadioButton) {
		view.apply {
			setTextColor(if (isChecked) textCheckedColor else textUncheckedColor)
			(if (isChecked) textCheckedSize else textUncheckedSize).let { size ->
				if (size != DEFAULT.toFloat()) {
					setTextSize(TypedValue.COMPLEX_UNIT_PX, size)
				}
			}
			// The transparent button drawable hides the radio circle, so state is shown only
			// through the background, text color and size.
			buttonDrawable = ColorDrawable(Color.TRANSPARENT)
			elevation = checkedElevation
			background = if (isChecked) styleChecked else styleUnchecked
		}
	}


	/**
	 * Lists the radio-button children of rdContainer in display order. The selection methods index
	 * by this order.
	 */
	private fun getButtons() = binding.rdContainer.childViews(AppCompatRadioButton::class.java)

	private fun index(view: View): Int = getButtons().indexOfFirst { it == view }


	companion object {
		/**
		 * Sentinel for "attribute not given", used for both margins and text sizes.
		 */
		private const val DEFAULT = Int.MIN_VALUE
	}
}
