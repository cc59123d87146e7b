package info.raldevex.ko.presentation.common

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.ComposePathEffect
import android.graphics.CornerPathEffect
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import info.raldevex.ko.R

/**
 * Премитивная фигура "Пунктирная прямая".
 *
 * Использует 1 цвет.
 **/
class DashedLineView @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null,
	defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

	private var typeView = TypeView.Rectangle

	private var orientationLine = Orientation.VERTICAL

	// объект для рисования линии прямоугольника и круга
	private var paintRectangle: Paint? = null

	// объект для рисования круглой пунктирной линии
	private var paintRoundedDashLine: Paint? = null

	// цвет линии
	@ColorInt
	private var colorLine = 0

	// толщина линии (ширина линии)
	private var strokeWidth = 0f

	// ширина пунктирной линии (ширина черты)
	private var dashWidth = 0f

	// расстояние между пунктирными линиями (ширина прозрачного участка)
	private var dashGap = 0f

	private var cornerShapeRadius = 0f

	private var pathRectangle: Path? = null

	// инициализируем переменные допустимыми стартовыми значениями
	init {
		colorLine = ContextCompat.getColor(context, R.color.main_white)

		strokeWidth = dpToPxF(1.5f)
		dashWidth = dpToPxF(5f)
		dashGap = dpToPxF(5f)

		cornerShapeRadius = dpToPxF(14)

		// массив аттрибутов
		val typedArray = context.obtainStyledAttributes(attrs, R.styleable.DashedLineView)
		try {
			// The XML enum integer is mapped to TypeView. Rectangle is the default when the
			// attribute is absent.
			typeView = TypeView.fromType(typedArray.getInt(
				R.styleable.DashedLineView_typeView,
				TypeView.Rectangle.type
			))

			orientationLine = Orientation.fromType(typedArray.getInt(
				R.styleable.DashedLineView_orientation,
				Orientation.VERTICAL.type
			))

			// getDimensionPixelSize yields whole pixels, unlike the float defaults set above.
			strokeWidth = typedArray.getDimensionPixelSize(
				R.styleable.DashedLineView_strokeWidthView,
				dpToPx(1.5)
			).toFloat()

			dashWidth = typedArray.getDimensionPixelSize(
				R.styleable.DashedLineView_dashLineWidth,
				dpToPx(5)
			).toFloat()

			dashGap = typedArray.getDimensionPixelSize(
				R.styleable.DashedLineView_dashLineGap,
				dpToPx(5)
			).toFloat()

			cornerShapeRadius = typedArray.getDimensionPixelSize(
				R.styleable.DashedLineView_cornerShapeRadius,
				dpToPx(14)
			).toFloat()

			// значение по умолчанию берется из файла res/values/colors.xml
			colorLine = typedArray.getInt(
				R.styleable.DashedLineView_lineColor,
				ContextCompat.getColor(context, R.color.main_white)
			)
		} finally {
			typedArray.recycle()
		}
	}

	/** Добавляем кисти для рисования */
	@SuppressLint("DrawAllocation")
	private fun addPaint() {
		// The stroke is centred on the path, so insetting by half of it keeps the stroke inside
		// the view. For example, a 4px stroke on a 100x50 view gives a rectangle from 2,2 to
		// 98,48.
		val paintHalfStrokeWidth = strokeWidth / 2

		// установка пути

		pathRectangle = Path().apply {
			run {
				when (typeView) {
					TypeView.Line -> {
						if (orientationLine == Orientation.VERTICAL) {
							moveTo((width / 2).toFloat(), 0f)
							// The control point lies on the segment, so the quad curve is a
							// straight line through the centre.
							quadTo(
								(width / 2).toFloat(),
								(height / 2).toFloat(),
								(width / 2).toFloat(), height.toFloat()
							)
						} else {
							moveTo(
								0f,
								(height / 2).toFloat()
							)
							quadTo(
								(width / 2).toFloat(),
								(height / 2).toFloat(),
								width.toFloat(),
								(height / 2).toFloat()
							)
						}
					}
					TypeView.Rectangle -> {
						addRect(
							paintHalfStrokeWidth, paintHalfStrokeWidth,
							width - paintHalfStrokeWidth, height - paintHalfStrokeWidth,
							Path.Direction.CW
						)
					}
					TypeView.Circle -> {
						// The radius comes from width only, so the circle fits when height is at
						// least width.
						addCircle(
							width / 2f, height / 2f, width / 2f - strokeWidth,
							Path.Direction.CW
						)
					}
				}
			}
		}

		/**
		 * [CornerPathEffect] позволяет сгладить углы, формируемые двумя отрезками/формами
		 * радиус [cornerShapeRadius] определяет размеры скругления угла.
		 **/
		val cornerPathEffect = CornerPathEffect(cornerShapeRadius)

		/**
		 * Объект для работы с пунктирной линией
		 *
		 * Непосредственно [DashPathEffect]
		 * позволяет задать пунктирную обводку геометрических фигур
		 *
		 * Первый параметр – массив, задающий интервалы.
		 * Например, значение [dashWidth],[dashGap]
		 * означает, что будет нарисован указанный пользователем интервал,
		 * пропущен пользовательский [dashGap], будет нарисован указанный пользователем  интервал,
		 * пропущен пользовательский [dashGap], будет нарисован указанный пользователем интервал и т.д.
		 *
		 * Такая последовательность повторяется до конца пути и формирует пунктирную линию, которая
		 * следует изгибам переданного пути.
		 *
		 * Second parameter is its offset in this case 0
		 */
		val dashPathEffect = DashPathEffect(
			floatArrayOf(dashWidth, dashGap),
			0f
		)

		/**
		 * объединяет два эффекта, указанные первым и вторым объектом
		 *
		 * порядок передаваемых эффектов важен
		 * в нашем случае будет нарисована пунктирная линия со скругленными углами
		 **/
		val composePathEffect = ComposePathEffect(dashPathEffect, cornerPathEffect)

		// объект для рисования линии прямоугольника и круга
		paintRectangle = Paint(Paint.ANTI_ALIAS_FLAG).apply {
			// Only the outline is drawn, never a fill.
			style = Paint.Style.STROKE
			strokeCap = Paint.Cap.ROUND
			strokeWidth = this@DashedLineView.strokeWidth
		}

		// объект для рисования пунктирной линии
		paintRoundedDashLine = Paint(paintRectangle).apply {
			color = colorLine
			strokeCap = Paint.Cap.ROUND
			strokeWidth = this@DashedLineView.strokeWidth
			// ComposePathEffect applies the inner effect, the corner rounding, first and then
			// dashes the rounded path.
			pathEffect = composePathEffect
		}
	}

	override fun onDraw(canvas: Canvas) {
		super.onDraw(canvas)

		// перерисовываем представление при вызове requestLayout, invalidate
		// создаем фигуры перед отрисовкой для лучшей производительности, не тратим много ресурсов на создание
		if (pathRectangle == null || paintRoundedDashLine == null) {
			addPaint()
		}

		// Both fields are non-null here because addPaint sets them.
		canvas.drawPath(pathRectangle!!, paintRoundedDashLine!!)
	}
}
