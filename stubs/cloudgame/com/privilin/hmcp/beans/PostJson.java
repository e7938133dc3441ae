// Stand-in for the cloud-game SDK (com.privilin.hmcp): a server request and the action it names.
package com.privilin.hmcp.beans;

public class PostJson {
    public Action action;

    public static class Action {
        public int actionId;
    }
}
