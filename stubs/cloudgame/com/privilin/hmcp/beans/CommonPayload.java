// Stand-in for the cloud-game SDK (com.privilin.hmcp): the payload of the queue and waiting operations.
package com.privilin.hmcp.beans;

import java.util.List;

public class CommonPayload {
    public Data data;

    public static class Data {
        public int index;
        public String timeStr;
        public List<Object> queues;
    }
}
