// Stand-in for the JShare SDK, which no registry serves: the sign-in platform named in callbacks.
package cn.jiguang.share.android.api;

public class Platform {
    private final String name;

    Platform(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return name;
    }
}
