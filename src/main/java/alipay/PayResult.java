/*
 * Wraps the map a payment call returns, copying its resultStatus and result entries once at
 * construction; a null map leaves both fields null, and the getters only hand back those stored
 * strings.
 */
package alipay;

import java.util.Map;

/**
 * The result map of PayTask.payV2: resultStatus ("9000" is paid) and result.
 */
public class PayResult {

    private final String resultStatus;
    private final String result;

    public PayResult(Map<String, String> rawResult) {
        if (rawResult == null) {
            resultStatus = null;
            result = null;
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
