// Stand-in for the Hyphenate IM SDK, which no registry serves: the options given to
// EMClient.init (none are read here).
package com.hyphenate.chat;

public class EMOptions {
}
