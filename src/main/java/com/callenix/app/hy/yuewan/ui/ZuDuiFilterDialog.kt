/*
 * On confirm, reads two radio groups and maps each checked button to a code string. It then
 * dismisses and passes the codes to the callback given to show. The views are set up once in
 * onCreate, so checks made earlier survive later shows of the same dialog.
 */
package com.callenix.app.hy.yuewan.ui

import android.content.Context
import android.os.Bundle
import android.widget.RadioGroup
import android.widget.TextView

import com.callenix.app.hy.R
import com.callenix.app.libbase.widget.CommonDialog

/**
 * Filter of the team-up cards: card kind (all, photo card 1, game card 2) and sex (all, male 1,
 * female 2). The choice is kept between shows; confirm hands it to the callback as strings.
 */
class ZuDuiFilterDialog constructor(context: Context) : CommonDialog(context) {

    /**
     * Replaced on every show(cb), so only the latest caller gets the result.
     */
    private var callback: ((cardType: String, gameType: String, sex: String) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_zudui_filter)
        val cardGroup = findViewById<RadioGroup>(R.id.dialog_zudui_filter_card_group)
        val sexGroup = findViewById<RadioGroup>(R.id.dialog_zudui_filter_sex_group)
        findViewById<TextView>(R.id.dialog_zudui_filter_confirm_btn)?.setOnClickListener {
            // No check, or a button not listed, gives 0, meaning all.
            val cardType = when (cardGroup?.checkedRadioButtonId) {
                R.id.dialog_zudui_filter_card_photo -> "1"
                R.id.dialog_zudui_filter_card_game -> "2"
                else -> "0"
            }
            val sex = when (sexGroup?.checkedRadioButtonId) {
                R.id.dialog_zudui_filter_sex_male -> "1"
                R.id.dialog_zudui_filter_sex_female -> "2"
                else -> "0"
            }
            dismiss()
            // The game type passed here is always 0.
            callback?.invoke(cardType, "0", sex)
        }
    }

    fun show(cb: (cardType: String, gameType: String, sex: String) -> Unit) {
        callback = cb
        show()
    }
}
