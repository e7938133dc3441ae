// Stand-in for the cloud-game SDK (com.privilin.hmcp): the content type of a message sent to the game's server (none is named by the app).
package com.privilin.hmcp.enums;

public enum MessageType {
}
