// Stand-in for the Hyphenate IM SDK, which no registry serves: groups live on the IM server,
// which is not reached here, so there is nothing to load.
package com.hyphenate.chat;

public class EMGroupManager {
    EMGroupManager() {
    }

    public void loadAllGroups() {
    }
}
