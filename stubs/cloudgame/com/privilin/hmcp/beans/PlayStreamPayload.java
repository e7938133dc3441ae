// Stand-in for the cloud-game SDK (com.privilin.hmcp): the payload of the stream, game-time and net-check operations.
package com.privilin.hmcp.beans;

public class PlayStreamPayload {
    public int operation;
    public PlayStreamPayloadData data;
}
