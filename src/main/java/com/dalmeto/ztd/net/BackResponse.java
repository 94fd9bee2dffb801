/*
 * Callback that receives a BaseResponse from the netutils library.
 */
package com.dalmeto.ztd.net;

import com.yang.library.netutils.BaseResponse;

public interface BackResponse {

    void setResponse(BaseResponse response);
}
