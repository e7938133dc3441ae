// Stand-in for the cloud-game SDK (com.privilin.hmcp): a tip text from the server's meta data (the stand-in server sends none).
package com.privilin.hmcp.beans;

public class TipsInfo {
}
