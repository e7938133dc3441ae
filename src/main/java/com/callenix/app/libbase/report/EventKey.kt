/*
 * Defines the property-map key strings used in reports as companion constants behind a private
 * constructor, so the class serves only as a namespace; ID's value hy_id differs from its name.
 */
package com.callenix.app.libbase.report

class EventKey private constructor() {

    companion object {

        const val NAME: String = "name"

        const val SCENE = "scene"

        const val TYPE: String = "type"

        const val ID: String = "hy_id"

        const val INDEX: String = "index"

        const val OP_TYPE: String = "op"

        const val TITLE: String = "title"

        const val DEVICE_UNIQUE_ID: String = "device_unique_id"

        const val USER_ID: String = "user_id"

        const val BUTTON_ID: String = "button_id"
    }
}
