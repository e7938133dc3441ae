// Stand-in for the cloud-game SDK (com.privilin.hmcp): an intro image from the server's meta data (the stand-in server sends none).
package com.privilin.hmcp.beans;

public class IntroImageInfo {
}
