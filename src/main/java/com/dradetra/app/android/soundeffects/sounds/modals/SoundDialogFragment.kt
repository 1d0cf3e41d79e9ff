/*
 * Lets the user put the sound passed as "id" on any of nine keyboard slots, shown as checkboxes of
 * which at most one stays checked. onCreateDialog ticks the slot that already holds this id in the
 * default shared preferences and keeps each box's starting state. The positive button then calls
 * setKeyboardSound only for slots that changed. The fragment must come from newInstance so the
 * "id" argument exists.
 */
package com.dradetra.app.android.soundeffects.sounds.modals

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.preference.PreferenceManager
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.widget.CheckBox
import androidx.fragment.app.DialogFragment
import com.dradetra.app.android.soundeffects.R
import com.dradetra.app.android.soundeffects.common.managers.SoundsManager
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

/*
* Create the dialog for sound preferences
* with 9 choices
*/
class SoundDialogFragment : DialogFragment() {

    //region Properties
    @Inject lateinit var soundsManager: SoundsManager
    //endregion


    //region Override
    override fun onAttach(context: Context?) {
        // Injection runs before super.onAttach so soundsManager is set before the positive button
        // can use it.
        AndroidSupportInjection.inject(this);
        super.onAttach(context)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Throws if the fragment was not built by newInstance, since arguments would then be null.
        val id = arguments!!.getInt("id")
        val ids = intArrayOf(R.id.attr_button_1,
            R.id.attr_button_2,
            R.id.attr_button_3,
            R.id.attr_button_4,
            R.id.attr_button_5,
            R.id.attr_button_6,
            R.id.attr_button_7,
            R.id.attr_button_8,
            R.id.attr_button_9)
        //Get the layout inflater
        val themedContext = ContextThemeWrapper(context, android.R.style.Theme_Holo)
        val inflater = themedContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE)
            as LayoutInflater
        val view = inflater.inflate(R.layout.dialog_sound, null)
        //Create lists
        val listOldValue = ArrayList<Boolean>()
        val listCheckBox = ArrayList<CheckBox>()

        for (resButton in ids)
            listCheckBox.add(view.findViewById(resButton))

        val defaultPreferences = PreferenceManager.getDefaultSharedPreferences(context)
        var index = 0

        for (checkBox in listCheckBox) {
            // Slot index is stored under "attr_button_<index>", or -1 when absent, so a box starts
            // checked only if its slot already holds this id.
            if(id == defaultPreferences.getInt("attr_button_$index", -1)) {
                listOldValue.add(true)
                checkBox.isChecked = true
            }else{
                listOldValue.add(false)
            }

            // Only one box can be checked at a time
            checkBox.setOnCheckedChangeListener{ button, checked ->

                for (box in listCheckBox) {
                    // Clearing a checked box fires its own listener too; the clicked box is then
                    // restored, leaving at most one checked, or none when unticked.
                    box.isChecked = false
                }

                button.isChecked = checked

            }

            index++
        }

        //Create the dialog
        val builder = AlertDialog.Builder(context)
        //Inflate layout
        builder.setView(view)
        //Add action button
        val dialog = builder.setPositiveButton(R.string.dialog_keyboard_ok_button) { _, _ ->
            var index = 0
            for (value in listCheckBox) {
                // Example: slot 2 held id 5 and the user moves it to slot 4; slot 2 goes from true
                // to false and gets -1, slot 4 goes from false to true and gets 5, and other slots
                // are left untouched.
                if (value.isChecked != listOldValue[index]){
                    soundsManager.setKeyboardSound(
                        index,
                        if (value.isChecked) id else -1
                    )
                }

                index += 1
            }
        }.setNegativeButton(R.string.dialog_keyboard_cancel_button) { _, _ ->
            //Nothing happen
        }.create()

        return dialog
    }
    //endregion

    //region Static functions
    companion object {

        /**
         * Create dialog to select keyboard sound
         * @param id id of keyboard sound
         * @return dialog with selectable keyboard sound to select this
         */
        fun newInstance(id: Int) : SoundDialogFragment {
            val fragment = SoundDialogFragment()
            val bundle = Bundle()
            bundle.putInt("id", id)
            fragment.arguments = bundle

            return fragment
        }
    }
    //endregion
}
