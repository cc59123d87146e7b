/*
 * Draws a stack of rounded-rectangle layers behind a FrameLayout's content, one layer per entry of
 * the colors attribute, each filled with a solid color or a linear, radial or sweep gradient. The
 * init block parses the colors, paddings and corners strings from XML, and the typed setters
 * replace the same state later and redraw. paints and grads stay index-aligned, and onDraw walks
 * them in order, adding each layer's padding to a running inset so later layers sit inside earlier
 * ones. One set of corner radii is used by every layer, and each gradient caches its shader until
 * the drawn size changes.
 */
package soft.eac.customviews

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RadialGradient
import android.graphics.Shader
import android.graphics.SweepGradient
import android.graphics.drawable.shapes.RoundRectShape
import android.os.Build
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.FrameLayout
import kotlin.math.abs
import kotlin.math.absoluteValue
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.sin

class BgShapeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * One Paint per layer in drawing order; onDraw draws exactly paints.size layers.
     */
    private val paints: MutableList<Paint> = mutableListOf()
    /**
     * Parallel to paints: grads[i] is the gradient for paints[i], or null for a solid color. Both
     * color setters add one entry here per Paint they build, so the two lists keep the same size.
     */
    private val grads: MutableList<Grad?> = mutableListOf()
    /**
     * Per-layer insets as left, top, right, bottom in pixels, where a negative value is a
     * percentage. This list may be shorter or longer than paints.
     */
    private val paddings: MutableList<FloatArray> = mutableListOf()
    /**
     * Eight radii as x/y pairs in RoundRectShape's order: top-left, top-right, bottom-right,
     * bottom-left.
     */
    private var roundedCorners: FloatArray = FloatArray(8) { 0.0f }


    /**
     * Stays false while the init block runs, so the setters it calls skip invalidate() on a view
     * still being constructed.
     */
    private var isReady = false

    init {
        // A missing attribute becomes an empty string, which the parsers turn into no layers, no
        // paddings and square corners.
        context.obtainStyledAttributes(attrs, R.styleable.BgShapeView).let {
            try {
                setColors(it.getString(R.styleable.BgShapeView_colors) ?: "")
                setPaddings(it.getString(R.styleable.BgShapeView_paddings) ?: "")
                setCorners(it.getString(R.styleable.BgShapeView_corners) ?: "")
            } finally {
                // Recycled in finally so the TypedArray is released even when a parser throws.
                it.recycle()
            }
        }
        // ViewGroups skip onDraw by default; clearing this flag makes the layers draw.
        setWillNotDraw(false)
        isReady = true
    }

    fun setColors(colors: List<Int>) {
        grads.clear()
        setPaints(colors.map { color ->
            Paint().also {
                grads.add(null)
                it.color = color
            }
        })
    }

    /**
     * Parses comma-separated layers, each a hex color (#x, #xxx, #xxxx, #xxxxxx or #xxxxxxxx) or
     * grad(...). Tokens matching neither are dropped without error.
     */
    fun setColors(values: String) {
        grads.clear()
        // Commas inside parentheses are replaced with SPEC_SPLITTER so the outer split keeps a
        // gradient whole: "#f00, grad(l, 90, #fff #000)" becomes "#f00, grad(l| 90| #fff #000)".
        val colorString = buildString {
            var lastIndex = 0
            regexParams.findAll(values).forEach {
                append(values.subSequence(lastIndex, it.range.first))
                append(it.value.replace(OUT_SPLITTER, SPEC_SPLITTER))
                lastIndex = it.range.last + 1
            }
            if (lastIndex < values.length - 1) append(values.subSequence(lastIndex, values.length))
        }
        setPaints(
            colorString
                .outSplit()
                .map { it.lowercase() }
                .filter {
                    // Matching runs on lowercased text, which is why the hex patterns allow only
                    // a-f.
                    it.matches(regexColor3)
                            || it.matches(regexColor4)
                            || it.matches(regexColor1)
                            || it.matches(regexColor6)
                            || it.matches(regexColor8)
                            || it.matches(regexColorGrad)
                }
                .map { mappedColor ->
                    Paint().also {
                        // grads.add runs inside the same map that builds each Paint, so grads[i]
                        // belongs to paints[i]. A gradient that fails to parse adds null, leaving
                        // a Paint whose color was never set.
                        grads.add(
                            if (mappedColor.startsWith("#")) {
                                it.color = parseColor(mappedColor)
                                null
                            } else {
                                parseGradient(mappedColor)
                            }
                        )
                    }
                }
        )
    }

    fun setPaddings(paddings: List<Float>) {
        // Uses each value as the inset on all four sides of its layer.
        setPaddingsDetail(paddings.map { FloatArray(4) { index -> it } })
    }

    fun setPaddingsDetail(paddings: List<FloatArray>) {
        this.paddings.clear()
        this.paddings.addAll(paddings)
        if (isReady) invalidate()
    }

    /**
     * Each comma-separated entry is one layer holding one to four space-separated whole-number
     * sizes: bare or px means pixels, dp is converted, % becomes a percentage. A blank entry, or
     * one with any other token, is removed rather than kept as zero, so indices count accepted
     * entries only.
     */
    fun setPaddings(values: String) {
        values
            .outSplit()
            .map { it.lowercase() }
            .filter { str ->
                str
                    .takeIf { !it.isBlank() }
                    ?.inSplit()
                    ?.filter { it.isNotEmpty() }
                    ?.all {
                        it.matches(regexPaddings)
                                || it.matches(regexPaddingsDP)
                                || it.matches(regexPaddingsPX)
                                || it.matches(regexPaddingsPR)
                    } ?: false
            }
            .map {
                it
                    .inSplit()
                    .filter { item -> item.isNotEmpty() }
                    .let { items ->
                        when (items.size) {
                            // One size applies to all sides; two give (a, b, a, b), horizontal
                            // then vertical; three give (a, b, a, c) with the third as bottom;
                            // four or more use the first four as left, top, right, bottom.
                            1 -> FloatArray(4) {
                                fromMeasure(context, items[0])
                            }
                            2 -> floatArrayOf(
                                fromMeasure(context, items[0]),
                                fromMeasure(context, items[1]),
                                fromMeasure(context, items[0]),
                                fromMeasure(context, items[1])
                            )
                            3 -> floatArrayOf(
                                fromMeasure(context, items[0]),
                                fromMeasure(context, items[1]),
                                fromMeasure(context, items[0]),
                                fromMeasure(context, items[2])
                            )
                            else -> floatArrayOf(
                                fromMeasure(context, items[0]),
                                fromMeasure(context, items[1]),
                                fromMeasure(context, items[2]),
                                fromMeasure(context, items[3])
                            )
                        }
                    }
            }
            .let {
                setPaddingsDetail(it)
            }
    }

    /**
     * Expands up to four radii into x/y pairs, with missing corners set to 0 and extras ignored.
     * For [4, 8] the array is [4, 4, 8, 8, 0, 0, 0, 0].
     */
    fun setCorners(corners: List<Float>) {
        roundedCorners = FloatArray(8) {
            val index = it.div(2)
            if (index < corners.size) corners[index] else 0.0f
        }
        if (isReady) invalidate()
    }

    /**
     * Only dp and px sizes are kept; bare numbers and percentages are dropped. No valid value
     * gives square corners, and one value rounds all four corners alike.
     */
    fun setCorners(values: String) {
        val result = values
            .outSplit()
            .map { it.lowercase() }
            .filter {
                it.matches(regexPaddingsDP)
                        || it.matches(regexPaddingsPX)
            }
            .map { fromMeasure(context, it) }
            .let {
                when (it.size) {
                    0 -> listOf(0.0f, 0.0f, 0.0f, 0.0f)
                    1 -> it[0].let { radius -> listOf(radius, radius, radius, radius) }
                    else -> it.subList(0, min(4, it.size))
                }
            }
        setCorners(result)
    }

    /**
     * Insets accumulate: with paddings "4, 10%" in a 200x100 view, layer 0 is inset 4 on each side
     * and layer 1 by 4 + 10% of 100 = 14. Percentages use the whole view's smaller side, not the
     * remaining area. A layer without a padding entry adds zero and so matches the previous
     * layer's inset, and padding entries beyond paints are ignored.
     */
    override fun onDraw(canvas: Canvas) {
        val space = min(width, height)
        // Reset each frame so the running total does not carry over from the previous draw.
        drawPaddings.fill(0.0f)
        for (i: Int in 0 until paints.size) {
            val paddings = paddings.getOrElse(i) { defaultPaddings }
            for (d: Int in paddings.indices) {
                // negative values are percentages of the smaller side
                drawPaddings[d] = drawPaddings[d] + if (paddings[d] >= 0) paddings[d] else (-paddings[d] / 100.0f * space)
            }
            draw(
                canvas,
                paints[i],
                grads[i],
                drawPaddings
            )
        }
    }

    /**
     * Kotlin runs initialisers in declaration order, so this is set after the init block has run;
     * only onDraw reads it.
     */
    private val drawPaddings = FloatArray(4) { 0.0f }
    /**
     * Zero inset for layers that have no padding entry.
     */
    private val defaultPaddings = FloatArray(4) { 0.0f }

    /**
     * Width and height are clamped at 0 when the insets exceed the view. The canvas is translated
     * to the left/top inset and restored afterwards so the next layer starts again from the view
     * origin. A gradient shader is sized to this layer, not the whole view.
     */
    private fun draw(canvas: Canvas, paint: Paint, grad: Grad? = null, paddings: FloatArray) {
        val drawingWidth = (width - paddings[0] - paddings[2]).let { if (it < 0.0f) 0.0f else it }
        val drawingHeight = (height - paddings[1] - paddings[3]).let { if (it < 0.0f) 0.0f else it }
        // With a null inset the shape is a filled rounded rectangle and the inner radii have no
        // effect.
        RoundRectShape(roundedCorners, null, roundedCorners).apply {
            resize(drawingWidth, drawingHeight)
            canvas.save()
            canvas.translate(paddings[0], paddings[1])
            if (grad != null) paint.shader = grad.shader(drawingWidth, drawingHeight)
            draw(canvas, paint)
            canvas.restore()
        }
    }

    /**
     * Linear gradient and base for Radial and Sweep, which reuse its fields, helpers and shader
     * cache and override parsing and shader creation.
     */
    private open class Grad {

        companion object {
            /**
             * Space-separated tokens with empty ones removed, so repeated spaces are harmless.
             */
            fun String.items(): List<String> =
                inSplit().mapNotNull { it.takeIf { z -> z.isNotEmpty() } }

            /**
             * A non-numeric token becomes def instead of failing.
             */
            fun List<String>.xy(def: Float = 0f) = map {
                it.toFloatOrNull() ?: def
            }

            fun List<String>.colors() = map {
                parseColor(it)
            }

            /**
             * Returns null unless there is one position per color, so a mismatched list ends up as
             * no explicit positions; non-numeric entries become 0.
             */
            fun List<String>.positions(count: Int) =
                map {
                    it.toFloatOrNull() ?: 0f
                }.takeIf {
                    it.size == count
                }

            /**
             * Matching ignores case. DECAL exists only from API 31, so older devices use CLAMP, as
             * does any unknown name.
             */
            fun String.tileMode() = when {
                equals("m", true) ||
                        equals("mirror", true) -> Shader.TileMode.MIRROR
                equals("r", true) ||
                        equals("repeat", true) -> Shader.TileMode.REPEAT
                equals("d", true) ||
                        equals("decal", true) -> if (Build.VERSION.SDK_INT >= 31) Shader.TileMode.DECAL else Shader.TileMode.CLAMP
                else -> Shader.TileMode.CLAMP
            }
        }

        /**
         * Last shader built, reused by shader() while the layer size is unchanged.
         */
        protected var shader: Shader? = null

        /**
         * Start at -1 so they match no real size before create runs.
         */
        protected var lastW = -1.0f
        protected var lastH = -1.0f

        /**
         * Either four fractions x0 y0 x1 y1 of the layer size or one angle in degrees; subclasses
         * keep a centre here.
         */
        protected var xy: List<Float> = listOf()
        protected var tileMode = Shader.TileMode.CLAMP
        protected var colors: List<Int> = listOf()
        /**
         * Null spreads the colors evenly; otherwise it needs one entry per color.
         */
        protected var positions: List<Float>? = null

        /**
         * Params are positional: 0 holds four coordinates or one angle taken modulo 360 (any other
         * count gives angle 0), 1 holds colors, 2 holds positions or a single non-numeric tile
         * mode, and 3 holds a tile mode. Later params are ignored. For "90", "#fff #000" the
         * result is xy [90], two colors and no positions.
         */
        open fun initParse(params: List<String>): Boolean {
            params.forEachIndexed { index, s ->
                val paramsArgs = s.items()
                when (index) {
                    0 -> xy = when (paramsArgs.size) {
                        4 -> paramsArgs.xy()
                        1 -> paramsArgs.xy().map { it % 360 }
                        else -> listOf(0f)
                    }
                    1 -> colors = paramsArgs.colors()
                    // A single numeric token becomes a one-entry positions list, which passes the
                    // final check only when there is exactly one color.
                    2 -> if (paramsArgs.size == 1) {
                        paramsArgs[0].toFloatOrNull()?.let {
                            positions = listOf(it)
                        } ?: run {
                            tileMode = paramsArgs[0].tileMode()
                        }
                    } else positions = paramsArgs.positions(colors.size)
                    3 -> if (paramsArgs.isNotEmpty()) tileMode = paramsArgs[0].tileMode()
                }
            }
            // Valid when at least one color parsed and any positions match the colors one to one.
            return colors.isNotEmpty() && (positions == null || positions!!.size == colors.size)
        }

        /**
         * An angle is placed on a circle of diameter 1 around (0.5, 0.5), and the end point
         * mirrors the start through that centre. For 90 degrees the start is (0.5, 0) and the end
         * (0.5, 1), so a 200x100 layer runs from (100, 0) to (100, 100); 0 degrees runs from right
         * to left. Four values are used as given, and an empty xy gives the top-left to
         * bottom-right diagonal.
         */
        open fun create(width: Float, height: Float): Shader {
            lastW = width
            lastH = height
            val result = when (xy.size) {
                1 ->
                    (-xy[0] * Math.PI / 180)
                        .let {
                            listOf(
                                (cos(it)+1).toFloat()*0.5f,
                                (sin(it)+1).toFloat()*0.5f
                            )
                        }
                        .let {
                            floatArrayOf(
                                it[0],
                                it[1],
                                abs(it[0]-1),
                                abs(it[1]-1)
                            )
                        }
                4 -> floatArrayOf(
                    xy[0],
                    xy[1],
                    xy[2],
                    xy[3]
                )
                else -> floatArrayOf(
                    0f, 0f, 1f, 1f
                )
            }.mapIndexed { index, item ->
                if (index % 2 == 0) item * width else item * height
            }.toFloatArray()
            return LinearGradient(
                result[0],
                result[1],
                result[2],
                result[3],
                colors.toIntArray(),
                positions?.toFloatArray(),
                tileMode
            )
        }

        /**
         * Returns the cached shader for an unchanged size and otherwise builds a new one; create
         * records the size and this method stores the shader.
         */
        fun shader(width: Float, height: Float): Shader {
            shader?.also {
                if (lastW == width && lastH == height) return it
            }
            return create(width, height)
                .also { shader = it }
        }
    }

    /**
     * Reads params in the order centre, radius, colors, positions, tile mode; centre and radius
     * may be left out. The radius is a fraction of the smaller layer side and defaults to 1.
     */
    private class Radial : Grad() {
        companion object {
            private const val STEP_CENTER = 0
            private const val STEP_RADIUS = 1
            private const val STEP_COLORS = 2
            private const val STEP_POSITIONS = 3
            private const val STEP_TILE_MODE = 4
        }

        private var radius: Float = 1.0f

        override fun initParse(params: List<String>): Boolean {
            var index = 0
            var step = STEP_CENTER
            while (index < params.size) {
                val paramsArgs = params[index].items()
                when (step) {
                    STEP_CENTER -> {
                        xy = mutableListOf(0.5f, 0.5f)
                        when {
                            paramsArgs.isEmpty() -> Unit
                            // Radius is reset to 1 and the step jumps to colors; continue also
                            // skips step++, which would otherwise move past colors.
                            paramsArgs[0].startsWith("#") -> {
                                radius = 1.0f
                                step = STEP_COLORS
                                // reparse the same param as colors
                                continue
                            }
                            // A single value in the first param is taken as the radius, not a
                            // centre; the next param is still read at the radius step and may
                            // replace it.
                            paramsArgs.size == 1 -> radius = abs(paramsArgs.xy(1f)[0])
                            // Two or more values give the centre as fractions, with non-numeric
                            // ones becoming 0.5.
                            paramsArgs.size > 1 -> xy = paramsArgs.xy(0.5f)
                        }
                    }
                    // A single token is read as the radius, 1 if non-numeric; a multi-token param
                    // starting with '#' is reread as colors; any other multi-token param is
                    // skipped.
                    STEP_RADIUS -> when {
                        paramsArgs.isEmpty() -> radius = 1.0f
                        paramsArgs.size == 1 -> radius = abs(paramsArgs.xy(1f)[0])
                        paramsArgs[0].startsWith("#") -> {
                            step = STEP_COLORS
                            continue
                        }
                    }
                    else -> when (step) {
                        STEP_COLORS -> colors = paramsArgs.colors()
                        STEP_POSITIONS -> if (paramsArgs.size == 1) {
                            paramsArgs[0].toFloatOrNull()?.let {
                                positions = listOf(it)
                            } ?: run {
                                tileMode = paramsArgs[0].tileMode()
                            }
                        } else positions = paramsArgs.positions(colors.size)
                        STEP_TILE_MODE -> if (paramsArgs.isNotEmpty()) {
                            tileMode = paramsArgs[0].tileMode()
                        }
                        else -> break
                    }
                }
                // Param and step advance together except after continue; once the step passes the
                // tile mode, the loop breaks and the remaining params are ignored.
                index++
                step++
            }
            // Requires at least two colors, unlike the linear base, which accepts one.
            return colors.size >= 2 && (positions == null || positions!!.size == colors.size)
        }

        /**
         * With xy (0.5, 0.5) and radius 0.8 in a 200x100 layer, the centre is (100, 50) and the
         * radius 80.
         */
        override fun create(width: Float, height: Float): Shader {
            lastW = width
            lastH = height
            return RadialGradient(
                width * xy[0],
                height * xy[1],
                min(width, height) * radius,
                this.colors.toIntArray(),
                this.positions?.toFloatArray(),
                tileMode
            )
        }
    }

    /**
     * Reads params as centre, colors, positions. When the first param starts with '#' it holds the
     * colors, the centre stays in the middle and the next param gives the positions. A centre
     * needs exactly two numbers; any other count keeps the middle.
     */
    private class Sweep : Grad() {

        override fun initParse(params: List<String>): Boolean {
            var addIndex = 0
            params.forEachIndexed { index, value ->
                val paramsArgs = value.items()
                if (index == 0) {
                    xy = when {
                        paramsArgs.isEmpty() -> listOf(0.5f, 0.5f)
                        paramsArgs[0].startsWith("#") -> {
                            addIndex = 1
                            colors = paramsArgs.colors()
                            listOf(0.5f, 0.5f)
                        }
                        paramsArgs.size == 2 -> paramsArgs.xy(0.5f)
                        else -> listOf(0.5f, 0.5f)
                    }
                }
                else if (addIndex == 0 && index != 2) {
                    if (index == 1) colors = paramsArgs.colors()
                } else {
                    positions = paramsArgs.positions(colors.size)
                    addIndex = 0
                }
            }
            return colors.isNotEmpty() && (positions == null || positions!!.size == colors.size)
        }

        /**
         * SweepGradient takes no tile mode, which is why this parser never reads one.
         */
        override fun create(width: Float, height: Float): Shader {
            lastW = width
            lastH = height
            return SweepGradient(
                width * xy[0],
                height * xy[1],
                this.colors.toIntArray(),
                this.positions?.toFloatArray()
            )
        }
    }

    /**
     * Takes the text between the first '(' and the last ')' and splits it on SPEC_SPLITTER. The
     * first item names the type (radian/r, sweep/s, linear/l) and the rest go to its initParse;
     * linear needs two more items, the others one. An unknown type, too few items or a failed
     * parse gives null. "grad(l| 90| #fff #000)" yields l, 90 and "#fff #000".
     */
    private fun parseGradient(g: String): Grad? {
        val start = g.indexOf('(')
        val end = g.lastIndexOf(')')
        if (start < 0 || end < 0 || end < start) return null
        return g.substring(start, end + 1).trim('(', ')').split(SPEC_SPLITTER)
            .map { it.trim().lowercase() }
            .filter { it.isNotEmpty() }
            .takeIf { it.isNotEmpty() }
            ?.let { items ->
                when (items[0]) {
                    "radian", "r" -> if (items.size > 1) Radial().takeIf { it.initParse(items.subList(1, items.size)) } else null
                    "sweep", "s" -> if (items.size > 1) Sweep().takeIf { it.initParse(items.subList(1, items.size)) } else null
                    "linear", "l" -> if (items.size > 2) Grad().takeIf { it.initParse(items.subList(1, items.size)) } else null
                    else -> null
                }
            }
    }

    /**
     * Replaces every layer at once; callers fill grads in step with the list passed here.
     */
    private fun setPaints(paints: List<Paint>) {
        this.paints.clear()
        this.paints.addAll(paints)
        if (isReady) invalidate()
    }


    companion object {

        /**
         * IN_SPLITTER separates the values inside one entry and OUT_SPLITTER separates entries.
         */
        const val IN_SPLITTER = " "
        const val OUT_SPLITTER = ","
        /**
         * Replaces commas inside parentheses during color parsing and then separates gradient
         * params in parseGradient.
         */
        private const val SPEC_SPLITTER = "|"

        private val regexColor3 = "^#[a-f\\d]{3}$".toRegex()
        private val regexColor4 = "^#[a-f\\d]{4}$".toRegex()
        private val regexColor6 = "^#[a-f\\d]{6}$".toRegex()
        private val regexColor8 = "^#[a-f\\d]{8}$".toRegex()
        private val regexColor1 = "^#[a-f\\d]$".toRegex()
        /**
         * Requires at least one character and no ')' between the parentheses.
         */
        private val regexColorGrad = "^grad\\([^\\)]+\\)$".toRegex()

        /**
         * Size tokens are whole numbers only; a decimal such as 1.5dp does not match.
         */
        private val regexPaddings = "^\\d+$".toRegex()
        private val regexPaddingsDP = "^\\d+dp$".toRegex()
        private val regexPaddingsPX = "^\\d+px$".toRegex()
        private val regexPaddingsPR = "^\\d+%$".toRegex()

        private val regexDigits = "[0-9]+".toRegex()
        /**
         * Finds each parenthesised group so setColors can rewrite the commas inside it.
         */
        private val regexParams = "\\([^\\)]*\\)".toRegex()

        fun String.outSplit() = split(OUT_SPLITTER).map { it.trim() }
        fun String.inSplit() = split(IN_SPLITTER).map { it.trim() }

        /**
         * Expands short forms by doubling each hex digit: "#a" becomes #aaaaaa, "#abc" #aabbcc and
         * "#abcd" #aabbccdd, where Color.parseColor reads the first pair as alpha. A lone "#" or a
         * string longer than nine characters gives black, and six- and eight-digit forms pass
         * through unchanged.
         */
        fun parseColor(color: String): Int {
            return Color.parseColor(when (color.length) {
                1 -> "#000000"
                2 -> "#${color[1].toString().padStart(6, color[1])}"
                4, 5 -> "#${color.subSequence(1, color.length).map { "$it".padStart(2, it) }.joinToString("")}"
                else -> if (color.length > 9) "#000000" else color
            })
        }

        /**
         * Uses the display density, so at density 2, 8dp becomes 16px.
         */
        fun dp2px(dp: Float, context: Context): Float {
            return TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, dp,
                context.resources.displayMetrics
            )
        }

        /**
         * Removing the digits leaves the unit, and removing the unit leaves the number: "12dp"
         * gives dp and 12. The number is made non-negative first, so only a percentage comes back
         * negative. Any other unit throws, which the regex filters in setPaddings and setCorners
         * keep from happening.
         */
        fun fromMeasure(context: Context, string: String): Float {
            val measure = string.replace(regexDigits, "")
            val value = string.replace(measure, "").toFloat().absoluteValue
            return when (measure) {
                "" -> value
                "dp" -> dp2px(value, context)
                "px" -> value
                // percentages are marked by a negative value
                "%" -> -value
                else -> throw IllegalArgumentException("Wrong argument $string")
            }
        }
    }

}
