// Stand-in for the cloud-game SDK (com.privilin.hmcp): the error kinds of HmcpPlayerListener.onError (the stand-in raises none).
package com.privilin.hmcp.enums;

public enum ErrorType {
}
