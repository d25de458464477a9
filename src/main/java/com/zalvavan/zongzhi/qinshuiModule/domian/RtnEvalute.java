package com.zalvavan.zongzhi.qinshuiModule.domian;

/**
 * Answer of a training evaluation: result is true when the server stored the evaluation.
 */
public class RtnEvalute {

    private boolean result;

    public boolean isResult() {
        return result;
    }
}
