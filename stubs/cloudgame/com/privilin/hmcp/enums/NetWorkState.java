// Stand-in for the cloud-game SDK (com.privilin.hmcp): the network states reported to the player listener.
package com.privilin.hmcp.enums;

public enum NetWorkState {
    ISWIFI, NOTWIFI, NO_NETWORK
}
