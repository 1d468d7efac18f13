/*
 * A horizontal bar with an optional icon button on the left and a title that fills the rest of the
 * row, centred vertically. setStyle colours the background, the title text and the icon tint from
 * one Style pair. setLeftButton sets the icon and click handler and makes the button visible.
 * setTitle and setTitleDrawables change only the title view.
 */
package app.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

/** Title bar: a left button and a title, coloured by its style. */
class TitleBar(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    enum class Style(val background: Int, val foreground: Int) { LIGHT(Color.WHITE, Color.DKGRAY) }

    /**
     * Starts GONE, so the title has the whole row until setLeftButton is called.
     */
    private val leftButton = ImageView(context).apply { visibility = GONE }
    private val title = TextView(context).apply { textSize = 18f }

    init {
        gravity = Gravity.CENTER_VERTICAL
        addView(leftButton, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        // A width of 0 with weight 1 gives the title all the space the button leaves.
        addView(title, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
    }

    fun setStyle(style: Style) {
        setBackgroundColor(style.background)
        title.setTextColor(style.foreground)
        leftButton.setColorFilter(style.foreground)
    }

    fun setLeftButton(icon: Int, click: OnClickListener) {
        leftButton.setImageResource(icon)
        leftButton.setOnClickListener(click)
        leftButton.visibility = VISIBLE
    }

    fun setTitle(text: CharSequence?) {
        title.text = text
    }

    /**
     * Any side left at its default null has its drawable cleared, so each call replaces all four
     * sides.
     */
    fun setTitleDrawables(left: Drawable? = null, top: Drawable? = null, right: Drawable? = null, bottom: Drawable? = null) =
        title.setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom)
}
