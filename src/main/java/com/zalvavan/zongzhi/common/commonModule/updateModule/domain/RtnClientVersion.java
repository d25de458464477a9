/*
 * Reply wrapper that adds a ClientVersion payload to the common return code and message;
 * clientVersion stays null until set.
 */
package com.zalvavan.zongzhi.common.commonModule.updateModule.domain;

import com.zalvavan.zongzhi.common.domain.Rtn;

public class RtnClientVersion extends Rtn {
    private ClientVersion clientVersion;

    public RtnClientVersion(String rtnCode, String rtnMsg) {
        super(rtnCode, rtnMsg);
    }

    public ClientVersion getClientVersion() {
        return clientVersion;
    }

    public void setClientVersion(ClientVersion clientVersion) {
        this.clientVersion = clientVersion;
    }
}
