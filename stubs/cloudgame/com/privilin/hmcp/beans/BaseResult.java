// Stand-in for the cloud-game SDK (com.privilin.hmcp): the result code of a server request.
package com.privilin.hmcp.beans;

public class BaseResult {
    public int code;
}
