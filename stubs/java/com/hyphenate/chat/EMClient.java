// Stand-in for the Hyphenate (Easemob) IM SDK, which no registry serves: no IM server is reached.
// Accounts, login and logout are kept in memory for the life of the process; callbacks run on
// the calling thread.
package com.hyphenate.chat;

import android.content.Context;

import com.hyphenate.EMCallBack;
import com.hyphenate.exceptions.HyphenateException;

import java.util.HashMap;
import java.util.Map;

public class EMClient {
    // Error numbers as the callers read them (203: the account exists).
    private static final int USER_AUTHENTICATION_FAILED = 202;
    private static final int USER_ALREADY_EXIST = 203;
    private static final int USER_NOT_FOUND = 204;

    private static final EMClient INSTANCE = new EMClient();

    private final Map<String, String> accounts = new HashMap<String, String>();
    private final EMGroupManager groupManager = new EMGroupManager();
    private final EMChatManager chatManager = new EMChatManager();
    private String currentUser;

    private EMClient() {
    }

    public static EMClient getInstance() {
        return INSTANCE;
    }

    public void init(Context context, EMOptions options) {
    }

    /** Registers an account; throws error 203 when the name is taken. */
    public synchronized void createAccount(String username, String password) throws HyphenateException {
        if (accounts.containsKey(username)) {
            throw new HyphenateException(USER_ALREADY_EXIST, "User already exist");
        }
        accounts.put(username, password);
    }

    /** Succeeds for a known account with its password, otherwise reports onError. */
    public void login(String username, String password, EMCallBack callback) {
        int error;
        synchronized (this) {
            String known = accounts.get(username);
            if (known == null) {
                error = USER_NOT_FOUND;
            } else if (!known.equals(password)) {
                error = USER_AUTHENTICATION_FAILED;
            } else {
                currentUser = username;
                error = 0;
            }
        }
        if (error == 0) {
            callback.onSuccess();
        } else {
            callback.onError(error, error == USER_NOT_FOUND ? "User not found" : "Authentication failed");
        }
    }

    public void logout(boolean unbindToken, EMCallBack callback) {
        synchronized (this) {
            currentUser = null;
        }
        if (callback != null) {
            callback.onSuccess();
        }
    }

    public synchronized boolean isLoggedInBefore() {
        return currentUser != null;
    }

    public EMGroupManager groupManager() {
        return groupManager;
    }

    public EMChatManager chatManager() {
        return chatManager;
    }
}
