/*
 * Holds route path strings for the cloud-game screens; DEMO is the only entry.
 */
package com.callenix.app.hy.experience.cloudgame

object CloudGameRoutePath {

    const val DEMO = "/experience/cloud_game/demo"
}
