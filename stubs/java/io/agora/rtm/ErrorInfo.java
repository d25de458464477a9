// Stand-in for the Agora RTM SDK (io.agora.rtm, not served): plain; no network, no peers.
package io.agora.rtm;

public class ErrorInfo {

    private final int errorCode;
    private final String errorDescription;

    public ErrorInfo(int errorCode, String errorDescription) {
        this.errorCode = errorCode;
        this.errorDescription = errorDescription;
    }

    public int getErrorCode() {
        return errorCode;
    }

    @Override
    public String toString() {
        return "ErrorInfo{errorCode=" + errorCode + ", errorDescription=" + errorDescription + "}";
    }
}
