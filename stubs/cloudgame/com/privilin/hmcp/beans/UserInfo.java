// Stand-in for the cloud-game SDK (com.privilin.hmcp): the player's user id and token.
package com.privilin.hmcp.beans;

public class UserInfo {
    public String userId;
    public String userToken;

    @Override
    public String toString() {
        return "UserInfo{userId=" + userId + ", userToken=" + userToken + "}";
    }
}
