// Stand-in for the cloud-game SDK (com.privilin.hmcp): a message from the game's server (type 2 carries server operations; ack 0 is for the app).
package com.privilin.hmcp.beans;

public class Message {
    public int type;
    public int ack;
    public String payload;
}
