/*
 * A bottom sheet for picking a color from either a fixed line of swatches or a continuous seek
 * bar, which reports each change, the confirm and the cancel to the host through ColorPickerImpl.
 * newInstance packs the picker type, the starting color and the control that set that color into
 * arguments. onCreateView reads them back, restores the starting color into the matching control
 * and wires the listeners. Each change updates selectedColor, colorSelectionFrom and the hex
 * label, then calls the host. Apply sends the current color and the cross sends the starting one,
 * each followed by dismiss.
 */
package com.belvarel.soco.fragment

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.rtugeek.android.colorseekbar.ColorSeekBar
import com.belvarel.soco.R
import com.belvarel.soco.view.TextViewBrandon
import uz.shift.colorpicker.LineColorPicker

class ColorPicker : BottomSheetDialogFragment() {

    /**
     * Set only when the attached Context implements ColorPickerImpl. Every callback site
     * dereferences it with !!, so the host activity must implement the interface.
     */
    private var colorPickerImpl: ColorPickerImpl? = null
    /**
     * Not interpreted here; it is handed back unchanged in every callback so the host can tell its
     * pickers apart.
     */
    private var pickerType = 0
    private var selectedColor = 0
    /**
     * Stays null until the user touches a control, so Apply or the cross without any change
     * reports null as the source.
     */
    private var colorSelectionFrom: ColorSelectionFrom? = null
    private var previousColor = 0
    /**
     * Holds an ordinal of ColorSelectionFrom: 0 is DEFAULT, 1 is COLOR_LINE and 2 is
     * COLOR_SEEK_BAR.
     */
    private var colorSelectionFromUI = 0
    /**
     * Counts skipped seek-bar events. Once it has been raised from 0 to 1, every later event is
     * applied.
     */
    private var colorSeekBarChangeCount = 0

    companion object {
        private const val KEY_PICKER_TYPE = "pickerType"
        private const val KEY_SELECTED_COLOR = "selectedColor"
        private const val KEY_COLOR_SELECTION_FROM_UI = "colorSelectionFromUI"
        fun newInstance(pickerType: Int, selectedColor: Int, colorSelectionFromUI: Int): ColorPicker {
            val colorPicker = ColorPicker()
            val bundle = Bundle()
            bundle.putInt(KEY_PICKER_TYPE, pickerType)
            bundle.putInt(KEY_SELECTED_COLOR, selectedColor)
            bundle.putInt(KEY_COLOR_SELECTION_FROM_UI, colorSelectionFromUI)
            colorPicker.arguments = bundle
            return colorPicker
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is ColorPickerImpl) colorPickerImpl = context
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_color_picker, container, false)
        // Without arguments every value stays 0, so the starting color is 0, fully transparent,
        // and its hex string is "0".
        arguments?.let {
            pickerType = it.getInt(KEY_PICKER_TYPE)
            previousColor = it.getInt(KEY_SELECTED_COLOR)
            selectedColor = previousColor
            colorSelectionFromUI = it.getInt(KEY_COLOR_SELECTION_FROM_UI)

        }
        val tvColor = view.findViewById<TextViewBrandon>(R.id.tvColor)
        view.findViewById<ImageView>(R.id.ivCross).setOnClickListener {
            // Cancel reports the starting color, but colorSelectionFrom still names the last
            // control touched, or null if none was touched.
            colorPickerImpl!!.colorSelectionCancel(
                pickerType,
                Integer.toHexString(previousColor),
                previousColor,
                colorSelectionFrom
            )
            dismiss()
        }
        view.findViewById<TextView>(R.id.eventApply).setOnClickListener {
            // If nothing was picked, selectedColor is the color passed in at creation. Color.RED gives
            // "ffff0000": lowercase, alpha first, no '#'.
            colorPickerImpl!!.colorSelectionConfirm(
                pickerType,
                Integer.toHexString(selectedColor),
                selectedColor,
                colorSelectionFrom
            )
            dismiss()
        }
        val colorLine = view.findViewById<LineColorPicker>(R.id.picker)
        // Eleven fixed swatches; a color that is not among them cannot be chosen from this line.
        colorLine.setColors(intArrayOf(Color.LTGRAY,Color.BLACK,Color.WHITE,Color.GRAY, Color.DKGRAY,Color.BLUE, Color.GREEN, Color.YELLOW, Color.MAGENTA,Color.RED, Color.CYAN))
        colorLine.setOnColorChangedListener {
            selectedColor = it
            colorSelectionFrom = ColorSelectionFrom.COLOR_LINE
            tvColor.text = Integer.toHexString(it)
            tvColor.setTextColor(selectedColor)
            colorPickerImpl!!.selectedColor(
                pickerType, Integer.toHexString(
                    selectedColor
                ), selectedColor, colorSelectionFrom
            )
        }
        val colorSlider = view.findViewById<ColorSeekBar>(R.id.colorSlider)
        colorSlider.maxPosition = 100
        colorSlider.colorSeeds = R.array.material_colors
        colorSlider.isShowAlphaBar = false
        colorSlider.barHeight = 45f
        colorSlider.thumbHeight = 5f
        // The starting color goes back only into the control that produced it. DEFAULT (0)
        // restores neither, so both controls start at their own defaults.
        if (colorSelectionFromUI == ColorSelectionFrom.COLOR_LINE.ordinal) {
            colorLine.selectedColor = previousColor
        } else if (colorSelectionFromUI == ColorSelectionFrom.COLOR_SEEK_BAR.ordinal) {
            colorSlider.color = previousColor
        }
        colorSlider.setOnColorChangeListener { _, _, color ->
            // The first change is skipped unless the seek bar was the previous source of the color
            if (colorSeekBarChangeCount <= 0 && colorSelectionFromUI != ColorSelectionFrom.COLOR_SEEK_BAR.ordinal) {
                // Example: with source 1 (line), the first event raises the count from 0 to 1 and
                // is dropped, and the next event passes the count check and is applied. With
                // source 2 (seek bar), every event is applied from the first.
                colorSeekBarChangeCount++
            } else {
                selectedColor = color
                colorSelectionFrom = ColorSelectionFrom.COLOR_SEEK_BAR
                tvColor.text = Integer.toHexString(color)
                tvColor.setTextColor(selectedColor)
                colorPickerImpl!!.selectedColor(
                    pickerType,
                    Integer.toHexString(selectedColor),
                    selectedColor,
                    colorSelectionFrom
                )
            }
        }
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    interface ColorPickerImpl {
        fun selectedColor(pickerType: Int, hexString: String, color: Int, colorSelectionFrom: ColorSelectionFrom?)
        fun colorSelectionConfirm(pickerType: Int, hexString: String, selectedColor: Int, colorSelectionFrom: ColorSelectionFrom?)
        fun colorSelectionCancel(pickerType: Int, hexString: String, previousColor: Int, colorSelectionFrom: ColorSelectionFrom?)
    }


    /**
     * The ordinals are compared with colorSelectionFromUI, so reordering these entries changes
     * what the stored integers passed to newInstance mean.
     */
    enum class ColorSelectionFrom {
        DEFAULT,
        COLOR_LINE,
        COLOR_SEEK_BAR
    }
}
