// Stand-in for the JShare SDK, which no registry serves: the data of a completed request, with
// the platform's raw JSON reply.
package cn.jiguang.share.android.model;

public class BaseResponseInfo {
    private final String originData;

    public BaseResponseInfo(String originData) {
        this.originData = originData;
    }

    public String getOriginData() {
        return originData;
    }
}
