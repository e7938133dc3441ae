/*
 * Holds compile-time boolean flags; because they are const, changing one needs a rebuild.
 */
package com.callenix.app.libbase

class Env private constructor() {

    companion object {
        const val API_PRO_ONLINE = false

        const val API_TEST_ENV = false

        const val APP_INNER_TEST = false

        const val APP_ADD_UPGRADE = true
    }
}
