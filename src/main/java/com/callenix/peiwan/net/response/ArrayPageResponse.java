/*
 * Response envelope whose data is a paged wrapper around a list of T. Only toString is added.
 */
package com.callenix.peiwan.net.response;

import com.callenix.baselibrary.retrofit.model.ArrayPageBean;
import com.callenix.baselibrary.retrofit.response.BaseResponse;

import java.util.List;

public class ArrayPageResponse<T> extends BaseResponse<ArrayPageBean<List<T>>> {

    @Override
    public String toString() {
        // Prints the code, msg and data fields inherited from BaseResponse.
        return "ArrayPageResponse{" +
                "code=" + code +
                ", msg='" + msg +
                ", data=" + data +
                '}';
    }
}
