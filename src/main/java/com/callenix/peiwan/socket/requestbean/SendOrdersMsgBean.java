/*
 * Payload with an order id and a list of integer pw uids, read and replaced through getters and
 * setters. The list is stored by reference, not copied, so changes the caller makes before sending
 * show up in the payload. Gson writes the list as a JSON array of numbers.
 */
package com.callenix.peiwan.socket.requestbean;

import java.util.List;

public class SendOrdersMsgBean extends BaseRequestBean {

    /**
     *
     {"action":"send_orders_msg",
     "device_id":"<device_id>",
     "orders_id":"15165164321235",
     "pw_uids":[20,21],
     "termtyp":"android",
     "token":"<token>"}
     */

    private String orders_id;
    private List<Integer> pw_uids;

    public SendOrdersMsgBean(String orders_id, List<Integer> pw_uids) {
        this.orders_id = orders_id;
        this.pw_uids = pw_uids;
    }

    public String getOrders_id() {
        return orders_id;
    }

    public void setOrders_id(String orders_id) {
        this.orders_id = orders_id;
    }

    public List<Integer> getPw_uids() {
        return pw_uids;
    }

    public void setPw_uids(List<Integer> pw_uids) {
        this.pw_uids = pw_uids;
    }
}
