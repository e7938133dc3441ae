/*
 * Empty Serializable base type that adds no fields or behavior.
 */
package com.callenix.peiwan.socket.responsebean;

import java.io.Serializable;

public class BaseResponBean implements Serializable{

}
