// Stand-in for the JShare SDK, which no registry serves: the WeChat platform's name.
package cn.jiguang.share.wechat;

public class Wechat {
    public static final String Name = "Wechat";
}
