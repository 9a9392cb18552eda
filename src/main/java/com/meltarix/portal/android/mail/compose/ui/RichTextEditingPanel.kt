/*
 * Builds a collapsible formatting toolbar that drives a RichEditor. Each button click first
 * submits an RTE_USED pixel through the Tracker, then runs the matching editor command and updates
 * the button's selected state. Bold, italic, underline and the three alignment buttons are kept in
 * a map keyed by RichEditor.Type, so the editor's decoration-change callback can resync their
 * highlight with the text at the cursor. Both setTracker and setEditor must be called before any
 * click or toggle, since both fields are lateinit.
 */
package com.meltarix.portal.android.mail.compose.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageButton
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.meltarix.portal.android.mail.compose.R
import com.meltarix.portal.android.mail.compose.tracking.RTE_PANEL_CLOSE
import com.meltarix.portal.android.mail.compose.tracking.RTE_PANEL_OPEN
import com.meltarix.portal.android.mail.compose.tracking.RTE_USED
import com.meltarix.portal.android.mail.tracking.Tracker
import jp.wasabeef.richeditor.RichEditor
import jp.wasabeef.richeditor.RichEditor.Type
import kotlin.jvm.JvmOverloads

/**
 * A rich text editing panel that provides actions
 * related to text styles in the editor for the users.
 */
class RichTextEditingPanel @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CoordinatorLayout(context, attrs, defStyleAttr) {

    /**
     * Stays unset until setEditor, and reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var editor: RichEditor
    private lateinit var tracker: Tracker
    /**
     * Works as a radio group: a click clears every member, then selects only the clicked button.
     */
    private val alignmentGroup: MutableList<ImageButton> = mutableListOf()

    /**
     * Holds only the buttons whose highlight follows the editor's decorations. Bullets and numbers
     * are not in it, so decoration changes never update them.
     */
    private val mapFormatTypeImageButton: MutableMap<RichEditor.Type, ImageButton> = mutableMapOf()

    init {
        // Inflates with this view as root, so the findViewById calls in initUI resolve against the
        // panel's own children.
        LayoutInflater.from(context).inflate(R.layout.compose_rich_text_panel, this)
    }

    private fun trackAndDoAction(action: () -> Unit) {
        // Tracking comes before the action, so if setTracker was never called the lateinit access
        // throws and the editor command does not run.
        tracker.submitPixel(RTE_USED, null)
        action()
    }

    private fun initUI() {
        findViewById<ImageButton>(R.id.action_undo).setOnClickListener {
            trackAndDoAction { editor.undo() }
        }
        findViewById<ImageButton>(R.id.action_redo).setOnClickListener {
            trackAndDoAction { editor.redo() }
        }

        mapFormatTypeImageButton[Type.BOLD] = findViewById<ImageButton>(R.id.action_bold).apply {
            setOnClickListener { button ->
                onClickTextFormat(button as ImageButton) { editor.setBold() }
            }
        }
        mapFormatTypeImageButton[Type.ITALIC] = findViewById<ImageButton>(R.id.action_italic).apply {
            setOnClickListener { button ->
                onClickTextFormat(button as ImageButton) { editor.setItalic() }
            }
        }
        mapFormatTypeImageButton[Type.UNDERLINE] = findViewById<ImageButton>(R.id.action_underline).apply {
            setOnClickListener { button ->
                onClickTextFormat(button as ImageButton) { editor.setUnderline() }
            }
        }
        // Deselects every mapped button, then reselects left alignment as the state after
        // formatting is removed.
        findViewById<ImageButton>(R.id.action_clear_format).setOnClickListener {
            trackAndDoAction {
                editor.removeFormat()
                for (imageButton in mapFormatTypeImageButton.values) {
                    imageButton.isSelected = false
                }
                // Finds a button only because arrangeAlignmentButton registered JUSTIFYLEFT
                // earlier in initUI.
                mapFormatTypeImageButton[Type.JUSTIFYLEFT]?.isSelected = true
            }
        }

        findViewById<ImageButton>(R.id.action_insert_bullets).setOnClickListener { button ->
            trackAndDoAction { editor.setBullets() }
            // Bullets and numbers exclude each other in the UI: clicking one clears the other and
            // flips its own state.
            findViewById<ImageButton>(R.id.action_insert_numbers).isSelected = false
            button.isSelected = !button.isSelected
        }
        findViewById<ImageButton>(R.id.action_insert_numbers).setOnClickListener { button ->
            trackAndDoAction { editor.setNumbers() }
            findViewById<ImageButton>(R.id.action_insert_bullets).isSelected = false
            button.isSelected = !button.isSelected
        }

        arrangeAlignmentButton(Type.JUSTIFYLEFT, findViewById(R.id.action_align_left)) { editor.setAlignLeft() }
        arrangeAlignmentButton(Type.JUSTIFYCENTER, findViewById(R.id.action_align_center)) { editor.setAlignCenter() }
        arrangeAlignmentButton(
            Type.JUSTIFYRIGHT,
            findViewById(R.id.action_align_right)
        ) { editor.setAlignRight() }
    }

    private fun onClickTextFormat(imageButton: ImageButton, function: () -> Unit) {
        trackAndDoAction { function() }
        // Flips locally after the command; the decoration listener may overwrite this when the
        // editor reports its state.
        imageButton.isSelected = !imageButton.isSelected
    }

    private fun arrangeAlignmentButton(
        type: Type,
        imageButton: ImageButton,
        function: () -> Unit
    ) {
        mapFormatTypeImageButton[type] = imageButton
        alignmentGroup.add(imageButton)

        imageButton.setOnClickListener { button ->
            trackAndDoAction { function() }
            for (b in alignmentGroup) {
                b.isSelected = false
            }
            button.isSelected = true
        }
    }

    fun setEditor(richEditor: RichEditor) {
        editor = richEditor
        // Must follow the assignment above, because every click lambda set up in initUI reads
        // editor.
        initUI()
        richEditor.setOnDecorationChangeListener { _, decorations ->
            for (imageButtonKey in mapFormatTypeImageButton.keys) {
                // For example, decorations containing BOLD and JUSTIFYCENTER select bold and
                // center, and clear italic, underline, left and right.
                mapFormatTypeImageButton[imageButtonKey]?.isSelected = decorations.contains(imageButtonKey)
            }
        }
    }

    fun setTracker(tracker: Tracker) {
        this.tracker = tracker
    }

    fun toggleVisibility() {
        // Only VISIBLE counts as open, so both INVISIBLE and GONE take the open branch.
        if (this.visibility == View.VISIBLE) {
            tracker.submitPixel(RTE_PANEL_CLOSE, null)
            this.visibility = View.GONE
        } else {
            tracker.submitPixel(RTE_PANEL_OPEN, null)
            this.visibility = View.VISIBLE
        }
    }
}
