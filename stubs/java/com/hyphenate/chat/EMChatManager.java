// Stand-in for the Hyphenate IM SDK, which no registry serves: conversations live on the IM
// server, which is not reached here, so there is nothing to load.
package com.hyphenate.chat;

public class EMChatManager {
    EMChatManager() {
    }

    public void loadAllConversations() {
    }
}
