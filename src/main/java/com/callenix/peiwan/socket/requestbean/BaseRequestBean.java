/*
 * Empty marker supertype that bounds socket request payloads; it adds only Serializable.
 */
package com.callenix.peiwan.socket.requestbean;

import java.io.Serializable;

public class BaseRequestBean implements Serializable {
}
