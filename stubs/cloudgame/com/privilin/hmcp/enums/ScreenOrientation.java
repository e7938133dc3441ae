// Stand-in for the cloud-game SDK (com.privilin.hmcp): the screen orientation a game is played in.
package com.privilin.hmcp.enums;

public enum ScreenOrientation {
    LANDSCAPE, PORTRAIT
}
